/*
 * Stores one jump element for Realm: an id, the GOE as both text and an int level, a list of
 * JumpRealm entries and a second-half flag. The public setters and getJumps go through the
 * realmGet$/realmSet$ accessors, so on a managed instance, where Realm's proxy subclass overrides
 * them, reads and writes reach the database instead of the plain fields.
 */
package com.aldenix.figureskatingjudge.database.realm.objects.jump;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpElementRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class JumpElementRealm extends RealmObject
        implements com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpElementRealmRealmProxyInterface {

    public String id;
    public String elementGOE;
    public int       goe; // goe level
    public RealmList<JumpRealm> mJumps;
    public boolean isSecondHalf;

    /**
     * Realm builds managed instances as proxy subclasses, and those get their object context
     * injected here; an instance made with plain new skips the call and stays unmanaged.
     */
    public JumpElementRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public void setGoe(int goe) {
        realmSet$goe(goe);
    }

    public void setElementGOE(String elementGOE) {
        realmSet$elementGOE(elementGOE);
    }

    public RealmList<JumpRealm> getJumps() {
        return realmGet$mJumps();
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
    public boolean realmGet$isSecondHalf() {
        return isSecondHalf;
    }

    @Override
    public RealmList<JumpRealm> realmGet$mJumps() {
        return mJumps;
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
    public void realmSet$isSecondHalf(boolean isSecondHalf) {
        this.isSecondHalf = isSecondHalf;
    }

    @Override
    public void realmSet$mJumps(RealmList<JumpRealm> mJumps) {
        this.mJumps = mJumps;
    }

}
