package com.selvitia.toolyt.realmDB.tables;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm table for job types, keyed by id. Only cleared on logout by the existing code.
 */
public class JobTypesRealm extends RealmObject {

    @PrimaryKey
    private int id;
    private String jobType;
}
