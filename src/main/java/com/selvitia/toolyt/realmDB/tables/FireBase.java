/*
 * Keeps one persistence on/off flag in Realm under an int primary key, with plain accessors.
 */
package com.selvitia.toolyt.realmDB.tables;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class FireBase extends RealmObject {
    @PrimaryKey
    private int id;
    /**
     * A primitive boolean, so a newly created row reads false until the setter is called.
     */
    boolean persistenceEnabled;

    public FireBase() {
        super();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isPersistenceEnabled() {
        return persistenceEnabled;
    }

    public void setPersistenceEnabled(boolean persistenceEnabled) {
        this.persistenceEnabled = persistenceEnabled;
    }
}
