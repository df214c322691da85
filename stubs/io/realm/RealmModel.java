// Stand-in for Realm Java (io.realm): the interface of every model class.
package io.realm;

public interface RealmModel {
}
