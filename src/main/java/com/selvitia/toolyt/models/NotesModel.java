/*
 * Represents one note attached to a customer as returned in JSON. It holds the note text, its
 * author by id and by name with a profile picture, the customer and form value ids it belongs to,
 * and creation, update and timeline strings. Gson fills it by @SerializedName key, and the
 * accessors only read or replace fields.
 */
package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotesModel {

    /**
     * The id fields are primitive ints, so any id the JSON omits becomes 0, which cannot be told
     * apart from a real id of 0.
     */
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("form_value_id")
    private int formValueId;

    @Expose
    @SerializedName("customer_id")
    private int customerId;

    @Expose
    @SerializedName("commented_by")
    private int commentedBy;

    @Expose
    @SerializedName("notes")
    private String notes;

    /**
     * createdAt, updatedAt and timeLine are kept as the strings sent, with no parsing or format
     * check here.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;

    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

    /**
     * commentedName and profilePic describe the author named by commentedBy; nothing here keeps
     * them consistent with that id.
     */
    @Expose
    @SerializedName("commented_name")
    private String commentedName;

    @Expose
    @SerializedName("profile_pic")
    private String profilePic;

    @Expose
    @SerializedName("time_line")
    private String timeLine;

    public int getFormValueId() {
        return formValueId;
    }

    public void setFormValueId(int formValueId) {
        this.formValueId = formValueId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public int getCommentedBy() {
        return commentedBy;
    }

    public void setCommentedBy(int commentedBy) {
        this.commentedBy = commentedBy;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getCommentedName() {
        return commentedName;
    }

    public void setCommentedName(String commentedName) {
        this.commentedName = commentedName;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public String getTimeLine() {
        return timeLine;
    }

    public void setTimeLine(String timeLine) {
        this.timeLine = timeLine;
    }
}
