/*
 * Stores one leave request as it is entered: the policy, the from and to dates with a full or half
 * day choice and which half for each end, the reason with an attachment and its name, two
 * approvers, the place where it was made, a creation Date and a custom id. Every field except id
 * and createdOn is text, so dates and coordinates need parsing by whoever reads them. The class
 * has no public getters or setters; each field is set and read through its realmGet$/realmSet$
 * pair.
 */
package com.selvitia.toolyt.realmDB.tables;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * Realm table for a leave request being added, keyed by id.
 */
public class LeaveAddRealm extends RealmObject
        implements com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface {

    /**
     * Primary key; an int that defaults to 0, so two new rows both left at 0 would clash when the
     * second is inserted.
     */
    @PrimaryKey
    private int id;
    private String policyType;
    private String fromDate;
    private String toDate;
    /**
     * Each end of the range has its own pair: whether that day is full or half, and if half, which
     * half. These are free text with no check here, so the allowed values are fixed only by the
     * code that writes them.
     */
    private String fromFullHalfDay;
    private String fromFirstSecondHalf;
    private String toFullHalfDay;
    private String toFirstSecondHalf;
    private String leaveReason;
    /**
     * Two approver fields kept as plain strings; nothing in this class requires the second one to
     * be set.
     */
    private String firstApprover;
    private String secondApprover;
    /**
     * The attachment and its display name are stored apart, so the name shown can differ from what
     * the attachment string holds.
     */
    private String reasonAttachment;
    private String reasonAttachmentName;
    /**
     * Coordinates are strings, not numbers, so convert them before any distance calculation and
     * expect null when none was set.
     */
    private String latitude;
    private String longitude;
    private String locationName;
    /**
     * createdOn is the only Date here; fromDate and toDate are strings and do not compare as
     * times.
     */
    private Date createdOn;
    private String customId;

    /**
     * Realm needs this no-argument constructor; a proxy instance gets its object context injected,
     * a plain new one does not.
     */
    public LeaveAddRealm() {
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
    public String realmGet$policyType() {
        return policyType;
    }

    @Override
    public void realmSet$policyType(String value) {
        policyType = value;
    }

    @Override
    public String realmGet$fromDate() {
        return fromDate;
    }

    @Override
    public void realmSet$fromDate(String value) {
        fromDate = value;
    }

    @Override
    public String realmGet$toDate() {
        return toDate;
    }

    @Override
    public void realmSet$toDate(String value) {
        toDate = value;
    }

    @Override
    public String realmGet$fromFullHalfDay() {
        return fromFullHalfDay;
    }

    @Override
    public void realmSet$fromFullHalfDay(String value) {
        fromFullHalfDay = value;
    }

    @Override
    public String realmGet$fromFirstSecondHalf() {
        return fromFirstSecondHalf;
    }

    @Override
    public void realmSet$fromFirstSecondHalf(String value) {
        fromFirstSecondHalf = value;
    }

    @Override
    public String realmGet$toFullHalfDay() {
        return toFullHalfDay;
    }

    @Override
    public void realmSet$toFullHalfDay(String value) {
        toFullHalfDay = value;
    }

    @Override
    public String realmGet$toFirstSecondHalf() {
        return toFirstSecondHalf;
    }

    @Override
    public void realmSet$toFirstSecondHalf(String value) {
        toFirstSecondHalf = value;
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
    public String realmGet$firstApprover() {
        return firstApprover;
    }

    @Override
    public void realmSet$firstApprover(String value) {
        firstApprover = value;
    }

    @Override
    public String realmGet$secondApprover() {
        return secondApprover;
    }

    @Override
    public void realmSet$secondApprover(String value) {
        secondApprover = value;
    }

    @Override
    public String realmGet$reasonAttachment() {
        return reasonAttachment;
    }

    @Override
    public void realmSet$reasonAttachment(String value) {
        reasonAttachment = value;
    }

    @Override
    public String realmGet$reasonAttachmentName() {
        return reasonAttachmentName;
    }

    @Override
    public void realmSet$reasonAttachmentName(String value) {
        reasonAttachmentName = value;
    }

    @Override
    public String realmGet$latitude() {
        return latitude;
    }

    @Override
    public void realmSet$latitude(String value) {
        latitude = value;
    }

    @Override
    public String realmGet$longitude() {
        return longitude;
    }

    @Override
    public void realmSet$longitude(String value) {
        longitude = value;
    }

    @Override
    public String realmGet$locationName() {
        return locationName;
    }

    @Override
    public void realmSet$locationName(String value) {
        locationName = value;
    }

    @Override
    public Date realmGet$createdOn() {
        return createdOn;
    }

    @Override
    public void realmSet$createdOn(Date value) {
        createdOn = value;
    }

    @Override
    public String realmGet$customId() {
        return customId;
    }

    @Override
    public void realmSet$customId(String value) {
        customId = value;
    }
}
