/*
 * Holds the stored fields of one twist/lift element as a Realm object: id, goe, level, rotation,
 * elementGOE and the isInvalid and isDowngraded flags. Each realmGet$/realmSet$ pair from the
 * implemented proxy interface reads or writes the public field of the same name, and the
 * constructor binds a managed proxy to its Realm.
 */
package com.aldenix.figureskatingjudge.database.realm.objects.twist.lift;

import io.realm.RealmObject;
import io.realm.com_aldenix_figureskatingjudge_database_realm_objects_twist_lift_TwistLiftRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class TwistLiftRealm extends RealmObject
        implements com_aldenix_figureskatingjudge_database_realm_objects_twist_lift_TwistLiftRealmRealmProxyInterface {
    public String id;
    public int goe;
    public int level;
    public boolean isInvalid;
    /**
     * rotation is a plain int kept apart from isDowngraded, and neither setter checks or adjusts
     * the other.
     */
    public int rotation;
    public boolean isDowngraded;
    public String elementGOE;

    public TwistLiftRealm() {
        // Managed proxies need their Realm context bound on creation.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * These accessors only touch the fields here; on a managed object Realm's proxy subclass
     * replaces them, and setters then need a write transaction.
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
    public int realmGet$rotation() {
        return rotation;
    }

    @Override
    public boolean realmGet$isDowngraded() {
        return isDowngraded;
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
    public void realmSet$rotation(int rotation) {
        this.rotation = rotation;
    }

    @Override
    public void realmSet$isDowngraded(boolean isDowngraded) {
        this.isDowngraded = isDowngraded;
    }

    @Override
    public void realmSet$elementGOE(String elementGOE) {
        this.elementGOE = elementGOE;
    }
}
