/*
 * Declares get/set accessor pairs for a document attached to an opportunity. The record holds its
 * own id, the owning opportunityId, a name and link as strings, an int operation code, a boolean
 * isModified flag and Date timestamps.
 */
package io.realm;

import java.util.Date;

public interface com_selvitia_toolyt_realmDB_tables_OpportunityDocumentsRealmRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$opportunityId();
    public void realmSet$opportunityId(int value);
    /**
     * Unlike the camelCase fields around them, doc_name and last_updated_date_time are snake_case,
     * so any code that names these fields as strings must spell them exactly this way.
     */
    public String realmGet$doc_name();
    public void realmSet$doc_name(String value);
    public String realmGet$docLink();
    public void realmSet$docLink(String value);
    public Date realmGet$last_updated_date_time();
    public void realmSet$last_updated_date_time(Date value);
    public int realmGet$operation();
    public void realmSet$operation(int value);
    public String realmGet$customId();
    public void realmSet$customId(String value);
    public boolean realmGet$isModified();
    public void realmSet$isModified(boolean value);
    public Date realmGet$createdDate();
    public void realmSet$createdDate(Date value);
}
