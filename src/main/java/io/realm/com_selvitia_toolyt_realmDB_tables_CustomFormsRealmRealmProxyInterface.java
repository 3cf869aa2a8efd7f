/*
 * Declares get and set pairs for a custom form record: string row and custom ids, an int form id,
 * a name, its fields held as one string, and a Date timestamp.
 */
package io.realm;

public interface com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxyInterface {
    public String realmGet$rowId();
    public String realmGet$customId();
    public int realmGet$formId();
    public String realmGet$formName();
    public String realmGet$formFields();
    public java.util.Date realmGet$lastUpdatedDateTime();
    public void realmSet$rowId(String value);
    public void realmSet$customId(String value);
    public void realmSet$formId(int value);
    public void realmSet$formName(String value);
    public void realmSet$formFields(String value);
    public void realmSet$lastUpdatedDateTime(java.util.Date value);
}
