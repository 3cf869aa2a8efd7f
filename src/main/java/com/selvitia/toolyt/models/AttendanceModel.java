/*
 * Holds one attendance record as Gson fills it from the server's JSON keys. The dates, times and
 * total hours stay strings exactly as sent, with no parsing here. Only the approval comments,
 * approval user and approval status have setters, so a screen can change them on the same object
 * after parsing; every other field is read-only.
 */
package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one attendance row: who signed in, where, when, and the team lead's approval.
 * loggedIn is 1 while signed in, 2 for the orange state and 0 once signed out; baseFlag 0 means
 * image holds Base64 bytes, otherwise imageUrl is the picture's address.
 */
public class AttendanceModel {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("first_name")
    private String firstName;

    @Expose
    @SerializedName("location_name")
    private String locationName;

    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("signin_time")
    private String signinTime;

    @Expose
    @SerializedName("signout_time")
    private String signoutTime;

    @Expose
    @SerializedName("total_hours")
    private String totalHours;

    /**
     * An int key missing from the JSON stays 0, so a row without logged_in reads as signed out.
     */
    @Expose
    @SerializedName("logged_in")
    private int loggedIn;

    @Expose
    @SerializedName("attendance_approved_comments")
    private String attendanceApprovedComments;

    @Expose
    @SerializedName("attendance_approved_user")
    private String attendanceApprovedUser;

    @Expose
    @SerializedName("attendance_approved_date")
    private String attendanceApprovedDate;

    @Expose
    @SerializedName("approve_self_data")
    private int approveSelfData;

    @Expose
    @SerializedName("attendance_approval_status")
    private int attendanceApprovalStatus;

    /**
     * A missing base_flag also stays 0, so image is then taken as Base64 data and imageUrl is
     * ignored.
     */
    @Expose
    @SerializedName("base_flag")
    private int baseFlag;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("image_url")
    private String imageUrl;

    public int getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getDate() {
        return date;
    }

    public String getSigninTime() {
        return signinTime;
    }

    public String getSignoutTime() {
        return signoutTime;
    }

    public String getTotalHours() {
        return totalHours;
    }

    public int getLoggedIn() {
        return loggedIn;
    }

    public String getAttendanceApprovedComments() {
        return attendanceApprovedComments;
    }

    public void setAttendanceApprovedComments(String attendanceApprovedComments) {
        this.attendanceApprovedComments = attendanceApprovedComments;
    }

    public String getAttendanceApprovedUser() {
        return attendanceApprovedUser;
    }

    public void setAttendanceApprovedUser(String attendanceApprovedUser) {
        this.attendanceApprovedUser = attendanceApprovedUser;
    }

    public String getAttendanceApprovedDate() {
        return attendanceApprovedDate;
    }

    public int getApproveSelfData() {
        return approveSelfData;
    }

    public int getAttendanceApprovalStatus() {
        return attendanceApprovalStatus;
    }

    /**
     * Changes only this object in memory; nothing here sends the new status to the server.
     */
    public void setAttendanceApprovalStatus(int attendanceApprovalStatus) {
        this.attendanceApprovalStatus = attendanceApprovalStatus;
    }

    public int getBaseFlag() {
        return baseFlag;
    }

    public String getImage() {
        return image;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
