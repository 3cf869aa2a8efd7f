package com.selvitia.toolyt.realmDB.tables;

import io.realm.RealmObject;

import java.util.Date;

/**
 * Realm table for filled-in custom form values (the logout form), looked up by formName or by
 * the sign-in loginId. formValues holds the answers as a JSON object string. formId is a long
 * and createdDate a Date, as RealmMigration leaves them.
 */
public class CustomFormValuesRealm extends RealmObject {

    private long formId;
    private String formName;
    private String formValues;
    private String loginId;
    private boolean isSynced;
    private Date createdDate;

    public long getFormId() {
        return formId;
    }

    public String getFormValues() {
        return formValues;
    }

    public boolean isSynced() {
        return isSynced;
    }
}
