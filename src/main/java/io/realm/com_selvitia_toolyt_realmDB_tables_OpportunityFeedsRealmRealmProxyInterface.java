/*
 * Declares accessor pairs for a feed entry linked to an opportunity by opportunityId; it has no id
 * field of its own.
 */
package io.realm;

import java.util.Date;

public interface com_selvitia_toolyt_realmDB_tables_OpportunityFeedsRealmRealmProxyInterface {
    public int realmGet$opportunityId();
    public void realmSet$opportunityId(int value);
    public String realmGet$createdPerson();
    public void realmSet$createdPerson(String value);
    public String realmGet$message();
    public void realmSet$message(String value);
    /**
     * date is a String while createdDate is a Date, so the two are not compared or sorted the same
     * way.
     */
    public String realmGet$date();
    public void realmSet$date(String value);
    public Date realmGet$createdDate();
    public void realmSet$createdDate(Date value);
}
