// Stands in for Play services location (play-services-location): there is no Play services app to
// deliver here, so it hands on to the platform LocationManager (GPS and network providers).
package com.google.android.gms.location;

/** A geofence, known by its request id. */
public interface Geofence {
    int GEOFENCE_TRANSITION_ENTER = 1;
    int GEOFENCE_TRANSITION_EXIT = 2;

    String getRequestId();
}
