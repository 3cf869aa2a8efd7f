/*
 * Declares Realm getter and setter pairs for a visit record that is either added or scheduled,
 * with each field's getter matched by a setter of the same type.
 */
package io.realm;

import java.util.Date;

public interface com_selvitia_toolyt_realmDB_tables_AddOrScheduleVisitRealmRealmProxyInterface {
    public String realmGet$checkInTime();
    public void realmSet$checkInTime(String value);
    public String realmGet$checkOutTime();
    public void realmSet$checkOutTime(String value);
    public String realmGet$note();
    public void realmSet$note(String value);
    public int realmGet$opportunityId();
    public void realmSet$opportunityId(int value);
    public int realmGet$customerContactId();
    public void realmSet$customerContactId(int value);
    /**
     * lastUpdatedDateTime is the only java.util.Date field, while the check-in, check-out and
     * schedule times are kept as Strings.
     */
    public Date realmGet$lastUpdatedDateTime();
    public void realmSet$lastUpdatedDateTime(Date value);
    public String realmGet$customId();
    public void realmSet$customId(String value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$stageId();
    public void realmSet$stageId(int value);
    /**
     * formFields is a single String, so the visit's form values are held as one text value rather
     * than as separate fields.
     */
    public String realmGet$formFields();
    public void realmSet$formFields(String value);
    public String realmGet$scheduleDate();
    public void realmSet$scheduleDate(String value);
    public String realmGet$scheduleTime();
    public void realmSet$scheduleTime(String value);
}
