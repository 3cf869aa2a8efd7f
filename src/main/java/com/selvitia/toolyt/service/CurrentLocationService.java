/*
 * Wraps the platform LocationManager to hand callers a location fix. It registers this object or a
 * caller's listener for updates with zero minimum time and distance, so fixes come as often as the
 * provider makes them. The fix and the manager sit in static fields shared by every instance, so
 * onLocationChanged and each getter overwrite the same values. On Android 6.0 and later, a missing
 * permission makes a getter ask for it through the context, which must then be an Activity, and
 * return without waiting for the answer.
 */
package com.selvitia.toolyt.service;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.util.List;

public class CurrentLocationService implements LocationListener {

    /**
     * Used for the system service lookup and the permission checks, and cast to Activity whenever
     * a permission has to be requested.
     */
    private final Context mContext;

    /*location*/
    private static Location location;

    private static final String TAG = "Current location";


    /*The minimum distance to change Updates in meters*/
    private static final float MIN_DISTANCE_FOR_UPDATE = 0;

    /*The minimum time between updates in milliseconds*/
    private static final long MIN_TIME_FOR_UPDATE = 0;
    /**
     * Null until one of the getters runs; before that, stopLocationUpdates does nothing.
     */
    private static LocationManager locationManager;

    public CurrentLocationService(Context context){
        this.mContext = context;
    }

    /**
     * Registers this object for updates and then returns the provider's cached last fix, so the
     * first call can return null even with the provider on. Fixes that arrive later reach the
     * shared location only through onLocationChanged. Returns null when the provider is disabled
     * or the permission is missing.
     */
    public Location getLocation(String provider) {
        locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager.isProviderEnabled(provider)) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    locationManager.requestLocationUpdates(provider, MIN_TIME_FOR_UPDATE, MIN_DISTANCE_FOR_UPDATE, this);
                } else {
                    ((Activity) mContext).requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
                    // requestPermissions is asynchronous: the answer goes to the Activity's
                    // onRequestPermissionsResult with request code 0, and nothing here runs again
                    // on a grant, so the caller has to call again.
                    return null;
                }
            } else {
                locationManager.requestLocationUpdates(provider, MIN_TIME_FOR_UPDATE, MIN_DISTANCE_FOR_UPDATE, this);
            }

            if (locationManager != null) {
                location = locationManager.getLastKnownLocation(provider);
                return location;
            }

        } /*we cant enable the gps since its not enabled by user.*/
        return null;
    }

    /**
     * Same checks as the one-argument getLocation, but registers the caller's listener and returns
     * the manager so the caller can later call removeUpdates on it; stopLocationUpdates removes
     * only this object. On Android 6.0 and later without the permission, the manager is still
     * returned although no updates were registered.
     */
    public LocationManager getLocation(String provider, LocationListener locationListener) {
        locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager.isProviderEnabled(provider)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    locationManager.requestLocationUpdates(provider, MIN_TIME_FOR_UPDATE, MIN_DISTANCE_FOR_UPDATE, locationListener);
                } else {
                    ((Activity) mContext).requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
                }
            } else {
                locationManager.requestLocationUpdates(provider, MIN_TIME_FOR_UPDATE, MIN_DISTANCE_FOR_UPDATE, locationListener);
            }

            return locationManager;

        } /*we cant enable the gps since its not enabled by user.*/
        // A disabled provider gives null, so callers must check before using the manager.
        return null;
    }

    /*Returns the most accurate last known location among the enabled providers*/
    public Location getLastKnownLocation(Context context) {
        // The manager comes from the context argument, while the permission checks and the
        // permission request still use the constructor's context.
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location bestLocation = null;
        // getProviders(true) lists only enabled providers; with none, the loop is skipped and null
        // is returned.
        List<String> providers = locationManager.getProviders(true);
        for (String provider : providers) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    locationManager.requestLocationUpdates(provider, MIN_TIME_FOR_UPDATE, MIN_DISTANCE_FOR_UPDATE, this);
                } else {
                    ((Activity) mContext).requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
                    // Returns the best fix found so far, which is null when the first provider
                    // reaches this branch.
                    return bestLocation;
                }
            } else {
                locationManager.requestLocationUpdates(provider, MIN_TIME_FOR_UPDATE, MIN_DISTANCE_FOR_UPDATE, this);
            }
            Location location = locationManager.getLastKnownLocation(provider);
            if (location == null) {
                continue;
            }
            // A lower getAccuracy value is a tighter radius in meters, so it wins: fixes of 20 m
            // and 5 m leave the 5 m one. On a tie the earlier provider's fix stays, since the
            // comparison is strict.
            if (bestLocation == null || location.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = location;
            }
        }
        return bestLocation;
    }

    /**
     * Reads the network provider's cached fix first and falls back to GPS. The result is the
     * shared static location, so when neither provider is enabled or an exception is caught, it
     * returns whatever an earlier call or onLocationChanged stored, not null.
     */
    public Location getLocation() {
        try {
            locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            // getting GPS status
            Boolean isGPSEnabled= locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            // getting network status
            Boolean  isNetworkEnabled= locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            if (isGPSEnabled || isNetworkEnabled) {
                // First get location from Network Provider
                if(isNetworkEnabled) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME_FOR_UPDATE, MIN_DISTANCE_FOR_UPDATE, this);
                        } else {
                            ((Activity) mContext).requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
                        }
                    } else {
                        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME_FOR_UPDATE, MIN_DISTANCE_FOR_UPDATE, this);
                    }
                    Log.d("Network", "Network Enabled");
                    if (locationManager != null) {
                        location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    }
                }
                if (isGPSEnabled) {
                    // With the network provider on, location holds the network fix just read, and
                    // GPS is asked only when that is null.
                    if (!isNetworkEnabled || location == null) {
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_FOR_UPDATE, MIN_DISTANCE_FOR_UPDATE, this);
                        Log.d("GPS", "GPS Enabled");
                        if (locationManager != null) {
                            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        }

                    }
                }
            }
        }catch (Exception e){
            // Any failure, such as a SecurityException from reading a fix without permission, is
            // printed and swallowed.
            e.printStackTrace();
        }

        return location;
    }
    /**
     * Unregisters only this object, and only on the manager stored by the latest getter call from
     * any instance.
     */
    public void stopLocationUpdates(){
        if(locationManager!=null){
            locationManager.removeUpdates(this);
        }
    }
    @Override
    public void onLocationChanged(Location location) {
        // Writes the static field shared with all instances; a later getter call may overwrite it
        // with a cached fix.
        CurrentLocationService.location = location;
    }

    @Override
    public void onProviderDisabled(String provider) {}

    @Override
    public void onProviderEnabled(String provider) {}

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {}
}
