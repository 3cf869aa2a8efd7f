/*
 * Maps one leave policy from JSON onto a Realm row: Gson fills the fields by their @SerializedName
 * keys, and the public getters read them back through the realmGet$ accessors. The allowance,
 * pending and taken counts are three separate stored numbers; nothing here works one out from the
 * others, so they stay as parsed. There are no public setters, so values change only through the
 * realmSet$ methods or a new parse.
 */
package com.selvitia.toolyt.realmDB.tables;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_selvitia_toolyt_realmDB_tables_LeavePolicyRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm table for the user's leave policies, keyed by id. Parsed by Gson from the
 * "leavePolicies" lists; the day counts are doubles because half days count as 0.5.
 */
public class LeavePolicyRealm extends RealmObject
        implements com_selvitia_toolyt_realmDB_tables_LeavePolicyRealmRealmProxyInterface {

    @PrimaryKey
    @SerializedName("id")
    private int id;
    /**
     * Sums of halves such as 0.5 + 1.5 = 2.0 are exact in a double, so equality checks on these
     * counts hold as long as only whole and half days are stored.
     */
    @SerializedName("leave_allowance")
    private double leaveAllowance;
    @SerializedName("leaves_pending")
    private double leavesPending;
    @SerializedName("leaves_taken")
    private double leavesTaken;
    /**
     * LeaveRequestsRealm uses the same JSON key for its own text field, but nothing in this class
     * ties a request to a policy.
     */
    @SerializedName("master_leave_policy")
    private String masterLeavePolicy;

    /**
     * Used by Realm when it creates the object; only a proxy instance has its object context
     * injected.
     */
    public LeavePolicyRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Each getter calls its realmGet$ accessor rather than the field, so a managed proxy that
     * overrides the accessor returns the stored value.
     */
    public int getId() {
        return realmGet$id();
    }

    public String getMasterLeavePolicy() {
        return realmGet$masterLeavePolicy();
    }

    public double getLeaveAllowance() {
        return realmGet$leaveAllowance();
    }

    public double getLeavesPending() {
        return realmGet$leavesPending();
    }

    public double getLeavesTaken() {
        return realmGet$leavesTaken();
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
    public double realmGet$leaveAllowance() {
        return leaveAllowance;
    }

    @Override
    public void realmSet$leaveAllowance(double value) {
        leaveAllowance = value;
    }

    @Override
    public double realmGet$leavesPending() {
        return leavesPending;
    }

    @Override
    public void realmSet$leavesPending(double value) {
        leavesPending = value;
    }

    @Override
    public double realmGet$leavesTaken() {
        return leavesTaken;
    }

    @Override
    public void realmSet$leavesTaken(double value) {
        leavesTaken = value;
    }

    @Override
    public String realmGet$masterLeavePolicy() {
        return masterLeavePolicy;
    }

    @Override
    public void realmSet$masterLeavePolicy(String value) {
        masterLeavePolicy = value;
    }
}
