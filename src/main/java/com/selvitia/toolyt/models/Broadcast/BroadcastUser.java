/*
 * Holds a broadcast recipient's id and name, which come from Gson or the constructor and stay
 * fixed. The pick flag beside them changes through setSelected.
 */
package com.selvitia.toolyt.models.Broadcast;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A user (or board) a broadcast can be sent to, with the pick state.
 */
public class BroadcastUser {

    @SerializedName("user_id")
    @Expose
    private long userId;

    @SerializedName("user_name")
    @Expose
    private String userName;

    private boolean selected;

    public BroadcastUser(long userId, String userName, boolean selected) {
        this.userId = userId;
        this.userName = userName;
        this.selected = selected;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
