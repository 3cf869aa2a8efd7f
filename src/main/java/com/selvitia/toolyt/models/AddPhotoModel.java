package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of adding a photo to a customer: the status, the server message and the names of all the
 * customer's photos after the upload.
 */
public class AddPhotoModel {

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("photos")
    @Expose
    private List<String> photos;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getPhotos() {
        return photos;
    }
}
