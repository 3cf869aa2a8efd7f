// Stand-in for Realm that keeps data in memory (the native Realm library cannot load on this JVM).
package io.realm;

import java.util.Date;
import java.util.Map;

/**
 * One row of a DynamicRealm class, read and written by field name. A getter or setter on a field
 * of another type fails, as in Realm. A null number reads as 0.
 */
public class DynamicRealmObject {

    private final RealmObjectSchema schema;
    private final Map<String, Object> row;

    DynamicRealmObject(RealmObjectSchema schema, Map<String, Object> row) {
        this.schema = schema;
        this.row = row;
    }

    public int getInt(String fieldName) {
        return (int) getLong(fieldName);
    }

    public long getLong(String fieldName) {
        Number n = (Number) read(fieldName, RealmStore.isIntegral(schema.fieldType(fieldName)), "an integer");
        return n == null ? 0 : n.longValue();
    }

    public double getDouble(String fieldName) {
        Class<?> t = schema.fieldType(fieldName);
        Number n = (Number) read(fieldName, t == double.class || t == Double.class, "a double");
        return n == null ? 0 : n.doubleValue();
    }

    public String getString(String fieldName) {
        return (String) read(fieldName, schema.fieldType(fieldName) == String.class, "a String");
    }

    public Date getDate(String fieldName) {
        return (Date) read(fieldName, schema.fieldType(fieldName) == Date.class, "a Date");
    }

    public void setLong(String fieldName, long value) {
        write(fieldName, RealmStore.isIntegral(schema.fieldType(fieldName)), "an integer", value);
    }

    public void setDouble(String fieldName, double value) {
        Class<?> t = schema.fieldType(fieldName);
        write(fieldName, t == double.class || t == Double.class, "a double", value);
    }

    public void setString(String fieldName, String value) {
        write(fieldName, schema.fieldType(fieldName) == String.class, "a String", value);
    }

    private Object read(String fieldName, boolean fits, String kind) {
        if (!fits) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not " + kind + ".");
        }
        return row.get(fieldName);
    }

    private void write(String fieldName, boolean fits, String kind, Object value) {
        read(fieldName, fits, kind);
        row.put(fieldName, schema.convert(fieldName, value));
    }
}
