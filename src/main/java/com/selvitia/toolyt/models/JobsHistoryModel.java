/*
 * One history entry parsed by Gson and only read: a status name with the time it was set.
 */
package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One status change in the history of a service job.
 */
public class JobsHistoryModel {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("job_status_name")
    @Expose
    private String jobStatusName;

    /**
     * Kept as the server's text, not a parsed date.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    public int getId() {
        return id;
    }

    public String getJobStatusName() {
        return jobStatusName;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
