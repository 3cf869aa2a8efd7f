/*
 * Maps one leave request from JSON onto a Realm row: Gson fills each field named by its
 * @SerializedName key, and the public getters return them through the realmGet$ accessors. Most
 * values are display text; the date range and the days taken are strings, not dates or numbers, so
 * any arithmetic on them needs parsing first. customId and lastUpdateDateTime have no public
 * getter, so they are read only through their realmGet$ methods.
 */
package com.selvitia.toolyt.realmDB.tables;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_selvitia_toolyt_realmDB_tables_LeaveRequestsRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * Realm table for leave requests, keyed by id. Parsed by Gson from the leave lists;
 * approveRejectsStatus 0 means still pending. lastUpdateDateTime is local only.
 */
public class LeaveRequestsRealm extends RealmObject
        implements com_selvitia_toolyt_realmDB_tables_LeaveRequestsRealmRealmProxyInterface {

    /**
     * Only 0 has a stated meaning; any other code is left to whoever reads
     * getApproveRejectsStatus.
     */
    @SerializedName("approve_rejects_status")
    private int approveRejectsStatus;
    @SerializedName("custom_id")
    private String customId;
    /**
     * A string here, while LeavePolicyRealm keeps its day counts as doubles, so comparing the two
     * needs a parse, for example "1.5" to 1.5.
     */
    @SerializedName("days_leave_taken")
    private String daysLeaveTaken;
    /**
     * Primary key taken from the JSON "id"; storing a second parse of the same request needs an
     * update-or-insert write, or the key clashes.
     */
    @PrimaryKey
    @SerializedName("id")
    private int id;
    private Date lastUpdateDateTime;
    /**
     * One string for the whole range; the start and end are not stored apart.
     */
    @SerializedName("leave_date_range")
    private String leaveDateRange;
    @SerializedName("leave_reason")
    private String leaveReason;
    @SerializedName("master_leave_policy")
    private String masterLeavePolicy;
    @SerializedName("user_designation")
    private String userDesignation;
    @SerializedName("user_name")
    private String userName;

    /**
     * Realm creates objects through this constructor; a proxy instance gets its object context
     * injected here.
     */
    public LeaveRequestsRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Public getters exist for every field except customId and lastUpdateDateTime, and each goes
     * through the realmGet$ accessor so a managed proxy can answer.
     */
    public int getId() {
        return realmGet$id();
    }

    public String getUserName() {
        return realmGet$userName();
    }

    public String getUserDesignation() {
        return realmGet$userDesignation();
    }

    public String getMasterLeavePolicy() {
        return realmGet$masterLeavePolicy();
    }

    public String getLeaveDateRange() {
        return realmGet$leaveDateRange();
    }

    public String getDaysLeaveTaken() {
        return realmGet$daysLeaveTaken();
    }

    public int getApproveRejectsStatus() {
        return realmGet$approveRejectsStatus();
    }

    public String getLeaveReason() {
        return realmGet$leaveReason();
    }

    @Override
    public int realmGet$approveRejectsStatus() {
        return approveRejectsStatus;
    }

    @Override
    public void realmSet$approveRejectsStatus(int value) {
        approveRejectsStatus = value;
    }

    @Override
    public String realmGet$customId() {
        return customId;
    }

    @Override
    public void realmSet$customId(String value) {
        customId = value;
    }

    @Override
    public String realmGet$daysLeaveTaken() {
        return daysLeaveTaken;
    }

    @Override
    public void realmSet$daysLeaveTaken(String value) {
        daysLeaveTaken = value;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int value) {
        id = value;
    }

    @Override
    public Date realmGet$lastUpdateDateTime() {
        return lastUpdateDateTime;
    }

    @Override
    public void realmSet$lastUpdateDateTime(Date value) {
        lastUpdateDateTime = value;
    }

    @Override
    public String realmGet$leaveDateRange() {
        return leaveDateRange;
    }

    @Override
    public void realmSet$leaveDateRange(String value) {
        leaveDateRange = value;
    }

    @Override
    public String realmGet$leaveReason() {
        return leaveReason;
    }

    @Override
    public void realmSet$leaveReason(String value) {
        leaveReason = value;
    }

    @Override
    public String realmGet$masterLeavePolicy() {
        return masterLeavePolicy;
    }

    @Override
    public void realmSet$masterLeavePolicy(String value) {
        masterLeavePolicy = value;
    }

    @Override
    public String realmGet$userDesignation() {
        return userDesignation;
    }

    @Override
    public void realmSet$userDesignation(String value) {
        userDesignation = value;
    }

    @Override
    public String realmGet$userName() {
        return userName;
    }

    @Override
    public void realmSet$userName(String value) {
        userName = value;
    }
}
