/*
 * Collects a visits reply as Gson maps it: visit lists by outcome (scheduled, completed, missed,
 * cancelled, rescheduled), a general visits list, schedules and activities, plus users, customers,
 * lead statuses, visit modes, opportunity stages, sub-reasons and filter labels. Each list field
 * starts null and stays null when its key is missing from the JSON, while the two counts default
 * to 0. Apart from the activities count, every field has a plain getter and setter, and the class
 * holds no logic.
 */
package com.selvitia.toolyt.apiResponseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selvitia.toolyt.models.FilterLabels;
import com.selvitia.toolyt.realmDB.tables.CustomersListRealm;
import com.selvitia.toolyt.realmDB.tables.LeadStatusRealm;
import com.selvitia.toolyt.realmDB.tables.MyUsersRealm;
import com.selvitia.toolyt.realmDB.tables.OpportunityStagesRealm;
import com.selvitia.toolyt.realmDB.tables.VisitListRealm;
import com.selvitia.toolyt.realmDB.tables.VisitModesRealm;
import com.selvitia.toolyt.realmDB.tables.VisitSubReasonRealm;

import io.realm.RealmList;

import java.util.List;

public class VisitsResponse {
    @Expose
    @SerializedName("scheduled")
    private List<VisitListRealm> scheduled = null;
    @Expose
    @SerializedName("completed")
    private List<VisitListRealm> completed = null;
    @Expose
    @SerializedName("missed")
    private List<VisitListRealm> missed = null;
    /**
     * The only public field, so callers can read or replace it without going through the
     * accessors.
     */
    @Expose
    @SerializedName("visits")
    public List<VisitListRealm> visits = null;
    @Expose
    @SerializedName("cancelled")
    private List<VisitListRealm> cancelled = null;
    @Expose
    @SerializedName("rescheduled_visits")
    private List<VisitListRealm> rescheduledVisits = null;
    @Expose
    @SerializedName("viewUsers")
    private List<MyUsersRealm> viewUsers = null;
    @Expose
    @SerializedName("viewCustomers")
    private List<CustomersListRealm> viewCustomers = null;

    @Expose
    @SerializedName("customers")
    private List<CustomersListRealm> customers = null;

    /**
     * Primitive int, so an absent count reads as 0, unlike the boxed count in TaskListResponse.
     */
    @Expose
    @SerializedName("totalCount")
    private int totalCount;

    /**
     * Neither field has annotations: a default Gson fills them from keys named "leadStatus" and
     * "visitModes", while a Gson that keeps only exposed fields never does.
     */
    private RealmList<LeadStatusRealm> leadStatus;
    private List<VisitModesRealm> visitModes;

    /**
     * The JSON key "opportunityStages" fills a field whose Java name differs, so the payload and
     * the accessors use different names.
     */
    @Expose
    @SerializedName("opportunityStages")
    private List<OpportunityStagesRealm> opportunityStagesRealms;

    /**
     * Read from the "activities" key, so this list holds whatever the reply sends as activities;
     * getMissedVisits and setMissedVisits work on it.
     */
    @Expose
    @SerializedName("activities")
    private List<VisitListRealm> missedVisits = null;

    @Expose
    @SerializedName("viewSchedules")
    private List<VisitListRealm> viewSchedules = null;

    /**
     * Count that goes with the activities list; only a getter is declared, so outside of Gson's
     * reflective parsing nothing in this class can change it.
     */
    @Expose
    @SerializedName("activitiesCount")
    private int activitiesCount;


    public List<VisitListRealm> getScheduled() {
        return scheduled;
    }

    public void setScheduled(List<VisitListRealm> scheduled) {
        this.scheduled = scheduled;
    }

    public List<VisitListRealm> getCompleted() {
        return completed;
    }

    public void setCompleted(List<VisitListRealm> completed) {
        this.completed = completed;
    }

    public List<VisitListRealm> getMissed() {
        return missed;
    }

    public void setMissed(List<VisitListRealm> missed) {
        this.missed = missed;
    }

    public List<VisitListRealm> getCancelled() {
        return cancelled;
    }

    public void setCancelled(List<VisitListRealm> cancelled) {
        this.cancelled = cancelled;
    }

    public List<VisitListRealm> getRescheduledVisits() {
        return rescheduledVisits;
    }

    public void setRescheduledVisits(List<VisitListRealm> rescheduledVisits) {
        this.rescheduledVisits = rescheduledVisits;
    }

    public List<MyUsersRealm> getViewUsers() {
        return viewUsers;
    }

    public void setViewUsers(List<MyUsersRealm> viewUsers) {
        this.viewUsers = viewUsers;
    }

    public List<CustomersListRealm> getViewCustomers() {
        return viewCustomers;
    }

    public void setViewCustomers(List<CustomersListRealm> viewCustomers) {
        this.viewCustomers = viewCustomers;
    }

    public RealmList<LeadStatusRealm> getLeadStatus() {
        return leadStatus;
    }

    public void setLeadStatus(RealmList<LeadStatusRealm> leadStatus) {
        this.leadStatus = leadStatus;
    }

    public List<VisitModesRealm> getVisitModes() {
        return visitModes;
    }

    public void setVisitModes(List<VisitModesRealm> visitModes) {
        this.visitModes = visitModes;
    }

    public List<OpportunityStagesRealm> getOpportunityStagesRealms() {
        return opportunityStagesRealms;
    }

    public void setOpportunityStagesRealms(List<OpportunityStagesRealm> opportunityStagesRealms) {
        this.opportunityStagesRealms = opportunityStagesRealms;
    }

    public List<VisitListRealm> getViewSchedules() {
        return viewSchedules;
    }

    public void setViewSchedules(List<VisitListRealm> viewSchedules) {
        this.viewSchedules = viewSchedules;
    }

    public List<VisitListRealm> getMissedVisits() {
        return missedVisits;
    }

    public void setMissedVisits(List<VisitListRealm> missedVisits) {
        this.missedVisits = missedVisits;
    }

    /**
     * Returns the "visitSubReason" list, whose field is declared below; field order makes no
     * difference to Java or Gson.
     */
    public List<VisitSubReasonRealm> getSubReasons() {
        return subReasons;
    }

    public void setSubReasons(List<VisitSubReasonRealm> subReasons) {
        this.subReasons = subReasons;
    }

    @Expose
    @SerializedName("visitSubReason")
    private List<VisitSubReasonRealm> subReasons = null;

    public List<VisitListRealm> getVisits() {
        return visits;
    }

    public void setVisits(List<VisitListRealm> visits) {
        this.visits = visits;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<CustomersListRealm> getCustomers() {
        return customers;
    }

    public void setCustomers(List<CustomersListRealm> customers) {
        this.customers = customers;
    }

    /**
     * A single object rather than a list, read from "filterLabels"; null when the reply has none.
     */
    @Expose
    @SerializedName("filterLabels")
    private FilterLabels filterLabels;

    public FilterLabels getFilterLabels() {
        return filterLabels;
    }

    public void setFilterLabels(FilterLabels filterLabels) {
        this.filterLabels = filterLabels;
    }

    public int getActivitiesCount() {
        return activitiesCount;
    }



}
