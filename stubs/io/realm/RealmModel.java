// Stand-in for Realm that keeps data in memory (the native Realm library cannot load on this JVM).
package io.realm;

/** Marker for classes whose objects can be stored in a Realm. */
public interface RealmModel {
}
