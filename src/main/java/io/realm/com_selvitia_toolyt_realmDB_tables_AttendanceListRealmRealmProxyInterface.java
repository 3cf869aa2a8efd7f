/*
 * Declares Realm getter and setter pairs for one attendance entry, covering sign-in and sign-out
 * times, location and image, and the approval details. Dates and times are held as Strings, while
 * ids and status flags are ints.
 */
package io.realm;

public interface com_selvitia_toolyt_realmDB_tables_AttendanceListRealmRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$customId();
    public void realmSet$customId(String value);
    public String realmGet$date();
    public void realmSet$date(String value);
    public String realmGet$signInTime();
    public void realmSet$signInTime(String value);
    public String realmGet$signOutTime();
    public void realmSet$signOutTime(String value);
    public String realmGet$totalHours();
    public void realmSet$totalHours(String value);
    /**
     * attendanceApprovalStatus is an int code, while the approver, comments and approval date
     * further down are separate Strings.
     */
    public int realmGet$attendanceApprovalStatus();
    public void realmSet$attendanceApprovalStatus(int value);
    public String realmGet$imageUrl();
    public void realmSet$imageUrl(String value);
    public String realmGet$locationName();
    public void realmSet$locationName(String value);
    /**
     * loggedIn is an int rather than a boolean, so its type does not limit it to two values.
     */
    public int realmGet$loggedIn();
    public void realmSet$loggedIn(int value);
    public int realmGet$userId();
    public void realmSet$userId(int value);
    public String realmGet$referenceId();
    public void realmSet$referenceId(String value);
    public int realmGet$baseFlag();
    public void realmSet$baseFlag(int value);
    public String realmGet$attendanceApprovedComments();
    public void realmSet$attendanceApprovedComments(String value);
    public String realmGet$attendanceApprovedUser();
    public void realmSet$attendanceApprovedUser(String value);
    public String realmGet$attendanceApprovedDate();
    public void realmSet$attendanceApprovedDate(String value);
    public String realmGet$userName();
    public void realmSet$userName(String value);
    public int realmGet$approveSelfData();
    public void realmSet$approveSelfData(int value);
}
