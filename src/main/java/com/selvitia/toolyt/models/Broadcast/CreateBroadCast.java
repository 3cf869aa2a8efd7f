/*
 * Holds the designation, user and board lists decoded by Gson, read through getters only; each
 * list stays null when its key is absent.
 */
package com.selvitia.toolyt.models.Broadcast;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreateBroadCast {

    /**
     * The key designationList feeds designations, and userList feeds users below.
     */
    @SerializedName("designationList")
    @Expose
    private List<Designation> designations = null;
    @SerializedName("userList")
    @Expose
    private List<BroadcastUser> users = null;
    @SerializedName("boardList")
    @Expose
    private List<BroadCastBoard> boardList = null;

    public List<Designation> getDesignations() {
        return designations;
    }

    public List<BroadcastUser> getUsers() {
        return users;
    }

    public List<BroadCastBoard> getBoardList() {
        return boardList;
    }
}
