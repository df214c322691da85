/*
 * Groups several dance lifts under one element. The element has its own id, goe and elementGOE,
 * plus a RealmList of DanceLiftRealm entries that each carry their own level, lift type and
 * invalid flag. Accessors follow Realm's proxy interface and on a plain instance just read or
 * write the fields.
 */
package com.aldenix.figureskatingjudge.database.realm.objects.ice.dance;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_DanceLiftElementRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class DanceLiftElementRealm extends RealmObject
        implements com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_DanceLiftElementRealmRealmProxyInterface {
    public String id;
    public int goe;
    public String elementGOE;

    /**
     * Null on a plain new instance until realmSet$mLifts is called, so it must be checked before
     * iterating.
     */
    public RealmList<DanceLiftRealm> mLifts;

    public DanceLiftElementRealm() {
        // Managed proxies need their Realm context bound on creation.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$goe() {
        return goe;
    }

    @Override
    public String realmGet$elementGOE() {
        return elementGOE;
    }

    @Override
    public RealmList<DanceLiftRealm> realmGet$mLifts() {
        return mLifts;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$goe(int goe) {
        this.goe = goe;
    }

    @Override
    public void realmSet$elementGOE(String elementGOE) {
        this.elementGOE = elementGOE;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through this
     * unmanaged object.
     */
    @Override
    public void realmSet$mLifts(RealmList<DanceLiftRealm> mLifts) {
        this.mLifts = mLifts;
    }
}
