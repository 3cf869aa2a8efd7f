// Stands in for android-maps-utils (clustering on the Play services maps stand-in, whose
// locations come from the platform LocationManager): the item interface the app implements.
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

/** An item placed in a marker cluster. */
public interface ClusterItem {
    LatLng getPosition();

    String getTitle();

    String getSnippet();
}
