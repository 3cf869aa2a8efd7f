/*
 * Holds one listing response for lead-style records together with the lookup data shown alongside
 * them: users, hashtags, lead statuses, sources, industries, teams, zones, regions and filter
 * labels, plus a total count and two status numbers. The leads field accepts any of four keys, so
 * this one class parses responses whose records arrive under leads, customers, distributors or
 * viewCustomers. Every field is boxed or a list and is null when its key is missing.
 */
package com.selvitia.toolyt.apiResponseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selvitia.toolyt.models.FilterLabels;
import com.selvitia.toolyt.models.LeadSource;
import com.selvitia.toolyt.models.LeadUserTeam;
import com.selvitia.toolyt.models.ViewUserRegion;
import com.selvitia.toolyt.models.ViewUserZone;
import com.selvitia.toolyt.realmDB.tables.CustomersListRealm;
import com.selvitia.toolyt.realmDB.tables.IndustryRealm;
import com.selvitia.toolyt.realmDB.tables.LeadStatusRealm;
import com.selvitia.toolyt.realmDB.tables.MyUsersRealm;

import java.util.List;

public class LeadListResponse {

    /**
     * Boxed, so it is null rather than 0 when absent.
     */
    @Expose
    @SerializedName("totalCount")
    private Integer totalCount;
    @Expose
    @SerializedName("viewUsers")
    private List<MyUsersRealm> viewUsers = null;
    /**
     * Read from the lowercase key hashtags while the field and accessors spell hashTags. Renaming
     * the field does not change the key.
     */
    @Expose
    @SerializedName("hashtags")
    private List<String> hashTags = null;
    @Expose
    @SerializedName("leadStatus")
    private List<LeadStatusRealm> leadStatus = null;
    /**
     * Gson accepts any one of leads, customers, distributors or viewCustomers. If a response
     * carries more than one, the last one read wins, and serialization always writes leads.
     */
    @Expose
    @SerializedName(value = "leads", alternate = {"customers", "distributors", "viewCustomers"})
    private List<CustomersListRealm> leads = null;

    /**
     * Kept as the raw number from the server; null when missing, so check before unboxing.
     */
    @Expose
    @SerializedName("callLogStatus")
    private Integer callLogStatus;

    @Expose
    @SerializedName("leadSource")
    private List<LeadSource> leadSource = null;

    @Expose
    @SerializedName("industries")
    private List<IndustryRealm> industries = null;

    @Expose
    @SerializedName("viewUserTeams")
    private List<LeadUserTeam> viewUserTeams = null;

    @Expose
    @SerializedName("viewUserZones")
    private List<ViewUserZone> viewUserZones = null;
    @Expose
    @SerializedName("viewUserRegions")
    private List<ViewUserRegion> viewUserRegions = null;

    /**
     * The explicit null matches the default, so a response without newsModuleStatus leaves null
     * here.
     */
    @Expose
    @SerializedName("newsModuleStatus")
    private Integer newsModuleStatus = null;

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Returns the held list itself, not a copy.
     */
    public List<MyUsersRealm> getViewUsers() {
        return viewUsers;
    }

    public void setViewUsers(List<MyUsersRealm> viewUsers) {
        this.viewUsers = viewUsers;
    }

    public List<LeadStatusRealm> getLeadStatus() {
        return leadStatus;
    }

    public void setLeadStatus(List<LeadStatusRealm> leadStatus) {
        this.leadStatus = leadStatus;
    }

    public List<CustomersListRealm> getLeads() {
        return leads;
    }

    public void setLeads(List<CustomersListRealm> leads) {
        this.leads = leads;
    }

    public Integer getCallLogStatus() {
        return callLogStatus;
    }

    public void setCallLogStatus(Integer callLogStatus) {
        this.callLogStatus = callLogStatus;
    }

    public List<LeadSource> getLeadSource() {
        return leadSource;
    }

    public void setLeadSource(List<LeadSource> leadSource) {
        this.leadSource = leadSource;
    }

    public List<IndustryRealm> getIndustries() {
        return industries;
    }

    public void setIndustries(List<IndustryRealm> industries) {
        this.industries = industries;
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

    public Integer getNewsModuleStatus() {
        return newsModuleStatus;
    }

    public void setNewsModuleStatus(Integer newsModuleStatus) {
        this.newsModuleStatus = newsModuleStatus;
    }

    public List<String> getHashTags() {
        return hashTags;
    }

    public void setHashTags(List<String> hashTags) {
        this.hashTags = hashTags;
    }

    public FilterLabels getFilterLabels() {
        return filterLabels;
    }

    public void setFilterLabels(FilterLabels filterLabels) {
        this.filterLabels = filterLabels;
    }

    /**
     * Declared after its accessors but mapped by its key like the other fields; null when the
     * response omits filterLabels.
     */
    @Expose
    @SerializedName("filterLabels")
    private FilterLabels filterLabels;
}
