package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A lead source (where a lead came from), offered as a filter.
 */
public class LeadSource {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("source_name")
    @Expose
    private String sourceName;

    public Integer getId() {
        return id;
    }

    public String getSourceName() {
        return sourceName;
    }
}
