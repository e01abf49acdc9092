/*
 * Imitates Realm with looser rules: each getInstance call makes a new instance, writes reach the
 * shared store as soon as they are made rather than at commit, and nothing blocks a second writer.
 */
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Realm Java's Realm (the engine's native library does not run on the host JVM). Each
 * configuration name has one store in memory for the life of the process. Writes happen inside
 * beginTransaction/commitTransaction; insertOrUpdate stores a copy of the object and replaces the
 * stored one with the same @PrimaryKey value. Queries read the stored objects' fields by name.
 */
public class Realm {

    public static final String DEFAULT_REALM_NAME = "default.realm";

    static Context applicationContext;

    private static final Map<String, Store> stores = new HashMap<>();

    final Store store;
    private boolean closed;
    private boolean inTransaction;

    private Realm(Store store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        synchronized (stores) {
            Store store = stores.get(configuration.getRealmFileName());
            if (store == null) {
                store = new Store();
                stores.put(configuration.getRealmFileName(), store);
            }
            return new Realm(store);
        }
    }

    public void beginTransaction() {
        checkOpen();
        // Realm throws when this instance already has a write transaction open; this stub allows a
        // second beginTransaction call.
        inTransaction = true;
    }

    public void commitTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Changes must happen inside a write transaction");
        }
        inTransaction = false;
        store.notifyListeners();
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public void insertOrUpdate(RealmModel object) {
        checkWritable();
        store.put(object);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        checkWritable();
        for (RealmModel object : objects) {
            store.put(object);
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz, null);
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        closed = true;
        store.dropListenersOf(this);
    }

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed");
        }
    }

    private void checkWritable() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction");
        }
    }

    /** All objects stored under one configuration name, by class. */
    static final class Store {
        private final Map<Class<?>, List<Object>> tables = new HashMap<>();
        private final List<RealmResults<?>> watched = new ArrayList<>();

        synchronized List<Object> rows(Class<?> clazz) {
            List<Object> table = tables.get(clazz);
            return table == null ? new ArrayList<>() : new ArrayList<>(table);
        }

        synchronized void put(Object object) {
            Class<?> clazz = object.getClass();
            List<Object> table = tables.get(clazz);
            if (table == null) {
                table = new ArrayList<>();
                tables.put(clazz, table);
            }
            // The copy is shallow, so referenced objects and lists stay shared with the caller's
            // object, whereas Realm copies the whole object graph into the store.
            Object copy = copyOf(object);
            Field key = primaryKey(clazz);
            if (key != null) {
                Object value = RealmQuery.read(object, key.getName());
                for (int i = 0; i < table.size(); i++) {
                    Object stored = RealmQuery.read(table.get(i), key.getName());
                    if (value == null ? stored == null : value.equals(stored)) {
                        table.set(i, copy);
                        return;
                    }
                }
            }
            table.add(copy);
        }

        synchronized void watch(RealmResults<?> results) {
            if (!watched.contains(results)) {
                watched.add(results);
            }
        }

        synchronized void unwatch(RealmResults<?> results) {
            watched.remove(results);
        }

        synchronized void dropListenersOf(Realm realm) {
            for (int i = watched.size() - 1; i >= 0; i--) {
                if (watched.get(i).realm == realm) {
                    watched.remove(i);
                }
            }
        }

        void notifyListeners() {
            List<RealmResults<?>> targets;
            synchronized (this) {
                targets = new ArrayList<>(watched);
            }
            for (RealmResults<?> results : targets) {
                results.reload();
            }
        }

        private static Field primaryKey(Class<?> clazz) {
            for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (field.isAnnotationPresent(PrimaryKey.class)) {
                        return field;
                    }
                }
            }
            return null;
        }

        private static Object copyOf(Object object) {
            try {
                java.lang.reflect.Constructor<?> constructor = object.getClass().getDeclaredConstructor();
                constructor.setAccessible(true);
                Object copy = constructor.newInstance();
                for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        if (Modifier.isStatic(field.getModifiers())) {
                            continue;
                        }
                        field.setAccessible(true);
                        field.set(copy, field.get(object));
                    }
                }
                return copy;
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Cannot store " + object.getClass().getName(), e);
            }
        }
    }
}
