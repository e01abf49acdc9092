/*
 * Keeps conditions as lambdas until run(), which tests each stored row of the class by reflection;
 * unlike Realm, nothing is checked when a condition is added.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Deque;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for Realm Java's RealmQuery over the in-memory store: conditions on fields read by
 * name, joined by AND unless or() stands between them, with beginGroup/endGroup for precedence.
 */
public class RealmQuery<E extends RealmModel> {

    interface Condition {
        boolean test(Object row);
    }

    /** A group: OR of AND-ed terms. */
    private static final class Group implements Condition {
        final List<List<Condition>> alternatives = new ArrayList<>();

        Group() {
            alternatives.add(new ArrayList<>());
        }

        void add(Condition condition) {
            alternatives.get(alternatives.size() - 1).add(condition);
        }

        void or() {
            alternatives.add(new ArrayList<>());
        }

        @Override
        public boolean test(Object row) {
            for (List<Condition> terms : alternatives) {
                boolean all = true;
                for (Condition term : terms) {
                    if (!term.test(row)) {
                        all = false;
                        break;
                    }
                }
                if (all) {
                    return true;
                }
            }
            return false;
        }
    }

    final Realm realm;
    final Class<E> clazz;
    private final List<Object> source;
    private final Deque<Group> groups = new ArrayDeque<>();
    private String sortField;

    RealmQuery(Realm realm, Class<E> clazz, List<Object> source) {
        this.realm = realm;
        this.clazz = clazz;
        this.source = source;
        groups.push(new Group());
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return equalTo(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String field, String value, final Case casing) {
        return add(row -> {
            Object stored = read(row, field);
            if (stored == null || value == null) {
                return stored == value;
            }
            return casing == Case.INSENSITIVE ? ((String) stored).equalsIgnoreCase(value) : stored.equals(value);
        });
    }

    public RealmQuery<E> equalTo(String field, Long value) {
        return add(row -> {
            Object stored = read(row, field);
            return stored == null || value == null ? stored == value : ((Number) stored).longValue() == value;
        });
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return add(row -> {
            Object stored = read(row, field);
            return stored == null ? value == null : stored.equals(value);
        });
    }

    public RealmQuery<E> equalTo(String field, Date value) {
        return add(row -> {
            Object stored = read(row, field);
            return stored == null ? value == null : stored.equals(value);
        });
    }

    public RealmQuery<E> between(String field, Date from, Date to) {
        return add(row -> {
            Date stored = (Date) read(row, field);
            return stored != null && !stored.before(from) && !stored.after(to);
        });
    }

    public RealmQuery<E> contains(String field, String value) {
        return contains(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String field, String value, final Case casing) {
        return add(row -> {
            String stored = (String) read(row, field);
            if (stored == null || value == null) {
                return false;
            }
            return casing == Case.INSENSITIVE
                    ? stored.toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT))
                    : stored.contains(value);
        });
    }

    public RealmQuery<E> beginGroup() {
        groups.push(new Group());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new UnsupportedOperationException("Missing beginGroup()");
        }
        Group group = groups.pop();
        groups.peek().add(group);
        return this;
    }

    public RealmQuery<E> or() {
        // An or() with no condition before or after it leaves an empty alternative, which matches
        // every row; Realm rejects such a query instead.
        groups.peek().or();
        return this;
    }

    public RealmQuery<E> sort(String field) {
        sortField = field;
        return this;
    }

    public RealmResults<E> findAll() {
        realm.checkOpen();
        return new RealmResults<>(this, run(), true);
    }

    /** The rows are found at once; listeners added to the results are told once they are "loaded". */
    public RealmResults<E> findAllAsync() {
        realm.checkOpen();
        return new RealmResults<>(this, run(), false);
    }

    public E findFirst() {
        realm.checkOpen();
        List<E> rows = run();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Evaluates the query against the store as it is now (or against the results it came from). */
    @SuppressWarnings("unchecked")
    List<E> run() {
        if (groups.size() != 1) {
            throw new UnsupportedOperationException("Missing endGroup()");
        }
        List<Object> rows = source;
        if (rows == null) {
            rows = realm.store.rows(clazz);
        }
        Group root = groups.peek();
        List<E> found = new ArrayList<>();
        for (Object row : rows) {
            if (root.test(row)) {
                // Found rows are the stored objects themselves, so setting a field on one changes
                // the store at once and outside any transaction, where Realm would throw.
                found.add((E) row);
            }
        }
        if (sortField != null) {
            final String field = sortField;
            Collections.sort(found, (a, b) -> compare(read(a, field), read(b, field)));
        }
        return found;
    }

    /** Ascending order with nulls first, as Realm sorts. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        return ((Comparable) a).compareTo(b);
    }

    private RealmQuery<E> add(Condition condition) {
        groups.peek().add(condition);
        return this;
    }

    /**
     * A wrong field name fails only here, while rows are tested, so a query over no rows never
     * reports it; Realm rejects the name when the condition is added.
     */
    static Object read(Object row, String name) {
        for (Class<?> c = row.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(row);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + row.getClass().getSimpleName());
    }
}
