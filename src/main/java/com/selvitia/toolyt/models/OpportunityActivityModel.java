/*
 * Gson fills the four string fields from a deal activity reply, and the getters return them
 * unchanged. The acting user's name comes as separate first and last parts.
 */
package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of a deal's activity log, with the user who did it.
 */
public class OpportunityActivityModel {

    @SerializedName("first_name")
    @Expose
    private String firstName;

    @SerializedName("last_name")
    @Expose
    private String lastName;

    /**
     * Free text as the server sent it.
     */
    @SerializedName("activity_content")
    @Expose
    private String activityContent;

    /**
     * A time kept as text, not parsed here.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getActivityContent() {
        return activityContent;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
