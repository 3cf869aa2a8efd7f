/*
 * Holds a list of CustomFieldsModel in a field named jobHistories, but its accessors are named
 * getJobInfoDetail and setJobInfoDetail.
 */
package com.selvitia.toolyt.models;

import java.util.List;

public class JobsDetailsHistory {

    private List<CustomFieldsModel> jobHistories;

    public List<CustomFieldsModel> getJobInfoDetail() {
        return jobHistories;
    }

    public void setJobInfoDetail(List<CustomFieldsModel> jobHistories) {
        this.jobHistories = jobHistories;
    }
}
