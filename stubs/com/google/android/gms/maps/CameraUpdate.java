// Stands in for Play services maps (play-services-maps): no map tiles here; the my-location layer
// hands on to the platform LocationManager (through the fused location stand-in).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** A camera move: target and zoom. */
public final class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
