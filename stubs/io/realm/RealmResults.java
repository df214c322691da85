// Stand-in for Realm Java (io.realm): the objects a query found, a snapshot that is safe to delete from while
// iterating; with change listeners, it runs its query again after each transaction of its Realm.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmModel> extends ArrayList<E> {
    private final RealmQuery<E> query;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new ArrayList<>();

    RealmResults(RealmQuery<E> query, List<E> objects) {
        super(objects);
        this.query = query;
    }

    public void deleteAllFromRealm() {
        RealmStore.deleteAll(this);
        clear();
    }

    /**
     * Accepts null, unlike Realm, which throws IllegalArgumentException.
     */
    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listeners.isEmpty()) {
            query.realm.liveResults.add(this);
        }
        listeners.add(listener);
    }

    void notifyListeners() {
        List<E> objects = query.find();
        clear();
        addAll(objects);
        for (RealmChangeListener<RealmResults<E>> listener : new ArrayList<>(listeners)) {
            listener.onChange(this);
        }
    }
}
