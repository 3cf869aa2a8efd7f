// Stands in for Play services maps (play-services-maps): no map tiles here; the my-location layer
// hands on to the platform LocationManager (through the fused location stand-in).
package com.google.android.gms.maps;

/** Called when the map is ready. */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
