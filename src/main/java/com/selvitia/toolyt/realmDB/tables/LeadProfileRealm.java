/*
 * Holds one cached lead profile in Realm: the lead id, a custom id, a reference id, the profile
 * details as a single string and the Date of the last update. The int id is the primary key;
 * leadId is an ordinary field, so nothing here stops two rows naming the same lead. Every value is
 * read and written through the realmGet$/realmSet$ pairs, which a managed proxy can back with the
 * database.
 */
package com.selvitia.toolyt.realmDB.tables;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_selvitia_toolyt_realmDB_tables_LeadProfileRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * Realm table caching a lead's profile as a JSON string, keyed by id.
 */
public class LeadProfileRealm extends RealmObject
        implements com_selvitia_toolyt_realmDB_tables_LeadProfileRealmRealmProxyInterface {

    private long leadId;
    @PrimaryKey
    private int id;
    private String customId;
    private String referenceId;
    /**
     * The whole profile is one string, so reading a single value means parsing it first, and Realm
     * cannot filter on anything inside it.
     */
    private String profileDetails;
    /**
     * A java.util.Date, unlike the text dates in the other tables, so it can be compared and
     * sorted as a time.
     */
    private Date lastUpdatedDateTime;

    /**
     * Realm builds objects through this constructor; a proxy instance has its object context
     * injected before any field access.
     */
    public LeadProfileRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public long realmGet$leadId() {
        return leadId;
    }

    @Override
    public void realmSet$leadId(long value) {
        leadId = value;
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
    public String realmGet$customId() {
        return customId;
    }

    @Override
    public void realmSet$customId(String value) {
        customId = value;
    }

    @Override
    public String realmGet$referenceId() {
        return referenceId;
    }

    @Override
    public void realmSet$referenceId(String value) {
        referenceId = value;
    }

    @Override
    public String realmGet$profileDetails() {
        return profileDetails;
    }

    @Override
    public void realmSet$profileDetails(String value) {
        profileDetails = value;
    }

    @Override
    public Date realmGet$lastUpdatedDateTime() {
        return lastUpdatedDateTime;
    }

    @Override
    public void realmSet$lastUpdatedDateTime(Date value) {
        lastUpdatedDateTime = value;
    }
}
