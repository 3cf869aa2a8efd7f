/*
 * Receives a location fix, an error message, or an address string.
 */
package com.selvitia.toolyt.tracking.customLocation;

import android.location.Location;

public interface LocationUpdateCallback {
    void onLocation(Location location);

    void onError(String error);

    void onAddress(String address);
}
