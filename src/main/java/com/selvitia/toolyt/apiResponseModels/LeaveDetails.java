/*
 * Holds leave data from one response: a status, a total count, the users who can be viewed, the
 * leave policies and the leave requests already applied.
 */
package com.selvitia.toolyt.apiResponseModels;

import com.google.gson.annotations.SerializedName;
import com.selvitia.toolyt.realmDB.tables.LeavePolicyRealm;
import com.selvitia.toolyt.realmDB.tables.LeaveRequestsRealm;
import com.selvitia.toolyt.realmDB.tables.MyUsersRealm;

import java.util.ArrayList;
import java.util.List;

public class LeaveDetails {

    /**
     * status and totalCount are primitives, so absent keys read as 0.
     */
    @SerializedName("status")
    private int status;

    @SerializedName("totalCount")
    private int totalCount;

    /**
     * viewUsers and leavePolicies start as empty lists. Gson builds this class through its
     * implicit no-argument constructor, so a response lacking these keys keeps them empty and
     * their getters return an empty list rather than null.
     */
    @SerializedName("viewUsers")
    private List<MyUsersRealm> viewUsers = new ArrayList<>();

    @SerializedName("leavePolicies")
    private List<LeavePolicyRealm> leavePolicies = new ArrayList<>();

    /**
     * Has no initializer, so unlike the two lists above it stays null when leaveApplied is absent.
     */
    @SerializedName("leaveApplied")
    private List<LeaveRequestsRealm> leaveApplied;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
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

    public List<LeavePolicyRealm> getLeavePolicies() {
        return leavePolicies;
    }

    public void setLeavePolicies(List<LeavePolicyRealm> leavePolicies) {
        this.leavePolicies = leavePolicies;
    }

    public List<LeaveRequestsRealm> getLeaveApplied() {
        return leaveApplied;
    }

    public void setLeaveApplied(List<LeaveRequestsRealm> leaveApplied) {
        this.leaveApplied = leaveApplied;
    }
}
