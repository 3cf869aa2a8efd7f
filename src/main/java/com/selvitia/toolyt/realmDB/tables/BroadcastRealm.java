/*
 * Stores a broadcast row in Realm as an int id and an int message value, both read and written
 * through realmGet$ and realmSet$ methods so that a managed proxy can redirect them to the
 * database.
 */
package com.selvitia.toolyt.realmDB.tables;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_selvitia_toolyt_realmDB_tables_BroadcastRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class BroadcastRealm extends RealmObject
        implements com_selvitia_toolyt_realmDB_tables_BroadcastRealmRealmProxyInterface {

    @PrimaryKey
    private int id;
    /**
     * An int, so it holds a number rather than text; this class attaches no meaning to the value.
     */
    private int message;

    public BroadcastRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public int getMessage() {
        return realmGet$message();
    }

    public void setMessage(int message) {
        realmSet$message(message);
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public int realmGet$message() {
        return message;
    }

    @Override
    public void realmSet$message(int message) {
        this.message = message;
    }
}
