/*
 * Binds the ExpensesListRealm model to a Realm table. Each proxy instance wraps one row and sends
 * every field read and write to that row. Static helpers describe the expected schema, create or
 * update rows from JSON, copy or insert plain objects, and build detached copies. Column keys are
 * resolved by name once per schema into ExpensesListRealmColumnInfo, which the accessors and the
 * static writers share. A proxy takes its Realm, row and column info from the thread-local object
 * context in realm$injectObjectContext, and that must happen before its constructor finishes. The
 * integer column expenseId is the primary key: the create, copy and insert paths supply it when a
 * row is made, and a finished proxy refuses to change it.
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
import io.realm.internal.android.JsonUtils;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the model class, so code holding an ExpensesListRealm reference reads and writes the
 * database row without knowing it. It also implements the accessor interface that the static
 * helpers cast both proxies and plain model objects to, so one set of realmGet$/realmSet$ calls
 * reaches either kind.
 */
@SuppressWarnings("all")
public class com_selvitia_toolyt_realmDB_tables_ExpensesListRealmRealmProxy extends com.selvitia.toolyt.realmDB.tables.ExpensesListRealm
    implements RealmObjectProxy, com_selvitia_toolyt_realmDB_tables_ExpensesListRealmRealmProxyInterface {

    /**
     * Holds the column key of every persisted field, each looked up by name in the live schema, so
     * the accessors never depend on the order fields are declared in. Each proxy reads its keys
     * from the instance it was handed in realm$injectObjectContext.
     */
    static final class ExpensesListRealmColumnInfo extends ColumnInfo {
        /**
         * Column key of the primary key; the static helpers also use it as pkColumnIndex when
         * searching for an existing row.
         */
        long expenseIdIndex;
        long purposeIdIndex;
        long purposeTypeIndex;
        long amountIndex;
        long payModeIdIndex;
        long payModeTypeIndex;
        long commentIndex;
        long approveStatusIndex;
        long claimStatusIndex;
        /**
         * Column key of a nullable string column, not a date column; the stored text is whatever
         * callers set.
         */
        long expenseDateIndex;
        long invoiceImageIndex;
        long invoiceImageUrlIndex;
        long typeIndex;
        long currentRateIndex;
        long bikeCarIndex;
        long placeFromIndex;
        long placeToIndex;
        /**
         * Column key of the only double column; its accessors use getDouble and setDouble rather
         * than the long calls.
         */
        long distanceIndex;
        long roundTripIndex;
        long expenseApproveIndex;
        long userIdIndex;
        long baseFlagIndex;
        long customFieldsIndex;
        /**
         * Column key of the only date column; it is nullable, and the native writers store it as a
         * timestamp in milliseconds.
         */
        long isUpdateSyncedIndex;
        long referenceIdIndex;
        long currencySymbolIndex;
        long customIdIndex;
        long rejectionReasonIndex;
        long expenseStatusIndex;

        /**
         * Resolves each column by its name in the live schema. The 29 passed to super matches the
         * number of fields registered below. For every field, the Java-side name and the stored
         * name given to addColumnDetails are the same.
         */
        ExpensesListRealmColumnInfo(OsSchemaInfo schemaInfo) {
            super(29);
            // Looks up the object schema by internal class name, which must stay equal to
            // ClassNameHelper.INTERNAL_CLASS_NAME and getSimpleClassName.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ExpensesListRealm");
            this.expenseIdIndex = addColumnDetails("expenseId", "expenseId", objectSchemaInfo);
            this.purposeIdIndex = addColumnDetails("purposeId", "purposeId", objectSchemaInfo);
            this.purposeTypeIndex = addColumnDetails("purposeType", "purposeType", objectSchemaInfo);
            this.amountIndex = addColumnDetails("amount", "amount", objectSchemaInfo);
            this.payModeIdIndex = addColumnDetails("payModeId", "payModeId", objectSchemaInfo);
            this.payModeTypeIndex = addColumnDetails("payModeType", "payModeType", objectSchemaInfo);
            this.commentIndex = addColumnDetails("comment", "comment", objectSchemaInfo);
            this.approveStatusIndex = addColumnDetails("approveStatus", "approveStatus", objectSchemaInfo);
            this.claimStatusIndex = addColumnDetails("claimStatus", "claimStatus", objectSchemaInfo);
            this.expenseDateIndex = addColumnDetails("expenseDate", "expenseDate", objectSchemaInfo);
            this.invoiceImageIndex = addColumnDetails("invoiceImage", "invoiceImage", objectSchemaInfo);
            this.invoiceImageUrlIndex = addColumnDetails("invoiceImageUrl", "invoiceImageUrl", objectSchemaInfo);
            this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
            this.currentRateIndex = addColumnDetails("currentRate", "currentRate", objectSchemaInfo);
            this.bikeCarIndex = addColumnDetails("bikeCar", "bikeCar", objectSchemaInfo);
            this.placeFromIndex = addColumnDetails("placeFrom", "placeFrom", objectSchemaInfo);
            this.placeToIndex = addColumnDetails("placeTo", "placeTo", objectSchemaInfo);
            this.distanceIndex = addColumnDetails("distance", "distance", objectSchemaInfo);
            this.roundTripIndex = addColumnDetails("roundTrip", "roundTrip", objectSchemaInfo);
            this.expenseApproveIndex = addColumnDetails("expenseApprove", "expenseApprove", objectSchemaInfo);
            this.userIdIndex = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.baseFlagIndex = addColumnDetails("baseFlag", "baseFlag", objectSchemaInfo);
            this.customFieldsIndex = addColumnDetails("customFields", "customFields", objectSchemaInfo);
            this.isUpdateSyncedIndex = addColumnDetails("isUpdateSynced", "isUpdateSynced", objectSchemaInfo);
            this.referenceIdIndex = addColumnDetails("referenceId", "referenceId", objectSchemaInfo);
            this.currencySymbolIndex = addColumnDetails("currencySymbol", "currencySymbol", objectSchemaInfo);
            this.customIdIndex = addColumnDetails("customId", "customId", objectSchemaInfo);
            this.rejectionReasonIndex = addColumnDetails("rejectionReason", "rejectionReason", objectSchemaInfo);
            this.expenseStatusIndex = addColumnDetails("expenseStatus", "expenseStatus", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base class copies its own bookkeeping with the requested
         * mutability, then copy(src, this) fills the 29 index fields, which the base class does
         * not know about.
         */
        ExpensesListRealmColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a fresh instance holding the same column keys, mutable or not as requested, by
         * way of the copy constructor.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ExpensesListRealmColumnInfo(this, mutable);
        }

        /**
         * Copies every index field from src to dst. Both must be ExpensesListRealmColumnInfo, or
         * the casts throw ClassCastException. A field added to this class must also be copied
         * here; otherwise a copy keeps the default key 0 for it.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ExpensesListRealmColumnInfo src = (ExpensesListRealmColumnInfo) rawSrc;
            final ExpensesListRealmColumnInfo dst = (ExpensesListRealmColumnInfo) rawDst;
            dst.expenseIdIndex = src.expenseIdIndex;
            dst.purposeIdIndex = src.purposeIdIndex;
            dst.purposeTypeIndex = src.purposeTypeIndex;
            dst.amountIndex = src.amountIndex;
            dst.payModeIdIndex = src.payModeIdIndex;
            dst.payModeTypeIndex = src.payModeTypeIndex;
            dst.commentIndex = src.commentIndex;
            dst.approveStatusIndex = src.approveStatusIndex;
            dst.claimStatusIndex = src.claimStatusIndex;
            dst.expenseDateIndex = src.expenseDateIndex;
            dst.invoiceImageIndex = src.invoiceImageIndex;
            dst.invoiceImageUrlIndex = src.invoiceImageUrlIndex;
            dst.typeIndex = src.typeIndex;
            dst.currentRateIndex = src.currentRateIndex;
            dst.bikeCarIndex = src.bikeCarIndex;
            dst.placeFromIndex = src.placeFromIndex;
            dst.placeToIndex = src.placeToIndex;
            dst.distanceIndex = src.distanceIndex;
            dst.roundTripIndex = src.roundTripIndex;
            dst.expenseApproveIndex = src.expenseApproveIndex;
            dst.userIdIndex = src.userIdIndex;
            dst.baseFlagIndex = src.baseFlagIndex;
            dst.customFieldsIndex = src.customFieldsIndex;
            dst.isUpdateSyncedIndex = src.isUpdateSyncedIndex;
            dst.referenceIdIndex = src.referenceIdIndex;
            dst.currencySymbolIndex = src.currencySymbolIndex;
            dst.customIdIndex = src.customIdIndex;
            dst.rejectionReasonIndex = src.rejectionReasonIndex;
            dst.expenseStatusIndex = src.expenseStatusIndex;
        }
    }

    /**
     * Built once when the class is initialised; getExpectedObjectSchemaInfo returns this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the Realm this proxy belongs to; set together with proxyState in
     * realm$injectObjectContext.
     */
    private ExpensesListRealmColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm, row, excluded fields and construction flags; stays null until
     * realm$injectObjectContext runs.
     */
    private ProxyState<com.selvitia.toolyt.realmDB.tables.ExpensesListRealm> proxyState;

    /**
     * Package-private, so only code in io.realm can create instances; the call sites in this file
     * do so right after setting the thread-local object context.
     */
    com_selvitia_toolyt_realmDB_tables_ExpensesListRealmRealmProxy() {
        // proxyState must already have been filled by realm$injectObjectContext when this runs.
        // Marking construction finished switches every setter from its default-value branch to its
        // normal, checked write.
        proxyState.setConstructionFinished();
    }

    /**
     * Pulls the Realm, row, column info, default-value flag and excluded fields from the current
     * thread's object context. The early return makes repeat calls harmless and keeps the state
     * set by the first call.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local. The callers in this file fill it with objectContext.set
        // just before creating a proxy and clear it in a finally block.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ExpensesListRealmColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.selvitia.toolyt.realmDB.tables.ExpensesListRealm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setters called during construction write their value (true) or drop it
        // (false).
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Primary-key getter. The column holds a 64-bit integer that is narrowed to int, so a stored
     * 4294967297 would read back as 1.
     */
    @SuppressWarnings("cast")
    public int realmGet$expenseId() {
        // checkIfValid runs before every row access, so a closed Realm or a call from the wrong
        // thread fails before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.expenseIdIndex);
    }

    /**
     * During construction the argument is dropped, because every creating path has already given
     * the row its key. After construction, the call validates the Realm and then always throws,
     * whatever the value.
     */
    public void realmSet$expenseId(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // The primary key is fixed once the object exists.
        throw new RealmException("Primary key field 'expenseId' cannot be changed after object was created.");
    }

    /**
     * Required int column, read as a long and narrowed to int like every other int field here.
     */
    @SuppressWarnings("cast")
    public int realmGet$purposeId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.purposeIdIndex);
    }

    /**
     * While the proxy is being built, the value is written only when acceptDefaultValue is true.
     * This discards values assigned during construction of a proxy that wraps an existing row,
     * instead of overwriting its stored data.
     */
    public void realmSet$purposeId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The trailing true marks this as a default-value write, unlike the plain row write
            // used once construction has finished.
            row.getTable().setLong(columnInfo.purposeIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Normal path: a direct row write after the validity check; every int fits the long
        // column, so no range check is needed.
        proxyState.getRow$realm().setLong(columnInfo.purposeIdIndex, value);
    }

    /**
     * Returns null when the nullable column holds null; the cast only restates the String that
     * getString returns.
     */
    public String realmGet$purposeType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.purposeTypeIndex);
    }

    /**
     * Nullable string: null goes through setNull rather than setString, both while the proxy is
     * being built and afterwards.
     */
    public void realmSet$purposeType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // Writes null as a default value, so a null assigned during construction is
                // recorded the same way as a non-null one.
                row.getTable().setNull(columnInfo.purposeTypeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.purposeTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Once built, null clears the cell instead of storing any text.
            proxyState.getRow$realm().setNull(columnInfo.purposeTypeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.purposeTypeIndex, value);
    }

    /**
     * Int column read back as the low 32 bits of the stored long.
     */
    @SuppressWarnings("cast")
    public int realmGet$amount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.amountIndex);
    }

    /**
     * Same default-value rule as realmSet$purposeId; the int is widened to the long column.
     */
    public void realmSet$amount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.amountIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.amountIndex, value);
    }

    /**
     * Required int column; the JSON and stream readers refuse null for it.
     */
    @SuppressWarnings("cast")
    public int realmGet$payModeId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.payModeIdIndex);
    }

    /**
     * Follows the shared setter pattern: drop or default-write while the proxy is being built, a
     * checked row write afterwards.
     */
    public void realmSet$payModeId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.payModeIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.payModeIdIndex, value);
    }

    /**
     * Nullable text column; may return null.
     */
    public String realmGet$payModeType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.payModeTypeIndex);
    }

    /**
     * Nullable string setter; null clears the cell after the same construction checks as the other
     * string fields.
     */
    public void realmSet$payModeType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.payModeTypeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.payModeTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.payModeTypeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.payModeTypeIndex, value);
    }

    /**
     * Nullable text column, read directly from the row with no trimming or conversion.
     */
    public String realmGet$comment() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.commentIndex);
    }

    /**
     * Accepts null, which clears the cell; an empty string is stored as given, not as null.
     */
    public void realmSet$comment(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.commentIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.commentIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.commentIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.commentIndex, value);
    }

    /**
     * Required int column read from the row.
     */
    @SuppressWarnings("cast")
    public int realmGet$approveStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.approveStatusIndex);
    }

    /**
     * Int setter with the shared construction rule; never writes null, since the column is
     * required.
     */
    public void realmSet$approveStatus(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.approveStatusIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.approveStatusIndex, value);
    }

    /**
     * Required int column read from the row.
     */
    @SuppressWarnings("cast")
    public int realmGet$claimStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.claimStatusIndex);
    }

    /**
     * Int setter with the shared construction rule.
     */
    public void realmSet$claimStatus(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.claimStatusIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.claimStatusIndex, value);
    }

    /**
     * Nullable string column; the text is returned as stored, with no date parsing.
     */
    public String realmGet$expenseDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.expenseDateIndex);
    }

    /**
     * Stores the given text unchanged; no format is checked here.
     */
    public void realmSet$expenseDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.expenseDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.expenseDateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.expenseDateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.expenseDateIndex, value);
    }

    /**
     * Nullable string column.
     */
    public String realmGet$invoiceImage() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.invoiceImageIndex);
    }

    /**
     * Nullable string setter; null clears the cell.
     */
    public void realmSet$invoiceImage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.invoiceImageIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.invoiceImageIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.invoiceImageIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.invoiceImageIndex, value);
    }

    /**
     * Nullable string column.
     */
    public String realmGet$invoiceImageUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.invoiceImageUrlIndex);
    }

    /**
     * Nullable string setter; no format check is made on the value.
     */
    public void realmSet$invoiceImageUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.invoiceImageUrlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.invoiceImageUrlIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.invoiceImageUrlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.invoiceImageUrlIndex, value);
    }

    /**
     * Required int column read from the row.
     */
    @SuppressWarnings("cast")
    public int realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.typeIndex);
    }

    /**
     * Int setter with the shared construction rule.
     */
    public void realmSet$type(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.typeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.typeIndex, value);
    }

    /**
     * Required int column; held as an integer, not a double, so it carries no fractional part.
     */
    @SuppressWarnings("cast")
    public int realmGet$currentRate() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.currentRateIndex);
    }

    /**
     * Int setter with the shared construction rule.
     */
    public void realmSet$currentRate(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.currentRateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.currentRateIndex, value);
    }

    /**
     * Required int column read from the row.
     */
    @SuppressWarnings("cast")
    public int realmGet$bikeCar() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.bikeCarIndex);
    }

    /**
     * Int setter with the shared construction rule.
     */
    public void realmSet$bikeCar(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.bikeCarIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.bikeCarIndex, value);
    }

    /**
     * Nullable string column.
     */
    public String realmGet$placeFrom() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.placeFromIndex);
    }

    /**
     * Nullable string setter; null clears the cell.
     */
    public void realmSet$placeFrom(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.placeFromIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.placeFromIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.placeFromIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.placeFromIndex, value);
    }

    /**
     * Nullable string column.
     */
    public String realmGet$placeTo() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.placeToIndex);
    }

    /**
     * Nullable string setter; null clears the cell.
     */
    public void realmSet$placeTo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.placeToIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.placeToIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.placeToIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.placeToIndex, value);
    }

    /**
     * Reads the double column directly; the cast is a no-op.
     */
    public double realmGet$distance() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.distanceIndex);
    }

    /**
     * Double setter following the same construction rule, using setDouble instead of setLong.
     */
    public void realmSet$distance(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.distanceIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.distanceIndex, value);
    }

    /**
     * Required int column, not a boolean column, so any int value can be stored.
     */
    @SuppressWarnings("cast")
    public int realmGet$roundTrip() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.roundTripIndex);
    }

    /**
     * Int setter with the shared construction rule.
     */
    public void realmSet$roundTrip(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.roundTripIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.roundTripIndex, value);
    }

    /**
     * Required int column read from the row.
     */
    @SuppressWarnings("cast")
    public int realmGet$expenseApprove() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.expenseApproveIndex);
    }

    /**
     * Int setter with the shared construction rule.
     */
    public void realmSet$expenseApprove(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.expenseApproveIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.expenseApproveIndex, value);
    }

    /**
     * Required int column read from the row.
     */
    @SuppressWarnings("cast")
    public int realmGet$userId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.userIdIndex);
    }

    /**
     * Int setter with the shared construction rule.
     */
    public void realmSet$userId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.userIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.userIdIndex, value);
    }

    /**
     * Required int column read from the row.
     */
    @SuppressWarnings("cast")
    public int realmGet$baseFlag() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.baseFlagIndex);
    }

    /**
     * Int setter with the shared construction rule.
     */
    public void realmSet$baseFlag(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.baseFlagIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.baseFlagIndex, value);
    }

    /**
     * Nullable string column; its contents are stored as opaque text.
     */
    public String realmGet$customFields() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.customFieldsIndex);
    }

    /**
     * Nullable string setter; null clears the cell.
     */
    public void realmSet$customFields(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.customFieldsIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.customFieldsIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.customFieldsIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.customFieldsIndex, value);
    }

    /**
     * Reports a null cell as null before reading the date, so callers get null rather than a Date
     * for an unset value.
     */
    public Date realmGet$isUpdateSynced() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isUpdateSyncedIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.isUpdateSyncedIndex);
    }

    /**
     * Nullable date setter: null goes through setNull and any Date through setDate, in both the
     * construction and normal paths.
     */
    public void realmSet$isUpdateSynced(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isUpdateSyncedIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.isUpdateSyncedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isUpdateSyncedIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.isUpdateSyncedIndex, value);
    }

    /**
     * Nullable string column; unlike expenseId it is not a key and carries no uniqueness rule
     * here.
     */
    @SuppressWarnings("cast")
    public String realmGet$referenceId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.referenceIdIndex);
    }

    /**
     * Nullable string setter; null clears the cell.
     */
    public void realmSet$referenceId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.referenceIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.referenceIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.referenceIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.referenceIdIndex, value);
    }

    /**
     * Nullable string column.
     */
    public String realmGet$currencySymbol() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.currencySymbolIndex);
    }

    /**
     * Nullable string setter; null clears the cell.
     */
    public void realmSet$currencySymbol(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.currencySymbolIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.currencySymbolIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.currencySymbolIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.currencySymbolIndex, value);
    }

    /**
     * Nullable string column, separate from the int primary key expenseId.
     */
    public String realmGet$customId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.customIdIndex);
    }

    /**
     * Nullable string setter; null clears the cell.
     */
    public void realmSet$customId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.customIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.customIdIndex, row.getIndex(), value, true);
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
     * Nullable string column.
     */
    public String realmGet$rejectionReason() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.rejectionReasonIndex);
    }

    /**
     * Nullable string setter; null clears the cell.
     */
    public void realmSet$rejectionReason(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rejectionReasonIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.rejectionReasonIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rejectionReasonIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.rejectionReasonIndex, value);
    }

    /**
     * Required int column read from the row.
     */
    @SuppressWarnings("cast")
    public int realmGet$expenseStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.expenseStatusIndex);
    }

    /**
     * Int setter with the shared construction rule.
     */
    public void realmSet$expenseStatus(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.expenseStatusIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.expenseStatusIndex, value);
    }

    /**
     * Describes the table the code expects: 29 persisted properties and no computed ones. The
     * three flags of each property are primary key, indexed and required. Only expenseId is a
     * primary key and indexed. Every int column and the double column are required, and every
     * String column and the Date column are nullable, which matches the setters that accept null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ExpensesListRealm", 29, 0);
        // Primary key, indexed and required; findFirstLong and nativeFindFirstInt elsewhere search
        // this column.
        builder.addPersistedProperty("expenseId", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("purposeId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("purposeType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("amount", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("payModeId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("payModeType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("comment", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("approveStatus", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("claimStatus", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("expenseDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("invoiceImage", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("invoiceImageUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("type", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("currentRate", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("bikeCar", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("placeFrom", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("placeTo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("distance", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("roundTrip", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("expenseApprove", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("userId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("baseFlag", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("customFields", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isUpdateSynced", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("referenceId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("currencySymbol", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("customId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("rejectionReason", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("expenseStatus", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the shared description built once at class initialisation.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds column keys against a concrete schema, unlike the fixed expected-schema description.
     */
    public static ExpensesListRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ExpensesListRealmColumnInfo(schemaInfo);
    }

    /**
     * Internal table class name; kept equal to ClassNameHelper.INTERNAL_CLASS_NAME and the name
     * used in the schema lookups.
     */
    public static String getSimpleClassName() {
        return "ExpensesListRealm";
    }

    /**
     * Exposes the internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ExpensesListRealm";
    }

    /**
     * Creates or updates one row from a JSONObject. With update true and a non-null expenseId
     * matching an existing row, it wraps that row. Otherwise it creates a new object keyed by
     * expenseId, which must be present. Each known key found in the JSON is then written: absent
     * keys leave the row as it is, JSON null clears nullable fields and throws
     * IllegalArgumentException for required ones, and unknown keys are ignored.
     */
    @SuppressWarnings("cast")
    public static com.selvitia.toolyt.realmDB.tables.ExpensesListRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No field is excluded when creating the new object.
        final List<String> excludeFields = Collections.<String> emptyList();
        com.selvitia.toolyt.realmDB.tables.ExpensesListRealm obj = null;
        if (update) {
            Table table = realm.getTable(com.selvitia.toolyt.realmDB.tables.ExpensesListRealm.class);
            ExpensesListRealmColumnInfo columnInfo = (ExpensesListRealmColumnInfo) realm.getSchema().getColumnInfo(com.selvitia.toolyt.realmDB.tables.ExpensesListRealm.class);
            long pkColumnIndex = columnInfo.expenseIdIndex;
            // Stays NO_MATCH when expenseId is JSON null, which sends the code on to create a new
            // object.
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("expenseId")) {
                // getLong throws JSONException when the value cannot be read as a number.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("expenseId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is set before construction and cleared in finally, so the next proxy
                // built on this thread cannot pick up this row. acceptDefaultValue false keeps
                // construction from writing over the existing row.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.selvitia.toolyt.realmDB.tables.ExpensesListRealm.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_selvitia_toolyt_realmDB_tables_ExpensesListRealmRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched the key.
        if (obj == null) {
            if (json.has("expenseId")) {
                // An explicit JSON null is passed on to createObjectInternal as a null key rather
                // than rejected here.
                if (json.isNull("expenseId")) {
                    obj = (io.realm.com_selvitia_toolyt_realmDB_tables_ExpensesListRealmRealmProxy) realm.createObjectInternal(com.selvitia.toolyt.realmDB.tables.ExpensesListRealm.class, null, true, excludeFields);
                } else {
                    // acceptDefaultValue true lets values set during construction be stored as
                    // defaults on the new row.
                    obj = (io.realm.com_selvitia_toolyt_realmDB_tables_ExpensesListRealmRealmProxy) realm.createObjectInternal(com.selvitia.toolyt.realmDB.tables.ExpensesListRealm.class, json.getInt("expenseId"), true, excludeFields);
                }
            } else {
                // JSON without expenseId is rejected whether or not update was requested.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'expenseId'.");
            }
        }
        // From here obj is a managed proxy, so each setter writes straight to its row.
        final com_selvitia_toolyt_realmDB_tables_ExpensesListRealmRealmProxyInterface objProxy = (com_selvitia_toolyt_realmDB_tables_ExpensesListRealmRealmProxyInterface) obj;
        // Required int: an explicit JSON null throws, and the writes already made in this call are
        // not undone here.
        if (json.has("purposeId")) {
            if (json.isNull("purposeId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'purposeId' to null.");
            } else {
                objProxy.realmSet$purposeId((int) json.getInt("purposeId"));
            }
        }
        // Nullable string: JSON null stores null; otherwise the string value is stored.
        if (json.has("purposeType")) {
            if (json.isNull("purposeType")) {
                objProxy.realmSet$purposeType(null);
            } else {
                objProxy.realmSet$purposeType((String) json.getString("purposeType"));
            }
        }
        if (json.has("amount")) {
            if (json.isNull("amount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'amount' to null.");
            } else {
                objProxy.realmSet$amount((int) json.getInt("amount"));
            }
        }
        if (json.has("payModeId")) {
            if (json.isNull("payModeId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'payModeId' to null.");
            } else {
                objProxy.realmSet$payModeId((int) json.getInt("payModeId"));
            }
        }
        if (json.has("payModeType")) {
            if (json.isNull("payModeType")) {
                objProxy.realmSet$payModeType(null);
            } else {
                objProxy.realmSet$payModeType((String) json.getString("payModeType"));
            }
        }
        if (json.has("comment")) {
            if (json.isNull("comment")) {
                objProxy.realmSet$comment(null);
            } else {
                objProxy.realmSet$comment((String) json.getString("comment"));
            }
        }
        if (json.has("approveStatus")) {
            if (json.isNull("approveStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'approveStatus' to null.");
            } else {
                objProxy.realmSet$approveStatus((int) json.getInt("approveStatus"));
            }
        }
        if (json.has("claimStatus")) {
            if (json.isNull("claimStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'claimStatus' to null.");
            } else {
                objProxy.realmSet$claimStatus((int) json.getInt("claimStatus"));
            }
        }
        if (json.has("expenseDate")) {
            if (json.isNull("expenseDate")) {
                objProxy.realmSet$expenseDate(null);
            } else {
                objProxy.realmSet$expenseDate((String) json.getString("expenseDate"));
            }
        }
        if (json.has("invoiceImage")) {
            if (json.isNull("invoiceImage")) {
                objProxy.realmSet$invoiceImage(null);
            } else {
                objProxy.realmSet$invoiceImage((String) json.getString("invoiceImage"));
            }
        }
        if (json.has("invoiceImageUrl")) {
            if (json.isNull("invoiceImageUrl")) {
                objProxy.realmSet$invoiceImageUrl(null);
            } else {
                objProxy.realmSet$invoiceImageUrl((String) json.getString("invoiceImageUrl"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            } else {
                objProxy.realmSet$type((int) json.getInt("type"));
            }
        }
        if (json.has("currentRate")) {
            if (json.isNull("currentRate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'currentRate' to null.");
            } else {
                objProxy.realmSet$currentRate((int) json.getInt("currentRate"));
            }
        }
        if (json.has("bikeCar")) {
            if (json.isNull("bikeCar")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'bikeCar' to null.");
            } else {
                objProxy.realmSet$bikeCar((int) json.getInt("bikeCar"));
            }
        }
        if (json.has("placeFrom")) {
            if (json.isNull("placeFrom")) {
                objProxy.realmSet$placeFrom(null);
            } else {
                objProxy.realmSet$placeFrom((String) json.getString("placeFrom"));
            }
        }
        if (json.has("placeTo")) {
            if (json.isNull("placeTo")) {
                objProxy.realmSet$placeTo(null);
            } else {
                objProxy.realmSet$placeTo((String) json.getString("placeTo"));
            }
        }
        // Read with getDouble so fractional distances are kept; null throws because the column is
        // required.
        if (json.has("distance")) {
            if (json.isNull("distance")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'distance' to null.");
            } else {
                objProxy.realmSet$distance((double) json.getDouble("distance"));
            }
        }
        if (json.has("roundTrip")) {
            if (json.isNull("roundTrip")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'roundTrip' to null.");
            } else {
                objProxy.realmSet$roundTrip((int) json.getInt("roundTrip"));
            }
        }
        if (json.has("expenseApprove")) {
            if (json.isNull("expenseApprove")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'expenseApprove' to null.");
            } else {
                objProxy.realmSet$expenseApprove((int) json.getInt("expenseApprove"));
            }
        }
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
            } else {
                objProxy.realmSet$userId((int) json.getInt("userId"));
            }
        }
        if (json.has("baseFlag")) {
            if (json.isNull("baseFlag")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'baseFlag' to null.");
            } else {
                objProxy.realmSet$baseFlag((int) json.getInt("baseFlag"));
            }
        }
        if (json.has("customFields")) {
            if (json.isNull("customFields")) {
                objProxy.realmSet$customFields(null);
            } else {
                objProxy.realmSet$customFields((String) json.getString("customFields"));
            }
        }
        // Accepts either a date string, parsed by JsonUtils.stringToDate, or a number read as
        // milliseconds since the epoch; for example, 1500 gives a Date 1.5 seconds after the
        // epoch.
        if (json.has("isUpdateSynced")) {
            if (json.isNull("isUpdateSynced")) {
                objProxy.realmSet$isUpdateSynced(null);
            } else {
                // The raw value's type picks the parse: only a String goes to stringToDate, and
                // any other type is read with getLong.
                Object timestamp = json.get("isUpdateSynced");
                if (timestamp instanceof String) {
                    objProxy.realmSet$isUpdateSynced(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$isUpdateSynced(new Date(json.getLong("isUpdateSynced")));
                }
            }
        }
        if (json.has("referenceId")) {
            if (json.isNull("referenceId")) {
                objProxy.realmSet$referenceId(null);
            } else {
                objProxy.realmSet$referenceId((String) json.getString("referenceId"));
            }
        }
        if (json.has("currencySymbol")) {
            if (json.isNull("currencySymbol")) {
                objProxy.realmSet$currencySymbol(null);
            } else {
                objProxy.realmSet$currencySymbol((String) json.getString("currencySymbol"));
            }
        }
        if (json.has("customId")) {
            if (json.isNull("customId")) {
                objProxy.realmSet$customId(null);
            } else {
                objProxy.realmSet$customId((String) json.getString("customId"));
            }
        }
        if (json.has("rejectionReason")) {
            if (json.isNull("rejectionReason")) {
                objProxy.realmSet$rejectionReason(null);
            } else {
                objProxy.realmSet$rejectionReason((String) json.getString("rejectionReason"));
            }
        }
        // Last field: after it the object is fully filled from whatever keys were present.
        if (json.has("expenseStatus")) {
            if (json.isNull("expenseStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'expenseStatus' to null.");
            } else {
                objProxy.realmSet$expenseStatus((int) json.getInt("expenseStatus"));
            }
        }
        // Returns the managed proxy, whether it wraps an existing row or a newly created one.
        return obj;
    }

    @TargetApi(11)
    @SuppressWarnings("cast")
    public static com.selvitia.toolyt.realmDB.tables.ExpensesListRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain model instance, not a proxy: the setters below store into the object, and the
        // proxy's throwing realmSet$expenseId does not apply to it.
        com.selvitia.toolyt.realmDB.tables.ExpensesListRealm obj = new com.selvitia.toolyt.realmDB.tables.ExpensesListRealm();
        final com_selvitia_toolyt_realmDB_tables_ExpensesListRealmRealmProxyInterface objProxy = (com_selvitia_toolyt_realmDB_tables_ExpensesListRealmRealmProxyInterface) obj;
        // Records whether the primary key appeared; it can be checked only after the whole object
        // has been read.
        boolean foundExpenseId = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("expenseId")) {
                // skipValue consumes the null before the exception, so the reader is not left
                // sitting on it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'expenseId' to null.");
                } else {
                    // Sets the key on the plain object; nextInt fails on a value that does not fit
                    // an int.
                    objProxy.realmSet$expenseId((int) reader.nextInt());
                }
                foundExpenseId = true;
            } else if (name.equals("purposeId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'purposeId' to null.");
                } else {
                    objProxy.realmSet$purposeId((int) reader.nextInt());
                }
            } else if (name.equals("purposeType")) {
                // Nullable string: a JSON null is consumed and stored as null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$purposeType(null);
                } else {
                    objProxy.realmSet$purposeType((String) reader.nextString());
                }
            } else if (name.equals("amount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'amount' to null.");
                } else {
                    objProxy.realmSet$amount((int) reader.nextInt());
                }
            } else if (name.equals("payModeId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'payModeId' to null.");
                } else {
                    objProxy.realmSet$payModeId((int) reader.nextInt());
                }
            } else if (name.equals("payModeType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$payModeType(null);
                } else {
                    objProxy.realmSet$payModeType((String) reader.nextString());
                }
            } else if (name.equals("comment")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$comment(null);
                } else {
                    objProxy.realmSet$comment((String) reader.nextString());
                }
            } else if (name.equals("approveStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'approveStatus' to null.");
                } else {
                    objProxy.realmSet$approveStatus((int) reader.nextInt());
                }
            } else if (name.equals("claimStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'claimStatus' to null.");
                } else {
                    objProxy.realmSet$claimStatus((int) reader.nextInt());
                }
            } else if (name.equals("expenseDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$expenseDate(null);
                } else {
                    objProxy.realmSet$expenseDate((String) reader.nextString());
                }
            } else if (name.equals("invoiceImage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$invoiceImage(null);
                } else {
                    objProxy.realmSet$invoiceImage((String) reader.nextString());
                }
            } else if (name.equals("invoiceImageUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$invoiceImageUrl(null);
                } else {
                    objProxy.realmSet$invoiceImageUrl((String) reader.nextString());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
                } else {
                    objProxy.realmSet$type((int) reader.nextInt());
                }
            } else if (name.equals("currentRate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'currentRate' to null.");
                } else {
                    objProxy.realmSet$currentRate((int) reader.nextInt());
                }
            } else if (name.equals("bikeCar")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'bikeCar' to null.");
                } else {
                    objProxy.realmSet$bikeCar((int) reader.nextInt());
                }
            } else if (name.equals("placeFrom")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$placeFrom(null);
                } else {
                    objProxy.realmSet$placeFrom((String) reader.nextString());
                }
            } else if (name.equals("placeTo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$placeTo(null);
                } else {
                    objProxy.realmSet$placeTo((String) reader.nextString());
                }
            } else if (name.equals("distance")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'distance' to null.");
                } else {
                    // nextDouble keeps fractional distances.
                    objProxy.realmSet$distance((double) reader.nextDouble());
                }
            } else if (name.equals("roundTrip")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'roundTrip' to null.");
                } else {
                    objProxy.realmSet$roundTrip((int) reader.nextInt());
                }
            } else if (name.equals("expenseApprove")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'expenseApprove' to null.");
                } else {
                    objProxy.realmSet$expenseApprove((int) reader.nextInt());
                }
            } else if (name.equals("userId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
                } else {
                    objProxy.realmSet$userId((int) reader.nextInt());
                }
            } else if (name.equals("baseFlag")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'baseFlag' to null.");
                } else {
                    objProxy.realmSet$baseFlag((int) reader.nextInt());
                }
            } else if (name.equals("customFields")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$customFields(null);
                } else {
                    objProxy.realmSet$customFields((String) reader.nextString());
                }
            } else if (name.equals("isUpdateSynced")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$isUpdateSynced(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Negative timestamps are skipped: -1 or any smaller value leaves the field at
                    // the model's default, while 0 and above become new Date(timestamp).
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$isUpdateSynced(new Date(timestamp));
                    }
                } else {
                    // Any other token is read as a string and parsed by JsonUtils.stringToDate.
                    objProxy.realmSet$isUpdateSynced(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("referenceId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$referenceId(null);
                } else {
                    objProxy.realmSet$referenceId((String) reader.nextString());
                }
            } else if (name.equals("currencySymbol")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$currencySymbol(null);
                } else {
                    objProxy.realmSet$currencySymbol((String) reader.nextString());
                }
            } else if (name.equals("customId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$customId(null);
                } else {
                    objProxy.realmSet$customId((String) reader.nextString());
                }
            } else if (name.equals("rejectionReason")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$rejectionReason(null);
                } else {
                    objProxy.realmSet$rejectionReason((String) reader.nextString());
                }
            } else if (name.equals("expenseStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'expenseStatus' to null.");
                } else {
                    objProxy.realmSet$expenseStatus((int) reader.nextInt());
                }
            } else {
                // Unknown names are skipped whole, including any nested object or array under
                // them.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so a missing key fails only once the object has been fully
        // consumed.
        if (!foundExpenseId) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'expenseId'.");
        }
        // copyToRealm turns the filled plain object into a managed one and returns the managed
        // result.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed object for the given one. An object already managed by this Realm file is
     * returned as it is, and one managed on another thread is refused. With update true and a
     * matching primary key, the found row's fields are overwritten; otherwise copy creates a new
     * row. The cache maps each source object to its managed result, so an object reached twice in
     * one operation yields one row.
     */
    public static com.selvitia.toolyt.realmDB.tables.ExpensesListRealm copyOrUpdate(Realm realm, com.selvitia.toolyt.realmDB.tables.ExpensesListRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Realm objects are bound to their thread, so a source from another thread's Realm
                // is rejected with IllegalArgumentException.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file path means the object already lives in this Realm, so it needs no
                // copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A result was already produced for this object earlier in the same operation.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.selvitia.toolyt.realmDB.tables.ExpensesListRealm) cachedRealmObject;
        }

        com.selvitia.toolyt.realmDB.tables.ExpensesListRealm realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.selvitia.toolyt.realmDB.tables.ExpensesListRealm.class);
            ExpensesListRealmColumnInfo columnInfo = (ExpensesListRealmColumnInfo) realm.getSchema().getColumnInfo(com.selvitia.toolyt.realmDB.tables.ExpensesListRealm.class);
            long pkColumnIndex = columnInfo.expenseIdIndex;
            // Searches the primary-key column for the source object's expenseId.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((com_selvitia_toolyt_realmDB_tables_ExpensesListRealmRealmProxyInterface) object).realmGet$expenseId());
            if (rowIndex == Table.NO_MATCH) {
                // No row has this key, so the code falls back to creating one.
                canUpdate = false;
            } else {
                try {
                    // acceptDefaultValue false: building the proxy must not overwrite the row it
                    // wraps.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.selvitia.toolyt.realmDB.tables.ExpensesListRealm.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_selvitia_toolyt_realmDB_tables_ExpensesListRealmRealmProxy();
                    // Cached before update runs, so the same source reached again maps to this
                    // proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update writes over the found row; copy creates a new one.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source's expenseId and copies the other 28 fields through
     * setters. The result is cached before the fields are copied, so the same source reached again
     * in this operation returns this object.
     */
    public static com.selvitia.toolyt.realmDB.tables.ExpensesListRealm copy(Realm realm, com.selvitia.toolyt.realmDB.tables.ExpensesListRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.selvitia.toolyt.realmDB.tables.ExpensesListRealm) cachedRealmObject;
        }

        com_selvitia_toolyt_realmDB_tables_ExpensesListRealmRealmProxyInterface realmObjectSource = (com_selvitia_toolyt_realmDB_tables_ExpensesListRealmRealmProxyInterface) newObject;
        // acceptDefaultValue false, so construction adds nothing beyond the key; the new row
        // receives only the values copied below.
        com.selvitia.toolyt.realmDB.tables.ExpensesListRealm realmObject = realm.createObjectInternal(com.selvitia.toolyt.realmDB.tables.ExpensesListRealm.class, ((com_selvitia_toolyt_realmDB_tables_ExpensesListRealmRealmProxyInterface) newObject).realmGet$expenseId(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);

        com_selvitia_toolyt_realmDB_tables_ExpensesListRealmRealmProxyInterface realmObjectCopy = (com_selvitia_toolyt_realmDB_tables_ExpensesListRealmRealmProxyInterface) realmObject;

        // The proxy is fully constructed by now, so these setters take the normal checked write
        // path.
        realmObjectCopy.realmSet$purposeId(realmObjectSource.realmGet$purposeId());
        realmObjectCopy.realmSet$purposeType(realmObjectSource.realmGet$purposeType());
        realmObjectCopy.realmSet$amount(realmObjectSource.realmGet$amount());
        realmObjectCopy.realmSet$payModeId(realmObjectSource.realmGet$payModeId());
        realmObjectCopy.realmSet$payModeType(realmObjectSource.realmGet$payModeType());
        realmObjectCopy.realmSet$comment(realmObjectSource.realmGet$comment());
        realmObjectCopy.realmSet$approveStatus(realmObjectSource.realmGet$approveStatus());
        realmObjectCopy.realmSet$claimStatus(realmObjectSource.realmGet$claimStatus());
        realmObjectCopy.realmSet$expenseDate(realmObjectSource.realmGet$expenseDate());
        realmObjectCopy.realmSet$invoiceImage(realmObjectSource.realmGet$invoiceImage());
        realmObjectCopy.realmSet$invoiceImageUrl(realmObjectSource.realmGet$invoiceImageUrl());
        realmObjectCopy.realmSet$type(realmObjectSource.realmGet$type());
        realmObjectCopy.realmSet$currentRate(realmObjectSource.realmGet$currentRate());
        realmObjectCopy.realmSet$bikeCar(realmObjectSource.realmGet$bikeCar());
        realmObjectCopy.realmSet$placeFrom(realmObjectSource.realmGet$placeFrom());
        realmObjectCopy.realmSet$placeTo(realmObjectSource.realmGet$placeTo());
        realmObjectCopy.realmSet$distance(realmObjectSource.realmGet$distance());
        realmObjectCopy.realmSet$roundTrip(realmObjectSource.realmGet$roundTrip());
        realmObjectCopy.realmSet$expenseApprove(realmObjectSource.realmGet$expenseApprove());
        realmObjectCopy.realmSet$userId(realmObjectSource.realmGet$userId());
        realmObjectCopy.realmSet$baseFlag(realmObjectSource.realmGet$baseFlag());
        realmObjectCopy.realmSet$customFields(realmObjectSource.realmGet$customFields());
        realmObjectCopy.realmSet$isUpdateSynced(realmObjectSource.realmGet$isUpdateSynced());
        realmObjectCopy.realmSet$referenceId(realmObjectSource.realmGet$referenceId());
        realmObjectCopy.realmSet$currencySymbol(realmObjectSource.realmGet$currencySymbol());
        realmObjectCopy.realmSet$customId(realmObjectSource.realmGet$customId());
        realmObjectCopy.realmSet$rejectionReason(realmObjectSource.realmGet$rejectionReason());
        realmObjectCopy.realmSet$expenseStatus(realmObjectSource.realmGet$expenseStatus());
        return realmObject;
    }

    /**
     * Inserts one object straight into the table through native setters, without building a proxy,
     * and returns its row index. An object already managed by this Realm file is not written
     * again; its row index is returned instead. An existing primary key causes a duplicate-key
     * exception rather than an overwrite.
     */
    public static long insert(Realm realm, com.selvitia.toolyt.realmDB.tables.ExpensesListRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // Returns the existing row index unchanged; nothing is written.
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.selvitia.toolyt.realmDB.tables.ExpensesListRealm.class);
        long tableNativePtr = table.getNativePtr();
        ExpensesListRealmColumnInfo columnInfo = (ExpensesListRealmColumnInfo) realm.getSchema().getColumnInfo(com.selvitia.toolyt.realmDB.tables.ExpensesListRealm.class);
        long pkColumnIndex = columnInfo.expenseIdIndex;
        com_selvitia_toolyt_realmDB_tables_ExpensesListRealmRealmProxyInterface object_expense = ((com_selvitia_toolyt_realmDB_tables_ExpensesListRealmRealmProxyInterface)object);
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = object_expense.realmGet$expenseId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object_expense.realmGet$expenseId());
        }
        if (rowIndex == Table.NO_MATCH) {
            // Creates the row with its key already set; the other columns are written below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object_expense.realmGet$expenseId());
        } else {
            // Raises the duplicate-key exception for the existing value, and the row is left
            // untouched.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the object-to-row mapping before the columns are written.
        cache.put(object, rowIndex);
        // The final false on each native setter marks a regular, non-default write. Int fields are
        // always written, since they cannot be null.
        Table.nativeSetLong(tableNativePtr, columnInfo.purposeIdIndex, rowIndex, object_expense.realmGet$purposeId(), false);
        // Null strings are skipped, leaving the new row's cell as it was created.
        String realmGet$purposeType = object_expense.realmGet$purposeType();
        if (realmGet$purposeType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.purposeTypeIndex, rowIndex, realmGet$purposeType, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.amountIndex, rowIndex, object_expense.realmGet$amount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.payModeIdIndex, rowIndex, object_expense.realmGet$payModeId(), false);
        String realmGet$payModeType = object_expense.realmGet$payModeType();
        if (realmGet$payModeType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.payModeTypeIndex, rowIndex, realmGet$payModeType, false);
        }
        String realmGet$comment = object_expense.realmGet$comment();
        if (realmGet$comment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.commentIndex, rowIndex, realmGet$comment, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.approveStatusIndex, rowIndex, object_expense.realmGet$approveStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.claimStatusIndex, rowIndex, object_expense.realmGet$claimStatus(), false);
        String realmGet$expenseDate = object_expense.realmGet$expenseDate();
        if (realmGet$expenseDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.expenseDateIndex, rowIndex, realmGet$expenseDate, false);
        }
        String realmGet$invoiceImage = object_expense.realmGet$invoiceImage();
        if (realmGet$invoiceImage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.invoiceImageIndex, rowIndex, realmGet$invoiceImage, false);
        }
        String realmGet$invoiceImageUrl = object_expense.realmGet$invoiceImageUrl();
        if (realmGet$invoiceImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.invoiceImageUrlIndex, rowIndex, realmGet$invoiceImageUrl, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, object_expense.realmGet$type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.currentRateIndex, rowIndex, object_expense.realmGet$currentRate(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.bikeCarIndex, rowIndex, object_expense.realmGet$bikeCar(), false);
        String realmGet$placeFrom = object_expense.realmGet$placeFrom();
        if (realmGet$placeFrom != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.placeFromIndex, rowIndex, realmGet$placeFrom, false);
        }
        String realmGet$placeTo = object_expense.realmGet$placeTo();
        if (realmGet$placeTo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.placeToIndex, rowIndex, realmGet$placeTo, false);
        }
        // Double column written with nativeSetDouble; required, so it is always written.
        Table.nativeSetDouble(tableNativePtr, columnInfo.distanceIndex, rowIndex, object_expense.realmGet$distance(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.roundTripIndex, rowIndex, object_expense.realmGet$roundTrip(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.expenseApproveIndex, rowIndex, object_expense.realmGet$expenseApprove(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, object_expense.realmGet$userId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.baseFlagIndex, rowIndex, object_expense.realmGet$baseFlag(), false);
        String realmGet$customFields = object_expense.realmGet$customFields();
        if (realmGet$customFields != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customFieldsIndex, rowIndex, realmGet$customFields, false);
        }
        java.util.Date realmGet$isUpdateSynced = object_expense.realmGet$isUpdateSynced();
        if (realmGet$isUpdateSynced != null) {
            // The Date is stored as milliseconds since the epoch, taken from getTime().
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.isUpdateSyncedIndex, rowIndex, realmGet$isUpdateSynced.getTime(), false);
        }
        String realmGet$referenceId = object_expense.realmGet$referenceId();
        if (realmGet$referenceId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.referenceIdIndex, rowIndex, realmGet$referenceId, false);
        }
        String realmGet$currencySymbol = object_expense.realmGet$currencySymbol();
        if (realmGet$currencySymbol != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currencySymbolIndex, rowIndex, realmGet$currencySymbol, false);
        }
        String realmGet$customId = object_expense.realmGet$customId();
        if (realmGet$customId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customIdIndex, rowIndex, realmGet$customId, false);
        }
        String realmGet$rejectionReason = object_expense.realmGet$rejectionReason();
        if (realmGet$rejectionReason != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rejectionReasonIndex, rowIndex, realmGet$rejectionReason, false);
        }
        // Last column write; the row now holds every non-null field of the object.
        Table.nativeSetLong(tableNativePtr, columnInfo.expenseStatusIndex, rowIndex, object_expense.realmGet$expenseStatus(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, native pointer and column info are looked up once, then
     * each object not yet in the cache is handled like the single-object insert. Objects already
     * managed by this Realm file only get their row index recorded. A duplicate key throws and
     * stops the loop midway; rows inserted by earlier iterations are not removed here.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.selvitia.toolyt.realmDB.tables.ExpensesListRealm.class);
        long tableNativePtr = table.getNativePtr();
        ExpensesListRealmColumnInfo columnInfo = (ExpensesListRealmColumnInfo) realm.getSchema().getColumnInfo(com.selvitia.toolyt.realmDB.tables.ExpensesListRealm.class);
        long pkColumnIndex = columnInfo.expenseIdIndex;
        com.selvitia.toolyt.realmDB.tables.ExpensesListRealm object = null;
        while (objects.hasNext()) {
            object = (com.selvitia.toolyt.realmDB.tables.ExpensesListRealm) objects.next();
            // Skips objects handled earlier in this operation, including repeats within the same
            // iterator.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from the same file is only mapped to its existing row.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                com_selvitia_toolyt_realmDB_tables_ExpensesListRealmRealmProxyInterface object_expense = ((com_selvitia_toolyt_realmDB_tables_ExpensesListRealmRealmProxyInterface)object);
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = object_expense.realmGet$expenseId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object_expense.realmGet$expenseId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object_expense.realmGet$expenseId());
                } else {
                    // A duplicate key aborts the whole batch from this object on.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Maps the object to its row so a later repeat is skipped by the containsKey
                // check.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.purposeIdIndex, rowIndex, object_expense.realmGet$purposeId(), false);
                String realmGet$purposeType = object_expense.realmGet$purposeType();
                if (realmGet$purposeType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.purposeTypeIndex, rowIndex, realmGet$purposeType, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.amountIndex, rowIndex, object_expense.realmGet$amount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.payModeIdIndex, rowIndex, object_expense.realmGet$payModeId(), false);
                String realmGet$payModeType = object_expense.realmGet$payModeType();
                if (realmGet$payModeType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.payModeTypeIndex, rowIndex, realmGet$payModeType, false);
                }
                String realmGet$comment = object_expense.realmGet$comment();
                if (realmGet$comment != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.commentIndex, rowIndex, realmGet$comment, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.approveStatusIndex, rowIndex, object_expense.realmGet$approveStatus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.claimStatusIndex, rowIndex, object_expense.realmGet$claimStatus(), false);
                String realmGet$expenseDate = object_expense.realmGet$expenseDate();
                if (realmGet$expenseDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.expenseDateIndex, rowIndex, realmGet$expenseDate, false);
                }
                String realmGet$invoiceImage = object_expense.realmGet$invoiceImage();
                if (realmGet$invoiceImage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.invoiceImageIndex, rowIndex, realmGet$invoiceImage, false);
                }
                String realmGet$invoiceImageUrl = object_expense.realmGet$invoiceImageUrl();
                if (realmGet$invoiceImageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.invoiceImageUrlIndex, rowIndex, realmGet$invoiceImageUrl, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, object_expense.realmGet$type(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.currentRateIndex, rowIndex, object_expense.realmGet$currentRate(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.bikeCarIndex, rowIndex, object_expense.realmGet$bikeCar(), false);
                String realmGet$placeFrom = object_expense.realmGet$placeFrom();
                if (realmGet$placeFrom != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.placeFromIndex, rowIndex, realmGet$placeFrom, false);
                }
                String realmGet$placeTo = object_expense.realmGet$placeTo();
                if (realmGet$placeTo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.placeToIndex, rowIndex, realmGet$placeTo, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.distanceIndex, rowIndex, object_expense.realmGet$distance(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.roundTripIndex, rowIndex, object_expense.realmGet$roundTrip(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.expenseApproveIndex, rowIndex, object_expense.realmGet$expenseApprove(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, object_expense.realmGet$userId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.baseFlagIndex, rowIndex, object_expense.realmGet$baseFlag(), false);
                String realmGet$customFields = object_expense.realmGet$customFields();
                if (realmGet$customFields != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customFieldsIndex, rowIndex, realmGet$customFields, false);
                }
                java.util.Date realmGet$isUpdateSynced = object_expense.realmGet$isUpdateSynced();
                if (realmGet$isUpdateSynced != null) {
                    // Date stored as epoch milliseconds; a null date is skipped, as in the
                    // single-object insert.
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.isUpdateSyncedIndex, rowIndex, realmGet$isUpdateSynced.getTime(), false);
                }
                String realmGet$referenceId = object_expense.realmGet$referenceId();
                if (realmGet$referenceId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.referenceIdIndex, rowIndex, realmGet$referenceId, false);
                }
                String realmGet$currencySymbol = object_expense.realmGet$currencySymbol();
                if (realmGet$currencySymbol != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.currencySymbolIndex, rowIndex, realmGet$currencySymbol, false);
                }
                String realmGet$customId = object_expense.realmGet$customId();
                if (realmGet$customId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customIdIndex, rowIndex, realmGet$customId, false);
                }
                String realmGet$rejectionReason = object_expense.realmGet$rejectionReason();
                if (realmGet$rejectionReason != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rejectionReasonIndex, rowIndex, realmGet$rejectionReason, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.expenseStatusIndex, rowIndex, object_expense.realmGet$expenseStatus(), false);
            }
        }
    }

    /**
     * Like insert, but a matching primary key reuses the existing row instead of throwing. Every
     * nullable column is written, with an explicit null where the object holds null, so no old
     * value survives. Example: a row whose comment is "x", updated from an object whose comment is
     * null, ends with a null comment.
     */
    public static long insertOrUpdate(Realm realm, com.selvitia.toolyt.realmDB.tables.ExpensesListRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // Already managed by this file, so nothing is written.
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.selvitia.toolyt.realmDB.tables.ExpensesListRealm.class);
        long tableNativePtr = table.getNativePtr();
        ExpensesListRealmColumnInfo columnInfo = (ExpensesListRealmColumnInfo) realm.getSchema().getColumnInfo(com.selvitia.toolyt.realmDB.tables.ExpensesListRealm.class);
        long pkColumnIndex = columnInfo.expenseIdIndex;
        com_selvitia_toolyt_realmDB_tables_ExpensesListRealmRealmProxyInterface object_expense = ((com_selvitia_toolyt_realmDB_tables_ExpensesListRealmRealmProxyInterface)object);
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = object_expense.realmGet$expenseId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_selvitia_toolyt_realmDB_tables_ExpensesListRealmRealmProxyInterface) object).realmGet$expenseId());
        }
        // Creates a row only when no row has this key; otherwise the found row is overwritten
        // below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_selvitia_toolyt_realmDB_tables_ExpensesListRealmRealmProxyInterface) object).realmGet$expenseId());
        }
        // Maps the object to the row it was written to, new or existing.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.purposeIdIndex, rowIndex, object_expense.realmGet$purposeId(), false);
        String realmGet$purposeType = object_expense.realmGet$purposeType();
        if (realmGet$purposeType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.purposeTypeIndex, rowIndex, realmGet$purposeType, false);
        } else {
            // An explicit null is needed because the row may be an existing one that still holds
            // an old value.
            Table.nativeSetNull(tableNativePtr, columnInfo.purposeTypeIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.amountIndex, rowIndex, object_expense.realmGet$amount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.payModeIdIndex, rowIndex, object_expense.realmGet$payModeId(), false);
        String realmGet$payModeType = object_expense.realmGet$payModeType();
        if (realmGet$payModeType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.payModeTypeIndex, rowIndex, realmGet$payModeType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.payModeTypeIndex, rowIndex, false);
        }
        String realmGet$comment = object_expense.realmGet$comment();
        if (realmGet$comment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.commentIndex, rowIndex, realmGet$comment, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.commentIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.approveStatusIndex, rowIndex, object_expense.realmGet$approveStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.claimStatusIndex, rowIndex, object_expense.realmGet$claimStatus(), false);
        String realmGet$expenseDate = object_expense.realmGet$expenseDate();
        if (realmGet$expenseDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.expenseDateIndex, rowIndex, realmGet$expenseDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.expenseDateIndex, rowIndex, false);
        }
        String realmGet$invoiceImage = object_expense.realmGet$invoiceImage();
        if (realmGet$invoiceImage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.invoiceImageIndex, rowIndex, realmGet$invoiceImage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.invoiceImageIndex, rowIndex, false);
        }
        String realmGet$invoiceImageUrl = object_expense.realmGet$invoiceImageUrl();
        if (realmGet$invoiceImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.invoiceImageUrlIndex, rowIndex, realmGet$invoiceImageUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.invoiceImageUrlIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, object_expense.realmGet$type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.currentRateIndex, rowIndex, object_expense.realmGet$currentRate(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.bikeCarIndex, rowIndex, object_expense.realmGet$bikeCar(), false);
        String realmGet$placeFrom = object_expense.realmGet$placeFrom();
        if (realmGet$placeFrom != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.placeFromIndex, rowIndex, realmGet$placeFrom, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.placeFromIndex, rowIndex, false);
        }
        String realmGet$placeTo = object_expense.realmGet$placeTo();
        if (realmGet$placeTo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.placeToIndex, rowIndex, realmGet$placeTo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.placeToIndex, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.distanceIndex, rowIndex, object_expense.realmGet$distance(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.roundTripIndex, rowIndex, object_expense.realmGet$roundTrip(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.expenseApproveIndex, rowIndex, object_expense.realmGet$expenseApprove(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, object_expense.realmGet$userId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.baseFlagIndex, rowIndex, object_expense.realmGet$baseFlag(), false);
        String realmGet$customFields = object_expense.realmGet$customFields();
        if (realmGet$customFields != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customFieldsIndex, rowIndex, realmGet$customFields, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customFieldsIndex, rowIndex, false);
        }
        java.util.Date realmGet$isUpdateSynced = object_expense.realmGet$isUpdateSynced();
        if (realmGet$isUpdateSynced != null) {
            // Writes the timestamp in milliseconds, or an explicit null below when the date is
            // null.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.isUpdateSyncedIndex, rowIndex, realmGet$isUpdateSynced.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isUpdateSyncedIndex, rowIndex, false);
        }
        String realmGet$referenceId = object_expense.realmGet$referenceId();
        if (realmGet$referenceId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.referenceIdIndex, rowIndex, realmGet$referenceId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.referenceIdIndex, rowIndex, false);
        }
        String realmGet$currencySymbol = object_expense.realmGet$currencySymbol();
        if (realmGet$currencySymbol != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currencySymbolIndex, rowIndex, realmGet$currencySymbol, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.currencySymbolIndex, rowIndex, false);
        }
        String realmGet$customId = object_expense.realmGet$customId();
        if (realmGet$customId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customIdIndex, rowIndex, realmGet$customId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customIdIndex, rowIndex, false);
        }
        String realmGet$rejectionReason = object_expense.realmGet$rejectionReason();
        if (realmGet$rejectionReason != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rejectionReasonIndex, rowIndex, realmGet$rejectionReason, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rejectionReasonIndex, rowIndex, false);
        }
        // Last column; every field of the row now matches the object.
        Table.nativeSetLong(tableNativePtr, columnInfo.expenseStatusIndex, rowIndex, object_expense.realmGet$expenseStatus(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: lookups are done once, then each uncached object is written
     * over its matching row or into a new one. Objects already managed by this file only get their
     * row index recorded. Unlike batch insert, a repeated key does not throw; the later object's
     * values win.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.selvitia.toolyt.realmDB.tables.ExpensesListRealm.class);
        long tableNativePtr = table.getNativePtr();
        ExpensesListRealmColumnInfo columnInfo = (ExpensesListRealmColumnInfo) realm.getSchema().getColumnInfo(com.selvitia.toolyt.realmDB.tables.ExpensesListRealm.class);
        long pkColumnIndex = columnInfo.expenseIdIndex;
        com.selvitia.toolyt.realmDB.tables.ExpensesListRealm object = null;
        while (objects.hasNext()) {
            object = (com.selvitia.toolyt.realmDB.tables.ExpensesListRealm) objects.next();
            // Skips objects already handled in this operation, so an object repeated in the
            // iterator is written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                com_selvitia_toolyt_realmDB_tables_ExpensesListRealmRealmProxyInterface object_expense = ((com_selvitia_toolyt_realmDB_tables_ExpensesListRealmRealmProxyInterface)object);
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = object_expense.realmGet$expenseId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_selvitia_toolyt_realmDB_tables_ExpensesListRealmRealmProxyInterface) object).realmGet$expenseId());
                }
                // Creates a row only for a key not yet in the table.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_selvitia_toolyt_realmDB_tables_ExpensesListRealmRealmProxyInterface) object).realmGet$expenseId());
                }
                // Maps the object to the row it was written to, new or existing.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.purposeIdIndex, rowIndex, object_expense.realmGet$purposeId(), false);
                String realmGet$purposeType = object_expense.realmGet$purposeType();
                if (realmGet$purposeType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.purposeTypeIndex, rowIndex, realmGet$purposeType, false);
                } else {
                    // Explicit null clears any old value on an existing row.
                    Table.nativeSetNull(tableNativePtr, columnInfo.purposeTypeIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.amountIndex, rowIndex, object_expense.realmGet$amount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.payModeIdIndex, rowIndex, object_expense.realmGet$payModeId(), false);
                String realmGet$payModeType = object_expense.realmGet$payModeType();
                if (realmGet$payModeType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.payModeTypeIndex, rowIndex, realmGet$payModeType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.payModeTypeIndex, rowIndex, false);
                }
                String realmGet$comment = object_expense.realmGet$comment();
                if (realmGet$comment != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.commentIndex, rowIndex, realmGet$comment, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.commentIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.approveStatusIndex, rowIndex, object_expense.realmGet$approveStatus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.claimStatusIndex, rowIndex, object_expense.realmGet$claimStatus(), false);
                String realmGet$expenseDate = object_expense.realmGet$expenseDate();
                if (realmGet$expenseDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.expenseDateIndex, rowIndex, realmGet$expenseDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.expenseDateIndex, rowIndex, false);
                }
                String realmGet$invoiceImage = object_expense.realmGet$invoiceImage();
                if (realmGet$invoiceImage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.invoiceImageIndex, rowIndex, realmGet$invoiceImage, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.invoiceImageIndex, rowIndex, false);
                }
                String realmGet$invoiceImageUrl = object_expense.realmGet$invoiceImageUrl();
                if (realmGet$invoiceImageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.invoiceImageUrlIndex, rowIndex, realmGet$invoiceImageUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.invoiceImageUrlIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, object_expense.realmGet$type(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.currentRateIndex, rowIndex, object_expense.realmGet$currentRate(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.bikeCarIndex, rowIndex, object_expense.realmGet$bikeCar(), false);
                String realmGet$placeFrom = object_expense.realmGet$placeFrom();
                if (realmGet$placeFrom != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.placeFromIndex, rowIndex, realmGet$placeFrom, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.placeFromIndex, rowIndex, false);
                }
                String realmGet$placeTo = object_expense.realmGet$placeTo();
                if (realmGet$placeTo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.placeToIndex, rowIndex, realmGet$placeTo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.placeToIndex, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.distanceIndex, rowIndex, object_expense.realmGet$distance(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.roundTripIndex, rowIndex, object_expense.realmGet$roundTrip(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.expenseApproveIndex, rowIndex, object_expense.realmGet$expenseApprove(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, object_expense.realmGet$userId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.baseFlagIndex, rowIndex, object_expense.realmGet$baseFlag(), false);
                String realmGet$customFields = object_expense.realmGet$customFields();
                if (realmGet$customFields != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customFieldsIndex, rowIndex, realmGet$customFields, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.customFieldsIndex, rowIndex, false);
                }
                java.util.Date realmGet$isUpdateSynced = object_expense.realmGet$isUpdateSynced();
                if (realmGet$isUpdateSynced != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.isUpdateSyncedIndex, rowIndex, realmGet$isUpdateSynced.getTime(), false);
                } else {
                    // Clears the timestamp when the object holds no date, instead of keeping the
                    // old one.
                    Table.nativeSetNull(tableNativePtr, columnInfo.isUpdateSyncedIndex, rowIndex, false);
                }
                String realmGet$referenceId = object_expense.realmGet$referenceId();
                if (realmGet$referenceId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.referenceIdIndex, rowIndex, realmGet$referenceId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.referenceIdIndex, rowIndex, false);
                }
                String realmGet$currencySymbol = object_expense.realmGet$currencySymbol();
                if (realmGet$currencySymbol != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.currencySymbolIndex, rowIndex, realmGet$currencySymbol, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.currencySymbolIndex, rowIndex, false);
                }
                String realmGet$customId = object_expense.realmGet$customId();
                if (realmGet$customId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customIdIndex, rowIndex, realmGet$customId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.customIdIndex, rowIndex, false);
                }
                String realmGet$rejectionReason = object_expense.realmGet$rejectionReason();
                if (realmGet$rejectionReason != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rejectionReasonIndex, rowIndex, realmGet$rejectionReason, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.rejectionReasonIndex, rowIndex, false);
                }
                // Last column for this object; the loop then moves to the next one.
                Table.nativeSetLong(tableNativePtr, columnInfo.expenseStatusIndex, rowIndex, object_expense.realmGet$expenseStatus(), false);
            }
        }
    }

    /**
     * Builds a standalone object holding the managed object's field values. It returns null when
     * realmObject is null or currentDepth exceeds maxDepth. The cache keeps one copy per source,
     * with the smallest depth at which it was reached. A copy reached again at the same or a
     * greater depth is reused as it is; one reached at a shallower depth is refilled and its depth
     * lowered. Example: cached at depth 2 and reached at depth 1, it is refilled and minDepth
     * becomes 1; reached at depth 3, it is returned unchanged.
     */
    public static com.selvitia.toolyt.realmDB.tables.ExpensesListRealm createDetachedCopy(com.selvitia.toolyt.realmDB.tables.ExpensesListRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.selvitia.toolyt.realmDB.tables.ExpensesListRealm unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.selvitia.toolyt.realmDB.tables.ExpensesListRealm();
            // Registered before its fields are copied, so later visits in the same operation reuse
            // this copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Already copied at this depth or a shallower one, so the existing copy is complete
            // enough.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.selvitia.toolyt.realmDB.tables.ExpensesListRealm) cachedObject.object;
            }
            unmanagedObject = (com.selvitia.toolyt.realmDB.tables.ExpensesListRealm) cachedObject.object;
            // Records the shallower depth before refilling the existing copy.
            cachedObject.minDepth = currentDepth;
        }
        com_selvitia_toolyt_realmDB_tables_ExpensesListRealmRealmProxyInterface unmanagedCopy = (com_selvitia_toolyt_realmDB_tables_ExpensesListRealmRealmProxyInterface) unmanagedObject;
        com_selvitia_toolyt_realmDB_tables_ExpensesListRealmRealmProxyInterface realmSource = (com_selvitia_toolyt_realmDB_tables_ExpensesListRealmRealmProxyInterface) realmObject;
        // The key is copied too, since the target is a plain object and not a proxy that would
        // reject the call.
        unmanagedCopy.realmSet$expenseId(realmSource.realmGet$expenseId());
        unmanagedCopy.realmSet$purposeId(realmSource.realmGet$purposeId());
        unmanagedCopy.realmSet$purposeType(realmSource.realmGet$purposeType());
        unmanagedCopy.realmSet$amount(realmSource.realmGet$amount());
        unmanagedCopy.realmSet$payModeId(realmSource.realmGet$payModeId());
        unmanagedCopy.realmSet$payModeType(realmSource.realmGet$payModeType());
        unmanagedCopy.realmSet$comment(realmSource.realmGet$comment());
        unmanagedCopy.realmSet$approveStatus(realmSource.realmGet$approveStatus());
        unmanagedCopy.realmSet$claimStatus(realmSource.realmGet$claimStatus());
        unmanagedCopy.realmSet$expenseDate(realmSource.realmGet$expenseDate());
        unmanagedCopy.realmSet$invoiceImage(realmSource.realmGet$invoiceImage());
        unmanagedCopy.realmSet$invoiceImageUrl(realmSource.realmGet$invoiceImageUrl());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$currentRate(realmSource.realmGet$currentRate());
        unmanagedCopy.realmSet$bikeCar(realmSource.realmGet$bikeCar());
        unmanagedCopy.realmSet$placeFrom(realmSource.realmGet$placeFrom());
        unmanagedCopy.realmSet$placeTo(realmSource.realmGet$placeTo());
        unmanagedCopy.realmSet$distance(realmSource.realmGet$distance());
        unmanagedCopy.realmSet$roundTrip(realmSource.realmGet$roundTrip());
        unmanagedCopy.realmSet$expenseApprove(realmSource.realmGet$expenseApprove());
        unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());
        unmanagedCopy.realmSet$baseFlag(realmSource.realmGet$baseFlag());
        unmanagedCopy.realmSet$customFields(realmSource.realmGet$customFields());
        unmanagedCopy.realmSet$isUpdateSynced(realmSource.realmGet$isUpdateSynced());
        unmanagedCopy.realmSet$referenceId(realmSource.realmGet$referenceId());
        unmanagedCopy.realmSet$currencySymbol(realmSource.realmGet$currencySymbol());
        unmanagedCopy.realmSet$customId(realmSource.realmGet$customId());
        unmanagedCopy.realmSet$rejectionReason(realmSource.realmGet$rejectionReason());
        unmanagedCopy.realmSet$expenseStatus(realmSource.realmGet$expenseStatus());

        // Returns an object not linked to any Realm; changing it does not touch the row.
        return unmanagedObject;
    }

    /**
     * Overwrites every non-key field of the managed realmObject with newObject's values and
     * returns realmObject. expenseId is left out because both objects already share it and the
     * proxy setter would throw.
     */
    static com.selvitia.toolyt.realmDB.tables.ExpensesListRealm update(Realm realm, com.selvitia.toolyt.realmDB.tables.ExpensesListRealm realmObject, com.selvitia.toolyt.realmDB.tables.ExpensesListRealm newObject, Map<RealmModel, RealmObjectProxy> cache) {
        com_selvitia_toolyt_realmDB_tables_ExpensesListRealmRealmProxyInterface realmObjectTarget = (com_selvitia_toolyt_realmDB_tables_ExpensesListRealmRealmProxyInterface) realmObject;
        com_selvitia_toolyt_realmDB_tables_ExpensesListRealmRealmProxyInterface realmObjectSource = (com_selvitia_toolyt_realmDB_tables_ExpensesListRealmRealmProxyInterface) newObject;
        // Nullable fields are copied as they are, so a null in newObject clears the matching
        // column.
        realmObjectTarget.realmSet$purposeId(realmObjectSource.realmGet$purposeId());
        realmObjectTarget.realmSet$purposeType(realmObjectSource.realmGet$purposeType());
        realmObjectTarget.realmSet$amount(realmObjectSource.realmGet$amount());
        realmObjectTarget.realmSet$payModeId(realmObjectSource.realmGet$payModeId());
        realmObjectTarget.realmSet$payModeType(realmObjectSource.realmGet$payModeType());
        realmObjectTarget.realmSet$comment(realmObjectSource.realmGet$comment());
        realmObjectTarget.realmSet$approveStatus(realmObjectSource.realmGet$approveStatus());
        realmObjectTarget.realmSet$claimStatus(realmObjectSource.realmGet$claimStatus());
        realmObjectTarget.realmSet$expenseDate(realmObjectSource.realmGet$expenseDate());
        realmObjectTarget.realmSet$invoiceImage(realmObjectSource.realmGet$invoiceImage());
        realmObjectTarget.realmSet$invoiceImageUrl(realmObjectSource.realmGet$invoiceImageUrl());
        realmObjectTarget.realmSet$type(realmObjectSource.realmGet$type());
        realmObjectTarget.realmSet$currentRate(realmObjectSource.realmGet$currentRate());
        realmObjectTarget.realmSet$bikeCar(realmObjectSource.realmGet$bikeCar());
        realmObjectTarget.realmSet$placeFrom(realmObjectSource.realmGet$placeFrom());
        realmObjectTarget.realmSet$placeTo(realmObjectSource.realmGet$placeTo());
        realmObjectTarget.realmSet$distance(realmObjectSource.realmGet$distance());
        realmObjectTarget.realmSet$roundTrip(realmObjectSource.realmGet$roundTrip());
        realmObjectTarget.realmSet$expenseApprove(realmObjectSource.realmGet$expenseApprove());
        realmObjectTarget.realmSet$userId(realmObjectSource.realmGet$userId());
        realmObjectTarget.realmSet$baseFlag(realmObjectSource.realmGet$baseFlag());
        realmObjectTarget.realmSet$customFields(realmObjectSource.realmGet$customFields());
        realmObjectTarget.realmSet$isUpdateSynced(realmObjectSource.realmGet$isUpdateSynced());
        realmObjectTarget.realmSet$referenceId(realmObjectSource.realmGet$referenceId());
        realmObjectTarget.realmSet$currencySymbol(realmObjectSource.realmGet$currencySymbol());
        realmObjectTarget.realmSet$customId(realmObjectSource.realmGet$customId());
        realmObjectTarget.realmSet$rejectionReason(realmObjectSource.realmGet$rejectionReason());
        realmObjectTarget.realmSet$expenseStatus(realmObjectSource.realmGet$expenseStatus());
        return realmObject;
    }

    /**
     * Produces text such as ExpensesListRealm = proxy[{expenseId:7},{purposeId:3},...], listing
     * fields in schema order. Null strings and dates print as null. An object that is no longer
     * valid, for example deleted or with its Realm closed, prints "Invalid object" instead, since
     * reading it would fail.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ExpensesListRealm = proxy[");
        stringBuilder.append("{expenseId:");
        stringBuilder.append(realmGet$expenseId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{purposeId:");
        stringBuilder.append(realmGet$purposeId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{purposeType:");
        // The getter is called twice; the text "null" is used when the column is null.
        stringBuilder.append(realmGet$purposeType() != null ? realmGet$purposeType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{amount:");
        stringBuilder.append(realmGet$amount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{payModeId:");
        stringBuilder.append(realmGet$payModeId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{payModeType:");
        stringBuilder.append(realmGet$payModeType() != null ? realmGet$payModeType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comment:");
        stringBuilder.append(realmGet$comment() != null ? realmGet$comment() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{approveStatus:");
        stringBuilder.append(realmGet$approveStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{claimStatus:");
        stringBuilder.append(realmGet$claimStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expenseDate:");
        stringBuilder.append(realmGet$expenseDate() != null ? realmGet$expenseDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{invoiceImage:");
        stringBuilder.append(realmGet$invoiceImage() != null ? realmGet$invoiceImage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{invoiceImageUrl:");
        stringBuilder.append(realmGet$invoiceImageUrl() != null ? realmGet$invoiceImageUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currentRate:");
        stringBuilder.append(realmGet$currentRate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bikeCar:");
        stringBuilder.append(realmGet$bikeCar());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{placeFrom:");
        stringBuilder.append(realmGet$placeFrom() != null ? realmGet$placeFrom() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{placeTo:");
        stringBuilder.append(realmGet$placeTo() != null ? realmGet$placeTo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{distance:");
        stringBuilder.append(realmGet$distance());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{roundTrip:");
        stringBuilder.append(realmGet$roundTrip());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expenseApprove:");
        stringBuilder.append(realmGet$expenseApprove());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{baseFlag:");
        stringBuilder.append(realmGet$baseFlag());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customFields:");
        stringBuilder.append(realmGet$customFields() != null ? realmGet$customFields() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isUpdateSynced:");
        // A non-null date is appended through its own toString.
        stringBuilder.append(realmGet$isUpdateSynced() != null ? realmGet$isUpdateSynced() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{referenceId:");
        stringBuilder.append(realmGet$referenceId() != null ? realmGet$referenceId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currencySymbol:");
        stringBuilder.append(realmGet$currencySymbol() != null ? realmGet$currencySymbol() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customId:");
        stringBuilder.append(realmGet$customId() != null ? realmGet$customId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rejectionReason:");
        stringBuilder.append(realmGet$rejectionReason() != null ? realmGet$rejectionReason() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expenseStatus:");
        stringBuilder.append(realmGet$expenseStatus());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes this proxy's state to the static helpers, which read its Realm path and row index.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the object's location, not its field values: the Realm file path, the table name and
     * the row index, combined with the usual 17 and 31 scheme.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index to 32 bits by XOR of its halves; for example, 4294967301
        // (2^32 + 5) gives 5 ^ 1 = 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only for proxies of the same class that point at the same row index in the same table
     * of the same Realm file. Field values are not compared, which keeps equals consistent with
     * hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_selvitia_toolyt_realmDB_tables_ExpensesListRealmRealmProxy aExpensesListRealm = (com_selvitia_toolyt_realmDB_tables_ExpensesListRealmRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aExpensesListRealm.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths count as equal, while one null path and one
        // non-null path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aExpensesListRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
            return false;

        // Same file and table but a different row means a different object, even if every field
        // value matches.
        if (proxyState.getRow$realm().getIndex() != aExpensesListRealm.proxyState.getRow$realm().getIndex())
            return false;

        return true;
    }

}
