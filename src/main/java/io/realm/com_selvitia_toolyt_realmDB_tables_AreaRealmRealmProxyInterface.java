/*
 * Declares Realm getter and setter pairs for an area record, which links each area to a district
 * through an int districtId.
 */
package io.realm;

public interface com_selvitia_toolyt_realmDB_tables_AreaRealmRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$districtId();
    public void realmSet$districtId(int value);
    public String realmGet$areaName();
    public void realmSet$areaName(String value);
}
