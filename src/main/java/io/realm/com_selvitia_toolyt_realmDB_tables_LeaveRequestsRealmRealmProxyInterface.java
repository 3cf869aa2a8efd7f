/*
 * Realm-style get/set pairs for each field of a leave-request record, with each setter taking the
 * type its getter returns. approveRejectsStatus and id are primitive ints and cannot hold null,
 * while lastUpdateDateTime is a Date reference.
 */
package io.realm;

public interface com_selvitia_toolyt_realmDB_tables_LeaveRequestsRealmRealmProxyInterface {
    public int realmGet$approveRejectsStatus();
    public void realmSet$approveRejectsStatus(int value);
    public String realmGet$customId();
    public void realmSet$customId(String value);
    /**
     * daysLeaveTaken is held as a String, not a number, so callers must parse it before any
     * arithmetic.
     */
    public String realmGet$daysLeaveTaken();
    public void realmSet$daysLeaveTaken(String value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public java.util.Date realmGet$lastUpdateDateTime();
    public void realmSet$lastUpdateDateTime(java.util.Date value);
    public String realmGet$leaveDateRange();
    public void realmSet$leaveDateRange(String value);
    public String realmGet$leaveReason();
    public void realmSet$leaveReason(String value);
    public String realmGet$masterLeavePolicy();
    public void realmSet$masterLeavePolicy(String value);
    public String realmGet$userDesignation();
    public void realmSet$userDesignation(String value);
    public String realmGet$userName();
    public void realmSet$userName(String value);
}
