/*
 * Holds one page of an opportunity list reply: the opportunity rows, the current and total counts,
 * and the filter data that goes with them. That data covers users, stages, teams, zones, regions,
 * filter labels and status filters, plus three integer switches. Gson fills every field from its
 * @SerializedName key. Lists that start as empty ArrayLists survive a missing key; those set to
 * null or left without an initializer stay null.
 */
package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selvitia.toolyt.realmDB.tables.MyUsersRealm;
import com.selvitia.toolyt.realmDB.tables.OpportunityListRealm;
import com.selvitia.toolyt.realmDB.tables.OpportunityStagesRealm;

import java.util.ArrayList;
import java.util.List;

public class OpportunityResultModel {

    /**
     * opportunityCount and totalOpportunityCount come from separate keys, and each reads 0 when
     * absent; no relation between the two is enforced here.
     */
    @Expose
    @SerializedName("opportunityCount")
    int opportunityCount;
    @Expose
    @SerializedName("totalOpportunityCount")
    int totalOpportunityCount;
    @Expose
    @SerializedName("opportunities")
    List<OpportunityListRealm> opportunities;
    @Expose
    @SerializedName("userList")
    private List<MyUsersRealm> viewUsers = new ArrayList<>();
    /**
     * The key oppurtunitySatges and the field both keep that spelling. The key must match the
     * reply exactly, and the getter and setter names follow the field.
     */
    @Expose
    @SerializedName("oppurtunitySatges")
    private List<OpportunityStagesRealm> opportunitySatges = new ArrayList<>();
    /**
     * The explicit null initializers on the team, zone and region lists act the same as none, so
     * these lists are null unless the reply carries their keys.
     */
    @Expose
    @SerializedName("viewUserTeams")
    private List<LeadUserTeam> viewUserTeams = null;
    @Expose
    @SerializedName("viewUserZones")
    private List<ViewUserZone> viewUserZones = null;
    @Expose
    @SerializedName("viewUserRegions")
    private List<ViewUserRegion> viewUserRegions = null;
    @Expose
    @SerializedName("filterLabels")
    FilterLabels filterLabels;
    /**
     * Field statusFilters is bound to the key statusFilterArray and has no initializer, so it is
     * null when that key is absent.
     */
    @Expose
    @SerializedName("statusFilterArray")
    List<StatusFilters> statusFilters;
    /**
     * The three status ints default to 0 when their keys are missing.
     */
    @Expose
    @SerializedName("closeDateStatus")
    int closeDateStatus;
    @Expose
    @SerializedName("orderValueStatus")
    int orderValueStatus;
    @Expose
    @SerializedName("stageStatus")
    int stageStatus;


    public int getOpportunityCount() {
        return opportunityCount;
    }

    public int getCloseDateStatus() {
        return closeDateStatus;
    }

    public void setCloseDateStatus(int closeDateStatus) {
        this.closeDateStatus = closeDateStatus;
    }

    public int getOrderValueStatus() {
        return orderValueStatus;
    }

    public void setOrderValueStatus(int orderValueStatus) {
        this.orderValueStatus = orderValueStatus;
    }

    public int getStageStatus() {
        return stageStatus;
    }

    public void setStageStatus(int stageStatus) {
        this.stageStatus = stageStatus;
    }

    public int getTotalOpportunityCount() {
        return totalOpportunityCount;
    }

    public void setTotalOpportunityCount(int totalOpportunityCount) {
        this.totalOpportunityCount = totalOpportunityCount;
    }

    public void setOpportunityCount(int opportunityCount) {
        this.opportunityCount = opportunityCount;
    }

    /**
     * Returns the parsed list itself, so sorting or filtering it in place changes what later
     * callers see.
     */
    public List<OpportunityListRealm> getOpportunities() {
        return opportunities;
    }

    public void setOpportunities(List<OpportunityListRealm> opportunities) {
        this.opportunities = opportunities;
    }

    public List<MyUsersRealm> getViewUsers() {
        return viewUsers;
    }

    public void setViewUsers(List<MyUsersRealm> viewUsers) {
        this.viewUsers = viewUsers;
    }

    public List<OpportunityStagesRealm> getOpportunitySatges() {
        return opportunitySatges;
    }

    public void setOpportunitySatges(List<OpportunityStagesRealm> opportunitySatges) {
        this.opportunitySatges = opportunitySatges;
    }

    public List<LeadUserTeam> getViewUserTeams() {
        return viewUserTeams;
    }

    public void setViewUserTeams(List<LeadUserTeam> viewUserTeams) {
        this.viewUserTeams = viewUserTeams;
    }

    public List<ViewUserZone> getViewUserZones() {
        return viewUserZones;
    }

    public void setViewUserZones(List<ViewUserZone> viewUserZones) {
        this.viewUserZones = viewUserZones;
    }

    public List<ViewUserRegion> getViewUserRegions() {
        return viewUserRegions;
    }

    public void setViewUserRegions(List<ViewUserRegion> viewUserRegions) {
        this.viewUserRegions = viewUserRegions;
    }

    public FilterLabels getFilterLabels() {
        return filterLabels;
    }

    public void setFilterLabels(FilterLabels filterLabels) {
        this.filterLabels = filterLabels;
    }

    public List<StatusFilters> getStatusFilters() {
        return statusFilters;
    }

    public void setStatusFilters(List<StatusFilters> statusFilters) {
        this.statusFilters = statusFilters;
    }
}
