// Stand-in for Realm Java (io.realm.internal): a row of Realm's native table. The in-memory store keeps the objects
// themselves, so it has no rows: the mediator's newInstance gets none.
package io.realm.internal;

public interface Row {
}
