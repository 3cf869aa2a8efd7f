/*
 * A job status as Gson reads it, with setters for id and name so entries can also be made in code.
 * jobTypeId has no setter.
 */
package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A job status (e.g. Open, Completed) of a job type.
 */
public class JobsStatusModel {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("job_status")
    @Expose
    private String jobStatus;

    /**
     * A long, while JobsTypesModel ids are int; Java widens the int when the two are compared with
     * ==.
     */
    @SerializedName("job_type_id")
    @Expose
    private long jobTypeId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getJobStatus() {
        return jobStatus;
    }

    public void setJobStatus(String jobStatus) {
        this.jobStatus = jobStatus;
    }

    public long getJobTypeId() {
        return jobTypeId;
    }
}
