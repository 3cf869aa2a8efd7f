// Stands in for Play services location (play-services-location): there is no Play services app to
// deliver here, so it hands on to the platform LocationManager (GPS and network providers).
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Geofences added with a PendingIntent are watched through the fixes of LocationManager: each time
 * a fix crosses a circle (or, with INITIAL_TRIGGER_ENTER, the first fix is inside it) the
 * PendingIntent is sent with the event's extras, as GeofencingEvent reads them.
 */
public class GeofencingClient {
    private static final String EXTRA = "com.google.android.location.intent.extra.";
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    /** Kept for the app, like Play services does, one watch per PendingIntent. */
    private static final Map<PendingIntent, Watch> WATCHES = new HashMap<>();

    private final Context context;
    private final LocationManager locationManager;

    GeofencingClient(Context context) {
        this.context = context.getApplicationContext();
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * A geofence with a request id already added is replaced, whatever PendingIntent it was added
     * with: from then on only this PendingIntent reports it (as Play services does).
     */
    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
        Watch watch = WATCHES.get(pendingIntent);
        if (watch == null || watch.locationManager != locationManager) {
            watch = new Watch(pendingIntent);
            WATCHES.put(pendingIntent, watch);
            for (String provider : PROVIDERS) {
                if (locationManager.getAllProviders().contains(provider)) {
                    locationManager.requestLocationUpdates(provider, 0, 0, watch, Looper.getMainLooper());
                }
            }
        }
        for (Geofence geofence : request.geofences) {
            for (Watch other : WATCHES.values()) {
                other.fences.remove(geofence.getRequestId());
            }
            watch.fences.put(geofence.getRequestId(), (CircularGeofence) geofence);
            watch.inside.remove(geofence.getRequestId());
        }
        watch.initialTrigger = request.initialTrigger;
        for (String provider : PROVIDERS) {
            Location last = locationManager.getLastKnownLocation(provider);
            if (last != null) {
                watch.onLocationChanged(last);
            }
        }
        return Tasks.forResult(null);
    }

    private final class Watch implements LocationListener {
        final LocationManager locationManager = GeofencingClient.this.locationManager;
        final PendingIntent pendingIntent;
        final Map<String, CircularGeofence> fences = new LinkedHashMap<>();
        final Map<String, Boolean> inside = new HashMap<>();
        int initialTrigger;

        Watch(PendingIntent pendingIntent) {
            this.pendingIntent = pendingIntent;
        }

        @Override
        public void onLocationChanged(Location fix) {
            for (CircularGeofence fence : fences.values()) {
                float[] distance = new float[1];
                Location.distanceBetween(fix.getLatitude(), fix.getLongitude(), fence.latitude, fence.longitude, distance);
                boolean in = distance[0] <= fence.radius;
                Boolean was = inside.put(fence.requestId, in);
                int transition = in ? Geofence.GEOFENCE_TRANSITION_ENTER : Geofence.GEOFENCE_TRANSITION_EXIT;
                boolean crossed = was == null ? in && (initialTrigger & GeofencingRequest.INITIAL_TRIGGER_ENTER) != 0 : was != in;
                if (crossed && (fence.transitionTypes & transition) != 0) {
                    Intent event = new Intent();
                    event.putExtra(EXTRA + "transition", transition);
                    event.putExtra(EXTRA + "geofence_list", new String[]{fence.requestId});
                    event.putExtra(EXTRA + "triggering_location", fix);
                    try {
                        pendingIntent.send(context, 0, event);
                    } catch (PendingIntent.CanceledException e) {
                        WATCHES.remove(pendingIntent);
                        locationManager.removeUpdates(this);
                        return;
                    }
                }
            }
        }
    }
}
