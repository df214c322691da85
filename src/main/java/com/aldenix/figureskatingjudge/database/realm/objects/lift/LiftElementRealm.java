/*
 * Holds one lift element as a flat Realm row: id, the GOE as text and as an int, the lift level, a
 * group number, a lasso type string and an invalid flag. There are no convenience setters, so
 * every read and write goes through the realmGet$/realmSet$ accessors. Realm's proxy subclass
 * overrides these on a managed instance so they use the database, and on an unmanaged one they
 * touch the public fields.
 */
package com.aldenix.figureskatingjudge.database.realm.objects.lift;

import io.realm.RealmObject;
import io.realm.com_aldenix_figureskatingjudge_database_realm_objects_lift_LiftElementRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class LiftElementRealm extends RealmObject
        implements com_aldenix_figureskatingjudge_database_realm_objects_lift_LiftElementRealmRealmProxyInterface {

    public String id;
    public String       elementGOE;
    public int          goe;          // goe level
    public int          level;        // level of lift
    public boolean      isInvalid;
    /**
     * group and lassoType are stored as a raw int and a raw string with no conversion or check, so
     * whatever the caller passes is kept as given.
     */
    public int          group;
    public String lassoType;

    public LiftElementRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$elementGOE() {
        return elementGOE;
    }

    @Override
    public int realmGet$goe() {
        return goe;
    }

    @Override
    public int realmGet$group() {
        return group;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$isInvalid() {
        return isInvalid;
    }

    @Override
    public String realmGet$lassoType() {
        return lassoType;
    }

    @Override
    public int realmGet$level() {
        return level;
    }

    @Override
    public void realmSet$elementGOE(String elementGOE) {
        this.elementGOE = elementGOE;
    }

    @Override
    public void realmSet$goe(int goe) {
        this.goe = goe;
    }

    @Override
    public void realmSet$group(int group) {
        this.group = group;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$isInvalid(boolean isInvalid) {
        this.isInvalid = isInvalid;
    }

    @Override
    public void realmSet$lassoType(String lassoType) {
        this.lassoType = lassoType;
    }

    @Override
    public void realmSet$level(int level) {
        this.level = level;
    }

}
