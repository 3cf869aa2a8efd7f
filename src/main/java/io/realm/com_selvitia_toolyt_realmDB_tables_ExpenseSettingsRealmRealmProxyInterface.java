/*
 * Declares accessor pairs for expense settings keyed by a string id, with int bill and mileage
 * statuses, and with bike and car rates stored as strings that callers must parse.
 */
package io.realm;

public interface com_selvitia_toolyt_realmDB_tables_ExpenseSettingsRealmRealmProxyInterface {
    public String realmGet$id();
    public int realmGet$billStatus();
    public String realmGet$bikeRate();
    public String realmGet$carRate();
    public int realmGet$mileageStatus();
    public void realmSet$id(String value);
    public void realmSet$billStatus(int value);
    public void realmSet$bikeRate(String value);
    public void realmSet$carRate(String value);
    public void realmSet$mileageStatus(int value);
}
