// Stand-in for Realm Java (io.realm): the base class of the app's model classes.
package io.realm;

public abstract class RealmObject implements RealmModel {

    // the Realm that manages this object, set as its proxy is made (realm$injectObjectContext); null when unmanaged
    BaseRealm realm;

    // removes the object from the store, from every RealmList holding it, and clears the links to it
    public final void deleteFromRealm() {
        if (realm == null) {
            throw new IllegalStateException("Object not managed by Realm, so it cannot be removed.");
        }
        // Unlike Realm, no write-transaction check.
        RealmStore.delete(this);
    }
}
