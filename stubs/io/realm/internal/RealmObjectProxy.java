// Stand-in for Realm that keeps data in memory (the native Realm library cannot load on this JVM).
package io.realm.internal;

/**
 * Implemented by Realm's generated managed subclasses. The in-memory stand-in never creates such
 * subclasses (stored objects are plain instances of the table classes), so nothing implements it.
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
