// Stand-in for Realm that keeps data in memory (the native Realm library cannot load on this JVM).
package io.realm;

import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The process-wide tables behind every Realm instance: one table per class, rows keyed by the
 * value of the field annotated @PrimaryKey (or by a row counter when there is none), in insertion
 * order. A stored row is a plain instance of the table class that the store owns; the Java fields
 * of the class are the columns. Objects come in and go out as deep copies.
 */
final class RealmStore {

    static final RealmStore DEFAULT = new RealmStore();

    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    /** Held by the thread whose write transaction is open; other writers wait for it. */
    final ReentrantLock writeLock = new ReentrantLock();
    private final Map<Class<?>, Table> tables = new HashMap<>();

    private static final class Table {
        final Field primaryKey;
        final LinkedHashMap<Object, Object> rows = new LinkedHashMap<>();
        final IdentityHashMap<Object, Object> keys = new IdentityHashMap<>();
        long nextRowId;

        Table(Class<?> clazz) {
            primaryKey = primaryKey(clazz);
        }

        void put(Object key, Object row) {
            rows.put(key, row);
            keys.put(row, key);
        }

        boolean remove(Object row) {
            if (!keys.containsKey(row)) {
                return false;
            }
            rows.remove(keys.remove(row));
            return true;
        }
    }

    // ---- reflection over the table classes ----

    /** Persisted fields of the class and its superclasses below RealmObject (no static/transient). */
    static List<Field> fields(Class<?> clazz) {
        List<Field> list = FIELDS.get(clazz);
        if (list == null) {
            list = new ArrayList<>();
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) {
                        continue;
                    }
                    f.setAccessible(true);
                    list.add(f);
                }
            }
            list = Collections.unmodifiableList(list);
            FIELDS.put(clazz, list);
        }
        return list;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field f : fields(clazz)) {
            if (f.getName().equals(name)) {
                return f;
            }
        }
        return null;
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field f : fields(clazz)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }

    static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot read field " + f.getName(), e);
        }
    }

    private static void set(Field f, Object o, Object value) {
        try {
            f.set(o, value);
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot write field " + f.getName(), e);
        }
    }

    private static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> c = clazz.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Cannot create an object of " + clazz.getName(), e);
        }
    }

    /** Integral numbers compare as Long, so an int column meets an Integer or a Long value. */
    static Object normalize(Object v) {
        if (v instanceof Integer || v instanceof Long || v instanceof Short || v instanceof Byte) {
            return ((Number) v).longValue();
        }
        return v;
    }

    static boolean isIntegral(Class<?> t) {
        return t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == byte.class || t == Byte.class;
    }

    /** Converts a number to the integral field type t (int, long, short, byte or boxed). */
    static Object toIntegral(Number n, Class<?> t) {
        if (t == int.class || t == Integer.class) {
            return n.intValue();
        } else if (t == short.class || t == Short.class) {
            return n.shortValue();
        } else if (t == byte.class || t == Byte.class) {
            return n.byteValue();
        }
        return n.longValue();
    }

    // ---- transactions ----

    boolean inTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    void checkInTransaction() {
        if (!inTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    // ---- rows ----

    private Table table(Class<?> clazz) {
        Table t = tables.get(clazz);
        if (t == null) {
            t = new Table(clazz);
            tables.put(clazz, t);
        }
        return t;
    }

    synchronized boolean isStored(Object o) {
        Table t = tables.get(o.getClass());
        return t != null && t.keys.containsKey(o);
    }

    /** Snapshot of the stored rows of a class, in insertion order. */
    synchronized List<Object> rows(Class<?> clazz) {
        Table t = tables.get(clazz);
        return t == null ? new ArrayList<Object>() : new ArrayList<Object>(t.rows.values());
    }

    /**
     * Stores a deep copy of obj (linked objects go to their own tables the same way) and returns the
     * stored object. With update an existing row of the same primary key is overwritten in place;
     * without it that row makes the call fail. An object that is already stored is returned as is.
     */
    @SuppressWarnings("unchecked")
    synchronized <E> E copyIn(E obj, boolean update, IdentityHashMap<Object, Object> done) {
        if (obj == null) {
            return null;
        }
        Object seen = done.get(obj);
        if (seen != null) {
            return (E) seen;
        }
        Class<?> clazz = obj.getClass();
        Table t = table(clazz);
        if (t.keys.containsKey(obj)) {
            return obj;
        }
        for (Field f : fields(clazz)) {
            if (f.isAnnotationPresent(Required.class) && get(f, obj) == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field '" + f.getName() + "' to null.");
            }
        }
        Object target;
        if (t.primaryKey != null) {
            Object key = normalize(get(t.primaryKey, obj));
            target = t.rows.get(key);
            if (target != null && !update) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key
                        + " ('" + clazz.getSimpleName() + "')");
            }
            if (target == null) {
                target = newInstance(clazz);
                t.put(key, target);
            }
        } else {
            target = newInstance(clazz);
            t.put(t.nextRowId++, target);
        }
        done.put(obj, target);
        for (Field f : fields(clazz)) {
            set(f, target, copyValue(get(f, obj), true, update, done));
        }
        if (target instanceof RealmObject) {
            ((RealmObject) target).store = this;
        }
        return (E) target;
    }

    /** Deep unmanaged copy of a stored object. */
    @SuppressWarnings("unchecked")
    synchronized <E> E copyOut(E obj, IdentityHashMap<Object, Object> done) {
        Object seen = done.get(obj);
        if (seen != null) {
            return (E) seen;
        }
        Object copy = newInstance(obj.getClass());
        done.put(obj, copy);
        for (Field f : fields(obj.getClass())) {
            set(f, copy, copyValue(get(f, obj), false, false, done));
        }
        return (E) copy;
    }

    private Object copyValue(Object v, boolean in, boolean update, IdentityHashMap<Object, Object> done) {
        if (v instanceof RealmModel) {
            return in ? copyIn(v, update, done) : copyOut(v, done);
        }
        if (v instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object e : (RealmList<?>) v) {
                list.add(copyValue(e, in, update, done));
            }
            return list;
        }
        if (v instanceof Date) {
            return new Date(((Date) v).getTime());
        }
        if (v instanceof byte[]) {
            return ((byte[]) v).clone();
        }
        return v;
    }

    /** Realm.createObject: a new stored object holding only its primary key. */
    synchronized <E> E create(Class<E> clazz, Object primaryKeyValue) {
        Table t = table(clazz);
        if (t.primaryKey == null) {
            throw new IllegalStateException("'" + clazz.getSimpleName() + "' has no primary key defined");
        }
        Class<?> type = t.primaryKey.getType();
        Object value = primaryKeyValue;
        if (value instanceof Number && isIntegral(type)) {
            value = toIntegral((Number) value, type);
        } else if (value == null ? type.isPrimitive() : !(type == String.class && value instanceof String)) {
            throw new IllegalArgumentException("Primary key value " + primaryKeyValue + " does not fit field '"
                    + t.primaryKey.getName() + "' of " + clazz.getSimpleName());
        }
        Object key = normalize(value);
        if (t.rows.containsKey(key)) {
            throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key
                    + " ('" + clazz.getSimpleName() + "')");
        }
        E obj = newInstance(clazz);
        set(t.primaryKey, obj, value);
        t.put(key, obj);
        if (obj instanceof RealmObject) {
            ((RealmObject) obj).store = this;
        }
        return obj;
    }

    synchronized boolean remove(Object row) {
        Table t = tables.get(row.getClass());
        if (t == null || !t.remove(row)) {
            return false;
        }
        unlink(Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>()), row);
        return true;
    }

    synchronized void removeAll(List<?> rows) {
        Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
        for (Object row : rows) {
            Table t = tables.get(row.getClass());
            if (t != null && t.remove(row)) {
                gone.add(row);
            }
        }
        unlink(gone, null);
    }

    synchronized void clear(Class<?> clazz) {
        Table t = tables.get(clazz);
        if (t != null) {
            List<Object> rows = new ArrayList<>(t.rows.values());
            removeAll(rows);
        }
    }

    synchronized void clearAll() {
        tables.clear();
    }

    /** As in Realm, deleted objects drop out of the lists and links of the rows that remain. */
    private void unlink(Set<Object> gone, Object one) {
        if (one != null) {
            gone.add(one);
        }
        if (gone.isEmpty()) {
            return;
        }
        for (Map.Entry<Class<?>, Table> e : tables.entrySet()) {
            for (Field f : fields(e.getKey())) {
                boolean list = RealmList.class.isAssignableFrom(f.getType());
                if (!list && !RealmModel.class.isAssignableFrom(f.getType())) {
                    continue;
                }
                for (Object row : e.getValue().rows.values()) {
                    Object v = get(f, row);
                    if (list && v != null) {
                        ((RealmList<?>) v).removeAll(gone);
                    } else if (!list && v != null && gone.contains(v)) {
                        set(f, row, null);
                    }
                }
            }
        }
    }
}
