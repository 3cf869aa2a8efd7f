/*
 * Describes one product attached to a lead as a Realm row: the lead's id, a reference id, the
 * product's id, name and icon, and a creation date kept as text. The int id is the primary key,
 * not leadId, so several rows can share one leadId. Fields are reached only through the
 * realmGet$/realmSet$ pairs, which a managed proxy can serve from the database.
 */
package com.selvitia.toolyt.realmDB.tables;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_selvitia_toolyt_realmDB_tables_LeadProductsRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm table for products attached to a lead, keyed by id.
 */
public class LeadProductsRealm extends RealmObject
        implements com_selvitia_toolyt_realmDB_tables_LeadProductsRealmRealmProxyInterface {

    /**
     * leadId is a long while the row's own key is an int; keep the two types apart when copying
     * values between them.
     */
    private long leadId;
    @PrimaryKey
    private int id;
    private String referenceId;
    private int productId;
    private String productName;
    private String productIcon;
    /**
     * Stored as text, so the database compares and sorts it as a string, not as a point in time.
     */
    private String createdDate;

    /**
     * No-argument constructor used when Realm creates the object; only a proxy instance gets its
     * object context injected here.
     */
    public LeadProductsRealm() {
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
    public String realmGet$referenceId() {
        return referenceId;
    }

    @Override
    public void realmSet$referenceId(String value) {
        referenceId = value;
    }

    @Override
    public int realmGet$productId() {
        return productId;
    }

    @Override
    public void realmSet$productId(int value) {
        productId = value;
    }

    @Override
    public String realmGet$productName() {
        return productName;
    }

    @Override
    public void realmSet$productName(String value) {
        productName = value;
    }

    @Override
    public String realmGet$productIcon() {
        return productIcon;
    }

    @Override
    public void realmSet$productIcon(String value) {
        productIcon = value;
    }

    @Override
    public String realmGet$createdDate() {
        return createdDate;
    }

    @Override
    public void realmSet$createdDate(String value) {
        createdDate = value;
    }
}
