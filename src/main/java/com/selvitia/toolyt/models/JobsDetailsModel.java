/*
 * Gathers what is read for one job's detail: the job itself, its customisation settings, available
 * job types and statuses, two custom field lists and two enable ints. Gson fills the annotated
 * fields from the keys in @SerializedName, for example getJobDetail for the job. completionFields
 * and jobHistories carry no annotations. With a Gson set to require @Expose, only their setters
 * fill them; otherwise Gson maps them by field name.
 */
package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JobsDetailsModel {

    @Expose
    @SerializedName("getJobDetail")
    JobsModel jobDetails;

    @Expose
    @SerializedName("getJobCustomisation")
    JobsCustomisationModel jobCustomisation;

    @Expose
    @SerializedName("getJobTypes")
    List<JobsTypesModel> jobTypes;

    @Expose
    @SerializedName("getJobStatus")
    List<JobsStatusModel> jobStatus;

    /**
     * customFields and updateFields share a type but come from separate keys, fields and
     * updateFields. The two lists can differ in length and content, and either is null when its
     * key is absent.
     */
    @Expose
    @SerializedName("fields")
    List<CustomFieldsModel> customFields;

    @Expose
    @SerializedName("updateFields")
    List<CustomFieldsModel> updateFields;

    /**
     * jobTypeEnable and jobStatusEnable are 0 when their keys are missing. This class does not
     * turn them into booleans.
     */
    @Expose
    @SerializedName("jobTypeEnable")
    int jobTypeEnable;

    @Expose
    @SerializedName("jobStatusEnable")
    int jobStatusEnable;

    /**
     * Package-private and unannotated, like jobHistories below.
     */
    List<CustomFieldsModel> completionFields;
    List<JobsHistoryModel> jobHistories;


    public JobsModel getJobDetails() {
        return jobDetails;
    }

    public void setJobDetails(JobsModel jobDetails) {
        this.jobDetails = jobDetails;
    }

    public JobsCustomisationModel getJobCustomisation() {
        return jobCustomisation;
    }

    public void setJobCustomisation(JobsCustomisationModel jobCustomisation) {
        this.jobCustomisation = jobCustomisation;
    }

    public List<JobsTypesModel> getJobTypes() {
        return jobTypes;
    }

    public void setJobTypes(List<JobsTypesModel> jobTypes) {
        this.jobTypes = jobTypes;
    }

    public List<JobsStatusModel> getJobStatus() {
        return jobStatus;
    }

    public void setJobStatus(List<JobsStatusModel> jobStatus) {
        this.jobStatus = jobStatus;
    }

    public List<CustomFieldsModel> getCustomFields() {
        return customFields;
    }

    public void setCustomFields(List<CustomFieldsModel> customFields) {
        this.customFields = customFields;
    }

    public List<CustomFieldsModel> getUpdateFields() {
        return updateFields;
    }

    public void setUpdateFields(List<CustomFieldsModel> updateFields) {
        this.updateFields = updateFields;
    }

    public int getJobTypeEnable() {
        return jobTypeEnable;
    }

    public void setJobTypeEnable(int jobTypeEnable) {
        this.jobTypeEnable = jobTypeEnable;
    }

    public int getJobStatusEnable() {
        return jobStatusEnable;
    }

    public void setJobStatusEnable(int jobStatusEnable) {
        this.jobStatusEnable = jobStatusEnable;
    }

    public List<CustomFieldsModel> getCompletionFields() {
        return completionFields;
    }

    public void setCompletionFields(List<CustomFieldsModel> completionFields) {
        this.completionFields = completionFields;
    }

    /**
     * The accessors are named getJobHistory and setJobHistory while the field is jobHistories.
     * When Gson maps this field by name, the JSON key it reads is jobHistories.
     */
    public List<JobsHistoryModel> getJobHistory() {
        return jobHistories;
    }

    public void setJobHistory(List<JobsHistoryModel> jobHistories) {
        this.jobHistories = jobHistories;
    }
}
