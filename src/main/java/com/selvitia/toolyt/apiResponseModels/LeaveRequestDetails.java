/*
 * Holds a status, the leave policies and the users who can approve a request, read from the keys
 * status, leavePolicies and approverUser.
 */
package com.selvitia.toolyt.apiResponseModels;

import com.google.gson.annotations.SerializedName;
import com.selvitia.toolyt.realmDB.tables.LeavePolicyRealm;
import com.selvitia.toolyt.realmDB.tables.MyUsersRealm;

import java.util.List;

public class LeaveRequestDetails {

    /**
     * Fields are package-private; status reads 0 when absent, and both lists stay null.
     */
    @SerializedName("status")
    int status;

    @SerializedName("leavePolicies")
    List<LeavePolicyRealm> leavePolicies;

    /**
     * Holds a list of MyUsersRealm rows, which may contain several users or none.
     */
    @SerializedName("approverUser")
    List<MyUsersRealm> approverUser;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<LeavePolicyRealm> getLeavePolicies() {
        return leavePolicies;
    }

    public void setLeavePolicies(List<LeavePolicyRealm> leavePolicies) {
        this.leavePolicies = leavePolicies;
    }

    public List<MyUsersRealm> getApproverUser() {
        return approverUser;
    }

    public void setApproverUser(List<MyUsersRealm> approverUser) {
        this.approverUser = approverUser;
    }
}
