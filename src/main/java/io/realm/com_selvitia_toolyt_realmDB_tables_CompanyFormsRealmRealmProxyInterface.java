/*
 * Declares the realmGet$/realmSet$ accessor pairs that a Realm-managed company form object
 * exposes, one getter and one setter per stored field. Reads and writes on such an object go
 * through these methods, so each field's type here is the type that gets stored.
 */
package io.realm;

public interface com_selvitia_toolyt_realmDB_tables_CompanyFormsRealmRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$formId();
    public void realmSet$formId(int value);
    public String realmGet$formName();
    public void realmSet$formName(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public int realmGet$inLead();
    public void realmSet$inLead(int value);
    public int realmGet$inOpportunity();
    public void realmSet$inOpportunity(int value);
    public int realmGet$inCustomer();
    public void realmSet$inCustomer(int value);
    public int realmGet$multipleEntry();
    public void realmSet$multipleEntry(int value);
    /**
     * customId is a String while id and formId are int, so callers should not treat it as numeric.
     */
    public String realmGet$customId();
    public void realmSet$customId(String value);
}
