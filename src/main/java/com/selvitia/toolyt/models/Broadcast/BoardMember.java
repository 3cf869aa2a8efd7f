/*
 * Read-only holder of one board member, filled by Gson from the keys named in @SerializedName.
 * There are no setters, so a parsed member does not change.
 */
package com.selvitia.toolyt.models.Broadcast;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A member of a board; isAdmin is 1 for the board's admins.
 */
public class BoardMember {

    @SerializedName("user_id")
    @Expose
    private long userId;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("phone")
    @Expose
    private String phone;

    /**
     * A missing key leaves 0, the same as a member who is not an admin.
     */
    @SerializedName("is_admin")
    @Expose
    private int isAdmin;

    public long getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getIsAdmin() {
        return isAdmin;
    }
}
