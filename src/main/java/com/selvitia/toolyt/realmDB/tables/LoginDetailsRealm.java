/*
 * Tracks one attendance session in Realm from sign-in to sign-out: times, a selfie image, the
 * chosen store and its status, sign-in and sign-out coordinates and addresses, a distance, and
 * flags recording what has been synced. A row is created with its string loginId, filled through
 * the public setters and read back through the getters, each of which delegates to its
 * realmGet$/realmSet$ pair so a managed proxy can serve or store the value. Several fields have
 * only a getter or only a setter, and a few have neither, so those must be reached through the
 * realmGet$/realmSet$ methods.
 */
package com.selvitia.toolyt.realmDB.tables;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm table for one sign-in session (attendance), keyed by the required loginId. It keeps
 * the sign-in and sign-out times, places and sync flags until both are sent to the server.
 */
public class LoginDetailsRealm extends RealmObject
        implements com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface {

    @PrimaryKey
    @Required
    private String loginId;
    /**
     * Times are strings, so their order as text depends on the format the writer uses.
     */
    private String loginTime;
    private String logoutTime;
    /**
     * An int id kept beside the string key; nothing in this class links the two.
     */
    private int signInId;
    private String selfieImage;
    /**
     * Has a setter but no public getter; read it with realmGet$isLoggedIn.
     */
    private boolean isLoggedIn;
    /**
     * selectedStoreId and selectedStoreStatus are plain ints that default to 0, so isStoreSelected
     * is what tells a real choice apart from that default.
     */
    private boolean isStoreSelected;
    private int selectedStoreId;
    private int selectedStoreStatus;
    /**
     * Boxed Double, so a missing coordinate is null rather than 0.0, and unboxing a null into a
     * double throws NullPointerException. The sign-in pair has getters only, so it is set through
     * realmSet$loginLatitude and realmSet$loginLongitude.
     */
    private Double loginLatitude;
    private Double loginLongitude;
    private String loginAddress;
    /**
     * Each flag is set on its own, so a row can show sign-in synced while sign-out is not.
     */
    private boolean isLoginSynced;
    private boolean isLogoutSynced;
    /**
     * Unlike the sign-in pair, the sign-out coordinates have both getters and setters.
     */
    private Double logoutLatitude;
    private Double logoutLongitude;
    /**
     * Has a getter but no public setter; write it with realmSet$logoutAddress.
     */
    private String logoutAddress;
    /**
     * Has no public getter or setter; it is reached only through realmGet$hasLogoutForm and
     * realmSet$hasLogoutForm.
     */
    private boolean hasLogoutForm;
    /**
     * Has a setter but no public getter; read it with realmGet$distance, which can return null.
     */
    private Double distance;
    /**
     * Has a setter but no public getter; read it with realmGet$isImageUpdated.
     */
    private boolean isImageUpdated;
    private String createdDate;
    /**
     * createdDate has both accessors, while updatedDate has only a setter and is read through
     * realmGet$updatedDate.
     */
    private String updatedDate;
    /**
     * Has no public getter or setter; only realmGet$customId and realmSet$customId reach it.
     */
    private String customId;
    private String currentPage;
    private String dummyID;

    /**
     * Realm creates objects through this constructor; a proxy instance gets its object context
     * injected, a plain new one stays unmanaged.
     */
    public LoginDetailsRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getLoginId() {
        return realmGet$loginId();
    }

    public void setLoginId(String loginId) {
        realmSet$loginId(loginId);
    }

    public String getLoginTime() {
        return realmGet$loginTime();
    }

    public void setLoginTime(String loginTime) {
        realmSet$loginTime(loginTime);
    }

    public String getLogoutTime() {
        return realmGet$logoutTime();
    }

    public void setLogoutTime(String logoutTime) {
        realmSet$logoutTime(logoutTime);
    }

    public int getSignInId() {
        return realmGet$signInId();
    }

    public void setSignInId(int signInId) {
        realmSet$signInId(signInId);
    }

    public String getSelfieImage() {
        return realmGet$selfieImage();
    }

    public void setSelfieImage(String selfieImage) {
        realmSet$selfieImage(selfieImage);
    }

    /**
     * The public names drop the "is" of the field names: setLoggedIn writes isLoggedIn, and
     * setStoreSelected writes isStoreSelected.
     */
    public void setLoggedIn(boolean loggedIn) {
        realmSet$isLoggedIn(loggedIn);
    }

    public boolean isStoreSelected() {
        return realmGet$isStoreSelected();
    }

    public void setStoreSelected(boolean storeSelected) {
        realmSet$isStoreSelected(storeSelected);
    }

    public int getSelectedStoreId() {
        return realmGet$selectedStoreId();
    }

    public void setSelectedStoreId(int selectedStoreId) {
        realmSet$selectedStoreId(selectedStoreId);
    }

    public int getSelectedStoreStatus() {
        return realmGet$selectedStoreStatus();
    }

    public void setSelectedStoreStatus(int selectedStoreStatus) {
        realmSet$selectedStoreStatus(selectedStoreStatus);
    }

    public Double getLoginLatitude() {
        return realmGet$loginLatitude();
    }

    public Double getLoginLongitude() {
        return realmGet$loginLongitude();
    }

    public String getLoginAddress() {
        return realmGet$loginAddress();
    }

    public void setLoginAddress(String loginAddress) {
        realmSet$loginAddress(loginAddress);
    }

    public boolean isLoginSynced() {
        return realmGet$isLoginSynced();
    }

    public void setLoginSynced(boolean loginSynced) {
        realmSet$isLoginSynced(loginSynced);
    }

    public boolean isLogoutSynced() {
        return realmGet$isLogoutSynced();
    }

    public void setLogoutSynced(boolean logoutSynced) {
        realmSet$isLogoutSynced(logoutSynced);
    }

    public Double getLogoutLatitude() {
        return realmGet$logoutLatitude();
    }

    public void setLogoutLatitude(Double logoutLatitude) {
        realmSet$logoutLatitude(logoutLatitude);
    }

    public Double getLogoutLongitude() {
        return realmGet$logoutLongitude();
    }

    public void setLogoutLongitude(Double logoutLongitude) {
        realmSet$logoutLongitude(logoutLongitude);
    }

    public String getLogoutAddress() {
        return realmGet$logoutAddress();
    }

    /**
     * Takes a boxed Double, so passing null clears the stored distance.
     */
    public void setDistance(Double distance) {
        realmSet$distance(distance);
    }

    public void setImageUpdated(boolean imageUpdated) {
        realmSet$isImageUpdated(imageUpdated);
    }

    public String getCreatedDate() {
        return realmGet$createdDate();
    }

    public void setCreatedDate(String createdDate) {
        realmSet$createdDate(createdDate);
    }

    public void setUpdatedDate(String updatedDate) {
        realmSet$updatedDate(updatedDate);
    }

    public String getCurrentPage() {
        return realmGet$currentPage();
    }

    public void setCurrentPage(String currentPage) {
        realmSet$currentPage(currentPage);
    }

    public String getDummyID() {
        return realmGet$dummyID();
    }

    public void setDummyID(String dummyID) {
        realmSet$dummyID(dummyID);
    }

    @Override
    public String realmGet$loginId() {
        return loginId;
    }

    @Override
    public void realmSet$loginId(String value) {
        loginId = value;
    }

    @Override
    public String realmGet$loginTime() {
        return loginTime;
    }

    @Override
    public void realmSet$loginTime(String value) {
        loginTime = value;
    }

    @Override
    public String realmGet$logoutTime() {
        return logoutTime;
    }

    @Override
    public void realmSet$logoutTime(String value) {
        logoutTime = value;
    }

    @Override
    public int realmGet$signInId() {
        return signInId;
    }

    @Override
    public void realmSet$signInId(int value) {
        signInId = value;
    }

    @Override
    public String realmGet$selfieImage() {
        return selfieImage;
    }

    @Override
    public void realmSet$selfieImage(String value) {
        selfieImage = value;
    }

    @Override
    public boolean realmGet$isLoggedIn() {
        return isLoggedIn;
    }

    @Override
    public void realmSet$isLoggedIn(boolean value) {
        isLoggedIn = value;
    }

    @Override
    public boolean realmGet$isStoreSelected() {
        return isStoreSelected;
    }

    @Override
    public void realmSet$isStoreSelected(boolean value) {
        isStoreSelected = value;
    }

    @Override
    public int realmGet$selectedStoreId() {
        return selectedStoreId;
    }

    @Override
    public void realmSet$selectedStoreId(int value) {
        selectedStoreId = value;
    }

    @Override
    public int realmGet$selectedStoreStatus() {
        return selectedStoreStatus;
    }

    @Override
    public void realmSet$selectedStoreStatus(int value) {
        selectedStoreStatus = value;
    }

    @Override
    public Double realmGet$loginLatitude() {
        return loginLatitude;
    }

    @Override
    public void realmSet$loginLatitude(Double value) {
        loginLatitude = value;
    }

    @Override
    public Double realmGet$loginLongitude() {
        return loginLongitude;
    }

    @Override
    public void realmSet$loginLongitude(Double value) {
        loginLongitude = value;
    }

    @Override
    public String realmGet$loginAddress() {
        return loginAddress;
    }

    @Override
    public void realmSet$loginAddress(String value) {
        loginAddress = value;
    }

    @Override
    public boolean realmGet$isLoginSynced() {
        return isLoginSynced;
    }

    @Override
    public void realmSet$isLoginSynced(boolean value) {
        isLoginSynced = value;
    }

    @Override
    public boolean realmGet$isLogoutSynced() {
        return isLogoutSynced;
    }

    @Override
    public void realmSet$isLogoutSynced(boolean value) {
        isLogoutSynced = value;
    }

    @Override
    public Double realmGet$logoutLatitude() {
        return logoutLatitude;
    }

    @Override
    public void realmSet$logoutLatitude(Double value) {
        logoutLatitude = value;
    }

    @Override
    public Double realmGet$logoutLongitude() {
        return logoutLongitude;
    }

    @Override
    public void realmSet$logoutLongitude(Double value) {
        logoutLongitude = value;
    }

    @Override
    public String realmGet$logoutAddress() {
        return logoutAddress;
    }

    @Override
    public void realmSet$logoutAddress(String value) {
        logoutAddress = value;
    }

    @Override
    public boolean realmGet$hasLogoutForm() {
        return hasLogoutForm;
    }

    @Override
    public void realmSet$hasLogoutForm(boolean value) {
        hasLogoutForm = value;
    }

    @Override
    public Double realmGet$distance() {
        return distance;
    }

    @Override
    public void realmSet$distance(Double value) {
        distance = value;
    }

    @Override
    public boolean realmGet$isImageUpdated() {
        return isImageUpdated;
    }

    @Override
    public void realmSet$isImageUpdated(boolean value) {
        isImageUpdated = value;
    }

    @Override
    public String realmGet$createdDate() {
        return createdDate;
    }

    @Override
    public void realmSet$createdDate(String value) {
        createdDate = value;
    }

    @Override
    public String realmGet$updatedDate() {
        return updatedDate;
    }

    @Override
    public void realmSet$updatedDate(String value) {
        updatedDate = value;
    }

    @Override
    public String realmGet$customId() {
        return customId;
    }

    @Override
    public void realmSet$customId(String value) {
        customId = value;
    }

    @Override
    public String realmGet$currentPage() {
        return currentPage;
    }

    @Override
    public void realmSet$currentPage(String value) {
        currentPage = value;
    }

    @Override
    public String realmGet$dummyID() {
        return dummyID;
    }

    @Override
    public void realmSet$dummyID(String value) {
        dummyID = value;
    }
}
