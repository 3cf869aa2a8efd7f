/*
 * Holds a flat set of integer settings, one for each contact attribute such as phone, email,
 * address, photos and documents. Gson maps them from JSON through each @SerializedName key. The
 * class stores and returns the numbers as given and gives them no meaning, so callers decide what
 * each value allows. A key missing from the JSON leaves its field at 0, and a value that Gson
 * cannot read as an int makes parsing of the whole object fail.
 */
package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomisationModel {
    @Expose
    @SerializedName("designation")
    private int designation;

    @Expose
    @SerializedName("phone")
    private int phone;

    /**
     * Several JSON keys are snake_case, such as alternate_phone, land_line and next_action_date,
     * so the wire name differs from the Java name. A field can be renamed freely, but changing its
     * annotation breaks the mapping.
     */
    @Expose
    @SerializedName("alternate_phone")
    private int alternatePhone;

    @Expose
    @SerializedName("land_line")
    private int landLine;

    @Expose
    @SerializedName("email")
    private int email;

    @Expose
    @SerializedName("website")
    private int website;

    @Expose
    @SerializedName("address")
    private int address;

    @Expose
    @SerializedName("comments")
    private int comments;

    /**
     * Date and time are separate settings, so one can be enabled or changed without the other, and
     * code must not assume they match.
     */
    @Expose
    @SerializedName("next_action_date")
    private int nextActionDate;

    @Expose
    @SerializedName("next_action_time")
    private int nextActionTime;

    /**
     * image, photos and documents are three distinct keys, each read and stored on its own with no
     * link between them.
     */
    @Expose
    @SerializedName("image")
    private int image;

    @Expose
    @SerializedName("location")
    private int location;

    @Expose
    @SerializedName("photos")
    private int photos;

    @Expose
    @SerializedName("documents")
    private int documents;

    public int getDesignation() {
        return designation;
    }

    public void setDesignation(int designation) {
        this.designation = designation;
    }

    public int getPhone() {
        return phone;
    }

    public void setPhone(int phone) {
        this.phone = phone;
    }

    public int getAlternatePhone() {
        return alternatePhone;
    }

    public void setAlternatePhone(int alternatePhone) {
        this.alternatePhone = alternatePhone;
    }

    public int getLandLine() {
        return landLine;
    }

    public void setLandLine(int landLine) {
        this.landLine = landLine;
    }

    public int getEmail() {
        return email;
    }

    public void setEmail(int email) {
        this.email = email;
    }

    public int getWebsite() {
        return website;
    }

    public void setWebsite(int website) {
        this.website = website;
    }

    public int getAddress() {
        return address;
    }

    public void setAddress(int address) {
        this.address = address;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public int getNextActionDate() {
        return nextActionDate;
    }

    public void setNextActionDate(int nextActionDate) {
        this.nextActionDate = nextActionDate;
    }

    public int getNextActionTime() {
        return nextActionTime;
    }

    public void setNextActionTime(int nextActionTime) {
        this.nextActionTime = nextActionTime;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public int getPhotos() {
        return photos;
    }

    public void setPhotos(int photos) {
        this.photos = photos;
    }

    public int getDocuments() {
        return documents;
    }

    public void setDocuments(int documents) {
        this.documents = documents;
    }
}
