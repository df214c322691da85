/*
 * Holds one choreo element record as a Realm object with an id, goe, an invalid flag, elementGOE
 * and a type string. Its realmGet$/realmSet$ pairs satisfy Realm's proxy interface: on a plain
 * instance they touch only the public fields, while a managed proxy subclass overrides them.
 */
package com.aldenix.figureskatingjudge.database.realm.objects.ice.dance;

import io.realm.RealmObject;
import io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_ChoreoRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ChoreoRealm extends RealmObject
        implements com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_ChoreoRealmRealmProxyInterface {

    public String id;
    public int goe;
    public boolean isInvalid;
    public String elementGOE;
    public String type;

    /**
     * A plain new instance skips the binding and starts with null strings, goe 0 and isInvalid
     * false.
     */
    public ChoreoRealm() {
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
    public boolean realmGet$isInvalid() {
        return isInvalid;
    }

    @Override
    public String realmGet$elementGOE() {
        return elementGOE;
    }

    @Override
    public String realmGet$type() {
        return type;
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
    public void realmSet$isInvalid(boolean isInvalid) {
        this.isInvalid = isInvalid;
    }

    @Override
    public void realmSet$elementGOE(String elementGOE) {
        this.elementGOE = elementGOE;
    }

    /**
     * type is stored as any string, including null; nothing here checks it against a fixed set.
     */
    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }
}
