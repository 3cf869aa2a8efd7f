/*
 * Binds the LoginDetailsRealm model to rows of a Realm table. Each accessor reads or writes one
 * column of the row held in proxyState, using column indexes resolved once into a
 * LoginDetailsRealmColumnInfo. Static helpers move data in and out of that table: JSON objects and
 * streams are parsed field by field, unmanaged instances are copied or merged by their loginId
 * primary key, insert and insertOrUpdate write straight to native columns, and createDetachedCopy
 * reads a row back into a plain instance. A proxy works only after realm$injectObjectContext has
 * filled columnInfo and proxyState from the staged object context, so helpers that wrap an
 * existing row set that context, construct the proxy and clear it in a finally block. The schema
 * in createExpectedObjectSchemaInfo, the fields of the column-info class and the accessor pairs
 * all list the same 25 properties, and they must change together.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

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
 * Subclasses the model so that a managed object can be handed out wherever the model type is
 * expected. Every realmGet$/realmSet$ override sends field access to the bound row instead of Java
 * fields. Equality and hashing follow the row's identity, not the stored values, so two proxies
 * with identical contents on different rows are not equal.
 */
@SuppressWarnings("all")
public class com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxy extends com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm
    implements RealmObjectProxy, com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface {

    /**
     * Holds one column index per persisted property. Each index is looked up by name from the live
     * schema rather than fixed in code, so the accessors do not depend on the physical column
     * order. A proxy receives its instance from the object context. The static helpers fetch
     * theirs through realm.getSchema().getColumnInfo for the model class and cast it to this type.
     */
    static final class LoginDetailsRealmColumnInfo extends ColumnInfo {
        /**
         * Each index field below is assigned only by the schema constructor or by copy(src, dst).
         * A field that is never assigned keeps the Java default of 0, so its accessor would read
         * and write whatever column sits at index 0 instead of its own.
         */
        long loginIdIndex;
        long loginTimeIndex;
        long logoutTimeIndex;
        long signInIdIndex;
        long selfieImageIndex;
        long isLoggedInIndex;
        long isStoreSelectedIndex;
        long selectedStoreIdIndex;
        long selectedStoreStatusIndex;
        long loginLatitudeIndex;
        long loginLongitudeIndex;
        long loginAddressIndex;
        long isLoginSyncedIndex;
        long isLogoutSyncedIndex;
        long logoutLatitudeIndex;
        long logoutLongitudeIndex;
        long logoutAddressIndex;
        long hasLogoutFormIndex;
        long distanceIndex;
        long isImageUpdatedIndex;
        long createdDateIndex;
        long updatedDateIndex;
        long customIdIndex;
        long currentPageIndex;
        long dummyIDIndex;

        /**
         * Resolves every column against the object schema named LoginDetailsRealm. That name must
         * match INTERNAL_CLASS_NAME and the name given to the schema builder, or the lookup
         * targets the wrong or a missing table. Each addColumnDetails call passes the Java field
         * name and the internal column name, identical for every property here, and returns the
         * index stored in the matching field.
         */
        LoginDetailsRealmColumnInfo(OsSchemaInfo schemaInfo) {
            // The size 25 equals the number of addColumnDetails calls below and the property count
            // given to the builder in createExpectedObjectSchemaInfo. Adding or removing a
            // property means changing all three counts together.
            super(25);
            // One schema lookup is shared by all 25 column resolutions below, instead of a lookup
            // per property.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("LoginDetailsRealm");
            // loginId is the primary-key column. createOrUpdateUsingJsonObject, copyOrUpdate,
            // insert and insertOrUpdate all search this index with findFirstString.
            this.loginIdIndex = addColumnDetails("loginId", "loginId", objectSchemaInfo);
            this.loginTimeIndex = addColumnDetails("loginTime", "loginTime", objectSchemaInfo);
            this.logoutTimeIndex = addColumnDetails("logoutTime", "logoutTime", objectSchemaInfo);
            this.signInIdIndex = addColumnDetails("signInId", "signInId", objectSchemaInfo);
            this.selfieImageIndex = addColumnDetails("selfieImage", "selfieImage", objectSchemaInfo);
            this.isLoggedInIndex = addColumnDetails("isLoggedIn", "isLoggedIn", objectSchemaInfo);
            this.isStoreSelectedIndex = addColumnDetails("isStoreSelected", "isStoreSelected", objectSchemaInfo);
            this.selectedStoreIdIndex = addColumnDetails("selectedStoreId", "selectedStoreId", objectSchemaInfo);
            this.selectedStoreStatusIndex = addColumnDetails("selectedStoreStatus", "selectedStoreStatus", objectSchemaInfo);
            this.loginLatitudeIndex = addColumnDetails("loginLatitude", "loginLatitude", objectSchemaInfo);
            this.loginLongitudeIndex = addColumnDetails("loginLongitude", "loginLongitude", objectSchemaInfo);
            this.loginAddressIndex = addColumnDetails("loginAddress", "loginAddress", objectSchemaInfo);
            this.isLoginSyncedIndex = addColumnDetails("isLoginSynced", "isLoginSynced", objectSchemaInfo);
            this.isLogoutSyncedIndex = addColumnDetails("isLogoutSynced", "isLogoutSynced", objectSchemaInfo);
            this.logoutLatitudeIndex = addColumnDetails("logoutLatitude", "logoutLatitude", objectSchemaInfo);
            this.logoutLongitudeIndex = addColumnDetails("logoutLongitude", "logoutLongitude", objectSchemaInfo);
            this.logoutAddressIndex = addColumnDetails("logoutAddress", "logoutAddress", objectSchemaInfo);
            this.hasLogoutFormIndex = addColumnDetails("hasLogoutForm", "hasLogoutForm", objectSchemaInfo);
            this.distanceIndex = addColumnDetails("distance", "distance", objectSchemaInfo);
            this.isImageUpdatedIndex = addColumnDetails("isImageUpdated", "isImageUpdated", objectSchemaInfo);
            this.createdDateIndex = addColumnDetails("createdDate", "createdDate", objectSchemaInfo);
            this.updatedDateIndex = addColumnDetails("updatedDate", "updatedDate", objectSchemaInfo);
            this.customIdIndex = addColumnDetails("customId", "customId", objectSchemaInfo);
            this.currentPageIndex = addColumnDetails("currentPage", "currentPage", objectSchemaInfo);
            // A new property needs a line here, a matching field above, an assignment in copy(src,
            // dst), a builder entry, an accessor pair and branches in the JSON, copy, insert,
            // detach and toString code. Otherwise the helpers will not carry its value.
            this.dummyIDIndex = addColumnDetails("dummyID", "dummyID", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean). The superclass call takes the base state and the
         * mutability flag. copy(src, this) then transfers the 25 per-column indexes, which exist
         * only in this subclass.
         */
        LoginDetailsRealmColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new instance built from this one with the requested mutability flag, rather
         * than changing this instance's flag in place.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new LoginDetailsRealmColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this class, so any other ColumnInfo subclass fails with
         * ClassCastException before anything is copied. The assignments must name every index
         * field. A field left out keeps whatever the destination already held, which for a fresh
         * copy-constructor instance is 0. For example, a missing distanceIndex line would make
         * realmGet$distance on such a copy read column 0.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final LoginDetailsRealmColumnInfo src = (LoginDetailsRealmColumnInfo) rawSrc;
            final LoginDetailsRealmColumnInfo dst = (LoginDetailsRealmColumnInfo) rawDst;
            // Indexes are plain longs, so after these assignments src and dst share no mutable
            // state and can change independently.
            dst.loginIdIndex = src.loginIdIndex;
            dst.loginTimeIndex = src.loginTimeIndex;
            dst.logoutTimeIndex = src.logoutTimeIndex;
            dst.signInIdIndex = src.signInIdIndex;
            dst.selfieImageIndex = src.selfieImageIndex;
            dst.isLoggedInIndex = src.isLoggedInIndex;
            dst.isStoreSelectedIndex = src.isStoreSelectedIndex;
            dst.selectedStoreIdIndex = src.selectedStoreIdIndex;
            dst.selectedStoreStatusIndex = src.selectedStoreStatusIndex;
            dst.loginLatitudeIndex = src.loginLatitudeIndex;
            dst.loginLongitudeIndex = src.loginLongitudeIndex;
            dst.loginAddressIndex = src.loginAddressIndex;
            dst.isLoginSyncedIndex = src.isLoginSyncedIndex;
            dst.isLogoutSyncedIndex = src.isLogoutSyncedIndex;
            dst.logoutLatitudeIndex = src.logoutLatitudeIndex;
            dst.logoutLongitudeIndex = src.logoutLongitudeIndex;
            dst.logoutAddressIndex = src.logoutAddressIndex;
            dst.hasLogoutFormIndex = src.hasLogoutFormIndex;
            dst.distanceIndex = src.distanceIndex;
            dst.isImageUpdatedIndex = src.isImageUpdatedIndex;
            dst.createdDateIndex = src.createdDateIndex;
            dst.updatedDateIndex = src.updatedDateIndex;
            dst.customIdIndex = src.customIdIndex;
            dst.currentPageIndex = src.currentPageIndex;
            dst.dummyIDIndex = src.dummyIDIndex;
        }
    }

    /**
     * Built once during class initialisation and returned by getExpectedObjectSchemaInfo. Callers
     * therefore receive the same object rather than a rebuilt description on each call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned by realm$injectObjectContext from the staged context. Every accessor turns a
     * property into a column index through it, so an accessor used before injection fails on this
     * field.
     */
    private LoginDetailsRealmColumnInfo columnInfo;
    /**
     * Carries the Realm, row, accept-default flag, excluded-field list and construction state for
     * this instance. It is null until realm$injectObjectContext runs, and every accessor and
     * equals/hashCode dereference it.
     */
    private ProxyState<com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm> proxyState;

    /**
     * Marks construction as finished, so later setter calls take the live-write path instead of
     * the default-value path. proxyState must already be non-null here. realm$injectObjectContext
     * is the only shown code that assigns it, so it has to have run, with a context staged, before
     * this body executes.
     */
    com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to whatever row and Realm are currently staged in the object context.
     * createOrUpdateUsingJsonObject and copyOrUpdate stage that context with objectContext.set
     * right before calling the constructor and clear it in a finally block.
     */
    @Override
    public void realm$injectObjectContext() {
        // Returns early once proxyState exists, so a repeated call cannot rebind an already bound
        // proxy to a different row staged later.
        if (this.proxyState != null) {
            return;
        }
        // The values below are read from this staged context. The cast assumes the staged column
        // info belongs to this table, and another table's info fails here with ClassCastException.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (LoginDetailsRealmColumnInfo) context.getColumnInfo();
        // A fresh ProxyState per proxy, so proxies never share row or flag state with each other.
        this.proxyState = new ProxyState<com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The accept-default flag decides what every setter does while isUnderConstruction() is
        // true. When copyOrUpdate and createOrUpdateUsingJsonObject wrap an existing row, they
        // stage false here explicitly.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // The shown callers stage an empty list. The accessors in this class do not read the list
        // themselves.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key straight from the row. checkIfValid runs first, so a problem reported
     * for the owning Realm surfaces before the native row is touched.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$loginId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.loginIdIndex);
    }

    /**
     * The key cannot be set through this setter on a proxy. During construction the call is
     * swallowed, and afterwards it throws RealmException. The key reaches a row only as the key
     * argument of createObjectInternal or OsObject.createRowWithPrimaryKey, which is why copy and
     * update skip this setter.
     */
    @Override
    public void realmSet$loginId(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // The validity check comes before the throw, so a failure reported by checkIfValid wins
        // over the primary-key message.
        proxyState.getRealm$realm().checkIfValid();
        // Primary key field 'loginId' cannot be changed after object was created.
        throw new RealmException("Primary key field 'loginId' cannot be changed after object was created.");
    }

    /**
     * Nullable string column: its builder entry passes false as the required flag. The result may
     * be null, which toString and the insert helpers test before using it.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$loginTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.loginTimeIndex);
    }

    /**
     * Setter in two phases. While the proxy is being built, the value is treated as a model
     * default and written only when the staged accept-default flag is true, through the Table API
     * with a trailing true. After construction the value goes through the row after a validity
     * check. In either phase a null clears the column with setNull, which the nullable schema
     * entry permits.
     */
    @Override
    public void realmSet$loginTime(String value) {
        if (proxyState.isUnderConstruction()) {
            // With the flag false, as staged for existing rows or requested by copy, the default
            // is dropped. The row then keeps only its stored values or those copied in afterwards.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Default-phase writes address the table by column index and row index. The insert
            // helpers make the same kind of call with false as the last argument.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.loginTimeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.loginTimeIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Outside construction, each write is preceded by checkIfValid on the owning Realm, the
        // same guard the getters use.
        proxyState.getRealm$realm().checkIfValid();
        // Null is routed to setNull because setString receives only non-null values on both paths.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.loginTimeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.loginTimeIndex, value);
    }

    /**
     * Nullable string read. createOrUpdateUsingJsonObject, createUsingJsonStream and
     * insertOrUpdate can all leave this column null when their input carries null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$logoutTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.logoutTimeIndex);
    }

    /**
     * Same two-phase handling as realmSet$loginTime, aimed at logoutTimeIndex. Null is accepted
     * because the schema marks logoutTime as not required.
     */
    @Override
    public void realmSet$logoutTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.logoutTimeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.logoutTimeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.logoutTimeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.logoutTimeIndex, value);
    }

    /**
     * Integer columns are stored as long. The (int) cast keeps the low 32 bits, so a stored
     * 4294967298 (2^32 + 2) would read back as 2. Values written through realmSet$signInId start
     * as int and round-trip unchanged.
     */
    @Override
    public int realmGet$signInId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.signInIdIndex);
    }

    /**
     * No null branch: the parameter is a primitive int and the schema marks signInId as required,
     * so every write stores a number. setLong widens it to long.
     */
    @Override
    public void realmSet$signInId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The trailing true marks this as a default-phase write, in line with the string
            // setters.
            row.getTable().setLong(columnInfo.signInIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.signInIdIndex, value);
    }

    /**
     * Nullable string read. toString prints it as the text null when it is absent.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$selfieImage() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.selfieImageIndex);
    }

    /**
     * Two-phase string setter. The JSON helpers pass null through for an explicit JSON null, which
     * clears this column.
     */
    @Override
    public void realmSet$selfieImage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.selfieImageIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.selfieImageIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.selfieImageIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.selfieImageIndex, value);
    }

    /**
     * Required boolean column. The getter returns a primitive and needs no null test, unlike the
     * Double getters.
     */
    @Override
    public boolean realmGet$isLoggedIn() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isLoggedInIndex);
    }

    /**
     * Same two-phase shape as the other setters. A primitive boolean needs no null split, so each
     * phase has a single write.
     */
    @Override
    public void realmSet$isLoggedIn(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isLoggedInIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isLoggedInIndex, value);
    }

    /**
     * Required boolean read straight from the row.
     */
    @Override
    public boolean realmGet$isStoreSelected() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isStoreSelectedIndex);
    }

    /**
     * During construction the value is written only when defaults are accepted. Afterwards it is
     * written live after checkIfValid.
     */
    @Override
    public void realmSet$isStoreSelected(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isStoreSelectedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isStoreSelectedIndex, value);
    }

    /**
     * Narrowed from the stored long with an (int) cast, like realmGet$signInId.
     */
    @Override
    public int realmGet$selectedStoreId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.selectedStoreIdIndex);
    }

    /**
     * Required int column written as long. The JSON paths throw before reaching here when the
     * source value is null.
     */
    @Override
    public void realmSet$selectedStoreId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.selectedStoreIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.selectedStoreIdIndex, value);
    }

    /**
     * Another required int column. The same 32-bit narrowing applies to values stored as long.
     */
    @Override
    public int realmGet$selectedStoreStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.selectedStoreStatusIndex);
    }

    /**
     * Two-phase int setter. Any int is accepted, with no range check.
     */
    @Override
    public void realmSet$selectedStoreStatus(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.selectedStoreStatusIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.selectedStoreStatusIndex, value);
    }

    /**
     * Nullable double column. getDouble returns a primitive, so isNull is tested first; without
     * that test an empty column could never be reported as null. The (java.lang.Double) cast boxes
     * the primitive.
     */
    @Override
    @SuppressWarnings("cast")
    public Double realmGet$loginLatitude() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.loginLatitudeIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.loginLatitudeIndex);
    }

    /**
     * Takes a boxed Double. A non-null value is unboxed into setDouble and a null one clears the
     * column, in both the default phase and the live phase.
     */
    @Override
    public void realmSet$loginLatitude(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.loginLatitudeIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.loginLatitudeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.loginLatitudeIndex);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.loginLatitudeIndex, value);
    }

    /**
     * Same null-first read as realmGet$loginLatitude, against loginLongitudeIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public Double realmGet$loginLongitude() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.loginLongitudeIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.loginLongitudeIndex);
    }

    /**
     * Boxed Double setter. The JSON object helper passes json.getDouble results boxed, or null for
     * an explicit JSON null.
     */
    @Override
    public void realmSet$loginLongitude(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.loginLongitudeIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.loginLongitudeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.loginLongitudeIndex);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.loginLongitudeIndex, value);
    }

    /**
     * Nullable string read of loginAddress.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$loginAddress() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.loginAddressIndex);
    }

    /**
     * Two-phase nullable string setter. insertOrUpdate writes this column with nativeSetNull
     * instead of calling this setter when the source value is null.
     */
    @Override
    public void realmSet$loginAddress(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.loginAddressIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.loginAddressIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.loginAddressIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.loginAddressIndex, value);
    }

    /**
     * Required boolean read.
     */
    @Override
    public boolean realmGet$isLoginSynced() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isLoginSyncedIndex);
    }

    /**
     * Two-phase boolean setter. The JSON helpers throw IllegalArgumentException instead of calling
     * it with null.
     */
    @Override
    public void realmSet$isLoginSynced(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isLoginSyncedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isLoginSyncedIndex, value);
    }

    /**
     * Required boolean read.
     */
    @Override
    public boolean realmGet$isLogoutSynced() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isLogoutSyncedIndex);
    }

    /**
     * Two-phase boolean setter, identical in shape to realmSet$isLoginSynced, for
     * isLogoutSyncedIndex.
     */
    @Override
    public void realmSet$isLogoutSynced(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isLogoutSyncedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isLogoutSyncedIndex, value);
    }

    /**
     * Null-first read of a nullable double, so an unset logoutLatitude comes back as null, not as
     * a number.
     */
    @Override
    @SuppressWarnings("cast")
    public Double realmGet$logoutLatitude() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.logoutLatitudeIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.logoutLatitudeIndex);
    }

    /**
     * Boxed Double setter. update and copy pass the source getter's result straight in, so a null
     * source clears the target column.
     */
    @Override
    public void realmSet$logoutLatitude(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.logoutLatitudeIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.logoutLatitudeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.logoutLatitudeIndex);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.logoutLatitudeIndex, value);
    }

    /**
     * Null-first read of a nullable double.
     */
    @Override
    @SuppressWarnings("cast")
    public Double realmGet$logoutLongitude() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.logoutLongitudeIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.logoutLongitudeIndex);
    }

    /**
     * Boxed Double setter for logoutLongitude with the same null handling as the other
     * coordinates.
     */
    @Override
    public void realmSet$logoutLongitude(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.logoutLongitudeIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.logoutLongitudeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.logoutLongitudeIndex);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.logoutLongitudeIndex, value);
    }

    /**
     * Nullable string read of logoutAddress.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$logoutAddress() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.logoutAddressIndex);
    }

    /**
     * Two-phase nullable string setter.
     */
    @Override
    public void realmSet$logoutAddress(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.logoutAddressIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.logoutAddressIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.logoutAddressIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.logoutAddressIndex, value);
    }

    /**
     * Required boolean read.
     */
    @Override
    public boolean realmGet$hasLogoutForm() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.hasLogoutFormIndex);
    }

    /**
     * Two-phase boolean setter for hasLogoutForm.
     */
    @Override
    public void realmSet$hasLogoutForm(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.hasLogoutFormIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.hasLogoutFormIndex, value);
    }

    /**
     * Null-first read of the nullable double distance. The JSON stream path stores null here only
     * when the token is an explicit JSON null.
     */
    @Override
    @SuppressWarnings("cast")
    public Double realmGet$distance() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.distanceIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.distanceIndex);
    }

    /**
     * Boxed Double setter. Unboxing happens only on the non-null branch, so null never reaches
     * setDouble.
     */
    @Override
    public void realmSet$distance(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.distanceIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.distanceIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.distanceIndex);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.distanceIndex, value);
    }

    /**
     * Required boolean read.
     */
    @Override
    public boolean realmGet$isImageUpdated() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isImageUpdatedIndex);
    }

    /**
     * Two-phase boolean setter for isImageUpdated.
     */
    @Override
    public void realmSet$isImageUpdated(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isImageUpdatedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isImageUpdatedIndex, value);
    }

    /**
     * Nullable string read of createdDate. The value is stored and returned as given, with no date
     * parsing.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$createdDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.createdDateIndex);
    }

    /**
     * Two-phase nullable string setter. Any string is accepted unchanged, so format checks, if
     * wanted, must happen before this call.
     */
    @Override
    public void realmSet$createdDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.createdDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.createdDateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createdDateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.createdDateIndex, value);
    }

    /**
     * Nullable string read of updatedDate, stored as plain text like createdDate.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$updatedDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.updatedDateIndex);
    }

    /**
     * Two-phase nullable string setter.
     */
    @Override
    public void realmSet$updatedDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.updatedDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.updatedDateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.updatedDateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.updatedDateIndex, value);
    }

    /**
     * Nullable string read of customId. It is not the primary key: lookups in this class use
     * loginId only.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$customId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.customIdIndex);
    }

    /**
     * Two-phase nullable string setter. No uniqueness check happens here, because customId is
     * neither primary key nor indexed in the schema.
     */
    @Override
    public void realmSet$customId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.customIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.customIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.customIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.customIdIndex, value);
    }

    /**
     * Nullable string read of currentPage.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$currentPage() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.currentPageIndex);
    }

    /**
     * Two-phase nullable string setter.
     */
    @Override
    public void realmSet$currentPage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.currentPageIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.currentPageIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.currentPageIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.currentPageIndex, value);
    }

    /**
     * Nullable string read of dummyID.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$dummyID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dummyIDIndex);
    }

    /**
     * Two-phase nullable string setter for dummyID, the last of the 25 properties.
     */
    @Override
    public void realmSet$dummyID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dummyIDIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.dummyIDIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dummyIDIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.dummyIDIndex, value);
    }

    /**
     * Describes the schema this proxy expects: the table name, 25 persisted properties and 0
     * computed properties. Each addPersistedProperty call gives the name, field type, primary-key
     * flag, indexed flag and required flag, in that order. The flags match the accessors: entries
     * with true as the last flag have primitive accessors and reject null in the JSON helpers,
     * while entries with false take null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("LoginDetailsRealm", 25, 0);
        // loginId is the only entry with the primary-key and indexed flags set. It is also marked
        // required.
        builder.addPersistedProperty("loginId", RealmFieldType.STRING, true, true, true);
        builder.addPersistedProperty("loginTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("logoutTime", RealmFieldType.STRING, false, false, false);
        // Required INTEGER. It backs an int accessor and makes both JSON helpers reject null for
        // signInId.
        builder.addPersistedProperty("signInId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("selfieImage", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isLoggedIn", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isStoreSelected", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("selectedStoreId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("selectedStoreStatus", RealmFieldType.INTEGER, false, false, true);
        // DOUBLE with the required flag false, which is why the latitude, longitude and distance
        // accessors use boxed Double.
        builder.addPersistedProperty("loginLatitude", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("loginLongitude", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("loginAddress", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isLoginSynced", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isLogoutSynced", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("logoutLatitude", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("logoutLongitude", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("logoutAddress", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("hasLogoutForm", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("distance", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("isImageUpdated", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("createdDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("updatedDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("customId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("currentPage", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("dummyID", RealmFieldType.STRING, false, false, false);
        // The built description is stored once in expectedObjectSchemaInfo by the static
        // initialiser.
        return builder.build();
    }

    /**
     * Returns the instance built at class initialisation. No new schema object is created per
     * call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a column-info instance by resolving column names against the given schema. That
     * schema must contain an object named LoginDetailsRealm for the constructor's lookup to
     * succeed.
     */
    public static LoginDetailsRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LoginDetailsRealmColumnInfo(schemaInfo);
    }

    /**
     * Same literal as INTERNAL_CLASS_NAME and the builder's table name, and all three must agree.
     */
    public static String getSimpleClassName() {
        return "LoginDetailsRealm";
    }

    /**
     * Exposes the internal table name as a compile-time constant, so it can be referenced without
     * loading the proxy's schema.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "LoginDetailsRealm";
    }

    /**
     * Builds or updates a managed object from a JSONObject. With update true, a non-null loginId
     * is looked up and a found row is wrapped in a proxy. Otherwise a new row is created keyed by
     * loginId, and a JSON object without that key is rejected. Each remaining key is applied only
     * if present, so absent keys leave the row's current or default value in place.
     */
    @SuppressWarnings("cast")
    public static com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // No fields are excluded. The empty list goes to createObjectInternal on the create path.
        final List<String> excludeFields = Collections.<String> emptyList();
        com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm obj = null;
        if (update) {
            Table table = realm.getTable(com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm.class);
            LoginDetailsRealmColumnInfo columnInfo = (LoginDetailsRealmColumnInfo) realm.getSchema().getColumnInfo(com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm.class);
            // The search uses the live primary-key column index, not a fixed position.
            long pkColumnIndex = columnInfo.loginIdIndex;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is absent, so a missing or null loginId
            // skips the search and leaves rowIndex at NO_MATCH.
            if (!json.isNull("loginId")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("loginId"));
            }
            // A hit means the JSON updates an existing row instead of creating one.
            if (rowIndex != Table.NO_MATCH) {
                // The proxy constructor reads this staged context. It is set right before
                // construction and cleared in finally, so an exception during construction does
                // not leave the row staged for the next one.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Staged with accept-default false and no excluded fields, so construction
                    // writes no model defaults over the row's stored values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. The has check separates an explicit JSON
        // null, passed on as a null key, from a missing key, which throws.
        if (obj == null) {
            if (json.has("loginId")) {
                if (json.isNull("loginId")) {
                    obj = (io.realm.com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxy) realm.createObjectInternal(com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm.class, null, true, excludeFields);
                } else {
                    // getString coerces non-string JSON values, so a numeric loginId of 12 becomes
                    // the key "12".
                    obj = (io.realm.com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxy) realm.createObjectInternal(com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm.class, json.getString("loginId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'loginId'.");
            }
        }
        // Every write below goes through the proxy setters. Construction has finished at this
        // point, so each value is written live to the row.
        final com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface objProxy = (com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface) obj;
        // Rule for each nullable field: key absent, nothing is written; JSON null, the column is
        // cleared; any other value is converted and written.
        if (json.has("loginTime")) {
            if (json.isNull("loginTime")) {
                objProxy.realmSet$loginTime(null);
            } else {
                objProxy.realmSet$loginTime((String) json.getString("loginTime"));
            }
        }
        if (json.has("logoutTime")) {
            if (json.isNull("logoutTime")) {
                objProxy.realmSet$logoutTime(null);
            } else {
                objProxy.realmSet$logoutTime((String) json.getString("logoutTime"));
            }
        }
        // Required fields reject JSON null with IllegalArgumentException. Fields handled earlier
        // in this method, such as loginTime and logoutTime, have already been written when it
        // throws.
        if (json.has("signInId")) {
            if (json.isNull("signInId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'signInId' to null.");
            } else {
                // getInt throws JSONException when the value cannot be read as a number, which
                // leaves this method after the earlier writes.
                objProxy.realmSet$signInId((int) json.getInt("signInId"));
            }
        }
        if (json.has("selfieImage")) {
            if (json.isNull("selfieImage")) {
                objProxy.realmSet$selfieImage(null);
            } else {
                objProxy.realmSet$selfieImage((String) json.getString("selfieImage"));
            }
        }
        // Booleans follow the same required-field rule as signInId. getBoolean also accepts the
        // strings true and false.
        if (json.has("isLoggedIn")) {
            if (json.isNull("isLoggedIn")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isLoggedIn' to null.");
            } else {
                objProxy.realmSet$isLoggedIn((boolean) json.getBoolean("isLoggedIn"));
            }
        }
        if (json.has("isStoreSelected")) {
            if (json.isNull("isStoreSelected")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isStoreSelected' to null.");
            } else {
                objProxy.realmSet$isStoreSelected((boolean) json.getBoolean("isStoreSelected"));
            }
        }
        if (json.has("selectedStoreId")) {
            if (json.isNull("selectedStoreId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'selectedStoreId' to null.");
            } else {
                objProxy.realmSet$selectedStoreId((int) json.getInt("selectedStoreId"));
            }
        }
        if (json.has("selectedStoreStatus")) {
            if (json.isNull("selectedStoreStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'selectedStoreStatus' to null.");
            } else {
                objProxy.realmSet$selectedStoreStatus((int) json.getInt("selectedStoreStatus"));
            }
        }
        // getDouble returns a primitive, which is boxed for the Double setter.
        if (json.has("loginLatitude")) {
            if (json.isNull("loginLatitude")) {
                objProxy.realmSet$loginLatitude(null);
            } else {
                objProxy.realmSet$loginLatitude((double) json.getDouble("loginLatitude"));
            }
        }
        if (json.has("loginLongitude")) {
            if (json.isNull("loginLongitude")) {
                objProxy.realmSet$loginLongitude(null);
            } else {
                objProxy.realmSet$loginLongitude((double) json.getDouble("loginLongitude"));
            }
        }
        if (json.has("loginAddress")) {
            if (json.isNull("loginAddress")) {
                objProxy.realmSet$loginAddress(null);
            } else {
                objProxy.realmSet$loginAddress((String) json.getString("loginAddress"));
            }
        }
        if (json.has("isLoginSynced")) {
            if (json.isNull("isLoginSynced")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isLoginSynced' to null.");
            } else {
                objProxy.realmSet$isLoginSynced((boolean) json.getBoolean("isLoginSynced"));
            }
        }
        if (json.has("isLogoutSynced")) {
            if (json.isNull("isLogoutSynced")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isLogoutSynced' to null.");
            } else {
                objProxy.realmSet$isLogoutSynced((boolean) json.getBoolean("isLogoutSynced"));
            }
        }
        if (json.has("logoutLatitude")) {
            if (json.isNull("logoutLatitude")) {
                objProxy.realmSet$logoutLatitude(null);
            } else {
                objProxy.realmSet$logoutLatitude((double) json.getDouble("logoutLatitude"));
            }
        }
        if (json.has("logoutLongitude")) {
            if (json.isNull("logoutLongitude")) {
                objProxy.realmSet$logoutLongitude(null);
            } else {
                objProxy.realmSet$logoutLongitude((double) json.getDouble("logoutLongitude"));
            }
        }
        if (json.has("logoutAddress")) {
            if (json.isNull("logoutAddress")) {
                objProxy.realmSet$logoutAddress(null);
            } else {
                objProxy.realmSet$logoutAddress((String) json.getString("logoutAddress"));
            }
        }
        if (json.has("hasLogoutForm")) {
            if (json.isNull("hasLogoutForm")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hasLogoutForm' to null.");
            } else {
                objProxy.realmSet$hasLogoutForm((boolean) json.getBoolean("hasLogoutForm"));
            }
        }
        // distance follows the nullable-double rule: key absent leaves it unchanged, JSON null
        // clears it.
        if (json.has("distance")) {
            if (json.isNull("distance")) {
                objProxy.realmSet$distance(null);
            } else {
                objProxy.realmSet$distance((double) json.getDouble("distance"));
            }
        }
        if (json.has("isImageUpdated")) {
            if (json.isNull("isImageUpdated")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isImageUpdated' to null.");
            } else {
                objProxy.realmSet$isImageUpdated((boolean) json.getBoolean("isImageUpdated"));
            }
        }
        if (json.has("createdDate")) {
            if (json.isNull("createdDate")) {
                objProxy.realmSet$createdDate(null);
            } else {
                objProxy.realmSet$createdDate((String) json.getString("createdDate"));
            }
        }
        if (json.has("updatedDate")) {
            if (json.isNull("updatedDate")) {
                objProxy.realmSet$updatedDate(null);
            } else {
                objProxy.realmSet$updatedDate((String) json.getString("updatedDate"));
            }
        }
        // customId is copied like any other nullable string and plays no part in finding the row.
        if (json.has("customId")) {
            if (json.isNull("customId")) {
                objProxy.realmSet$customId(null);
            } else {
                objProxy.realmSet$customId((String) json.getString("customId"));
            }
        }
        if (json.has("currentPage")) {
            if (json.isNull("currentPage")) {
                objProxy.realmSet$currentPage(null);
            } else {
                objProxy.realmSet$currentPage((String) json.getString("currentPage"));
            }
        }
        if (json.has("dummyID")) {
            if (json.isNull("dummyID")) {
                objProxy.realmSet$dummyID(null);
            } else {
                objProxy.realmSet$dummyID((String) json.getString("dummyID"));
            }
        }
        // Returns the managed proxy, either the wrapped existing row or the newly created one.
        return obj;
    }

    /**
     * Streams one JSON object into a new model instance and then copies it into the Realm. Keys
     * may arrive in any order and unknown keys are skipped. loginId must appear, even as null, or
     * the method throws after reading the whole object. Unlike the JSONObject variant, there is no
     * update mode here.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // A plain model instance, not a proxy, so nothing reaches a table until copyToRealm at the
        // end.
        final com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm obj = new com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm();
        final com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface objProxy = (com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface) obj;
        reader.beginObject();
        // Records whether the key appeared, not its value, so an explicit null loginId still
        // counts as present.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("loginId")) {
                // peek chooses between reading a value and consuming a JSON null with skipValue.
                // The null token must be consumed so the reader can move on to the next name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$loginId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$loginId(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("loginTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$loginTime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$loginTime(null);
                }
            } else if (name.equals("logoutTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$logoutTime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$logoutTime(null);
                }
            } else if (name.equals("signInId")) {
                if (reader.peek() != JsonToken.NULL) {
                    // The null is skipped before throwing, so the reader has already advanced past
                    // the value when the exception leaves.
                    objProxy.realmSet$signInId((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'signInId' to null.");
                }
            } else if (name.equals("selfieImage")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$selfieImage((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$selfieImage(null);
                }
            } else if (name.equals("isLoggedIn")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isLoggedIn((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isLoggedIn' to null.");
                }
            } else if (name.equals("isStoreSelected")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isStoreSelected((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isStoreSelected' to null.");
                }
            } else if (name.equals("selectedStoreId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$selectedStoreId((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'selectedStoreId' to null.");
                }
            } else if (name.equals("selectedStoreStatus")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$selectedStoreStatus((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'selectedStoreStatus' to null.");
                }
            } else if (name.equals("loginLatitude")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextDouble also parses a numeric string token, and the primitive result is
                    // boxed for the Double setter.
                    objProxy.realmSet$loginLatitude((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$loginLatitude(null);
                }
            } else if (name.equals("loginLongitude")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$loginLongitude((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$loginLongitude(null);
                }
            } else if (name.equals("loginAddress")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$loginAddress((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$loginAddress(null);
                }
            } else if (name.equals("isLoginSynced")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isLoginSynced((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isLoginSynced' to null.");
                }
            } else if (name.equals("isLogoutSynced")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isLogoutSynced((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isLogoutSynced' to null.");
                }
            } else if (name.equals("logoutLatitude")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$logoutLatitude((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$logoutLatitude(null);
                }
            } else if (name.equals("logoutLongitude")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$logoutLongitude((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$logoutLongitude(null);
                }
            } else if (name.equals("logoutAddress")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$logoutAddress((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$logoutAddress(null);
                }
            } else if (name.equals("hasLogoutForm")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$hasLogoutForm((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hasLogoutForm' to null.");
                }
            } else if (name.equals("distance")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$distance((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$distance(null);
                }
            } else if (name.equals("isImageUpdated")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isImageUpdated((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isImageUpdated' to null.");
                }
            } else if (name.equals("createdDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$createdDate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$createdDate(null);
                }
            } else if (name.equals("updatedDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$updatedDate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$updatedDate(null);
                }
            } else if (name.equals("customId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$customId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$customId(null);
                }
            } else if (name.equals("currentPage")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$currentPage((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$currentPage(null);
                }
            } else if (name.equals("dummyID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$dummyID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$dummyID(null);
                }
            } else {
                // Unrecognised keys are skipped together with their whole value, including nested
                // objects or arrays, so extra keys do not stop parsing.
                reader.skipValue();
            }
        }
        // endObject must follow the loop. The primary-key check runs only after the whole object
        // has been consumed.
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'loginId'.");
        }
        // The result is what copyToRealm returns for obj, not obj itself.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed object for the given instance. An object already managed by a Realm at the
     * same path is returned unchanged, and one from a Realm on another thread is rejected. With
     * update true and a matching loginId, the existing row is wrapped and overwritten by update.
     * Otherwise copy creates a new row. cache maps source objects to their managed results within
     * one operation.
     */
    public static com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm copyOrUpdate(Realm realm, com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // Checked before the path comparison, so even an object from the same file is rejected
            // when its Realm belongs to another thread.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // A managed object from a different path falls through and is copied like an unmanaged
            // one.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit means this source was already handled earlier in the same operation, so the same
        // managed object is returned instead of creating another row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm) cachedRealmObject;
        }

        com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm.class);
            long pkColumnIndex = ((LoginDetailsRealmColumnInfo) realm.getSchema().getColumnInfo(com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm.class)).loginIdIndex;
            // Searches the primary-key column for the source object's loginId.
            long rowIndex = table.findFirstString(pkColumnIndex, ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface) object).realmGet$loginId());
            if (rowIndex == Table.NO_MATCH) {
                // No match downgrades to a plain copy, which creates the row.
                canUpdate = false;
            } else {
                try {
                    // Staged with accept-default false, so wrapping the found row writes no model
                    // defaults over it before update copies the new values in.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxy();
                    // Cached before update runs, so this source maps to the wrapped row from here
                    // on.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Cleared even if construction throws, as in createOrUpdateUsingJsonObject.
                    objectContext.clear();
                }
            }
        }

        // update overwrites every non-key column of the found row. copy creates a fresh row keyed
        // by the source's loginId.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source's loginId and copies every other field onto it through
     * the managed setters. The cache is checked first and filled right after creation, so the same
     * source seen again maps to this one object.
     */
    public static com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm copy(Realm realm, com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm) cachedRealmObject;
        }

        // rejecting default values.
        com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm realmObject = realm.createObjectInternal(com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm.class, ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface) newObject).realmGet$loginId(), false, Collections.<String>emptyList());
        // Recorded right after creation, so later lookups for newObject within this operation
        // reuse this row.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface realmObjectSource = (com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface) newObject;
        com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface realmObjectCopy = (com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface) realmObject;

        // loginId is not copied here: it was given to createObjectInternal, and realmSet$loginId
        // would throw on a finished proxy. Each remaining setter writes live, because the new
        // proxy's construction has finished.
        realmObjectCopy.realmSet$loginTime(realmObjectSource.realmGet$loginTime());
        realmObjectCopy.realmSet$logoutTime(realmObjectSource.realmGet$logoutTime());
        realmObjectCopy.realmSet$signInId(realmObjectSource.realmGet$signInId());
        realmObjectCopy.realmSet$selfieImage(realmObjectSource.realmGet$selfieImage());
        realmObjectCopy.realmSet$isLoggedIn(realmObjectSource.realmGet$isLoggedIn());
        realmObjectCopy.realmSet$isStoreSelected(realmObjectSource.realmGet$isStoreSelected());
        realmObjectCopy.realmSet$selectedStoreId(realmObjectSource.realmGet$selectedStoreId());
        realmObjectCopy.realmSet$selectedStoreStatus(realmObjectSource.realmGet$selectedStoreStatus());
        realmObjectCopy.realmSet$loginLatitude(realmObjectSource.realmGet$loginLatitude());
        realmObjectCopy.realmSet$loginLongitude(realmObjectSource.realmGet$loginLongitude());
        realmObjectCopy.realmSet$loginAddress(realmObjectSource.realmGet$loginAddress());
        realmObjectCopy.realmSet$isLoginSynced(realmObjectSource.realmGet$isLoginSynced());
        realmObjectCopy.realmSet$isLogoutSynced(realmObjectSource.realmGet$isLogoutSynced());
        realmObjectCopy.realmSet$logoutLatitude(realmObjectSource.realmGet$logoutLatitude());
        realmObjectCopy.realmSet$logoutLongitude(realmObjectSource.realmGet$logoutLongitude());
        realmObjectCopy.realmSet$logoutAddress(realmObjectSource.realmGet$logoutAddress());
        realmObjectCopy.realmSet$hasLogoutForm(realmObjectSource.realmGet$hasLogoutForm());
        realmObjectCopy.realmSet$distance(realmObjectSource.realmGet$distance());
        realmObjectCopy.realmSet$isImageUpdated(realmObjectSource.realmGet$isImageUpdated());
        realmObjectCopy.realmSet$createdDate(realmObjectSource.realmGet$createdDate());
        realmObjectCopy.realmSet$updatedDate(realmObjectSource.realmGet$updatedDate());
        realmObjectCopy.realmSet$customId(realmObjectSource.realmGet$customId());
        realmObjectCopy.realmSet$currentPage(realmObjectSource.realmGet$currentPage());
        realmObjectCopy.realmSet$dummyID(realmObjectSource.realmGet$dummyID());
        // Returns the managed copy, not newObject.
        return realmObject;
    }

    /**
     * Writes one object straight to native table columns without building a proxy and returns its
     * row index. An object already managed at the same path returns its existing row index.
     * Otherwise loginId is looked up: a match is a duplicate-key error and a miss creates the row.
     * The source object and its new row index are recorded in cache.
     */
    public static long insert(Realm realm, com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm object, Map<RealmModel,Long> cache) {
        // Same-path managed objects are recognised by path alone and return early without writes
        // or a cache entry.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm.class);
        long tableNativePtr = table.getNativePtr();
        LoginDetailsRealmColumnInfo columnInfo = (LoginDetailsRealmColumnInfo) realm.getSchema().getColumnInfo(com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm.class);
        long pkColumnIndex = columnInfo.loginIdIndex;
        com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface object2 = (com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface) object).realmGet$loginId();
        if (primaryKeyValue != null) {
            // A null key skips the search, so rowIndex stays NO_MATCH and a row is created with a
            // null key.
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // A found row means the key exists already. insert reports this through
            // throwDuplicatePrimaryKeyException instead of writing.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the column writes, mapping the source object to its new row.
        cache.put(object, rowIndex);
        String realmGet$loginTime = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object2).realmGet$loginTime();
        // Nullable columns are written only when the value is non-null, so a null leaves the new
        // row's column as it was when the row was created. The trailing false is the opposite of
        // the setters' default-phase writes.
        if (realmGet$loginTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.loginTimeIndex, rowIndex, realmGet$loginTime, false);
        }
        String realmGet$logoutTime = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object2).realmGet$logoutTime();
        if (realmGet$logoutTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.logoutTimeIndex, rowIndex, realmGet$logoutTime, false);
        }
        long realmGet$signInId = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object2).realmGet$signInId();
        // Required numeric and boolean columns are written unconditionally. int values widen to
        // long here.
        Table.nativeSetLong(tableNativePtr, columnInfo.signInIdIndex, rowIndex, realmGet$signInId, false);
        String realmGet$selfieImage = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object2).realmGet$selfieImage();
        if (realmGet$selfieImage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.selfieImageIndex, rowIndex, realmGet$selfieImage, false);
        }
        boolean realmGet$isLoggedIn = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object2).realmGet$isLoggedIn();
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isLoggedInIndex, rowIndex, realmGet$isLoggedIn, false);
        boolean realmGet$isStoreSelected = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object2).realmGet$isStoreSelected();
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isStoreSelectedIndex, rowIndex, realmGet$isStoreSelected, false);
        long realmGet$selectedStoreId = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object2).realmGet$selectedStoreId();
        Table.nativeSetLong(tableNativePtr, columnInfo.selectedStoreIdIndex, rowIndex, realmGet$selectedStoreId, false);
        long realmGet$selectedStoreStatus = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object2).realmGet$selectedStoreStatus();
        Table.nativeSetLong(tableNativePtr, columnInfo.selectedStoreStatusIndex, rowIndex, realmGet$selectedStoreStatus, false);
        Double realmGet$loginLatitude = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object2).realmGet$loginLatitude();
        if (realmGet$loginLatitude != null) {
            // The Double is unboxed into nativeSetDouble only after the null test, so null never
            // reaches it.
            Table.nativeSetDouble(tableNativePtr, columnInfo.loginLatitudeIndex, rowIndex, realmGet$loginLatitude, false);
        }
        Double realmGet$loginLongitude = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object2).realmGet$loginLongitude();
        if (realmGet$loginLongitude != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.loginLongitudeIndex, rowIndex, realmGet$loginLongitude, false);
        }
        String realmGet$loginAddress = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object2).realmGet$loginAddress();
        if (realmGet$loginAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.loginAddressIndex, rowIndex, realmGet$loginAddress, false);
        }
        boolean realmGet$isLoginSynced = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object2).realmGet$isLoginSynced();
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isLoginSyncedIndex, rowIndex, realmGet$isLoginSynced, false);
        boolean realmGet$isLogoutSynced = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object2).realmGet$isLogoutSynced();
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isLogoutSyncedIndex, rowIndex, realmGet$isLogoutSynced, false);
        Double realmGet$logoutLatitude = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object2).realmGet$logoutLatitude();
        if (realmGet$logoutLatitude != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.logoutLatitudeIndex, rowIndex, realmGet$logoutLatitude, false);
        }
        Double realmGet$logoutLongitude = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object2).realmGet$logoutLongitude();
        if (realmGet$logoutLongitude != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.logoutLongitudeIndex, rowIndex, realmGet$logoutLongitude, false);
        }
        String realmGet$logoutAddress = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object2).realmGet$logoutAddress();
        if (realmGet$logoutAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.logoutAddressIndex, rowIndex, realmGet$logoutAddress, false);
        }
        boolean realmGet$hasLogoutForm = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object2).realmGet$hasLogoutForm();
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasLogoutFormIndex, rowIndex, realmGet$hasLogoutForm, false);
        Double realmGet$distance = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object2).realmGet$distance();
        if (realmGet$distance != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.distanceIndex, rowIndex, realmGet$distance, false);
        }
        boolean realmGet$isImageUpdated = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object2).realmGet$isImageUpdated();
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isImageUpdatedIndex, rowIndex, realmGet$isImageUpdated, false);
        String realmGet$createdDate = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object2).realmGet$createdDate();
        if (realmGet$createdDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdDateIndex, rowIndex, realmGet$createdDate, false);
        }
        String realmGet$updatedDate = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object2).realmGet$updatedDate();
        if (realmGet$updatedDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedDateIndex, rowIndex, realmGet$updatedDate, false);
        }
        String realmGet$customId = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object2).realmGet$customId();
        if (realmGet$customId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customIdIndex, rowIndex, realmGet$customId, false);
        }
        String realmGet$currentPage = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object2).realmGet$currentPage();
        if (realmGet$currentPage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currentPageIndex, rowIndex, realmGet$currentPage, false);
        }
        String realmGet$dummyID = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object2).realmGet$dummyID();
        if (realmGet$dummyID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dummyIDIndex, rowIndex, realmGet$dummyID, false);
        }
        // The row index returned here is the one stored in cache for this object.
        return rowIndex;
    }

    /**
     * Batch form of insert. The table pointer, column info and key column are resolved once for
     * the whole iterator. Objects already in cache are skipped, same-path managed objects are
     * cached with their row index without writes, and the rest follow the single-object path,
     * including the duplicate-key error.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm.class);
        long tableNativePtr = table.getNativePtr();
        LoginDetailsRealmColumnInfo columnInfo = (LoginDetailsRealmColumnInfo) realm.getSchema().getColumnInfo(com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm.class);
        long pkColumnIndex = columnInfo.loginIdIndex;
        com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm object = null;
        while (objects.hasNext()) {
            // The cast assumes the iterator yields only this model, and any other RealmModel fails
            // with ClassCastException.
            object = (com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm) objects.next();
            // Prevents writing the same instance twice when it appears more than once in the
            // iterator or was cached by an earlier call that shares this map.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed objects are cached by their existing row index, so later lookups in
                    // the same map find them without another write.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface) object).realmGet$loginId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // A duplicate throws mid-iteration. Rows written for earlier objects in this
                    // call stay as written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                // The same null-skipping writes as the single-object insert follow, using object
                // directly.
                String realmGet$loginTime = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object).realmGet$loginTime();
                if (realmGet$loginTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.loginTimeIndex, rowIndex, realmGet$loginTime, false);
                }
                String realmGet$logoutTime = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object).realmGet$logoutTime();
                if (realmGet$logoutTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.logoutTimeIndex, rowIndex, realmGet$logoutTime, false);
                }
                long realmGet$signInId = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object).realmGet$signInId();
                Table.nativeSetLong(tableNativePtr, columnInfo.signInIdIndex, rowIndex, realmGet$signInId, false);
                String realmGet$selfieImage = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object).realmGet$selfieImage();
                if (realmGet$selfieImage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.selfieImageIndex, rowIndex, realmGet$selfieImage, false);
                }
                boolean realmGet$isLoggedIn = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object).realmGet$isLoggedIn();
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isLoggedInIndex, rowIndex, realmGet$isLoggedIn, false);
                boolean realmGet$isStoreSelected = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object).realmGet$isStoreSelected();
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isStoreSelectedIndex, rowIndex, realmGet$isStoreSelected, false);
                long realmGet$selectedStoreId = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object).realmGet$selectedStoreId();
                Table.nativeSetLong(tableNativePtr, columnInfo.selectedStoreIdIndex, rowIndex, realmGet$selectedStoreId, false);
                long realmGet$selectedStoreStatus = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object).realmGet$selectedStoreStatus();
                Table.nativeSetLong(tableNativePtr, columnInfo.selectedStoreStatusIndex, rowIndex, realmGet$selectedStoreStatus, false);
                Double realmGet$loginLatitude = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object).realmGet$loginLatitude();
                if (realmGet$loginLatitude != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.loginLatitudeIndex, rowIndex, realmGet$loginLatitude, false);
                }
                Double realmGet$loginLongitude = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object).realmGet$loginLongitude();
                if (realmGet$loginLongitude != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.loginLongitudeIndex, rowIndex, realmGet$loginLongitude, false);
                }
                String realmGet$loginAddress = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object).realmGet$loginAddress();
                if (realmGet$loginAddress != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.loginAddressIndex, rowIndex, realmGet$loginAddress, false);
                }
                boolean realmGet$isLoginSynced = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object).realmGet$isLoginSynced();
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isLoginSyncedIndex, rowIndex, realmGet$isLoginSynced, false);
                boolean realmGet$isLogoutSynced = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object).realmGet$isLogoutSynced();
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isLogoutSyncedIndex, rowIndex, realmGet$isLogoutSynced, false);
                Double realmGet$logoutLatitude = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object).realmGet$logoutLatitude();
                if (realmGet$logoutLatitude != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.logoutLatitudeIndex, rowIndex, realmGet$logoutLatitude, false);
                }
                Double realmGet$logoutLongitude = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object).realmGet$logoutLongitude();
                if (realmGet$logoutLongitude != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.logoutLongitudeIndex, rowIndex, realmGet$logoutLongitude, false);
                }
                String realmGet$logoutAddress = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object).realmGet$logoutAddress();
                if (realmGet$logoutAddress != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.logoutAddressIndex, rowIndex, realmGet$logoutAddress, false);
                }
                boolean realmGet$hasLogoutForm = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object).realmGet$hasLogoutForm();
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasLogoutFormIndex, rowIndex, realmGet$hasLogoutForm, false);
                Double realmGet$distance = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object).realmGet$distance();
                if (realmGet$distance != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.distanceIndex, rowIndex, realmGet$distance, false);
                }
                boolean realmGet$isImageUpdated = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object).realmGet$isImageUpdated();
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isImageUpdatedIndex, rowIndex, realmGet$isImageUpdated, false);
                String realmGet$createdDate = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object).realmGet$createdDate();
                if (realmGet$createdDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.createdDateIndex, rowIndex, realmGet$createdDate, false);
                }
                String realmGet$updatedDate = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object).realmGet$updatedDate();
                if (realmGet$updatedDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updatedDateIndex, rowIndex, realmGet$updatedDate, false);
                }
                String realmGet$customId = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object).realmGet$customId();
                if (realmGet$customId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customIdIndex, rowIndex, realmGet$customId, false);
                }
                String realmGet$currentPage = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object).realmGet$currentPage();
                if (realmGet$currentPage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.currentPageIndex, rowIndex, realmGet$currentPage, false);
                }
                String realmGet$dummyID = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object).realmGet$dummyID();
                if (realmGet$dummyID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dummyIDIndex, rowIndex, realmGet$dummyID, false);
                }
            }
        }
    }

    /**
     * Like insert, but a matching loginId reuses that row instead of failing, and nullable columns
     * are written even when null. The row therefore ends up matching the object: if an existing
     * row holds logoutAddress "A" and the object carries null, the row ends with null, not "A".
     */
    public static long insertOrUpdate(Realm realm, com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm object, Map<RealmModel,Long> cache) {
        // Same early return as insert for objects already managed at this path.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm.class);
        long tableNativePtr = table.getNativePtr();
        LoginDetailsRealmColumnInfo columnInfo = (LoginDetailsRealmColumnInfo) realm.getSchema().getColumnInfo(com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm.class);
        long pkColumnIndex = columnInfo.loginIdIndex;
        com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface object2 = (com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface) object).realmGet$loginId();
        // A null key again skips the search and leads to a new row with a null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // Only a miss creates a row. A hit falls through and overwrites that row, with no
        // duplicate error.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // The cache records the row actually written, whether reused or new.
        cache.put(object, rowIndex);
        String realmGet$loginTime = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object2).realmGet$loginTime();
        if (realmGet$loginTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.loginTimeIndex, rowIndex, realmGet$loginTime, false);
        } else {
            // Explicit nativeSetNull, unlike insert, so a stale value on a reused row is cleared.
            Table.nativeSetNull(tableNativePtr, columnInfo.loginTimeIndex, rowIndex, false);
        }
        String realmGet$logoutTime = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object2).realmGet$logoutTime();
        if (realmGet$logoutTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.logoutTimeIndex, rowIndex, realmGet$logoutTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.logoutTimeIndex, rowIndex, false);
        }
        long realmGet$signInId = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object2).realmGet$signInId();
        // Required columns are overwritten unconditionally, just as in insert.
        Table.nativeSetLong(tableNativePtr, columnInfo.signInIdIndex, rowIndex, realmGet$signInId, false);
        String realmGet$selfieImage = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object2).realmGet$selfieImage();
        if (realmGet$selfieImage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.selfieImageIndex, rowIndex, realmGet$selfieImage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.selfieImageIndex, rowIndex, false);
        }
        boolean realmGet$isLoggedIn = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object2).realmGet$isLoggedIn();
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isLoggedInIndex, rowIndex, realmGet$isLoggedIn, false);
        boolean realmGet$isStoreSelected = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object2).realmGet$isStoreSelected();
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isStoreSelectedIndex, rowIndex, realmGet$isStoreSelected, false);
        long realmGet$selectedStoreId = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object2).realmGet$selectedStoreId();
        Table.nativeSetLong(tableNativePtr, columnInfo.selectedStoreIdIndex, rowIndex, realmGet$selectedStoreId, false);
        long realmGet$selectedStoreStatus = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object2).realmGet$selectedStoreStatus();
        Table.nativeSetLong(tableNativePtr, columnInfo.selectedStoreStatusIndex, rowIndex, realmGet$selectedStoreStatus, false);
        Double realmGet$loginLatitude = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object2).realmGet$loginLatitude();
        if (realmGet$loginLatitude != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.loginLatitudeIndex, rowIndex, realmGet$loginLatitude, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.loginLatitudeIndex, rowIndex, false);
        }
        Double realmGet$loginLongitude = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object2).realmGet$loginLongitude();
        if (realmGet$loginLongitude != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.loginLongitudeIndex, rowIndex, realmGet$loginLongitude, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.loginLongitudeIndex, rowIndex, false);
        }
        String realmGet$loginAddress = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object2).realmGet$loginAddress();
        if (realmGet$loginAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.loginAddressIndex, rowIndex, realmGet$loginAddress, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.loginAddressIndex, rowIndex, false);
        }
        boolean realmGet$isLoginSynced = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object2).realmGet$isLoginSynced();
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isLoginSyncedIndex, rowIndex, realmGet$isLoginSynced, false);
        boolean realmGet$isLogoutSynced = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object2).realmGet$isLogoutSynced();
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isLogoutSyncedIndex, rowIndex, realmGet$isLogoutSynced, false);
        Double realmGet$logoutLatitude = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object2).realmGet$logoutLatitude();
        if (realmGet$logoutLatitude != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.logoutLatitudeIndex, rowIndex, realmGet$logoutLatitude, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.logoutLatitudeIndex, rowIndex, false);
        }
        Double realmGet$logoutLongitude = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object2).realmGet$logoutLongitude();
        if (realmGet$logoutLongitude != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.logoutLongitudeIndex, rowIndex, realmGet$logoutLongitude, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.logoutLongitudeIndex, rowIndex, false);
        }
        String realmGet$logoutAddress = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object2).realmGet$logoutAddress();
        if (realmGet$logoutAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.logoutAddressIndex, rowIndex, realmGet$logoutAddress, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.logoutAddressIndex, rowIndex, false);
        }
        boolean realmGet$hasLogoutForm = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object2).realmGet$hasLogoutForm();
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasLogoutFormIndex, rowIndex, realmGet$hasLogoutForm, false);
        Double realmGet$distance = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object2).realmGet$distance();
        if (realmGet$distance != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.distanceIndex, rowIndex, realmGet$distance, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.distanceIndex, rowIndex, false);
        }
        boolean realmGet$isImageUpdated = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object2).realmGet$isImageUpdated();
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isImageUpdatedIndex, rowIndex, realmGet$isImageUpdated, false);
        String realmGet$createdDate = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object2).realmGet$createdDate();
        if (realmGet$createdDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdDateIndex, rowIndex, realmGet$createdDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdDateIndex, rowIndex, false);
        }
        String realmGet$updatedDate = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object2).realmGet$updatedDate();
        if (realmGet$updatedDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedDateIndex, rowIndex, realmGet$updatedDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedDateIndex, rowIndex, false);
        }
        String realmGet$customId = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object2).realmGet$customId();
        if (realmGet$customId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customIdIndex, rowIndex, realmGet$customId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customIdIndex, rowIndex, false);
        }
        String realmGet$currentPage = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object2).realmGet$currentPage();
        if (realmGet$currentPage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currentPageIndex, rowIndex, realmGet$currentPage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.currentPageIndex, rowIndex, false);
        }
        String realmGet$dummyID = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object2).realmGet$dummyID();
        if (realmGet$dummyID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dummyIDIndex, rowIndex, realmGet$dummyID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dummyIDIndex, rowIndex, false);
        }
        // Returns the reused or newly created row index.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same skipping rules as the batch insert. Cached
     * instances are ignored, same-path managed objects are only cached, and the rest are upserted
     * by loginId.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm.class);
        long tableNativePtr = table.getNativePtr();
        LoginDetailsRealmColumnInfo columnInfo = (LoginDetailsRealmColumnInfo) realm.getSchema().getColumnInfo(com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm.class);
        long pkColumnIndex = columnInfo.loginIdIndex;
        com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm object = null;
        while (objects.hasNext()) {
            object = (com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface) object).realmGet$loginId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                // A match is reused, so two objects with the same loginId in one iterator both
                // write to one row and the later one's values win.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$loginTime = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object).realmGet$loginTime();
                if (realmGet$loginTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.loginTimeIndex, rowIndex, realmGet$loginTime, false);
                } else {
                    // Null values clear reused columns, as in the single-object insertOrUpdate.
                    Table.nativeSetNull(tableNativePtr, columnInfo.loginTimeIndex, rowIndex, false);
                }
                String realmGet$logoutTime = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object).realmGet$logoutTime();
                if (realmGet$logoutTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.logoutTimeIndex, rowIndex, realmGet$logoutTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.logoutTimeIndex, rowIndex, false);
                }
                long realmGet$signInId = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object).realmGet$signInId();
                Table.nativeSetLong(tableNativePtr, columnInfo.signInIdIndex, rowIndex, realmGet$signInId, false);
                String realmGet$selfieImage = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object).realmGet$selfieImage();
                if (realmGet$selfieImage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.selfieImageIndex, rowIndex, realmGet$selfieImage, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.selfieImageIndex, rowIndex, false);
                }
                boolean realmGet$isLoggedIn = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object).realmGet$isLoggedIn();
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isLoggedInIndex, rowIndex, realmGet$isLoggedIn, false);
                boolean realmGet$isStoreSelected = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object).realmGet$isStoreSelected();
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isStoreSelectedIndex, rowIndex, realmGet$isStoreSelected, false);
                long realmGet$selectedStoreId = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object).realmGet$selectedStoreId();
                Table.nativeSetLong(tableNativePtr, columnInfo.selectedStoreIdIndex, rowIndex, realmGet$selectedStoreId, false);
                long realmGet$selectedStoreStatus = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object).realmGet$selectedStoreStatus();
                Table.nativeSetLong(tableNativePtr, columnInfo.selectedStoreStatusIndex, rowIndex, realmGet$selectedStoreStatus, false);
                Double realmGet$loginLatitude = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object).realmGet$loginLatitude();
                if (realmGet$loginLatitude != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.loginLatitudeIndex, rowIndex, realmGet$loginLatitude, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.loginLatitudeIndex, rowIndex, false);
                }
                Double realmGet$loginLongitude = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object).realmGet$loginLongitude();
                if (realmGet$loginLongitude != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.loginLongitudeIndex, rowIndex, realmGet$loginLongitude, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.loginLongitudeIndex, rowIndex, false);
                }
                String realmGet$loginAddress = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object).realmGet$loginAddress();
                if (realmGet$loginAddress != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.loginAddressIndex, rowIndex, realmGet$loginAddress, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.loginAddressIndex, rowIndex, false);
                }
                boolean realmGet$isLoginSynced = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object).realmGet$isLoginSynced();
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isLoginSyncedIndex, rowIndex, realmGet$isLoginSynced, false);
                boolean realmGet$isLogoutSynced = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object).realmGet$isLogoutSynced();
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isLogoutSyncedIndex, rowIndex, realmGet$isLogoutSynced, false);
                Double realmGet$logoutLatitude = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object).realmGet$logoutLatitude();
                if (realmGet$logoutLatitude != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.logoutLatitudeIndex, rowIndex, realmGet$logoutLatitude, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.logoutLatitudeIndex, rowIndex, false);
                }
                Double realmGet$logoutLongitude = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object).realmGet$logoutLongitude();
                if (realmGet$logoutLongitude != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.logoutLongitudeIndex, rowIndex, realmGet$logoutLongitude, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.logoutLongitudeIndex, rowIndex, false);
                }
                String realmGet$logoutAddress = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object).realmGet$logoutAddress();
                if (realmGet$logoutAddress != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.logoutAddressIndex, rowIndex, realmGet$logoutAddress, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.logoutAddressIndex, rowIndex, false);
                }
                boolean realmGet$hasLogoutForm = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object).realmGet$hasLogoutForm();
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasLogoutFormIndex, rowIndex, realmGet$hasLogoutForm, false);
                Double realmGet$distance = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object).realmGet$distance();
                if (realmGet$distance != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.distanceIndex, rowIndex, realmGet$distance, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.distanceIndex, rowIndex, false);
                }
                boolean realmGet$isImageUpdated = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object).realmGet$isImageUpdated();
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isImageUpdatedIndex, rowIndex, realmGet$isImageUpdated, false);
                String realmGet$createdDate = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object).realmGet$createdDate();
                if (realmGet$createdDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.createdDateIndex, rowIndex, realmGet$createdDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createdDateIndex, rowIndex, false);
                }
                String realmGet$updatedDate = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object).realmGet$updatedDate();
                if (realmGet$updatedDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updatedDateIndex, rowIndex, realmGet$updatedDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updatedDateIndex, rowIndex, false);
                }
                String realmGet$customId = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object).realmGet$customId();
                if (realmGet$customId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customIdIndex, rowIndex, realmGet$customId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.customIdIndex, rowIndex, false);
                }
                String realmGet$currentPage = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object).realmGet$currentPage();
                if (realmGet$currentPage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.currentPageIndex, rowIndex, realmGet$currentPage, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.currentPageIndex, rowIndex, false);
                }
                String realmGet$dummyID = ((com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface)object).realmGet$dummyID();
                if (realmGet$dummyID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dummyIDIndex, rowIndex, realmGet$dummyID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dummyIDIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Produces an unmanaged copy of a managed object, limited by depth and shared through cache. A
     * null object or a currentDepth above maxDepth yields null: with maxDepth 0, a call at depth 0
     * copies and a call at depth 1 returns null. A cached copy is returned unchanged when reached
     * again at the same or a greater depth. Reached at a shallower depth, it is refilled and its
     * minDepth is lowered.
     */
    public static com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm createDetachedCopy(com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm();
            // The new instance is cached with the depth it was first reached at, before any field
            // is read.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            // Example: cached at minDepth 2 and reached now at depth 1, the test fails, so the
            // fields are copied again and minDepth becomes 1. Reached later at depth 3, the cached
            // object is returned directly.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm)cachedObject.object;
            }
            standaloneObject = (com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface standaloneObjectProxy = (com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface) standaloneObject;
        com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface realmObjectProxy = (com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface) realmObject;
        // loginId is copied here too. The throwing primary-key guard belongs to this proxy's
        // setter, and the target is a plain model instance, not this proxy.
        standaloneObjectProxy.realmSet$loginId(realmObjectProxy.realmGet$loginId());
        standaloneObjectProxy.realmSet$loginTime(realmObjectProxy.realmGet$loginTime());
        standaloneObjectProxy.realmSet$logoutTime(realmObjectProxy.realmGet$logoutTime());
        standaloneObjectProxy.realmSet$signInId(realmObjectProxy.realmGet$signInId());
        standaloneObjectProxy.realmSet$selfieImage(realmObjectProxy.realmGet$selfieImage());
        standaloneObjectProxy.realmSet$isLoggedIn(realmObjectProxy.realmGet$isLoggedIn());
        standaloneObjectProxy.realmSet$isStoreSelected(realmObjectProxy.realmGet$isStoreSelected());
        standaloneObjectProxy.realmSet$selectedStoreId(realmObjectProxy.realmGet$selectedStoreId());
        standaloneObjectProxy.realmSet$selectedStoreStatus(realmObjectProxy.realmGet$selectedStoreStatus());
        standaloneObjectProxy.realmSet$loginLatitude(realmObjectProxy.realmGet$loginLatitude());
        standaloneObjectProxy.realmSet$loginLongitude(realmObjectProxy.realmGet$loginLongitude());
        standaloneObjectProxy.realmSet$loginAddress(realmObjectProxy.realmGet$loginAddress());
        standaloneObjectProxy.realmSet$isLoginSynced(realmObjectProxy.realmGet$isLoginSynced());
        standaloneObjectProxy.realmSet$isLogoutSynced(realmObjectProxy.realmGet$isLogoutSynced());
        standaloneObjectProxy.realmSet$logoutLatitude(realmObjectProxy.realmGet$logoutLatitude());
        standaloneObjectProxy.realmSet$logoutLongitude(realmObjectProxy.realmGet$logoutLongitude());
        standaloneObjectProxy.realmSet$logoutAddress(realmObjectProxy.realmGet$logoutAddress());
        standaloneObjectProxy.realmSet$hasLogoutForm(realmObjectProxy.realmGet$hasLogoutForm());
        standaloneObjectProxy.realmSet$distance(realmObjectProxy.realmGet$distance());
        standaloneObjectProxy.realmSet$isImageUpdated(realmObjectProxy.realmGet$isImageUpdated());
        standaloneObjectProxy.realmSet$createdDate(realmObjectProxy.realmGet$createdDate());
        standaloneObjectProxy.realmSet$updatedDate(realmObjectProxy.realmGet$updatedDate());
        standaloneObjectProxy.realmSet$customId(realmObjectProxy.realmGet$customId());
        standaloneObjectProxy.realmSet$currentPage(realmObjectProxy.realmGet$currentPage());
        standaloneObjectProxy.realmSet$dummyID(realmObjectProxy.realmGet$dummyID());
        // Every one of the 25 properties has been read from the managed object, so each getter's
        // checkIfValid has run on its Realm.
        return standaloneObject;
    }

    /**
     * Overwrites every field except loginId on the managed realmObject with values from newObject
     * through the proxy setters, then returns realmObject. Nullable values pass through as null
     * and clear their columns. The key is left alone because copyOrUpdate found the row by it and
     * the setter would throw.
     */
    static com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm update(Realm realm, com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm realmObject, com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm newObject, Map<RealmModel, RealmObjectProxy> cache) {
        com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface realmObjectTarget = (com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface) realmObject;
        com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface realmObjectSource = (com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxyInterface) newObject;
        // Each line reads from the source and writes live to the target, in declaration order. An
        // exception partway leaves the earlier columns already updated.
        realmObjectTarget.realmSet$loginTime(realmObjectSource.realmGet$loginTime());
        realmObjectTarget.realmSet$logoutTime(realmObjectSource.realmGet$logoutTime());
        realmObjectTarget.realmSet$signInId(realmObjectSource.realmGet$signInId());
        realmObjectTarget.realmSet$selfieImage(realmObjectSource.realmGet$selfieImage());
        realmObjectTarget.realmSet$isLoggedIn(realmObjectSource.realmGet$isLoggedIn());
        realmObjectTarget.realmSet$isStoreSelected(realmObjectSource.realmGet$isStoreSelected());
        realmObjectTarget.realmSet$selectedStoreId(realmObjectSource.realmGet$selectedStoreId());
        realmObjectTarget.realmSet$selectedStoreStatus(realmObjectSource.realmGet$selectedStoreStatus());
        realmObjectTarget.realmSet$loginLatitude(realmObjectSource.realmGet$loginLatitude());
        realmObjectTarget.realmSet$loginLongitude(realmObjectSource.realmGet$loginLongitude());
        realmObjectTarget.realmSet$loginAddress(realmObjectSource.realmGet$loginAddress());
        realmObjectTarget.realmSet$isLoginSynced(realmObjectSource.realmGet$isLoginSynced());
        realmObjectTarget.realmSet$isLogoutSynced(realmObjectSource.realmGet$isLogoutSynced());
        realmObjectTarget.realmSet$logoutLatitude(realmObjectSource.realmGet$logoutLatitude());
        realmObjectTarget.realmSet$logoutLongitude(realmObjectSource.realmGet$logoutLongitude());
        realmObjectTarget.realmSet$logoutAddress(realmObjectSource.realmGet$logoutAddress());
        realmObjectTarget.realmSet$hasLogoutForm(realmObjectSource.realmGet$hasLogoutForm());
        realmObjectTarget.realmSet$distance(realmObjectSource.realmGet$distance());
        realmObjectTarget.realmSet$isImageUpdated(realmObjectSource.realmGet$isImageUpdated());
        realmObjectTarget.realmSet$createdDate(realmObjectSource.realmGet$createdDate());
        realmObjectTarget.realmSet$updatedDate(realmObjectSource.realmGet$updatedDate());
        realmObjectTarget.realmSet$customId(realmObjectSource.realmGet$customId());
        realmObjectTarget.realmSet$currentPage(realmObjectSource.realmGet$currentPage());
        realmObjectTarget.realmSet$dummyID(realmObjectSource.realmGet$dummyID());
        return realmObject;
    }

    /**
     * Returns "Invalid object" when the object is not valid. Otherwise each property appears as
     * {name:value}, joined by commas inside "LoginDetailsRealm = proxy[...]", e.g.
     * "LoginDetailsRealm = proxy[{loginId:a},{loginTime:null},...]".
     */
    @Override
    public String toString() {
        // The validity check comes first, so the getters, which each call checkIfValid, are not
        // reached on an invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("LoginDetailsRealm = proxy[");
        stringBuilder.append("{loginId:");
        // loginId is appended directly. StringBuilder.append prints a null String as "null", the
        // same text the other nullable fields produce through their conditionals.
        stringBuilder.append(realmGet$loginId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{loginTime:");
        // Each nullable getter is called twice, once for the null test and once for the value, so
        // each such field costs two row reads.
        stringBuilder.append(realmGet$loginTime() != null ? realmGet$loginTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{logoutTime:");
        stringBuilder.append(realmGet$logoutTime() != null ? realmGet$logoutTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{signInId:");
        // Primitive values are appended directly, with no null case.
        stringBuilder.append(realmGet$signInId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{selfieImage:");
        stringBuilder.append(realmGet$selfieImage() != null ? realmGet$selfieImage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isLoggedIn:");
        stringBuilder.append(realmGet$isLoggedIn());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isStoreSelected:");
        stringBuilder.append(realmGet$isStoreSelected());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{selectedStoreId:");
        stringBuilder.append(realmGet$selectedStoreId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{selectedStoreStatus:");
        stringBuilder.append(realmGet$selectedStoreStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{loginLatitude:");
        stringBuilder.append(realmGet$loginLatitude() != null ? realmGet$loginLatitude() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{loginLongitude:");
        stringBuilder.append(realmGet$loginLongitude() != null ? realmGet$loginLongitude() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{loginAddress:");
        stringBuilder.append(realmGet$loginAddress() != null ? realmGet$loginAddress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isLoginSynced:");
        stringBuilder.append(realmGet$isLoginSynced());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isLogoutSynced:");
        stringBuilder.append(realmGet$isLogoutSynced());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{logoutLatitude:");
        stringBuilder.append(realmGet$logoutLatitude() != null ? realmGet$logoutLatitude() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{logoutLongitude:");
        stringBuilder.append(realmGet$logoutLongitude() != null ? realmGet$logoutLongitude() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{logoutAddress:");
        stringBuilder.append(realmGet$logoutAddress() != null ? realmGet$logoutAddress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasLogoutForm:");
        stringBuilder.append(realmGet$hasLogoutForm());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{distance:");
        stringBuilder.append(realmGet$distance() != null ? realmGet$distance() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isImageUpdated:");
        stringBuilder.append(realmGet$isImageUpdated());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdDate:");
        stringBuilder.append(realmGet$createdDate() != null ? realmGet$createdDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedDate:");
        stringBuilder.append(realmGet$updatedDate() != null ? realmGet$updatedDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customId:");
        stringBuilder.append(realmGet$customId() != null ? realmGet$customId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currentPage:");
        stringBuilder.append(realmGet$currentPage() != null ? realmGet$currentPage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dummyID:");
        stringBuilder.append(realmGet$dummyID() != null ? realmGet$dummyID() : "null");
        stringBuilder.append("}");
        // The closing bracket ends the list after dummyID, which has no trailing comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes proxyState to the static helpers, which use it to reach the owning Realm and row of
     * a managed object.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash is built from the Realm path, table name and row index, so it identifies the row
     * rather than the field values and matches what equals compares.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        // A null path or table name contributes 0 instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits: rowIndex 5 gives 5 ^ (5 >>> 32) = 5 ^ 0 = 5, which
        // is added to 31 times the running result.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal when both are proxies of this class on the same Realm path, the same table and the
     * same row index. Two separate proxy objects for one row compare equal, while a plain model
     * instance never equals a proxy because their classes differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so only this exact proxy class can be equal.
        if (o == null || getClass() != o.getClass()) return false;

        com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxy aLoginDetailsRealm = (com_selvitia_toolyt_realmDB_tables_LoginDetailsRealmRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aLoginDetailsRealm.proxyState.getRealm$realm().getPath();
        // Null-safe path comparison: two null paths count as equal, and a null against a non-null
        // path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aLoginDetailsRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after the cheaper identity and class checks and the
        // string comparisons have passed.
        if (proxyState.getRow$realm().getIndex() != aLoginDetailsRealm.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
