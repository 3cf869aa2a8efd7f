/*
 * Declares accessor pairs for a form attached to an opportunity. It carries its own id plus
 * opportunityId, formId and formValueId as int keys, and a name and description as strings.
 */
package io.realm;

import java.util.Date;

public interface com_selvitia_toolyt_realmDB_tables_OpportunityFormsRealmRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$opportunityId();
    public void realmSet$opportunityId(int value);
    public int realmGet$formValueId();
    public void realmSet$formValueId(int value);
    public int realmGet$formId();
    public void realmSet$formId(int value);
    public String realmGet$formName();
    public void realmSet$formName(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    /**
     * updatedAt is a String, but createdDate is a Date, so the two timestamps need different
     * parsing and comparison.
     */
    public String realmGet$updatedAt();
    public void realmSet$updatedAt(String value);
    public Date realmGet$createdDate();
    public void realmSet$createdDate(Date value);
}
