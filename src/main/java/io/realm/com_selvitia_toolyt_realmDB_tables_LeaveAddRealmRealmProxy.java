/*
 * Maps LeaveAddRealm objects onto rows of a table named "LeaveAddRealm", which has an int primary
 * key column id, sixteen nullable string columns and one nullable date column, createdOn. The
 * nested column-info class resolves each property name to a column index once per schema, and each
 * proxy accessor reads or writes its row through those indexes after checking that the realm is
 * still usable. Static helpers bring data in from JSON objects, JSON streams and plain objects
 * (copy, copyOrUpdate, update), and bulk-write rows through native table calls (insert,
 * insertOrUpdate). Other helpers copy a row back out to a detached object. Proxies for existing
 * rows are built by first setting the per-thread object context, then constructing the proxy,
 * whose realm$injectObjectContext takes its row, realm and column info from that context, and
 * finally clearing the context in a finally block. A proxy's identity is the triple of realm path,
 * table name and row index, which both equals and hashCode use.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.selvitia.toolyt.realmDB.tables.LeaveAddRealm;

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
 * A proxy stands in for a LeaveAddRealm whose data lives in a database row. Each realmGet$ and
 * realmSet$ goes to the row held in proxyState and does not keep the value in the object itself.
 * The static methods below serve every LeaveAddRealm, whether or not it is a proxy, and decide
 * whether the object must be copied, updated or skipped.
 */
public class com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxy extends LeaveAddRealm
    implements RealmObjectProxy, com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface {

    /**
     * Holds the column index of each of the eighteen persisted properties. The indexes are looked
     * up by name in the schema once, so accessors work with numbers rather than searching by name
     * on every call. super(18) sizes the base class for exactly that count, so a new column means
     * changing the count, adding a field, a lookup in the constructor and a line in
     * copy(ColumnInfo, ColumnInfo).
     */
    static final class LeaveAddRealmColumnInfo extends ColumnInfo {
        /**
         * Index of the primary key column. The static helpers use it for each primary key lookup,
         * through findFirstLong or nativeFindFirstInt.
         */
        long idIndex;
        /**
         * The string columns that follow hold free text: nothing in this class checks their format
         * or content beyond allowing null.
         */
        long policyTypeIndex;
        /**
         * fromDate and toDate are string columns, not date columns, so no parsing or ordering
         * check between the two is done anywhere in this class.
         */
        long fromDateIndex;
        long toDateIndex;
        long fromFullHalfDayIndex;
        long fromFirstSecondHalfIndex;
        long toFullHalfDayIndex;
        long toFirstSecondHalfIndex;
        long leaveReasonIndex;
        long firstApproverIndex;
        long secondApproverIndex;
        long reasonAttachmentIndex;
        long reasonAttachmentNameIndex;
        /**
         * Latitude and longitude are strings here, so whatever text is given is stored as is, with
         * no numeric range check.
         */
        long latitudeIndex;
        long longitudeIndex;
        long locationNameIndex;
        /**
         * The only date column. It is written with setDate or nativeSetTimestamp, which take the
         * milliseconds from Date.getTime, not a string.
         */
        long createdOnIndex;
        /**
         * customId is a separate nullable string and is not the primary key; nothing here requires
         * it to be unique.
         */
        long customIdIndex;

        /**
         * Reads each index from the live schema's entry for "LeaveAddRealm". Each addColumnDetails
         * call is given a Java field name and a stored property name, which are identical here,
         * and returns that column's index for the field it is assigned to.
         */
        LeaveAddRealmColumnInfo(OsSchemaInfo schemaInfo) {
            super(18);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("LeaveAddRealm");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.policyTypeIndex = addColumnDetails("policyType", "policyType", objectSchemaInfo);
            this.fromDateIndex = addColumnDetails("fromDate", "fromDate", objectSchemaInfo);
            this.toDateIndex = addColumnDetails("toDate", "toDate", objectSchemaInfo);
            this.fromFullHalfDayIndex = addColumnDetails("fromFullHalfDay", "fromFullHalfDay", objectSchemaInfo);
            this.fromFirstSecondHalfIndex = addColumnDetails("fromFirstSecondHalf", "fromFirstSecondHalf", objectSchemaInfo);
            this.toFullHalfDayIndex = addColumnDetails("toFullHalfDay", "toFullHalfDay", objectSchemaInfo);
            this.toFirstSecondHalfIndex = addColumnDetails("toFirstSecondHalf", "toFirstSecondHalf", objectSchemaInfo);
            this.leaveReasonIndex = addColumnDetails("leaveReason", "leaveReason", objectSchemaInfo);
            this.firstApproverIndex = addColumnDetails("firstApprover", "firstApprover", objectSchemaInfo);
            this.secondApproverIndex = addColumnDetails("secondApprover", "secondApprover", objectSchemaInfo);
            this.reasonAttachmentIndex = addColumnDetails("reasonAttachment", "reasonAttachment", objectSchemaInfo);
            this.reasonAttachmentNameIndex = addColumnDetails("reasonAttachmentName", "reasonAttachmentName", objectSchemaInfo);
            this.latitudeIndex = addColumnDetails("latitude", "latitude", objectSchemaInfo);
            this.longitudeIndex = addColumnDetails("longitude", "longitude", objectSchemaInfo);
            this.locationNameIndex = addColumnDetails("locationName", "locationName", objectSchemaInfo);
            this.createdOnIndex = addColumnDetails("createdOn", "createdOn", objectSchemaInfo);
            this.customIdIndex = addColumnDetails("customId", "customId", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean). The mutable flag goes to the base class, and
         * copy(src, this) then transfers the eighteen indexes, so the new instance starts with
         * exactly the source's column mapping.
         */
        LeaveAddRealmColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new instance with the same indexes rather than sharing this one; the flag is
         * passed straight through to the base class.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new LeaveAddRealmColumnInfo(this, mutable);
        }

        /**
         * Copies every index field from one instance to the other. Both casts throw
         * ClassCastException if either argument is some other ColumnInfo subtype. A field left out
         * here would keep its zero default in the copy, and accessors using that copy would then
         * read column 0.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final LeaveAddRealmColumnInfo src = (LeaveAddRealmColumnInfo) rawSrc;
            final LeaveAddRealmColumnInfo dst = (LeaveAddRealmColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.policyTypeIndex = src.policyTypeIndex;
            dst.fromDateIndex = src.fromDateIndex;
            dst.toDateIndex = src.toDateIndex;
            dst.fromFullHalfDayIndex = src.fromFullHalfDayIndex;
            dst.fromFirstSecondHalfIndex = src.fromFirstSecondHalfIndex;
            dst.toFullHalfDayIndex = src.toFullHalfDayIndex;
            dst.toFirstSecondHalfIndex = src.toFirstSecondHalfIndex;
            dst.leaveReasonIndex = src.leaveReasonIndex;
            dst.firstApproverIndex = src.firstApproverIndex;
            dst.secondApproverIndex = src.secondApproverIndex;
            dst.reasonAttachmentIndex = src.reasonAttachmentIndex;
            dst.reasonAttachmentNameIndex = src.reasonAttachmentNameIndex;
            dst.latitudeIndex = src.latitudeIndex;
            dst.longitudeIndex = src.longitudeIndex;
            dst.locationNameIndex = src.locationNameIndex;
            dst.createdOnIndex = src.createdOnIndex;
            dst.customIdIndex = src.customIdIndex;
        }
    }

    /**
     * Built once, when the class is loaded, by createExpectedObjectSchemaInfo, and handed out by
     * getExpectedObjectSchemaInfo to describe the table layout this proxy expects.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Assigned in realm$injectObjectContext. Every accessor reads its column index from here, so
     * all of them depend on injection having run first.
     */
    @SuppressWarnings("unused") private LeaveAddRealmColumnInfo columnInfo;
    /**
     * Ties this proxy to its realm and row. It also carries the under-construction flag, the
     * accept-default-value flag and the excluded fields that the setters consult. Each accessor
     * dereferences it first, so an accessor called before injection throws NullPointerException.
     */
    @SuppressWarnings("unused") private ProxyState<LeaveAddRealm> proxyState;

    /**
     * Ends the construction phase. After this, setters write through the row after a validity
     * check, and realmSet$id throws. proxyState must already be filled when this body runs, or
     * this line throws NullPointerException.
     */
    com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Fills columnInfo and proxyState from the thread-local context the caller has set. The early
     * return means a second call keeps the first state instead of rebinding the proxy to another
     * row. The callers in this class set the context just before constructing a proxy and clear it
     * in a finally block, so the values read here belong to that one construction.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }

        // objectContext is per thread, so a proxy must be constructed on the same thread that
        // called set on the context.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (LeaveAddRealmColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<LeaveAddRealm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Copying the accept-default-value flag here lets the setters decide later whether values
        // assigned during construction reach the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the realm is usable, then reads the 64-bit cell and narrows it to int; the cast
     * keeps the low 32 bits of the stored value.
     */
    @SuppressWarnings("cast")
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * After construction, the realm check runs first and then the call always throws
     * RealmException, so a managed object's key can't be changed this way; another id means
     * creating a new row with that key.
     */
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // The validity check comes before the throw, so a closed realm reports its own error
        // rather than the primary-key message.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Returns the stored string, or null when the cell holds null, which the nullable column
     * allows.
     */
    public String realmGet$policyType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.policyTypeIndex);
    }

    /**
     * Two write paths, shared by all the nullable setters below. While the proxy is under
     * construction, the value is written through the table with the trailing flag true, only if
     * acceptDefaultValue is on, and with no realm check. Afterwards, the realm is checked and the
     * row gets setNull or setString. A null value clears the cell rather than storing text.
     */
    public void realmSet$policyType(String value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue off, values assigned during construction are dropped, and
            // the row keeps the values it already had.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Works on the row's table and index directly, because the normal path below would
            // first run the validity check during construction.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.policyTypeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.policyTypeIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Outside construction, the check runs before any write, so writing to a closed realm
        // fails here without touching the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.policyTypeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.policyTypeIndex, value);
        }
    }

    /**
     * Reads fromDate as stored text; no date conversion happens on the way out.
     */
    public String realmGet$fromDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.fromDateIndex);
    }

    /**
     * Same two-path write as realmSet$policyType, for the fromDate column. Any text is accepted,
     * since the column is a plain nullable string.
     */
    public void realmSet$fromDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fromDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.fromDateIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fromDateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.fromDateIndex, value);
        }
    }

    /**
     * Reads toDate as stored text, unrelated to fromDate as far as this code goes.
     */
    public String realmGet$toDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.toDateIndex);
    }

    /**
     * Same construction and managed split as the other string setters. A null clears toDate, and
     * no check ties it to fromDate.
     */
    public void realmSet$toDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.toDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.toDateIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.toDateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.toDateIndex, value);
        }
    }

    /**
     * Returns the fromFullHalfDay text or null.
     */
    public String realmGet$fromFullHalfDay() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.fromFullHalfDayIndex);
    }

    /**
     * Writes fromFullHalfDay by the same rules as realmSet$policyType. Any string is stored, since
     * no set of allowed values is enforced here.
     */
    public void realmSet$fromFullHalfDay(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fromFullHalfDayIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.fromFullHalfDayIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fromFullHalfDayIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.fromFullHalfDayIndex, value);
        }
    }

    /**
     * Returns the fromFirstSecondHalf text or null.
     */
    public String realmGet$fromFirstSecondHalf() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.fromFirstSecondHalfIndex);
    }

    /**
     * Stores fromFirstSecondHalf with no check against fromFullHalfDay. The two columns are
     * written independently, so any combination can be saved.
     */
    public void realmSet$fromFirstSecondHalf(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fromFirstSecondHalfIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.fromFirstSecondHalfIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fromFirstSecondHalfIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.fromFirstSecondHalfIndex, value);
        }
    }

    /**
     * Returns the toFullHalfDay text or null.
     */
    public String realmGet$toFullHalfDay() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.toFullHalfDayIndex);
    }

    /**
     * Same nullable string write as the other setters, for toFullHalfDay; it is checked against
     * nothing else.
     */
    public void realmSet$toFullHalfDay(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.toFullHalfDayIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.toFullHalfDayIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.toFullHalfDayIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.toFullHalfDayIndex, value);
        }
    }

    /**
     * Returns the toFirstSecondHalf text or null.
     */
    public String realmGet$toFirstSecondHalf() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.toFirstSecondHalfIndex);
    }

    /**
     * Same nullable string write, for toFirstSecondHalf; it is independent of toFullHalfDay.
     */
    public void realmSet$toFirstSecondHalf(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.toFirstSecondHalfIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.toFirstSecondHalfIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.toFirstSecondHalfIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.toFirstSecondHalfIndex, value);
        }
    }

    /**
     * Returns the leaveReason text or null.
     */
    public String realmGet$leaveReason() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.leaveReasonIndex);
    }

    /**
     * Stores leaveReason. An empty string is kept as an empty string, and only null produces
     * setNull.
     */
    public void realmSet$leaveReason(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.leaveReasonIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.leaveReasonIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.leaveReasonIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.leaveReasonIndex, value);
        }
    }

    /**
     * Returns the firstApprover text or null.
     */
    public String realmGet$firstApprover() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.firstApproverIndex);
    }

    /**
     * Stores firstApprover as plain text; it is not a link to any other table.
     */
    public void realmSet$firstApprover(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.firstApproverIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.firstApproverIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.firstApproverIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.firstApproverIndex, value);
        }
    }

    /**
     * Returns the secondApprover text or null.
     */
    public String realmGet$secondApprover() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.secondApproverIndex);
    }

    /**
     * Stores secondApprover by the same rules. Nothing requires it to differ from firstApprover.
     */
    public void realmSet$secondApprover(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.secondApproverIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.secondApproverIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.secondApproverIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.secondApproverIndex, value);
        }
    }

    /**
     * Returns the reasonAttachment text or null.
     */
    public String realmGet$reasonAttachment() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.reasonAttachmentIndex);
    }

    /**
     * Stores reasonAttachment as a string of any length the storage accepts; this class does not
     * read or check its content.
     */
    public void realmSet$reasonAttachment(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.reasonAttachmentIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.reasonAttachmentIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.reasonAttachmentIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.reasonAttachmentIndex, value);
        }
    }

    /**
     * Returns the reasonAttachmentName text or null.
     */
    public String realmGet$reasonAttachmentName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.reasonAttachmentNameIndex);
    }

    /**
     * Stores reasonAttachmentName independently of reasonAttachment, so either may be null while
     * the other is set.
     */
    public void realmSet$reasonAttachmentName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.reasonAttachmentNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.reasonAttachmentNameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.reasonAttachmentNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.reasonAttachmentNameIndex, value);
        }
    }

    /**
     * Returns latitude exactly as it was stored, with no conversion to a number.
     */
    public String realmGet$latitude() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.latitudeIndex);
    }

    /**
     * Stores latitude as text, so a value like "12.5" and an unparseable one are both accepted.
     */
    public void realmSet$latitude(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.latitudeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.latitudeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.latitudeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.latitudeIndex, value);
        }
    }

    /**
     * Returns longitude exactly as stored.
     */
    public String realmGet$longitude() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.longitudeIndex);
    }

    /**
     * Stores longitude as text under the same rules as latitude; the two are not required to be
     * set together.
     */
    public void realmSet$longitude(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.longitudeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.longitudeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.longitudeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.longitudeIndex, value);
        }
    }

    /**
     * Returns the locationName text or null.
     */
    public String realmGet$locationName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.locationNameIndex);
    }

    /**
     * Stores locationName by the nullable string rules shared with realmSet$policyType.
     */
    public void realmSet$locationName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.locationNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.locationNameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.locationNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.locationNameIndex, value);
        }
    }

    /**
     * Checks for null before reading, so a cleared cell yields null; otherwise getDate builds a
     * Date from the stored timestamp.
     */
    public Date realmGet$createdOn() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.createdOnIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.createdOnIndex);
    }

    /**
     * Same construction and managed split as the string setters, but it writes with setDate; null
     * clears the cell.
     */
    public void realmSet$createdOn(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.createdOnIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.createdOnIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createdOnIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.createdOnIndex, value);
        }
    }

    /**
     * Returns customId or null. It is unrelated to the int id used as the key.
     */
    public String realmGet$customId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.customIdIndex);
    }

    /**
     * Stores customId by the nullable string rules; nothing checks it for uniqueness or format.
     */
    public void realmSet$customId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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
        } else {
            proxyState.getRow$realm().setString(columnInfo.customIdIndex, value);
        }
    }

    /**
     * Declares eighteen persisted properties and no computed ones. For each property, the three
     * booleans mean primary key, indexed and required. So id is the only primary, indexed,
     * non-null property, and all the others accept null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("LeaveAddRealm", 18, 0);
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("policyType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("fromDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("toDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("fromFullHalfDay", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("fromFirstSecondHalf", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("toFullHalfDay", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("toFirstSecondHalf", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("leaveReason", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("firstApprover", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("secondApprover", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("reasonAttachment", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("reasonAttachmentName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("latitude", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("longitude", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("locationName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("createdOn", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("customId", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single instance built when the class was loaded, not a fresh one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new column-index map for the given schema on each call, by the name lookups in the
     * ColumnInfo constructor.
     */
    public static LeaveAddRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LeaveAddRealmColumnInfo(schemaInfo);
    }

    /**
     * The stored table name; it matches the name used by the schema builder and by the ColumnInfo
     * lookup.
     */
    public static String getSimpleClassName() {
        return "LeaveAddRealm";
    }

    /**
     * Exposes the same stored class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "LeaveAddRealm";
    }

    /**
     * When update is true, looks up an existing row by the JSON id and wraps it in a proxy.
     * Otherwise, or when no row matches, it creates a new row keyed by id. Then each property
     * present in the JSON is assigned: a missing key leaves the row's value alone, and a JSON null
     * clears it. Example: {"id":7,"leaveReason":null} with row 7 present and update true sets only
     * leaveReason to null and keeps the other columns.
     */
    @SuppressWarnings("cast")
    public static LeaveAddRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // No fields are excluded when a new row is created here.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(LeaveAddRealm.class);
            LeaveAddRealmColumnInfo columnInfo = (LeaveAddRealmColumnInfo) realm.getSchema().getColumnInfo(LeaveAddRealm.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true both for a missing key and for JSON null. In either case
            // no lookup runs, obj stays null, and control falls to the branch below.
            if (!json.isNull("id")) {
                // The lookup uses the value read as a long, while creation further down reads the
                // same key with getInt.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            // A matching row is wrapped rather than copied, so the setters below write straight
            // into the existing row.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context must be set before the constructor runs so that injection binds
                    // the proxy to this row. The false flag and the empty exclude list are passed
                    // into that context.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(LeaveAddRealm.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxy();
                } finally {
                    // Clearing in finally means a failed construction does not leave this row in
                    // the thread's context for a later proxy to pick up.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false, when the JSON has no usable id, or when no row has that
        // id.
        if (obj == null) {
            // A JSON object with no id key is rejected outright. An explicit null id passes null
            // as the key to createObjectInternal.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxy) realm.createObjectInternal(LeaveAddRealm.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxy) realm.createObjectInternal(LeaveAddRealm.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // Setters are called through the proxy interface, so each assignment goes to the row and
        // follows the construction and managed rules above.
        final com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface objProxy = (com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface) obj;
        // Each key follows the same three cases: absent leaves the value, JSON null stores null,
        // and anything else is read with getString and stored.
        if (json.has("policyType")) {
            if (json.isNull("policyType")) {
                objProxy.realmSet$policyType(null);
            } else {
                objProxy.realmSet$policyType((String) json.getString("policyType"));
            }
        }
        if (json.has("fromDate")) {
            if (json.isNull("fromDate")) {
                objProxy.realmSet$fromDate(null);
            } else {
                objProxy.realmSet$fromDate((String) json.getString("fromDate"));
            }
        }
        if (json.has("toDate")) {
            if (json.isNull("toDate")) {
                objProxy.realmSet$toDate(null);
            } else {
                objProxy.realmSet$toDate((String) json.getString("toDate"));
            }
        }
        if (json.has("fromFullHalfDay")) {
            if (json.isNull("fromFullHalfDay")) {
                objProxy.realmSet$fromFullHalfDay(null);
            } else {
                objProxy.realmSet$fromFullHalfDay((String) json.getString("fromFullHalfDay"));
            }
        }
        if (json.has("fromFirstSecondHalf")) {
            if (json.isNull("fromFirstSecondHalf")) {
                objProxy.realmSet$fromFirstSecondHalf(null);
            } else {
                objProxy.realmSet$fromFirstSecondHalf((String) json.getString("fromFirstSecondHalf"));
            }
        }
        if (json.has("toFullHalfDay")) {
            if (json.isNull("toFullHalfDay")) {
                objProxy.realmSet$toFullHalfDay(null);
            } else {
                objProxy.realmSet$toFullHalfDay((String) json.getString("toFullHalfDay"));
            }
        }
        if (json.has("toFirstSecondHalf")) {
            if (json.isNull("toFirstSecondHalf")) {
                objProxy.realmSet$toFirstSecondHalf(null);
            } else {
                objProxy.realmSet$toFirstSecondHalf((String) json.getString("toFirstSecondHalf"));
            }
        }
        if (json.has("leaveReason")) {
            if (json.isNull("leaveReason")) {
                objProxy.realmSet$leaveReason(null);
            } else {
                objProxy.realmSet$leaveReason((String) json.getString("leaveReason"));
            }
        }
        if (json.has("firstApprover")) {
            if (json.isNull("firstApprover")) {
                objProxy.realmSet$firstApprover(null);
            } else {
                objProxy.realmSet$firstApprover((String) json.getString("firstApprover"));
            }
        }
        if (json.has("secondApprover")) {
            if (json.isNull("secondApprover")) {
                objProxy.realmSet$secondApprover(null);
            } else {
                objProxy.realmSet$secondApprover((String) json.getString("secondApprover"));
            }
        }
        if (json.has("reasonAttachment")) {
            if (json.isNull("reasonAttachment")) {
                objProxy.realmSet$reasonAttachment(null);
            } else {
                objProxy.realmSet$reasonAttachment((String) json.getString("reasonAttachment"));
            }
        }
        if (json.has("reasonAttachmentName")) {
            if (json.isNull("reasonAttachmentName")) {
                objProxy.realmSet$reasonAttachmentName(null);
            } else {
                objProxy.realmSet$reasonAttachmentName((String) json.getString("reasonAttachmentName"));
            }
        }
        if (json.has("latitude")) {
            if (json.isNull("latitude")) {
                objProxy.realmSet$latitude(null);
            } else {
                objProxy.realmSet$latitude((String) json.getString("latitude"));
            }
        }
        if (json.has("longitude")) {
            if (json.isNull("longitude")) {
                objProxy.realmSet$longitude(null);
            } else {
                objProxy.realmSet$longitude((String) json.getString("longitude"));
            }
        }
        if (json.has("locationName")) {
            if (json.isNull("locationName")) {
                objProxy.realmSet$locationName(null);
            } else {
                objProxy.realmSet$locationName((String) json.getString("locationName"));
            }
        }
        if (json.has("createdOn")) {
            if (json.isNull("createdOn")) {
                objProxy.realmSet$createdOn(null);
            } else {
                // createdOn accepts either a string, parsed by JsonUtils.stringToDate, or any
                // other value read with getLong as milliseconds since the epoch. For example, 0
                // gives the epoch instant.
                Object timestamp = json.get("createdOn");
                if (timestamp instanceof String) {
                    objProxy.realmSet$createdOn(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$createdOn(new Date(json.getLong("createdOn")));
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
        // Returns the managed proxy, whether it wraps an existing row or a new one.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain LeaveAddRealm, then stores it with
     * copyToRealm. Unknown keys are skipped. Unlike the JSONObject path, it has no update mode.
     * The id check runs only after the whole object is read, so a missing id throws after the
     * reader has consumed the object. android.util.JsonReader needs API 11, hence the TargetApi
     * annotation.
     */
    @TargetApi(11)
    @SuppressWarnings("cast")
    public static LeaveAddRealm createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // A plain object, not a proxy: values collect in it and reach the database only through
        // copyToRealm at the end.
        LeaveAddRealm obj = new LeaveAddRealm();
        final com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface objProxy = (com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface) obj;
        reader.beginObject();
        // The int field alone can't show whether id was given, since an absent key and an explicit
        // 0 both leave 0, so presence is tracked here.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // The null is consumed before throwing, so the reader is past the value even
                // though parsing stops.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    // nextInt throws NumberFormatException for a value that is not an int, such as
                    // 1.5 or a number beyond the int range.
                    objProxy.realmSet$id((int) reader.nextInt());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("policyType")) {
                // For each nullable string key, a JSON null is skipped and stored as null. Any
                // other token is read with nextString, which also accepts a number, so 42 is
                // stored as "42".
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$policyType(null);
                } else {
                    objProxy.realmSet$policyType((String) reader.nextString());
                }
            } else if (name.equals("fromDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$fromDate(null);
                } else {
                    objProxy.realmSet$fromDate((String) reader.nextString());
                }
            } else if (name.equals("toDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$toDate(null);
                } else {
                    objProxy.realmSet$toDate((String) reader.nextString());
                }
            } else if (name.equals("fromFullHalfDay")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$fromFullHalfDay(null);
                } else {
                    objProxy.realmSet$fromFullHalfDay((String) reader.nextString());
                }
            } else if (name.equals("fromFirstSecondHalf")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$fromFirstSecondHalf(null);
                } else {
                    objProxy.realmSet$fromFirstSecondHalf((String) reader.nextString());
                }
            } else if (name.equals("toFullHalfDay")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$toFullHalfDay(null);
                } else {
                    objProxy.realmSet$toFullHalfDay((String) reader.nextString());
                }
            } else if (name.equals("toFirstSecondHalf")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$toFirstSecondHalf(null);
                } else {
                    objProxy.realmSet$toFirstSecondHalf((String) reader.nextString());
                }
            } else if (name.equals("leaveReason")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$leaveReason(null);
                } else {
                    objProxy.realmSet$leaveReason((String) reader.nextString());
                }
            } else if (name.equals("firstApprover")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$firstApprover(null);
                } else {
                    objProxy.realmSet$firstApprover((String) reader.nextString());
                }
            } else if (name.equals("secondApprover")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$secondApprover(null);
                } else {
                    objProxy.realmSet$secondApprover((String) reader.nextString());
                }
            } else if (name.equals("reasonAttachment")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$reasonAttachment(null);
                } else {
                    objProxy.realmSet$reasonAttachment((String) reader.nextString());
                }
            } else if (name.equals("reasonAttachmentName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$reasonAttachmentName(null);
                } else {
                    objProxy.realmSet$reasonAttachmentName((String) reader.nextString());
                }
            } else if (name.equals("latitude")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$latitude(null);
                } else {
                    objProxy.realmSet$latitude((String) reader.nextString());
                }
            } else if (name.equals("longitude")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$longitude(null);
                } else {
                    objProxy.realmSet$longitude((String) reader.nextString());
                }
            } else if (name.equals("locationName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$locationName(null);
                } else {
                    objProxy.realmSet$locationName((String) reader.nextString());
                }
            } else if (name.equals("createdOn")) {
                // createdOn takes three token kinds: null, a number of milliseconds, or a string
                // parsed as a date.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$createdOn(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // The number is read even when it is then ignored, so the stream stays aligned
                    // with the next key.
                    long timestamp = reader.nextLong();
                    // Only values of 0 or more are applied. For example, -5 is consumed and
                    // createdOn keeps whatever the new object already had.
                    if (timestamp > -1) {
                        objProxy.realmSet$createdOn(new Date(timestamp));
                    }
                } else {
                    // Any remaining token is read as text and converted by JsonUtils.stringToDate.
                    objProxy.realmSet$createdOn(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("customId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$customId(null);
                } else {
                    objProxy.realmSet$customId((String) reader.nextString());
                }
            } else {
                // Unknown keys are dropped together with their values, including nested objects or
                // arrays, which skipValue passes over whole.
                reader.skipValue();
            }
        }
        // Closes the object before the key check, so the stream is at the end of this object
        // whenever the check throws.
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The plain object is handed to copyToRealm, which stores it and returns the managed
        // result.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed LeaveAddRealm for object. Objects already managed by this realm come back
     * unchanged. Objects already handled in this pass come back from cache. With update set and a
     * row holding the same id, that row is overwritten through update; otherwise a new row is made
     * through copy.
     */
    public static LeaveAddRealm copyOrUpdate(Realm realm, LeaveAddRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A plain object has no realm in its proxy state, so only managed objects go through
            // the thread and path checks.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Objects from a realm on another thread are refused before anything is read from
                // them.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file path means the object already lives in this realm, so no copy is
                // made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps each source object to its managed result for this pass, so an object reached
        // twice is stored only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (LeaveAddRealm) cachedRealmObject;
        }

        LeaveAddRealm realmObject = null;
        // canUpdate starts as the caller's request and drops to false when no row with this id
        // exists.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(LeaveAddRealm.class);
            long pkColumnIndex = ((LeaveAddRealmColumnInfo) realm.getSchema().getColumnInfo(LeaveAddRealm.class)).idIndex;
            // Finds the existing row by the source's id; NO_MATCH means none exists yet.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Same order as in the JSON path: set the context, construct the proxy bound
                    // to the found row, then clear the context in finally.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(LeaveAddRealm.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxy();
                    // Cached before update runs, so any lookup of this source during the same pass
                    // returns the already-bound proxy instead of another.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Example: update true with id 7 already stored goes to update and overwrites row 7;
        // update true with id 8 missing goes to copy and creates row 8.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source's id and caches it at once. Then it copies the other
     * seventeen fields through the new proxy's setters, nulls included. id is not set again,
     * because it was passed as the key.
     */
    public static LeaveAddRealm copy(Realm realm, LeaveAddRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A source already copied in this pass returns its earlier result rather than creating a
        // second row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (LeaveAddRealm) cachedRealmObject;
        }

        // The proxy returned here is past construction, so the setter calls below take the managed
        // path with its validity check.
        LeaveAddRealm realmObject = realm.createObjectInternal(LeaveAddRealm.class, ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
        // Cached before the fields are copied, so the map already holds this source while the
        // setters below run.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface realmObjectSource = (com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface) newObject;
        com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface realmObjectCopy = (com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface) realmObject;

        realmObjectCopy.realmSet$policyType(realmObjectSource.realmGet$policyType());
        realmObjectCopy.realmSet$fromDate(realmObjectSource.realmGet$fromDate());
        realmObjectCopy.realmSet$toDate(realmObjectSource.realmGet$toDate());
        realmObjectCopy.realmSet$fromFullHalfDay(realmObjectSource.realmGet$fromFullHalfDay());
        realmObjectCopy.realmSet$fromFirstSecondHalf(realmObjectSource.realmGet$fromFirstSecondHalf());
        realmObjectCopy.realmSet$toFullHalfDay(realmObjectSource.realmGet$toFullHalfDay());
        realmObjectCopy.realmSet$toFirstSecondHalf(realmObjectSource.realmGet$toFirstSecondHalf());
        realmObjectCopy.realmSet$leaveReason(realmObjectSource.realmGet$leaveReason());
        realmObjectCopy.realmSet$firstApprover(realmObjectSource.realmGet$firstApprover());
        realmObjectCopy.realmSet$secondApprover(realmObjectSource.realmGet$secondApprover());
        realmObjectCopy.realmSet$reasonAttachment(realmObjectSource.realmGet$reasonAttachment());
        realmObjectCopy.realmSet$reasonAttachmentName(realmObjectSource.realmGet$reasonAttachmentName());
        realmObjectCopy.realmSet$latitude(realmObjectSource.realmGet$latitude());
        realmObjectCopy.realmSet$longitude(realmObjectSource.realmGet$longitude());
        realmObjectCopy.realmSet$locationName(realmObjectSource.realmGet$locationName());
        realmObjectCopy.realmSet$createdOn(realmObjectSource.realmGet$createdOn());
        realmObjectCopy.realmSet$customId(realmObjectSource.realmGet$customId());
        return realmObject;
    }

    /**
     * Writes one object as a new row through native table calls, without building a proxy, and
     * returns the row index. It does not write into an existing row: a key that is already present
     * goes to throwDuplicatePrimaryKeyException.
     */
    public static long insert(Realm realm, LeaveAddRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An object already managed by this realm is not written again; its current row index
            // is returned as is.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        // Table pointer and column info are fetched once and reused for every native write below.
        Table table = realm.getTable(LeaveAddRealm.class);
        long tableNativePtr = table.getNativePtr();
        LeaveAddRealmColumnInfo columnInfo = (LeaveAddRealmColumnInfo) realm.getSchema().getColumnInfo(LeaveAddRealm.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface) object).realmGet$id());
        }
        // A new key gets a fresh row created with that key.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface) object).realmGet$id());
        } else {
            // An existing key is reported through Table.throwDuplicatePrimaryKeyException rather
            // than reused; that is the difference from insertOrUpdate.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the fields are written, so the caller's map links this object to its
        // row.
        cache.put(object, rowIndex);
        // Only non-null values are written: the row is new, so null fields are simply left
        // untouched. The trailing false is the same flag the construction-time setters pass as
        // true.
        String realmGet$policyType = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$policyType();
        if (realmGet$policyType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.policyTypeIndex, rowIndex, realmGet$policyType, false);
        }
        String realmGet$fromDate = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$fromDate();
        if (realmGet$fromDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fromDateIndex, rowIndex, realmGet$fromDate, false);
        }
        String realmGet$toDate = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$toDate();
        if (realmGet$toDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.toDateIndex, rowIndex, realmGet$toDate, false);
        }
        String realmGet$fromFullHalfDay = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$fromFullHalfDay();
        if (realmGet$fromFullHalfDay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fromFullHalfDayIndex, rowIndex, realmGet$fromFullHalfDay, false);
        }
        String realmGet$fromFirstSecondHalf = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$fromFirstSecondHalf();
        if (realmGet$fromFirstSecondHalf != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fromFirstSecondHalfIndex, rowIndex, realmGet$fromFirstSecondHalf, false);
        }
        String realmGet$toFullHalfDay = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$toFullHalfDay();
        if (realmGet$toFullHalfDay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.toFullHalfDayIndex, rowIndex, realmGet$toFullHalfDay, false);
        }
        String realmGet$toFirstSecondHalf = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$toFirstSecondHalf();
        if (realmGet$toFirstSecondHalf != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.toFirstSecondHalfIndex, rowIndex, realmGet$toFirstSecondHalf, false);
        }
        String realmGet$leaveReason = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$leaveReason();
        if (realmGet$leaveReason != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.leaveReasonIndex, rowIndex, realmGet$leaveReason, false);
        }
        String realmGet$firstApprover = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$firstApprover();
        if (realmGet$firstApprover != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstApproverIndex, rowIndex, realmGet$firstApprover, false);
        }
        String realmGet$secondApprover = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$secondApprover();
        if (realmGet$secondApprover != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.secondApproverIndex, rowIndex, realmGet$secondApprover, false);
        }
        String realmGet$reasonAttachment = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$reasonAttachment();
        if (realmGet$reasonAttachment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reasonAttachmentIndex, rowIndex, realmGet$reasonAttachment, false);
        }
        String realmGet$reasonAttachmentName = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$reasonAttachmentName();
        if (realmGet$reasonAttachmentName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reasonAttachmentNameIndex, rowIndex, realmGet$reasonAttachmentName, false);
        }
        String realmGet$latitude = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$latitude();
        if (realmGet$latitude != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.latitudeIndex, rowIndex, realmGet$latitude, false);
        }
        String realmGet$longitude = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$longitude();
        if (realmGet$longitude != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.longitudeIndex, rowIndex, realmGet$longitude, false);
        }
        String realmGet$locationName = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$locationName();
        if (realmGet$locationName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.locationNameIndex, rowIndex, realmGet$locationName, false);
        }
        // The date is stored as milliseconds taken from getTime.
        Date realmGet$createdOn = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$createdOn();
        if (realmGet$createdOn != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdOnIndex, rowIndex, realmGet$createdOn.getTime(), false);
        }
        String realmGet$customId = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$customId();
        if (realmGet$customId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customIdIndex, rowIndex, realmGet$customId, false);
        }
        return rowIndex;
    }

    /**
     * Does the same work as the single insert for each object of the iterator, but resolves the
     * table, native pointer and column info once for the whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(LeaveAddRealm.class);
        long tableNativePtr = table.getNativePtr();
        LeaveAddRealmColumnInfo columnInfo = (LeaveAddRealmColumnInfo) realm.getSchema().getColumnInfo(LeaveAddRealm.class);
        long pkColumnIndex = columnInfo.idIndex;
        LeaveAddRealm object = null;
        while (objects.hasNext()) {
            object = (LeaveAddRealm) objects.next();
            // Objects already in cache are skipped, so an object that appears twice in the
            // iterator, or was written earlier with the same map, is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    // Objects already managed by this realm are only recorded with their row
                    // index, and nothing is written for them.
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface) object).realmGet$id());
                } else {
                    // A key that is already stored goes to throwDuplicatePrimaryKeyException.
                    // Objects earlier in the iterator have already been written by then.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                // As in the single insert, null values are skipped because the row was just
                // created.
                String realmGet$policyType = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$policyType();
                if (realmGet$policyType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.policyTypeIndex, rowIndex, realmGet$policyType, false);
                }
                String realmGet$fromDate = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$fromDate();
                if (realmGet$fromDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fromDateIndex, rowIndex, realmGet$fromDate, false);
                }
                String realmGet$toDate = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$toDate();
                if (realmGet$toDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.toDateIndex, rowIndex, realmGet$toDate, false);
                }
                String realmGet$fromFullHalfDay = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$fromFullHalfDay();
                if (realmGet$fromFullHalfDay != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fromFullHalfDayIndex, rowIndex, realmGet$fromFullHalfDay, false);
                }
                String realmGet$fromFirstSecondHalf = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$fromFirstSecondHalf();
                if (realmGet$fromFirstSecondHalf != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fromFirstSecondHalfIndex, rowIndex, realmGet$fromFirstSecondHalf, false);
                }
                String realmGet$toFullHalfDay = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$toFullHalfDay();
                if (realmGet$toFullHalfDay != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.toFullHalfDayIndex, rowIndex, realmGet$toFullHalfDay, false);
                }
                String realmGet$toFirstSecondHalf = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$toFirstSecondHalf();
                if (realmGet$toFirstSecondHalf != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.toFirstSecondHalfIndex, rowIndex, realmGet$toFirstSecondHalf, false);
                }
                String realmGet$leaveReason = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$leaveReason();
                if (realmGet$leaveReason != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.leaveReasonIndex, rowIndex, realmGet$leaveReason, false);
                }
                String realmGet$firstApprover = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$firstApprover();
                if (realmGet$firstApprover != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.firstApproverIndex, rowIndex, realmGet$firstApprover, false);
                }
                String realmGet$secondApprover = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$secondApprover();
                if (realmGet$secondApprover != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.secondApproverIndex, rowIndex, realmGet$secondApprover, false);
                }
                String realmGet$reasonAttachment = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$reasonAttachment();
                if (realmGet$reasonAttachment != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.reasonAttachmentIndex, rowIndex, realmGet$reasonAttachment, false);
                }
                String realmGet$reasonAttachmentName = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$reasonAttachmentName();
                if (realmGet$reasonAttachmentName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.reasonAttachmentNameIndex, rowIndex, realmGet$reasonAttachmentName, false);
                }
                String realmGet$latitude = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$latitude();
                if (realmGet$latitude != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.latitudeIndex, rowIndex, realmGet$latitude, false);
                }
                String realmGet$longitude = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$longitude();
                if (realmGet$longitude != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.longitudeIndex, rowIndex, realmGet$longitude, false);
                }
                String realmGet$locationName = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$locationName();
                if (realmGet$locationName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.locationNameIndex, rowIndex, realmGet$locationName, false);
                }
                Date realmGet$createdOn = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$createdOn();
                if (realmGet$createdOn != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdOnIndex, rowIndex, realmGet$createdOn.getTime(), false);
                }
                String realmGet$customId = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$customId();
                if (realmGet$customId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customIdIndex, rowIndex, realmGet$customId, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused and overwritten, and every
     * nullable column is written, with nativeSetNull for nulls, so the row ends up matching the
     * object. Example: stored row 7 with leaveReason "x" and an object with id 7 and leaveReason
     * null leave row 7 with leaveReason null.
     */
    public static long insertOrUpdate(Realm realm, LeaveAddRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Objects already managed by this realm keep their row and return its index without
            // any write.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(LeaveAddRealm.class);
        long tableNativePtr = table.getNativePtr();
        LeaveAddRealmColumnInfo columnInfo = (LeaveAddRealmColumnInfo) realm.getSchema().getColumnInfo(LeaveAddRealm.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$id());
        }
        // Only a missing key creates a row; a found row is written over, with no duplicate error.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$id());
        }
        // The row index is recorded whether the row was found or created.
        cache.put(object, rowIndex);
        String realmGet$policyType = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$policyType();
        if (realmGet$policyType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.policyTypeIndex, rowIndex, realmGet$policyType, false);
        } else {
            // The explicit null clears a value the reused row may still hold; insert can skip this
            // step because its rows are new.
            Table.nativeSetNull(tableNativePtr, columnInfo.policyTypeIndex, rowIndex, false);
        }
        String realmGet$fromDate = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$fromDate();
        if (realmGet$fromDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fromDateIndex, rowIndex, realmGet$fromDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fromDateIndex, rowIndex, false);
        }
        String realmGet$toDate = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$toDate();
        if (realmGet$toDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.toDateIndex, rowIndex, realmGet$toDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.toDateIndex, rowIndex, false);
        }
        String realmGet$fromFullHalfDay = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$fromFullHalfDay();
        if (realmGet$fromFullHalfDay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fromFullHalfDayIndex, rowIndex, realmGet$fromFullHalfDay, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fromFullHalfDayIndex, rowIndex, false);
        }
        String realmGet$fromFirstSecondHalf = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$fromFirstSecondHalf();
        if (realmGet$fromFirstSecondHalf != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fromFirstSecondHalfIndex, rowIndex, realmGet$fromFirstSecondHalf, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fromFirstSecondHalfIndex, rowIndex, false);
        }
        String realmGet$toFullHalfDay = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$toFullHalfDay();
        if (realmGet$toFullHalfDay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.toFullHalfDayIndex, rowIndex, realmGet$toFullHalfDay, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.toFullHalfDayIndex, rowIndex, false);
        }
        String realmGet$toFirstSecondHalf = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$toFirstSecondHalf();
        if (realmGet$toFirstSecondHalf != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.toFirstSecondHalfIndex, rowIndex, realmGet$toFirstSecondHalf, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.toFirstSecondHalfIndex, rowIndex, false);
        }
        String realmGet$leaveReason = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$leaveReason();
        if (realmGet$leaveReason != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.leaveReasonIndex, rowIndex, realmGet$leaveReason, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.leaveReasonIndex, rowIndex, false);
        }
        String realmGet$firstApprover = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$firstApprover();
        if (realmGet$firstApprover != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstApproverIndex, rowIndex, realmGet$firstApprover, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.firstApproverIndex, rowIndex, false);
        }
        String realmGet$secondApprover = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$secondApprover();
        if (realmGet$secondApprover != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.secondApproverIndex, rowIndex, realmGet$secondApprover, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.secondApproverIndex, rowIndex, false);
        }
        String realmGet$reasonAttachment = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$reasonAttachment();
        if (realmGet$reasonAttachment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reasonAttachmentIndex, rowIndex, realmGet$reasonAttachment, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.reasonAttachmentIndex, rowIndex, false);
        }
        String realmGet$reasonAttachmentName = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$reasonAttachmentName();
        if (realmGet$reasonAttachmentName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reasonAttachmentNameIndex, rowIndex, realmGet$reasonAttachmentName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.reasonAttachmentNameIndex, rowIndex, false);
        }
        String realmGet$latitude = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$latitude();
        if (realmGet$latitude != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.latitudeIndex, rowIndex, realmGet$latitude, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.latitudeIndex, rowIndex, false);
        }
        String realmGet$longitude = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$longitude();
        if (realmGet$longitude != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.longitudeIndex, rowIndex, realmGet$longitude, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.longitudeIndex, rowIndex, false);
        }
        String realmGet$locationName = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$locationName();
        if (realmGet$locationName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.locationNameIndex, rowIndex, realmGet$locationName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.locationNameIndex, rowIndex, false);
        }
        Date realmGet$createdOn = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$createdOn();
        if (realmGet$createdOn != null) {
            // Dates go in as milliseconds from getTime; a null date clears the cell, as with the
            // strings.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdOnIndex, rowIndex, realmGet$createdOn.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdOnIndex, rowIndex, false);
        }
        String realmGet$customId = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$customId();
        if (realmGet$customId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customIdIndex, rowIndex, realmGet$customId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customIdIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It resolves the table and column info once, skips objects
     * already in cache, records same-realm managed objects by their row index, and writes the
     * others into a found or new row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(LeaveAddRealm.class);
        long tableNativePtr = table.getNativePtr();
        LeaveAddRealmColumnInfo columnInfo = (LeaveAddRealmColumnInfo) realm.getSchema().getColumnInfo(LeaveAddRealm.class);
        long pkColumnIndex = columnInfo.idIndex;
        LeaveAddRealm object = null;
        while (objects.hasNext()) {
            object = (LeaveAddRealm) objects.next();
            // Because of this check, an object repeated in the iterator is written only at its
            // first appearance.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface) object).realmGet$id());
                }
                // An existing key reuses its row here instead of raising a duplicate error as the
                // batch insert does.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface) object).realmGet$id());
                }
                cache.put(object, rowIndex);
                // Each column is written whether its value is null or not, so the stored row ends
                // up exactly matching the object.
                String realmGet$policyType = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$policyType();
                if (realmGet$policyType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.policyTypeIndex, rowIndex, realmGet$policyType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.policyTypeIndex, rowIndex, false);
                }
                String realmGet$fromDate = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$fromDate();
                if (realmGet$fromDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fromDateIndex, rowIndex, realmGet$fromDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fromDateIndex, rowIndex, false);
                }
                String realmGet$toDate = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$toDate();
                if (realmGet$toDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.toDateIndex, rowIndex, realmGet$toDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.toDateIndex, rowIndex, false);
                }
                String realmGet$fromFullHalfDay = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$fromFullHalfDay();
                if (realmGet$fromFullHalfDay != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fromFullHalfDayIndex, rowIndex, realmGet$fromFullHalfDay, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fromFullHalfDayIndex, rowIndex, false);
                }
                String realmGet$fromFirstSecondHalf = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$fromFirstSecondHalf();
                if (realmGet$fromFirstSecondHalf != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fromFirstSecondHalfIndex, rowIndex, realmGet$fromFirstSecondHalf, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fromFirstSecondHalfIndex, rowIndex, false);
                }
                String realmGet$toFullHalfDay = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$toFullHalfDay();
                if (realmGet$toFullHalfDay != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.toFullHalfDayIndex, rowIndex, realmGet$toFullHalfDay, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.toFullHalfDayIndex, rowIndex, false);
                }
                String realmGet$toFirstSecondHalf = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$toFirstSecondHalf();
                if (realmGet$toFirstSecondHalf != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.toFirstSecondHalfIndex, rowIndex, realmGet$toFirstSecondHalf, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.toFirstSecondHalfIndex, rowIndex, false);
                }
                String realmGet$leaveReason = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$leaveReason();
                if (realmGet$leaveReason != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.leaveReasonIndex, rowIndex, realmGet$leaveReason, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.leaveReasonIndex, rowIndex, false);
                }
                String realmGet$firstApprover = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$firstApprover();
                if (realmGet$firstApprover != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.firstApproverIndex, rowIndex, realmGet$firstApprover, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.firstApproverIndex, rowIndex, false);
                }
                String realmGet$secondApprover = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$secondApprover();
                if (realmGet$secondApprover != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.secondApproverIndex, rowIndex, realmGet$secondApprover, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.secondApproverIndex, rowIndex, false);
                }
                String realmGet$reasonAttachment = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$reasonAttachment();
                if (realmGet$reasonAttachment != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.reasonAttachmentIndex, rowIndex, realmGet$reasonAttachment, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.reasonAttachmentIndex, rowIndex, false);
                }
                String realmGet$reasonAttachmentName = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$reasonAttachmentName();
                if (realmGet$reasonAttachmentName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.reasonAttachmentNameIndex, rowIndex, realmGet$reasonAttachmentName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.reasonAttachmentNameIndex, rowIndex, false);
                }
                String realmGet$latitude = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$latitude();
                if (realmGet$latitude != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.latitudeIndex, rowIndex, realmGet$latitude, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.latitudeIndex, rowIndex, false);
                }
                String realmGet$longitude = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$longitude();
                if (realmGet$longitude != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.longitudeIndex, rowIndex, realmGet$longitude, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.longitudeIndex, rowIndex, false);
                }
                String realmGet$locationName = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$locationName();
                if (realmGet$locationName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.locationNameIndex, rowIndex, realmGet$locationName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.locationNameIndex, rowIndex, false);
                }
                Date realmGet$createdOn = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$createdOn();
                if (realmGet$createdOn != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdOnIndex, rowIndex, realmGet$createdOn.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createdOnIndex, rowIndex, false);
                }
                String realmGet$customId = ((com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface)object).realmGet$customId();
                if (realmGet$customId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customIdIndex, rowIndex, realmGet$customId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.customIdIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds a plain, unmanaged LeaveAddRealm holding the values of a managed one. Returns null
     * when realmObject is null or currentDepth exceeds maxDepth; for example, currentDepth 2 with
     * maxDepth 1 gives null. cache remembers each source with the shallowest depth at which it was
     * copied.
     */
    public static LeaveAddRealm createDetachedCopy(LeaveAddRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        LeaveAddRealm unmanagedObject;
        // First visit: a new plain object is made and recorded with the current depth.
        if (cachedObject == null) {
            unmanagedObject = new LeaveAddRealm();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached again at the same or a greater depth, the earlier copy is returned
                // untouched.
                return (LeaveAddRealm)cachedObject.object;
            }
            // Reached again at a shallower depth, for example first at 3 and now at 1: the same
            // instance is refilled and its minDepth lowered to 1, so every holder of it sees the
            // refreshed values.
            unmanagedObject = (LeaveAddRealm)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface unmanagedCopy = (com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface) unmanagedObject;
        com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface realmSource = (com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface) realmObject;
        // id is copied as well, unlike in copy and update, because the target is a plain object.
        // Every field is a scalar or a Date, so depth is not passed further down.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$policyType(realmSource.realmGet$policyType());
        unmanagedCopy.realmSet$fromDate(realmSource.realmGet$fromDate());
        unmanagedCopy.realmSet$toDate(realmSource.realmGet$toDate());
        unmanagedCopy.realmSet$fromFullHalfDay(realmSource.realmGet$fromFullHalfDay());
        unmanagedCopy.realmSet$fromFirstSecondHalf(realmSource.realmGet$fromFirstSecondHalf());
        unmanagedCopy.realmSet$toFullHalfDay(realmSource.realmGet$toFullHalfDay());
        unmanagedCopy.realmSet$toFirstSecondHalf(realmSource.realmGet$toFirstSecondHalf());
        unmanagedCopy.realmSet$leaveReason(realmSource.realmGet$leaveReason());
        unmanagedCopy.realmSet$firstApprover(realmSource.realmGet$firstApprover());
        unmanagedCopy.realmSet$secondApprover(realmSource.realmGet$secondApprover());
        unmanagedCopy.realmSet$reasonAttachment(realmSource.realmGet$reasonAttachment());
        unmanagedCopy.realmSet$reasonAttachmentName(realmSource.realmGet$reasonAttachmentName());
        unmanagedCopy.realmSet$latitude(realmSource.realmGet$latitude());
        unmanagedCopy.realmSet$longitude(realmSource.realmGet$longitude());
        unmanagedCopy.realmSet$locationName(realmSource.realmGet$locationName());
        unmanagedCopy.realmSet$createdOn(realmSource.realmGet$createdOn());
        unmanagedCopy.realmSet$customId(realmSource.realmGet$customId());

        return unmanagedObject;
    }

    /**
     * Overwrites the seventeen non-key fields of the managed realmObject with newObject's values,
     * nulls included, and returns realmObject. id is left out because the row was found by that
     * id, and the proxy's id setter throws after construction. cache is not read here.
     */
    @SuppressWarnings("ArrayToString")
    static com.selvitia.toolyt.realmDB.tables.LeaveAddRealm update(Realm realm, LeaveAddRealm realmObject, LeaveAddRealm newObject, Map<RealmModel, RealmObjectProxy> cache) {
        com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface realmObjectTarget = (com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface) realmObject;
        com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface realmObjectSource = (com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxyInterface) newObject;
        // Each setter goes through the managed path, so a closed realm fails at the first
        // assignment.
        realmObjectTarget.realmSet$policyType(realmObjectSource.realmGet$policyType());
        realmObjectTarget.realmSet$fromDate(realmObjectSource.realmGet$fromDate());
        realmObjectTarget.realmSet$toDate(realmObjectSource.realmGet$toDate());
        realmObjectTarget.realmSet$fromFullHalfDay(realmObjectSource.realmGet$fromFullHalfDay());
        realmObjectTarget.realmSet$fromFirstSecondHalf(realmObjectSource.realmGet$fromFirstSecondHalf());
        realmObjectTarget.realmSet$toFullHalfDay(realmObjectSource.realmGet$toFullHalfDay());
        realmObjectTarget.realmSet$toFirstSecondHalf(realmObjectSource.realmGet$toFirstSecondHalf());
        realmObjectTarget.realmSet$leaveReason(realmObjectSource.realmGet$leaveReason());
        realmObjectTarget.realmSet$firstApprover(realmObjectSource.realmGet$firstApprover());
        realmObjectTarget.realmSet$secondApprover(realmObjectSource.realmGet$secondApprover());
        realmObjectTarget.realmSet$reasonAttachment(realmObjectSource.realmGet$reasonAttachment());
        realmObjectTarget.realmSet$reasonAttachmentName(realmObjectSource.realmGet$reasonAttachmentName());
        realmObjectTarget.realmSet$latitude(realmObjectSource.realmGet$latitude());
        realmObjectTarget.realmSet$longitude(realmObjectSource.realmGet$longitude());
        realmObjectTarget.realmSet$locationName(realmObjectSource.realmGet$locationName());
        realmObjectTarget.realmSet$createdOn(realmObjectSource.realmGet$createdOn());
        realmObjectTarget.realmSet$customId(realmObjectSource.realmGet$customId());
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object that is no longer valid, for example a deleted row or one in a closed realm,
        // prints as "Invalid object" instead of throwing from the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces, for example, LeaveAddRealm =
        // proxy[{id:7},{policyType:null},...,{customId:null}]. A getter whose value is not null
        // runs twice, once for the test and once for the append.
        StringBuilder stringBuilder = new StringBuilder("LeaveAddRealm = proxy[");
        stringBuilder.append("{id:");
        // id is a primitive int, so it prints as a number without the null test used for the other
        // fields.
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{policyType:");
        stringBuilder.append(realmGet$policyType() != null ? realmGet$policyType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fromDate:");
        stringBuilder.append(realmGet$fromDate() != null ? realmGet$fromDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{toDate:");
        stringBuilder.append(realmGet$toDate() != null ? realmGet$toDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fromFullHalfDay:");
        stringBuilder.append(realmGet$fromFullHalfDay() != null ? realmGet$fromFullHalfDay() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fromFirstSecondHalf:");
        stringBuilder.append(realmGet$fromFirstSecondHalf() != null ? realmGet$fromFirstSecondHalf() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{toFullHalfDay:");
        stringBuilder.append(realmGet$toFullHalfDay() != null ? realmGet$toFullHalfDay() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{toFirstSecondHalf:");
        stringBuilder.append(realmGet$toFirstSecondHalf() != null ? realmGet$toFirstSecondHalf() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{leaveReason:");
        stringBuilder.append(realmGet$leaveReason() != null ? realmGet$leaveReason() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{firstApprover:");
        stringBuilder.append(realmGet$firstApprover() != null ? realmGet$firstApprover() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{secondApprover:");
        stringBuilder.append(realmGet$secondApprover() != null ? realmGet$secondApprover() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reasonAttachment:");
        stringBuilder.append(realmGet$reasonAttachment() != null ? realmGet$reasonAttachment() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reasonAttachmentName:");
        stringBuilder.append(realmGet$reasonAttachmentName() != null ? realmGet$reasonAttachmentName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{latitude:");
        stringBuilder.append(realmGet$latitude() != null ? realmGet$latitude() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{longitude:");
        stringBuilder.append(realmGet$longitude() != null ? realmGet$longitude() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locationName:");
        stringBuilder.append(realmGet$locationName() != null ? realmGet$locationName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdOn:");
        // createdOn is appended through Date.toString, so its text follows the default time zone.
        stringBuilder.append(realmGet$createdOn() != null ? realmGet$createdOn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customId:");
        stringBuilder.append(realmGet$customId() != null ? realmGet$customId() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the static helpers access to the realm and row, so they can tell whether an object is
     * already managed and by which realm.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and row index with the usual 17 and 31 scheme, so the hash
     * depends on where the row is and not on its field values. The long row index is folded by XOR
     * with its upper half: 5 contributes 5, while 4294967296 becomes 4294967297 and casts to 1.
     */
    @Override
    public int hashCode() {
        // Needs a live proxy state; on an object whose proxyState is still null, this line throws
        // NullPointerException.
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
     * Requires the same class, so a proxy never equals a plain LeaveAddRealm with identical
     * values. Two proxies are equal when realm path, table name and row index all match, which
     * keeps equals consistent with hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxy aLeaveAddRealm = (com_selvitia_toolyt_realmDB_tables_LeaveAddRealmRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aLeaveAddRealm.proxyState.getRealm$realm().getPath();
        // A null path on both sides counts as a match, and a null on only one side does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aLeaveAddRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last, after the cheaper checks show both proxies refer to the same
        // realm and table.
        if (proxyState.getRow$realm().getIndex() != aLeaveAddRealm.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
