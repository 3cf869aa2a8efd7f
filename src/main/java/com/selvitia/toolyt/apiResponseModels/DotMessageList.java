/*
 * Gson fills both fields from the keys named in @SerializedName. dotMessageCount is a total across
 * pages, so it can be larger than the size of dotMessages.
 */
package com.selvitia.toolyt.apiResponseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of app/dot-messages: one page of Toolyt Dot messages and the total message count.
 */
public class DotMessageList {

    /**
     * Left null when the key is absent from the JSON, so check it before iterating.
     */
    @SerializedName("dotMessages")
    @Expose
    private List<DotMessage> dotMessages;

    /**
     * Stays 0 when the key is missing.
     */
    @SerializedName("dotMessageCount")
    @Expose
    private int dotMessageCount;

    public List<DotMessage> getDotMessages() {
        return dotMessages;
    }

    public int getDotMessageCount() {
        return dotMessageCount;
    }

    /**
     * One Dot message of the list.
     */
    public static class DotMessage {

        @SerializedName("id")
        @Expose
        private int id;

        @SerializedName("message")
        @Expose
        private String message;

        @SerializedName("created_at")
        @Expose
        private String createdAt;

        /**
         * Kept as the raw number the server sends.
         */
        @SerializedName("read_status")
        @Expose
        private int readStatus;

        public int getId() {
            return id;
        }

        public String getMessage() {
            return message;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public int getReadStatus() {
            return readStatus;
        }

        /**
         * Changes only this object; nothing here sends the new status to the server.
         */
        public void setReadStatus(int readStatus) {
            this.readStatus = readStatus;
        }
    }
}
