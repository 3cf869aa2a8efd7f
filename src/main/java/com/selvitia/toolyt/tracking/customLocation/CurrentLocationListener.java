/*
 * Requests a single high-accuracy location fix and hands it, or a settings error, to a
 * LocationUpdateCallback. The constructor builds the fused client, the settings client, the
 * request and the result callback once, and every getLocation call reuses them. getLocation first
 * checks location settings, and only on success registers for updates on the current looper. Each
 * fix is stored in mCurrentLocation and passed through updateLocationUI, which delivers it and
 * then removes the updates, so each call yields one fix. A failed settings check becomes an
 * onError message instead.
 */
package com.selvitia.toolyt.tracking.customLocation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public class CurrentLocationListener {
    private FusedLocationProviderClient mFusedLocationClient;
    private SettingsClient mSettingsClient;
    private LocationRequest mLocationRequest;
    private LocationSettingsRequest mLocationSettingsRequest;
    private LocationCallback mLocationCallback;
    /**
     * Latest fix of the current getLocation call. It stays null until onLocationResult stores one,
     * and updateLocationUI tests it before delivering.
     */
    private Location mCurrentLocation;

    private Context context;
    /**
     * Receiver of the fix or error. It is replaced on each getLocation call, so only the most
     * recent caller is notified.
     */
    private LocationUpdateCallback updatedLocationListener;

    /**
     * The context is kept and used by init to obtain both location clients.
     */
    public CurrentLocationListener(Context context) {
        this.context = context;
        init();
    }

    /**
     * Each call replaces the stored callback and drops the fix of an earlier call, so only a new
     * fix is delivered. Assigning the callback after the settings check starts is enough when
     * called on the main thread, because task listeners run there afterwards.
     */
    public void getLocation(LocationUpdateCallback callback) {
        mCurrentLocation = null;
        startLocationUpdates();
        this.updatedLocationListener = callback;
    }

    private void init() {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
        mSettingsClient = LocationServices.getSettingsClient(context);

        // Keeps only the newest fix of each batch (getLastLocation) and tries delivery at once;
        // delivery also removes the updates.
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                mCurrentLocation = locationResult.getLastLocation();
                updateLocationUI();
            }
        };
        // Priority is set before the request is wrapped into the settings request, so the settings
        // check tests exactly the request that is later registered.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        mLocationSettingsRequest = builder.build();
    }


    /**
     * Does nothing until a fix of the current getLocation call exists.
     */
    private void updateLocationUI() {
        if (mCurrentLocation != null) {
            Log.d("CURR_LOC", "Lat: " + mCurrentLocation.getLatitude() + ", " +
                    "Lng: " + mCurrentLocation.getLongitude());

            // Updates are removed right after the first delivered fix, which makes each
            // getLocation call a one-shot request.
            updatedLocationListener.onLocation(mCurrentLocation);

            stopLocationUpdates();
        }
    }

    private void startLocationUpdates() {
        // Location updates are requested only from the success listener, so nothing is registered
        // while location is off or cannot meet high accuracy.
        mSettingsClient.checkLocationSettings(mLocationSettingsRequest)
                .addOnSuccessListener(new OnSuccessListener<LocationSettingsResponse>() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                        Log.i("CURR_LOC", "All location settings are satisfied.");
                        // Looper.myLooper() is the looper of the thread running this listener;
                        // task listeners added this way run on the main thread, so
                        // onLocationResult runs there too.
                        mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                                mLocationCallback, Looper.myLooper());
                        // Delivers a fix of this call that already arrived, if there is one.
                        updateLocationUI();
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // The settings status code selects which message is passed to onError.
                        int statusCode = ((ApiException) e).getStatusCode();
                        // Any other status code is reported with the exception message.
                        switch (statusCode) {
                            // The caller only gets a message here; no resolution dialog is
                            // started.
                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                updatedLocationListener.onError("Error: Pls enable GPS");
                                break;
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                String errorMessage = "Location settings are inadequate, and cannot be fixed here. Fix in Settings.";
                                Log.e("CURR_LOC", errorMessage);
                                updatedLocationListener.onError("Error: " + errorMessage);
                                break;
                            default:
                                updatedLocationListener.onError("Error: " + e.getMessage());
                        }
                        // Also runs on failure, so a fix of this call that already arrived is
                        // still delivered.
                        updateLocationUI();
                    }
                });
    }


    /**
     * Public so callers can cancel an outstanding request. Removal completes asynchronously, and
     * its completion listener does nothing.
     */
    public void stopLocationUpdates() {
        mFusedLocationClient.removeLocationUpdates(mLocationCallback)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {

                    }
                });
    }
}
