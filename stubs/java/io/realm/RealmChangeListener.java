package io.realm;

/**
 * Stand-in for Realm Java's RealmChangeListener: told when results are loaded and when a committed
 * transaction changed the store.
 */
public interface RealmChangeListener<T> {
    void onChange(T t);
}
