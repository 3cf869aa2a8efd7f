package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A team the user can see, offered as a lead filter.
 */
public class LeadUserTeam {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("team_name")
    @Expose
    private String teamName;

    public Integer getId() {
        return id;
    }

    public String getTeamName() {
        return teamName;
    }
}
