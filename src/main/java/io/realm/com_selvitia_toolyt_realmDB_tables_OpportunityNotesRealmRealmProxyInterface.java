/*
 * Declares accessor pairs for a note tied to an opportunity, with a message, its author and a
 * creation date.
 */
package io.realm;

import java.util.Date;

public interface com_selvitia_toolyt_realmDB_tables_OpportunityNotesRealmRealmProxyInterface {
    public String realmGet$message();
    public void realmSet$message(String value);
    public String realmGet$referenceId();
    public void realmSet$referenceId(String value);
    /**
     * This field is spelled createDate, not createdDate as in the other interfaces, so any shared
     * code that refers to fields by name must handle both spellings.
     */
    public Date realmGet$createDate();
    public void realmSet$createDate(Date value);
    public String realmGet$createdPerson();
    public void realmSet$createdPerson(String value);
    public int realmGet$opportunityId();
    public void realmSet$opportunityId(int value);
}
