/*
 * Read-only profile record filled by Gson from the details reply. Each field takes the key in its
 * @SerializedName, and the getters return it as is. Only status is numeric; everything else,
 * including the expected value, is kept as text. An absent key leaves a String null, so a screen
 * must guard each one before showing it.
 */
package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Profile of a lead or customer as shown on its details screens.
 */
public class LeadDetailsNew {

    /**
     * An int from the "status" key; a missing key leaves 0.
     */
    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("land_line")
    @Expose
    private String landLine;

    @SerializedName("website")
    @Expose
    private String website;

    @SerializedName("address")
    @Expose
    private String address;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("comments")
    @Expose
    private String comments;

    /**
     * Country, state, assignee and industry come as names, not ids, so no lookup is needed to show
     * them.
     */
    @SerializedName("country_name")
    @Expose
    private String countryName;

    @SerializedName("state_name")
    @Expose
    private String stateName;

    @SerializedName("assigned_name")
    @Expose
    private String assignedName;

    @SerializedName("industry_name")
    @Expose
    private String industryName;

    /**
     * The money value is text, so a sum or comparison needs parsing and must cope with null or
     * non-numeric values.
     */
    @SerializedName("expected_value")
    @Expose
    private String expectedValue;

    @SerializedName("lead_source")
    @Expose
    private String leadSource;

    /**
     * Both the status type and the status are text; neither is the numeric status field.
     */
    @SerializedName("lead_status_type")
    @Expose
    private String leadStatusType;

    @SerializedName("lead_status")
    @Expose
    private String leadStatus;

    public int getStatus() {
        return status;
    }

    public String getPhone() {
        return phone;
    }

    public String getLandLine() {
        return landLine;
    }

    public String getWebsite() {
        return website;
    }

    public String getAddress() {
        return address;
    }

    public String getEmail() {
        return email;
    }

    public String getComments() {
        return comments;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getStateName() {
        return stateName;
    }

    public String getAssignedName() {
        return assignedName;
    }

    public String getIndustryName() {
        return industryName;
    }

    public String getExpectedValue() {
        return expectedValue;
    }

    public String getLeadSource() {
        return leadSource;
    }

    public String getLeadStatusType() {
        return leadStatusType;
    }

    public String getLeadStatus() {
        return leadStatus;
    }
}
