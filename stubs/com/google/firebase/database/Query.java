// Stand-in for Firebase Realtime Database (firebase-database, not served here): a location with optional ordering and filters, and its listeners.
package com.google.firebase.database;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps one child to order by, one equality filter and a last-N limit, and each builder returns a
 * new Query. view() applies these to a fresh read, and listeners are handed to FirebaseDatabase,
 * which calls them.
 */
public class Query {

    /** One listener added at this query; last is the data it was last told about. */
    static class Registration {
        final Query query;
        final Object listener;
        final boolean once;
        Object last;
        boolean delivered;

        Registration(Query query, Object listener, boolean once) {
            this.query = query;
            this.listener = listener;
            this.once = once;
        }
    }

    final FirebaseDatabase db;
    final List<String> path;
    private final String orderBy;
    private final boolean filtered;
    private final Object equalTo;
    private final int limitToLast;

    Query(FirebaseDatabase db, List<String> path, String orderBy, boolean filtered, Object equalTo, int limitToLast) {
        this.db = db;
        this.path = path;
        this.orderBy = orderBy;
        this.filtered = filtered;
        this.equalTo = equalTo;
        this.limitToLast = limitToLast;
    }

    /**
     * A second orderBy call quietly replaces the first here, while Firebase throws for combining
     * orderBy calls.
     */
    public Query orderByChild(@NonNull String child) {
        return new Query(db, path, child, filtered, equalTo, limitToLast);
    }

    public Query equalTo(String value) {
        return new Query(db, path, orderBy, true, value, limitToLast);
    }

    public Query equalTo(double value) {
        return new Query(db, path, orderBy, true, FirebaseDatabase.normalize(value), limitToLast);
    }

    public Query equalTo(boolean value) {
        return new Query(db, path, orderBy, true, value, limitToLast);
    }

    /**
     * Zero or a negative limit means no limit in this stub, whereas Firebase throws
     * IllegalArgumentException for a limit that is not positive.
     */
    public Query limitToLast(int limit) {
        return new Query(db, path, orderBy, filtered, equalTo, limit);
    }

    @NonNull
    public ValueEventListener addValueEventListener(@NonNull ValueEventListener listener) {
        db.register(new Registration(this, listener, false));
        return listener;
    }

    public void addListenerForSingleValueEvent(@NonNull ValueEventListener listener) {
        db.register(new Registration(this, listener, true));
    }

    @NonNull
    public ChildEventListener addChildEventListener(@NonNull ChildEventListener listener) {
        db.register(new Registration(this, listener, false));
        return listener;
    }

    public void removeEventListener(@NonNull ValueEventListener listener) {
        db.unregister(listener);
    }

    public void removeEventListener(@NonNull ChildEventListener listener) {
        db.unregister(listener);
    }

    String getKeyOf() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** The data this query sees now: the value at path, its children ordered and filtered if asked. */
    Object view() {
        Object value = db.read(path);
        if (!(value instanceof Map) || (orderBy == null && !filtered && limitToLast == 0)) return value;
        List<Map.Entry<String, Object>> entries = new ArrayList<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
            Object sortValue = orderBy == null ? e.getKey() : childOf(e.getValue(), orderBy);
            if (!filtered || FirebaseDatabase.equal(sortValue, equalTo)) {
                entries.add(new java.util.AbstractMap.SimpleEntry<String, Object>((String) e.getKey(), e.getValue()));
            }
        }
        if (orderBy != null) {
            Collections.sort(entries, new Comparator<Map.Entry<String, Object>>() {
                @Override
                public int compare(Map.Entry<String, Object> a, Map.Entry<String, Object> b) {
                    int c = compareValues(childOf(a.getValue(), orderBy), childOf(b.getValue(), orderBy));
                    return c != 0 ? c : FirebaseDatabase.KEY_ORDER.compare(a.getKey(), b.getKey());
                }
            });
        }
        int from = limitToLast > 0 ? Math.max(0, entries.size() - limitToLast) : 0;
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : entries.subList(from, entries.size())) result.put(e.getKey(), e.getValue());
        return result.isEmpty() ? null : result;
    }

    private static Object childOf(Object node, String child) {
        for (String key : DatabaseReference.split(child)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    /** null, then false/true, then numbers, then text, then objects. */
    private static int compareValues(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return ra - rb;
        if (a instanceof Boolean) return ((Boolean) a).compareTo((Boolean) b);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof String) return ((String) a).compareTo((String) b);
        return 0;
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Number) return 2;
        if (v instanceof String) return 3;
        return 4;
    }
}
