/*
 * Holds one visit record for storage in Realm: the contact and opportunity it belongs to, a note,
 * a scheduled date and time, a stage, check-in and check-out times, form data kept as text, a
 * last-update timestamp and a custom identifier. Each public getter and setter forwards to a
 * matching realmGet$ or realmSet$ method, and the bodies here only read or write the plain Java
 * fields, which is what an unmanaged instance uses. An object Realm hands back from a query is a
 * managed proxy that overrides those same methods to reach the database, so callers must go
 * through the public accessors rather than the fields.
 */
package com.selvitia.toolyt.realmDB.tables;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_selvitia_toolyt_realmDB_tables_AddOrScheduleVisitRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class AddOrScheduleVisitRealm extends RealmObject
        implements com_selvitia_toolyt_realmDB_tables_AddOrScheduleVisitRealmRealmProxyInterface {

    /**
     * Realm primary key, so no two stored visits can share a value; an unmanaged object whose id
     * was never set carries 0, and saving several of those would collide on that key.
     */
    @PrimaryKey
    private int id;
    private int customerContactId;
    private int opportunityId;
    private String note;
    /**
     * Date and time are separate strings with no format check here, so code that compares, sorts
     * or combines visits by schedule has to parse both itself.
     */
    private String scheduleDate;
    private String scheduleTime;
    private int stageId;
    /**
     * Check-in and check-out are independent strings; nothing here requires check-out to follow
     * check-in or to be set at all, so either may stay null.
     */
    private String checkInTime;
    private String checkOutTime;
    /**
     * Form data is held as one opaque string; this class neither parses nor validates it, so the
     * code that writes it and the code that reads it must agree on its layout.
     */
    private String formFields;
    /**
     * The only field of a real Date type, stored by Realm as a timestamp and null until a caller
     * sets it.
     */
    private Date lastUpdatedDateTime;
    private String customId;

    public AddOrScheduleVisitRealm() {
        // Only a managed proxy built by Realm passes this check, and it binds the object to its
        // Realm context before any accessor runs; a plain new AddOrScheduleVisitRealm() skips it
        // and stays an in-memory object.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public int getCustomerContactId() {
        return realmGet$customerContactId();
    }

    public void setCustomerContactId(int customerContactId) {
        realmSet$customerContactId(customerContactId);
    }

    public int getOpportunityId() {
        return realmGet$opportunityId();
    }

    public void setOpportunityId(int opportunityId) {
        realmSet$opportunityId(opportunityId);
    }

    public String getNote() {
        return realmGet$note();
    }

    public void setNote(String note) {
        realmSet$note(note);
    }

    public String getScheduleDate() {
        return realmGet$scheduleDate();
    }

    public void setScheduleDate(String scheduleDate) {
        realmSet$scheduleDate(scheduleDate);
    }

    public String getScheduleTime() {
        return realmGet$scheduleTime();
    }

    public void setScheduleTime(String scheduleTime) {
        realmSet$scheduleTime(scheduleTime);
    }

    public int getStageId() {
        return realmGet$stageId();
    }

    public void setStageId(int stageId) {
        realmSet$stageId(stageId);
    }

    public String getCheckInTime() {
        return realmGet$checkInTime();
    }

    public void setCheckInTime(String checkInTime) {
        realmSet$checkInTime(checkInTime);
    }

    public String getCheckOutTime() {
        return realmGet$checkOutTime();
    }

    public void setCheckOutTime(String checkOutTime) {
        realmSet$checkOutTime(checkOutTime);
    }

    public String getFormFields() {
        return realmGet$formFields();
    }

    public void setFormFields(String formFields) {
        realmSet$formFields(formFields);
    }

    public Date getLastUpdatedDateTime() {
        return realmGet$lastUpdatedDateTime();
    }

    public void setLastUpdatedDateTime(Date lastUpdatedDateTime) {
        realmSet$lastUpdatedDateTime(lastUpdatedDateTime);
    }

    public String getCustomId() {
        return realmGet$customId();
    }

    public void setCustomId(String customId) {
        realmSet$customId(customId);
    }

    /**
     * Field-backed read used on unmanaged instances; on a managed object the proxy overrides it to
     * read the stored column, so the field here is not what gets returned.
     */
    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$customerContactId() {
        return customerContactId;
    }

    @Override
    public int realmGet$opportunityId() {
        return opportunityId;
    }

    @Override
    public String realmGet$note() {
        return note;
    }

    @Override
    public String realmGet$scheduleDate() {
        return scheduleDate;
    }

    @Override
    public String realmGet$scheduleTime() {
        return scheduleTime;
    }

    @Override
    public int realmGet$stageId() {
        return stageId;
    }

    @Override
    public String realmGet$checkInTime() {
        return checkInTime;
    }

    @Override
    public String realmGet$checkOutTime() {
        return checkOutTime;
    }

    @Override
    public String realmGet$formFields() {
        return formFields;
    }

    @Override
    public Date realmGet$lastUpdatedDateTime() {
        return lastUpdatedDateTime;
    }

    @Override
    public String realmGet$customId() {
        return customId;
    }
    /**
     * On an unmanaged object this changes memory only; the value reaches the database only once
     * the object is copied or inserted inside a Realm write transaction.
     */
    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$customerContactId(int customerContactId) {
        this.customerContactId = customerContactId;
    }

    @Override
    public void realmSet$opportunityId(int opportunityId) {
        this.opportunityId = opportunityId;
    }

    @Override
    public void realmSet$note(String note) {
        this.note = note;
    }

    @Override
    public void realmSet$scheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    @Override
    public void realmSet$scheduleTime(String scheduleTime) {
        this.scheduleTime = scheduleTime;
    }

    @Override
    public void realmSet$stageId(int stageId) {
        this.stageId = stageId;
    }

    @Override
    public void realmSet$checkInTime(String checkInTime) {
        this.checkInTime = checkInTime;
    }

    @Override
    public void realmSet$checkOutTime(String checkOutTime) {
        this.checkOutTime = checkOutTime;
    }

    @Override
    public void realmSet$formFields(String formFields) {
        this.formFields = formFields;
    }

    @Override
    public void realmSet$lastUpdatedDateTime(Date lastUpdatedDateTime) {
        this.lastUpdatedDateTime = lastUpdatedDateTime;
    }

    @Override
    public void realmSet$customId(String customId) {
        this.customId = customId;
    }
}
