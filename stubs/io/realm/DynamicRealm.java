// Stand-in for Realm that keeps data in memory (the native Realm library cannot load on this JVM).
package io.realm;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Map;

/**
 * Realm seen through class and field names, as a migration sees it. Backed by a small dynamic
 * store per configuration name (a schema plus rows as maps), separate from the typed store.
 */
public class DynamicRealm implements Closeable {

    private static final Map<String, RealmSchema> SCHEMAS = new HashMap<>();

    private final RealmSchema schema;
    private boolean closed;

    private DynamicRealm(RealmSchema schema) {
        this.schema = schema;
    }

    public static DynamicRealm getInstance(RealmConfiguration configuration) {
        synchronized (SCHEMAS) {
            RealmSchema schema = SCHEMAS.get(configuration.getRealmFileName());
            if (schema == null) {
                schema = new RealmSchema();
                SCHEMAS.put(configuration.getRealmFileName(), schema);
            }
            return new DynamicRealm(schema);
        }
    }

    public RealmSchema getSchema() {
        checkOpen();
        return schema;
    }

    /** New row of a class without a primary key. */
    public DynamicRealmObject createObject(String className) {
        return objectSchema(className).createRow(null, false);
    }

    /** New row of a class with a primary key; an existing key is rejected. */
    public DynamicRealmObject createObject(String className, Object primaryKeyValue) {
        return objectSchema(className).createRow(primaryKeyValue, true);
    }

    private RealmObjectSchema objectSchema(String className) {
        checkOpen();
        RealmObjectSchema objectSchema = schema.get(className);
        if (objectSchema == null) {
            throw new IllegalArgumentException("Class '" + className + "' does not exist.");
        }
        return objectSchema;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    @Override
    public void close() {
        closed = true;
    }
}
