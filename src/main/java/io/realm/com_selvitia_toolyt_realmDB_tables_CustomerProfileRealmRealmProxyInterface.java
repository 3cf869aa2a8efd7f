/*
 * Declares get and set pairs for a customer profile: string custom and reference ids, profile
 * details as one string, an int lead id, and an update time kept as a string.
 */
package io.realm;

public interface com_selvitia_toolyt_realmDB_tables_CustomerProfileRealmRealmProxyInterface {
    public String realmGet$customId();
    public String realmGet$referenceId();
    public String realmGet$profileDetails();
    public int realmGet$leadId();
    public String realmGet$lastUpdateDateTime();
    /**
     * The sync flag is a primitive boolean, so it can never hold null.
     */
    public boolean realmGet$isSynced();
    public void realmSet$customId(String value);
    public void realmSet$referenceId(String value);
    public void realmSet$profileDetails(String value);
    public void realmSet$leadId(int value);
    public void realmSet$lastUpdateDateTime(String value);
    public void realmSet$isSynced(boolean value);
}
