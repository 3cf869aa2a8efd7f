/*
 * Describes one task row stored by Realm, keyed by a unique integer id. Each field has a
 * realmGet$/realmSet$ pair, as the implemented proxy interface requires. In this class each pair
 * reads and writes the plain Java field. The constructor attaches the database context when the
 * instance is a Realm proxy.
 */
package com.selvitia.toolyt.realmDB.tables;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_selvitia_toolyt_realmDB_tables_TasksListRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * Realm table for the user's tasks, keyed by id.
 */
public class TasksListRealm extends RealmObject
        implements com_selvitia_toolyt_realmDB_tables_TasksListRealmRealmProxyInterface {

    /**
     * Stored as an int, while the assignee's first and last names are kept in separate string
     * fields.
     */
    private int assignedBy;
    private String firstName;
    private String lastName;
    /**
     * Realm keeps this value unique within the table, so writing a second row with an existing id
     * clashes with or replaces the stored one, depending on the insert call used.
     */
    @PrimaryKey
    private int id;
    /**
     * Kept as text, unlike createdDate and lastUpdatedDateTime, so no date parsing or ordering
     * happens here.
     */
    private String assignedDate;
    private String completedDate;
    private String taskStatus;
    private String taskName;
    private String referenceId;
    private String customId;
    private Date createdDate;
    private Date lastUpdatedDateTime;
    /**
     * Only the accessor pair below reads or changes this flag; nothing in this class sets it.
     */
    private boolean isModified;

    /**
     * Realm needs a public no-argument constructor to build rows. The instanceof check is true
     * only for proxy instances, so a plain object created with new stays unmanaged and gets no
     * context.
     */
    public TasksListRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Each getter and setter here returns or assigns the matching field directly and does no
     * validation, so null strings and dates pass through unchanged.
     */
    @Override
    public int realmGet$assignedBy() {
        return assignedBy;
    }

    @Override
    public void realmSet$assignedBy(int value) {
        assignedBy = value;
    }

    @Override
    public String realmGet$firstName() {
        return firstName;
    }

    @Override
    public void realmSet$firstName(String value) {
        firstName = value;
    }

    @Override
    public String realmGet$lastName() {
        return lastName;
    }

    @Override
    public void realmSet$lastName(String value) {
        lastName = value;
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
    public String realmGet$assignedDate() {
        return assignedDate;
    }

    @Override
    public void realmSet$assignedDate(String value) {
        assignedDate = value;
    }

    @Override
    public String realmGet$completedDate() {
        return completedDate;
    }

    @Override
    public void realmSet$completedDate(String value) {
        completedDate = value;
    }

    @Override
    public String realmGet$taskStatus() {
        return taskStatus;
    }

    @Override
    public void realmSet$taskStatus(String value) {
        taskStatus = value;
    }

    @Override
    public String realmGet$taskName() {
        return taskName;
    }

    @Override
    public void realmSet$taskName(String value) {
        taskName = value;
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
    public String realmGet$customId() {
        return customId;
    }

    @Override
    public void realmSet$customId(String value) {
        customId = value;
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
