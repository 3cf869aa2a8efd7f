/*
 * Declares get and set accessors for a payment mode: an int id and its type string.
 */
package io.realm;

public interface com_selvitia_toolyt_realmDB_tables_ExpensePaymentModesRealmRealmProxyInterface {
    public int realmGet$id();
    public String realmGet$payModeType();
    public void realmSet$id(int value);
    public void realmSet$payModeType(String value);
}
