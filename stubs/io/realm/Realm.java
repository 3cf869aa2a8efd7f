// Stand-in for Realm that keeps data in memory (the native Realm library cannot load on this JVM).
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.exceptions.RealmException;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A Realm instance: a view on the one process-wide in-memory store. Every instance of the default
 * configuration sees the same tables. Writes need a write transaction, which one thread holds at a
 * time. As in Realm, a thread's instances share its transaction, and closing the thread's last
 * open instance cancels a transaction left open. Nothing is written to disk.
 */
public class Realm implements Closeable {

    private static RealmConfiguration defaultConfiguration;
    /** Open instances per thread. */
    private static final ThreadLocal<int[]> OPEN = new ThreadLocal<int[]>() {
        @Override
        protected int[] initialValue() {
            return new int[1];
        }
    };

    final RealmStore store = RealmStore.DEFAULT;
    private final RealmConfiguration configuration;
    private boolean closed;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        OPEN.get()[0]++;
    }

    /** Code run inside a write transaction. */
    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    /** Nothing exists on disk, so no migration is due; the configuration is only kept. */
    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    /** Unlike Realm this does not insist on init(Context) first: it falls back to a plain configuration. */
    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            if (defaultConfiguration == null) {
                defaultConfiguration = new RealmConfiguration.Builder().build();
            }
            configuration = defaultConfiguration;
        }
        return new Realm(configuration);
    }

    @Override
    public void close() {
        if (closed) {
            return;
        }
        closed = true;
        int[] open = OPEN.get();
        if (open[0] > 0 && --open[0] == 0 && store.inTransaction()) {
            store.writeLock.unlock();
        }
    }

    public boolean isClosed() {
        return closed;
    }

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    void checkWrite() {
        checkOpen();
        store.checkInTransaction();
    }

    // ---- transactions ----

    public void beginTransaction() {
        checkOpen();
        if (store.inTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        store.writeLock.lock();
    }

    public void commitTransaction() {
        checkOpen();
        if (!store.inTransaction()) {
            throw new IllegalStateException("Can't commit a non-existing write transaction");
        }
        store.writeLock.unlock();
    }

    /** No rollback here: what the transaction wrote before the cancel stays in the store. */
    public void cancelTransaction() {
        checkOpen();
        if (!store.inTransaction()) {
            throw new IllegalStateException("Can't cancel a non-existing write transaction");
        }
        store.writeLock.unlock();
    }

    public boolean isInTransaction() {
        checkOpen();
        return store.inTransaction();
    }

    /** Runs transaction in a write transaction and commits it; on an exception cancels and rethrows. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction) {
        return executeTransactionAsync(transaction, null, null);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        return executeTransactionAsync(transaction, onSuccess, null);
    }

    /**
     * Runs the transaction on its own Realm instance, at once on this thread (on a new thread when
     * this thread holds a write transaction, which the new one then waits for), and posts onSuccess
     * or onError to the main looper, as Realm delivers them on the caller's looper. An error with no
     * onError is rethrown from the looper, as in Realm.
     */
    public RealmAsyncTask executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess,
                                                  final Transaction.OnError onError) {
        checkOpen();
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        final AtomicBoolean cancelled = new AtomicBoolean();
        Runnable job = new Runnable() {
            @Override
            public void run() {
                Throwable failure = null;
                Realm background = new Realm(configuration);
                try {
                    background.executeTransaction(transaction);
                } catch (Throwable e) {
                    failure = e;
                } finally {
                    background.close();
                }
                final Throwable error = failure;
                if (cancelled.get() || (error == null && onSuccess == null)) {
                    return;
                }
                postToMainLooper(new Runnable() {
                    @Override
                    public void run() {
                        if (cancelled.get()) {
                            return;
                        }
                        if (error == null) {
                            onSuccess.onSuccess();
                        } else if (onError != null) {
                            onError.onError(error);
                        } else {
                            throw new RealmException("Async transaction failed", error);
                        }
                    }
                });
            }
        };
        if (store.inTransaction()) {
            new Thread(job, "RealmAsyncTransaction").start();
        } else {
            job.run();
        }
        return new RealmAsyncTask() {
            @Override
            public void cancel() {
                cancelled.set(true);
            }

            @Override
            public boolean isCancelled() {
                return cancelled.get();
            }
        };
    }

    /** Off Android (no main looper) the callback runs at once. */
    private static void postToMainLooper(Runnable r) {
        Looper main = Looper.getMainLooper();
        if (main == null) {
            r.run();
        } else {
            new Handler(main).post(r);
        }
    }

    // ---- reading ----

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    /** Deep unmanaged copy of a stored object. */
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkOpen();
        checkManaged(realmObject);
        return store.copyOut(realmObject, new IdentityHashMap<Object, Object>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkOpen();
        List<E> copies = new ArrayList<>();
        if (realmObjects == null) {
            return copies;
        }
        IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
        for (E object : realmObjects) {
            checkManaged(object);
            copies.add(store.copyOut(object, done));
        }
        return copies;
    }

    private void checkManaged(Object object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        if (!store.isStored(object)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
    }

    // ---- writing (inside a write transaction) ----

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkWrite();
        return store.create(clazz, primaryKeyValue);
    }

    public void insert(RealmModel object) {
        copyToRealm(object);
    }

    public void insert(Collection<? extends RealmModel> objects) {
        copyToRealm(objects);
    }

    public void insertOrUpdate(RealmModel object) {
        checkWrite();
        store.copyIn(checkNotNull(object), true, new IdentityHashMap<Object, Object>());
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        checkWrite();
        IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
        for (RealmModel object : objects) {
            store.copyIn(checkNotNull(object), true, done);
        }
    }

    /** Stores a deep copy and returns the stored object; an existing primary key is rejected. */
    public <E extends RealmModel> E copyToRealm(E object, ImportFlag... flags) {
        checkWrite();
        return store.copyIn(checkNotNull(object), false, new IdentityHashMap<Object, Object>());
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects, ImportFlag... flags) {
        return copyAll(objects, false);
    }

    /** Stores a deep copy, overwriting the row with the same primary key; returns the stored object. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object, ImportFlag... flags) {
        checkWrite();
        checkHasPrimaryKey(checkNotNull(object));
        return store.copyIn(object, true, new IdentityHashMap<Object, Object>());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects, ImportFlag... flags) {
        return copyAll(objects, true);
    }

    private <E extends RealmModel> List<E> copyAll(Iterable<E> objects, boolean update) {
        checkWrite();
        List<E> stored = new ArrayList<>();
        if (objects == null) {
            return stored;
        }
        IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
        for (E object : objects) {
            checkNotNull(object);
            if (update) {
                checkHasPrimaryKey(object);
            }
            stored.add(store.copyIn(object, update, done));
        }
        return stored;
    }

    private static <E> E checkNotNull(E object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        return object;
    }

    private static void checkHasPrimaryKey(Object object) {
        if (RealmStore.primaryKey(object.getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: "
                    + object.getClass());
        }
    }

    /** Deletes every object of the class. */
    public void delete(Class<? extends RealmModel> clazz) {
        checkWrite();
        store.clear(clazz);
    }

    /** Deletes every object of every class. */
    public void deleteAll() {
        checkWrite();
        store.clearAll();
    }
}
