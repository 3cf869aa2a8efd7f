/*
 * Declares get and set accessor pairs for an int id and a String visitMode.
 */
package io.realm;

public interface com_selvitia_toolyt_realmDB_tables_VisitModesRealmRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$visitMode();
    public void realmSet$visitMode(String value);
}
