/*
 * Holds one death spiral record as a Realm object: id, an invalid flag, integer goe and level, and
 * the strings elementGOE and edge. Each field has a realmGet$/realmSet$ pair from Realm's proxy
 * interface. On a plain instance these pairs only read and write the public fields, and a managed
 * Realm proxy subclass overrides them to use stored data.
 */
package com.aldenix.figureskatingjudge.database.realm.objects.death.spiral;

import io.realm.RealmObject;
import io.realm.com_aldenix_figureskatingjudge_database_realm_objects_death_spiral_DeathSpiralRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class DeathSpiralRealm extends RealmObject
        implements com_aldenix_figureskatingjudge_database_realm_objects_death_spiral_DeathSpiralRealmRealmProxyInterface {
    public String id;
    public boolean isInvalid;
    public int goe;
    public int level;
    public String elementGOE;

    public String edge;

    /**
     * For a plain instance made with new, the check is false and nothing is bound. Its fields
     * start at Java defaults: strings null, goe and level 0, isInvalid false.
     */
    public DeathSpiralRealm() {
        // Managed proxies need their Realm context bound on creation.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$edge() {
        return edge;
    }

    @Override
    public boolean realmGet$isInvalid() {
        return isInvalid;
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
    public String realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$level() {
        return level;
    }

    /**
     * No setter checks its value, so a null edge or a negative level is kept as given.
     */
    @Override
    public void realmSet$edge(String edge) {
        this.edge = edge;
    }

    @Override
    public void realmSet$isInvalid(boolean isInvalid) {
        this.isInvalid = isInvalid;
    }

    @Override
    public void realmSet$goe(int goe) {
        this.goe = goe;
    }

    @Override
    public void realmSet$elementGOE(String elementGOE) {
        this.elementGOE = elementGOE;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$level(int level) {
        this.level = level;
    }
}
