package io.realm.internal;

/**
 * Stand-in for Realm Java's RealmObjectProxy, the interface of the proxies Realm generates. The
 * in-memory stand-in makes no proxies, so no stored class implements it.
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
