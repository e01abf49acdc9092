package io.realm;

/**
 * Stand-in for Realm Java's RealmObject: the base class of the app's stored classes. The in-memory
 * Realm of this stand-in keeps copies of them; their fields are read by name in queries.
 */
public abstract class RealmObject implements RealmModel {
}
