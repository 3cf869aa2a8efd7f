// Stands in for Play services location (play-services-location): there is no Play services app to
// deliver here, so it hands on to the platform LocationManager (GPS and network providers).
package com.google.android.gms.location;

import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;

/** The fused location API of GoogleApiClient. */
public interface FusedLocationProviderApi {
    Location getLastLocation(GoogleApiClient client);
}
