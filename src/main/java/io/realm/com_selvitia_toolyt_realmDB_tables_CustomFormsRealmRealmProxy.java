/*
 * Maps the CustomFormsRealm model onto one row of a Realm table: field accessors read and write
 * the bound Row through column indices held in CustomFormsRealmColumnInfo, and static helpers
 * build, copy, insert and detach objects. A proxy becomes bound when realm$injectObjectContext
 * pulls the realm, row, column info and default-value flag from BaseRealm.objectContext, which
 * callers set just before constructing it and clear in a finally block. formId is the integer
 * primary key, fixed when the row is created, so every create, copy and insert path first looks a
 * row up by formId and only then creates one.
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
 * Proxy subclass of the model whose getters and setters go to the database row instead of Java
 * fields; a proxy is usable only after realm$injectObjectContext has bound proxyState and
 * columnInfo.
 */
@SuppressWarnings("all")
public class com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxy extends com.selvitia.toolyt.realmDB.tables.CustomFormsRealm
    implements RealmObjectProxy, com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxyInterface {

    /**
     * Holds the column index of each persisted property, resolved by name from the schema of the
     * opened file, so the values can differ between files and are not constants.
     */
    static final class CustomFormsRealmColumnInfo extends ColumnInfo {
        long rowIdIndex;
        long formIdIndex;
        long formNameIndex;
        long formFieldsIndex;
        long lastUpdatedDateTimeIndex;
        long customIdIndex;

        /**
         * super(6) sizes the details for the six persisted properties; each addColumnDetails call
         * maps a Java field name to the internal column name, identical here, and returns the
         * index stored in the matching field.
         */
        CustomFormsRealmColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CustomFormsRealm");
            this.rowIdIndex = addColumnDetails("rowId", "rowId", objectSchemaInfo);
            this.formIdIndex = addColumnDetails("formId", "formId", objectSchemaInfo);
            this.formNameIndex = addColumnDetails("formName", "formName", objectSchemaInfo);
            this.formFieldsIndex = addColumnDetails("formFields", "formFields", objectSchemaInfo);
            this.lastUpdatedDateTimeIndex = addColumnDetails("lastUpdatedDateTime", "lastUpdatedDateTime", objectSchemaInfo);
            this.customIdIndex = addColumnDetails("customId", "customId", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the base class copies its own state, then
         * copy(src, this) copies the six indices.
         */
        CustomFormsRealmColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new CustomFormsRealmColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CustomFormsRealmColumnInfo src = (CustomFormsRealmColumnInfo) rawSrc;
            final CustomFormsRealmColumnInfo dst = (CustomFormsRealmColumnInfo) rawDst;
            dst.rowIdIndex = src.rowIdIndex;
            dst.formIdIndex = src.formIdIndex;
            dst.formNameIndex = src.formNameIndex;
            dst.formFieldsIndex = src.formFieldsIndex;
            dst.lastUpdatedDateTimeIndex = src.lastUpdatedDateTimeIndex;
            dst.customIdIndex = src.customIdIndex;
        }
    }

    /**
     * Built once when the class loads and shared by all instances; it is the schema this proxy
     * expects the file to contain.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * columnInfo and proxyState stay null until realm$injectObjectContext runs, and every accessor
     * dereferences them.
     */
    private CustomFormsRealmColumnInfo columnInfo;
    private ProxyState<com.selvitia.toolyt.realmDB.tables.CustomFormsRealm> proxyState;

    /**
     * proxyState is dereferenced here, so realm$injectObjectContext must already have run during
     * construction from a context the caller set; marking construction finished moves the setters
     * off their default-value path and makes realmSet$formId throw.
     */
    com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early makes injection run once; a proxy already bound keeps its realm and row
        // even if the shared context has since changed.
        if (this.proxyState != null) {
            return;
        }

        // The context holds whatever the caller stored just before new, for example the realm, the
        // found row and acceptDefaultValue false in copyOrUpdate.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CustomFormsRealmColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.selvitia.toolyt.realmDB.tables.CustomFormsRealm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setter calls made while the object is still being built reach
        // the row; the excluded fields are stored alongside it.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$rowId() {
        // checkIfValid runs before each read so the row is never read through a realm that can no
        // longer be used.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.rowIdIndex);
    }

    /**
     * During construction a value is written only if acceptDefaultValue is set, through the Table
     * with the last argument true flagging it as a default; otherwise it is dropped, so binding an
     * existing row keeps its stored rowId. After construction the realm is checked, then null
     * clears the column and any other string is stored.
     */
    public void realmSet$rowId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Writes go through the row's Table with an explicit row index here because this
                // path runs before construction is marked finished.
                row.getTable().setNull(columnInfo.rowIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.rowIdIndex, row.getIndex(), value, true);
            return;
        }
        // Only reached after construction, so this is the ordinary write made by application code.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rowIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.rowIdIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$formId() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds integers as long; the narrowing cast returns the value as written,
        // since every write path stores it from an int.
        return (int) proxyState.getRow$realm().getLong(columnInfo.formIdIndex);
    }

    /**
     * formId is the primary key: it is given when the row is created, so a call during
     * construction is ignored and any later call checks the realm and then always throws a
     * RealmException.
     */
    public void realmSet$formId(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field cannot be changed.
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'formId' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$formName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.formNameIndex);
    }

    /**
     * Same rules as realmSet$rowId: default-value writes only when accepted during construction,
     * checked writes afterwards, and null clears the column.
     */
    public void realmSet$formName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.formNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.formNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.formNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.formNameIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$formFields() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.formFieldsIndex);
    }

    /**
     * Same default-value and null rules as the other string setters, applied to the formFields
     * column.
     */
    public void realmSet$formFields(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.formFieldsIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.formFieldsIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.formFieldsIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.formFieldsIndex, value);
    }

    @SuppressWarnings("cast")
    public java.util.Date realmGet$lastUpdatedDateTime() {
        proxyState.getRealm$realm().checkIfValid();
        // The null test comes first so an empty column returns null instead of a date read from
        // it.
        if (proxyState.getRow$realm().isNull(columnInfo.lastUpdatedDateTimeIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.lastUpdatedDateTimeIndex);
    }

    /**
     * Mirrors the string setters but writes a Date with setDate; null clears the column in both
     * the construction and the normal path.
     */
    public void realmSet$lastUpdatedDateTime(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastUpdatedDateTimeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.lastUpdatedDateTimeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastUpdatedDateTimeIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.lastUpdatedDateTimeIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$customId() {
        // customId is an ordinary nullable string column, not indexed and not a key, so lookups by
        // it are not supported here.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.customIdIndex);
    }

    /**
     * Same default-value and null rules as the other string setters, applied to the customId
     * column.
     */
    public void realmSet$customId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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
     * The builder is sized for six persisted and zero computed properties; the three booleans
     * after each type are primary key, indexed and required, so formId is the only required,
     * indexed primary key and every other column is nullable.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CustomFormsRealm", 6, 0);
        builder.addPersistedProperty("rowId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("formId", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("formName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("formFields", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("lastUpdatedDateTime", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("customId", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single instance built at class load rather than rebuilding it per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column indices against the given schema; the result is what
     * realm$injectObjectContext later casts back from the context.
     */
    public static CustomFormsRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CustomFormsRealmColumnInfo(schemaInfo);
    }

    /**
     * This name must match the object schema name used in createExpectedObjectSchemaInfo and by
     * the column lookup.
     */
    public static String getSimpleClassName() {
        return "CustomFormsRealm";
    }

    @SuppressWarnings("cast")
    public static com.selvitia.toolyt.realmDB.tables.CustomFormsRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com.selvitia.toolyt.realmDB.tables.CustomFormsRealm obj = null;
        if (update) {
            Table table = realm.getTable(com.selvitia.toolyt.realmDB.tables.CustomFormsRealm.class);
            CustomFormsRealmColumnInfo columnInfo = (CustomFormsRealmColumnInfo) realm.getSchema().getColumnInfo(com.selvitia.toolyt.realmDB.tables.CustomFormsRealm.class);
            long pkColumnIndex = columnInfo.formIdIndex;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is absent, so a missing formId skips the
            // lookup and falls through to the check below, which throws.
            if (!json.isNull("formId")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("formId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The shared context is set only for the duration of the constructor and cleared
                // in finally, so a failed construction does not leave a stale row for the next
                // proxy.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.selvitia.toolyt.realmDB.tables.CustomFormsRealm.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // A missing formId throws, while a JSON null key is passed on to createObjectInternal
            // as null.
            if (json.has("formId")) {
                if (json.isNull("formId")) {
                    obj = (io.realm.com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxy) realm.createObjectInternal(com.selvitia.toolyt.realmDB.tables.CustomFormsRealm.class, null, true, excludeFields);
                } else {
                    // getInt converts the JSON number to int; the row is created with that key and
                    // accepting defaults.
                    obj = (io.realm.com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxy) realm.createObjectInternal(com.selvitia.toolyt.realmDB.tables.CustomFormsRealm.class, json.getInt("formId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'formId'.");
            }
        }
        // Writes below go through the proxy setters, which now run outside construction and so
        // check the realm before each write.
        final com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxyInterface objProxy = (com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxyInterface) obj;
        if (json.has("rowId")) {
            if (json.isNull("rowId")) {
                objProxy.realmSet$rowId(null);
            } else {
                objProxy.realmSet$rowId((String) json.getString("rowId"));
            }
        }
        if (json.has("formName")) {
            if (json.isNull("formName")) {
                objProxy.realmSet$formName(null);
            } else {
                objProxy.realmSet$formName((String) json.getString("formName"));
            }
        }
        if (json.has("formFields")) {
            if (json.isNull("formFields")) {
                objProxy.realmSet$formFields(null);
            } else {
                objProxy.realmSet$formFields((String) json.getString("formFields"));
            }
        }
        if (json.has("lastUpdatedDateTime")) {
            if (json.isNull("lastUpdatedDateTime")) {
                objProxy.realmSet$lastUpdatedDateTime(null);
            } else {
                // A string value is parsed by JsonUtils.stringToDate; any other value is read with
                // getLong as milliseconds since the epoch, so 1000 gives one second after
                // 1970-01-01 UTC.
                Object timestamp = json.get("lastUpdatedDateTime");
                if (timestamp instanceof String) {
                    objProxy.realmSet$lastUpdatedDateTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$lastUpdatedDateTime(new Date(json.getLong("lastUpdatedDateTime")));
                }
            }
        }
        if (json.has("customId")) {
            if (json.isNull("customId")) {
                objProxy.realmSet$customId(null);
            } else {
                objProxy.realmSet$customId((String) json.getString("customId"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(11)
    public static com.selvitia.toolyt.realmDB.tables.CustomFormsRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // The setters used below are the model's own, not this proxy's, so setting formId on this
        // unmanaged object does not throw.
        final com.selvitia.toolyt.realmDB.tables.CustomFormsRealm obj = new com.selvitia.toolyt.realmDB.tables.CustomFormsRealm();
        final com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxyInterface objProxy = (com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("rowId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$rowId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$rowId(null);
                }
            } else if (name.equals("formId")) {
                // The null token is consumed before throwing so the reader is not left positioned
                // on it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'formId' to null.");
                } else {
                    objProxy.realmSet$formId((int) reader.nextInt());
                }
                // Recorded after the value is read so the missing-key check runs only once the
                // whole object has been consumed.
                jsonHasPrimaryKey = true;
            } else if (name.equals("formName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$formName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$formName(null);
                }
            } else if (name.equals("formFields")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$formFields((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$formFields(null);
                }
            } else if (name.equals("lastUpdatedDateTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$lastUpdatedDateTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$lastUpdatedDateTime(new Date(timestamp));
                    }
                } else {
                    // Any token other than null or number is read as a string and parsed as a
                    // date.
                    objProxy.realmSet$lastUpdatedDateTime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("customId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$customId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$customId(null);
                }
            } else {
                // Skipping unknown keys lets JSON with extra properties load without error.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject because formId may be the last key in the object.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'formId'.");
        }
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the object itself when it already belongs to this realm's file, a cached result when
     * the same source was handled earlier in this operation, an existing row updated in place when
     * update is true and a row with the same formId exists, and otherwise a newly created copy.
     */
    public static com.selvitia.toolyt.realmDB.tables.CustomFormsRealm copyOrUpdate(Realm realm, com.selvitia.toolyt.realmDB.tables.CustomFormsRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from the same file
                // but another thread still throws.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the managed proxy already produced for it in this
        // operation, so repeated references yield one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.selvitia.toolyt.realmDB.tables.CustomFormsRealm) cachedRealmObject;
        }

        com.selvitia.toolyt.realmDB.tables.CustomFormsRealm realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.selvitia.toolyt.realmDB.tables.CustomFormsRealm.class);
            long pkColumnIndex = ((CustomFormsRealmColumnInfo) realm.getSchema().getColumnInfo(com.selvitia.toolyt.realmDB.tables.CustomFormsRealm.class)).formIdIndex;
            // When update is true the row is found by the unmanaged object's formId; no match
            // turns the call into a plain copy.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxyInterface) object).realmGet$formId());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.selvitia.toolyt.realmDB.tables.CustomFormsRealm.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxy();
                    // The proxy is cached before update runs so any repeated reference to the same
                    // source reuses it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates the row with the source's formId and acceptDefaultValue false, caches it, then
     * copies the five other fields; formId is not copied again because the row was created with
     * it.
     */
    public static com.selvitia.toolyt.realmDB.tables.CustomFormsRealm copy(Realm realm, com.selvitia.toolyt.realmDB.tables.CustomFormsRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.selvitia.toolyt.realmDB.tables.CustomFormsRealm) cachedRealmObject;
        }
        com.selvitia.toolyt.realmDB.tables.CustomFormsRealm realmObject = realm.createObjectInternal(com.selvitia.toolyt.realmDB.tables.CustomFormsRealm.class, ((com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxyInterface) newObject).realmGet$formId(), false, Collections.<String>emptyList());
        // Caching before the field copies means a second reference to newObject during this
        // operation returns this row instead of creating another with the same key.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxyInterface realmObjectSource = (com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxyInterface) newObject;
        com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxyInterface realmObjectCopy = (com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxyInterface) realmObject;

        realmObjectCopy.realmSet$rowId(realmObjectSource.realmGet$rowId());
        realmObjectCopy.realmSet$formName(realmObjectSource.realmGet$formName());
        realmObjectCopy.realmSet$formFields(realmObjectSource.realmGet$formFields());
        realmObjectCopy.realmSet$lastUpdatedDateTime(realmObjectSource.realmGet$lastUpdatedDateTime());
        realmObjectCopy.realmSet$customId(realmObjectSource.realmGet$customId());
        return realmObject;
    }

    /**
     * Writes one object straight to the table and returns its row index. An object already managed
     * by this realm's file just returns its own index; otherwise a new row is created with the
     * formId, an existing row with that key raises a duplicate-key exception, and only non-null
     * fields are written, leaving the rest at the new row's empty values.
     */
    public static long insert(Realm realm, com.selvitia.toolyt.realmDB.tables.CustomFormsRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.selvitia.toolyt.realmDB.tables.CustomFormsRealm.class);
        // The native table pointer lets the field writes below go straight to Table's native
        // setters for this row.
        long tableNativePtr = table.getNativePtr();
        CustomFormsRealmColumnInfo columnInfo = (CustomFormsRealmColumnInfo) realm.getSchema().getColumnInfo(com.selvitia.toolyt.realmDB.tables.CustomFormsRealm.class);
        long pkColumnIndex = columnInfo.formIdIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxyInterface) object).realmGet$formId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxyInterface) object).realmGet$formId());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxyInterface) object).realmGet$formId());
        } else {
            // An existing row with the same key is reported as a duplicate; insert never
            // overwrites.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The cache maps the object to its row index so callers can tell which objects were
        // written.
        cache.put(object, rowIndex);
        String realmGet$rowId = ((com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxyInterface)object).realmGet$rowId();
        if (realmGet$rowId != null) {
            // The last argument false marks this as a normal write, not a default value.
            Table.nativeSetString(tableNativePtr, columnInfo.rowIdIndex, rowIndex, realmGet$rowId, false);
        }
        String realmGet$formName = ((com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxyInterface)object).realmGet$formName();
        if (realmGet$formName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formNameIndex, rowIndex, realmGet$formName, false);
        }
        String realmGet$formFields = ((com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxyInterface)object).realmGet$formFields();
        if (realmGet$formFields != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formFieldsIndex, rowIndex, realmGet$formFields, false);
        }
        java.util.Date realmGet$lastUpdatedDateTime = ((com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxyInterface)object).realmGet$lastUpdatedDateTime();
        if (realmGet$lastUpdatedDateTime != null) {
            // Dates are stored through their getTime value, milliseconds since the epoch.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastUpdatedDateTimeIndex, rowIndex, realmGet$lastUpdatedDateTime.getTime(), false);
        }
        String realmGet$customId = ((com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxyInterface)object).realmGet$customId();
        if (realmGet$customId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customIdIndex, rowIndex, realmGet$customId, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, pointer and column info are resolved once and reused for
     * every object. Objects already in the cache are skipped, so the same instance appearing twice
     * in the iterator is written once, and a duplicate formId throws just as in the single-object
     * insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.selvitia.toolyt.realmDB.tables.CustomFormsRealm.class);
        long tableNativePtr = table.getNativePtr();
        CustomFormsRealmColumnInfo columnInfo = (CustomFormsRealmColumnInfo) realm.getSchema().getColumnInfo(com.selvitia.toolyt.realmDB.tables.CustomFormsRealm.class);
        long pkColumnIndex = columnInfo.formIdIndex;
        com.selvitia.toolyt.realmDB.tables.CustomFormsRealm object = null;
        while (objects.hasNext()) {
            object = (com.selvitia.toolyt.realmDB.tables.CustomFormsRealm) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this file is only recorded with its existing row index;
                    // nothing is written for it.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxyInterface) object).realmGet$formId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxyInterface) object).realmGet$formId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxyInterface) object).realmGet$formId());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$rowId = ((com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxyInterface)object).realmGet$rowId();
                if (realmGet$rowId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rowIdIndex, rowIndex, realmGet$rowId, false);
                }
                String realmGet$formName = ((com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxyInterface)object).realmGet$formName();
                if (realmGet$formName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.formNameIndex, rowIndex, realmGet$formName, false);
                }
                String realmGet$formFields = ((com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxyInterface)object).realmGet$formFields();
                if (realmGet$formFields != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.formFieldsIndex, rowIndex, realmGet$formFields, false);
                }
                java.util.Date realmGet$lastUpdatedDateTime = ((com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxyInterface)object).realmGet$lastUpdatedDateTime();
                if (realmGet$lastUpdatedDateTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastUpdatedDateTimeIndex, rowIndex, realmGet$lastUpdatedDateTime.getTime(), false);
                }
                String realmGet$customId = ((com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxyInterface)object).realmGet$customId();
                if (realmGet$customId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customIdIndex, rowIndex, realmGet$customId, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same formId is reused instead of throwing, and
     * every field is written, null ones included, so the row ends up matching the object. For
     * example, row 7 with formName "A" updated from an object with formName null ends with
     * formName null.
     */
    public static long insertOrUpdate(Realm realm, com.selvitia.toolyt.realmDB.tables.CustomFormsRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.selvitia.toolyt.realmDB.tables.CustomFormsRealm.class);
        long tableNativePtr = table.getNativePtr();
        CustomFormsRealmColumnInfo columnInfo = (CustomFormsRealmColumnInfo) realm.getSchema().getColumnInfo(com.selvitia.toolyt.realmDB.tables.CustomFormsRealm.class);
        long pkColumnIndex = columnInfo.formIdIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxyInterface) object).realmGet$formId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxyInterface) object).realmGet$formId());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxyInterface) object).realmGet$formId());
        }
        cache.put(object, rowIndex);
        String realmGet$rowId = ((com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxyInterface)object).realmGet$rowId();
        if (realmGet$rowId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rowIdIndex, rowIndex, realmGet$rowId, false);
        } else {
            // Explicitly clearing null fields is what lets an update remove a value that the
            // existing row still holds.
            Table.nativeSetNull(tableNativePtr, columnInfo.rowIdIndex, rowIndex, false);
        }
        String realmGet$formName = ((com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxyInterface)object).realmGet$formName();
        if (realmGet$formName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formNameIndex, rowIndex, realmGet$formName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.formNameIndex, rowIndex, false);
        }
        String realmGet$formFields = ((com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxyInterface)object).realmGet$formFields();
        if (realmGet$formFields != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formFieldsIndex, rowIndex, realmGet$formFields, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.formFieldsIndex, rowIndex, false);
        }
        java.util.Date realmGet$lastUpdatedDateTime = ((com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxyInterface)object).realmGet$lastUpdatedDateTime();
        if (realmGet$lastUpdatedDateTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastUpdatedDateTimeIndex, rowIndex, realmGet$lastUpdatedDateTime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastUpdatedDateTimeIndex, rowIndex, false);
        }
        String realmGet$customId = ((com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxyInterface)object).realmGet$customId();
        if (realmGet$customId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customIdIndex, rowIndex, realmGet$customId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customIdIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate sharing one table lookup; objects already in the cache are
     * skipped, managed objects of this file are recorded with their own index, and every other
     * object overwrites or creates the row for its formId.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.selvitia.toolyt.realmDB.tables.CustomFormsRealm.class);
        long tableNativePtr = table.getNativePtr();
        CustomFormsRealmColumnInfo columnInfo = (CustomFormsRealmColumnInfo) realm.getSchema().getColumnInfo(com.selvitia.toolyt.realmDB.tables.CustomFormsRealm.class);
        long pkColumnIndex = columnInfo.formIdIndex;
        com.selvitia.toolyt.realmDB.tables.CustomFormsRealm object = null;
        while (objects.hasNext()) {
            object = (com.selvitia.toolyt.realmDB.tables.CustomFormsRealm) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxyInterface) object).realmGet$formId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxyInterface) object).realmGet$formId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxyInterface) object).realmGet$formId());
                }
                cache.put(object, rowIndex);
                String realmGet$rowId = ((com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxyInterface)object).realmGet$rowId();
                if (realmGet$rowId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rowIdIndex, rowIndex, realmGet$rowId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.rowIdIndex, rowIndex, false);
                }
                String realmGet$formName = ((com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxyInterface)object).realmGet$formName();
                if (realmGet$formName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.formNameIndex, rowIndex, realmGet$formName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.formNameIndex, rowIndex, false);
                }
                String realmGet$formFields = ((com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxyInterface)object).realmGet$formFields();
                if (realmGet$formFields != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.formFieldsIndex, rowIndex, realmGet$formFields, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.formFieldsIndex, rowIndex, false);
                }
                java.util.Date realmGet$lastUpdatedDateTime = ((com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxyInterface)object).realmGet$lastUpdatedDateTime();
                if (realmGet$lastUpdatedDateTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastUpdatedDateTimeIndex, rowIndex, realmGet$lastUpdatedDateTime.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastUpdatedDateTimeIndex, rowIndex, false);
                }
                String realmGet$customId = ((com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxyInterface)object).realmGet$customId();
                if (realmGet$customId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customIdIndex, rowIndex, realmGet$customId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.customIdIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, returning null when currentDepth exceeds
     * maxDepth or the object is null. The cache remembers the shallowest depth at which each
     * source was copied: a later visit at that depth or deeper reuses the copy, while a shallower
     * visit refills it and lowers minDepth. With maxDepth 0, depth 0 copies and depth 1 returns
     * null.
     */
    public static com.selvitia.toolyt.realmDB.tables.CustomFormsRealm createDetachedCopy(com.selvitia.toolyt.realmDB.tables.CustomFormsRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.selvitia.toolyt.realmDB.tables.CustomFormsRealm unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.selvitia.toolyt.realmDB.tables.CustomFormsRealm();
            // Cached before the fields are filled so any repeated reference to this source reuses
            // the same unmanaged instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (com.selvitia.toolyt.realmDB.tables.CustomFormsRealm) cachedObject.object;
            }
            unmanagedObject = (com.selvitia.toolyt.realmDB.tables.CustomFormsRealm) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxyInterface unmanagedCopy = (com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxyInterface) unmanagedObject;
        com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxyInterface realmSource = (com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$rowId(realmSource.realmGet$rowId());
        // formId can be copied here because the target is a plain model object, not a proxy, so
        // the primary-key setter does not throw.
        unmanagedCopy.realmSet$formId(realmSource.realmGet$formId());
        unmanagedCopy.realmSet$formName(realmSource.realmGet$formName());
        unmanagedCopy.realmSet$formFields(realmSource.realmGet$formFields());
        unmanagedCopy.realmSet$lastUpdatedDateTime(realmSource.realmGet$lastUpdatedDateTime());
        unmanagedCopy.realmSet$customId(realmSource.realmGet$customId());

        return unmanagedObject;
    }

    /**
     * Copies the five non-key fields onto the managed target, nulls included; formId is left alone
     * because the target was found by that same key.
     */
    static com.selvitia.toolyt.realmDB.tables.CustomFormsRealm update(Realm realm, com.selvitia.toolyt.realmDB.tables.CustomFormsRealm realmObject, com.selvitia.toolyt.realmDB.tables.CustomFormsRealm newObject, Map<RealmModel, RealmObjectProxy> cache) {
        com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxyInterface realmObjectTarget = (com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxyInterface) realmObject;
        com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxyInterface realmObjectSource = (com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$rowId(realmObjectSource.realmGet$rowId());
        realmObjectTarget.realmSet$formName(realmObjectSource.realmGet$formName());
        realmObjectTarget.realmSet$formFields(realmObjectSource.realmGet$formFields());
        realmObjectTarget.realmSet$lastUpdatedDateTime(realmObjectSource.realmGet$lastUpdatedDateTime());
        realmObjectTarget.realmSet$customId(realmObjectSource.realmGet$customId());
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object returns a fixed string before any getter runs, since the getters check
        // the realm before reading.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // A valid row prints as CustomFormsRealm = proxy[{rowId:a},{formId:7},...], with the word
        // null for empty columns.
        StringBuilder stringBuilder = new StringBuilder("CustomFormsRealm = proxy[");
        stringBuilder.append("{rowId:");
        stringBuilder.append(realmGet$rowId() != null ? realmGet$rowId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formId:");
        stringBuilder.append(realmGet$formId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formName:");
        stringBuilder.append(realmGet$formName() != null ? realmGet$formName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formFields:");
        stringBuilder.append(realmGet$formFields() != null ? realmGet$formFields() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastUpdatedDateTime:");
        stringBuilder.append(realmGet$lastUpdatedDateTime() != null ? realmGet$lastUpdatedDateTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customId:");
        stringBuilder.append(realmGet$customId() != null ? realmGet$customId() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash depends on which row the proxy points to, namely realm path, table name and row
        // index, not on the field values, so it agrees with equals.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int; for row 5 the high half is zero, so the term is
        // just 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxy aCustomFormsRealm = (com_selvitia_toolyt_realmDB_tables_CustomFormsRealmRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aCustomFormsRealm.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCustomFormsRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aCustomFormsRealm.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

/**
 * Exposes the internal class name as a constant; it matches the name used in the schema and by
 * getSimpleClassName.
 */
@SuppressWarnings("serial")
public static final class ClassNameHelper {
    public final static String INTERNAL_CLASS_NAME = "CustomFormsRealm";
}
}
