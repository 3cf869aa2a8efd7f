/*
 * Holds a user's id, status text and name from JSON, read-only through getters, and implements
 * Serializable so instances can go through Java serialization.
 */
package com.selvitia.toolyt.models.Broadcast;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserDetails implements Serializable {

    @SerializedName("user_id")
    @Expose
    private int userId;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("userName")
    @Expose
    private String userName;

    public int getUserId() {
        return userId;
    }

    public String getStatus() {
        return status;
    }

    public String getUserName() {
        return userName;
    }
}
