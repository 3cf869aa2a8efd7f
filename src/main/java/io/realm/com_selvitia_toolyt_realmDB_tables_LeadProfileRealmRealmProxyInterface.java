/*
 * Declares getter and setter pairs for a lead-profile record: a long lead key, an int id, string
 * identifiers and profile details, and a Date update time.
 */
package io.realm;

import java.util.Date;

public interface com_selvitia_toolyt_realmDB_tables_LeadProfileRealmRealmProxyInterface {
    public long realmGet$leadId();
    public void realmSet$leadId(long value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$customId();
    public void realmSet$customId(String value);
    public String realmGet$referenceId();
    public void realmSet$referenceId(String value);
    public String realmGet$profileDetails();
    public void realmSet$profileDetails(String value);
    /**
     * Unlike the other fields here, the update time is typed as java.util.Date rather than String.
     */
    public Date realmGet$lastUpdatedDateTime();
    public void realmSet$lastUpdatedDateTime(Date value);
}
