/*
 * Backs CustomFieldsModel objects with rows of a Realm table. Each realmGet$ or realmSet$ accessor
 * reads or writes one of 37 columns through the Row held in proxyState, using column indices that
 * CustomFieldsModelColumnInfo resolves by name from the schema. realm$injectObjectContext must run
 * before any accessor, because it is the only place that fills columnInfo and proxyState from the
 * thread's object context. The static methods move data in and out: JSON objects and streams
 * become new rows, copy and copyOrUpdate clone objects into a Realm, insert and insertOrUpdate
 * write straight to the native table, and createDetachedCopy reads a managed row back into a plain
 * CustomFieldsModel.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.selvitia.toolyt.models.CustomFieldsModel;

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
 * Extends CustomFieldsModel so a managed object can be handed to any code that expects the model.
 * The realmGet$ and realmSet$ overrides below route every field access to the database row that
 * proxyState points at, instead of to values held in the Java object. Identity for equals and
 * hashCode is the row's location (Realm path, table name, row index), never the field contents.
 */
public class com_selvitia_toolyt_models_CustomFieldsModelRealmProxy extends CustomFieldsModel
    implements RealmObjectProxy, com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface {

    /**
     * Holds one column index for each of the 37 persisted properties, looked up by name once per
     * schema so that accessors can address cells by number. The indices are only meaningful for
     * tables opened against the schema they were resolved from. A copy made through copy(mutable)
     * carries the same numbers, so it can be shared without redoing the name lookups.
     */
    static final class CustomFieldsModelColumnInfo extends ColumnInfo {
        /**
         * Each index field is set by addColumnDetails in the schema constructor and by copy(src,
         * dst). Every accessor, JSON reader and insert method reads these fields, so adding,
         * renaming or removing a property means changing the field list, both constructors' code
         * paths, copy and createExpectedObjectSchemaInfo together.
         */
        long idIndex;
        long fieldNameIndex;
        long fieldTypeIndex;
        long statusIndex;
        long formOrderIndex;
        long customStaticIndex;
        long singleLineStatusIndex;
        long valueIndex;
        long valueIdIndex;
        long fieldValueIndex;
        long variableNameIndex;
        long defaultValueIndex;
        long inputTypeIndex;
        long relatedIdIndex;
        long minValueIndex;
        long maxValueIndex;
        long formIdIndex;
        long validationStatusIndex;
        long validationUrlIndex;
        long mainFieldTypeIndex;
        long pickerStatusFlagIndex;
        long otpVerificationStatusIndex;
        long submitFormOnlyAfterOtpVerifiedIndex;
        long copyUserNumberStatusIndex;
        long userNumberRestrictStatusIndex;
        long waterMarkTimestampFlagIndex;
        long waterMarkLeadIdFlagIndex;
        long waterMarkUserEmpIdFlagIndex;
        long waterMarkUserNameFlagIndex;
        long waterMarkUserFullNameFlagIndex;
        long waterMarkGpsCoordFlagIndex;
        long workflowEditPrivilageIndex;
        long comparisonOperatorIndex;
        long comparisonValueIndex;
        long notComparisonValueIndex;
        long logicActionIndex;
        long updateFieldIndex;

        /**
         * Resolves every index from the object schema registered under the name CustomFieldsModel.
         * super(37) tells the base class how many columns to expect, which matches the 37
         * addColumnDetails calls below. Each call passes the Java field name and the stored column
         * name; here the two strings are identical for every property, so no property is renamed
         * in storage.
         */
        CustomFieldsModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(37);
            // The lookup name is the same string given to the builder in
            // createExpectedObjectSchemaInfo, returned by getSimpleClassName and held in
            // ClassNameHelper; all four must stay in step.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CustomFieldsModel");
            // addColumnDetails returns the index it registered, so the field receives the position
            // of the id column in the actual table, whatever order the table's columns are in.
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.fieldNameIndex = addColumnDetails("fieldName", "fieldName", objectSchemaInfo);
            this.fieldTypeIndex = addColumnDetails("fieldType", "fieldType", objectSchemaInfo);
            this.statusIndex = addColumnDetails("status", "status", objectSchemaInfo);
            this.formOrderIndex = addColumnDetails("formOrder", "formOrder", objectSchemaInfo);
            this.customStaticIndex = addColumnDetails("customStatic", "customStatic", objectSchemaInfo);
            this.singleLineStatusIndex = addColumnDetails("singleLineStatus", "singleLineStatus", objectSchemaInfo);
            this.valueIndex = addColumnDetails("value", "value", objectSchemaInfo);
            this.valueIdIndex = addColumnDetails("valueId", "valueId", objectSchemaInfo);
            this.fieldValueIndex = addColumnDetails("fieldValue", "fieldValue", objectSchemaInfo);
            this.variableNameIndex = addColumnDetails("variableName", "variableName", objectSchemaInfo);
            this.defaultValueIndex = addColumnDetails("defaultValue", "defaultValue", objectSchemaInfo);
            this.inputTypeIndex = addColumnDetails("inputType", "inputType", objectSchemaInfo);
            this.relatedIdIndex = addColumnDetails("relatedId", "relatedId", objectSchemaInfo);
            this.minValueIndex = addColumnDetails("minValue", "minValue", objectSchemaInfo);
            this.maxValueIndex = addColumnDetails("maxValue", "maxValue", objectSchemaInfo);
            this.formIdIndex = addColumnDetails("formId", "formId", objectSchemaInfo);
            this.validationStatusIndex = addColumnDetails("validationStatus", "validationStatus", objectSchemaInfo);
            this.validationUrlIndex = addColumnDetails("validationUrl", "validationUrl", objectSchemaInfo);
            this.mainFieldTypeIndex = addColumnDetails("mainFieldType", "mainFieldType", objectSchemaInfo);
            this.pickerStatusFlagIndex = addColumnDetails("pickerStatusFlag", "pickerStatusFlag", objectSchemaInfo);
            this.otpVerificationStatusIndex = addColumnDetails("otpVerificationStatus", "otpVerificationStatus", objectSchemaInfo);
            this.submitFormOnlyAfterOtpVerifiedIndex = addColumnDetails("submitFormOnlyAfterOtpVerified", "submitFormOnlyAfterOtpVerified", objectSchemaInfo);
            this.copyUserNumberStatusIndex = addColumnDetails("copyUserNumberStatus", "copyUserNumberStatus", objectSchemaInfo);
            this.userNumberRestrictStatusIndex = addColumnDetails("userNumberRestrictStatus", "userNumberRestrictStatus", objectSchemaInfo);
            this.waterMarkTimestampFlagIndex = addColumnDetails("waterMarkTimestampFlag", "waterMarkTimestampFlag", objectSchemaInfo);
            this.waterMarkLeadIdFlagIndex = addColumnDetails("waterMarkLeadIdFlag", "waterMarkLeadIdFlag", objectSchemaInfo);
            this.waterMarkUserEmpIdFlagIndex = addColumnDetails("waterMarkUserEmpIdFlag", "waterMarkUserEmpIdFlag", objectSchemaInfo);
            this.waterMarkUserNameFlagIndex = addColumnDetails("waterMarkUserNameFlag", "waterMarkUserNameFlag", objectSchemaInfo);
            this.waterMarkUserFullNameFlagIndex = addColumnDetails("waterMarkUserFullNameFlag", "waterMarkUserFullNameFlag", objectSchemaInfo);
            this.waterMarkGpsCoordFlagIndex = addColumnDetails("waterMarkGpsCoordFlag", "waterMarkGpsCoordFlag", objectSchemaInfo);
            this.workflowEditPrivilageIndex = addColumnDetails("workflowEditPrivilage", "workflowEditPrivilage", objectSchemaInfo);
            this.comparisonOperatorIndex = addColumnDetails("comparisonOperator", "comparisonOperator", objectSchemaInfo);
            this.comparisonValueIndex = addColumnDetails("comparisonValue", "comparisonValue", objectSchemaInfo);
            this.notComparisonValueIndex = addColumnDetails("notComparisonValue", "notComparisonValue", objectSchemaInfo);
            this.logicActionIndex = addColumnDetails("logicAction", "logicAction", objectSchemaInfo);
            this.updateFieldIndex = addColumnDetails("updateField", "updateField", objectSchemaInfo);
        }

        /**
         * Builds a duplicate of src with the requested mutability. The base constructor receives
         * src and the flag; the 37 subclass index fields are then filled by the copy(src, this)
         * call that follows.
         */
        CustomFieldsModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this call the new instance would keep every index at the Java default of 0,
            // so every accessor would address column 0.
            copy(src, this);
        }

        /**
         * Returns a fresh instance through the copying constructor, so the caller gets its own
         * CustomFieldsModelColumnInfo with identical indices and the mutability flag it asked for.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new CustomFieldsModelColumnInfo(this, mutable);
        }

        /**
         * Copies all 37 index fields from rawSrc into rawDst. Both arguments are cast to
         * CustomFieldsModelColumnInfo first, so passing any other ColumnInfo subclass throws
         * ClassCastException before a single field is written.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CustomFieldsModelColumnInfo src = (CustomFieldsModelColumnInfo) rawSrc;
            final CustomFieldsModelColumnInfo dst = (CustomFieldsModelColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.fieldNameIndex = src.fieldNameIndex;
            dst.fieldTypeIndex = src.fieldTypeIndex;
            dst.statusIndex = src.statusIndex;
            dst.formOrderIndex = src.formOrderIndex;
            dst.customStaticIndex = src.customStaticIndex;
            dst.singleLineStatusIndex = src.singleLineStatusIndex;
            dst.valueIndex = src.valueIndex;
            dst.valueIdIndex = src.valueIdIndex;
            dst.fieldValueIndex = src.fieldValueIndex;
            dst.variableNameIndex = src.variableNameIndex;
            dst.defaultValueIndex = src.defaultValueIndex;
            dst.inputTypeIndex = src.inputTypeIndex;
            dst.relatedIdIndex = src.relatedIdIndex;
            dst.minValueIndex = src.minValueIndex;
            dst.maxValueIndex = src.maxValueIndex;
            dst.formIdIndex = src.formIdIndex;
            dst.validationStatusIndex = src.validationStatusIndex;
            dst.validationUrlIndex = src.validationUrlIndex;
            dst.mainFieldTypeIndex = src.mainFieldTypeIndex;
            dst.pickerStatusFlagIndex = src.pickerStatusFlagIndex;
            dst.otpVerificationStatusIndex = src.otpVerificationStatusIndex;
            dst.submitFormOnlyAfterOtpVerifiedIndex = src.submitFormOnlyAfterOtpVerifiedIndex;
            dst.copyUserNumberStatusIndex = src.copyUserNumberStatusIndex;
            dst.userNumberRestrictStatusIndex = src.userNumberRestrictStatusIndex;
            dst.waterMarkTimestampFlagIndex = src.waterMarkTimestampFlagIndex;
            dst.waterMarkLeadIdFlagIndex = src.waterMarkLeadIdFlagIndex;
            dst.waterMarkUserEmpIdFlagIndex = src.waterMarkUserEmpIdFlagIndex;
            dst.waterMarkUserNameFlagIndex = src.waterMarkUserNameFlagIndex;
            dst.waterMarkUserFullNameFlagIndex = src.waterMarkUserFullNameFlagIndex;
            dst.waterMarkGpsCoordFlagIndex = src.waterMarkGpsCoordFlagIndex;
            dst.workflowEditPrivilageIndex = src.workflowEditPrivilageIndex;
            dst.comparisonOperatorIndex = src.comparisonOperatorIndex;
            dst.comparisonValueIndex = src.comparisonValueIndex;
            dst.notComparisonValueIndex = src.notComparisonValueIndex;
            dst.logicActionIndex = src.logicActionIndex;
            dst.updateFieldIndex = src.updateFieldIndex;
        }
    }

    /**
     * Built once when the class is initialised and shared by every caller of
     * getExpectedObjectSchemaInfo, so the 37-property description is not rebuilt on each call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indices for the Realm this proxy belongs to. It is assigned only in
     * realm$injectObjectContext and stays null until then, so any accessor called before injection
     * throws NullPointerException.
     */
    private CustomFieldsModelColumnInfo columnInfo;
    /**
     * Binds this object to its Realm and Row and records whether construction is still in
     * progress. Its null check in realm$injectObjectContext makes injection happen once per proxy.
     */
    private ProxyState<CustomFieldsModel> proxyState;

    /**
     * Marks construction as finished, after which every setter writes through the live-row branch
     * instead of the default-value branch. The only assignment to proxyState in this class is in
     * realm$injectObjectContext, so that method must already have run by the time this line
     * executes, or it throws NullPointerException.
     */
    com_selvitia_toolyt_models_CustomFieldsModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, default-value flag and excluded field list from the thread's current
     * object context into a new ProxyState, and takes the column info from the same context. Calls
     * after the first return at once, so a proxy stays bound to the row it was first given.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        // The context comes from BaseRealm.objectContext.get(), so the proxy is bound to whatever
        // Realm, row and column info were placed there on the current thread when the object was
        // constructed.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context carries column info for this class; column info of any
        // other model class would throw ClassCastException here.
        columnInfo = (CustomFieldsModelColumnInfo) context.getColumnInfo();
        // ProxyState receives this proxy as its owner before the Realm and row are set on it; the
        // four setters that follow fill in its state one piece at a time.
        proxyState = new ProxyState<CustomFieldsModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setters that run while the object is under
        // construction store their value or drop it; see the early return at the top of each
        // realmSet$ method.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the id cell as a long and narrows it to int. checkIfValid runs first so a read on a
     * closed Realm or from the wrong thread fails before the row is touched. Narrowing keeps only
     * the low 32 bits, so a stored 4294967301 (2^32 + 5) would come back as 5, though realmSet$id
     * only ever stores values from an int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * Writes id along one of two paths. While the object is under construction the value is stored
     * only if acceptDefaultValue is set, and it goes through the table with the trailing true flag
     * marking it as a default; after construction the Realm is validated and the row cell is set
     * directly. The int is widened to long, so every int value is stored exactly.
     */
    @Override
    public void realmSet$id(int value) {
        // isUnderConstruction stays true until the proxy constructor reaches
        // setConstructionFinished, so only writes made from inside the superclass constructor take
        // this branch.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Returning here leaves the cell at whatever the new row already holds. copy
                // relies on this: it creates the object with acceptDefaultValue false and then
                // sets every field itself.
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The table-level setter needs the row index passed explicitly, because this path goes
            // through row.getTable() rather than the Row accessor used after construction.
            row.getTable().setLong(columnInfo.idIndex, row.getIndex(), value, true);
        } else {
            // Validation is only done on the live-row path; the construction path above runs while
            // the Realm is already in the middle of creating this object.
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.idIndex, value);
        }
    }

    /**
     * Returns the cell's string, or null when the cell holds null. fieldName is declared nullable
     * in createExpectedObjectSchemaInfo, so callers have to handle a null result.
     */
    @Override
    public String realmGet$fieldName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.fieldNameIndex);
    }

    /**
     * Follows the same two-path write as realmSet$id, but a String can be null, so each path
     * splits: null clears the cell with setNull and any other value goes through setString.
     */
    @Override
    public void realmSet$fieldName(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null argument clears the cell rather than storing text, so realmGet$fieldName
            // returns null afterwards.
            if (value == null) {
                row.getTable().setNull(columnInfo.fieldNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.fieldNameIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.fieldNameIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.fieldNameIndex, value);
            }
        }
    }

    /**
     * Narrows the stored long to int in the same way as realmGet$id. fieldType is a required
     * INTEGER column in the schema builder, so there is no null case to handle here.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$fieldType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.fieldTypeIndex);
    }

    /**
     * An int argument cannot be null, so unlike the String setters each branch has a single write.
     * Both JSON readers reject a JSON null for fieldType before this setter could be reached.
     */
    @Override
    public void realmSet$fieldType(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.fieldTypeIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.fieldTypeIndex, value);
        }
    }

    /**
     * Reads status from the bound row. Because checkIfValid runs first, a read after the Realm is
     * closed fails with an exception instead of touching the row.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.statusIndex);
    }

    /**
     * During construction the outcome depends only on acceptDefaultValue:
     * createOrUpdateUsingJsonObject creates its object with true, so a value set in the
     * constructor is kept, while copy uses false, so such a value is dropped and copy sets the
     * field itself afterwards.
     */
    @Override
    public void realmSet$status(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.statusIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.statusIndex, value);
        }
    }

    /**
     * Returns the stored value as int. Every write path in this class (realmSet$formOrder, the
     * JSON readers and the insert methods) hands over an int-range value, so narrowing loses
     * nothing for rows written here.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$formOrder() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.formOrderIndex);
    }

    /**
     * The table-level setLong used during construction and Row.setLong used afterwards address the
     * same cell; row.getIndex() supplies the row number that the Row accessor already knows.
     */
    @Override
    public void realmSet$formOrder(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.formOrderIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.formOrderIndex, value);
        }
    }

    /**
     * Reads customStatic through columnInfo.customStaticIndex. That index comes from the schema at
     * injection time, not from a constant, so the getter still works if the table's columns are
     * ordered differently.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$customStatic() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.customStaticIndex);
    }

    /**
     * Both branches widen the int to long, so a value such as -1 is stored as -1L and
     * realmGet$customStatic returns -1 unchanged.
     */
    @Override
    public void realmSet$customStatic(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.customStaticIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.customStaticIndex, value);
        }
    }

    /**
     * Reads singleLineStatus as an int; the value is whatever was last written, with no range
     * check, so any int can come back, not just 0 or 1.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$singleLineStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.singleLineStatusIndex);
    }

    /**
     * No validation of the value is made in either branch; whatever int the caller passes,
     * including negatives, is stored.
     */
    @Override
    public void realmSet$singleLineStatus(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.singleLineStatusIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.singleLineStatusIndex, value);
        }
    }

    /**
     * Returns null for a null cell. copy, createDetachedCopy and toString all pass that null
     * through, with toString printing it as the text null.
     */
    @Override
    public String realmGet$value() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.valueIndex);
    }

    /**
     * The null-or-string split appears in both branches, so a null can be recorded whether the
     * value arrives during construction or later.
     */
    @Override
    public void realmSet$value(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.valueIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.valueIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.valueIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.valueIndex, value);
            }
        }
    }

    /**
     * valueId is a nullable STRING column, unlike the INTEGER id column, so this getter returns
     * text or null rather than a number.
     */
    @Override
    public String realmGet$valueId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.valueIdIndex);
    }

    /**
     * Strings go in as given; numbers that reach this setter from JSON have already been turned
     * into their text form by the reader, for example 12 as "12".
     */
    @Override
    public void realmSet$valueId(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.valueIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.valueIdIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.valueIdIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.valueIdIndex, value);
            }
        }
    }

    /**
     * Reads fieldValue from the row as a string or null; no conversion to a number or any other
     * type is made here.
     */
    @Override
    public String realmGet$fieldValue() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.fieldValueIndex);
    }

    /**
     * During construction with acceptDefaultValue true, a null still clears the cell through the
     * table-level setNull with the default flag, rather than being ignored.
     */
    @Override
    public void realmSet$fieldValue(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fieldValueIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.fieldValueIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.fieldValueIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.fieldValueIndex, value);
            }
        }
    }

    /**
     * Returns variableName from the current row; because the value is read from the database on
     * each call, a change committed through another reference to the same row is visible here.
     */
    @Override
    public String realmGet$variableName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.variableNameIndex);
    }

    /**
     * Stores the string or clears the cell. The live-row path validates the Realm first, so
     * writing to a proxy whose Realm is closed throws before any change is made.
     */
    @Override
    public void realmSet$variableName(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.variableNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.variableNameIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.variableNameIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.variableNameIndex, value);
            }
        }
    }

    /**
     * defaultValue is an ordinary persisted string column. It has no connection to the
     * acceptDefaultValue mechanism that governs writes during construction.
     */
    @Override
    public String realmGet$defaultValue() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.defaultValueIndex);
    }

    /**
     * Even though the property is called defaultValue, it goes through the same construction check
     * as every other setter: with acceptDefaultValue false a write made during construction is
     * dropped.
     */
    @Override
    public void realmSet$defaultValue(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.defaultValueIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.defaultValueIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.defaultValueIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.defaultValueIndex, value);
            }
        }
    }

    /**
     * Narrows the long cell to int; inputType is required, so a freshly created row never yields
     * null here, only a number.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$inputType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.inputTypeIndex);
    }

    /**
     * Widens the int to long for storage. A JSON null for inputType is refused by both JSON
     * readers, so this setter never receives a placeholder for a missing value.
     */
    @Override
    public void realmSet$inputType(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.inputTypeIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.inputTypeIndex, value);
        }
    }

    /**
     * Reads relatedId as an int. No link to another object is followed here; the value is just a
     * stored number.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$relatedId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.relatedIdIndex);
    }

    /**
     * Stores relatedId as a plain number; nothing checks that another row with that value exists.
     */
    @Override
    public void realmSet$relatedId(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.relatedIdIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.relatedIdIndex, value);
        }
    }

    /**
     * A long column read without narrowing, so the full 64-bit range round-trips: 5000000000 comes
     * back as 5000000000, where an int getter would return 705032704.
     */
    @Override
    public long realmGet$minValue() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.minValueIndex);
    }

    /**
     * Takes a long, so no widening is involved. The JSON readers fill this field with getLong and
     * nextLong rather than the int variants used for most other numeric keys.
     */
    @Override
    public void realmSet$minValue(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.minValueIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.minValueIndex, value);
        }
    }

    /**
     * Reads maxValue as a long with no narrowing; it is independent of minValue and no relation
     * between the two is checked on read.
     */
    @Override
    public long realmGet$maxValue() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.maxValueIndex);
    }

    /**
     * Stores maxValue as given; nothing here compares it with minValue, so each of the two is
     * written independently.
     */
    @Override
    public void realmSet$maxValue(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.maxValueIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.maxValueIndex, value);
        }
    }

    /**
     * Narrows formId to int from the long cell; values written through this class all come from an
     * int, so they return unchanged.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$formId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.formIdIndex);
    }

    /**
     * formId is written like any other required integer: during construction only with
     * acceptDefaultValue true, afterwards directly on the row.
     */
    @Override
    public void realmSet$formId(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.formIdIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.formIdIndex, value);
        }
    }

    /**
     * Returns validationStatus as an int read from the current row after the Realm has been
     * validated.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$validationStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.validationStatusIndex);
    }

    /**
     * Any int is accepted and stored; the value has no effect on validationUrl or any other
     * column.
     */
    @Override
    public void realmSet$validationStatus(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.validationStatusIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.validationStatusIndex, value);
        }
    }

    /**
     * Stored as a plain nullable string; no format check is made on read or on write.
     */
    @Override
    public String realmGet$validationUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.validationUrlIndex);
    }

    /**
     * A null clears the cell and any other string, including text that is not a well-formed
     * address, is stored as given.
     */
    @Override
    public void realmSet$validationUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.validationUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.validationUrlIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.validationUrlIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.validationUrlIndex, value);
            }
        }
    }

    /**
     * Reads mainFieldType as an int; it is a separate column from fieldType and the two are read
     * and written independently.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$mainFieldType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.mainFieldTypeIndex);
    }

    /**
     * Writes mainFieldType; setting it does not change fieldType or any other column.
     */
    @Override
    public void realmSet$mainFieldType(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.mainFieldTypeIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.mainFieldTypeIndex, value);
        }
    }

    /**
     * Stored as a full int, not a boolean, so values such as 2 or -1 are kept exactly as given and
     * returned here.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$pickerStatusFlag() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.pickerStatusFlagIndex);
    }

    /**
     * Widens the int for storage; the JSON readers require a number here, so a JSON true or false
     * for this key fails to parse rather than being mapped to 1 or 0.
     */
    @Override
    public void realmSet$pickerStatusFlag(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.pickerStatusFlagIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.pickerStatusFlagIndex, value);
        }
    }

    /**
     * Returns otpVerificationStatus as an int from the bound row.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$otpVerificationStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.otpVerificationStatusIndex);
    }

    /**
     * Writes the int value; the JSON readers reject null for this key because the column is
     * required.
     */
    @Override
    public void realmSet$otpVerificationStatus(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.otpVerificationStatusIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.otpVerificationStatusIndex, value);
        }
    }

    /**
     * Unlike its integer neighbours, submitFormOnlyAfterOtpVerified is a nullable STRING column,
     * so this getter returns text or null.
     */
    @Override
    public String realmGet$submitFormOnlyAfterOtpVerified() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.submitFormOnlyAfterOtpVerifiedIndex);
    }

    /**
     * Follows the string pattern with a null branch. JSON numbers or booleans for this key are
     * stored as their text form by both JSON readers, since they read it with getString or
     * nextString.
     */
    @Override
    public void realmSet$submitFormOnlyAfterOtpVerified(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.submitFormOnlyAfterOtpVerifiedIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.submitFormOnlyAfterOtpVerifiedIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.submitFormOnlyAfterOtpVerifiedIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.submitFormOnlyAfterOtpVerifiedIndex, value);
            }
        }
    }

    /**
     * Reads copyUserNumberStatus as an int from the current row.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$copyUserNumberStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.copyUserNumberStatusIndex);
    }

    /**
     * Writes copyUserNumberStatus; like the other required integers it has no null branch in
     * either path.
     */
    @Override
    public void realmSet$copyUserNumberStatus(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.copyUserNumberStatusIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.copyUserNumberStatusIndex, value);
        }
    }

    /**
     * Reads userNumberRestrictStatus as an int from the current row.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$userNumberRestrictStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.userNumberRestrictStatusIndex);
    }

    /**
     * Stores the int without checking it against any other column.
     */
    @Override
    public void realmSet$userNumberRestrictStatus(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.userNumberRestrictStatusIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.userNumberRestrictStatusIndex, value);
        }
    }

    /**
     * One of six waterMark flag columns. Each is an independent required INTEGER; reading one
     * tells nothing about the others.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$waterMarkTimestampFlag() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.waterMarkTimestampFlagIndex);
    }

    /**
     * Setting this flag does not touch the other five waterMark columns; each has its own index
     * and setter.
     */
    @Override
    public void realmSet$waterMarkTimestampFlag(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.waterMarkTimestampFlagIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.waterMarkTimestampFlagIndex, value);
        }
    }

    /**
     * Reads waterMarkLeadIdFlag as an int; the value is not limited to 0 or 1.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$waterMarkLeadIdFlag() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.waterMarkLeadIdFlagIndex);
    }

    /**
     * Widens and stores the int; during construction the write happens only if acceptDefaultValue
     * is set.
     */
    @Override
    public void realmSet$waterMarkLeadIdFlag(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.waterMarkLeadIdFlagIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.waterMarkLeadIdFlagIndex, value);
        }
    }

    /**
     * Reads waterMarkUserEmpIdFlag as an int from the current row.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$waterMarkUserEmpIdFlag() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.waterMarkUserEmpIdFlagIndex);
    }

    /**
     * Writes waterMarkUserEmpIdFlag through the same two-path logic as the other integer setters.
     */
    @Override
    public void realmSet$waterMarkUserEmpIdFlag(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.waterMarkUserEmpIdFlagIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.waterMarkUserEmpIdFlagIndex, value);
        }
    }

    /**
     * Reads waterMarkUserNameFlag as an int from the current row.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$waterMarkUserNameFlag() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.waterMarkUserNameFlagIndex);
    }

    /**
     * Writes waterMarkUserNameFlag; it is stored separately from waterMarkUserFullNameFlag below.
     */
    @Override
    public void realmSet$waterMarkUserNameFlag(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.waterMarkUserNameFlagIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.waterMarkUserNameFlagIndex, value);
        }
    }

    /**
     * Reads waterMarkUserFullNameFlag as an int from the current row.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$waterMarkUserFullNameFlag() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.waterMarkUserFullNameFlagIndex);
    }

    /**
     * Writes waterMarkUserFullNameFlag; the value is stored whatever waterMarkUserNameFlag holds.
     */
    @Override
    public void realmSet$waterMarkUserFullNameFlag(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.waterMarkUserFullNameFlagIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.waterMarkUserFullNameFlagIndex, value);
        }
    }

    /**
     * Reads waterMarkGpsCoordFlag as an int from the current row.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$waterMarkGpsCoordFlag() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.waterMarkGpsCoordFlagIndex);
    }

    /**
     * Writes waterMarkGpsCoordFlag through the same construction check and live-row write as the
     * other flags.
     */
    @Override
    public void realmSet$waterMarkGpsCoordFlag(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.waterMarkGpsCoordFlagIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.waterMarkGpsCoordFlagIndex, value);
        }
    }

    /**
     * The column name keeps this exact spelling. Both JSON readers match keys with equals, so a
     * JSON key spelled any other way is not stored in this column.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$workflowEditPrivilage() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.workflowEditPrivilageIndex);
    }

    /**
     * Writes workflowEditPrivilage as a plain int; the value is only stored here and is not
     * enforced anywhere in this class.
     */
    @Override
    public void realmSet$workflowEditPrivilage(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.workflowEditPrivilageIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.workflowEditPrivilageIndex, value);
        }
    }

    /**
     * Returns comparisonOperator as a string or null; the text is stored as given and is not
     * parsed or checked here.
     */
    @Override
    public String realmGet$comparisonOperator() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.comparisonOperatorIndex);
    }

    /**
     * Any string is accepted, and null clears the cell in both the construction and the live-row
     * path.
     */
    @Override
    public void realmSet$comparisonOperator(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.comparisonOperatorIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.comparisonOperatorIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.comparisonOperatorIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.comparisonOperatorIndex, value);
            }
        }
    }

    /**
     * Reads comparisonValue as text; even numeric comparison values live in a STRING column, so
     * callers convert them if needed.
     */
    @Override
    public String realmGet$comparisonValue() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.comparisonValueIndex);
    }

    /**
     * Stores comparisonValue as text or clears it; no relation to comparisonOperator is checked.
     */
    @Override
    public void realmSet$comparisonValue(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.comparisonValueIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.comparisonValueIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.comparisonValueIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.comparisonValueIndex, value);
            }
        }
    }

    /**
     * Reads notComparisonValue as a string or null from its own column, separate from
     * comparisonValue.
     */
    @Override
    public String realmGet$notComparisonValue() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.notComparisonValueIndex);
    }

    /**
     * Stores notComparisonValue independently of comparisonValue; setting one leaves the other
     * unchanged.
     */
    @Override
    public void realmSet$notComparisonValue(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.notComparisonValueIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.notComparisonValueIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.notComparisonValueIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.notComparisonValueIndex, value);
            }
        }
    }

    /**
     * Returns logicAction as stored text or null.
     */
    @Override
    public String realmGet$logicAction() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.logicActionIndex);
    }

    /**
     * Writes logicAction with the usual null-or-string split in both branches.
     */
    @Override
    public void realmSet$logicAction(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.logicActionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.logicActionIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.logicActionIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.logicActionIndex, value);
            }
        }
    }

    /**
     * Returns updateField as a string or null; it is the last of the 37 properties in every
     * listing in this class.
     */
    @Override
    public String realmGet$updateField() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.updateFieldIndex);
    }

    /**
     * Writes updateField; as with every String setter, null is stored as a cleared cell in both
     * paths.
     */
    @Override
    public void realmSet$updateField(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.updateFieldIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.updateFieldIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.updateFieldIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.updateFieldIndex, value);
            }
        }
    }

    /**
     * Describes the table this class expects: the builder is told there are 37 persisted
     * properties and 0 computed ones. The three booleans after each type are primary key, indexed
     * and required. No property is a primary key or indexed; the 24 INTEGER columns are required
     * and the 13 STRING columns are not, which is why only the string setters carry a null branch.
     */
    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CustomFieldsModel", 37, 0);
        // Properties are listed in the same order as the addColumnDetails calls, but the two are
        // linked by name, since addColumnDetails looks each column up by its name.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("fieldName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("fieldType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("status", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("formOrder", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("customStatic", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("singleLineStatus", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("value", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("valueId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("fieldValue", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("variableName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("defaultValue", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("inputType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("relatedId", RealmFieldType.INTEGER, false, false, true);
        // minValue and maxValue are INTEGER like the int fields; the column type does not
        // distinguish int from long, only the Java accessors do.
        builder.addPersistedProperty("minValue", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("maxValue", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("formId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("validationStatus", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("validationUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mainFieldType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("pickerStatusFlag", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("otpVerificationStatus", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("submitFormOnlyAfterOtpVerified", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("copyUserNumberStatus", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("userNumberRestrictStatus", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("waterMarkTimestampFlag", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("waterMarkLeadIdFlag", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("waterMarkUserEmpIdFlag", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("waterMarkUserNameFlag", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("waterMarkUserFullNameFlag", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("waterMarkGpsCoordFlag", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("workflowEditPrivilage", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("comparisonOperator", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("comparisonValue", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("notComparisonValue", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("logicAction", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("updateField", RealmFieldType.STRING, false, false, false);
        // The built description is what expectedObjectSchemaInfo holds for the lifetime of the
        // class.
        return builder.build();
    }

    /**
     * Returns the shared description built by createExpectedObjectSchemaInfo; every call returns
     * the same instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates column info by resolving each index from schemaInfo; the result is only valid for
     * tables opened against that schema.
     */
    public static CustomFieldsModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CustomFieldsModelColumnInfo(schemaInfo);
    }

    /**
     * Returns the name the schema knows this class by, identical to the lookup name used in
     * CustomFieldsModelColumnInfo.
     */
    public static String getSimpleClassName() {
        return "CustomFieldsModel";
    }

    /**
     * Exposes the internal class name as a compile-time constant, the same string returned by
     * getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "CustomFieldsModel";
    }

    /**
     * Creates a new managed row first, then sets only the keys present in json, leaving missing
     * keys at the values the row received during construction. Integer keys reject a JSON null
     * with IllegalArgumentException and string keys store null. Because the row exists before
     * parsing starts, an exception partway through leaves that row in the Realm with only the keys
     * handled so far set, unless the caller's write is discarded.
     */
    @SuppressWarnings("cast")
    public static CustomFieldsModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // An empty exclude list is passed, so no field is singled out when the new object is
        // built.
        final List<String> excludeFields = Collections.<String> emptyList();
        // The true argument is acceptDefaultValue, so values set during the object's construction
        // are written to the new row; keys the JSON leaves out keep those values.
        CustomFieldsModel obj = realm.createObjectInternal(CustomFieldsModel.class, true, excludeFields);
        // obj is the managed proxy, which implements this interface, so each realmSet$ call below
        // writes straight to the new row.
        final com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface objProxy = (com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface) obj;
        // has separates a missing key, which leaves id untouched, from an explicit null, which is
        // refused because id is a required integer column.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            } else {
                // getInt converts numeric JSON, including numeric strings such as "42", to an int
                // and throws JSONException when the value cannot be read as a number; a double
                // such as 3.9 is truncated to 3.
                objProxy.realmSet$id((int) json.getInt("id"));
            }
        }
        // For string keys a missing key and an explicit null differ: missing keeps the constructed
        // value, null clears the cell.
        if (json.has("fieldName")) {
            if (json.isNull("fieldName")) {
                // A JSON null for a nullable string key clears the column instead of throwing.
                objProxy.realmSet$fieldName(null);
            } else {
                // getString returns the text form of non-string values too, so a JSON number 7 is
                // stored as "7".
                objProxy.realmSet$fieldName((String) json.getString("fieldName"));
            }
        }
        // Keys are processed in a fixed order, not the order they appear in the JSON text, so an
        // exception is raised at the first refused key in this sequence.
        if (json.has("fieldType")) {
            if (json.isNull("fieldType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fieldType' to null.");
            } else {
                objProxy.realmSet$fieldType((int) json.getInt("fieldType"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            } else {
                objProxy.realmSet$status((int) json.getInt("status"));
            }
        }
        if (json.has("formOrder")) {
            if (json.isNull("formOrder")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'formOrder' to null.");
            } else {
                objProxy.realmSet$formOrder((int) json.getInt("formOrder"));
            }
        }
        if (json.has("customStatic")) {
            if (json.isNull("customStatic")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'customStatic' to null.");
            } else {
                objProxy.realmSet$customStatic((int) json.getInt("customStatic"));
            }
        }
        if (json.has("singleLineStatus")) {
            if (json.isNull("singleLineStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'singleLineStatus' to null.");
            } else {
                objProxy.realmSet$singleLineStatus((int) json.getInt("singleLineStatus"));
            }
        }
        if (json.has("value")) {
            if (json.isNull("value")) {
                objProxy.realmSet$value(null);
            } else {
                objProxy.realmSet$value((String) json.getString("value"));
            }
        }
        if (json.has("valueId")) {
            if (json.isNull("valueId")) {
                objProxy.realmSet$valueId(null);
            } else {
                objProxy.realmSet$valueId((String) json.getString("valueId"));
            }
        }
        if (json.has("fieldValue")) {
            if (json.isNull("fieldValue")) {
                objProxy.realmSet$fieldValue(null);
            } else {
                objProxy.realmSet$fieldValue((String) json.getString("fieldValue"));
            }
        }
        if (json.has("variableName")) {
            if (json.isNull("variableName")) {
                objProxy.realmSet$variableName(null);
            } else {
                objProxy.realmSet$variableName((String) json.getString("variableName"));
            }
        }
        if (json.has("defaultValue")) {
            if (json.isNull("defaultValue")) {
                objProxy.realmSet$defaultValue(null);
            } else {
                objProxy.realmSet$defaultValue((String) json.getString("defaultValue"));
            }
        }
        // inputType follows the required-integer pattern: a missing key is ignored and a null
        // throws.
        if (json.has("inputType")) {
            if (json.isNull("inputType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'inputType' to null.");
            } else {
                objProxy.realmSet$inputType((int) json.getInt("inputType"));
            }
        }
        if (json.has("relatedId")) {
            if (json.isNull("relatedId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'relatedId' to null.");
            } else {
                objProxy.realmSet$relatedId((int) json.getInt("relatedId"));
            }
        }
        // minValue and maxValue are the only keys read with getLong; every other numeric key goes
        // through getInt.
        if (json.has("minValue")) {
            if (json.isNull("minValue")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'minValue' to null.");
            } else {
                // Using getLong keeps values beyond int range whole, for example 5000000000, where
                // getInt would not hold it.
                objProxy.realmSet$minValue((long) json.getLong("minValue"));
            }
        }
        if (json.has("maxValue")) {
            if (json.isNull("maxValue")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'maxValue' to null.");
            } else {
                objProxy.realmSet$maxValue((long) json.getLong("maxValue"));
            }
        }
        if (json.has("formId")) {
            if (json.isNull("formId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'formId' to null.");
            } else {
                objProxy.realmSet$formId((int) json.getInt("formId"));
            }
        }
        if (json.has("validationStatus")) {
            if (json.isNull("validationStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'validationStatus' to null.");
            } else {
                objProxy.realmSet$validationStatus((int) json.getInt("validationStatus"));
            }
        }
        if (json.has("validationUrl")) {
            if (json.isNull("validationUrl")) {
                objProxy.realmSet$validationUrl(null);
            } else {
                objProxy.realmSet$validationUrl((String) json.getString("validationUrl"));
            }
        }
        if (json.has("mainFieldType")) {
            if (json.isNull("mainFieldType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mainFieldType' to null.");
            } else {
                objProxy.realmSet$mainFieldType((int) json.getInt("mainFieldType"));
            }
        }
        if (json.has("pickerStatusFlag")) {
            if (json.isNull("pickerStatusFlag")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pickerStatusFlag' to null.");
            } else {
                objProxy.realmSet$pickerStatusFlag((int) json.getInt("pickerStatusFlag"));
            }
        }
        if (json.has("otpVerificationStatus")) {
            if (json.isNull("otpVerificationStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'otpVerificationStatus' to null.");
            } else {
                objProxy.realmSet$otpVerificationStatus((int) json.getInt("otpVerificationStatus"));
            }
        }
        // submitFormOnlyAfterOtpVerified sits among integer keys but is handled as a nullable
        // string, matching its STRING column.
        if (json.has("submitFormOnlyAfterOtpVerified")) {
            if (json.isNull("submitFormOnlyAfterOtpVerified")) {
                objProxy.realmSet$submitFormOnlyAfterOtpVerified(null);
            } else {
                // A JSON true for this key is stored as the text "true", since getString converts
                // it.
                objProxy.realmSet$submitFormOnlyAfterOtpVerified((String) json.getString("submitFormOnlyAfterOtpVerified"));
            }
        }
        if (json.has("copyUserNumberStatus")) {
            if (json.isNull("copyUserNumberStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'copyUserNumberStatus' to null.");
            } else {
                objProxy.realmSet$copyUserNumberStatus((int) json.getInt("copyUserNumberStatus"));
            }
        }
        if (json.has("userNumberRestrictStatus")) {
            if (json.isNull("userNumberRestrictStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userNumberRestrictStatus' to null.");
            } else {
                objProxy.realmSet$userNumberRestrictStatus((int) json.getInt("userNumberRestrictStatus"));
            }
        }
        if (json.has("waterMarkTimestampFlag")) {
            if (json.isNull("waterMarkTimestampFlag")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'waterMarkTimestampFlag' to null.");
            } else {
                objProxy.realmSet$waterMarkTimestampFlag((int) json.getInt("waterMarkTimestampFlag"));
            }
        }
        if (json.has("waterMarkLeadIdFlag")) {
            if (json.isNull("waterMarkLeadIdFlag")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'waterMarkLeadIdFlag' to null.");
            } else {
                objProxy.realmSet$waterMarkLeadIdFlag((int) json.getInt("waterMarkLeadIdFlag"));
            }
        }
        if (json.has("waterMarkUserEmpIdFlag")) {
            if (json.isNull("waterMarkUserEmpIdFlag")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'waterMarkUserEmpIdFlag' to null.");
            } else {
                objProxy.realmSet$waterMarkUserEmpIdFlag((int) json.getInt("waterMarkUserEmpIdFlag"));
            }
        }
        if (json.has("waterMarkUserNameFlag")) {
            if (json.isNull("waterMarkUserNameFlag")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'waterMarkUserNameFlag' to null.");
            } else {
                objProxy.realmSet$waterMarkUserNameFlag((int) json.getInt("waterMarkUserNameFlag"));
            }
        }
        if (json.has("waterMarkUserFullNameFlag")) {
            if (json.isNull("waterMarkUserFullNameFlag")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'waterMarkUserFullNameFlag' to null.");
            } else {
                objProxy.realmSet$waterMarkUserFullNameFlag((int) json.getInt("waterMarkUserFullNameFlag"));
            }
        }
        if (json.has("waterMarkGpsCoordFlag")) {
            if (json.isNull("waterMarkGpsCoordFlag")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'waterMarkGpsCoordFlag' to null.");
            } else {
                objProxy.realmSet$waterMarkGpsCoordFlag((int) json.getInt("waterMarkGpsCoordFlag"));
            }
        }
        if (json.has("workflowEditPrivilage")) {
            if (json.isNull("workflowEditPrivilage")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'workflowEditPrivilage' to null.");
            } else {
                objProxy.realmSet$workflowEditPrivilage((int) json.getInt("workflowEditPrivilage"));
            }
        }
        // The last five keys are all nullable strings, so none of them can cause an exception on
        // null.
        if (json.has("comparisonOperator")) {
            if (json.isNull("comparisonOperator")) {
                objProxy.realmSet$comparisonOperator(null);
            } else {
                objProxy.realmSet$comparisonOperator((String) json.getString("comparisonOperator"));
            }
        }
        if (json.has("comparisonValue")) {
            if (json.isNull("comparisonValue")) {
                objProxy.realmSet$comparisonValue(null);
            } else {
                objProxy.realmSet$comparisonValue((String) json.getString("comparisonValue"));
            }
        }
        if (json.has("notComparisonValue")) {
            if (json.isNull("notComparisonValue")) {
                objProxy.realmSet$notComparisonValue(null);
            } else {
                objProxy.realmSet$notComparisonValue((String) json.getString("notComparisonValue"));
            }
        }
        if (json.has("logicAction")) {
            if (json.isNull("logicAction")) {
                objProxy.realmSet$logicAction(null);
            } else {
                objProxy.realmSet$logicAction((String) json.getString("logicAction"));
            }
        }
        if (json.has("updateField")) {
            if (json.isNull("updateField")) {
                objProxy.realmSet$updateField(null);
            } else {
                objProxy.realmSet$updateField((String) json.getString("updateField"));
            }
        }
        // The object returned is the managed proxy created at the start, not an unmanaged copy.
        return obj;
    }

    /**
     * Parses one JSON object from reader into a new unmanaged CustomFieldsModel and only at the
     * end copies it into the Realm, so a parse error or refused null leaves nothing in the Realm.
     * Keys are matched case-sensitively with equals; unknown keys are skipped, and a key that
     * appears twice overwrites the value set by its first occurrence.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static CustomFieldsModel createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // The object starts unmanaged; values collect on it until copyToRealm at the end.
        final CustomFieldsModel obj = new CustomFieldsModel();
        final com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface objProxy = (com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface) obj;
        // beginObject throws unless the next token opens an object, so the reader must be
        // positioned on the object itself, not on an enclosing array.
        reader.beginObject();
        // The loop runs until the closing brace; an empty object {} yields a row holding only the
        // values set during construction.
        while (reader.hasNext()) {
            // The name is consumed first, and every branch below then consumes exactly one value,
            // which keeps the reader aligned for the next hasNext.
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek tests for null without consuming it. For required keys the null is skipped
                // before throwing, and for nullable keys before clearing the field, so the reader
                // is past the value in both cases.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    // nextInt throws NumberFormatException for a value that is not exactly an int,
                    // such as 1.5 or text that does not parse as a number.
                    objProxy.realmSet$id((int) reader.nextInt());
                }
            } else if (name.equals("fieldName")) {
                // A null for fieldName is skipped and recorded as null on the unmanaged object;
                // copyToRealm later carries that null into the row.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$fieldName(null);
                } else {
                    // nextString also accepts a number token and returns its text, so 12 becomes
                    // "12".
                    objProxy.realmSet$fieldName((String) reader.nextString());
                }
            } else if (name.equals("fieldType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fieldType' to null.");
                } else {
                    objProxy.realmSet$fieldType((int) reader.nextInt());
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
                } else {
                    objProxy.realmSet$status((int) reader.nextInt());
                }
            } else if (name.equals("formOrder")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'formOrder' to null.");
                } else {
                    objProxy.realmSet$formOrder((int) reader.nextInt());
                }
            } else if (name.equals("customStatic")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'customStatic' to null.");
                } else {
                    objProxy.realmSet$customStatic((int) reader.nextInt());
                }
            } else if (name.equals("singleLineStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'singleLineStatus' to null.");
                } else {
                    objProxy.realmSet$singleLineStatus((int) reader.nextInt());
                }
            } else if (name.equals("value")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$value(null);
                } else {
                    objProxy.realmSet$value((String) reader.nextString());
                }
            } else if (name.equals("valueId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$valueId(null);
                } else {
                    objProxy.realmSet$valueId((String) reader.nextString());
                }
            } else if (name.equals("fieldValue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$fieldValue(null);
                } else {
                    objProxy.realmSet$fieldValue((String) reader.nextString());
                }
            } else if (name.equals("variableName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$variableName(null);
                } else {
                    objProxy.realmSet$variableName((String) reader.nextString());
                }
            } else if (name.equals("defaultValue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$defaultValue(null);
                } else {
                    objProxy.realmSet$defaultValue((String) reader.nextString());
                }
            } else if (name.equals("inputType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'inputType' to null.");
                } else {
                    objProxy.realmSet$inputType((int) reader.nextInt());
                }
            } else if (name.equals("relatedId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'relatedId' to null.");
                } else {
                    objProxy.realmSet$relatedId((int) reader.nextInt());
                }
            } else if (name.equals("minValue")) {
                // Like the JSON object reader, only minValue and maxValue use the long variant.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'minValue' to null.");
                } else {
                    // nextLong accepts any whole number in the long range, for example 5000000000,
                    // which nextInt would refuse.
                    objProxy.realmSet$minValue((long) reader.nextLong());
                }
            } else if (name.equals("maxValue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'maxValue' to null.");
                } else {
                    objProxy.realmSet$maxValue((long) reader.nextLong());
                }
            } else if (name.equals("formId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'formId' to null.");
                } else {
                    objProxy.realmSet$formId((int) reader.nextInt());
                }
            } else if (name.equals("validationStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'validationStatus' to null.");
                } else {
                    objProxy.realmSet$validationStatus((int) reader.nextInt());
                }
            } else if (name.equals("validationUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$validationUrl(null);
                } else {
                    objProxy.realmSet$validationUrl((String) reader.nextString());
                }
            } else if (name.equals("mainFieldType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mainFieldType' to null.");
                } else {
                    objProxy.realmSet$mainFieldType((int) reader.nextInt());
                }
            } else if (name.equals("pickerStatusFlag")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pickerStatusFlag' to null.");
                } else {
                    objProxy.realmSet$pickerStatusFlag((int) reader.nextInt());
                }
            } else if (name.equals("otpVerificationStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'otpVerificationStatus' to null.");
                } else {
                    objProxy.realmSet$otpVerificationStatus((int) reader.nextInt());
                }
            } else if (name.equals("submitFormOnlyAfterOtpVerified")) {
                // A null here is accepted and cleared because submitFormOnlyAfterOtpVerified is a
                // nullable string.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$submitFormOnlyAfterOtpVerified(null);
                } else {
                    objProxy.realmSet$submitFormOnlyAfterOtpVerified((String) reader.nextString());
                }
            } else if (name.equals("copyUserNumberStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'copyUserNumberStatus' to null.");
                } else {
                    objProxy.realmSet$copyUserNumberStatus((int) reader.nextInt());
                }
            } else if (name.equals("userNumberRestrictStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'userNumberRestrictStatus' to null.");
                } else {
                    objProxy.realmSet$userNumberRestrictStatus((int) reader.nextInt());
                }
            } else if (name.equals("waterMarkTimestampFlag")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'waterMarkTimestampFlag' to null.");
                } else {
                    objProxy.realmSet$waterMarkTimestampFlag((int) reader.nextInt());
                }
            } else if (name.equals("waterMarkLeadIdFlag")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'waterMarkLeadIdFlag' to null.");
                } else {
                    objProxy.realmSet$waterMarkLeadIdFlag((int) reader.nextInt());
                }
            } else if (name.equals("waterMarkUserEmpIdFlag")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'waterMarkUserEmpIdFlag' to null.");
                } else {
                    objProxy.realmSet$waterMarkUserEmpIdFlag((int) reader.nextInt());
                }
            } else if (name.equals("waterMarkUserNameFlag")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'waterMarkUserNameFlag' to null.");
                } else {
                    objProxy.realmSet$waterMarkUserNameFlag((int) reader.nextInt());
                }
            } else if (name.equals("waterMarkUserFullNameFlag")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'waterMarkUserFullNameFlag' to null.");
                } else {
                    objProxy.realmSet$waterMarkUserFullNameFlag((int) reader.nextInt());
                }
            } else if (name.equals("waterMarkGpsCoordFlag")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'waterMarkGpsCoordFlag' to null.");
                } else {
                    objProxy.realmSet$waterMarkGpsCoordFlag((int) reader.nextInt());
                }
            } else if (name.equals("workflowEditPrivilage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'workflowEditPrivilage' to null.");
                } else {
                    objProxy.realmSet$workflowEditPrivilage((int) reader.nextInt());
                }
            } else if (name.equals("comparisonOperator")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$comparisonOperator(null);
                } else {
                    objProxy.realmSet$comparisonOperator((String) reader.nextString());
                }
            } else if (name.equals("comparisonValue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$comparisonValue(null);
                } else {
                    objProxy.realmSet$comparisonValue((String) reader.nextString());
                }
            } else if (name.equals("notComparisonValue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$notComparisonValue(null);
                } else {
                    objProxy.realmSet$notComparisonValue((String) reader.nextString());
                }
            } else if (name.equals("logicAction")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$logicAction(null);
                } else {
                    objProxy.realmSet$logicAction((String) reader.nextString());
                }
            } else if (name.equals("updateField")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$updateField(null);
                } else {
                    objProxy.realmSet$updateField((String) reader.nextString());
                }
            } else {
                // Keys not in the schema are skipped whole, including nested objects or arrays, so
                // they neither fail the parse nor leave the reader out of step.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace; it is reached only once hasNext reports no more
        // names.
        reader.endObject();
        // copyToRealm turns the filled unmanaged object into a managed row and returns that
        // managed instance, which is what the caller receives.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns object unchanged if a Realm at the same path already manages it, and throws if it is
     * managed on a different thread. Otherwise it returns a copy already made in the same
     * operation from cache, or makes a new one through copy. The schema has no primary key, and no
     * existing row is searched for here, so an uncached object always becomes a new row.
     */
    public static CustomFieldsModel copyOrUpdate(Realm realm, CustomFieldsModel object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // An object whose proxy state has no Realm is not managed yet and falls through to
            // copying.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from another thread
                // throws even when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in this Realm file, so no copy is made;
                // a different path on the same thread falls through and is copied into this Realm.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to copies made earlier in the same operation, so an object
        // passed twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CustomFieldsModel) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row with acceptDefaultValue false, so values set during construction are
     * dropped, then copies all 37 fields from newObject through the interface accessors. newObject
     * can be unmanaged or managed by another Realm; either way its realmGet$ methods supply the
     * values that are written.
     */
    public static CustomFieldsModel copy(Realm realm, CustomFieldsModel newObject, boolean update,
            Map<RealmModel, RealmObjectProxy> cache) {
        // Repeats the cache check so copy can also be called directly without going through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CustomFieldsModel) cachedRealmObject;
        } else {
            // false here is acceptDefaultValue, which makes every setter call made during
            // construction return early; all values come from newObject instead.
            CustomFieldsModel realmObject = realm.createObjectInternal(CustomFieldsModel.class, false, Collections.<String>emptyList());
            // The cache entry is added before the fields are copied, so a later lookup of
            // newObject within the same operation finds this row instead of creating another.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface realmObjectSource = (com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface) newObject;
            com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface realmObjectCopy = (com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface) realmObject;
            // The new proxy has finished construction by now, so each setter takes its live-row
            // branch; a null string from the source becomes setNull on the copy.
            realmObjectCopy.realmSet$id(realmObjectSource.realmGet$id());
            realmObjectCopy.realmSet$fieldName(realmObjectSource.realmGet$fieldName());
            realmObjectCopy.realmSet$fieldType(realmObjectSource.realmGet$fieldType());
            realmObjectCopy.realmSet$status(realmObjectSource.realmGet$status());
            realmObjectCopy.realmSet$formOrder(realmObjectSource.realmGet$formOrder());
            realmObjectCopy.realmSet$customStatic(realmObjectSource.realmGet$customStatic());
            realmObjectCopy.realmSet$singleLineStatus(realmObjectSource.realmGet$singleLineStatus());
            realmObjectCopy.realmSet$value(realmObjectSource.realmGet$value());
            realmObjectCopy.realmSet$valueId(realmObjectSource.realmGet$valueId());
            realmObjectCopy.realmSet$fieldValue(realmObjectSource.realmGet$fieldValue());
            realmObjectCopy.realmSet$variableName(realmObjectSource.realmGet$variableName());
            realmObjectCopy.realmSet$defaultValue(realmObjectSource.realmGet$defaultValue());
            realmObjectCopy.realmSet$inputType(realmObjectSource.realmGet$inputType());
            realmObjectCopy.realmSet$relatedId(realmObjectSource.realmGet$relatedId());
            // minValue and maxValue pass as long values, so no truncation happens in the copy.
            realmObjectCopy.realmSet$minValue(realmObjectSource.realmGet$minValue());
            realmObjectCopy.realmSet$maxValue(realmObjectSource.realmGet$maxValue());
            realmObjectCopy.realmSet$formId(realmObjectSource.realmGet$formId());
            realmObjectCopy.realmSet$validationStatus(realmObjectSource.realmGet$validationStatus());
            realmObjectCopy.realmSet$validationUrl(realmObjectSource.realmGet$validationUrl());
            realmObjectCopy.realmSet$mainFieldType(realmObjectSource.realmGet$mainFieldType());
            realmObjectCopy.realmSet$pickerStatusFlag(realmObjectSource.realmGet$pickerStatusFlag());
            realmObjectCopy.realmSet$otpVerificationStatus(realmObjectSource.realmGet$otpVerificationStatus());
            realmObjectCopy.realmSet$submitFormOnlyAfterOtpVerified(realmObjectSource.realmGet$submitFormOnlyAfterOtpVerified());
            realmObjectCopy.realmSet$copyUserNumberStatus(realmObjectSource.realmGet$copyUserNumberStatus());
            realmObjectCopy.realmSet$userNumberRestrictStatus(realmObjectSource.realmGet$userNumberRestrictStatus());
            realmObjectCopy.realmSet$waterMarkTimestampFlag(realmObjectSource.realmGet$waterMarkTimestampFlag());
            realmObjectCopy.realmSet$waterMarkLeadIdFlag(realmObjectSource.realmGet$waterMarkLeadIdFlag());
            realmObjectCopy.realmSet$waterMarkUserEmpIdFlag(realmObjectSource.realmGet$waterMarkUserEmpIdFlag());
            realmObjectCopy.realmSet$waterMarkUserNameFlag(realmObjectSource.realmGet$waterMarkUserNameFlag());
            realmObjectCopy.realmSet$waterMarkUserFullNameFlag(realmObjectSource.realmGet$waterMarkUserFullNameFlag());
            realmObjectCopy.realmSet$waterMarkGpsCoordFlag(realmObjectSource.realmGet$waterMarkGpsCoordFlag());
            realmObjectCopy.realmSet$workflowEditPrivilage(realmObjectSource.realmGet$workflowEditPrivilage());
            realmObjectCopy.realmSet$comparisonOperator(realmObjectSource.realmGet$comparisonOperator());
            realmObjectCopy.realmSet$comparisonValue(realmObjectSource.realmGet$comparisonValue());
            realmObjectCopy.realmSet$notComparisonValue(realmObjectSource.realmGet$notComparisonValue());
            realmObjectCopy.realmSet$logicAction(realmObjectSource.realmGet$logicAction());
            realmObjectCopy.realmSet$updateField(realmObjectSource.realmGet$updateField());
            // The managed copy is returned; newObject itself is left unmanaged and unchanged.
            return realmObject;
        }
    }

    /**
     * Writes object to a new row through the native table setters, without creating a proxy. An
     * object already managed by a Realm at the same path is not written again; its current row
     * index is returned. Null strings are skipped, so those cells keep whatever the new row was
     * created with. The returned row index is also stored in cache under object.
     */
    public static long insert(Realm realm, CustomFieldsModel object, Map<RealmModel, Long> cache) {
        // This check compares only Realm paths; unlike copyOrUpdate it does not compare threads.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // The table and its native pointer are fetched once and reused for every column write
        // below.
        Table table = realm.getTable(CustomFieldsModel.class);
        long tableNativePtr = table.getNativePtr();
        // Column indices come from the schema of the Realm being written, because an unmanaged
        // object has no columnInfo of its own.
        CustomFieldsModelColumnInfo columnInfo = (CustomFieldsModelColumnInfo) realm.getSchema().getColumnInfo(CustomFieldsModel.class);
        // createRow adds an empty row; every write below targets its index.
        long rowIndex = OsObject.createRow(table);
        // Recording the row before writing fields lets bulk callers see this object as already
        // handled if it appears again.
        cache.put(object, rowIndex);
        com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface objectProxy = (com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface) object;
        // The trailing false on each native setter is the default-value flag, so these writes
        // count as explicit values rather than defaults.
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, objectProxy.realmGet$id(), false);

        // Each string is read once into a local so the getter is not called twice; a null result
        // means no write for that column.
        String realmGet$fieldName = objectProxy.realmGet$fieldName();
        if (realmGet$fieldName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fieldNameIndex, rowIndex, realmGet$fieldName, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.fieldTypeIndex, rowIndex, objectProxy.realmGet$fieldType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, objectProxy.realmGet$status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.formOrderIndex, rowIndex, objectProxy.realmGet$formOrder(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.customStaticIndex, rowIndex, objectProxy.realmGet$customStatic(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.singleLineStatusIndex, rowIndex, objectProxy.realmGet$singleLineStatus(), false);
        String realmGet$value = objectProxy.realmGet$value();
        if (realmGet$value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, rowIndex, realmGet$value, false);
        }
        String realmGet$valueId = objectProxy.realmGet$valueId();
        if (realmGet$valueId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.valueIdIndex, rowIndex, realmGet$valueId, false);
        }
        String realmGet$fieldValue = objectProxy.realmGet$fieldValue();
        if (realmGet$fieldValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fieldValueIndex, rowIndex, realmGet$fieldValue, false);
        }
        String realmGet$variableName = objectProxy.realmGet$variableName();
        if (realmGet$variableName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.variableNameIndex, rowIndex, realmGet$variableName, false);
        }
        String realmGet$defaultValue = objectProxy.realmGet$defaultValue();
        if (realmGet$defaultValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.defaultValueIndex, rowIndex, realmGet$defaultValue, false);
        }
        // Int getters widen to long automatically when passed to nativeSetLong.
        Table.nativeSetLong(tableNativePtr, columnInfo.inputTypeIndex, rowIndex, objectProxy.realmGet$inputType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.relatedIdIndex, rowIndex, objectProxy.realmGet$relatedId(), false);
        // minValue is already a long, so it is written without any conversion.
        Table.nativeSetLong(tableNativePtr, columnInfo.minValueIndex, rowIndex, objectProxy.realmGet$minValue(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.maxValueIndex, rowIndex, objectProxy.realmGet$maxValue(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.formIdIndex, rowIndex, objectProxy.realmGet$formId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.validationStatusIndex, rowIndex, objectProxy.realmGet$validationStatus(), false);
        String realmGet$validationUrl = objectProxy.realmGet$validationUrl();
        if (realmGet$validationUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.validationUrlIndex, rowIndex, realmGet$validationUrl, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.mainFieldTypeIndex, rowIndex, objectProxy.realmGet$mainFieldType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.pickerStatusFlagIndex, rowIndex, objectProxy.realmGet$pickerStatusFlag(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.otpVerificationStatusIndex, rowIndex, objectProxy.realmGet$otpVerificationStatus(), false);
        String realmGet$submitFormOnlyAfterOtpVerified = objectProxy.realmGet$submitFormOnlyAfterOtpVerified();
        if (realmGet$submitFormOnlyAfterOtpVerified != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.submitFormOnlyAfterOtpVerifiedIndex, rowIndex, realmGet$submitFormOnlyAfterOtpVerified, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.copyUserNumberStatusIndex, rowIndex, objectProxy.realmGet$copyUserNumberStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.userNumberRestrictStatusIndex, rowIndex, objectProxy.realmGet$userNumberRestrictStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.waterMarkTimestampFlagIndex, rowIndex, objectProxy.realmGet$waterMarkTimestampFlag(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.waterMarkLeadIdFlagIndex, rowIndex, objectProxy.realmGet$waterMarkLeadIdFlag(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.waterMarkUserEmpIdFlagIndex, rowIndex, objectProxy.realmGet$waterMarkUserEmpIdFlag(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.waterMarkUserNameFlagIndex, rowIndex, objectProxy.realmGet$waterMarkUserNameFlag(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.waterMarkUserFullNameFlagIndex, rowIndex, objectProxy.realmGet$waterMarkUserFullNameFlag(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.waterMarkGpsCoordFlagIndex, rowIndex, objectProxy.realmGet$waterMarkGpsCoordFlag(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.workflowEditPrivilageIndex, rowIndex, objectProxy.realmGet$workflowEditPrivilage(), false);
        String realmGet$comparisonOperator = objectProxy.realmGet$comparisonOperator();
        if (realmGet$comparisonOperator != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.comparisonOperatorIndex, rowIndex, realmGet$comparisonOperator, false);
        }
        String realmGet$comparisonValue = objectProxy.realmGet$comparisonValue();
        if (realmGet$comparisonValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.comparisonValueIndex, rowIndex, realmGet$comparisonValue, false);
        }
        String realmGet$notComparisonValue = objectProxy.realmGet$notComparisonValue();
        if (realmGet$notComparisonValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notComparisonValueIndex, rowIndex, realmGet$notComparisonValue, false);
        }
        String realmGet$logicAction = objectProxy.realmGet$logicAction();
        if (realmGet$logicAction != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.logicActionIndex, rowIndex, realmGet$logicAction, false);
        }
        String realmGet$updateField = objectProxy.realmGet$updateField();
        if (realmGet$updateField != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updateFieldIndex, rowIndex, realmGet$updateField, false);
        }
        // The returned index is the same value placed in cache, so callers can use either.
        return rowIndex;
    }

    /**
     * Inserts every object from the iterator using one table pointer and one column info lookup
     * for the whole batch. An object already in cache is skipped, so an object appearing twice
     * produces one row; an object managed by a Realm at the same path is recorded with its
     * existing row index and not rewritten. Null strings are skipped, as in the single-object
     * insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(CustomFieldsModel.class);
        long tableNativePtr = table.getNativePtr();
        CustomFieldsModelColumnInfo columnInfo = (CustomFieldsModelColumnInfo) realm.getSchema().getColumnInfo(CustomFieldsModel.class);
        CustomFieldsModel object = null;
        // An empty iterator writes nothing and leaves cache unchanged.
        while (objects.hasNext()) {
            // Each element is cast to CustomFieldsModel, so an element of another model type
            // throws ClassCastException at that point, after the earlier elements have been
            // written.
            object = (CustomFieldsModel) objects.next();
            // containsKey rather than get is used because cache maps to Long values; any recorded
            // object, new or managed, is skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed objects are recorded with their existing row index so later lookups
                    // in cache resolve to that row.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // A fresh row is created only for objects that reach this point, that is, uncached
                // and not managed at this path.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                long idValue = ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface) object).realmGet$id();
                Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, idValue, false);
                // tmpFieldName and the other tmp variables below are rowIndex under another name;
                // every write targets the same new row.
                long tmpFieldName = rowIndex;
                String realmGet$fieldName = ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$fieldName();
                if (realmGet$fieldName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fieldNameIndex, tmpFieldName, realmGet$fieldName, false);
                }
                long tmpFieldType = rowIndex;
                Table.nativeSetLong(tableNativePtr, columnInfo.fieldTypeIndex, tmpFieldType, ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$fieldType(), false);
                long tmpStatus = rowIndex;
                Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, tmpStatus, ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$status(), false);
                long tmpFormOrder = rowIndex;
                Table.nativeSetLong(tableNativePtr, columnInfo.formOrderIndex, tmpFormOrder, ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$formOrder(), false);
                long tmpCustomStatic = rowIndex;
                Table.nativeSetLong(tableNativePtr, columnInfo.customStaticIndex, tmpCustomStatic, ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$customStatic(), false);
                long tmpSingleLineStatus = rowIndex;
                Table.nativeSetLong(tableNativePtr, columnInfo.singleLineStatusIndex, tmpSingleLineStatus, ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$singleLineStatus(), false);
                long tmpValue = rowIndex;
                String realmGet$value = ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$value();
                if (realmGet$value != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, tmpValue, realmGet$value, false);
                }
                long tmpValueId = rowIndex;
                String realmGet$valueId = ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$valueId();
                if (realmGet$valueId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.valueIdIndex, tmpValueId, realmGet$valueId, false);
                }
                long tmpFieldValue = rowIndex;
                String realmGet$fieldValue = ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$fieldValue();
                if (realmGet$fieldValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fieldValueIndex, tmpFieldValue, realmGet$fieldValue, false);
                }
                long tmpVariableName = rowIndex;
                String realmGet$variableName = ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$variableName();
                if (realmGet$variableName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.variableNameIndex, tmpVariableName, realmGet$variableName, false);
                }
                long tmpDefaultValue = rowIndex;
                String realmGet$defaultValue = ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$defaultValue();
                if (realmGet$defaultValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.defaultValueIndex, tmpDefaultValue, realmGet$defaultValue, false);
                }
                long tmpInputType = rowIndex;
                Table.nativeSetLong(tableNativePtr, columnInfo.inputTypeIndex, tmpInputType, ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$inputType(), false);
                long tmpRelatedId = rowIndex;
                Table.nativeSetLong(tableNativePtr, columnInfo.relatedIdIndex, tmpRelatedId, ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$relatedId(), false);
                long tmpMinValue = rowIndex;
                Table.nativeSetLong(tableNativePtr, columnInfo.minValueIndex, tmpMinValue, ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$minValue(), false);
                long tmpMaxValue = rowIndex;
                Table.nativeSetLong(tableNativePtr, columnInfo.maxValueIndex, tmpMaxValue, ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$maxValue(), false);
                long tmpFormId = rowIndex;
                Table.nativeSetLong(tableNativePtr, columnInfo.formIdIndex, tmpFormId, ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$formId(), false);
                long tmpValidationStatus = rowIndex;
                Table.nativeSetLong(tableNativePtr, columnInfo.validationStatusIndex, tmpValidationStatus, ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$validationStatus(), false);
                long tmpValidationUrl = rowIndex;
                String realmGet$validationUrl = ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$validationUrl();
                if (realmGet$validationUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.validationUrlIndex, tmpValidationUrl, realmGet$validationUrl, false);
                }
                long tmpMainFieldType = rowIndex;
                Table.nativeSetLong(tableNativePtr, columnInfo.mainFieldTypeIndex, tmpMainFieldType, ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$mainFieldType(), false);
                long tmpPickerStatusFlag = rowIndex;
                Table.nativeSetLong(tableNativePtr, columnInfo.pickerStatusFlagIndex, tmpPickerStatusFlag, ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$pickerStatusFlag(), false);
                long tmpOtpVerificationStatus = rowIndex;
                Table.nativeSetLong(tableNativePtr, columnInfo.otpVerificationStatusIndex, tmpOtpVerificationStatus, ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$otpVerificationStatus(), false);
                long tmpSubmitFormOnlyAfterOtpVerified = rowIndex;
                String realmGet$submitFormOnlyAfterOtpVerified = ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$submitFormOnlyAfterOtpVerified();
                if (realmGet$submitFormOnlyAfterOtpVerified != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.submitFormOnlyAfterOtpVerifiedIndex, tmpSubmitFormOnlyAfterOtpVerified, realmGet$submitFormOnlyAfterOtpVerified, false);
                }
                long tmpCopyUserNumberStatus = rowIndex;
                Table.nativeSetLong(tableNativePtr, columnInfo.copyUserNumberStatusIndex, tmpCopyUserNumberStatus, ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$copyUserNumberStatus(), false);
                long tmpUserNumberRestrictStatus = rowIndex;
                Table.nativeSetLong(tableNativePtr, columnInfo.userNumberRestrictStatusIndex, tmpUserNumberRestrictStatus, ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$userNumberRestrictStatus(), false);
                long tmpWaterMarkTimestampFlag = rowIndex;
                Table.nativeSetLong(tableNativePtr, columnInfo.waterMarkTimestampFlagIndex, tmpWaterMarkTimestampFlag, ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$waterMarkTimestampFlag(), false);
                long tmpWaterMarkLeadIdFlag = rowIndex;
                Table.nativeSetLong(tableNativePtr, columnInfo.waterMarkLeadIdFlagIndex, tmpWaterMarkLeadIdFlag, ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$waterMarkLeadIdFlag(), false);
                long tmpWaterMarkUserEmpIdFlag = rowIndex;
                Table.nativeSetLong(tableNativePtr, columnInfo.waterMarkUserEmpIdFlagIndex, tmpWaterMarkUserEmpIdFlag, ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$waterMarkUserEmpIdFlag(), false);
                long tmpWaterMarkUserNameFlag = rowIndex;
                Table.nativeSetLong(tableNativePtr, columnInfo.waterMarkUserNameFlagIndex, tmpWaterMarkUserNameFlag, ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$waterMarkUserNameFlag(), false);
                long tmpWaterMarkUserFullNameFlag = rowIndex;
                Table.nativeSetLong(tableNativePtr, columnInfo.waterMarkUserFullNameFlagIndex, tmpWaterMarkUserFullNameFlag, ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$waterMarkUserFullNameFlag(), false);
                long tmpWaterMarkGpsCoordFlag = rowIndex;
                Table.nativeSetLong(tableNativePtr, columnInfo.waterMarkGpsCoordFlagIndex, tmpWaterMarkGpsCoordFlag, ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$waterMarkGpsCoordFlag(), false);
                long tmpWorkflowEditPrivilage = rowIndex;
                Table.nativeSetLong(tableNativePtr, columnInfo.workflowEditPrivilageIndex, tmpWorkflowEditPrivilage, ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$workflowEditPrivilage(), false);
                long tmpComparisonOperator = rowIndex;
                String realmGet$comparisonOperator = ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$comparisonOperator();
                if (realmGet$comparisonOperator != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.comparisonOperatorIndex, tmpComparisonOperator, realmGet$comparisonOperator, false);
                }
                long tmpComparisonValue = rowIndex;
                String realmGet$comparisonValue = ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$comparisonValue();
                if (realmGet$comparisonValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.comparisonValueIndex, tmpComparisonValue, realmGet$comparisonValue, false);
                }
                long tmpNotComparisonValue = rowIndex;
                String realmGet$notComparisonValue = ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$notComparisonValue();
                if (realmGet$notComparisonValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.notComparisonValueIndex, tmpNotComparisonValue, realmGet$notComparisonValue, false);
                }
                long tmpLogicAction = rowIndex;
                String realmGet$logicAction = ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$logicAction();
                if (realmGet$logicAction != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.logicActionIndex, tmpLogicAction, realmGet$logicAction, false);
                }
                long tmpUpdateField = rowIndex;
                String realmGet$updateField = ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$updateField();
                if (realmGet$updateField != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updateFieldIndex, tmpUpdateField, realmGet$updateField, false);
                }
            }
        }
    }

    /**
     * Works like insert, except that a null string is written as an explicit null instead of being
     * skipped. Each unmanaged object gets a fresh row from OsObject.createRow; the schema has no
     * primary key and no existing row is looked up, so calling this twice with the same unmanaged
     * object and fresh caches creates two rows.
     */
    public static long insertOrUpdate(Realm realm, CustomFieldsModel object, Map<RealmModel, Long> cache) {
        // Same path means the object already lives here, so its row index is returned without any
        // writes.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(CustomFieldsModel.class);
        long tableNativePtr = table.getNativePtr();
        CustomFieldsModelColumnInfo columnInfo = (CustomFieldsModelColumnInfo) realm.getSchema().getColumnInfo(CustomFieldsModel.class);
        long rowIndex = OsObject.createRow(table);
        // The cache entry is made before the field writes, matching insert.
        cache.put(object, rowIndex);
        com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface objectProxy = (com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface) object;
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, objectProxy.realmGet$id(), false);

        String realmGet$fieldName = objectProxy.realmGet$fieldName();
        if (realmGet$fieldName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fieldNameIndex, rowIndex, realmGet$fieldName, false);
        } else {
            // The explicit nativeSetNull makes the cell null regardless of what createRow placed
            // there; this null write is the one difference from insert for this column.
            Table.nativeSetNull(tableNativePtr, columnInfo.fieldNameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.fieldTypeIndex, rowIndex, objectProxy.realmGet$fieldType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, objectProxy.realmGet$status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.formOrderIndex, rowIndex, objectProxy.realmGet$formOrder(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.customStaticIndex, rowIndex, objectProxy.realmGet$customStatic(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.singleLineStatusIndex, rowIndex, objectProxy.realmGet$singleLineStatus(), false);
        String realmGet$value = objectProxy.realmGet$value();
        if (realmGet$value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, rowIndex, realmGet$value, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.valueIndex, rowIndex, false);
        }
        String realmGet$valueId = objectProxy.realmGet$valueId();
        if (realmGet$valueId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.valueIdIndex, rowIndex, realmGet$valueId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.valueIdIndex, rowIndex, false);
        }
        String realmGet$fieldValue = objectProxy.realmGet$fieldValue();
        if (realmGet$fieldValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fieldValueIndex, rowIndex, realmGet$fieldValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fieldValueIndex, rowIndex, false);
        }
        String realmGet$variableName = objectProxy.realmGet$variableName();
        if (realmGet$variableName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.variableNameIndex, rowIndex, realmGet$variableName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.variableNameIndex, rowIndex, false);
        }
        String realmGet$defaultValue = objectProxy.realmGet$defaultValue();
        if (realmGet$defaultValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.defaultValueIndex, rowIndex, realmGet$defaultValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.defaultValueIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.inputTypeIndex, rowIndex, objectProxy.realmGet$inputType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.relatedIdIndex, rowIndex, objectProxy.realmGet$relatedId(), false);
        // minValue and maxValue are written as long values here too, with no narrowing.
        Table.nativeSetLong(tableNativePtr, columnInfo.minValueIndex, rowIndex, objectProxy.realmGet$minValue(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.maxValueIndex, rowIndex, objectProxy.realmGet$maxValue(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.formIdIndex, rowIndex, objectProxy.realmGet$formId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.validationStatusIndex, rowIndex, objectProxy.realmGet$validationStatus(), false);
        String realmGet$validationUrl = objectProxy.realmGet$validationUrl();
        if (realmGet$validationUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.validationUrlIndex, rowIndex, realmGet$validationUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.validationUrlIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.mainFieldTypeIndex, rowIndex, objectProxy.realmGet$mainFieldType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.pickerStatusFlagIndex, rowIndex, objectProxy.realmGet$pickerStatusFlag(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.otpVerificationStatusIndex, rowIndex, objectProxy.realmGet$otpVerificationStatus(), false);
        String realmGet$submitFormOnlyAfterOtpVerified = objectProxy.realmGet$submitFormOnlyAfterOtpVerified();
        if (realmGet$submitFormOnlyAfterOtpVerified != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.submitFormOnlyAfterOtpVerifiedIndex, rowIndex, realmGet$submitFormOnlyAfterOtpVerified, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.submitFormOnlyAfterOtpVerifiedIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.copyUserNumberStatusIndex, rowIndex, objectProxy.realmGet$copyUserNumberStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.userNumberRestrictStatusIndex, rowIndex, objectProxy.realmGet$userNumberRestrictStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.waterMarkTimestampFlagIndex, rowIndex, objectProxy.realmGet$waterMarkTimestampFlag(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.waterMarkLeadIdFlagIndex, rowIndex, objectProxy.realmGet$waterMarkLeadIdFlag(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.waterMarkUserEmpIdFlagIndex, rowIndex, objectProxy.realmGet$waterMarkUserEmpIdFlag(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.waterMarkUserNameFlagIndex, rowIndex, objectProxy.realmGet$waterMarkUserNameFlag(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.waterMarkUserFullNameFlagIndex, rowIndex, objectProxy.realmGet$waterMarkUserFullNameFlag(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.waterMarkGpsCoordFlagIndex, rowIndex, objectProxy.realmGet$waterMarkGpsCoordFlag(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.workflowEditPrivilageIndex, rowIndex, objectProxy.realmGet$workflowEditPrivilage(), false);
        String realmGet$comparisonOperator = objectProxy.realmGet$comparisonOperator();
        if (realmGet$comparisonOperator != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.comparisonOperatorIndex, rowIndex, realmGet$comparisonOperator, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.comparisonOperatorIndex, rowIndex, false);
        }
        String realmGet$comparisonValue = objectProxy.realmGet$comparisonValue();
        if (realmGet$comparisonValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.comparisonValueIndex, rowIndex, realmGet$comparisonValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.comparisonValueIndex, rowIndex, false);
        }
        String realmGet$notComparisonValue = objectProxy.realmGet$notComparisonValue();
        if (realmGet$notComparisonValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notComparisonValueIndex, rowIndex, realmGet$notComparisonValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notComparisonValueIndex, rowIndex, false);
        }
        String realmGet$logicAction = objectProxy.realmGet$logicAction();
        if (realmGet$logicAction != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.logicActionIndex, rowIndex, realmGet$logicAction, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.logicActionIndex, rowIndex, false);
        }
        String realmGet$updateField = objectProxy.realmGet$updateField();
        if (realmGet$updateField != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updateFieldIndex, rowIndex, realmGet$updateField, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updateFieldIndex, rowIndex, false);
        }
        // Returns the index of the newly created row, the same value stored in cache.
        return rowIndex;
    }

    /**
     * Processes a whole iterator like the bulk insert, creating one row per uncached unmanaged
     * object, but writes an explicit null for every null string instead of skipping it.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(CustomFieldsModel.class);
        long tableNativePtr = table.getNativePtr();
        CustomFieldsModelColumnInfo columnInfo = (CustomFieldsModelColumnInfo) realm.getSchema().getColumnInfo(CustomFieldsModel.class);
        CustomFieldsModel object = null;
        while (objects.hasNext()) {
            object = (CustomFieldsModel) objects.next();
            // Duplicates in the iterator are caught by cache, so the second occurrence of an
            // object is not written again.
            if(!cache.containsKey(object)) {
                // Objects managed by a Realm at the same path are recorded with their row index
                // and skipped without any writes.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Each new object gets its own row; nothing here searches the table for an
                // existing row with the same id.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                long idValue = ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface) object).realmGet$id();
                Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, idValue, false);
                long tmpFieldName = rowIndex;
                String realmGet$fieldName = ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$fieldName();
                if (realmGet$fieldName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fieldNameIndex, tmpFieldName, realmGet$fieldName, false);
                } else {
                    // Writing null explicitly means every string column of the new row is set by
                    // this loop, whether or not the source value is null.
                    Table.nativeSetNull(tableNativePtr, columnInfo.fieldNameIndex, tmpFieldName, false);
                }
                long tmpFieldType = rowIndex;
                Table.nativeSetLong(tableNativePtr, columnInfo.fieldTypeIndex, tmpFieldType, ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$fieldType(), false);
                long tmpStatus = rowIndex;
                Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, tmpStatus, ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$status(), false);
                long tmpFormOrder = rowIndex;
                Table.nativeSetLong(tableNativePtr, columnInfo.formOrderIndex, tmpFormOrder, ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$formOrder(), false);
                long tmpCustomStatic = rowIndex;
                Table.nativeSetLong(tableNativePtr, columnInfo.customStaticIndex, tmpCustomStatic, ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$customStatic(), false);
                long tmpSingleLineStatus = rowIndex;
                Table.nativeSetLong(tableNativePtr, columnInfo.singleLineStatusIndex, tmpSingleLineStatus, ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$singleLineStatus(), false);
                long tmpValue = rowIndex;
                String realmGet$value = ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$value();
                if (realmGet$value != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, tmpValue, realmGet$value, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.valueIndex, tmpValue, false);
                }
                long tmpValueId = rowIndex;
                String realmGet$valueId = ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$valueId();
                if (realmGet$valueId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.valueIdIndex, tmpValueId, realmGet$valueId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.valueIdIndex, tmpValueId, false);
                }
                long tmpFieldValue = rowIndex;
                String realmGet$fieldValue = ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$fieldValue();
                if (realmGet$fieldValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fieldValueIndex, tmpFieldValue, realmGet$fieldValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fieldValueIndex, tmpFieldValue, false);
                }
                long tmpVariableName = rowIndex;
                String realmGet$variableName = ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$variableName();
                if (realmGet$variableName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.variableNameIndex, tmpVariableName, realmGet$variableName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.variableNameIndex, tmpVariableName, false);
                }
                long tmpDefaultValue = rowIndex;
                String realmGet$defaultValue = ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$defaultValue();
                if (realmGet$defaultValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.defaultValueIndex, tmpDefaultValue, realmGet$defaultValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.defaultValueIndex, tmpDefaultValue, false);
                }
                long tmpInputType = rowIndex;
                Table.nativeSetLong(tableNativePtr, columnInfo.inputTypeIndex, tmpInputType, ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$inputType(), false);
                long tmpRelatedId = rowIndex;
                Table.nativeSetLong(tableNativePtr, columnInfo.relatedIdIndex, tmpRelatedId, ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$relatedId(), false);
                long tmpMinValue = rowIndex;
                Table.nativeSetLong(tableNativePtr, columnInfo.minValueIndex, tmpMinValue, ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$minValue(), false);
                long tmpMaxValue = rowIndex;
                Table.nativeSetLong(tableNativePtr, columnInfo.maxValueIndex, tmpMaxValue, ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$maxValue(), false);
                long tmpFormId = rowIndex;
                Table.nativeSetLong(tableNativePtr, columnInfo.formIdIndex, tmpFormId, ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$formId(), false);
                long tmpValidationStatus = rowIndex;
                Table.nativeSetLong(tableNativePtr, columnInfo.validationStatusIndex, tmpValidationStatus, ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$validationStatus(), false);
                long tmpValidationUrl = rowIndex;
                String realmGet$validationUrl = ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$validationUrl();
                if (realmGet$validationUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.validationUrlIndex, tmpValidationUrl, realmGet$validationUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.validationUrlIndex, tmpValidationUrl, false);
                }
                long tmpMainFieldType = rowIndex;
                Table.nativeSetLong(tableNativePtr, columnInfo.mainFieldTypeIndex, tmpMainFieldType, ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$mainFieldType(), false);
                long tmpPickerStatusFlag = rowIndex;
                Table.nativeSetLong(tableNativePtr, columnInfo.pickerStatusFlagIndex, tmpPickerStatusFlag, ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$pickerStatusFlag(), false);
                long tmpOtpVerificationStatus = rowIndex;
                Table.nativeSetLong(tableNativePtr, columnInfo.otpVerificationStatusIndex, tmpOtpVerificationStatus, ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$otpVerificationStatus(), false);
                long tmpSubmitFormOnlyAfterOtpVerified = rowIndex;
                String realmGet$submitFormOnlyAfterOtpVerified = ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$submitFormOnlyAfterOtpVerified();
                if (realmGet$submitFormOnlyAfterOtpVerified != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.submitFormOnlyAfterOtpVerifiedIndex, tmpSubmitFormOnlyAfterOtpVerified, realmGet$submitFormOnlyAfterOtpVerified, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.submitFormOnlyAfterOtpVerifiedIndex, tmpSubmitFormOnlyAfterOtpVerified, false);
                }
                long tmpCopyUserNumberStatus = rowIndex;
                Table.nativeSetLong(tableNativePtr, columnInfo.copyUserNumberStatusIndex, tmpCopyUserNumberStatus, ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$copyUserNumberStatus(), false);
                long tmpUserNumberRestrictStatus = rowIndex;
                Table.nativeSetLong(tableNativePtr, columnInfo.userNumberRestrictStatusIndex, tmpUserNumberRestrictStatus, ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$userNumberRestrictStatus(), false);
                long tmpWaterMarkTimestampFlag = rowIndex;
                Table.nativeSetLong(tableNativePtr, columnInfo.waterMarkTimestampFlagIndex, tmpWaterMarkTimestampFlag, ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$waterMarkTimestampFlag(), false);
                long tmpWaterMarkLeadIdFlag = rowIndex;
                Table.nativeSetLong(tableNativePtr, columnInfo.waterMarkLeadIdFlagIndex, tmpWaterMarkLeadIdFlag, ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$waterMarkLeadIdFlag(), false);
                long tmpWaterMarkUserEmpIdFlag = rowIndex;
                Table.nativeSetLong(tableNativePtr, columnInfo.waterMarkUserEmpIdFlagIndex, tmpWaterMarkUserEmpIdFlag, ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$waterMarkUserEmpIdFlag(), false);
                long tmpWaterMarkUserNameFlag = rowIndex;
                Table.nativeSetLong(tableNativePtr, columnInfo.waterMarkUserNameFlagIndex, tmpWaterMarkUserNameFlag, ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$waterMarkUserNameFlag(), false);
                long tmpWaterMarkUserFullNameFlag = rowIndex;
                Table.nativeSetLong(tableNativePtr, columnInfo.waterMarkUserFullNameFlagIndex, tmpWaterMarkUserFullNameFlag, ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$waterMarkUserFullNameFlag(), false);
                long tmpWaterMarkGpsCoordFlag = rowIndex;
                Table.nativeSetLong(tableNativePtr, columnInfo.waterMarkGpsCoordFlagIndex, tmpWaterMarkGpsCoordFlag, ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$waterMarkGpsCoordFlag(), false);
                long tmpWorkflowEditPrivilage = rowIndex;
                Table.nativeSetLong(tableNativePtr, columnInfo.workflowEditPrivilageIndex, tmpWorkflowEditPrivilage, ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$workflowEditPrivilage(), false);
                long tmpComparisonOperator = rowIndex;
                String realmGet$comparisonOperator = ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$comparisonOperator();
                if (realmGet$comparisonOperator != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.comparisonOperatorIndex, tmpComparisonOperator, realmGet$comparisonOperator, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.comparisonOperatorIndex, tmpComparisonOperator, false);
                }
                long tmpComparisonValue = rowIndex;
                String realmGet$comparisonValue = ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$comparisonValue();
                if (realmGet$comparisonValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.comparisonValueIndex, tmpComparisonValue, realmGet$comparisonValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.comparisonValueIndex, tmpComparisonValue, false);
                }
                long tmpNotComparisonValue = rowIndex;
                String realmGet$notComparisonValue = ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$notComparisonValue();
                if (realmGet$notComparisonValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.notComparisonValueIndex, tmpNotComparisonValue, realmGet$notComparisonValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.notComparisonValueIndex, tmpNotComparisonValue, false);
                }
                long tmpLogicAction = rowIndex;
                String realmGet$logicAction = ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$logicAction();
                if (realmGet$logicAction != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.logicActionIndex, tmpLogicAction, realmGet$logicAction, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.logicActionIndex, tmpLogicAction, false);
                }
                long tmpUpdateField = rowIndex;
                String realmGet$updateField = ((com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface)object).realmGet$updateField();
                if (realmGet$updateField != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updateFieldIndex, tmpUpdateField, realmGet$updateField, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updateFieldIndex, tmpUpdateField, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged CustomFieldsModel holding the current values of realmObject. It returns
     * null when realmObject is null or currentDepth exceeds maxDepth; with maxDepth 0, a call at
     * depth 0 copies and a call at depth 1 returns null. cache maps each managed object to its
     * copy and the shallowest depth at which it was reached, so a copy is reused rather than
     * duplicated.
     */
    public static CustomFieldsModel createDetachedCopy(CustomFieldsModel realmObject, int currentDepth,
            int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The null and depth checks come before the cache lookup, so a too-deep call returns null
        // even if a copy was cached earlier.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CustomFieldsModel unmanagedObject;
        if (cachedObject != null) {
            // A cached copy made at a depth no deeper than now is returned as is: cached minDepth
            // 1 with currentDepth 2 returns it. A call from shallower, say currentDepth 0, falls
            // through and refills the same object.
            if (currentDepth >= cachedObject.minDepth) {
                @SuppressWarnings("unchecked")
                CustomFieldsModel cachedUnmanagedObject = (CustomFieldsModel)cachedObject.object;
                return cachedUnmanagedObject;
            }
            // If we have cached the object it is already part of the result and we just need to
            // update minDepth, as the minDepth might have changed.
            unmanagedObject = (CustomFieldsModel) cachedObject.object;
            // The same unmanaged instance is refilled, so any holder of it sees the refreshed
            // values.
            cachedObject.minDepth = currentDepth;
        } else {
            // If object is not already in the cache, add a new empty entry and store the unmanaged reference.
            unmanagedObject = new CustomFieldsModel();
            // The entry is stored with currentDepth as its minDepth before any field is filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface unmanagedCopy = (com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface) unmanagedObject;
        com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface realmSource = (com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface) realmObject;
        // All 37 fields are numbers or strings, so the copy is complete at any depth; depth only
        // matters for whether this point is reached.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$fieldName(realmSource.realmGet$fieldName());
        unmanagedCopy.realmSet$fieldType(realmSource.realmGet$fieldType());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$formOrder(realmSource.realmGet$formOrder());
        unmanagedCopy.realmSet$customStatic(realmSource.realmGet$customStatic());
        unmanagedCopy.realmSet$singleLineStatus(realmSource.realmGet$singleLineStatus());
        unmanagedCopy.realmSet$value(realmSource.realmGet$value());
        unmanagedCopy.realmSet$valueId(realmSource.realmGet$valueId());
        unmanagedCopy.realmSet$fieldValue(realmSource.realmGet$fieldValue());
        unmanagedCopy.realmSet$variableName(realmSource.realmGet$variableName());
        unmanagedCopy.realmSet$defaultValue(realmSource.realmGet$defaultValue());
        unmanagedCopy.realmSet$inputType(realmSource.realmGet$inputType());
        unmanagedCopy.realmSet$relatedId(realmSource.realmGet$relatedId());
        // minValue and maxValue copy as long values, keeping their full range in the detached
        // object.
        unmanagedCopy.realmSet$minValue(realmSource.realmGet$minValue());
        unmanagedCopy.realmSet$maxValue(realmSource.realmGet$maxValue());
        unmanagedCopy.realmSet$formId(realmSource.realmGet$formId());
        unmanagedCopy.realmSet$validationStatus(realmSource.realmGet$validationStatus());
        unmanagedCopy.realmSet$validationUrl(realmSource.realmGet$validationUrl());
        unmanagedCopy.realmSet$mainFieldType(realmSource.realmGet$mainFieldType());
        unmanagedCopy.realmSet$pickerStatusFlag(realmSource.realmGet$pickerStatusFlag());
        unmanagedCopy.realmSet$otpVerificationStatus(realmSource.realmGet$otpVerificationStatus());
        unmanagedCopy.realmSet$submitFormOnlyAfterOtpVerified(realmSource.realmGet$submitFormOnlyAfterOtpVerified());
        unmanagedCopy.realmSet$copyUserNumberStatus(realmSource.realmGet$copyUserNumberStatus());
        unmanagedCopy.realmSet$userNumberRestrictStatus(realmSource.realmGet$userNumberRestrictStatus());
        unmanagedCopy.realmSet$waterMarkTimestampFlag(realmSource.realmGet$waterMarkTimestampFlag());
        unmanagedCopy.realmSet$waterMarkLeadIdFlag(realmSource.realmGet$waterMarkLeadIdFlag());
        unmanagedCopy.realmSet$waterMarkUserEmpIdFlag(realmSource.realmGet$waterMarkUserEmpIdFlag());
        unmanagedCopy.realmSet$waterMarkUserNameFlag(realmSource.realmGet$waterMarkUserNameFlag());
        unmanagedCopy.realmSet$waterMarkUserFullNameFlag(realmSource.realmGet$waterMarkUserFullNameFlag());
        unmanagedCopy.realmSet$waterMarkGpsCoordFlag(realmSource.realmGet$waterMarkGpsCoordFlag());
        unmanagedCopy.realmSet$workflowEditPrivilage(realmSource.realmGet$workflowEditPrivilage());
        unmanagedCopy.realmSet$comparisonOperator(realmSource.realmGet$comparisonOperator());
        unmanagedCopy.realmSet$comparisonValue(realmSource.realmGet$comparisonValue());
        unmanagedCopy.realmSet$notComparisonValue(realmSource.realmGet$notComparisonValue());
        unmanagedCopy.realmSet$logicAction(realmSource.realmGet$logicAction());
        unmanagedCopy.realmSet$updateField(realmSource.realmGet$updateField());

        // The returned object is not tied to any Realm, so later changes to the row do not reach
        // it and changes to it do not reach the row.
        return unmanagedObject;
    }

    /**
     * Renders every field as {name:value} between "CustomFieldsModel = proxy[" and "]", separated
     * by commas, for example CustomFieldsModel = proxy[{id:3},{fieldName:null},...]. An object
     * that is no longer valid yields "Invalid object" instead, so the getters are not called on
     * it.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CustomFieldsModel = proxy[");
        stringBuilder.append("{id:");
        // Integer and long fields are appended in plain decimal form, with no quotes.
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fieldName:");
        // A null string prints as the text null; the getter is called twice, once for the test and
        // once for the value.
        stringBuilder.append(realmGet$fieldName() != null ? realmGet$fieldName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fieldType:");
        stringBuilder.append(realmGet$fieldType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formOrder:");
        stringBuilder.append(realmGet$formOrder());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customStatic:");
        stringBuilder.append(realmGet$customStatic());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{singleLineStatus:");
        stringBuilder.append(realmGet$singleLineStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{value:");
        stringBuilder.append(realmGet$value() != null ? realmGet$value() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{valueId:");
        stringBuilder.append(realmGet$valueId() != null ? realmGet$valueId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fieldValue:");
        stringBuilder.append(realmGet$fieldValue() != null ? realmGet$fieldValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{variableName:");
        stringBuilder.append(realmGet$variableName() != null ? realmGet$variableName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defaultValue:");
        stringBuilder.append(realmGet$defaultValue() != null ? realmGet$defaultValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inputType:");
        stringBuilder.append(realmGet$inputType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relatedId:");
        stringBuilder.append(realmGet$relatedId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{minValue:");
        stringBuilder.append(realmGet$minValue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxValue:");
        stringBuilder.append(realmGet$maxValue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formId:");
        stringBuilder.append(realmGet$formId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{validationStatus:");
        stringBuilder.append(realmGet$validationStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{validationUrl:");
        stringBuilder.append(realmGet$validationUrl() != null ? realmGet$validationUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mainFieldType:");
        stringBuilder.append(realmGet$mainFieldType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pickerStatusFlag:");
        stringBuilder.append(realmGet$pickerStatusFlag());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{otpVerificationStatus:");
        stringBuilder.append(realmGet$otpVerificationStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{submitFormOnlyAfterOtpVerified:");
        stringBuilder.append(realmGet$submitFormOnlyAfterOtpVerified() != null ? realmGet$submitFormOnlyAfterOtpVerified() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{copyUserNumberStatus:");
        stringBuilder.append(realmGet$copyUserNumberStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userNumberRestrictStatus:");
        stringBuilder.append(realmGet$userNumberRestrictStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{waterMarkTimestampFlag:");
        stringBuilder.append(realmGet$waterMarkTimestampFlag());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{waterMarkLeadIdFlag:");
        stringBuilder.append(realmGet$waterMarkLeadIdFlag());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{waterMarkUserEmpIdFlag:");
        stringBuilder.append(realmGet$waterMarkUserEmpIdFlag());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{waterMarkUserNameFlag:");
        stringBuilder.append(realmGet$waterMarkUserNameFlag());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{waterMarkUserFullNameFlag:");
        stringBuilder.append(realmGet$waterMarkUserFullNameFlag());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{waterMarkGpsCoordFlag:");
        stringBuilder.append(realmGet$waterMarkGpsCoordFlag());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{workflowEditPrivilage:");
        stringBuilder.append(realmGet$workflowEditPrivilage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comparisonOperator:");
        stringBuilder.append(realmGet$comparisonOperator() != null ? realmGet$comparisonOperator() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comparisonValue:");
        stringBuilder.append(realmGet$comparisonValue() != null ? realmGet$comparisonValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notComparisonValue:");
        stringBuilder.append(realmGet$notComparisonValue() != null ? realmGet$notComparisonValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{logicAction:");
        stringBuilder.append(realmGet$logicAction() != null ? realmGet$logicAction() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateField:");
        stringBuilder.append(realmGet$updateField() != null ? realmGet$updateField() : "null");
        stringBuilder.append("}");
        // The closing bracket follows the last field directly, with no trailing comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the binding so static helpers such as copyOrUpdate and insert can tell which Realm
     * and row an object belongs to.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines Realm path, table name and row index with the 17/31 scheme, the same three things
     * equals compares, so equal proxies hash alike. The index is folded to 32 bits by xoring its
     * halves: row 5 gives 5, and row 4294967299 (high word 1, low word 3) gives 3 ^ 1 = 2.
     */
    @Override
    public int hashCode() {
        // Null path or table name contributes 0 below instead of throwing.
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
     * Two proxies are equal when they point at the same row: same class, same Realm path, same
     * table name and same row index. Field values are not compared, so two rows with identical
     * content are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof means an unmanaged CustomFieldsModel never compares
        // equal to a proxy, even when all its fields match.
        if (o == null || getClass() != o.getClass()) return false;

        com_selvitia_toolyt_models_CustomFieldsModelRealmProxy aCustomFieldsModel = (com_selvitia_toolyt_models_CustomFieldsModelRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aCustomFieldsModel.proxyState.getRealm$realm().getPath();
        // Two null paths count as equal; a null and a non-null path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCustomFieldsModel.proxyState.getRow$realm().getTable().getName();
        // The table name check uses the same null handling as the path check.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last; within one table it alone tells rows apart.
        if (proxyState.getRow$realm().getIndex() != aCustomFieldsModel.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
