package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A user who can be picked for a task, with the pick state.
 */
public class UserModel {

    @SerializedName("id")
    @Expose
    private long id;

    @SerializedName("user_name")
    @Expose
    private String userName;

    private boolean selected;

    public long getId() {
        return id;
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
