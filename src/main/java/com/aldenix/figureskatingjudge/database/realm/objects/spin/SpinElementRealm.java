/*
 * Holds the stored fields of one spin element as a Realm object: id, goe, level, a position
 * string, elementGOE and the flags isSpinCombination, isChangeOfFoot, isFlying, isInvalid and isV.
 * On an unmanaged instance, each realmGet$/realmSet$ pair from the implemented proxy interface
 * reads or writes the public field of the same name. On a managed instance, Realm's proxy subclass
 * overrides them to work on the stored row.
 */
package com.aldenix.figureskatingjudge.database.realm.objects.spin;

import io.realm.RealmObject;
import io.realm.com_aldenix_figureskatingjudge_database_realm_objects_spin_SpinElementRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class SpinElementRealm extends RealmObject
        implements com_aldenix_figureskatingjudge_database_realm_objects_spin_SpinElementRealmRealmProxyInterface {
    public String id;
    public int goe;
    public int level;
    /**
     * position is free text with no check of its own, and null is allowed, as it is for id and
     * elementGOE.
     */
    public String position;
    public boolean isSpinCombination;
    public boolean isChangeOfFoot;
    public boolean isFlying;
    public boolean isInvalid;
    public boolean isV;
    public String elementGOE;

    /**
     * A plain new SpinElementRealm() is not a proxy, so the instanceof test fails and the object
     * stays unmanaged with Java defaults until it is copied into a Realm.
     */
    public SpinElementRealm() {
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
    public int realmGet$level() {
        return level;
    }

    @Override
    public String realmGet$position() {
        return position;
    }

    @Override
    public boolean realmGet$isSpinCombination() {
        return isSpinCombination;
    }

    @Override
    public boolean realmGet$isChangeOfFoot() {
        return isChangeOfFoot;
    }

    @Override
    public boolean realmGet$isFlying() {
        return isFlying;
    }

    @Override
    public boolean realmGet$isInvalid() {
        return isInvalid;
    }

    @Override
    public boolean realmGet$isV() {
        return isV;
    }

    @Override
    public String realmGet$elementGOE() {
        return elementGOE;
    }

    /**
     * Setters on a managed instance must run inside a write transaction, or Realm throws.
     */
    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$goe(int goe) {
        this.goe = goe;
    }

    @Override
    public void realmSet$level(int level) {
        this.level = level;
    }

    @Override
    public void realmSet$position(String position) {
        this.position = position;
    }

    @Override
    public void realmSet$isSpinCombination(boolean isSpinCombination) {
        this.isSpinCombination = isSpinCombination;
    }

    @Override
    public void realmSet$isChangeOfFoot(boolean isChangeOfFoot) {
        this.isChangeOfFoot = isChangeOfFoot;
    }

    @Override
    public void realmSet$isFlying(boolean isFlying) {
        this.isFlying = isFlying;
    }

    @Override
    public void realmSet$isInvalid(boolean isInvalid) {
        this.isInvalid = isInvalid;
    }

    @Override
    public void realmSet$isV(boolean isV) {
        this.isV = isV;
    }

    @Override
    public void realmSet$elementGOE(String elementGOE) {
        this.elementGOE = elementGOE;
    }
}
