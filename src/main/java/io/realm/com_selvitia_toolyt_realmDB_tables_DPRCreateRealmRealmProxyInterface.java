/*
 * Declares matching accessors for a report entry to be created: an int id, string reference and
 * custom ids, remarks, and the distance travelled held as text. It also holds a Date timestamp and
 * a sync flag.
 */
package io.realm;

public interface com_selvitia_toolyt_realmDB_tables_DPRCreateRealmRealmProxyInterface {
    public int realmGet$id();
    public String realmGet$referenceId();
    public String realmGet$remarks();
    public String realmGet$distanceTravelled();
    public java.util.Date realmGet$lastUpdatedDateTime();
    public boolean realmGet$isSynced();
    public String realmGet$customId();
    public void realmSet$id(int value);
    public void realmSet$referenceId(String value);
    public void realmSet$remarks(String value);
    public void realmSet$distanceTravelled(String value);
    public void realmSet$lastUpdatedDateTime(java.util.Date value);
    public void realmSet$isSynced(boolean value);
    public void realmSet$customId(String value);
}
