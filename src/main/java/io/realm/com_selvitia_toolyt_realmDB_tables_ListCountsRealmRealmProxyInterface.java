/*
 * Realm-style get/set pairs for a record that pairs a tableName with a pageNumber and a
 * totalItemCount; every field is an int except the Strings tableName and updatedDate.
 */
package io.realm;

public interface com_selvitia_toolyt_realmDB_tables_ListCountsRealmRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$pageNumber();
    public void realmSet$pageNumber(int value);
    public String realmGet$tableName();
    public void realmSet$tableName(String value);
    public int realmGet$totalItemCount();
    public void realmSet$totalItemCount(int value);
    public String realmGet$updatedDate();
    public void realmSet$updatedDate(String value);
}
