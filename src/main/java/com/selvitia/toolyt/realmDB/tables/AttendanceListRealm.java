/*
 * Keeps one attendance entry per Realm row: the date, the user's id, name and image URL, the
 * location, sign-in and sign-out times, total hours, an approval status with the approver, date
 * and comment, several integer flags and two extra string identifiers. All dates and times are
 * strings and all flags are ints, and the class stores them exactly as given with no parsing,
 * validation or arithmetic, so total hours is never computed from the sign-in and sign-out times
 * here. Public getters and setters forward to realmGet$ and realmSet$ methods; the bodies here use
 * the plain fields of an unmanaged instance, while Realm's managed proxy overrides them to reach
 * the database.
 */
package com.selvitia.toolyt.realmDB.tables;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_selvitia_toolyt_realmDB_tables_AttendanceListRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class AttendanceListRealm extends RealmObject
        implements com_selvitia_toolyt_realmDB_tables_AttendanceListRealmRealmProxyInterface {

    /**
     * Realm primary key, so each stored entry needs a distinct id; an unmanaged object left unset
     * carries 0.
     */
    @PrimaryKey
    private int id;
    /**
     * Kept as text with no format check, so ordering entries by date depends on how callers wrote
     * the string.
     */
    private String date;
    private String userName;
    private String imageUrl;
    private String locationName;
    /**
     * Sign-in and sign-out are independent strings; nothing here requires sign-out to follow
     * sign-in or to be present, so an open session can leave it null.
     */
    private String signInTime;
    private String signOutTime;
    /**
     * These integer flags have no range check; any int a caller sets is stored as is.
     */
    private int loggedIn;
    private int userId;
    private int approveSelfData;
    /**
     * The approval status and the approver, date and comment fields are each set on their own, and
     * nothing ties them together, so the status can change while the other three keep older
     * values.
     */
    private int attendanceApprovalStatus;
    private String attendanceApprovedUser;
    private String attendanceApprovedDate;
    private String attendanceApprovedComments;
    private int baseFlag;
    /**
     * A string, so it cannot be summed directly, and it is written separately from sign-in and
     * sign-out, so it can disagree with them.
     */
    private String totalHours;
    /**
     * Both identifiers are strings held alongside the int primary key; neither carries a
     * uniqueness constraint here.
     */
    private String referenceId;
    private String customId;

    /**
     * Only a Realm-built proxy passes the instanceof check and is bound to its Realm context; new
     * AttendanceListRealm() gives a detached object that must be copied into Realm within a write
     * transaction to be saved.
     */
    public AttendanceListRealm() {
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

    public String getDate() {
        return realmGet$date();
    }

    public void setDate(String date) {
        realmSet$date(date);
    }

    public String getUserName() {
        return realmGet$userName();
    }

    public void setUserName(String userName) {
        realmSet$userName(userName);
    }

    public String getImageUrl() {
        return realmGet$imageUrl();
    }

    public void setImageUrl(String imageUrl) {
        realmSet$imageUrl(imageUrl);
    }

    public String getLocationName() {
        return realmGet$locationName();
    }

    public void setLocationName(String locationName) {
        realmSet$locationName(locationName);
    }

    public String getSignInTime() {
        return realmGet$signInTime();
    }

    public void setSignInTime(String signInTime) {
        realmSet$signInTime(signInTime);
    }

    public String getSignOutTime() {
        return realmGet$signOutTime();
    }

    public void setSignOutTime(String signOutTime) {
        realmSet$signOutTime(signOutTime);
    }

    public int getLoggedIn() {
        return realmGet$loggedIn();
    }

    public void setLoggedIn(int loggedIn) {
        realmSet$loggedIn(loggedIn);
    }

    public int getUserId() {
        return realmGet$userId();
    }

    public void setUserId(int userId) {
        realmSet$userId(userId);
    }

    public int getApproveSelfData() {
        return realmGet$approveSelfData();
    }

    public void setApproveSelfData(int approveSelfData) {
        realmSet$approveSelfData(approveSelfData);
    }

    public int getAttendanceApprovalStatus() {
        return realmGet$attendanceApprovalStatus();
    }

    public void setAttendanceApprovalStatus(int attendanceApprovalStatus) {
        realmSet$attendanceApprovalStatus(attendanceApprovalStatus);
    }

    public String getAttendanceApprovedUser() {
        return realmGet$attendanceApprovedUser();
    }

    public void setAttendanceApprovedUser(String attendanceApprovedUser) {
        realmSet$attendanceApprovedUser(attendanceApprovedUser);
    }

    public String getAttendanceApprovedDate() {
        return realmGet$attendanceApprovedDate();
    }

    public void setAttendanceApprovedDate(String attendanceApprovedDate) {
        realmSet$attendanceApprovedDate(attendanceApprovedDate);
    }

    public String getAttendanceApprovedComments() {
        return realmGet$attendanceApprovedComments();
    }

    public void setAttendanceApprovedComments(String attendanceApprovedComments) {
        realmSet$attendanceApprovedComments(attendanceApprovedComments);
    }

    public int getBaseFlag() {
        return realmGet$baseFlag();
    }

    public void setBaseFlag(int baseFlag) {
        realmSet$baseFlag(baseFlag);
    }

    public String getTotalHours() {
        return realmGet$totalHours();
    }

    public void setTotalHours(String totalHours) {
        realmSet$totalHours(totalHours);
    }

    public String getReferenceId() {
        return realmGet$referenceId();
    }

    public void setReferenceId(String referenceId) {
        realmSet$referenceId(referenceId);
    }

    public String getCustomId() {
        return realmGet$customId();
    }

    public void setCustomId(String customId) {
        realmSet$customId(customId);
    }

    /**
     * Returns the field, which is meaningful only for an unmanaged object; a managed proxy
     * overrides this method to read the stored column instead.
     */
    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$date() {
        return date;
    }

    @Override
    public String realmGet$userName() {
        return userName;
    }

    @Override
    public String realmGet$imageUrl() {
        return imageUrl;
    }

    @Override
    public String realmGet$locationName() {
        return locationName;
    }

    @Override
    public String realmGet$signInTime() {
        return signInTime;
    }

    @Override
    public String realmGet$signOutTime() {
        return signOutTime;
    }

    @Override
    public int realmGet$loggedIn() {
        return loggedIn;
    }

    @Override
    public int realmGet$userId() {
        return userId;
    }

    @Override
    public int realmGet$approveSelfData() {
        return approveSelfData;
    }

    @Override
    public int realmGet$attendanceApprovalStatus() {
        return attendanceApprovalStatus;
    }

    @Override
    public String realmGet$attendanceApprovedUser() {
        return attendanceApprovedUser;
    }

    @Override
    public String realmGet$attendanceApprovedDate() {
        return attendanceApprovedDate;
    }

    @Override
    public String realmGet$attendanceApprovedComments() {
        return attendanceApprovedComments;
    }

    @Override
    public int realmGet$baseFlag() {
        return baseFlag;
    }

    @Override
    public String realmGet$totalHours() {
        return totalHours;
    }

    @Override
    public String realmGet$referenceId() {
        return referenceId;
    }

    @Override
    public String realmGet$customId() {
        return customId;
    }

    /**
     * Changes memory only on an unmanaged object; changing the primary key of a row already stored
     * in Realm has to be done through Realm, not by editing this field.
     */
    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$date(String date) {
        this.date = date;
    }

    @Override
    public void realmSet$userName(String userName) {
        this.userName = userName;
    }

    @Override
    public void realmSet$imageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public void realmSet$locationName(String locationName) {
        this.locationName = locationName;
    }

    @Override
    public void realmSet$signInTime(String signInTime) {
        this.signInTime = signInTime;
    }

    @Override
    public void realmSet$signOutTime(String signOutTime) {
        this.signOutTime = signOutTime;
    }

    @Override
    public void realmSet$loggedIn(int loggedIn) {
        this.loggedIn = loggedIn;
    }

    @Override
    public void realmSet$userId(int userId) {
        this.userId = userId;
    }

    @Override
    public void realmSet$approveSelfData(int approveSelfData) {
        this.approveSelfData = approveSelfData;
    }

    @Override
    public void realmSet$attendanceApprovalStatus(int attendanceApprovalStatus) {
        this.attendanceApprovalStatus = attendanceApprovalStatus;
    }

    @Override
    public void realmSet$attendanceApprovedUser(String attendanceApprovedUser) {
        this.attendanceApprovedUser = attendanceApprovedUser;
    }

    @Override
    public void realmSet$attendanceApprovedDate(String attendanceApprovedDate) {
        this.attendanceApprovedDate = attendanceApprovedDate;
    }

    @Override
    public void realmSet$attendanceApprovedComments(String attendanceApprovedComments) {
        this.attendanceApprovedComments = attendanceApprovedComments;
    }

    @Override
    public void realmSet$baseFlag(int baseFlag) {
        this.baseFlag = baseFlag;
    }

    @Override
    public void realmSet$totalHours(String totalHours) {
        this.totalHours = totalHours;
    }

    @Override
    public void realmSet$referenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    @Override
    public void realmSet$customId(String customId) {
        this.customId = customId;
    }
}
