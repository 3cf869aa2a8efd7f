/*
 * Carries comments and a count decoded by Gson; with no setters it is filled only through
 * deserialization, and count comes from the payload, not from the list size.
 */
package com.selvitia.toolyt.models.Broadcast;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selvitia.toolyt.models.Comments;

import java.util.List;

public class CommentResponseModel {
    @SerializedName("comments")
    @Expose
    private List<Comments> comments = null;
    @SerializedName("count")
    @Expose
    private int count;

    public List<Comments> getComments() {
        return comments;
    }

    public int getCount() {
        return count;
    }
}
