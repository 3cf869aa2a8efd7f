/*
 * Holds a leaders response decoded by Gson: a status, a leader list with a total count and a
 * current page number, a category name and id, and lists of teams, zones and regions. Each field
 * has a plain getter and setter, and no field is derived from another.
 */
package com.selvitia.toolyt.models.Leaders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selvitia.toolyt.models.LeadUserTeam;
import com.selvitia.toolyt.models.ViewUserRegion;
import com.selvitia.toolyt.models.ViewUserZone;

import java.util.List;

public class LeadersResponseModel {
    /**
     * Boxed Integer, so an absent status stays null, and unboxing it into an int throws
     * NullPointerException; id below is a primitive and falls back to 0 instead.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("leaderList")
    @Expose
    private List<LeaderModel> leaderList = null;
    @SerializedName("leadersCount")
    @Expose
    private Integer leadersCount;
    @SerializedName("currentPage")
    @Expose
    private Integer currentPage;
    /**
     * The JSON key is snake_case category_name while the field is camelCase; the annotation links
     * them.
     */
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("viewUserTeams")
    @Expose
    private List<LeadUserTeam> viewUserTeams = null;
    @SerializedName("viewUserZones")
    @Expose
    private List<ViewUserZone> viewUserZones = null;
    @SerializedName("viewUserRegions")
    @Expose
    private List<ViewUserRegion> viewUserRegions = null;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public List<LeaderModel> getLeaderList() {
        return leaderList;
    }

    public void setLeaderList(List<LeaderModel> leaderList) {
        this.leaderList = leaderList;
    }

    public Integer getLeadersCount() {
        return leadersCount;
    }

    public void setLeadersCount(Integer leadersCount) {
        this.leadersCount = leadersCount;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

}
