/*
 * Declares the get/set pair for each stored field of a leave-application record, in the
 * realmGet$/realmSet$ form Realm uses so that model and proxy objects read and write fields
 * through one contract. Each setter takes the same type its getter returns, so a value written
 * comes back as that type. Only createdOn is a Date and id a primitive int; every other field,
 * including fromDate and toDate, is held as a String.
 */
package io.realm;

public interface com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface {
    /**
     * createdOn is a java.util.Date reference, so it may hold null, while id, a primitive int,
     * cannot.
     */
    public java.util.Date realmGet$createdOn();
    public void realmSet$createdOn(java.util.Date value);
    public String realmGet$customId();
    public void realmSet$customId(String value);
    public String realmGet$firstApprover();
    public void realmSet$firstApprover(String value);
    public String realmGet$fromDate();
    public void realmSet$fromDate(String value);
    public String realmGet$fromFirstSecondHalf();
    public void realmSet$fromFirstSecondHalf(String value);
    public String realmGet$fromFullHalfDay();
    public void realmSet$fromFullHalfDay(String value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$latitude();
    public void realmSet$latitude(String value);
    public String realmGet$leaveReason();
    public void realmSet$leaveReason(String value);
    public String realmGet$locationName();
    public void realmSet$locationName(String value);
    public String realmGet$longitude();
    public void realmSet$longitude(String value);
    public String realmGet$policyType();
    public void realmSet$policyType(String value);
    public String realmGet$reasonAttachment();
    public void realmSet$reasonAttachment(String value);
    public String realmGet$reasonAttachmentName();
    public void realmSet$reasonAttachmentName(String value);
    public String realmGet$secondApprover();
    public void realmSet$secondApprover(String value);
    public String realmGet$toDate();
    public void realmSet$toDate(String value);
    public String realmGet$toFirstSecondHalf();
    public void realmSet$toFirstSecondHalf(String value);
    public String realmGet$toFullHalfDay();
    public void realmSet$toFullHalfDay(String value);
}
