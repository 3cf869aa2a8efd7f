/*
 * Holds one note on a contact as Gson parses it. The writer's first and last names are kept apart,
 * so any display of the writer joins them itself.
 */
package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One note written on a contact, with the writer's name and the time.
 */
public class ContactsNotesModel {

    @SerializedName("first_name")
    @Expose
    private String firstName;

    @SerializedName("last_name")
    @Expose
    private String lastName;

    @SerializedName("note")
    @Expose
    private String note;

    /**
     * The timestamp stays as the server's text; it is not parsed into a date here.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getNote() {
        return note;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
