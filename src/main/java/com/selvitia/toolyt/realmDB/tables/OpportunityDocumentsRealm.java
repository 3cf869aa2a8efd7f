/*
 * Holds one document row tied to an opportunity: a name and a link, the owning opportunity's id in
 * opportunityId, and local bookkeeping in operation, customId, isModified and two Date stamps.
 * There are no public accessors. Every read and write goes through the realmGet$/realmSet$ pairs,
 * so a managed Realm proxy can serve them from the database while a new unmanaged object just uses
 * its fields.
 */
package com.selvitia.toolyt.realmDB.tables;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_selvitia_toolyt_realmDB_tables_OpportunityDocumentsRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * Realm table for documents attached to an opportunity, keyed by id.
 */
public class OpportunityDocumentsRealm extends RealmObject
        implements com_selvitia_toolyt_realmDB_tables_OpportunityDocumentsRealmRealmProxyInterface {

    @PrimaryKey
    private int id;
    /**
     * opportunityId is a plain int and not a Realm link, so deleting an opportunity leaves these
     * rows in place unless callers remove them.
     */
    private int opportunityId;
    /**
     * Realm uses the field name as the column name, so renaming doc_name or last_updated_date_time
     * changes the schema and needs a migration.
     */
    private String doc_name;
    private String docLink;
    private Date last_updated_date_time;
    /**
     * operation is an int code whose values are not defined here; it starts at 0.
     */
    private int operation;
    private String customId;
    private boolean isModified;
    private Date createdDate;

    public OpportunityDocumentsRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int value) {
        id = value;
    }

    @Override
    public int realmGet$opportunityId() {
        return opportunityId;
    }

    @Override
    public void realmSet$opportunityId(int value) {
        opportunityId = value;
    }

    @Override
    public String realmGet$doc_name() {
        return doc_name;
    }

    @Override
    public void realmSet$doc_name(String value) {
        doc_name = value;
    }

    @Override
    public String realmGet$docLink() {
        return docLink;
    }

    @Override
    public void realmSet$docLink(String value) {
        docLink = value;
    }

    @Override
    public Date realmGet$last_updated_date_time() {
        return last_updated_date_time;
    }

    @Override
    public void realmSet$last_updated_date_time(Date value) {
        last_updated_date_time = value;
    }

    @Override
    public int realmGet$operation() {
        return operation;
    }

    @Override
    public void realmSet$operation(int value) {
        operation = value;
    }

    @Override
    public String realmGet$customId() {
        return customId;
    }

    @Override
    public void realmSet$customId(String value) {
        customId = value;
    }

    @Override
    public boolean realmGet$isModified() {
        return isModified;
    }

    @Override
    public void realmSet$isModified(boolean value) {
        isModified = value;
    }

    @Override
    public Date realmGet$createdDate() {
        return createdDate;
    }

    @Override
    public void realmSet$createdDate(Date value) {
        createdDate = value;
    }
}
