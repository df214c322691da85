// Stand-in for Realm Java (io.realm): a list field of a model class.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }

    // deletes the listed objects from the store and empties the list
    public void deleteAllFromRealm() {
        // No managed or transaction check; Realm throws there.
        RealmStore.deleteAll(this);
        clear();
    }
}
