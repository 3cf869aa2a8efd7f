/*
 * Carries one daily report record as Gson fills it from JSON: owner ids, a content string, date
 * and time strings, integer counters for hours, leads, tasks, visits and expenses, three
 * opportunity values held as strings, timestamps and a list of custom field entries.
 * @SerializedName binds each field to a snake_case key. Every getter and setter just reads or
 * writes its field with no checks, so relations between counters, such as closed plus pending
 * against assigned, are never enforced here.
 */
package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson can build it through the implicit no-argument constructor, so any key missing from the JSON
 * leaves an int field at 0 and a String or list field at null.
 */
public class Dpr {


    /**
     * A JSON null for an int field also leaves it at 0, so an absent id and a real id of 0 cannot
     * be told apart.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("company_id")
    @Expose
    private int companyId;
    @SerializedName("user_id")
    @Expose
    private int userId;
    @SerializedName("dpr_content")
    @Expose
    private String dprContent;
    /**
     * Date and time are kept as the raw strings received, in two separate fields; nothing here
     * parses, validates or combines them.
     */
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("time")
    @Expose
    private String time;
    /**
     * Counters are plain ints: a fractional JSON value such as 7.5 makes Gson's integer read fail
     * instead of truncating it to 7.
     */
    @SerializedName("hours_worked")
    @Expose
    private int hoursWorked;
    @SerializedName("leads_assigned")
    @Expose
    private int leadsAssigned;
    @SerializedName("leads_closed")
    @Expose
    private int leadsClosed;
    @SerializedName("leads_pending")
    @Expose
    private int leadsPending;
    /**
     * conversion_value is an int as well, so a value such as 1500.50 fails parsing just as
     * fractional counters do.
     */
    @SerializedName("conversion_value")
    @Expose
    private int conversionValue;
    /**
     * Task counts are stored as sent; tasksCompleted plus tasksPending is not required to equal
     * tasksAssigned.
     */
    @SerializedName("tasks_assigned")
    @Expose
    private int tasksAssigned;
    @SerializedName("tasks_completed")
    @Expose
    private int tasksCompleted;
    @SerializedName("tasks_pending")
    @Expose
    private int tasksPending;
    @SerializedName("visited_leads")
    @Expose
    private int visitedLeads;
    @SerializedName("visited_customers")
    @Expose
    private int visitedCustomers;
    /**
     * The three expense amounts are independent ints; approved and claimed are not checked against
     * total.
     */
    @SerializedName("total_expense")
    @Expose
    private int totalExpense;
    @SerializedName("approved_expense")
    @Expose
    private int approvedExpense;
    @SerializedName("claimed_expense")
    @Expose
    private int claimedExpense;
    @SerializedName("dpr_generated")
    @Expose
    private int dprGenerated;
    /**
     * Held as a String here, while DprCustomisationModel reads the same dpr_image key as an int.
     */
    @SerializedName("dpr_image")
    @Expose
    private String dprImage;
    /**
     * Unlike the other counters, these three are Strings, so any numeric use needs parsing that
     * may meet null or non-numeric text.
     */
    @SerializedName("opportunity_created")
    @Expose
    private String opportunityCreated;
    @SerializedName("opportunity_won")
    @Expose
    private String opportunityWon;
    @SerializedName("opportunity_lost")
    @Expose
    private String opportunityLost;
    /**
     * Timestamps stay unparsed strings, in whatever format the JSON holds.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    /**
     * The JSON key is fields, not customFields; if the incoming key differs from fields, the list
     * stays null.
     */
    @SerializedName("fields")
    @Expose
    private List<CustomFieldsModel> customFields;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getDprContent() {
        return dprContent;
    }

    public void setDprContent(String dprContent) {
        this.dprContent = dprContent;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getHoursWorked() {
        return hoursWorked;
    }

    public void setHoursWorked(int hoursWorked) {
        this.hoursWorked = hoursWorked;
    }

    public int getLeadsAssigned() {
        return leadsAssigned;
    }

    public void setLeadsAssigned(int leadsAssigned) {
        this.leadsAssigned = leadsAssigned;
    }

    public int getLeadsClosed() {
        return leadsClosed;
    }

    public void setLeadsClosed(int leadsClosed) {
        this.leadsClosed = leadsClosed;
    }

    public int getLeadsPending() {
        return leadsPending;
    }

    public void setLeadsPending(int leadsPending) {
        this.leadsPending = leadsPending;
    }

    public int getConversionValue() {
        return conversionValue;
    }

    public void setConversionValue(int conversionValue) {
        this.conversionValue = conversionValue;
    }

    public int getTasksAssigned() {
        return tasksAssigned;
    }

    public void setTasksAssigned(int tasksAssigned) {
        this.tasksAssigned = tasksAssigned;
    }

    public int getTasksCompleted() {
        return tasksCompleted;
    }

    public void setTasksCompleted(int tasksCompleted) {
        this.tasksCompleted = tasksCompleted;
    }

    public int getTasksPending() {
        return tasksPending;
    }

    public void setTasksPending(int tasksPending) {
        this.tasksPending = tasksPending;
    }

    public int getVisitedLeads() {
        return visitedLeads;
    }

    public void setVisitedLeads(int visitedLeads) {
        this.visitedLeads = visitedLeads;
    }

    public int getVisitedCustomers() {
        return visitedCustomers;
    }

    public void setVisitedCustomers(int visitedCustomers) {
        this.visitedCustomers = visitedCustomers;
    }

    public int getTotalExpense() {
        return totalExpense;
    }

    public void setTotalExpense(int totalExpense) {
        this.totalExpense = totalExpense;
    }

    public int getApprovedExpense() {
        return approvedExpense;
    }

    public void setApprovedExpense(int approvedExpense) {
        this.approvedExpense = approvedExpense;
    }

    public int getClaimedExpense() {
        return claimedExpense;
    }

    public void setClaimedExpense(int claimedExpense) {
        this.claimedExpense = claimedExpense;
    }

    public int getDprGenerated() {
        return dprGenerated;
    }

    public void setDprGenerated(int dprGenerated) {
        this.dprGenerated = dprGenerated;
    }

    public String getDprImage() {
        return dprImage;
    }

    public void setDprImage(String dprImage) {
        this.dprImage = dprImage;
    }

    public String getOpportunityCreated() {
        return opportunityCreated;
    }

    public void setOpportunityCreated(String opportunityCreated) {
        this.opportunityCreated = opportunityCreated;
    }

    public String getOpportunityWon() {
        return opportunityWon;
    }

    public void setOpportunityWon(String opportunityWon) {
        this.opportunityWon = opportunityWon;
    }

    public String getOpportunityLost() {
        return opportunityLost;
    }

    public void setOpportunityLost(String opportunityLost) {
        this.opportunityLost = opportunityLost;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes entries changes this
     * record.
     */
    public List<CustomFieldsModel> getCustomFields() {
        return customFields;
    }

    /**
     * Keeps the given reference as it is, null included.
     */
    public void setCustomFields(List<CustomFieldsModel> customFields) {
        this.customFields = customFields;
    }


}
