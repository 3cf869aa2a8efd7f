package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A zone the user can see, offered as a filter.
 */
public class ViewUserZone {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("zone_name")
    @Expose
    private String zoneName;

    public Integer getId() {
        return id;
    }

    public String getZoneName() {
        return zoneName;
    }
}
