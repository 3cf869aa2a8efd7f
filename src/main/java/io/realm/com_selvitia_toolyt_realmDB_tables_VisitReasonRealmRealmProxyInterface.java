/*
 * Declares get and set accessor pairs for an int id and a String reasonName.
 */
package io.realm;

public interface com_selvitia_toolyt_realmDB_tables_VisitReasonRealmRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$reasonName();
    public void realmSet$reasonName(String value);
}
