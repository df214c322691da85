// Stand-in for Realm Java (io.realm): a Realm over the process's one in-memory store (RealmStore), which every
// instance shares.
package io.realm;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Realm extends BaseRealm {

    // results of this Realm with change listeners: they run their query again after each transaction of this Realm
    final List<RealmResults<?>> liveResults = new ArrayList<>();

    // the app's files folder, where Realm keeps its file
    private static File filesDir;

    private Realm() {
    }

    // an app with another files folder (a fresh install) starts with an empty store
    public static synchronized void init(Context context) {
        if (!context.getFilesDir().equals(filesDir)) {
            filesDir = context.getFilesDir();
            RealmStore.clear();
        }
    }

    // a new store starts at the configured schema version; a store kept at an older one is migrated first
    public static Realm getInstance(RealmConfiguration configuration) {
        RealmStore.open(configuration);
        return new Realm();
    }

    // the store stands for Realm's file: deleting it empties the store, which the next getInstance opens as new
    public static boolean deleteRealm(RealmConfiguration configuration) {
        RealmStore.clear();
        return true;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    // the object is in the store at once, its RealmList fields empty, its other fields at the class's defaults
    public <E extends RealmModel> E createObject(Class<E> clazz) {
        return RealmStore.createObject(this, clazz);
    }

    public void executeTransaction(Transaction transaction) {
        RealmStore.executeTransaction(this, transaction);
        for (RealmResults<?> results : new ArrayList<>(liveResults)) {
            results.notifyListeners();
        }
    }

    // the data stays in the store; only the change listeners of this instance end
    public void close() {
        liveResults.clear();
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
