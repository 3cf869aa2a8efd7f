/*
 * Defines a Realm row for one job status: an int primary key id, the jobTypeId it belongs to and
 * the status text. The only public getter, getJobStatus, reads through realmGet$jobStatus, so a
 * managed proxy can return the stored value instead of the plain field.
 */
package com.selvitia.toolyt.realmDB.tables;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_selvitia_toolyt_realmDB_tables_JobStatusRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm table for job statuses, keyed by id and grouped by jobTypeId.
 */
public class JobStatusRealm extends RealmObject
        implements com_selvitia_toolyt_realmDB_tables_JobStatusRealmRealmProxyInterface {

    /**
     * Primary key, so a second row with the same id can only be written as an update, never as a
     * fresh insert.
     */
    @PrimaryKey
    private int id;
    private int jobTypeId;
    private String jobStatus;

    /**
     * Realm needs this no-argument constructor; a proxy instance gets its object context injected
     * first, while a plain new instance skips that step and stays unmanaged.
     */
    public JobStatusRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getJobStatus() {
        return realmGet$jobStatus();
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
    public int realmGet$jobTypeId() {
        return jobTypeId;
    }

    @Override
    public void realmSet$jobTypeId(int value) {
        jobTypeId = value;
    }

    @Override
    public String realmGet$jobStatus() {
        return jobStatus;
    }

    @Override
    public void realmSet$jobStatus(String value) {
        jobStatus = value;
    }
}
