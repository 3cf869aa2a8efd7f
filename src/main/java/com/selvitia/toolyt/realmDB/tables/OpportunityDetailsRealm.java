/*
 * Keeps one cached opportunity, with the details payload held as a single string column rather
 * than split into fields, alongside customId, isModified and two Date stamps. There are no public
 * getters or setters, so every read and write goes through the realmGet$/realmSet$ pairs, which a
 * managed Realm proxy overrides to reach the database.
 */
package com.selvitia.toolyt.realmDB.tables;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_selvitia_toolyt_realmDB_tables_OpportunityDetailsRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * Realm table caching one opportunity's details as a JSON string, keyed by id.
 */
public class OpportunityDetailsRealm extends RealmObject
        implements com_selvitia_toolyt_realmDB_tables_OpportunityDetailsRealmRealmProxyInterface {

    @PrimaryKey
    private int id;
    private int referenceId;
    /**
     * Because the details stay one string, a change in their shape needs no schema change here,
     * but callers must parse and re-serialize the text themselves.
     */
    private String opportunityDetails;
    private String customId;
    /**
     * isModified starts false on a new object, as Java booleans do.
     */
    private boolean isModified;
    private Date lastUpdatedDateTime;
    private Date createdDate;

    public OpportunityDetailsRealm() {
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
    public int realmGet$referenceId() {
        return referenceId;
    }

    @Override
    public void realmSet$referenceId(int value) {
        referenceId = value;
    }

    @Override
    public String realmGet$opportunityDetails() {
        return opportunityDetails;
    }

    @Override
    public void realmSet$opportunityDetails(String value) {
        opportunityDetails = value;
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
    public Date realmGet$lastUpdatedDateTime() {
        return lastUpdatedDateTime;
    }

    @Override
    public void realmSet$lastUpdatedDateTime(Date value) {
        lastUpdatedDateTime = value;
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
