/*
 * Holds one page of job report data. This includes the jobs list from the JSON key getJobs,
 * viewable users, a total count and job statuses, plus three unannotated fields. Gson reads the
 * annotated fields under the names in @SerializedName, not their Java names, so changing those
 * strings changes which JSON keys are read.
 */
package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selvitia.toolyt.realmDB.tables.MyUsersRealm;

import java.util.ArrayList;
import java.util.List;

public class JobReportsModel {

    @Expose
    @SerializedName("getJobs")
    private List<JobsModel> jobReports;

    /**
     * Starts as an empty list, so getViewUsers returns an empty list rather than null when the
     * JSON has no viewUsers key. This works because Gson builds the object through the implicit
     * no-argument constructor, which runs this initializer. Passing null to the setter replaces it
     * with null.
     */
    @Expose
    @SerializedName("viewUsers")
    private List<MyUsersRealm> viewUsers = new ArrayList<>();

    /**
     * Read from totalCount as sent and never computed from jobReports, so it can differ from that
     * list's size. It is 0 when the key is absent.
     */
    @Expose
    @SerializedName("totalCount")
    private int totalCount;

    @Expose
    @SerializedName("jobStatuses")
    private List<JobsStatusModel> jobStatuses;

    private List<JobsStatusModel> wholeJobStatuses;

    private JobSettingsModel jobSettings;
    private List<JobsTypesModel> jobTypes;


    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<JobsModel> getJobReports() {
        return jobReports;
    }

    public void setJobReports(List<JobsModel> jobReports) {
        this.jobReports = jobReports;
    }

    public List<MyUsersRealm> getViewUsers() {
        return viewUsers;
    }

    public void setViewUsers(List<MyUsersRealm> viewUsers) {
        this.viewUsers = viewUsers;
    }

    public JobSettingsModel getJobSettings() {
        return jobSettings;
    }

    public void setJobSettings(JobSettingsModel jobSettings) {
        this.jobSettings = jobSettings;
    }

    public List<JobsTypesModel> getJobTypes() {
        return jobTypes;
    }

    public void setJobTypes(List<JobsTypesModel> jobTypes) {
        this.jobTypes = jobTypes;
    }

    public List<JobsStatusModel> getJobStatuses() {
        return jobStatuses;
    }

    public void setJobStatuses(List<JobsStatusModel> jobStatuses) {
        this.jobStatuses = jobStatuses;
    }

    public List<JobsStatusModel> getWholeJobStatuses() {
        return wholeJobStatuses;
    }

    public void setWholeJobStatuses(List<JobsStatusModel> wholeJobStatuses) {
        this.wholeJobStatuses = wholeJobStatuses;
    }
}
