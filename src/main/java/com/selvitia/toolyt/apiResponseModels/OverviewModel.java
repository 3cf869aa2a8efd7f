/*
 * A dashboard overview payload: visit lists for schedules and activities with their counts,
 * pending label/count pairs, a user list, a status, filter labels, and global-region, team, zone
 * and region lists for filtering. Counts arrive as their own keys and are not computed from list
 * sizes.
 */
package com.selvitia.toolyt.apiResponseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selvitia.toolyt.models.FilterLabels;
import com.selvitia.toolyt.models.ViewUserGlobalRegion;
import com.selvitia.toolyt.models.ViewUserRegion;
import com.selvitia.toolyt.models.ViewUserTeam;
import com.selvitia.toolyt.models.ViewUserZone;
import com.selvitia.toolyt.realmDB.tables.MyUsersRealm;
import com.selvitia.toolyt.realmDB.tables.VisitListRealm;

import java.util.List;

public class OverviewModel {

    @SerializedName("shedulesCount")
    private int shedulesCount;
    /**
     * Every list here starts null explicitly, so a missing key yields null rather than an empty
     * list.
     */
    @Expose
    @SerializedName("pending")
    private List<Pending> pending = null;
    @Expose
    @SerializedName("schedules")
    private List<VisitListRealm> schedules = null;
    @SerializedName("activitiesCount")
    private int activitiesCount;
    @Expose
    @SerializedName("activities")
    private List<VisitListRealm> activities = null;
    @Expose
    @SerializedName("userList")
    private List<MyUsersRealm> userList = null;

    @Expose
    @SerializedName("status")
    private int status;

    @Expose
    @SerializedName("global_regions")
    private List<ViewUserGlobalRegion> globalRegions = null;

    @Expose
    @SerializedName("teams")
    private List<ViewUserTeam> teams = null;

    /**
     * Null when the "filterLabels" key is absent.
     */
    @Expose
    @SerializedName("filterLabels")
    private FilterLabels filterLabels;

    @Expose
    @SerializedName("zones")
    private List<ViewUserZone> zones = null;

    /**
     * The four hierarchy lists (global regions, teams, zones, regions) each come from their own
     * key and are stored independently.
     */
    @Expose
    @SerializedName("regions")
    private  List<ViewUserRegion> regions = null;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<ViewUserGlobalRegion> getGlobalRegions() {
        return globalRegions;
    }

    public void setGlobalRegions(List<ViewUserGlobalRegion> globalRegions) {
        this.globalRegions = globalRegions;
    }

    public List<ViewUserTeam> getTeams() {
        return teams;
    }

    public void setTeams(List<ViewUserTeam> teams) {
        this.teams = teams;
    }

    public List<ViewUserZone> getZones() {
        return zones;
    }

    public void setZones(List<ViewUserZone> zones) {
        this.zones = zones;
    }

    public List<ViewUserRegion> getRegions() {
        return regions;
    }

    public void setRegions(List<ViewUserRegion> regions) {
        this.regions = regions;
    }

    public int getShedulesCount() {
        return shedulesCount;
    }

    public List<Pending> getPending() {
        return pending;
    }

    public void setPending(List<Pending> pending) {
        this.pending = pending;
    }


    public List<VisitListRealm> getSchedules() {
        return schedules;
    }

    public void setSchedules(List<VisitListRealm> schedules) {
        this.schedules = schedules;
    }

    public List<VisitListRealm> getActivities() {
        return activities;
    }

    public void setActivities(List<VisitListRealm> activities) {
        this.activities = activities;
    }

    public List<MyUsersRealm> getUserList() {
        return userList;
    }

    public FilterLabels getFilterLabels() {
        return filterLabels;
    }

    public void setFilterLabels(FilterLabels filterLabels) {
        this.filterLabels = filterLabels;
    }

    public void setUserList(List<MyUsersRealm> userList) {
        this.userList = userList;
    }

    public int getActivitiesCount() {
        return activitiesCount;
    }

    public void setActivitiesCount(int activitiesCount) {
        this.activitiesCount = activitiesCount;
    }

    /**
     * One pending item: a display label and its count. count is an Integer, so a missing key gives
     * null, not 0.
     */
    public class Pending {

        @SerializedName("label")
        @Expose
        private String label;
        @SerializedName("count")
        @Expose
        private Integer count;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public Integer getCount() {
            return count;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

    }

}
