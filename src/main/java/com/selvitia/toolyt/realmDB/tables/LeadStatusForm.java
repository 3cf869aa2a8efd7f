package com.selvitia.toolyt.realmDB.tables;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm table holding the form fields (JSON) shown for one lead status, keyed by id.
 */
public class LeadStatusForm extends RealmObject {

    @PrimaryKey
    private long id;
    private String formFields;

    public String getFormFields() {
        return formFields;
    }
}
