/*
 * Holds one twizzles record as a Realm object: id, goe, level, an invalid flag and the strings
 * twizzlesGender, twizzlesType and elementGOE. It is also the type of both sides of a
 * TwizzlesSetRealm. Each field has a realmGet$/realmSet$ pair from Realm's proxy interface. On a
 * plain instance these read and write the public fields, and a managed proxy subclass overrides
 * them.
 */
package com.aldenix.figureskatingjudge.database.realm.objects.ice.dance;

import io.realm.RealmObject;
import io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_TwizzlesRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class TwizzlesRealm extends RealmObject
        implements com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_TwizzlesRealmRealmProxyInterface {
    public String id;
    /**
     * twizzlesGender and twizzlesType are free strings with no checks here, and null is accepted.
     */
    public String twizzlesGender;
    public String twizzlesType;
    public boolean isInvalid;
    public int goe;
    public int level;
    public String elementGOE;

    /**
     * For a plain new instance the binding is skipped, leaving the strings null, goe and level 0,
     * and isInvalid false.
     */
    public TwizzlesRealm() {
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
    public String realmGet$twizzlesGender() {
        return twizzlesGender;
    }

    @Override
    public String realmGet$twizzlesType() {
        return twizzlesType;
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
    public int realmGet$level() {
        return level;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$twizzlesGender(String twizzlesGender) {
        this.twizzlesGender = twizzlesGender;
    }

    @Override
    public void realmSet$twizzlesType(String twizzlesType) {
        this.twizzlesType = twizzlesType;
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
     * Stores any int, with no range check.
     */
    @Override
    public void realmSet$level(int level) {
        this.level = level;
    }
}
