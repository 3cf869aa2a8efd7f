/*
 * Declares accessor pairs for a product list entry with id, name, customId, category id, details
 * and description.
 */
package io.realm;

public interface com_selvitia_toolyt_realmDB_tables_ProductListRealmRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$productName();
    public void realmSet$productName(String value);
    public String realmGet$customId();
    public void realmSet$customId(String value);
    public int realmGet$productCategoryId();
    public void realmSet$productCategoryId(int value);
    /**
     * productDetails is an int, not text, despite its name.
     */
    public int realmGet$productDetails();
    public void realmSet$productDetails(int value);
    /**
     * subProductId is a String here, while the products interface declares subProductId as an int.
     */
    public String realmGet$subProductId();
    public void realmSet$subProductId(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
}
