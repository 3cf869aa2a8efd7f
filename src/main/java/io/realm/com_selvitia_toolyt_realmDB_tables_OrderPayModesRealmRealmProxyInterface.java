/*
 * Declares accessor pairs for a payment mode: an int id and its name.
 */
package io.realm;

public interface com_selvitia_toolyt_realmDB_tables_OrderPayModesRealmRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$paymentModeName();
    public void realmSet$paymentModeName(String value);
}
