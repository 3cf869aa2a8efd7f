/*
 * Holds one list of CustomFieldsModel entries, which it stores and returns by reference with no
 * copy or null check.
 */
package com.selvitia.toolyt.models;

import java.util.List;

public class JobsDetailsInfo {

    private List<CustomFieldsModel> jobInfoDetail;

    public List<CustomFieldsModel> getJobInfoDetail() {
        return jobInfoDetail;
    }

    public void setJobInfoDetail(List<CustomFieldsModel> jobInfoDetail) {
        this.jobInfoDetail = jobInfoDetail;
    }
}
