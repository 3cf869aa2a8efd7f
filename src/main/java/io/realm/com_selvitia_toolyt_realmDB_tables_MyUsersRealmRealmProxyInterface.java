/*
 * Realm-style get/set pairs for a user entry: id and userId are separate int fields, and
 * firstName, lastName and userName are Strings.
 */
package io.realm;

public interface com_selvitia_toolyt_realmDB_tables_MyUsersRealmRealmProxyInterface {
    public String realmGet$firstName();
    public void realmSet$firstName(String value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$lastName();
    public void realmSet$lastName(String value);
    public int realmGet$userId();
    public void realmSet$userId(int value);
    public String realmGet$userName();
    public void realmSet$userName(String value);
}
