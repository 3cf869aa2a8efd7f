package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One call or message from the call history of a lead, customer or contact. category 1 is a call,
 * anything else a message; dataType 0 is incoming, 1 outgoing.
 */
public class CallLogModel {

    @SerializedName("id")
    @Expose
    private long id;

    @SerializedName("category")
    @Expose
    private int category;

    @SerializedName("data_type")
    @Expose
    private int dataType;

    /**
     * The user who made or received the call.
     */
    @SerializedName("first_name")
    @Expose
    private String firstName;

    /**
     * The other party of the call.
     */
    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("comment")
    @Expose
    private String comment;

    @SerializedName("company_name")
    @Expose
    private String companyName;

    /**
     * "0" or "1" as text, or empty when not rated.
     */
    @SerializedName("satisfaction")
    @Expose
    private String satisfaction;

    /**
     * Duration in minutes, as text.
     */
    @SerializedName("duration")
    @Expose
    private String duration;

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    public long getId() {
        return id;
    }

    public int getCategory() {
        return category;
    }

    public int getDataType() {
        return dataType;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getName() {
        return name;
    }

    public String getComment() {
        return comment;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getSatisfaction() {
        return satisfaction;
    }

    public String getDuration() {
        return duration;
    }

    public String getDate() {
        return date;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
