/*
 * Wraps one MapAPIResult that Gson reads from the JSON key "result". It stays null when that key
 * is missing.
 */
package com.selvitia.toolyt.models;

import com.google.gson.annotations.SerializedName;

public class GoogleAPIResponse {

    @SerializedName("result")
    MapAPIResult mapAPIResult;

    public MapAPIResult getMapAPIResult() {
        return mapAPIResult;
    }

    public void setMapAPIResult(MapAPIResult mapAPIResult) {
        this.mapAPIResult = mapAPIResult;
    }
}
