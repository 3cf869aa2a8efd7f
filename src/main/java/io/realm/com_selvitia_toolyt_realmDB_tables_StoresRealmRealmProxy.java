/*
 * Binds StoresRealm model objects to rows of the Realm table "StoresRealm", with storeId as its
 * integer primary key. StoresRealmColumnInfo resolves each property's column index from the schema
 * once. Every accessor of the proxy then reads or writes its row through proxyState at those
 * indices. The static helpers bring data in from a JSONObject, a JsonReader stream or an unmanaged
 * object, bulk-insert objects straight into the table, and make unmanaged detached copies. Each
 * place that wraps an existing row fills the per-thread BaseRealm.objectContext before
 * constructing a proxy and clears it in a finally block, because realm$injectObjectContext takes
 * its realm, row and column info from that context.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.selvitia.toolyt.realmDB.tables.StoresRealm;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of StoresRealm that stands in for a managed object: each realmGet$ and realmSet$
 * accessor is redirected to the row held in proxyState instead of to Java fields. Identity in
 * equals and hashCode comes from the Realm path, table name and row index, so two distinct proxy
 * instances over one row compare equal.
 */
@SuppressWarnings("all")
public class com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxy extends com.selvitia.toolyt.realmDB.tables.StoresRealm
    implements RealmObjectProxy, com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface {

    /**
     * Maps each of the thirteen persisted properties to its column index in the open Realm's
     * table. Accessors and the static helpers read these indices instead of resolving column names
     * on every call, so the values are only correct for the schema they were built from.
     */
    static final class StoresRealmColumnInfo extends ColumnInfo {
        /**
         * One column index per property; the schema constructor fills them through
         * addColumnDetails, and copy(ColumnInfo, ColumnInfo) carries them over to snapshots.
         */
        long storeIdIndex;
        long storeNameIndex;
        long storeLocationIndex;
        long storeReferenceIdIndex;
        long storePhoneIndex;
        long storeOwnerNameIndex;
        long storeOwnerPhotoIndex;
        long storeAddressIndex;
        long typeIndex;
        long confirmedOrNotIndex;
        long isSelectedIndex;
        long isLocationUpdatedIndex;
        long isSyncedIndex;

        /**
         * Looks up the "StoresRealm" object schema and records each column under the same Java and
         * internal name; the count passed to super matches the thirteen properties declared in
         * createExpectedObjectSchemaInfo.
         */
        StoresRealmColumnInfo(OsSchemaInfo schemaInfo) {
            super(13);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("StoresRealm");
            this.storeIdIndex = addColumnDetails("storeId", "storeId", objectSchemaInfo);
            this.storeNameIndex = addColumnDetails("storeName", "storeName", objectSchemaInfo);
            this.storeLocationIndex = addColumnDetails("storeLocation", "storeLocation", objectSchemaInfo);
            this.storeReferenceIdIndex = addColumnDetails("storeReferenceId", "storeReferenceId", objectSchemaInfo);
            this.storePhoneIndex = addColumnDetails("storePhone", "storePhone", objectSchemaInfo);
            this.storeOwnerNameIndex = addColumnDetails("storeOwnerName", "storeOwnerName", objectSchemaInfo);
            this.storeOwnerPhotoIndex = addColumnDetails("storeOwnerPhoto", "storeOwnerPhoto", objectSchemaInfo);
            this.storeAddressIndex = addColumnDetails("storeAddress", "storeAddress", objectSchemaInfo);
            this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
            this.confirmedOrNotIndex = addColumnDetails("confirmedOrNot", "confirmedOrNot", objectSchemaInfo);
            this.isSelectedIndex = addColumnDetails("isSelected", "isSelected", objectSchemaInfo);
            this.isLocationUpdatedIndex = addColumnDetails("isLocationUpdated", "isLocationUpdated", objectSchemaInfo);
            this.isSyncedIndex = addColumnDetails("isSynced", "isSynced", objectSchemaInfo);
        }

        /**
         * Snapshot constructor used by copy(boolean): the base class takes the mutability flag,
         * and copy(src, this) then transfers every index from src.
         */
        StoresRealmColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new StoresRealmColumnInfo holding the same indices, mutable or not as
         * requested.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new StoresRealmColumnInfo(this, mutable);
        }

        /**
         * Casts both sides to StoresRealmColumnInfo, so it only works between instances of this
         * class, and assigns all thirteen index fields. A column added to the class needs its own
         * line here, or snapshots keep that field's default of 0.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final StoresRealmColumnInfo src = (StoresRealmColumnInfo) rawSrc;
            final StoresRealmColumnInfo dst = (StoresRealmColumnInfo) rawDst;
            dst.storeIdIndex = src.storeIdIndex;
            dst.storeNameIndex = src.storeNameIndex;
            dst.storeLocationIndex = src.storeLocationIndex;
            dst.storeReferenceIdIndex = src.storeReferenceIdIndex;
            dst.storePhoneIndex = src.storePhoneIndex;
            dst.storeOwnerNameIndex = src.storeOwnerNameIndex;
            dst.storeOwnerPhotoIndex = src.storeOwnerPhotoIndex;
            dst.storeAddressIndex = src.storeAddressIndex;
            dst.typeIndex = src.typeIndex;
            dst.confirmedOrNotIndex = src.confirmedOrNotIndex;
            dst.isSelectedIndex = src.isSelectedIndex;
            dst.isLocationUpdatedIndex = src.isLocationUpdatedIndex;
            dst.isSyncedIndex = src.isSyncedIndex;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo, so
     * every caller sees the same schema description instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only in realm$injectObjectContext; every accessor indexes the row with it, so it has to
     * belong to the schema of the Realm that owns the row.
     */
    private StoresRealmColumnInfo columnInfo;
    /**
     * Holds the owning Realm, the backing row, the default-value flag and the excluded fields. It
     * stays null until realm$injectObjectContext runs, and a non-null value is what makes that
     * method return early.
     */
    private ProxyState<com.selvitia.toolyt.realmDB.tables.StoresRealm> proxyState;

    /**
     * Relies on proxyState already being set when this body runs. Each construction in this class
     * is preceded by objectContext.set(...), which supplies the state that
     * realm$injectObjectContext copies in. Marking construction finished here ends the window in
     * which setters take their under-construction path.
     */
    com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Fills proxyState and columnInfo from the per-thread object context. The early return keeps a
     * second call from replacing the state, so the proxy stays bound to the first row it was
     * given.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The caller must have filled the context beforehand. createOrUpdateUsingJsonObject and
        // copyOrUpdate do so with objectContext.set and clear it in finally, so a later
        // construction on the same thread cannot pick up a stale row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (StoresRealmColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.selvitia.toolyt.realmDB.tables.StoresRealm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The wrappers built in this class pass false here, so any setter call that arrives while
        // the proxy is still under construction returns without writing to the existing row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid makes a closed Realm or use from the wrong thread fail before the read. The
     * column is stored as a long and narrowed to int, which loses nothing for the int values this
     * class writes.
     */
    @Override
    public int realmGet$storeId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.storeIdIndex);
    }

    /**
     * The primary key is fixed once a row exists. While the proxy is under construction the call
     * does nothing; afterwards it runs the validity check and then throws RealmException. Keys are
     * instead chosen when the row is created, through createObjectInternal or
     * OsObject.createRowWithPrimaryKey.
     */
    @Override
    public void realmSet$storeId(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
        } else {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'storeId' cannot be changed after object was created.");
        }
    }

    /**
     * Returns null when the column holds null, which the schema permits because string columns are
     * not required.
     */
    @Override
    public String realmGet$storeName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.storeNameIndex);
    }

    /**
     * Writes storeName by one of two paths. While the proxy is under construction, the value is
     * written only when the context allowed default values, and it goes through the Table with a
     * trailing true flag. After construction the Realm is validated and the row is updated
     * directly. A null value clears the column in either path, since storeName is an optional
     * column.
     */
    @Override
    public void realmSet$storeName(String value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, as for every row wrapped in this class, the row keeps
            // the data it already holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Both Table writes in this branch pass true as the last argument, unlike the native
            // writes in insert and insertOrUpdate, which pass false.
            if (value == null) {
                row.getTable().setNull(columnInfo.storeNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.storeNameIndex, row.getIndex(), value, true);
            return;
        }

        // Normal path after construction: the validity check runs before any write, so a closed
        // Realm or wrong thread fails without touching the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.storeNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.storeNameIndex, value);
    }

    /**
     * Same read rule as storeName: the optional storeLocation column may return null.
     */
    @Override
    public String realmGet$storeLocation() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.storeLocationIndex);
    }

    /**
     * Same two-path write as realmSet$storeName, on the storeLocation column; null clears the
     * column.
     */
    @Override
    public void realmSet$storeLocation(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.storeLocationIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.storeLocationIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.storeLocationIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.storeLocationIndex, value);
    }

    /**
     * Reads the optional storeReferenceId column; null is returned when nothing is stored.
     */
    @Override
    public String realmGet$storeReferenceId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.storeReferenceIdIndex);
    }

    /**
     * Under construction, writes only when defaults are accepted; otherwise validates the Realm
     * first and then sets or clears storeReferenceId on the row.
     */
    @Override
    public void realmSet$storeReferenceId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.storeReferenceIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.storeReferenceIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.storeReferenceIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.storeReferenceIdIndex, value);
    }

    /**
     * Reads the optional storePhone column, returning null for an empty cell.
     */
    @Override
    public String realmGet$storePhone() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.storePhoneIndex);
    }

    /**
     * Follows the storeName write rules for storePhone; a null value is stored as null rather than
     * as an empty string.
     */
    @Override
    public void realmSet$storePhone(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.storePhoneIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.storePhoneIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.storePhoneIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.storePhoneIndex, value);
    }

    /**
     * Reads storeOwnerName from the row; the column is optional, so null is possible.
     */
    @Override
    public String realmGet$storeOwnerName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.storeOwnerNameIndex);
    }

    /**
     * Writes storeOwnerName through the same under-construction and normal paths as the other
     * string setters.
     */
    @Override
    public void realmSet$storeOwnerName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.storeOwnerNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.storeOwnerNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.storeOwnerNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.storeOwnerNameIndex, value);
    }

    /**
     * Reads storeOwnerPhoto as a plain string from the optional column; null when unset.
     */
    @Override
    public String realmGet$storeOwnerPhoto() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.storeOwnerPhotoIndex);
    }

    /**
     * Writes storeOwnerPhoto; under construction the value is dropped unless defaults are
     * accepted, and afterwards it goes straight to the row after the validity check.
     */
    @Override
    public void realmSet$storeOwnerPhoto(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.storeOwnerPhotoIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.storeOwnerPhotoIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.storeOwnerPhotoIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.storeOwnerPhotoIndex, value);
    }

    /**
     * Reads storeAddress, which may be null because the column is optional.
     */
    @Override
    public String realmGet$storeAddress() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.storeAddressIndex);
    }

    /**
     * Last of the string setters, with the same two paths; null clears the storeAddress column.
     */
    @Override
    public void realmSet$storeAddress(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.storeAddressIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.storeAddressIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.storeAddressIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.storeAddressIndex, value);
    }

    /**
     * type is a required integer column, so there is no null case; the stored long is narrowed to
     * int.
     */
    @Override
    public int realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.typeIndex);
    }

    /**
     * No null branch is needed because an int cannot be null; otherwise the same
     * under-construction and normal paths as the string setters apply.
     */
    @Override
    public void realmSet$type(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.typeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.typeIndex, value);
    }

    /**
     * Required integer column read as long and narrowed to int, like type.
     */
    @Override
    public int realmGet$confirmedOrNot() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.confirmedOrNotIndex);
    }

    /**
     * Same rules as realmSet$type for the confirmedOrNot column.
     */
    @Override
    public void realmSet$confirmedOrNot(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.confirmedOrNotIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.confirmedOrNotIndex, value);
    }

    /**
     * Booleans live in a required column, so the value is read directly with no null handling.
     */
    @Override
    public boolean realmGet$isSelected() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isSelectedIndex);
    }

    /**
     * Boolean write with the usual two paths: a default-flagged table write under construction
     * when defaults are accepted, otherwise a validated row write.
     */
    @Override
    public void realmSet$isSelected(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isSelectedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isSelectedIndex, value);
    }

    /**
     * Required boolean column, read directly from the row after the validity check.
     */
    @Override
    public boolean realmGet$isLocationUpdated() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isLocationUpdatedIndex);
    }

    /**
     * Same boolean write rules as realmSet$isSelected, on the isLocationUpdated column.
     */
    @Override
    public void realmSet$isLocationUpdated(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isLocationUpdatedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isLocationUpdatedIndex, value);
    }

    /**
     * Required boolean column; no null case.
     */
    @Override
    public boolean realmGet$isSynced() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isSyncedIndex);
    }

    /**
     * Last boolean setter, with the same two paths as the others.
     */
    @Override
    public void realmSet$isSynced(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isSyncedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isSyncedIndex, value);
    }

    /**
     * Describes the table this proxy expects. The property names must be the same ones
     * StoresRealmColumnInfo looks up, and the flags decide which fields accept null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Thirteen persisted properties and no computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("StoresRealm", 13, 0);
        // The three flags mark storeId as primary key, indexed and required, which matches
        // createUsingJsonStream rejecting a null storeId and the setter refusing changes.
        builder.addPersistedProperty("storeId", RealmFieldType.INTEGER, true, true, true);
        // String columns carry no flags, so they are optional and may hold null; the JSON helpers
        // and setters accept null for them.
        builder.addPersistedProperty("storeName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("storeLocation", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("storeReferenceId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("storePhone", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("storeOwnerName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("storeOwnerPhoto", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("storeAddress", RealmFieldType.STRING, false, false, false);
        // Integer and boolean columns are required but neither key nor indexed, which is why the
        // JSON helpers raise IllegalArgumentException on a null for them.
        builder.addPersistedProperty("type", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("confirmedOrNot", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("isSelected", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isLocationUpdated", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isSynced", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load rather than building a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new StoresRealmColumnInfo for the given schema, resolving each column by name.
     */
    public static StoresRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new StoresRealmColumnInfo(schemaInfo);
    }

    /**
     * The name under which the class is known in the schema; it must equal the name given to the
     * schema builder and to getObjectSchemaInfo.
     */
    public static String getSimpleClassName() {
        return "StoresRealm";
    }

    /**
     * Exposes the same table name as a constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "StoresRealm";
    }

    /**
     * Creates or updates one StoresRealm from a JSONObject. With update true, an existing row
     * whose storeId matches is wrapped and its fields overwritten; otherwise, or when no row
     * matches, a new row is created with the key from the JSON. Only keys present in the JSON are
     * written, so absent fields keep their current or default values. Rows are created and changed
     * here, so Realm requires an open write transaction.
     */
    @SuppressWarnings("cast")
    public static com.selvitia.toolyt.realmDB.tables.StoresRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com.selvitia.toolyt.realmDB.tables.StoresRealm obj = null;
        if (update) {
            Table table = realm.getTable(com.selvitia.toolyt.realmDB.tables.StoresRealm.class);
            StoresRealmColumnInfo columnInfo = (StoresRealmColumnInfo) realm.getSchema().getColumnInfo(com.selvitia.toolyt.realmDB.tables.StoresRealm.class);
            long pkColumnIndex = columnInfo.storeIdIndex;
            // NO_MATCH stays in place when storeId is null or missing, which sends control to the
            // creation path below.
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true for a missing key, so the lookup, which reads the key
            // as a long, only runs for a present, non-null storeId.
            if (!json.isNull("storeId")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("storeId"));
            }
            // A match means update: the proxy built below is bound to that row through the
            // context.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Wraps the found row with acceptDefaultValue false, so the model's default
                    // field values do not overwrite stored data while the proxy is constructed;
                    // finally clears the context even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.selvitia.toolyt.realmDB.tables.StoresRealm.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row held the key.
        if (obj == null) {
            // A new row cannot be made without a key, so a JSON object lacking storeId fails here
            // before anything is written.
            if (!json.has("storeId")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'storeId'.");
            }
            // An explicit null key is passed on as null; a number goes through getInt. The true
            // argument lets default values from the model be stored on the new row.
            if (json.isNull("storeId")) {
                obj = (io.realm.com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxy) realm.createObjectInternal(com.selvitia.toolyt.realmDB.tables.StoresRealm.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxy) realm.createObjectInternal(com.selvitia.toolyt.realmDB.tables.StoresRealm.class, json.getInt("storeId"), true, excludeFields);
            }
        }

        // From here on, the wrapped object and the newly created one are filled the same way,
        // field by field through the proxy interface, each write landing on the row.
        final com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface objProxy = (com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) obj;
        // For optional string fields, a JSON null clears the column and a present value replaces
        // it, while an absent key leaves the column alone. For example
        // {"storeId":5,"storePhone":null} clears storePhone on row 5 and leaves storeName as it
        // was.
        if (json.has("storeName")) {
            if (json.isNull("storeName")) {
                objProxy.realmSet$storeName(null);
            } else {
                objProxy.realmSet$storeName((String) json.getString("storeName"));
            }
        }
        if (json.has("storeLocation")) {
            if (json.isNull("storeLocation")) {
                objProxy.realmSet$storeLocation(null);
            } else {
                objProxy.realmSet$storeLocation((String) json.getString("storeLocation"));
            }
        }
        if (json.has("storeReferenceId")) {
            if (json.isNull("storeReferenceId")) {
                objProxy.realmSet$storeReferenceId(null);
            } else {
                objProxy.realmSet$storeReferenceId((String) json.getString("storeReferenceId"));
            }
        }
        if (json.has("storePhone")) {
            if (json.isNull("storePhone")) {
                objProxy.realmSet$storePhone(null);
            } else {
                objProxy.realmSet$storePhone((String) json.getString("storePhone"));
            }
        }
        if (json.has("storeOwnerName")) {
            if (json.isNull("storeOwnerName")) {
                objProxy.realmSet$storeOwnerName(null);
            } else {
                objProxy.realmSet$storeOwnerName((String) json.getString("storeOwnerName"));
            }
        }
        if (json.has("storeOwnerPhoto")) {
            if (json.isNull("storeOwnerPhoto")) {
                objProxy.realmSet$storeOwnerPhoto(null);
            } else {
                objProxy.realmSet$storeOwnerPhoto((String) json.getString("storeOwnerPhoto"));
            }
        }
        if (json.has("storeAddress")) {
            if (json.isNull("storeAddress")) {
                objProxy.realmSet$storeAddress(null);
            } else {
                objProxy.realmSet$storeAddress((String) json.getString("storeAddress"));
            }
        }
        // Required fields reject a JSON null with IllegalArgumentException. The row for the key
        // has already been created or found by this point, and earlier fields already written,
        // before the exception is raised.
        if (json.has("type")) {
            if (json.isNull("type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            } else {
                objProxy.realmSet$type((int) json.getInt("type"));
            }
        }
        if (json.has("confirmedOrNot")) {
            if (json.isNull("confirmedOrNot")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'confirmedOrNot' to null.");
            } else {
                objProxy.realmSet$confirmedOrNot((int) json.getInt("confirmedOrNot"));
            }
        }
        if (json.has("isSelected")) {
            if (json.isNull("isSelected")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isSelected' to null.");
            } else {
                objProxy.realmSet$isSelected((boolean) json.getBoolean("isSelected"));
            }
        }
        if (json.has("isLocationUpdated")) {
            if (json.isNull("isLocationUpdated")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isLocationUpdated' to null.");
            } else {
                objProxy.realmSet$isLocationUpdated((boolean) json.getBoolean("isLocationUpdated"));
            }
        }
        if (json.has("isSynced")) {
            if (json.isNull("isSynced")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isSynced' to null.");
            } else {
                objProxy.realmSet$isSynced((boolean) json.getBoolean("isSynced"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from a stream into an unmanaged StoresRealm and then copies it into
     * the Realm with copyToRealm. Fields are applied in the order they appear in the stream, keys
     * not listed are skipped, and storeId must appear with a non-null number or the method throws.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static com.selvitia.toolyt.realmDB.tables.StoresRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Built unmanaged, so the proxy's rule against changing storeId does not apply while it is
        // being filled.
        final com.selvitia.toolyt.realmDB.tables.StoresRealm obj = new com.selvitia.toolyt.realmDB.tables.StoresRealm();
        final com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface objProxy = (com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) obj;
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("storeId")) {
                // skipValue consumes the null token before throwing, leaving the reader positioned
                // after it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'storeId' to null.");
                } else {
                    objProxy.realmSet$storeId((int) reader.nextInt());
                }
                // Recorded so that the key check can run after the whole object is read; a
                // repeated storeId key simply overwrites the earlier value.
                jsonHasPrimaryKey = true;
            } else if (name.equals("storeName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$storeName(null);
                } else {
                    objProxy.realmSet$storeName((String) reader.nextString());
                }
            } else if (name.equals("storeLocation")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$storeLocation(null);
                } else {
                    objProxy.realmSet$storeLocation((String) reader.nextString());
                }
            } else if (name.equals("storeReferenceId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$storeReferenceId(null);
                } else {
                    objProxy.realmSet$storeReferenceId((String) reader.nextString());
                }
            } else if (name.equals("storePhone")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$storePhone(null);
                } else {
                    objProxy.realmSet$storePhone((String) reader.nextString());
                }
            } else if (name.equals("storeOwnerName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$storeOwnerName(null);
                } else {
                    objProxy.realmSet$storeOwnerName((String) reader.nextString());
                }
            } else if (name.equals("storeOwnerPhoto")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$storeOwnerPhoto(null);
                } else {
                    objProxy.realmSet$storeOwnerPhoto((String) reader.nextString());
                }
            } else if (name.equals("storeAddress")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$storeAddress(null);
                } else {
                    objProxy.realmSet$storeAddress((String) reader.nextString());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
                } else {
                    objProxy.realmSet$type((int) reader.nextInt());
                }
            } else if (name.equals("confirmedOrNot")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'confirmedOrNot' to null.");
                } else {
                    objProxy.realmSet$confirmedOrNot((int) reader.nextInt());
                }
            } else if (name.equals("isSelected")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isSelected' to null.");
                } else {
                    objProxy.realmSet$isSelected((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isLocationUpdated")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isLocationUpdated' to null.");
                } else {
                    objProxy.realmSet$isLocationUpdated((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isSynced")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isSynced' to null.");
                } else {
                    objProxy.realmSet$isSynced((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown keys are skipped along with their whole value, nested objects and arrays
                // included, so extra JSON data does not stop the import.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check comes after endObject, so the object has been fully consumed from the
        // reader even when this throws.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'storeId'.");
        }
        // copyToRealm creates the managed row from the filled object and returns the managed
        // instance, not obj itself.
        return realm.copyToRealm(obj);
    }

    /**
     * Brings an object into this Realm and returns the managed version. A managed object from the
     * same Realm file is returned as is, one from another thread is rejected, and an object
     * already handled in this call chain comes from cache. With update true and a row already
     * holding the same storeId, that row is updated; otherwise a new row is copied.
     */
    public static com.selvitia.toolyt.realmDB.tables.StoresRealm copyOrUpdate(Realm realm, com.selvitia.toolyt.realmDB.tables.StoresRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // The thread check comes first, so an object from another thread fails even when its
            // Realm has the same path.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file: the object is already managed here and needs no copy. An object managed
            // by a Realm at another path falls through and is copied like an unmanaged one.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed results for one top-level call, so an
        // object reached twice is not written twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.selvitia.toolyt.realmDB.tables.StoresRealm) cachedRealmObject;
        }

        com.selvitia.toolyt.realmDB.tables.StoresRealm realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.selvitia.toolyt.realmDB.tables.StoresRealm.class);
            StoresRealmColumnInfo columnInfo = (StoresRealmColumnInfo) realm.getSchema().getColumnInfo(com.selvitia.toolyt.realmDB.tables.StoresRealm.class);
            long pkColumnIndex = columnInfo.storeIdIndex;
            // Searches by the source object's storeId; no match turns the update into a plain
            // copy.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) object).realmGet$storeId());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Wraps the found row with default values disabled, then caches it before
                    // update runs, so the mapping is already in place while fields are copied.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.selvitia.toolyt.realmDB.tables.StoresRealm.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update rewrites every non-key field of the found row; copy creates a new row keyed by
        // the source's storeId.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source's storeId and copies every other field onto it. A
     * cached result for newObject is returned instead, so the same object is not copied twice.
     */
    public static com.selvitia.toolyt.realmDB.tables.StoresRealm copy(Realm realm, com.selvitia.toolyt.realmDB.tables.StoresRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.selvitia.toolyt.realmDB.tables.StoresRealm) cachedRealmObject;
        }

        // The key is passed at creation and left out of the field copy below, because
        // realmSet$storeId throws once the proxy is constructed. false disables default values, so
        // only the source's values end up on the row.
        com.selvitia.toolyt.realmDB.tables.StoresRealm realmObject = realm.createObjectInternal(com.selvitia.toolyt.realmDB.tables.StoresRealm.class, ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) newObject).realmGet$storeId(), false, Collections.<String>emptyList());
        // Cached right after creation, keyed by the source object.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        final com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface realmObjectSource = (com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) newObject;
        final com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface realmObjectCopy = (com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) realmObject;

        // Each value is read through the source's own accessor, which for a proxy from another
        // Realm reads that Realm's row.
        realmObjectCopy.realmSet$storeName(realmObjectSource.realmGet$storeName());
        realmObjectCopy.realmSet$storeLocation(realmObjectSource.realmGet$storeLocation());
        realmObjectCopy.realmSet$storeReferenceId(realmObjectSource.realmGet$storeReferenceId());
        realmObjectCopy.realmSet$storePhone(realmObjectSource.realmGet$storePhone());
        realmObjectCopy.realmSet$storeOwnerName(realmObjectSource.realmGet$storeOwnerName());
        realmObjectCopy.realmSet$storeOwnerPhoto(realmObjectSource.realmGet$storeOwnerPhoto());
        realmObjectCopy.realmSet$storeAddress(realmObjectSource.realmGet$storeAddress());
        realmObjectCopy.realmSet$type(realmObjectSource.realmGet$type());
        realmObjectCopy.realmSet$confirmedOrNot(realmObjectSource.realmGet$confirmedOrNot());
        realmObjectCopy.realmSet$isSelected(realmObjectSource.realmGet$isSelected());
        realmObjectCopy.realmSet$isLocationUpdated(realmObjectSource.realmGet$isLocationUpdated());
        realmObjectCopy.realmSet$isSynced(realmObjectSource.realmGet$isSynced());
        return realmObject;
    }

    /**
     * Writes one object straight into the table through native calls and returns its row index,
     * without building a managed proxy. An object already managed by this Realm is not written
     * again; its existing row index is returned. A storeId already present in the table raises a
     * duplicate-key exception instead of overwriting.
     */
    public static long insert(Realm realm, com.selvitia.toolyt.realmDB.tables.StoresRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.selvitia.toolyt.realmDB.tables.StoresRealm.class);
        long tableNativePtr = table.getNativePtr();
        StoresRealmColumnInfo columnInfo = (StoresRealmColumnInfo) realm.getSchema().getColumnInfo(com.selvitia.toolyt.realmDB.tables.StoresRealm.class);
        long pkColumnIndex = columnInfo.storeIdIndex;
        Object primaryKeyValue = ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) object).realmGet$storeId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) object).realmGet$storeId());
        }
        // Example: storeId 7 absent from the table creates a new row for key 7; a later object
        // with storeId 7 finds that row and goes to throwDuplicatePrimaryKeyException.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) object).realmGet$storeId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row is recorded against the source object before its fields are written, so callers
        // can map each object to its row.
        cache.put(object, rowIndex);
        String realmGet$storeName = ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) object).realmGet$storeName();
        // Null strings are skipped rather than written, leaving the column as the new row was
        // created; the trailing false marks each write as an ordinary value.
        if (realmGet$storeName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.storeNameIndex, rowIndex, realmGet$storeName, false);
        }
        String realmGet$storeLocation = ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) object).realmGet$storeLocation();
        if (realmGet$storeLocation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.storeLocationIndex, rowIndex, realmGet$storeLocation, false);
        }
        String realmGet$storeReferenceId = ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) object).realmGet$storeReferenceId();
        if (realmGet$storeReferenceId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.storeReferenceIdIndex, rowIndex, realmGet$storeReferenceId, false);
        }
        String realmGet$storePhone = ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) object).realmGet$storePhone();
        if (realmGet$storePhone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.storePhoneIndex, rowIndex, realmGet$storePhone, false);
        }
        String realmGet$storeOwnerName = ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) object).realmGet$storeOwnerName();
        if (realmGet$storeOwnerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.storeOwnerNameIndex, rowIndex, realmGet$storeOwnerName, false);
        }
        String realmGet$storeOwnerPhoto = ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) object).realmGet$storeOwnerPhoto();
        if (realmGet$storeOwnerPhoto != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.storeOwnerPhotoIndex, rowIndex, realmGet$storeOwnerPhoto, false);
        }
        String realmGet$storeAddress = ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) object).realmGet$storeAddress();
        if (realmGet$storeAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.storeAddressIndex, rowIndex, realmGet$storeAddress, false);
        }
        // Integer and boolean columns are required, so they are written without a null check; ints
        // widen to long for nativeSetLong.
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) object).realmGet$type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.confirmedOrNotIndex, rowIndex, ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) object).realmGet$confirmedOrNot(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSelectedIndex, rowIndex, ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) object).realmGet$isSelected(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isLocationUpdatedIndex, rowIndex, ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) object).realmGet$isLocationUpdated(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSyncedIndex, rowIndex, ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) object).realmGet$isSynced(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, its native pointer and the column info are fetched once and
     * reused for every object from the iterator. Objects already in cache are skipped, so one seen
     * earlier is written only once. The duplicate-key rule still holds, and an exception ends the
     * loop with the earlier objects already written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.selvitia.toolyt.realmDB.tables.StoresRealm.class);
        long tableNativePtr = table.getNativePtr();
        StoresRealmColumnInfo columnInfo = (StoresRealmColumnInfo) realm.getSchema().getColumnInfo(com.selvitia.toolyt.realmDB.tables.StoresRealm.class);
        long pkColumnIndex = columnInfo.storeIdIndex;
        com.selvitia.toolyt.realmDB.tables.StoresRealm object = null;
        while (objects.hasNext()) {
            object = (com.selvitia.toolyt.realmDB.tables.StoresRealm) objects.next();
            if(!cache.containsKey(object)) {
                // An object already managed by this Realm is only recorded with its existing row
                // index; nothing is written.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                Object primaryKeyValue = ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) object).realmGet$storeId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) object).realmGet$storeId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) object).realmGet$storeId());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$storeName = ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) object).realmGet$storeName();
                if (realmGet$storeName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.storeNameIndex, rowIndex, realmGet$storeName, false);
                }
                String realmGet$storeLocation = ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) object).realmGet$storeLocation();
                if (realmGet$storeLocation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.storeLocationIndex, rowIndex, realmGet$storeLocation, false);
                }
                String realmGet$storeReferenceId = ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) object).realmGet$storeReferenceId();
                if (realmGet$storeReferenceId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.storeReferenceIdIndex, rowIndex, realmGet$storeReferenceId, false);
                }
                String realmGet$storePhone = ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) object).realmGet$storePhone();
                if (realmGet$storePhone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.storePhoneIndex, rowIndex, realmGet$storePhone, false);
                }
                String realmGet$storeOwnerName = ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) object).realmGet$storeOwnerName();
                if (realmGet$storeOwnerName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.storeOwnerNameIndex, rowIndex, realmGet$storeOwnerName, false);
                }
                String realmGet$storeOwnerPhoto = ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) object).realmGet$storeOwnerPhoto();
                if (realmGet$storeOwnerPhoto != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.storeOwnerPhotoIndex, rowIndex, realmGet$storeOwnerPhoto, false);
                }
                String realmGet$storeAddress = ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) object).realmGet$storeAddress();
                if (realmGet$storeAddress != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.storeAddressIndex, rowIndex, realmGet$storeAddress, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) object).realmGet$type(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.confirmedOrNotIndex, rowIndex, ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) object).realmGet$confirmedOrNot(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isSelectedIndex, rowIndex, ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) object).realmGet$isSelected(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isLocationUpdatedIndex, rowIndex, ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) object).realmGet$isLocationUpdated(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isSyncedIndex, rowIndex, ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) object).realmGet$isSynced(), false);
            }
        }
    }

    /**
     * Like insert, but a matching storeId reuses the existing row and overwrites its fields;
     * throwDuplicatePrimaryKeyException is not called here. Returns the index of the row written.
     */
    public static long insertOrUpdate(Realm realm, com.selvitia.toolyt.realmDB.tables.StoresRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.selvitia.toolyt.realmDB.tables.StoresRealm.class);
        long tableNativePtr = table.getNativePtr();
        StoresRealmColumnInfo columnInfo = (StoresRealmColumnInfo) realm.getSchema().getColumnInfo(com.selvitia.toolyt.realmDB.tables.StoresRealm.class);
        long pkColumnIndex = columnInfo.storeIdIndex;
        Object primaryKeyValue = ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) object).realmGet$storeId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) object).realmGet$storeId());
        }
        // A row is only created when no row with this key exists; otherwise the found index is
        // reused.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) object).realmGet$storeId());
        }
        cache.put(object, rowIndex);
        String realmGet$storeName = ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) object).realmGet$storeName();
        if (realmGet$storeName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.storeNameIndex, rowIndex, realmGet$storeName, false);
        } else {
            // Unlike insert, a null string is written as null, because a reused row may still hold
            // an earlier value. For example, row 7 holding storeName "A" and an object with a null
            // storeName leaves row 7 with null, not "A".
            Table.nativeSetNull(tableNativePtr, columnInfo.storeNameIndex, rowIndex, false);
        }
        String realmGet$storeLocation = ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) object).realmGet$storeLocation();
        if (realmGet$storeLocation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.storeLocationIndex, rowIndex, realmGet$storeLocation, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.storeLocationIndex, rowIndex, false);
        }
        String realmGet$storeReferenceId = ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) object).realmGet$storeReferenceId();
        if (realmGet$storeReferenceId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.storeReferenceIdIndex, rowIndex, realmGet$storeReferenceId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.storeReferenceIdIndex, rowIndex, false);
        }
        String realmGet$storePhone = ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) object).realmGet$storePhone();
        if (realmGet$storePhone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.storePhoneIndex, rowIndex, realmGet$storePhone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.storePhoneIndex, rowIndex, false);
        }
        String realmGet$storeOwnerName = ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) object).realmGet$storeOwnerName();
        if (realmGet$storeOwnerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.storeOwnerNameIndex, rowIndex, realmGet$storeOwnerName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.storeOwnerNameIndex, rowIndex, false);
        }
        String realmGet$storeOwnerPhoto = ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) object).realmGet$storeOwnerPhoto();
        if (realmGet$storeOwnerPhoto != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.storeOwnerPhotoIndex, rowIndex, realmGet$storeOwnerPhoto, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.storeOwnerPhotoIndex, rowIndex, false);
        }
        String realmGet$storeAddress = ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) object).realmGet$storeAddress();
        if (realmGet$storeAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.storeAddressIndex, rowIndex, realmGet$storeAddress, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.storeAddressIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) object).realmGet$type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.confirmedOrNotIndex, rowIndex, ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) object).realmGet$confirmedOrNot(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSelectedIndex, rowIndex, ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) object).realmGet$isSelected(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isLocationUpdatedIndex, rowIndex, ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) object).realmGet$isLocationUpdated(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSyncedIndex, rowIndex, ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) object).realmGet$isSynced(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: the table lookup is shared across all objects, any object
     * already in cache is skipped, and each remaining one either creates its row or overwrites the
     * row holding its storeId.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.selvitia.toolyt.realmDB.tables.StoresRealm.class);
        long tableNativePtr = table.getNativePtr();
        StoresRealmColumnInfo columnInfo = (StoresRealmColumnInfo) realm.getSchema().getColumnInfo(com.selvitia.toolyt.realmDB.tables.StoresRealm.class);
        long pkColumnIndex = columnInfo.storeIdIndex;
        com.selvitia.toolyt.realmDB.tables.StoresRealm object = null;
        while (objects.hasNext()) {
            object = (com.selvitia.toolyt.realmDB.tables.StoresRealm) objects.next();
            // Checking the cache first also stops an object that appears twice in the iterator
            // from being written twice.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                Object primaryKeyValue = ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) object).realmGet$storeId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) object).realmGet$storeId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) object).realmGet$storeId());
                }
                cache.put(object, rowIndex);
                String realmGet$storeName = ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) object).realmGet$storeName();
                if (realmGet$storeName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.storeNameIndex, rowIndex, realmGet$storeName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.storeNameIndex, rowIndex, false);
                }
                String realmGet$storeLocation = ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) object).realmGet$storeLocation();
                if (realmGet$storeLocation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.storeLocationIndex, rowIndex, realmGet$storeLocation, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.storeLocationIndex, rowIndex, false);
                }
                String realmGet$storeReferenceId = ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) object).realmGet$storeReferenceId();
                if (realmGet$storeReferenceId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.storeReferenceIdIndex, rowIndex, realmGet$storeReferenceId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.storeReferenceIdIndex, rowIndex, false);
                }
                String realmGet$storePhone = ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) object).realmGet$storePhone();
                if (realmGet$storePhone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.storePhoneIndex, rowIndex, realmGet$storePhone, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.storePhoneIndex, rowIndex, false);
                }
                String realmGet$storeOwnerName = ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) object).realmGet$storeOwnerName();
                if (realmGet$storeOwnerName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.storeOwnerNameIndex, rowIndex, realmGet$storeOwnerName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.storeOwnerNameIndex, rowIndex, false);
                }
                String realmGet$storeOwnerPhoto = ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) object).realmGet$storeOwnerPhoto();
                if (realmGet$storeOwnerPhoto != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.storeOwnerPhotoIndex, rowIndex, realmGet$storeOwnerPhoto, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.storeOwnerPhotoIndex, rowIndex, false);
                }
                String realmGet$storeAddress = ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) object).realmGet$storeAddress();
                if (realmGet$storeAddress != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.storeAddressIndex, rowIndex, realmGet$storeAddress, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.storeAddressIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) object).realmGet$type(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.confirmedOrNotIndex, rowIndex, ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) object).realmGet$confirmedOrNot(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isSelectedIndex, rowIndex, ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) object).realmGet$isSelected(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isLocationUpdatedIndex, rowIndex, ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) object).realmGet$isLocationUpdated(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isSyncedIndex, rowIndex, ((com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) object).realmGet$isSynced(), false);
            }
        }
    }

    /**
     * Makes an unmanaged StoresRealm holding the values of realmObject, read through its
     * accessors. Beyond maxDepth, or for a null object, null is returned. The cache keeps one copy
     * per source object together with the smallest depth at which it was reached, so a source met
     * again yields the same unmanaged instance.
     */
    public static com.selvitia.toolyt.realmDB.tables.StoresRealm createDetachedCopy(com.selvitia.toolyt.realmDB.tables.StoresRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        com.selvitia.toolyt.realmDB.tables.StoresRealm unmanagedObject;
        // First visit: a new unmanaged instance is cached with the current depth before its fields
        // are filled.
        if (cachedObject == null) {
            unmanagedObject = new com.selvitia.toolyt.realmDB.tables.StoresRealm();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else {
            // Already copied at this depth or a shallower one, so the cached copy is returned
            // untouched. Example: cached with minDepth 1 and reached again at depth 2, it is
            // returned at once.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.selvitia.toolyt.realmDB.tables.StoresRealm)cachedObject.object;
            } else {
                // Reached now at a shallower depth than before, such as depth 0 after an earlier
                // visit at depth 2; the cached instance is reused, its minDepth lowered to 0, and
                // its fields filled again below.
                unmanagedObject = (com.selvitia.toolyt.realmDB.tables.StoresRealm)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface unmanagedCopy = (com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) unmanagedObject;
        com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface realmSource = (com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) realmObject;
        // Unlike copy and update, the key is copied too, since the target is a new unmanaged
        // object rather than a managed row whose key is fixed.
        unmanagedCopy.realmSet$storeId(realmSource.realmGet$storeId());
        unmanagedCopy.realmSet$storeName(realmSource.realmGet$storeName());
        unmanagedCopy.realmSet$storeLocation(realmSource.realmGet$storeLocation());
        unmanagedCopy.realmSet$storeReferenceId(realmSource.realmGet$storeReferenceId());
        unmanagedCopy.realmSet$storePhone(realmSource.realmGet$storePhone());
        unmanagedCopy.realmSet$storeOwnerName(realmSource.realmGet$storeOwnerName());
        unmanagedCopy.realmSet$storeOwnerPhoto(realmSource.realmGet$storeOwnerPhoto());
        unmanagedCopy.realmSet$storeAddress(realmSource.realmGet$storeAddress());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$confirmedOrNot(realmSource.realmGet$confirmedOrNot());
        unmanagedCopy.realmSet$isSelected(realmSource.realmGet$isSelected());
        unmanagedCopy.realmSet$isLocationUpdated(realmSource.realmGet$isLocationUpdated());
        unmanagedCopy.realmSet$isSynced(realmSource.realmGet$isSynced());
        return unmanagedObject;
    }

    /**
     * Overwrites every field except storeId on the managed realmObject with the values from
     * newObject and returns realmObject. The key is left out because copyOrUpdate found this row
     * by that same key, and the managed setter would throw on it.
     */
    static com.selvitia.toolyt.realmDB.tables.StoresRealm update(Realm realm, com.selvitia.toolyt.realmDB.tables.StoresRealm realmObject, com.selvitia.toolyt.realmDB.tables.StoresRealm newObject, Map<RealmModel, RealmObjectProxy> cache) {
        com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface realmObjectTarget = (com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) realmObject;
        com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface realmObjectSource = (com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$storeName(realmObjectSource.realmGet$storeName());
        realmObjectTarget.realmSet$storeLocation(realmObjectSource.realmGet$storeLocation());
        realmObjectTarget.realmSet$storeReferenceId(realmObjectSource.realmGet$storeReferenceId());
        realmObjectTarget.realmSet$storePhone(realmObjectSource.realmGet$storePhone());
        realmObjectTarget.realmSet$storeOwnerName(realmObjectSource.realmGet$storeOwnerName());
        realmObjectTarget.realmSet$storeOwnerPhoto(realmObjectSource.realmGet$storeOwnerPhoto());
        realmObjectTarget.realmSet$storeAddress(realmObjectSource.realmGet$storeAddress());
        realmObjectTarget.realmSet$type(realmObjectSource.realmGet$type());
        realmObjectTarget.realmSet$confirmedOrNot(realmObjectSource.realmGet$confirmedOrNot());
        realmObjectTarget.realmSet$isSelected(realmObjectSource.realmGet$isSelected());
        realmObjectTarget.realmSet$isLocationUpdated(realmObjectSource.realmGet$isLocationUpdated());
        realmObjectTarget.realmSet$isSynced(realmObjectSource.realmGet$isSynced());
        return realmObject;
    }

    /**
     * Lists every field in declaration order, for example StoresRealm =
     * proxy[{storeId:5},{storeName:null},...,{isSynced:false}]; an object that is no longer valid
     * prints as Invalid object instead.
     */
    @Override
    public String toString() {
        // Checked first because each getter below runs checkIfValid and reads the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("StoresRealm = proxy[");
        stringBuilder.append("{storeId:");
        stringBuilder.append(realmGet$storeId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{storeName:");
        // Null strings print as the text null; each getter is called twice, once for the test and
        // once for the value.
        stringBuilder.append(realmGet$storeName() != null ? realmGet$storeName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{storeLocation:");
        stringBuilder.append(realmGet$storeLocation() != null ? realmGet$storeLocation() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{storeReferenceId:");
        stringBuilder.append(realmGet$storeReferenceId() != null ? realmGet$storeReferenceId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{storePhone:");
        stringBuilder.append(realmGet$storePhone() != null ? realmGet$storePhone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{storeOwnerName:");
        stringBuilder.append(realmGet$storeOwnerName() != null ? realmGet$storeOwnerName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{storeOwnerPhoto:");
        stringBuilder.append(realmGet$storeOwnerPhoto() != null ? realmGet$storeOwnerPhoto() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{storeAddress:");
        stringBuilder.append(realmGet$storeAddress() != null ? realmGet$storeAddress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{confirmedOrNot:");
        stringBuilder.append(realmGet$confirmedOrNot());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSelected:");
        stringBuilder.append(realmGet$isSelected());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isLocationUpdated:");
        stringBuilder.append(realmGet$isLocationUpdated());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSynced:");
        stringBuilder.append(realmGet$isSynced());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy's state to the static helpers above, which read its Realm and row to tell
     * whether an object is already managed and where it lives.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the same three things equals compares, Realm path, table name and row index, so equal
     * proxies hash alike. The fold starts at 17 and multiplies by 31 before adding each part; the
     * long row index is reduced to int by XOR-ing its high and low halves, so row 3 contributes 3.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when both are of this exact class and point at the same row of the
     * same table in the same Realm file. Field values are not compared, so two rows holding
     * identical data are still unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A getClass comparison rather than instanceof, so through this method a proxy never
        // equals a plain StoresRealm.
        if (o == null || getClass() != o.getClass()) return false;

        com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxy aStoresRealm = (com_selvitia_toolyt_realmDB_tables_StoresRealmRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aStoresRealm.proxyState.getRealm$realm().getPath();
        // Two null paths count as equal; otherwise the paths must match as strings.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aStoresRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The last check is the row position itself.
        if (proxyState.getRow$realm().getIndex() != aStoresRealm.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
