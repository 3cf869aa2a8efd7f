/*
 * Holds one custom form definition per formId; it is written through the public setters and read
 * back through getFormFields. Every accessor passes through a realmGet$/realmSet$ pair, so once
 * the object is managed, Realm's proxy handles the value instead of the field.
 */
package com.selvitia.toolyt.realmDB.tables;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * Realm table for downloaded custom form definitions, keyed by formId. formFields holds the
 * whole form response as JSON; the logout form is stored under the formName "LogoutForm".
 */
public class CustomFormsRealm extends RealmObject
        implements com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxyInterface {

    /**
     * A plain string, not the key; formId is what identifies the row.
     */
    private String rowId;
    @PrimaryKey
    private int formId;
    private String formName;
    private String formFields;
    /**
     * Kept as a Date rather than as text.
     */
    private Date lastUpdatedDateTime;
    private String customId;

    /**
     * Only Realm's proxy subclass passes this check; a form built with new stays unmanaged until
     * it is copied in.
     */
    public CustomFormsRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public void setRowId(String rowId) {
        realmSet$rowId(rowId);
    }

    /**
     * This is the primary key, so it should be set before the object is saved; Realm does not
     * allow it to change on a managed row.
     */
    public void setFormId(int formId) {
        realmSet$formId(formId);
    }

    public void setFormName(String formName) {
        realmSet$formName(formName);
    }

    /**
     * Returns the whole stored JSON string for the caller to parse.
     */
    public String getFormFields() {
        return realmGet$formFields();
    }

    /**
     * On a managed row this write needs an open Realm write transaction.
     */
    public void setFormFields(String formFields) {
        realmSet$formFields(formFields);
    }

    public void setLastUpdatedDateTime(Date lastUpdatedDateTime) {
        realmSet$lastUpdatedDateTime(lastUpdatedDateTime);
    }

    @Override
    public String realmGet$rowId() {
        return rowId;
    }

    @Override
    public void realmSet$rowId(String value) {
        rowId = value;
    }

    @Override
    public int realmGet$formId() {
        return formId;
    }

    @Override
    public void realmSet$formId(int value) {
        formId = value;
    }

    @Override
    public String realmGet$formName() {
        return formName;
    }

    @Override
    public void realmSet$formName(String value) {
        formName = value;
    }

    @Override
    public String realmGet$formFields() {
        return formFields;
    }

    @Override
    public void realmSet$formFields(String value) {
        formFields = value;
    }

    @Override
    public Date realmGet$lastUpdatedDateTime() {
        return lastUpdatedDateTime;
    }

    @Override
    public void realmSet$lastUpdatedDateTime(Date value) {
        lastUpdatedDateTime = value;
    }

    @Override
    public String realmGet$customId() {
        return customId;
    }

    @Override
    public void realmSet$customId(String value) {
        customId = value;
    }
}
