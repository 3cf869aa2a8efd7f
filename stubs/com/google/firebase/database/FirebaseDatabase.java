// Stand-in for Firebase Realtime Database (firebase-database, not served here): one in-memory JSON tree per process; writes notify the listeners on the main Looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * DatabaseReference writes go through write() and Query reads go through read(). Each change posts
 * at most one flush() to the main thread, which compares each listener's last view with the
 * current one. Unlike Firebase, nothing is kept on disk or sent to a server, so the data ends with
 * the process.
 */
public class FirebaseDatabase {

    private static FirebaseDatabase instance;
    private static final Gson GSON = new Gson();

    /** Keys the way the database orders them: integer keys first by value, then the others as text. */
    static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Long la = asLong(a), lb = asLong(b);
            if (la != null && lb != null) return la.compareTo(lb);
            if (la != null) return -1;
            if (lb != null) return 1;
            return a.compareTo(b);
        }
    };

    private final Map<String, Object> root = new LinkedHashMap<>();
    private final List<Query.Registration> registrations = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean flushPosted;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    /** Every app shares the one in-memory tree. */
    public static FirebaseDatabase getInstance(FirebaseApp app) {
        return getInstance();
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<String>());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    // ---- the tree ----

    /** A deep copy of the value at path (maps sorted by key), or null. */
    synchronized Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return copy(node);
    }

    /** Writes value (null removes) at path and drops parents left empty. */
    @SuppressWarnings("unchecked")
    synchronized void write(List<String> path, Object value) {
        // No key is checked here, unlike Firebase, which throws a DatabaseException for a path
        // holding '.', '#', '$', '[' or ']'.
        Object stored = normalize(value);
        if (path.isEmpty()) {
            root.clear();
            if (stored instanceof Map) root.putAll((Map<String, Object>) stored);
        } else {
            List<Map<String, Object>> parents = new ArrayList<>();
            Map<String, Object> node = root;
            for (int i = 0; i < path.size() - 1; i++) {
                parents.add(node);
                Object next = node.get(path.get(i));
                if (!(next instanceof Map)) {
                    if (stored == null) return;
                    next = new LinkedHashMap<String, Object>();
                    node.put(path.get(i), next);
                }
                node = (Map<String, Object>) next;
            }
            String last = path.get(path.size() - 1);
            if (stored == null) node.remove(last);
            else node.put(last, stored);
            for (int i = parents.size() - 1; i >= 0 && node.isEmpty(); i--) {
                parents.get(i).remove(path.get(i));
                node = parents.get(i);
            }
        }
        scheduleFlush();
    }

    synchronized void register(Query.Registration registration) {
        registrations.add(registration);
        scheduleFlush();
    }

    synchronized void unregister(Object listener) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            if (registrations.get(i).listener == listener) registrations.remove(i);
        }
    }

    private void scheduleFlush() {
        if (flushPosted) return;
        flushPosted = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                flush();
            }
        });
    }

    /** Delivers what changed since each listener last heard: child events first, then values. */
    private void flush() {
        List<Query.Registration> pending;
        List<Object> views = new ArrayList<>();
        synchronized (this) {
            flushPosted = false;
            pending = new ArrayList<>(registrations);
            for (Query.Registration r : pending) views.add(r.query.view());
        }
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < pending.size(); i++) {
                Query.Registration r = pending.get(i);
                boolean childPass = r.listener instanceof ChildEventListener;
                if (childPass != (pass == 0) || !isRegistered(r)) continue;
                Object now = views.get(i);
                if (childPass) {
                    deliverChildren((ChildEventListener) r.listener, r.query, r.last, now);
                } else if (!r.delivered || !equal(r.last, now)) {
                    if (r.once) unregister(r.listener);
                    ((ValueEventListener) r.listener).onDataChange(new DataSnapshot(r.query.getKeyOf(), now));
                }
                r.last = now;
                r.delivered = true;
            }
        }
    }

    private synchronized boolean isRegistered(Query.Registration r) {
        return registrations.contains(r);
    }

    private static void deliverChildren(ChildEventListener l, Query query, Object before, Object now) {
        Map<?, ?> old = before instanceof Map ? (Map<?, ?>) before : Collections.emptyMap();
        Map<?, ?> cur = now instanceof Map ? (Map<?, ?>) now : Collections.emptyMap();
        for (Map.Entry<?, ?> e : old.entrySet()) {
            if (!cur.containsKey(e.getKey())) l.onChildRemoved(new DataSnapshot((String) e.getKey(), e.getValue()));
        }
        String previous = null;
        for (Map.Entry<?, ?> e : cur.entrySet()) {
            String key = (String) e.getKey();
            if (!old.containsKey(key)) l.onChildAdded(new DataSnapshot(key, e.getValue()), previous);
            else if (!equal(old.get(key), e.getValue())) l.onChildChanged(new DataSnapshot(key, e.getValue()), previous);
            previous = key;
        }
    }

    // ---- values ----

    /** Stored form: maps of String keys, String, Boolean, Long, Double; lists and objects become maps. */
    @SuppressWarnings("unchecked")
    static Object normalize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Number) {
            double d = ((Number) value).doubleValue();
            if (value instanceof Double || value instanceof Float) {
                return d == Math.rint(d) && Math.abs(d) < 9.0E15 ? (Object) (long) d : (Object) d;
            }
            return ((Number) value).longValue();
        }
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object v = normalize(e.getValue());
                if (v != null) map.put(String.valueOf(e.getKey()), v);
            }
            return map.isEmpty() ? null : map;
        }
        if (value instanceof Collection) {
            Map<String, Object> map = new LinkedHashMap<>();
            int i = 0;
            for (Object item : (Collection<Object>) value) map.put(String.valueOf(i++), item);
            return normalize(map);
        }
        // Objects are stored through Gson, so every non-transient field goes in, private ones
        // included, and neither getters nor @Exclude are looked at. Firebase instead maps a class
        // through its public getters and fields and leaves out members marked @Exclude.
        return normalize(GSON.fromJson(GSON.toJson(value), Object.class));
    }

    /** Deep copy whose maps are ordered by key; maps keyed "0".."n-1" read back as lists. */
    static Object copy(Object node) {
        if (!(node instanceof Map)) return node;
        List<String> keys = new ArrayList<>();
        for (Object k : ((Map<?, ?>) node).keySet()) keys.add((String) k);
        Collections.sort(keys, KEY_ORDER);
        Map<String, Object> map = new LinkedHashMap<>();
        for (String k : keys) map.put(k, copy(((Map<?, ?>) node).get(k)));
        return map;
    }

    static Object plain(Object node) {
        if (!(node instanceof Map)) return node;
        Map<?, ?> map = (Map<?, ?>) node;
        boolean list = true;
        int i = 0;
        for (Object k : map.keySet()) list &= k.equals(String.valueOf(i++));
        if (list) {
            List<Object> items = new ArrayList<>();
            for (Object v : map.values()) items.add(plain(v));
            return items;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : map.entrySet()) out.put((String) e.getKey(), plain(e.getValue()));
        return out;
    }

    static <T> T convert(Object node, Class<T> type) {
        Object value = plain(node);
        if (value == null || type.isInstance(value)) return type.cast(value);
        // Reading into a class also fills its fields through Gson, so it needs no public
        // no-argument constructor or setters, unlike Firebase, which throws a DatabaseException
        // for a class without such a constructor.
        return type.cast(javaTypes(GSON.fromJson(GSON.toJsonTree(value), type)));
    }

    /** Nested maps and lists as Firebase hands them back: HashMap and ArrayList (Gson reads them as LinkedTreeMap). */
    private static Object javaTypes(Object value) {
        if (value instanceof Map) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) map.put(String.valueOf(e.getKey()), javaTypes(e.getValue()));
            return map;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) list.add(javaTypes(item));
            return list;
        }
        if (value == null) return null;
        for (Class<?> c = value.getClass(); !c.getName().startsWith("java."); c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || f.getType().isPrimitive()) continue;
                f.setAccessible(true);
                try {
                    Object v = javaTypes(f.get(value));
                    if (v == null || f.getType().isInstance(v)) f.set(value, v);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return value;
    }

    static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    private static Long asLong(String s) {
        if (s.isEmpty() || s.length() > 18) return null;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if ((c < '0' || c > '9') && !(i == 0 && c == '-' && s.length() > 1)) return null;
        }
        return Long.parseLong(s);
    }
}
