// Stand-in for Realm Java (io.realm): told when results of a Realm may have changed.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
