/*
 * Stores one visit sub-reason as a Realm object keyed by an int id, holding a name and two int
 * reason ids. Gson can fill it from JSON, taking id, visit_sub_reason and visit_reason_id by their
 * annotated keys. The public accessors delegate to realmGet$/realmSet$ methods, which Realm's
 * proxy overrides for managed objects.
 */
package com.selvitia.toolyt.realmDB.tables;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_selvitia_toolyt_realmDB_tables_VisitSubReasonRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class VisitSubReasonRealm extends RealmObject
        implements com_selvitia_toolyt_realmDB_tables_VisitSubReasonRealmRealmProxyInterface {
    /**
     * The primary key must be unique among stored sub-reasons. An unset id reads 0.
     */
    @SerializedName("id")
    @PrimaryKey
    private int id;
    private int mainReasonId;
    /**
     * The JSON key "visit_sub_reason" maps to this field, which the accessors expose as
     * reasonName.
     */
    @SerializedName("visit_sub_reason")
    private String reasonName;
    /**
     * Filled from the JSON key "visit_reason_id". It reads 0 when that key is absent.
     */
    @SerializedName("visit_reason_id")
    private int visitReasonId;

    /**
     * When Realm builds its proxy subclass, the object context is attached before any field
     * access.
     */
    public VisitSubReasonRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getReasonName() {
        return realmGet$reasonName();
    }

    public void setReasonName(String reasonName) {
        realmSet$reasonName(reasonName);
    }

    public int getMainReasonId() {
        return realmGet$mainReasonId();
    }

    public void setMainReasonId(int mainReasonId) {
        realmSet$mainReasonId(mainReasonId);
    }


    /**
     * Returns the value from visit_reason_id, not mainReasonId, and each has its own accessor
     * pair.
     */
    public int getVisitReasonId() {
        return realmGet$visitReasonId();
    }

    public void setVisitReasonId(int visitReasonId) {
        realmSet$visitReasonId(visitReasonId);
    }

    /**
     * Unmanaged instances read and write the fields here, and Realm's proxy replaces this pair for
     * managed rows.
     */
    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public int realmGet$mainReasonId() {
        return mainReasonId;
    }

    @Override
    public void realmSet$mainReasonId(int mainReasonId) {
        this.mainReasonId = mainReasonId;
    }

    @Override
    public String realmGet$reasonName() {
        return reasonName;
    }

    @Override
    public void realmSet$reasonName(String reasonName) {
        this.reasonName = reasonName;
    }

    @Override
    public int realmGet$visitReasonId() {
        return visitReasonId;
    }

    @Override
    public void realmSet$visitReasonId(int visitReasonId) {
        this.visitReasonId = visitReasonId;
    }
}
