// Stand-in for Realm that keeps data in memory (the native Realm library cannot load on this JVM).
package io.realm;

import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One class of a DynamicRealm: its fields (type, nullable, indexed), its primary key and its rows
 * (maps from field name to value). The calls change the rows as Realm changes its columns and
 * fail where Realm fails (a field that exists already or is missing, a second primary key...).
 */
public class RealmObjectSchema {

    /** Applied to each row by transform. */
    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    private static final Set<Class<?>> SUPPORTED = new HashSet<Class<?>>(Arrays.<Class<?>>asList(
            String.class, int.class, Integer.class, long.class, Long.class, short.class, Short.class,
            byte.class, Byte.class, boolean.class, Boolean.class, float.class, Float.class,
            double.class, Double.class, Date.class, byte[].class));

    private static final class FieldInfo {
        final Class<?> type;
        boolean nullable;
        boolean indexed;

        FieldInfo(Class<?> type, boolean nullable) {
            this.type = type;
            this.nullable = nullable;
        }
    }

    private final String className;
    private final LinkedHashMap<String, FieldInfo> fields = new LinkedHashMap<>();
    private final List<Map<String, Object>> rows = new ArrayList<>();
    private String primaryKey;

    RealmObjectSchema(String className) {
        this.className = className;
    }

    public synchronized RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        checkNewField(fieldName);
        if (!SUPPORTED.contains(fieldType)) {
            throw new IllegalArgumentException("Realm doesn't support this field type: " + fieldName + "(" + fieldType + ")");
        }
        FieldInfo info = new FieldInfo(fieldType, !fieldType.isPrimitive());
        boolean key = false;
        for (FieldAttribute attribute : attributes) {
            if (attribute == FieldAttribute.REQUIRED) {
                info.nullable = false;
            } else if (attribute == FieldAttribute.INDEXED) {
                info.indexed = true;
            } else if (attribute == FieldAttribute.PRIMARY_KEY) {
                key = true;
            }
        }
        if (key && primaryKey != null) {
            throw new IllegalStateException(className + " already has a primary key defined");
        }
        fields.put(fieldName, info);
        for (Map<String, Object> row : rows) {
            row.put(fieldName, defaultValue(info));
        }
        return key ? addPrimaryKey(fieldName) : this;
    }

    /** A list of links to objects of objectSchema; every existing row gets an empty list. */
    public synchronized RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        checkNewField(fieldName);
        if (objectSchema == null) {
            throw new IllegalArgumentException("The schema of the linked class is required for '" + fieldName + "'");
        }
        // Only the null check uses objectSchema. Unlike Realm, whose list field is linked to that
        // class, the field info here records only the RealmList type, so this schema keeps no note
        // of which class the list links to.
        FieldInfo info = new FieldInfo(RealmList.class, false);
        fields.put(fieldName, info);
        for (Map<String, Object> row : rows) {
            row.put(fieldName, defaultValue(info));
        }
        return this;
    }

    public synchronized RealmObjectSchema removeField(String fieldName) {
        checkField(fieldName);
        fields.remove(fieldName);
        for (Map<String, Object> row : rows) {
            row.remove(fieldName);
        }
        if (fieldName.equals(primaryKey)) {
            primaryKey = null;
        }
        return this;
    }

    public synchronized RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        checkField(currentFieldName);
        checkNewField(newFieldName);
        LinkedHashMap<String, FieldInfo> renamed = new LinkedHashMap<>();
        for (Map.Entry<String, FieldInfo> e : fields.entrySet()) {
            renamed.put(e.getKey().equals(currentFieldName) ? newFieldName : e.getKey(), e.getValue());
        }
        fields.clear();
        fields.putAll(renamed);
        for (Map<String, Object> row : rows) {
            row.put(newFieldName, row.remove(currentFieldName));
        }
        if (currentFieldName.equals(primaryKey)) {
            primaryKey = newFieldName;
        }
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        List<Map<String, Object>> snapshot;
        synchronized (this) {
            snapshot = new ArrayList<>(rows);
        }
        for (Map<String, Object> row : snapshot) {
            function.apply(new DynamicRealmObject(this, row));
        }
        return this;
    }

    /** Makes a String or integral field the primary key; its values must be distinct. */
    public synchronized RealmObjectSchema addPrimaryKey(String fieldName) {
        FieldInfo info = checkField(fieldName);
        if (primaryKey != null) {
            throw new IllegalStateException(className + " already has a primary key defined");
        }
        if (info.type != String.class && !RealmStore.isIntegral(info.type)) {
            throw new IllegalArgumentException("Field '" + fieldName + "' cannot be a primary key: type "
                    + info.type.getSimpleName());
        }
        Set<Object> seen = new HashSet<>();
        for (Map<String, Object> row : rows) {
            if (!seen.add(RealmStore.normalize(row.get(fieldName)))) {
                throw new IllegalArgumentException("Field \"" + fieldName
                        + "\" cannot be a primary key, it already contains duplicate values: " + row.get(fieldName));
            }
        }
        primaryKey = fieldName;
        return this;
    }

    public synchronized RealmObjectSchema removePrimaryKey() {
        if (primaryKey == null) {
            throw new IllegalStateException(className + " doesn't have a primary key.");
        }
        primaryKey = null;
        return this;
    }

    public RealmObjectSchema setNullable(String fieldName, boolean nullable) {
        return setRequired(fieldName, !nullable);
    }

    /** Making a field required turns its null values into the type's default value. */
    public synchronized RealmObjectSchema setRequired(String fieldName, boolean required) {
        FieldInfo info = checkField(fieldName);
        if (info.type == RealmList.class) {
            throw new IllegalArgumentException("Cannot modify the required state for RealmList references: " + fieldName);
        }
        if (required == !info.nullable) {
            throw new IllegalStateException("Field is already " + (required ? "required: " : "nullable: ") + fieldName);
        }
        info.nullable = !required;
        if (required) {
            for (Map<String, Object> row : rows) {
                if (row.get(fieldName) == null) {
                    row.put(fieldName, defaultValue(info));
                }
            }
        }
        return this;
    }

    public synchronized RealmObjectSchema removeIndex(String fieldName) {
        FieldInfo info = checkField(fieldName);
        if (!info.indexed) {
            throw new IllegalStateException("Field is not indexed: " + fieldName);
        }
        info.indexed = false;
        return this;
    }

    public synchronized boolean hasField(String fieldName) {
        return fields.containsKey(fieldName);
    }

    public synchronized boolean hasPrimaryKey() {
        return primaryKey != null;
    }

    public synchronized String getPrimaryKey() {
        if (primaryKey == null) {
            throw new IllegalStateException(className + " doesn't have a primary key.");
        }
        return primaryKey;
    }

    public synchronized boolean isNullable(String fieldName) {
        return checkField(fieldName).nullable;
    }

    public synchronized boolean hasIndex(String fieldName) {
        return checkField(fieldName).indexed;
    }

    // ---- used by DynamicRealm and DynamicRealmObject ----

    synchronized DynamicRealmObject createRow(Object primaryKeyValue, boolean withKey) {
        if (withKey != (primaryKey != null)) {
            throw new IllegalArgumentException(withKey ? className + " does not have a primary key."
                    : className + " has a primary key, so a value for it is required.");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        for (Map.Entry<String, FieldInfo> e : fields.entrySet()) {
            row.put(e.getKey(), defaultValue(e.getValue()));
        }
        if (withKey) {
            Object value = convert(primaryKey, primaryKeyValue);
            for (Map<String, Object> other : rows) {
                if (RealmStore.normalize(value).equals(RealmStore.normalize(other.get(primaryKey)))) {
                    throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + value
                            + " ('" + className + "')");
                }
            }
            row.put(primaryKey, value);
        }
        rows.add(row);
        return new DynamicRealmObject(this, row);
    }

    /** Checks that value fits the field (a Number for an integral field is converted) and returns it. */
    synchronized Object convert(String fieldName, Object value) {
        FieldInfo info = checkField(fieldName);
        if (value == null) {
            if (!info.nullable) {
                throw new IllegalArgumentException("Trying to set non-nullable field '" + fieldName + "' to null.");
            }
            return null;
        }
        Class<?> t = info.type;
        if (value instanceof Number && RealmStore.isIntegral(t) && !(value instanceof Double || value instanceof Float)) {
            return RealmStore.toIntegral((Number) value, t);
        }
        if (value instanceof Number && (t == double.class || t == Double.class)) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Number && (t == float.class || t == Float.class)) {
            return ((Number) value).floatValue();
        }
        if (box(t).isInstance(value)) {
            return value;
        }
        throw new IllegalArgumentException("Field '" + fieldName + "' of " + className + " is of type "
                + t.getSimpleName() + ", not " + value.getClass().getSimpleName());
    }

    synchronized Class<?> fieldType(String fieldName) {
        return checkField(fieldName).type;
    }

    private FieldInfo checkField(String fieldName) {
        FieldInfo info = fields.get(fieldName);
        if (info == null) {
            throw new IllegalArgumentException("Field name doesn't exist on object '" + className + "': " + fieldName);
        }
        return info;
    }

    private void checkNewField(String fieldName) {
        if (fieldName == null || fieldName.isEmpty()) {
            throw new IllegalArgumentException("Field name can not be null or empty");
        }
        if (fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
    }

    private static Class<?> box(Class<?> t) {
        if (!t.isPrimitive()) {
            return t;
        }
        if (t == int.class) {
            return Integer.class;
        } else if (t == long.class) {
            return Long.class;
        } else if (t == short.class) {
            return Short.class;
        } else if (t == byte.class) {
            return Byte.class;
        } else if (t == boolean.class) {
            return Boolean.class;
        } else if (t == float.class) {
            return Float.class;
        }
        return Double.class;
    }

    private static Object defaultValue(FieldInfo info) {
        Class<?> t = info.type;
        if (t == RealmList.class) {
            return new RealmList<DynamicRealmObject>();
        }
        if (info.nullable) {
            return null;
        }
        if (t == String.class) {
            return "";
        } else if (t == Date.class) {
            return new Date(0);
        } else if (t == byte[].class) {
            return new byte[0];
        } else if (box(t) == Boolean.class) {
            return Boolean.FALSE;
        } else if (box(t) == Double.class) {
            return 0d;
        } else if (box(t) == Float.class) {
            return 0f;
        }
        return RealmStore.toIntegral(0, t);
    }
}
