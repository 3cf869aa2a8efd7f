/*
 * Declares get and set pairs for a report list record: an int id, a currency symbol, an int
 * opportunity status, and customization and details each stored as one string, plus a custom id.
 */
package io.realm;

public interface com_selvitia_toolyt_realmDB_tables_DPRListRealmRealmProxyInterface {
    public int realmGet$id();
    public String realmGet$currencySymbol();
    public int realmGet$opportunityStatus();
    public String realmGet$dprCustomization();
    public String realmGet$dprDetails();
    public String realmGet$customId();
    public void realmSet$id(int value);
    public void realmSet$currencySymbol(String value);
    public void realmSet$opportunityStatus(int value);
    public void realmSet$dprCustomization(String value);
    public void realmSet$dprDetails(String value);
    public void realmSet$customId(String value);
}
