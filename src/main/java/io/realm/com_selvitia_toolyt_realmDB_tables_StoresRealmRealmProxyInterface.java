/*
 * Declares accessor pairs for a store. The store holds a String storeReferenceId and an int
 * storeId, contact and location details as Strings, an owner name and photo, and boolean flags for
 * sync, selection and location update.
 */
package io.realm;

public interface com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface {
    public String realmGet$storeReferenceId();
    public void realmSet$storeReferenceId(String value);
    public int realmGet$storeId();
    public void realmSet$storeId(int value);
    /**
     * confirmedOrNot and type are ints rather than booleans, so values other than two states can
     * be stored.
     */
    public int realmGet$confirmedOrNot();
    public void realmSet$confirmedOrNot(int value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public String realmGet$storeName();
    public void realmSet$storeName(String value);
    public String realmGet$storePhone();
    public void realmSet$storePhone(String value);
    public String realmGet$storeLocation();
    public void realmSet$storeLocation(String value);
    public String realmGet$storeAddress();
    public void realmSet$storeAddress(String value);
    public String realmGet$storeOwnerName();
    public void realmSet$storeOwnerName(String value);
    public String realmGet$storeOwnerPhoto();
    public void realmSet$storeOwnerPhoto(String value);
    /**
     * isSynced, isSelected and isLocationUpdated are primitive booleans, so they are never null.
     */
    public boolean realmGet$isSynced();
    public void realmSet$isSynced(boolean value);
    public boolean realmGet$isSelected();
    public void realmSet$isSelected(boolean value);
    public boolean realmGet$isLocationUpdated();
    public void realmSet$isLocationUpdated(boolean value);
}
