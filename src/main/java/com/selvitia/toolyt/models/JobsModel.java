/*
 * Gson fills one job from the reply, each field from the key in its @SerializedName. There are no
 * setters, so the job is only read after parsing. The job's own fields come first, then its
 * customer's id, name, lead flag, distance and contact details, so a job row needs no second
 * lookup for the customer.
 */
package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One service job: the customer it is for, its type, status, priority and due date.
 */
public class JobsModel {

    @SerializedName("id")
    @Expose
    private int id;

    /**
     * A text reference, kept separate from the numeric id.
     */
    @SerializedName("reference_id")
    @Expose
    private String referenceId;

    /**
     * 1 when the job is completed.
     */
    @SerializedName("status")
    @Expose
    private int status;

    /**
     * Id of the job status last set.
     */
    @SerializedName("last_job_status")
    @Expose
    private int lastJobStatus;

    @SerializedName("job_status_name")
    @Expose
    private String jobStatusName;

    @SerializedName("job_type_name")
    @Expose
    private String jobTypeName;

    @SerializedName("job_details")
    @Expose
    private String jobDetails;

    /**
     * Priority is an int level; a missing key leaves 0.
     */
    @SerializedName("priority")
    @Expose
    private int priority;

    /**
     * The due date is text, so sorting or comparing by it needs parsing first.
     */
    @SerializedName("finish_job_by_date")
    @Expose
    private String finishJobByDate;

    /**
     * Name of the user the job is assigned to.
     */
    @SerializedName("assigned_to")
    @Expose
    private String assignedTo;

    /**
     * The customer id is a long while the job's own id is an int, so the two types must not be
     * mixed when storing or comparing ids.
     */
    @SerializedName("customer_id")
    @Expose
    private long customerId;

    @SerializedName("customer_name")
    @Expose
    private String customerName;

    /**
     * "1" when the customer is a lead.
     */
    @SerializedName("status_type")
    @Expose
    private String statusType;

    /**
     * Distance arrives as text, not a number. Any arithmetic must parse it and handle null or
     * non-numeric values.
     */
    @SerializedName("customer_distance")
    @Expose
    private String customerDistance;

    @SerializedName("address")
    @Expose
    private String address;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("phone")
    @Expose
    private String phone;

    public int getId() {
        return id;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public int getStatus() {
        return status;
    }

    public int getLastJobStatus() {
        return lastJobStatus;
    }

    public String getJobStatusName() {
        return jobStatusName;
    }

    public String getJobTypeName() {
        return jobTypeName;
    }

    public String getJobDetails() {
        return jobDetails;
    }

    public int getPriority() {
        return priority;
    }

    public String getFinishJobByDate() {
        return finishJobByDate;
    }

    public String getAssignedTo() {
        return assignedTo;
    }

    public long getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getStatusType() {
        return statusType;
    }

    public String getCustomerDistance() {
        return customerDistance;
    }

    public String getAddress() {
        return address;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }
}
