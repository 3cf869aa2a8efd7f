/*
 * Holds one row per job for the job list, with the customer, priority, location, assignee and type
 * and status ids as flat columns. All access goes through the realmGet$/realmSet$ interface pairs.
 * On an unmanaged instance they read and write the fields, and on a managed one Realm's proxy
 * subclass overrides them to use the stored row.
 */
package com.selvitia.toolyt.realmDB.tables;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_selvitia_toolyt_realmDB_tables_JobListRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm table for the user's job list, keyed by id.
 */
public class JobListRealm extends RealmObject
        implements com_selvitia_toolyt_realmDB_tables_JobListRealmRealmProxyInterface {

    /**
     * Primary key, so two stored jobs cannot share an id.
     */
    @PrimaryKey
    private int id;
    private String customId;
    private String customerName;
    /**
     * priority, customerDistance, jobTypeId and jobStatusId are plain ints; this class does not
     * define their units or what their codes mean.
     */
    private int priority;
    private String location;
    /**
     * An int here, whereas ContactsRealm keeps customerId as a long.
     */
    private int customerId;
    private int customerDistance;
    /**
     * The assignee is stored as display text, not as a user id.
     */
    private String assignedToPerson;
    private int jobTypeId;
    private int jobStatusId;

    /**
     * Only Realm's proxy subclass passes this check and gets its context bound; a job built with
     * new stays unmanaged.
     */
    public JobListRealm() {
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
    public String realmGet$customerName() {
        return customerName;
    }

    @Override
    public void realmSet$customerName(String value) {
        customerName = value;
    }

    @Override
    public int realmGet$priority() {
        return priority;
    }

    @Override
    public void realmSet$priority(int value) {
        priority = value;
    }

    @Override
    public String realmGet$location() {
        return location;
    }

    @Override
    public void realmSet$location(String value) {
        location = value;
    }

    @Override
    public int realmGet$customerId() {
        return customerId;
    }

    @Override
    public void realmSet$customerId(int value) {
        customerId = value;
    }

    @Override
    public int realmGet$customerDistance() {
        return customerDistance;
    }

    @Override
    public void realmSet$customerDistance(int value) {
        customerDistance = value;
    }

    @Override
    public String realmGet$assignedToPerson() {
        return assignedToPerson;
    }

    @Override
    public void realmSet$assignedToPerson(String value) {
        assignedToPerson = value;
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
    public int realmGet$jobStatusId() {
        return jobStatusId;
    }

    /**
     * On a managed row this write goes to the stored jobStatusId and needs an open write
     * transaction.
     */
    @Override
    public void realmSet$jobStatusId(int value) {
        jobStatusId = value;
    }
}
