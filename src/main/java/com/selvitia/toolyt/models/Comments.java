package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One comment on a broadcast or feed post. Serializable because feed posts holding it are passed
 * in intents.
 */
public class Comments implements Serializable {

    /**
     * Id of the user who wrote the comment.
     */
    @SerializedName("commented_by")
    @Expose
    private int commentedBy;

    @SerializedName("comment")
    @Expose
    private String comment;

    /**
     * Relative time text, e.g. "2 hours ago".
     */
    @SerializedName("time_line")
    @Expose
    private String timeLine;

    /**
     * Name of the user who wrote the comment.
     */
    @SerializedName("created_by")
    @Expose
    private String createdBy;

    public int getCommented_by() {
        return commentedBy;
    }

    public String getComment() {
        return comment;
    }

    public String getTimeTine() {
        return timeLine;
    }

    public String getCreatedBy() {
        return createdBy;
    }
}
