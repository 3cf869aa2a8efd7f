/*
 * Stores one lead's profile per leadId, with profileDetails held as a single string and
 * lastUpdateDateTime kept as text rather than a Date. Only getProfileDetails is public. Every
 * other column is reached through the realmGet$/realmSet$ interface pairs, which read and write
 * the fields on an unmanaged object and which Realm's proxy overrides for managed rows.
 */
package com.selvitia.toolyt.realmDB.tables;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_selvitia_toolyt_realmDB_tables_CustomerProfileRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm table holding a lead's profile details as one JSON string, one row per leadId.
 */
public class CustomerProfileRealm extends RealmObject
        implements com_selvitia_toolyt_realmDB_tables_CustomerProfileRealmRealmProxyInterface {

    private String customId;
    private String referenceId;
    private String profileDetails;
    /**
     * Primary key, so each lead has at most one profile row.
     */
    @PrimaryKey
    private int leadId;
    private String lastUpdateDateTime;
    /**
     * Sync flag kept with the profile; a new object starts as false.
     */
    private boolean isSynced;

    /**
     * Only Realm's proxy subclass passes this check and gets its context bound.
     */
    public CustomerProfileRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Goes through realmGet$, so a managed row returns its stored string.
     */
    public String getProfileDetails() {
        return realmGet$profileDetails();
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
    public int realmGet$leadId() {
        return leadId;
    }

    @Override
    public void realmSet$leadId(int value) {
        leadId = value;
    }

    @Override
    public String realmGet$lastUpdateDateTime() {
        return lastUpdateDateTime;
    }

    @Override
    public void realmSet$lastUpdateDateTime(String value) {
        lastUpdateDateTime = value;
    }

    @Override
    public boolean realmGet$isSynced() {
        return isSynced;
    }

    @Override
    public void realmSet$isSynced(boolean value) {
        isSynced = value;
    }
}
