package com.selvitia.toolyt.apiResponseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selvitia.toolyt.realmDB.tables.LeaveRequestsRealm;

import java.util.List;

/**
 * Response of app/leave-requests-notification: one page of leave requests waiting for the user and
 * the total number of them.
 */
public class LeaveRequests {

    @SerializedName("totalCount")
    @Expose
    private int totalCount;

    @SerializedName("leaveRequests")
    @Expose
    private List<LeaveRequestsRealm> leaveRequests;

    public int getTotalCount() {
        return totalCount;
    }

    public List<LeaveRequestsRealm> getLeaveRequests() {
        return leaveRequests;
    }
}
