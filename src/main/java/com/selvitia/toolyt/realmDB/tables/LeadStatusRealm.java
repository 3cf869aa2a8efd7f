package com.selvitia.toolyt.realmDB.tables;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * Realm table for lead statuses, keyed by id. Parsed by Gson from the "leadStatus" lists and
 * kept in the leadStatus lists of CustomersListRealm and VisitListRealm.
 */
public class LeadStatusRealm extends RealmObject implements Serializable {

    @PrimaryKey
    @SerializedName("id")
    private int id;
    @SerializedName("lead_status")
    private String leadStatus;
    @SerializedName("status_type")
    private int statusType;

    public int getId() {
        return id;
    }

    public String getLeadStatus() {
        return leadStatus;
    }

    public int getStatusType() {
        return statusType;
    }
}
