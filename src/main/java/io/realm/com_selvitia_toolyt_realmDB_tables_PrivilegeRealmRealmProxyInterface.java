/*
 * Declares accessor pairs for a privilege record made of an id, an int type, a content String and
 * a last-update time.
 */
package io.realm;

public interface com_selvitia_toolyt_realmDB_tables_PrivilegeRealmRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    /**
     * lastUpdatedDateTime is a String here, but a Date in the opportunity details and task
     * interfaces.
     */
    public String realmGet$lastUpdatedDateTime();
    public void realmSet$lastUpdatedDateTime(String value);
    public String realmGet$content();
    public void realmSet$content(String value);
    public int realmGet$type();
    public void realmSet$type(int value);
}
