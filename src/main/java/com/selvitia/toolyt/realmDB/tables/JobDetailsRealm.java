/*
 * Keeps one job's details as a single string, one row per id, with the created and last-updated
 * times as Dates and an isModified flag. There are no public getters or setters: every column is
 * read and written only through the realmGet$/realmSet$ interface pairs. For an unmanaged object
 * those pairs use the fields; for a managed row Realm's proxy overrides them.
 */
package com.selvitia.toolyt.realmDB.tables;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_selvitia_toolyt_realmDB_tables_JobDetailsRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * Realm table caching the details of one job as a JSON string, keyed by id.
 */
public class JobDetailsRealm extends RealmObject
        implements com_selvitia_toolyt_realmDB_tables_JobDetailsRealmRealmProxyInterface {

    /**
     * Primary key, so there is at most one details row per job id.
     */
    @PrimaryKey
    private int id;
    private String customId;
    private String referenceId;
    private Date createdDate;
    private String jobDetails;
    private Date lastUpdatedDateTime;
    /**
     * Boolean stored with the row; a new object starts as false.
     */
    private boolean isModified;

    /**
     * Only Realm's proxy subclass passes this check; an instance built with new stays unmanaged.
     */
    public JobDetailsRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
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
    public String realmGet$customId() {
        return customId;
    }

    @Override
    public void realmSet$customId(String value) {
        customId = value;
    }

    @Override
    public String realmGet$referenceId() {
        return referenceId;
    }

    @Override
    public void realmSet$referenceId(String value) {
        referenceId = value;
    }

    @Override
    public Date realmGet$createdDate() {
        return createdDate;
    }

    @Override
    public void realmSet$createdDate(Date value) {
        createdDate = value;
    }

    @Override
    public String realmGet$jobDetails() {
        return jobDetails;
    }

    @Override
    public void realmSet$jobDetails(String value) {
        jobDetails = value;
    }

    @Override
    public Date realmGet$lastUpdatedDateTime() {
        return lastUpdatedDateTime;
    }

    @Override
    public void realmSet$lastUpdatedDateTime(Date value) {
        lastUpdatedDateTime = value;
    }

    @Override
    public boolean realmGet$isModified() {
        return isModified;
    }

    @Override
    public void realmSet$isModified(boolean value) {
        isModified = value;
    }
}
