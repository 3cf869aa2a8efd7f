// Stand-in for Realm that keeps data in memory (the native Realm library cannot load on this JVM).
package io.realm;

/** Handle of an async transaction; cancelling it stops its callbacks from being delivered. */
public interface RealmAsyncTask {
    void cancel();

    boolean isCancelled();
}
