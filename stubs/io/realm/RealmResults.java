// Stand-in for Realm that keeps data in memory (the native Realm library cannot load on this JVM).
package io.realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Result of a query: the stored objects that matched, in order. The list is taken when the query
 * runs (it does not update itself later) and cannot be read after its Realm is closed.
 */
public class RealmResults<E> extends java.util.AbstractList<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<E> items;

    RealmResults(Realm realm, Class<E> clazz, List<E> items) {
        this.realm = realm;
        this.clazz = clazz;
        this.items = items;
    }

    @Override
    public E get(int location) {
        realm.checkOpen();
        return items.get(location);
    }

    @Override
    public int size() {
        realm.checkOpen();
        return items.size();
    }

    public boolean isValid() {
        return !realm.isClosed();
    }

    public boolean isLoaded() {
        return true;
    }

    /** Deletes every object of these results from the Realm; only inside a write transaction. */
    public boolean deleteAllFromRealm() {
        realm.checkWrite();
        if (items.isEmpty()) {
            return false;
        }
        realm.store.removeAll(items);
        items.clear();
        return true;
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        realm.checkOpen();
        List<E> sorted = new ArrayList<>(items);
        RealmQuery.sortBy(sorted, clazz, fieldName, sortOrder);
        return new RealmResults<>(realm, clazz, sorted);
    }
}
