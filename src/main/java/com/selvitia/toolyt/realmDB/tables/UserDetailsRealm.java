/*
 * Holds one signed-in user's profile, session data and per-feature integer switches as a Realm
 * object, keyed by the string localId. Each public getter and setter delegates to a matching
 * realmGet$ or realmSet$ method, so the same accessor works on an object Realm manages and on a
 * plain unmanaged copy. Realm's proxy subclass overrides the realmGet$/realmSet$ pair to reach the
 * database, while an unmanaged instance reads and writes the fields here. Both constructors attach
 * the Realm context first, before any field is touched. The long constructor then fills only part
 * of the record, and callers set the rest one field at a time.
 */
package com.selvitia.toolyt.realmDB.tables;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.com_selvitia_toolyt_realmDB_tables_UserDetailsRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Implementing the Realm proxy interface is what lets the accessor pairs below be overridden for
 * managed objects. Any new persisted field therefore needs a field, a realmGet$/realmSet$ pair and
 * public accessors that call through that pair.
 */
public class UserDetailsRealm extends RealmObject
        implements com_selvitia_toolyt_realmDB_tables_UserDetailsRealmRealmProxyInterface {
    @PrimaryKey
    @Required
    private String localId;
    /**
     * userName and loginUserName are separate columns, and the long constructor fills each from
     * its own argument, so neither is derived from the other.
     */
    private String userName;
    private String loginUserName;
    /**
     * Kept exactly as the string given to the constructor or setPassword, with no transformation
     * in this class.
     */
    private String password;
    /**
     * Unset int fields read as 0, so 0 cannot be told apart from a value that was never set.
     */
    private int userId;
    private int companyId;
    private String userReferenceId;
    private String userFullName;
    /**
     * Not covered by the long constructor, so it stays null until setAccessToken is called.
     */
    private String accessToken;
    private int signInId;
    private int selfieEnableStatus;
    private int onboardingEnable;
    private int userAccessType;
    private int storeOrLocation;
    private int storeLocationDistance;
    private int logoutFormStatus;
    /**
     * Stored as a String with no parsing here, so its format is whatever the caller writes.
     */
    private String signInTime;
    private int type;
    private int status;
    /**
     * The only boolean column. An unset row reads false, and it is read through isRemember rather
     * than a get method.
     */
    private boolean remember;
    private int orderStatus;
    private int jobStatus;
    private int trackingStatus;
    private int opportunityStatus;
    private int formStatus;
    private int leaveMngmtStatus;
    private int liveTrackAccuracyOption;
    /**
     * customId and color are the last two values the long constructor sets. Every field declared
     * after color, plus userReferenceId, userFullName and accessToken above it, starts as null, 0
     * or false.
     */
    private String customId;
    private String color;
    private String phone;
    private String email;
    private String profilePic;
    private int beatStatus;
    /**
     * Despite the is- prefix this is an int, so callers compare numbers rather than test a
     * boolean.
     */
    private int isForceLogoutEnabled;
    /**
     * A String column, unlike the int userId, and separate from it.
     */
    private String dummyUserId;
    private int isStoreSelectionEnable;
    private int leaderStatus;
    private int toolytDotStatus;
    private int notificationStatus;
    private int attendanceStatus;

    /**
     * connectStatus and emiCalculatorStatus are only reachable through their own setters, as the
     * constructor does not take them.
     */
    private int connectStatus;
    private int emiCalculatorStatus;

    /**
     * Returns the same primary-key column as getId, so either accessor pair can read or replace
     * localId.
     */
    public String getLocalId() {
        return realmGet$localId();
    }

    public void setLocalId(String localId) {
        realmSet$localId(localId);
    }

    /**
     * Read and written only through getMapKey and setMapKey, whose names do not match this field's
     * name.
     */
    private String api_key;



    /**
     * Realm needs a public no-argument constructor to build objects. When the instance being built
     * is Realm's proxy subclass, the object context is injected before any accessor runs.
     */
    public UserDetailsRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The first argument becomes localId, and the rest are stored in the order of the realmSet$
     * calls below. Fields not in this list keep their defaults (null, 0 or false).
     */
    public UserDetailsRealm(String id, String userName, String loginUserName, String password, int userId, int companyId, int signInId, int onboardingEnable, int selfieEnableStatus, int userAccessType,
                            int storeOrLocation, int storeLocationDistance, int logoutFormStatus, String signInTime, int type, int status, boolean remember, int orderStatus, int jobStatus, int trackingStatus, int opportunityStatus, int formStatus, int leaveMngmtStatus,
                            int liveTrackAccuracyOption, String customId, String color) {
        // The context is injected before the realmSet$ calls, so on a proxy those calls already
        // have a context to write through.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The argument named id is written to the localId primary key.
        realmSet$localId(id);
        realmSet$userName(userName);
        realmSet$loginUserName(loginUserName);
        realmSet$password(password);
        realmSet$userId(userId);
        realmSet$companyId(companyId);
        realmSet$signInId(signInId);
        realmSet$onboardingEnable(onboardingEnable);
        realmSet$selfieEnableStatus(selfieEnableStatus);
        realmSet$userAccessType(userAccessType);
        realmSet$storeOrLocation(storeOrLocation);
        realmSet$storeLocationDistance(storeLocationDistance);
        realmSet$logoutFormStatus(logoutFormStatus);
        realmSet$signInTime(signInTime);
        realmSet$type(type);
        realmSet$status(status);
        // The boolean remember argument is the only non-int, non-String value this constructor
        // takes.
        realmSet$remember(remember);
        realmSet$orderStatus(orderStatus);
        realmSet$jobStatus(jobStatus);
        realmSet$trackingStatus(trackingStatus);
        realmSet$opportunityStatus(opportunityStatus);
        realmSet$formStatus(formStatus);
        realmSet$leaveMngmtStatus(leaveMngmtStatus);
        realmSet$liveTrackAccuracyOption(liveTrackAccuracyOption);
        realmSet$customId(customId);
        realmSet$color(color);

    }


    /**
     * Alias of getLocalId that reads the same primary-key column under a shorter name.
     */
    public String getId() {
        return realmGet$localId();
    }

    /**
     * Writes localId, exactly as setLocalId does.
     */
    public void setId(String id) {
        realmSet$localId(id);
    }

    /**
     * From here, each public getter calls realmGet$ and each public setter calls realmSet$ rather
     * than the field. This keeps the accessors working on managed objects, where the field itself
     * is not the stored value.
     */
    public String getUserName() {
        return realmGet$userName();
    }

    public void setUserName(String userName) {
        realmSet$userName(userName);
    }

    public String getLoginUserName() {
        return realmGet$loginUserName();
    }

    public void setLoginUserName(String loginUserName) {
        realmSet$loginUserName(loginUserName);
    }

    public String getPassword() {
        return realmGet$password();
    }

    public void setPassword(String password) {
        realmSet$password(password);
    }

    public int getUserId() {
        return realmGet$userId();
    }

    public void setUserId(int userId) {
        realmSet$userId(userId);
    }

    public int getCompanyId() {
        return realmGet$companyId();
    }

    public void setCompanyId(int companyId) {
        realmSet$companyId(companyId);
    }

    public int getSignInId() {
        return realmGet$signInId();
    }

    public void setSignInId(int signInId) {
        realmSet$signInId(signInId);
    }

    public int getOnboardingEnable() {
        return realmGet$onboardingEnable();
    }

    public void setOnboardingEnable(int onboardingEnable) {
        realmSet$onboardingEnable(onboardingEnable);
    }

    public int getSelfieEnableStatus() {
        return realmGet$selfieEnableStatus();
    }

    public void setSelfieEnableStatus(int selfieEnableStatus) {
        realmSet$selfieEnableStatus(selfieEnableStatus);
    }

    public int getUserAccessType() {
        return realmGet$userAccessType();
    }

    public void setUserAccessType(int userAccessType) {
        realmSet$userAccessType(userAccessType);
    }

    public int getStoreOrLocation() {
        return realmGet$storeOrLocation();
    }

    public void setStoreOrLocation(int storeOrLocation) {
        realmSet$storeOrLocation(storeOrLocation);
    }

    public int getStoreLocationDistance() {
        return realmGet$storeLocationDistance();
    }

    public void setStoreLocationDistance(int storeLocationDistance) {
        realmSet$storeLocationDistance(storeLocationDistance);
    }

    public int getLogoutFormStatus() {
        return realmGet$logoutFormStatus();
    }

    public void setLogoutFormStatus(int logoutFormStatus) {
        realmSet$logoutFormStatus(logoutFormStatus);
    }

    public String getSignInTime() {
        return realmGet$signInTime();
    }

    public void setSignInTime(String signInTime) {
        realmSet$signInTime(signInTime);
    }

    public int getType() {
        return realmGet$type();
    }

    public void setType(int type) {
        realmSet$type(type);
    }

    public int getStatus() {
        return realmGet$status();
    }

    public void setStatus(int status) {
        realmSet$status(status);
    }

    /**
     * Boolean accessor named with is-. It returns false for a record where remember was never set.
     */
    public boolean isRemember() {
        return realmGet$remember();
    }

    public void setRemember(boolean remember) {
        realmSet$remember(remember);
    }

    public int getOrderStatus() {
        return realmGet$orderStatus();
    }

    public void setOrderStatus(int orderStatus) {
        realmSet$orderStatus(orderStatus);
    }

    public int getJobStatus() {
        return realmGet$jobStatus();
    }

    public void setJobStatus(int jobStatus) {
        realmSet$jobStatus(jobStatus);
    }

    public int getTrackingStatus() {
        return realmGet$trackingStatus();
    }

    public void setTrackingStatus(int trackingStatus) {
        realmSet$trackingStatus(trackingStatus);
    }

    public int getOpportunityStatus() {
        return realmGet$opportunityStatus();
    }

    public void setOpportunityStatus(int opportunityStatus) {
        realmSet$opportunityStatus(opportunityStatus);
    }

    public int getFormStatus() {
        return realmGet$formStatus();
    }

    public void setFormStatus(int formStatus) {
        realmSet$formStatus(formStatus);
    }

    public int getLeaveMngmtStatus() {
        return realmGet$leaveMngmtStatus();
    }

    public void setLeaveMngmtStatus(int leaveMngmtStatus) {
        realmSet$leaveMngmtStatus(leaveMngmtStatus);
    }

    public int getLiveTrackAccuracyOption() {
        return realmGet$liveTrackAccuracyOption();
    }

    public void setLiveTrackAccuracyOption(int liveTrackAccuracyOption) {
        realmSet$liveTrackAccuracyOption(liveTrackAccuracyOption);
    }

    public String getCustomId() {
        return realmGet$customId();
    }

    public void setCustomId(String customId) {
        realmSet$customId(customId);
    }

    public String getColor() {
        return realmGet$color();
    }

    public void setColor(String color) {
        realmSet$color(color);
    }

    public String getPhone() {
        return realmGet$phone();
    }

    public void setPhone(String phone) {
        realmSet$phone(phone);
    }

    public String getEmail() {
        return realmGet$email();
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public String getProfilePic() {
        return realmGet$profilePic();
    }

    public void setProfilePic(String profilePic) {
        realmSet$profilePic(profilePic);
    }

    public int getBeatStatus() {
        return realmGet$beatStatus();
    }

    public void setBeatStatus(int beatStatus) {
        realmSet$beatStatus(beatStatus);
    }

    /**
     * Returns the raw int column, and no mapping to true/false is done here.
     */
    public int getIsForceLogoutEnabled() {
        return realmGet$isForceLogoutEnabled();
    }

    public void setIsForceLogoutEnabled(int isForceLogoutEnabled) {
        realmSet$isForceLogoutEnabled(isForceLogoutEnabled);
    }

    public String getDummyUserId() {
        return realmGet$dummyUserId();
    }

    public void setDummyUserId(String dummyUserId) {
        realmSet$dummyUserId(dummyUserId);
    }

    public int getIsStoreSelectionEnable() {
        return realmGet$isStoreSelectionEnable();
    }

    public void setIsStoreSelectionEnable(int isStoreSelectionEnable) {
        realmSet$isStoreSelectionEnable(isStoreSelectionEnable);
    }

    public int getLeaderStatus() {
        return realmGet$leaderStatus();
    }

    public void setLeaderStatus(int leaderStatus) {
        realmSet$leaderStatus(leaderStatus);
    }

    public int getToolytDotStatus() {
        return realmGet$toolytDotStatus();
    }

    public void setToolytDotStatus(int toolytDotStatus) {
        realmSet$toolytDotStatus(toolytDotStatus);
    }

    public int getNotificationStatus() {
        return realmGet$notificationStatus();
    }

    public void setNotificationStatus(int notificationStatus) {
        realmSet$notificationStatus(notificationStatus);
    }

    public int getAttendanceStatus() {
        return realmGet$attendanceStatus();
    }

    public void setAttendanceStatus(int attendanceStatus) {
        realmSet$attendanceStatus(attendanceStatus);
    }

    /**
     * userReferenceId, userFullName and accessToken are declared near the top but their accessors
     * come last, and none of them is filled by the long constructor.
     */
    public String getUserReferenceId() {
        return realmGet$userReferenceId();
    }

    public void setUserReferenceId(String userReferenceId) {
        realmSet$userReferenceId(userReferenceId);
    }

    public String getUserFullName() {
        return realmGet$userFullName();
    }

    public void setUserFullName(String userFullName) {
        realmSet$userFullName(userFullName);
    }

    public String getAccessToken() {
        return realmGet$accessToken();
    }

    public void setAccessToken(String accessToken) {
        realmSet$accessToken(accessToken);
    }



    public int getConnectStatus() {
        return realmGet$connectStatus();
    }

    public void setConnectStatus(int connectStatus) {
        realmSet$connectStatus(connectStatus);
    }



    public int getEmiCalculatorStatus() {
        return realmGet$emiCalculatorStatus();
    }

    public void setEmiCalculatorStatus(int emiCalculatorStatus) {
        realmSet$emiCalculatorStatus(emiCalculatorStatus);
    }


    /**
     * Returns the api_key column under the mapKey name. It is null until setMapKey is called,
     * since no constructor sets it.
     */
    public String getMapKey() {
        return realmGet$api_key();
    }

    /**
     * Stores the argument in the api_key column.
     */
    public void setMapKey(String mapKey) {
        realmSet$api_key(mapKey);
    }

    /**
     * From here, each realmGet$ method returns its field and each realmSet$ method assigns it.
     * This is the behaviour of an unmanaged object, and Realm's proxy subclass replaces it for
     * managed ones.
     */
    @Override
    public String realmGet$localId() {
        return localId;
    }

    /**
     * Called by setLocalId, setId and the long constructor, so all three paths write the primary
     * key the same way.
     */
    @Override
    public void realmSet$localId(String localId) {
        this.localId = localId;
    }

    @Override
    public String realmGet$userName() {
        return userName;
    }

    @Override
    public void realmSet$userName(String userName) {
        this.userName = userName;
    }

    @Override
    public String realmGet$loginUserName() {
        return loginUserName;
    }

    @Override
    public void realmSet$loginUserName(String loginUserName) {
        this.loginUserName = loginUserName;
    }

    @Override
    public String realmGet$password() {
        return password;
    }

    @Override
    public void realmSet$password(String password) {
        this.password = password;
    }

    @Override
    public int realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$userId(int userId) {
        this.userId = userId;
    }

    @Override
    public int realmGet$companyId() {
        return companyId;
    }

    @Override
    public void realmSet$companyId(int companyId) {
        this.companyId = companyId;
    }

    @Override
    public String realmGet$userReferenceId() {
        return userReferenceId;
    }

    @Override
    public void realmSet$userReferenceId(String userReferenceId) {
        this.userReferenceId = userReferenceId;
    }

    @Override
    public String realmGet$userFullName() {
        return userFullName;
    }

    @Override
    public void realmSet$userFullName(String userFullName) {
        this.userFullName = userFullName;
    }

    @Override
    public String realmGet$accessToken() {
        return accessToken;
    }

    @Override
    public void realmSet$accessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    @Override
    public int realmGet$signInId() {
        return signInId;
    }

    @Override
    public void realmSet$signInId(int signInId) {
        this.signInId = signInId;
    }

    @Override
    public int realmGet$selfieEnableStatus() {
        return selfieEnableStatus;
    }

    @Override
    public void realmSet$selfieEnableStatus(int selfieEnableStatus) {
        this.selfieEnableStatus = selfieEnableStatus;
    }

    @Override
    public int realmGet$onboardingEnable() {
        return onboardingEnable;
    }

    @Override
    public void realmSet$onboardingEnable(int onboardingEnable) {
        this.onboardingEnable = onboardingEnable;
    }

    @Override
    public int realmGet$userAccessType() {
        return userAccessType;
    }

    @Override
    public void realmSet$userAccessType(int userAccessType) {
        this.userAccessType = userAccessType;
    }

    @Override
    public int realmGet$storeOrLocation() {
        return storeOrLocation;
    }

    @Override
    public void realmSet$storeOrLocation(int storeOrLocation) {
        this.storeOrLocation = storeOrLocation;
    }

    @Override
    public int realmGet$storeLocationDistance() {
        return storeLocationDistance;
    }

    @Override
    public void realmSet$storeLocationDistance(int storeLocationDistance) {
        this.storeLocationDistance = storeLocationDistance;
    }

    @Override
    public int realmGet$logoutFormStatus() {
        return logoutFormStatus;
    }

    @Override
    public void realmSet$logoutFormStatus(int logoutFormStatus) {
        this.logoutFormStatus = logoutFormStatus;
    }

    @Override
    public String realmGet$signInTime() {
        return signInTime;
    }

    @Override
    public void realmSet$signInTime(String signInTime) {
        this.signInTime = signInTime;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(int status) {
        this.status = status;
    }

    /**
     * Backs isRemember and setRemember. A plain boolean field holds false until assigned.
     */
    @Override
    public boolean realmGet$remember() {
        return remember;
    }

    @Override
    public void realmSet$remember(boolean remember) {
        this.remember = remember;
    }

    @Override
    public int realmGet$orderStatus() {
        return orderStatus;
    }

    @Override
    public void realmSet$orderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    @Override
    public int realmGet$jobStatus() {
        return jobStatus;
    }

    @Override
    public void realmSet$jobStatus(int jobStatus) {
        this.jobStatus = jobStatus;
    }

    @Override
    public int realmGet$trackingStatus() {
        return trackingStatus;
    }

    @Override
    public void realmSet$trackingStatus(int trackingStatus) {
        this.trackingStatus = trackingStatus;
    }

    @Override
    public int realmGet$opportunityStatus() {
        return opportunityStatus;
    }

    @Override
    public void realmSet$opportunityStatus(int opportunityStatus) {
        this.opportunityStatus = opportunityStatus;
    }

    @Override
    public int realmGet$formStatus() {
        return formStatus;
    }

    @Override
    public void realmSet$formStatus(int formStatus) {
        this.formStatus = formStatus;
    }

    @Override
    public int realmGet$leaveMngmtStatus() {
        return leaveMngmtStatus;
    }

    @Override
    public void realmSet$leaveMngmtStatus(int leaveMngmtStatus) {
        this.leaveMngmtStatus = leaveMngmtStatus;
    }

    @Override
    public int realmGet$liveTrackAccuracyOption() {
        return liveTrackAccuracyOption;
    }

    @Override
    public void realmSet$liveTrackAccuracyOption(int liveTrackAccuracyOption) {
        this.liveTrackAccuracyOption = liveTrackAccuracyOption;
    }

    @Override
    public String realmGet$customId() {
        return customId;
    }

    @Override
    public void realmSet$customId(String customId) {
        this.customId = customId;
    }

    @Override
    public String realmGet$color() {
        return color;
    }

    @Override
    public void realmSet$color(String color) {
        this.color = color;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public void realmSet$phone(String phone) {
        this.phone = phone;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public String realmGet$profilePic() {
        return profilePic;
    }

    @Override
    public void realmSet$profilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    @Override
    public int realmGet$beatStatus() {
        return beatStatus;
    }

    @Override
    public void realmSet$beatStatus(int beatStatus) {
        this.beatStatus = beatStatus;
    }

    /**
     * Stores the int as given, with no range check, so any int value is kept.
     */
    @Override
    public int realmGet$isForceLogoutEnabled() {
        return isForceLogoutEnabled;
    }

    @Override
    public void realmSet$isForceLogoutEnabled(int isForceLogoutEnabled) {
        this.isForceLogoutEnabled = isForceLogoutEnabled;
    }

    @Override
    public String realmGet$dummyUserId() {
        return dummyUserId;
    }

    @Override
    public void realmSet$dummyUserId(String dummyUserId) {
        this.dummyUserId = dummyUserId;
    }

    @Override
    public int realmGet$isStoreSelectionEnable() {
        return isStoreSelectionEnable;
    }

    @Override
    public void realmSet$isStoreSelectionEnable(int isStoreSelectionEnable) {
        this.isStoreSelectionEnable = isStoreSelectionEnable;
    }

    @Override
    public int realmGet$leaderStatus() {
        return leaderStatus;
    }

    @Override
    public void realmSet$leaderStatus(int leaderStatus) {
        this.leaderStatus = leaderStatus;
    }

    @Override
    public int realmGet$toolytDotStatus() {
        return toolytDotStatus;
    }

    @Override
    public void realmSet$toolytDotStatus(int toolytDotStatus) {
        this.toolytDotStatus = toolytDotStatus;
    }

    @Override
    public int realmGet$notificationStatus() {
        return notificationStatus;
    }

    @Override
    public void realmSet$notificationStatus(int notificationStatus) {
        this.notificationStatus = notificationStatus;
    }

    @Override
    public int realmGet$attendanceStatus() {
        return attendanceStatus;
    }

    @Override
    public void realmSet$attendanceStatus(int attendanceStatus) {
        this.attendanceStatus = attendanceStatus;
    }


    @Override
    public int realmGet$connectStatus() {
        return connectStatus;
    }

    @Override
    public void realmSet$connectStatus(int connectStatus) {
        this.connectStatus = connectStatus;
    }

    @Override
    public int realmGet$emiCalculatorStatus() {
        return emiCalculatorStatus;
    }

    @Override
    public void realmSet$emiCalculatorStatus(int emiCalculatorStatus) {
        this.emiCalculatorStatus = emiCalculatorStatus;
    }

    /**
     * The accessor pair for api_key, which the public getMapKey/setMapKey pair reaches.
     */
    @Override
    public String realmGet$api_key() {
        return api_key;
    }

    @Override
    public void realmSet$api_key(String api_key) {
        // Assigns whatever string setMapKey was given, including null, since this field has no
        // @Required.
        this.api_key = api_key;
    }
}
