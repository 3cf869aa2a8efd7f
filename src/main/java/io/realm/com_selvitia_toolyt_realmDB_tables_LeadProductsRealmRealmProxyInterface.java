/*
 * Declares a getter and setter pair for each field of a lead-product record: a long lead key, int
 * ids, and string reference, product name, icon and creation date.
 */
package io.realm;

public interface com_selvitia_toolyt_realmDB_tables_LeadProductsRealmRealmProxyInterface {
    public long realmGet$leadId();
    public void realmSet$leadId(long value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$referenceId();
    public void realmSet$referenceId(String value);
    public int realmGet$productId();
    public void realmSet$productId(int value);
    public String realmGet$productName();
    public void realmSet$productName(String value);
    public String realmGet$productIcon();
    public void realmSet$productIcon(String value);
    /**
     * The creation date is a String, not a Date, so this interface sets no date format.
     */
    public String realmGet$createdDate();
    public void realmSet$createdDate(String value);
}
