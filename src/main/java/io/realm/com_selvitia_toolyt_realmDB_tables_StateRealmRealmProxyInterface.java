/*
 * Declares accessor pairs for a state with an int id, the countryId it belongs to, and its name.
 */
package io.realm;

public interface com_selvitia_toolyt_realmDB_tables_StateRealmRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$countryId();
    public void realmSet$countryId(int value);
    public String realmGet$stateName();
    public void realmSet$stateName(String value);
}
