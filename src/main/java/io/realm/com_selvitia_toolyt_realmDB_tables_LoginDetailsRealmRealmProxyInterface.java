/*
 * Realm-style get/set pairs for a login-session record covering login and logout times, addresses
 * and coordinates, a selfie image, a selected store and several flags. Each setter takes exactly
 * the type its getter returns. isLoginSynced and isLogoutSynced are separate booleans, so the
 * login half and the logout half of one record can each be marked on its own. Times and dates are
 * held as Strings rather than Dates.
 */
package io.realm;

public interface com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface {
    public String realmGet$createdDate();
    public void realmSet$createdDate(String value);
    public String realmGet$currentPage();
    public void realmSet$currentPage(String value);
    public String realmGet$customId();
    public void realmSet$customId(String value);
    /**
     * distance and the four coordinate fields use boxed Double, so each may be null, and
     * auto-unboxing a null one into a double throws NullPointerException.
     */
    public Double realmGet$distance();
    public void realmSet$distance(Double value);
    public String realmGet$dummyID();
    public void realmSet$dummyID(String value);
    public boolean realmGet$hasLogoutForm();
    public void realmSet$hasLogoutForm(boolean value);
    public boolean realmGet$isImageUpdated();
    public void realmSet$isImageUpdated(boolean value);
    public boolean realmGet$isLoggedIn();
    public void realmSet$isLoggedIn(boolean value);
    public boolean realmGet$isLoginSynced();
    public void realmSet$isLoginSynced(boolean value);
    public boolean realmGet$isLogoutSynced();
    public void realmSet$isLogoutSynced(boolean value);
    public boolean realmGet$isStoreSelected();
    public void realmSet$isStoreSelected(boolean value);
    public String realmGet$loginAddress();
    public void realmSet$loginAddress(String value);
    public String realmGet$loginId();
    public void realmSet$loginId(String value);
    public Double realmGet$loginLatitude();
    public void realmSet$loginLatitude(Double value);
    public Double realmGet$loginLongitude();
    public void realmSet$loginLongitude(Double value);
    public String realmGet$loginTime();
    public void realmSet$loginTime(String value);
    public String realmGet$logoutAddress();
    public void realmSet$logoutAddress(String value);
    public Double realmGet$logoutLatitude();
    public void realmSet$logoutLatitude(Double value);
    public Double realmGet$logoutLongitude();
    public void realmSet$logoutLongitude(Double value);
    public String realmGet$logoutTime();
    public void realmSet$logoutTime(String value);
    /**
     * selectedStoreId, selectedStoreStatus and signInId are primitive ints, so unlike the Double
     * fields above none of them can be null.
     */
    public int realmGet$selectedStoreId();
    public void realmSet$selectedStoreId(int value);
    public int realmGet$selectedStoreStatus();
    public void realmSet$selectedStoreStatus(int value);
    public String realmGet$selfieImage();
    public void realmSet$selfieImage(String value);
    public int realmGet$signInId();
    public void realmSet$signInId(int value);
    public String realmGet$updatedDate();
    public void realmSet$updatedDate(String value);
}
