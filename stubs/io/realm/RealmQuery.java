// Stand-in for Realm that keeps data in memory (the native Realm library cannot load on this JVM).
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Query over one table. Conditions are AND-ed; or() joins the condition before it and the one
 * after it. Field names are the Java field names of the table class.
 */
public class RealmQuery<E> {

    private interface Condition {
        boolean test(Object row);
    }

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Condition> conditions = new ArrayList<>();
    private boolean orNext;
    private String sortField;
    private Sort sortOrder;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, final String value, final Case casing) {
        final Field f = field(clazz, fieldName, String.class);
        return add(new Condition() {
            @Override
            public boolean test(Object row) {
                return sameString((String) RealmStore.get(f, row), value, casing);
            }
        });
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equalValue(field(clazz, fieldName, Long.class), value, true);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return equalValue(field(clazz, fieldName, Long.class), value, true);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return equalValue(field(clazz, fieldName, Boolean.class), value, true);
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return equalValue(field(clazz, fieldName, String.class), value, false);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return equalValue(field(clazz, fieldName, Long.class), value, false);
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, final String value, final Case casing) {
        final Field f = field(clazz, fieldName, String.class);
        return add(new Condition() {
            @Override
            public boolean test(Object row) {
                String s = (String) RealmStore.get(f, row);
                if (s == null || value == null) {
                    return false;
                }
                if (casing == Case.INSENSITIVE) {
                    // Case-insensitive matching here lowercases text in any script, while Realm's
                    // case-insensitive matching covers only Latin character ranges. Other scripts
                    // are compared by exact case there.
                    return s.toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT));
                }
                return s.contains(value);
            }
        });
    }

    /** Conditions are AND-ed anyway; kept for readability of the callers. */
    public RealmQuery<E> and() {
        return this;
    }

    /** The next condition is OR-ed with the previous one. */
    public RealmQuery<E> or() {
        orNext = true;
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        // Any existing field is accepted here, including a list field or a byte[] field. Realm
        // rejects sorting on such fields when sort is called. Here a value that is not Comparable
        // only fails, with ClassCastException, when the query runs.
        field(clazz, fieldName, null);
        this.sortField = fieldName;
        this.sortOrder = sortOrder;
        return this;
    }

    public long count() {
        return run().size();
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, clazz, run());
    }

    public E findFirst() {
        List<E> found = run();
        return found.isEmpty() ? null : found.get(0);
    }

    private List<E> run() {
        realm.checkOpen();
        List<E> found = new ArrayList<>();
        for (Object row : realm.store.rows(clazz)) {
            if (matches(row)) {
                found.add(clazz.cast(row));
            }
        }
        if (sortField != null) {
            sortBy(found, clazz, sortField, sortOrder);
        }
        return found;
    }

    private boolean matches(Object row) {
        for (Condition c : conditions) {
            if (!c.test(row)) {
                return false;
            }
        }
        return true;
    }

    private RealmQuery<E> add(final Condition condition) {
        realm.checkOpen();
        // An or() with no condition before it is silently dropped here, so the next condition is
        // simply AND-ed. Realm instead rejects an OR that has no left-hand side.
        if (orNext && !conditions.isEmpty()) {
            final Condition previous = conditions.remove(conditions.size() - 1);
            conditions.add(new Condition() {
                @Override
                public boolean test(Object row) {
                    return previous.test(row) || condition.test(row);
                }
            });
        } else {
            conditions.add(condition);
        }
        orNext = false;
        return this;
    }

    private RealmQuery<E> equalValue(final Field f, Object value, final boolean equal) {
        final Object wanted = RealmStore.normalize(value);
        return add(new Condition() {
            @Override
            public boolean test(Object row) {
                Object v = RealmStore.normalize(RealmStore.get(f, row));
                return (v == null ? wanted == null : v.equals(wanted)) == equal;
            }
        });
    }

    private static boolean sameString(String a, String b, Case casing) {
        if (a == null || b == null) {
            return a == b;
        }
        return casing == Case.INSENSITIVE ? a.equalsIgnoreCase(b) : a.equals(b);
    }

    /**
     * The field of clazz named fieldName; kind String, Long (any integral type) or Boolean checks
     * that the field holds that kind of value, as Realm rejects a query of the wrong type.
     */
    static Field field(Class<?> clazz, String fieldName, Class<?> kind) {
        Field f = RealmStore.field(clazz, fieldName);
        if (f == null) {
            throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '"
                    + clazz.getSimpleName() + "'.");
        }
        Class<?> t = f.getType();
        boolean ok = kind == null
                || (kind == String.class && t == String.class)
                || (kind == Long.class && RealmStore.isIntegral(t))
                || (kind == Boolean.class && (t == boolean.class || t == Boolean.class));
        if (!ok) {
            throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' in class '"
                    + clazz.getSimpleName() + "' is of invalid type '" + t.getSimpleName() + "'.");
        }
        return f;
    }

    /** Stable sort on one field; nulls come first in ascending order. */
    static <T> void sortBy(List<T> rows, Class<?> clazz, String fieldName, Sort sortOrder) {
        final Field f = field(clazz, fieldName, null);
        final int sign = sortOrder == Sort.DESCENDING ? -1 : 1;
        Collections.sort(rows, new Comparator<T>() {
            @Override
            @SuppressWarnings({"unchecked", "rawtypes"})
            public int compare(T a, T b) {
                Object x = RealmStore.get(f, a);
                Object y = RealmStore.get(f, b);
                if (x == null || y == null) {
                    return sign * ((x == null ? 0 : 1) - (y == null ? 0 : 1));
                }
                return sign * ((Comparable) x).compareTo(y);
            }
        });
    }
}
