/*
 * Holds a feeds response: a status string, a total count, users and activity entries, and one
 * broadcast entry read from the broadcast key.
 */
package com.selvitia.toolyt.apiResponseModels;

import com.google.gson.annotations.SerializedName;
import com.selvitia.toolyt.models.FeedsDataModel;
import com.selvitia.toolyt.realmDB.tables.MyUsersRealm;

import java.util.ArrayList;
import java.util.List;

public class FeedsResponse {
    private String status;
    private int totalCount;
    private List<MyUsersRealm> viewUsers = new ArrayList<>();
    private List<FeedsDataModel> activity = new ArrayList<>();

    /**
     * Unlike the lists, broadcast has no default and is null when the key is missing.
     */
    @SerializedName("broadcast")
    private FeedsDataModel broadcast;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<MyUsersRealm> getViewUsers() {
        return viewUsers;
    }

    public void setViewUsers(List<MyUsersRealm> viewUsers) {
        this.viewUsers = viewUsers;
    }

    public List<FeedsDataModel> getActivity() {
        return activity;
    }

    public void setActivity(List<FeedsDataModel> activity) {
        this.activity = activity;
    }

    public FeedsDataModel getBroadcast() {
        return broadcast;
    }

    public void setBroadcast(FeedsDataModel broadcast) {
        this.broadcast = broadcast;
    }
}
