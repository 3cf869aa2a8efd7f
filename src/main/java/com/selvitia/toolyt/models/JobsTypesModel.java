/*
 * A job type's id and name, filled by Gson or through the setters, so entries can also be made in
 * code.
 */
package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A job type of the company.
 */
public class JobsTypesModel {

    /**
     * A missing "id" key leaves 0.
     */
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("job_type")
    @Expose
    private String jobType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getJobType() {
        return jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }
}
