// Stand-in for Firebase Realtime Database (firebase-database, not served here): a location in the in-memory tree that reads, writes and listens.
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DatabaseReference extends Query {

    private static long lastPushTime;
    private static int pushCounter;

    DatabaseReference(FirebaseDatabase db, List<String> path) {
        super(db, path, null, false, null, 0);
    }

    @NonNull
    public DatabaseReference child(@NonNull String pathString) {
        List<String> childPath = new ArrayList<>(path);
        childPath.addAll(split(pathString));
        return new DatabaseReference(db, childPath);
    }

    /** A child with a new 20-character key that sorts (as text) after every key pushed before it. */
    @NonNull
    public DatabaseReference push() {
        String key;
        synchronized (DatabaseReference.class) {
            long now = System.currentTimeMillis();
            pushCounter = now == lastPushTime ? pushCounter + 1 : 0;
            lastPushTime = now;
            key = String.format("-%013d%06d", now, pushCounter);
        }
        return child(key);
    }

    @Nullable
    public String getKey() {
        return getKeyOf();
    }

    @NonNull
    public Task<Void> setValue(@Nullable Object value) {
        db.write(path, value);
        return Tasks.forResult(null);
    }

    /** Writes each entry (a key or a relative path) and leaves the other children as they are. */
    @NonNull
    public Task<Void> updateChildren(@NonNull Map<String, Object> update) {
        for (Map.Entry<String, Object> e : update.entrySet()) {
            List<String> childPath = new ArrayList<>(path);
            childPath.addAll(split(e.getKey()));
            db.write(childPath, e.getValue());
        }
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<Void> removeValue() {
        db.write(path, null);
        return Tasks.forResult(null);
    }

    /** The tree is in memory, so it is always in sync. */
    public void keepSynced(boolean keepSynced) {
    }

    static List<String> split(String pathString) {
        List<String> keys = new ArrayList<>();
        for (String key : pathString.split("/")) {
            if (!key.isEmpty()) keys.add(key);
        }
        return keys;
    }
}
