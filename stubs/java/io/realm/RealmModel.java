package io.realm;

/**
 * Stand-in for Realm Java's RealmModel (io.realm): the marker of classes the in-memory Realm
 * stand-in stores.
 */
public interface RealmModel {
}
