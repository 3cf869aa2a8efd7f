/*
 * Serves one fetch at a time: a recent cached fix, a live update request or a timed fallback, with
 * every outcome passing through deliverLocation or deliverError. Those two share the mDelivered
 * flag, so whichever of the provider callback and the posted timeout runs first wins and the other
 * is ignored. Both call stopUpdates, which removes the pending timeout and the update listener.
 * getLocation resets this state, so calling it again abandons any fetch still running.
 */
package com.selvitia.toolyt.utilities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeoutException;

/**
 * Fetches one current location from the platform location providers and hands it to a listener
 * on the main thread: onLocation(listener) sets the listener, getLocation() starts the fetch. Also
 * turns a location into a readable address.
 */
public class CurrentLocationFetcher {

    /**
     * A last known fix younger than this is used at once instead of waiting for a new one.
     */
    private static final long MAX_FIX_AGE_MS = 2 * 60 * 1000;
    /**
     * How long to wait for a new fix before falling back to the last known one, or failing.
     */
    private static final long FIX_TIMEOUT_MS = 30 * 1000;

    private final Context mContext;
    /**
     * On the main looper, so the timeout and the provider callbacks run on one thread and cannot
     * interleave.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private LocationListener mListener;
    private LocationManager mLocationManager;
    private android.location.LocationListener mUpdatesListener;
    private Runnable mTimeout;
    /**
     * Set by the first delivery of a fetch and cleared only at the start of getLocation, which
     * turns every later result of that fetch into a no-op.
     */
    private boolean mDelivered;

    public CurrentLocationFetcher(Context context) {
        mContext = context;
    }

    public CurrentLocationFetcher onLocation(LocationListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Location switched off gives onGpsNotEnabled, a missing permission or no fix in time gives
     * onError; otherwise onGetLocation gets exactly one location.
     */
    @SuppressLint("MissingPermission")
    public void getLocation() {
        // Cancels an earlier fetch first, so its listener or timeout cannot deliver into this one
        // once mDelivered is reset.
        stopUpdates();
        mDelivered = false;
        mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        // This branch calls the listener directly rather than through the deliver methods, so
        // mDelivered stays false.
        if (mLocationManager == null || !GPSService.areNetworkSettingSatisfactory(mContext)) {
            if (mListener != null) {
                mListener.onGpsNotEnabled();
            }
            return;
        }
        // Either fine or coarse permission is enough; the fetch is refused only when both are
        // missing.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            deliverError(new SecurityException("Location permission is not granted"));
            return;
        }

        final Location lastKnown = getLastKnownLocation();
        // Wall-clock age check: a fix taken 90 s ago (90,000 <= 120,000 ms) is delivered at once,
        // while one 3 min old falls through to a live request but is kept for the timeout.
        if (lastKnown != null && System.currentTimeMillis() - lastKnown.getTime() <= MAX_FIX_AGE_MS) {
            deliverLocation(lastKnown);
            return;
        }

        // GPS is preferred; if isEnabled reports it off or throws, the network provider is asked
        // instead without checking it.
        String provider = isEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        mUpdatesListener = new android.location.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // With minimum time and distance of 0, the first update arrives as soon as there
                // is one; deliverLocation then unregisters, so only that one is used.
                deliverLocation(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        mTimeout = new Runnable() {
            @Override
            public void run() {
                // The stale cached fix still beats failing once FIX_TIMEOUT_MS has passed.
                if (lastKnown != null) {
                    deliverLocation(lastKnown);
                } else {
                    deliverError(new TimeoutException("No location fix"));
                }
            }
        };
        try {
            // The timeout is posted only after the request is accepted; a throwing request, such
            // as one for an unknown provider, ends in onError instead.
            mLocationManager.requestLocationUpdates(provider, 0L, 0f, mUpdatesListener, Looper.getMainLooper());
            mHandler.postDelayed(mTimeout, FIX_TIMEOUT_MS);
        } catch (Exception e) {
            deliverError(e);
        }
    }

    /**
     * The first address line of the location, e.g. "12 MG Road, Bengaluru". Without a geocoder
     * result the coordinates are given instead; a null location gives "".
     */
    public static String getLocationName(Context context, Location location) {
        if (location == null) {
            return "";
        }
        try {
            if (Geocoder.isPresent()) {
                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null) {
                    return addresses.get(0).getAddressLine(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Used when there is no Geocoder, no address or an exception, e.g. 12.97159, 77.59456
        // gives "12.971590, 77.594560"; Locale.US keeps the dot as decimal separator.
        return String.format(Locale.US, "%.6f, %.6f", location.getLatitude(), location.getLongitude());
    }

    @SuppressLint("MissingPermission")
    private Location getLastKnownLocation() {
        Location best = null;
        String[] providers = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
        for (String provider : providers) {
            try {
                Location location = mLocationManager.getLastKnownLocation(provider);
                // Keeps the newer fix by timestamp; a provider that throws is skipped, so the
                // result is null when neither has a fix.
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return best;
    }

    private boolean isEnabled(String provider) {
        try {
            return mLocationManager.isProviderEnabled(provider);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Each part checks for null, so this can run with nothing pending.
     */
    private void stopUpdates() {
        if (mTimeout != null) {
            mHandler.removeCallbacks(mTimeout);
        }
        if (mUpdatesListener != null && mLocationManager != null) {
            mLocationManager.removeUpdates(mUpdatesListener);
            mUpdatesListener = null;
        }
    }

    /**
     * Updates stop before the callback, so neither another location nor the timeout can arrive
     * while the listener runs.
     */
    private void deliverLocation(Location location) {
        if (mDelivered) {
            return;
        }
        mDelivered = true;
        stopUpdates();
        if (mListener != null) {
            mListener.onGetLocation(location);
        }
    }

    /**
     * Same guard as deliverLocation: a timeout after a location, or a location after an error, is
     * dropped.
     */
    private void deliverError(Exception e) {
        if (mDelivered) {
            return;
        }
        mDelivered = true;
        stopUpdates();
        if (mListener != null) {
            mListener.onError(e);
        }
    }

    /**
     * Result of getLocation: exactly one of the three is called.
     */
    public interface LocationListener {

        void onGetLocation(Location location);

        void onGpsNotEnabled();

        void onError(Exception e);
    }
}
