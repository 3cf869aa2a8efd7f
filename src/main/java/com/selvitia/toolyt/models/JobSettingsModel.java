package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The company's job settings: jobType 2 hides the job type filter; jobStatus drives the status
 * tabs.
 */
public class JobSettingsModel {

    @SerializedName("job_type")
    @Expose
    private int jobType;

    @SerializedName("job_status")
    @Expose
    private int jobStatus;

    public int getJobType() {
        return jobType;
    }

    public int getJobStatus() {
        return jobStatus;
    }
}
