/*
 * Declares a realmGet$ and realmSet$ pair for each stored field of an opportunity-details record,
 * which Realm's proxy for the model implements to read and write that record's columns.
 */
package io.realm;

import java.util.Date;

public interface com_selvitia_toolyt_realmDB_tables_OpportunityDetailsRealmRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    /**
     * referenceId is an int here, while the other opportunity interfaces declare referenceId as a
     * String.
     */
    public int realmGet$referenceId();
    public void realmSet$referenceId(int value);
    public String realmGet$opportunityDetails();
    public void realmSet$opportunityDetails(String value);
    public String realmGet$customId();
    public void realmSet$customId(String value);
    public boolean realmGet$isModified();
    public void realmSet$isModified(boolean value);
    public Date realmGet$lastUpdatedDateTime();
    public void realmSet$lastUpdatedDateTime(Date value);
    public Date realmGet$createdDate();
    public void realmSet$createdDate(Date value);
}
