/*
 * Declares accessor pairs for a district record: an int id, the int id of its state, and a name.
 */
package io.realm;

public interface com_selvitia_toolyt_realmDB_tables_DistrictRealmRealmProxyInterface {
    public int realmGet$id();
    public int realmGet$stateId();
    public String realmGet$districtName();
    public void realmSet$id(int value);
    public void realmSet$stateId(int value);
    public void realmSet$districtName(String value);
}
