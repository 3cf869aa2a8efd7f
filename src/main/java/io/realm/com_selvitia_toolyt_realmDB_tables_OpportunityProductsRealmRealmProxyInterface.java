/*
 * Declares accessor pairs for a product attached to an opportunity. It holds its own id and
 * opportunityProId, the owning opportunityId, a String referenceId, product details as one String,
 * an int operation code and an isModified flag.
 */
package io.realm;

import java.util.Date;

public interface com_selvitia_toolyt_realmDB_tables_OpportunityProductsRealmRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$referenceId();
    public void realmSet$referenceId(String value);
    public int realmGet$opportunityId();
    public void realmSet$opportunityId(int value);
    public int realmGet$opportunityProId();
    public void realmSet$opportunityProId(int value);
    /**
     * opportunityProductDetails holds all product details in a single String, so any structure
     * inside it is kept by the code that writes it, not by this record.
     */
    public String realmGet$opportunityProductDetails();
    public void realmSet$opportunityProductDetails(String value);
    public int realmGet$operation();
    public void realmSet$operation(int value);
    public boolean realmGet$isModified();
    public void realmSet$isModified(boolean value);
    public Date realmGet$createdDate();
    public void realmSet$createdDate(Date value);
}
