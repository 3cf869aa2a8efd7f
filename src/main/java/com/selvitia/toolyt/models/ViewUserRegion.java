package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A region the user can see, offered as a filter.
 */
public class ViewUserRegion {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("region_name")
    @Expose
    private String regionName;

    public Integer getId() {
        return id;
    }

    public String getRegionName() {
        return regionName;
    }
}
