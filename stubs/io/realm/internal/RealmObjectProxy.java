// Stand-in for Realm Java (io.realm.internal): implemented by the generated proxy of each model class, the class of
// the objects a Realm manages.
package io.realm.internal;

import io.realm.RealmModel;

/**
 * Declares no realmGet$proxyState, unlike Realm's interface.
 */
public interface RealmObjectProxy {

    // ties the object being constructed to the Realm it is made for
    void realm$injectObjectContext();

    // a detached copy already made, and the smallest depth it was made at
    final class CacheData<E extends RealmModel> {
        public int minDepth;
        public final E object;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
