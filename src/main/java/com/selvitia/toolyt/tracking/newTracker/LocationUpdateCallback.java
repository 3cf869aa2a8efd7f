/*
 * Extends the location callback with visit-duration updates and an onLocation overload that takes
 * a StayedLocation; the other three methods are redeclared unchanged.
 */
package com.selvitia.toolyt.tracking.newTracker;

import android.location.Location;

public interface LocationUpdateCallback extends com.selvitia.toolyt.tracking.customLocation.LocationUpdateCallback {
    void onLocation(Location loc);

    void onError(String error);

    void onAddress(String address);

    void onVisitUpdate(Location loc, long timeStayed, int visitID);
    void onLocation(StayedLocation currentLocation);
}
