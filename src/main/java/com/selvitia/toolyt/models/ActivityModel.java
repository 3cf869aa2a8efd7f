package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of a lead or customer activity log: the activity text (may hold HTML) and when it
 * happened.
 */
public class ActivityModel {

    @SerializedName("activity_content")
    @Expose
    private String activityContent;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    public String getActivityContent() {
        return activityContent;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
