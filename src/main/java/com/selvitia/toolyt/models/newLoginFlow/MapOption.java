/*
 * Holds the near_by_types text that Gson reads from JSON into a String, exposed through a plain
 * getter and setter.
 */
package com.selvitia.toolyt.models.newLoginFlow;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MapOption {


    @SerializedName("near_by_types")
    @Expose
    private String nearByTypes;

    public String getNearByTypes() {
        return nearByTypes;
    }


    public void setNearByTypes(String nearByTypes) {
        this.nearByTypes = nearByTypes;
    }

}
