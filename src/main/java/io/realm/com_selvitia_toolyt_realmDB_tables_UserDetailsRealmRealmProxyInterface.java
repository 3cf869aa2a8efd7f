/*
 * Declares accessor pairs for the signed-in user's record. It holds identity and contact fields,
 * credentials and keys as Strings, sign-in data, and many int settings that turn app features on
 * or off. Each setter writes one field, so code that changes several settings must call each
 * setter in turn.
 */
package io.realm;

public interface com_selvitia_toolyt_realmDB_tables_UserDetailsRealmRealmProxyInterface {
    /**
     * userReferenceId, localId, customId and dummyUserId are Strings, separate from the int userId
     * and companyId.
     */
    public String realmGet$userReferenceId();
    public void realmSet$userReferenceId(String value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public int realmGet$userId();
    public void realmSet$userId(int value);
    public int realmGet$companyId();
    public void realmSet$companyId(int value);
    public String realmGet$userFullName();
    public void realmSet$userFullName(String value);
    public String realmGet$userName();
    public void realmSet$userName(String value);
    /**
     * remember is the only boolean here; every other on/off style field in this interface is an
     * int.
     */
    public boolean realmGet$remember();
    public void realmSet$remember(boolean value);
    public String realmGet$password();
    public void realmSet$password(String value);
    public String realmGet$localId();
    public void realmSet$localId(String value);
    public String realmGet$accessToken();
    public void realmSet$accessToken(String value);
    public String realmGet$color();
    public void realmSet$color(String value);
    public String realmGet$loginUserName();
    public void realmSet$loginUserName(String value);
    public String realmGet$profilePic();
    public void realmSet$profilePic(String value);
    /**
     * liveTrackAccuracyOption and storeLocationDistance are ints, so they hold only whole numbers.
     */
    public int realmGet$liveTrackAccuracyOption();
    public void realmSet$liveTrackAccuracyOption(int value);
    public String realmGet$api_key();
    public void realmSet$api_key(String value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public int realmGet$signInId();
    public void realmSet$signInId(int value);
    /**
     * signInTime is a String, and signInId is a separate int.
     */
    public String realmGet$signInTime();
    public void realmSet$signInTime(String value);
    public String realmGet$customId();
    public void realmSet$customId(String value);
    public int realmGet$userAccessType();
    public void realmSet$userAccessType(int value);
    public int realmGet$storeLocationDistance();
    public void realmSet$storeLocationDistance(int value);
    /**
     * The int status fields from here on are numbers, not booleans, so each reader decides which
     * values count as enabled.
     */
    public int realmGet$opportunityStatus();
    public void realmSet$opportunityStatus(int value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public int realmGet$formStatus();
    public void realmSet$formStatus(int value);
    public int realmGet$orderStatus();
    public void realmSet$orderStatus(int value);
    public int realmGet$toolytDotStatus();
    public void realmSet$toolytDotStatus(int value);
    public int realmGet$storeOrLocation();
    public void realmSet$storeOrLocation(int value);
    public String realmGet$dummyUserId();
    public void realmSet$dummyUserId(String value);
    public int realmGet$leaveMngmtStatus();
    public void realmSet$leaveMngmtStatus(int value);
    public int realmGet$jobStatus();
    public void realmSet$jobStatus(int value);
    public int realmGet$logoutFormStatus();
    public void realmSet$logoutFormStatus(int value);
    /**
     * isForceLogoutEnabled and isStoreSelectionEnable are ints despite their is- prefix, so a test
     * must compare against a number rather than use the value as a boolean.
     */
    public int realmGet$isForceLogoutEnabled();
    public void realmSet$isForceLogoutEnabled(int value);
    public int realmGet$isStoreSelectionEnable();
    public void realmSet$isStoreSelectionEnable(int value);
    public int realmGet$trackingStatus();
    public void realmSet$trackingStatus(int value);
    public int realmGet$beatStatus();
    public void realmSet$beatStatus(int value);
    public int realmGet$leaderStatus();
    public void realmSet$leaderStatus(int value);
    public int realmGet$connectStatus();
    public void realmSet$connectStatus(int value);
    public int realmGet$notificationStatus();
    public void realmSet$notificationStatus(int value);
    public int realmGet$attendanceStatus();
    public void realmSet$attendanceStatus(int value);
    public int realmGet$selfieEnableStatus();
    public void realmSet$selfieEnableStatus(int value);
    public int realmGet$emiCalculatorStatus();
    public void realmSet$emiCalculatorStatus(int value);
    public int realmGet$onboardingEnable();
    public void realmSet$onboardingEnable(int value);
}
