/*
 * Wraps a MapContentModel as an item for the Maps clustering library, fixing its position at
 * construction and exposing the company name and address as title and snippet.
 */
package com.selvitia.toolyt.models;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class MyClusterItem implements ClusterItem {

    private final LatLng mPosition;
    private String mTitle;
    private String mSnippet;

    private final MapContentModel mDetails;

    /**
     * details must be non-null, because its getters are called at once. Title and snippet are
     * copied here, so later setTitle or setSnippet calls change what getTitle and getSnippet
     * return without touching details.
     */
    public MyClusterItem(double lat, double lng, MapContentModel details) {
        mPosition = new LatLng(lat, lng);
        mDetails = details;
        mTitle = details.getCompanyName();
        mSnippet = details.getAddress();
    }

    @Override
    public LatLng getPosition() {
        return mPosition;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getSnippet() {
        return mSnippet;
    }

    public MapContentModel getDetails() {
        return mDetails;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public void setSnippet(String mSnippet) {
        this.mSnippet = mSnippet;
    }
}
