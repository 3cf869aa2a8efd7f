// Stand-in for Realm that keeps data in memory (the native Realm library cannot load on this JVM).
package io.realm;

/** Flags for copyToRealm/copyToRealmOrUpdate; accepted and ignored here. */
public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
