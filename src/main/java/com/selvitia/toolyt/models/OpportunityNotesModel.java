/*
 * Besides Gson filling it from a reply, a note can be built on the device through the six-argument
 * constructor, which sets every field. Only the text, time and writer's name have getters; id and
 * createdBy are stored but not read back through this class.
 */
package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One note on a deal, with its writer and time.
 */
public class OpportunityNotesModel {

    @SerializedName("id")
    @Expose
    private int id;

    /**
     * The writer's user id, while the name arrives separately in firstName and lastName.
     */
    @SerializedName("created_by")
    @Expose
    private int createdBy;

    @SerializedName("note")
    @Expose
    private String note;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("first_name")
    @Expose
    private String firstName;

    @SerializedName("last_name")
    @Expose
    private String lastName;

    /**
     * Sets all six fields at once, for a note built on the device rather than parsed.
     */
    public OpportunityNotesModel(int id, int createdBy, String note, String createdAt, String firstName, String lastName) {
        this.id = id;
        this.createdBy = createdBy;
        this.note = note;
        this.createdAt = createdAt;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public String getNote() {
        return note;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
