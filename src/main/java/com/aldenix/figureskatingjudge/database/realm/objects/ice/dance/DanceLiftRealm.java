/*
 * Holds one lift inside a DanceLiftElementRealm list: elementGOE, an invalid flag, an integer
 * level and a liftType string. Unlike its sibling records it has no id or goe of its own; those
 * fields sit on the owning DanceLiftElementRealm. Accessors follow Realm's proxy interface and on
 * a plain instance only read or write the fields.
 */
package com.aldenix.figureskatingjudge.database.realm.objects.ice.dance;

import io.realm.RealmObject;
import io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_DanceLiftRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class DanceLiftRealm extends RealmObject
        implements com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_DanceLiftRealmRealmProxyInterface {

    public String elementGOE;
    public boolean isInvalid;
    public int level;
    public String liftType;

    /**
     * A plain new instance keeps Java defaults: level 0, isInvalid false and both strings null.
     */
    public DanceLiftRealm() {
        // Managed proxies need their Realm context bound on creation.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$elementGOE() {
        return elementGOE;
    }

    @Override
    public boolean realmGet$isInvalid() {
        return isInvalid;
    }

    @Override
    public int realmGet$level() {
        return level;
    }

    @Override
    public String realmGet$liftType() {
        return liftType;
    }

    @Override
    public void realmSet$elementGOE(String elementGOE) {
        this.elementGOE = elementGOE;
    }

    @Override
    public void realmSet$isInvalid(boolean isInvalid) {
        this.isInvalid = isInvalid;
    }

    @Override
    public void realmSet$level(int level) {
        this.level = level;
    }

    /**
     * liftType accepts any string or null; no validation happens here.
     */
    @Override
    public void realmSet$liftType(String liftType) {
        this.liftType = liftType;
    }
}
