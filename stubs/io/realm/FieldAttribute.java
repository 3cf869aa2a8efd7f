// Stand-in for Realm that keeps data in memory (the native Realm library cannot load on this JVM).
package io.realm;

/** Attributes of a field added through RealmObjectSchema.addField. */
public enum FieldAttribute {
    INDEXED,
    PRIMARY_KEY,
    REQUIRED
}
