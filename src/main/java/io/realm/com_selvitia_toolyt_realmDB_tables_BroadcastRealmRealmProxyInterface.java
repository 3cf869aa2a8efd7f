/*
 * Declares a get and set accessor pair for each of two int fields, id and message.
 */
package io.realm;

public interface com_selvitia_toolyt_realmDB_tables_BroadcastRealmRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$message();
    public void realmSet$message(int value);
}
