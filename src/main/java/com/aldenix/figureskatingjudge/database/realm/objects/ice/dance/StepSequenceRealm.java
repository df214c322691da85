/*
 * Holds one step sequence record as a Realm object: id, goe, level, an invalid flag and the
 * strings elementGOE, gender, pattern and execution. It is also the type of both links in
 * StepSequenceComboRealm. Each field has a realmGet$/realmSet$ pair from Realm's proxy interface.
 * On a plain instance these touch only the public fields, while a managed proxy subclass overrides
 * them.
 */
package com.aldenix.figureskatingjudge.database.realm.objects.ice.dance;

import io.realm.RealmObject;
import io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_StepSequenceRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class StepSequenceRealm extends RealmObject
        implements com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_StepSequenceRealmRealmProxyInterface {
    public String id;
    public int goe;
    public boolean isInvalid;
    public int level;
    public String elementGOE;
    /**
     * gender, pattern and execution are free strings; nothing here restricts them to fixed values,
     * and null is accepted.
     */
    public String gender;
    public String pattern;
    public String execution;

    /**
     * A plain new instance skips the binding and starts with null strings, goe and level 0, and
     * isInvalid false.
     */
    public StepSequenceRealm() {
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
    public int realmGet$level() {
        return level;
    }

    @Override
    public String realmGet$gender() {
        return gender;
    }

    @Override
    public String realmGet$elementGOE() {
        return elementGOE;
    }

    @Override
    public String realmGet$pattern() {
        return pattern;
    }

    @Override
    public String realmGet$execution() {
        return execution;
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
    public void realmSet$level(int level) {
        this.level = level;
    }

    @Override
    public void realmSet$gender(String gender) {
        this.gender = gender;
    }

    @Override
    public void realmSet$elementGOE(String elementGOE) {
        this.elementGOE = elementGOE;
    }

    @Override
    public void realmSet$pattern(String pattern) {
        this.pattern = pattern;
    }

    /**
     * Like every setter here, this stores its argument without checks.
     */
    @Override
    public void realmSet$execution(String execution) {
        this.execution = execution;
    }
}
