/*
 * Declares get and set accessors for an expense purpose: an int id and its type string.
 */
package io.realm;

public interface com_selvitia_toolyt_realmDB_tables_ExpensesPurposeRealmRealmProxyInterface {
    public int realmGet$id();
    public String realmGet$purposeType();
    public void realmSet$id(int value);
    public void realmSet$purposeType(String value);
}
