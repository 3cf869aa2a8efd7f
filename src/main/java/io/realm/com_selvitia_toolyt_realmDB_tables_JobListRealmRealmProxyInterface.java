/*
 * Declares Realm's realmGet$ and realmSet$ accessor pairs for the stored fields of a job list
 * entry: its ids, customer name, id and distance, priority, location, assigned person, job type
 * and job status.
 */
package io.realm;

public interface com_selvitia_toolyt_realmDB_tables_JobListRealmRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$customId();
    public void realmSet$customId(String value);
    public String realmGet$customerName();
    public void realmSet$customerName(String value);
    public int realmGet$priority();
    public void realmSet$priority(int value);
    public String realmGet$location();
    public void realmSet$location(String value);
    public int realmGet$customerId();
    public void realmSet$customerId(int value);
    public int realmGet$customerDistance();
    public void realmSet$customerDistance(int value);
    public String realmGet$assignedToPerson();
    public void realmSet$assignedToPerson(String value);
    /**
     * Job type and job status are held as plain int ids, not as references to other objects.
     */
    public int realmGet$jobTypeId();
    public void realmSet$jobTypeId(int value);
    public int realmGet$jobStatusId();
    public void realmSet$jobStatusId(int value);
}
