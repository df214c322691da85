/*
 * Holds a throw jump as one flat Realm row: id, the GOE as text and an int level, rotation count,
 * jump type string and three error flags (invalid, underrotated, downgraded), with no separate
 * error list. Each public getter and setter is a thin wrapper over the matching
 * realmGet$/realmSet$ accessor. On a managed instance the value is therefore read from or written
 * to the database, and on an unmanaged one it goes into the public field.
 */
package com.aldenix.figureskatingjudge.database.realm.objects.jump;

import io.realm.RealmObject;
import io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_ThrowJumpRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ThrowJumpRealm extends RealmObject
        implements com_aldenix_figureskatingjudge_database_realm_objects_jump_ThrowJumpRealmRealmProxyInterface {

    public String id;

    /**
     * The GOE is kept twice, as elementGOE text and as the goe int; the setters update each one
     * separately, and nothing here keeps the two in step.
     */
    public String elementGOE;
    public int       goe;
    public int       rotation;
    /**
     * The three flags are independent booleans, so any combination can be stored at once, and all
     * start as false on a new unmanaged instance.
     */
    public boolean   isInvalid;
    public boolean   isUnderrotated;
    public boolean   isDowngraded;
    /**
     * jumpType is plain text, and setJumpType accepts any string; unlike JumpRealm, nothing here
     * converts it to Jump.JumpType or checks it against that enum.
     */
    public String jumpType;

    /**
     * Proxy instances get their Realm object context injected here; an instance made with new is
     * unmanaged and skips the call.
     */
    public ThrowJumpRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public int getGoe() {
        return realmGet$goe();
    }

    public void setGoe(int goe) {
        realmSet$goe(goe);
    }

    public boolean isDowngraded() {
        return realmGet$isDowngraded();
    }

    public void setDowngraded(boolean isDowngraded) {
        realmSet$isDowngraded(isDowngraded);
    }

    public boolean isInvalid() {
        return realmGet$isInvalid();
    }

    public void setInvalid(boolean isInvalid) {
        realmSet$isInvalid(isInvalid);
    }

    public boolean isUnderrotated() {
        return realmGet$isUnderrotated();
    }

    public void setUnderrotated(boolean isUnderrotated) {
        realmSet$isUnderrotated(isUnderrotated);
    }

    public String getJumpType() {
        return realmGet$jumpType();
    }

    public void setJumpType(String jumpType) {
        realmSet$jumpType(jumpType);
    }

    public int getRotation() {
        return realmGet$rotation();
    }

    public void setRotation(int rotation) {
        realmSet$rotation(rotation);
    }

    public String getElementGOE() {
        return realmGet$elementGOE();
    }

    public void setElementGOE(String elementGOE) {
        realmSet$elementGOE(elementGOE);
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
