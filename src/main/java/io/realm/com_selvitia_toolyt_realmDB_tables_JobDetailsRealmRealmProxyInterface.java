/*
 * Declares Realm's realmGet$ and realmSet$ accessor pairs for each stored field of a job details
 * record: ids, the details text, two dates and a modified flag.
 */
package io.realm;

import java.util.Date;

public interface com_selvitia_toolyt_realmDB_tables_JobDetailsRealmRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$customId();
    public void realmSet$customId(String value);
    public String realmGet$referenceId();
    public void realmSet$referenceId(String value);
    public Date realmGet$createdDate();
    public void realmSet$createdDate(Date value);
    public String realmGet$jobDetails();
    public void realmSet$jobDetails(String value);
    public Date realmGet$lastUpdatedDateTime();
    public void realmSet$lastUpdatedDateTime(Date value);
    /**
     * The flag is a primitive boolean, so it cannot hold null, unlike the String and Date fields.
     */
    public boolean realmGet$isModified();
    public void realmSet$isModified(boolean value);
}
