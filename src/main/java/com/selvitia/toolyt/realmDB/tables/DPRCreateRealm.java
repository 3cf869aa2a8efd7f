/*
 * Stores one locally created record in Realm under an int primary key. Each record keeps remarks,
 * a distance held as text, a last-update time, a reference id and a custom id. The isSynced flag
 * starts false on every new object and changes only through setSynced.
 */
package com.selvitia.toolyt.realmDB.tables;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class DPRCreateRealm extends RealmObject {
    /**
     * Realm does not assign this key. Callers must set a unique id before inserting; otherwise
     * every new object keeps 0 and clashes with the first one stored.
     */
    @PrimaryKey
    private int id;
    private String remarks;
    /**
     * Held as a String, so this class does no numeric checks or conversion on it.
     */
    private String distanceTravelled;
    private Date lastUpdatedDateTime;
    private String referenceId;
    private boolean isSynced;
    private String customId;

    public DPRCreateRealm() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getDistanceTravelled() {
        return distanceTravelled;
    }

    public void setDistanceTravelled(String distanceTravelled) {
        this.distanceTravelled = distanceTravelled;
    }

    public Date getLastUpdatedDateTime() {
        return lastUpdatedDateTime;
    }

    public void setLastUpdatedDateTime(Date lastUpdatedDateTime) {
        this.lastUpdatedDateTime = lastUpdatedDateTime;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public boolean isSynced() {
        return isSynced;
    }

    public void setSynced(boolean synced) {
        isSynced = synced;
    }

    public String getCustomId() {
        return customId;
    }

    public void setCustomId(String customId) {
        this.customId = customId;
    }
}
