/*
 * Declares realmGet$ and realmSet$ accessor pairs for a job status record: its id, the int id of
 * its job type, and the status text.
 */
package io.realm;

public interface com_selvitia_toolyt_realmDB_tables_JobStatusRealmRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$jobTypeId();
    public void realmSet$jobTypeId(int value);
    public String realmGet$jobStatus();
    public void realmSet$jobStatus(String value);
}
