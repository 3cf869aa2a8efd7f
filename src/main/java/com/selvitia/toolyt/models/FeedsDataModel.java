/*
 * Holds one feed item read from JSON and marked Serializable: creator name, board and broadcast
 * ids, title, content, timeline, creation time, like state and count, comment count and list, user
 * details, a selection string, an image string and a comment permission flag. Several fields carry
 * @SerializedName without @Expose. A Gson built to skip unexposed fields would therefore read only
 * the ids, title, content, timeline and creation time. The accessors just get and set fields and
 * keep no two values in step.
 */
package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selvitia.toolyt.models.Broadcast.UserDetails;

import java.io.Serializable;
import java.util.List;

public class FeedsDataModel implements Serializable {

    /**
     * With no annotation, default Gson maps this from a key named type; it can also be set through
     * setType.
     */
    private int type;

    /**
     * The JSON key created_person lands in name.
     */
    @SerializedName("created_person")
    private String name;

    @SerializedName("board_id")
    @Expose
    private int boardId;

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("activity_content")
    @Expose
    private String activityContent;
    @SerializedName("time_line")
    @Expose
    private String timeLine;
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    /**
     * setLikedOrNot never touches likeCount, so flipping a like means updating both, e.g. 0 and 5
     * becoming 1 and 6.
     */
    @SerializedName("likedOrNot")
    private int likedOrNot;

    @SerializedName("likeCount")
    private int likeCount;

    @SerializedName("broadcast_id")
    @Expose
    private int broadcastId;

    /**
     * Null when the key is absent, so callers that iterate it must check for null first.
     */
    @SerializedName("userDetails")
    private List<UserDetails> userDetails = null;

    @SerializedName("selection")
    private String selection;

    @SerializedName("broadcast_image")
    private String broadcastImage;

    public int getBoardId() {
        return boardId;
    }

    /**
     * commentsCount is read separately and is not tied to the size of the comments list. Gson
     * reads it even though it is declared among the methods, since field position does not matter.
     */
    @SerializedName("commentsCount")
    private int commentsCount;

    @SerializedName("allow_to_comment")
    private int allowToComment;

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getLikedOrNot() {
        return likedOrNot;
    }

    public void setLikedOrNot(int likedOrNot) {
        this.likedOrNot = likedOrNot;
    }

    public int getAllowToComment() {
        return allowToComment;
    }

    public List<Comments> getComments() {
        return comments;
    }

    @SerializedName("comments")
    private List<Comments> comments = null;

    public int getCommentsCount() {
        return commentsCount;
    }

    public List<UserDetails> getUserDetails() {
        return userDetails;
    }

    public String getSelection() {
        return selection;
    }

    public String getBroadcastImage() {
        return broadcastImage;
    }

    public String getActivityContent() {
        return activityContent;
    }

    public void setActivityContent(String activityContent) {
        this.activityContent = activityContent;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getTimeLine() {
        return timeLine;
    }

    public void setTimeLine(String timeLine) {
        this.timeLine = timeLine;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public int getBroadcastId() {
        return broadcastId;
    }

    public void setBroadcastId(int broadcastId) {
        this.broadcastId = broadcastId;
    }

    public void setBoardId(int boardId) {
        this.boardId = boardId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSelection(String selection) {
        this.selection = selection;
    }

    public void setBroadcastImage(String broadcastImage) {
        this.broadcastImage = broadcastImage;
    }

    public void setAllowToComment(int allowToComment) {
        this.allowToComment = allowToComment;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public void setUserDetails(List<UserDetails> userDetails) {
        this.userDetails = userDetails;
    }

    public void setComments(List<Comments> comments) {
        this.comments = comments;
    }
}
