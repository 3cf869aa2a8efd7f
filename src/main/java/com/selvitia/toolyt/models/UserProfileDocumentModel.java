package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of app/get_user_documents: the documents stored on the user's profile.
 */
public class UserProfileDocumentModel {

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("userDocuments")
    @Expose
    private List<UserDocuments> userDocuments;

    public int getStatus() {
        return status;
    }

    public List<UserDocuments> getUserDocuments() {
        return userDocuments;
    }

    /**
     * One profile document: its file path on the server, name and date.
     */
    public static class UserDocuments {

        @SerializedName("image")
        @Expose
        private String image;

        @SerializedName("doc_name")
        @Expose
        private String docName;

        @SerializedName("doc_date")
        @Expose
        private String docDate;

        public String getImage() {
            return image;
        }

        public String getDocName() {
            return docName;
        }

        public String getDocDate() {
            return docDate;
        }
    }
}
