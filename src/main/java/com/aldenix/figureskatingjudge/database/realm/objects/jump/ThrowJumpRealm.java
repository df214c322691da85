package com.aldenix.figureskatingjudge.database.realm.objects.jump;

import io.realm.RealmObject;
import io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_ThrowJumpRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ThrowJumpRealm extends RealmObject
        implements com_aldenix_figureskatingjudge_database_realm_objects_jump_ThrowJumpRealmRealmProxyInterface {

    public String id;

    public String elementGOE;
    public int       goe;
    public int       rotation;
    public boolean   isInvalid;
    public boolean   isUnderrotated;
    public boolean   isDowngraded;
    public String jumpType;

    public ThrowJumpRealm() {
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
    public String realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$isDowngraded() {
        return isDowngraded;
    }

    @Override
    public boolean realmGet$isInvalid() {
        return isInvalid;
    }

    @Override
    public boolean realmGet$isUnderrotated() {
        return isUnderrotated;
    }

    @Override
    public String realmGet$jumpType() {
        return jumpType;
    }

    @Override
    public int realmGet$rotation() {
        return rotation;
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
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$isDowngraded(boolean isDowngraded) {
        this.isDowngraded = isDowngraded;
    }

    @Override
    public void realmSet$isInvalid(boolean isInvalid) {
        this.isInvalid = isInvalid;
    }

    @Override
    public void realmSet$isUnderrotated(boolean isUnderrotated) {
        this.isUnderrotated = isUnderrotated;
    }

    @Override
    public void realmSet$jumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    @Override
    public void realmSet$rotation(int rotation) {
        this.rotation = rotation;
    }

}
