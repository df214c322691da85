/*
 * Holds the stored fields of one pair spin as a Realm object: id, goe, level, elementGOE and the
 * isInvalid, isCombination and isV flags. Each realmGet$/realmSet$ pair from the implemented proxy
 * interface reads or writes the public field of the same name on an unmanaged instance, and the
 * constructor binds a managed proxy to its Realm.
 */
package com.aldenix.figureskatingjudge.database.realm.objects.spin;

import io.realm.RealmObject;
import io.realm.com_aldenix_figureskatingjudge_database_realm_objects_spin_PairSpinRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class PairSpinRealm extends RealmObject
        implements com_aldenix_figureskatingjudge_database_realm_objects_spin_PairSpinRealmRealmProxyInterface {
    /**
     * A new unmanaged object starts with null id and elementGOE, 0 for goe and level, and false
     * for every flag.
     */
    public String id;
    public int goe;
    public int level;
    public boolean isInvalid;
    public boolean isCombination;
    public boolean isV;
    public String elementGOE;

    public PairSpinRealm() {
        // Managed proxies need their Realm context bound on creation.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * On a managed object, Realm's proxy subclass overrides each realmGet$/realmSet$ to reach the
     * stored row, and the setters then need an open write transaction.
     */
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
    public boolean realmGet$isInvalid() {
        return isInvalid;
    }

    @Override
    public boolean realmGet$isCombination() {
        return isCombination;
    }

    @Override
    public boolean realmGet$isV() {
        return isV;
    }

    @Override
    public String realmGet$elementGOE() {
        return elementGOE;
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
    public void realmSet$level(int level) {
        this.level = level;
    }

    @Override
    public void realmSet$isInvalid(boolean isInvalid) {
        this.isInvalid = isInvalid;
    }

    @Override
    public void realmSet$isCombination(boolean isCombination) {
        this.isCombination = isCombination;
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
