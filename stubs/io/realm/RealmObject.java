// Stand-in for Realm that keeps data in memory (the native Realm library cannot load on this JVM).
package io.realm;

/**
 * Base class of the Realm tables. An object is managed once the store holds it (it came from a
 * query, copyToRealm* or createObject); its Java fields are then the stored row.
 */
public abstract class RealmObject implements RealmModel {

    /** The store holding this object, null while unmanaged. transient: not a column, not in JSON. */
    transient RealmStore store;

    /** Deletes this managed object from its table; only inside a write transaction. */
    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        store.checkInTransaction();
        if (!store.remove(this)) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
    }

    /** Unmanaged objects are always valid; a managed one until it is deleted. */
    public final boolean isValid() {
        return store == null || store.isStored(this);
    }

    public final boolean isManaged() {
        return store != null;
    }
}
