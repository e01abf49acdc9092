package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Realm Java's RealmResults: the rows a query found. Like Realm's, results with change
 * listeners follow the store: each committed transaction runs the query again and tells the
 * listeners on the thread that added them; results from findAllAsync tell them once when loaded.
 */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    final Realm realm;
    private final RealmQuery<E> query;
    private volatile List<E> rows;
    private boolean loaded;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new ArrayList<>();
    private Handler handler;

    RealmResults(RealmQuery<E> query, List<E> rows, boolean loaded) {
        this.realm = query.realm;
        this.query = query;
        this.rows = rows;
        this.loaded = loaded;
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public boolean isLoaded() {
        return loaded;
    }

    @SuppressWarnings("unchecked")
    public RealmQuery<E> where() {
        realm.checkOpen();
        return new RealmQuery<>(realm, query.clazz, new ArrayList<Object>(rows));
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        realm.checkOpen();
        Looper looper = Looper.myLooper();
        if (looper == null) {
            throw new IllegalStateException("Realm cannot be automatically updated on a thread without a looper.");
        }
        handler = new Handler(looper);
        listeners.add(listener);
        realm.store.watch(this);
        if (!loaded) {
            loaded = true;
            handler.post(this::tell);
        }
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            realm.store.unwatch(this);
        }
    }

    public void removeAllChangeListeners() {
        listeners.clear();
        realm.store.unwatch(this);
    }

    /** Runs the query again after a commit and tells the listeners. */
    void reload() {
        if (realm.isClosed() || handler == null) {
            return;
        }
        handler.post(() -> {
            if (realm.isClosed()) {
                return;
            }
            rows = query.run();
            tell();
        });
    }

    private void tell() {
        for (RealmChangeListener<RealmResults<E>> listener : new ArrayList<>(listeners)) {
            listener.onChange(this);
        }
    }
}
