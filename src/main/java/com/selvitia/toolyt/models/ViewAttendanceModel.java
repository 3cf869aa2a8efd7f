package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selvitia.toolyt.realmDB.tables.MyUsersRealm;

import java.util.List;

/**
 * Reply of the attendance list: the rows, the users the viewer may filter by and the total count
 * for paging.
 */
public class ViewAttendanceModel {

    @SerializedName("attendance")
    @Expose
    private List<AttendanceModel> attendance;

    @SerializedName("viewUsers")
    @Expose
    private List<MyUsersRealm> viewUsers;

    @SerializedName("totalCount")
    @Expose
    private int totalCount;

    public List<AttendanceModel> getAttendance() {
        return attendance;
    }

    public List<MyUsersRealm> getViewUsers() {
        return viewUsers;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
