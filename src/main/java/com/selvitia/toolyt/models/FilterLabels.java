/*
 * Holds five label strings that Gson reads from the keys global_region_label, team_label,
 * zone_label, region_label and user_label. The accessors only return or replace them.
 */
package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FilterLabels {

    /**
     * Each label is null when its key is missing, so any fallback text must come from the caller.
     */
    @SerializedName("global_region_label")
    @Expose
    private String globalRegionLabel;
    @SerializedName("team_label")
    @Expose
    private String teamLabel;
    @SerializedName("zone_label")
    @Expose
    private String zoneLabel;
    @SerializedName("region_label")
    @Expose
    private String regionLabel;
    @SerializedName("user_label")
    @Expose
    private String userLabel;

    public String getGlobalRegionLabel() {
        return globalRegionLabel;
    }

    /**
     * The setters replace a label without checks, so an empty or null value is kept as given.
     */
    public void setGlobalRegionLabel(String globalRegionLabel) {
        this.globalRegionLabel = globalRegionLabel;
    }

    public String getTeamLabel() {
        return teamLabel;
    }

    public void setTeamLabel(String teamLabel) {
        this.teamLabel = teamLabel;
    }

    public String getZoneLabel() {
        return zoneLabel;
    }

    public void setZoneLabel(String zoneLabel) {
        this.zoneLabel = zoneLabel;
    }

    public String getRegionLabel() {
        return regionLabel;
    }

    public void setRegionLabel(String regionLabel) {
        this.regionLabel = regionLabel;
    }

    public String getUserLabel() {
        return userLabel;
    }

    public void setUserLabel(String userLabel) {
        this.userLabel = userLabel;
    }
}
