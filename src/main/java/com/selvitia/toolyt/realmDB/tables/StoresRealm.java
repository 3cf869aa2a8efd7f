/*
 * Holds one store row that Gson fills from JSON keys through @SerializedName. It also carries
 * three boolean flags that have no JSON key and are set only locally. Public getters read through
 * realmGet$ and the three public setters write through realmSet$, so the same calls work on
 * unmanaged objects and on managed Realm proxies. Setting a new location does not touch any flag;
 * callers set isLocationUpdated and isSynced themselves.
 */
package com.selvitia.toolyt.realmDB.tables;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm table for the stores (or locations) assigned to the user, keyed by storeId. Parsed by
 * Gson from the "stores" lists; isSelected, isLocationUpdated and isSynced are local flags.
 * storeLocation is the "lat,lng" string the sign-in distance check uses.
 */
public class StoresRealm extends RealmObject
        implements com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface {

    /**
     * storeId comes from store_id and is the primary key. Writing a freshly parsed store as an
     * update sets isSelected, isLocationUpdated and isSynced to false, since JSON never fills
     * them.
     */
    @PrimaryKey
    @SerializedName("store_id")
    private int storeId;
    @SerializedName("store_name")
    private String storeName;
    /**
     * Nothing here checks the text of storeLocation; a null or malformed value is stored as given.
     */
    @SerializedName("store_location")
    private String storeLocation;
    @SerializedName("store_reference_id")
    private String storeReferenceId;
    @SerializedName("store_phone")
    private String storePhone;
    @SerializedName("store_owner_name")
    private String storeOwnerName;
    @SerializedName("store_owner_photo")
    private String storeOwnerPhoto;
    @SerializedName("store_address")
    private String storeAddress;
    /**
     * type and confirmedOrNot are int codes copied from JSON; a missing key leaves 0.
     */
    @SerializedName("type")
    private int type;
    @SerializedName("confirmed_or_not")
    private int confirmedOrNot;
    /**
     * isSelected has no public getter or setter and is reached only through realmGet$isSelected
     * and realmSet$isSelected.
     */
    private boolean isSelected;
    /**
     * isLocationUpdated and isSynced have public setters but no public getters; read them with
     * their realmGet$ methods.
     */
    private boolean isLocationUpdated;
    private boolean isSynced;

    /**
     * Realm needs this public no-argument constructor; a managed proxy injects its Realm context
     * here.
     */
    public StoresRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getStoreId() {
        return realmGet$storeId();
    }

    public String getStoreName() {
        return realmGet$storeName();
    }

    public String getStoreLocation() {
        return realmGet$storeLocation();
    }

    /**
     * Changes only storeLocation. On a managed object this must run inside a Realm write
     * transaction, or Realm throws IllegalStateException.
     */
    public void setStoreLocation(String storeLocation) {
        realmSet$storeLocation(storeLocation);
    }

    public int getType() {
        return realmGet$type();
    }

    public int getConfirmedOrNot() {
        return realmGet$confirmedOrNot();
    }

    /**
     * The public name drops the is prefix but writes the isLocationUpdated column; the same
     * write-transaction rule holds for managed objects.
     */
    public void setLocationUpdated(boolean locationUpdated) {
        realmSet$isLocationUpdated(locationUpdated);
    }

    /**
     * Writes the isSynced column only; other flags and the location are left as they are.
     */
    public void setSynced(boolean synced) {
        realmSet$isSynced(synced);
    }

    @Override
    public int realmGet$storeId() {
        return storeId;
    }

    @Override
    public void realmSet$storeId(int value) {
        storeId = value;
    }

    @Override
    public String realmGet$storeName() {
        return storeName;
    }

    @Override
    public void realmSet$storeName(String value) {
        storeName = value;
    }

    @Override
    public String realmGet$storeLocation() {
        return storeLocation;
    }

    @Override
    public void realmSet$storeLocation(String value) {
        storeLocation = value;
    }

    @Override
    public String realmGet$storeReferenceId() {
        return storeReferenceId;
    }

    @Override
    public void realmSet$storeReferenceId(String value) {
        storeReferenceId = value;
    }

    @Override
    public String realmGet$storePhone() {
        return storePhone;
    }

    @Override
    public void realmSet$storePhone(String value) {
        storePhone = value;
    }

    @Override
    public String realmGet$storeOwnerName() {
        return storeOwnerName;
    }

    @Override
    public void realmSet$storeOwnerName(String value) {
        storeOwnerName = value;
    }

    @Override
    public String realmGet$storeOwnerPhoto() {
        return storeOwnerPhoto;
    }

    @Override
    public void realmSet$storeOwnerPhoto(String value) {
        storeOwnerPhoto = value;
    }

    @Override
    public String realmGet$storeAddress() {
        return storeAddress;
    }

    @Override
    public void realmSet$storeAddress(String value) {
        storeAddress = value;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(int value) {
        type = value;
    }

    @Override
    public int realmGet$confirmedOrNot() {
        return confirmedOrNot;
    }

    @Override
    public void realmSet$confirmedOrNot(int value) {
        confirmedOrNot = value;
    }

    @Override
    public boolean realmGet$isSelected() {
        return isSelected;
    }

    @Override
    public void realmSet$isSelected(boolean value) {
        isSelected = value;
    }

    @Override
    public boolean realmGet$isLocationUpdated() {
        return isLocationUpdated;
    }

    @Override
    public void realmSet$isLocationUpdated(boolean value) {
        isLocationUpdated = value;
    }

    @Override
    public boolean realmGet$isSynced() {
        return isSynced;
    }

    @Override
    public void realmSet$isSynced(boolean value) {
        isSynced = value;
    }
}
