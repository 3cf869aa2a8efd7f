/*
 * Declares accessor pairs for a product category: an int id and its name.
 */
package io.realm;

public interface com_selvitia_toolyt_realmDB_tables_ProductCategoriesRealmRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$productCategory();
    public void realmSet$productCategory(String value);
}
