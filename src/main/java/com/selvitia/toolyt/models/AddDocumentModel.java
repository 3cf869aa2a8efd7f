package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of adding a document to a customer: the status, the server message and the customer's
 * updated document list.
 */
public class AddDocumentModel {

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("documents")
    @Expose
    private PhotosModel documents;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public PhotosModel getDocuments() {
        return documents;
    }
}
