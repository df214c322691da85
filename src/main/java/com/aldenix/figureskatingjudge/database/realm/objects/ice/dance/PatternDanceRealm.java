/*
 * Holds one pattern dance record as a Realm object: id, an integer section, goe, level, an invalid
 * flag, a rhythm string, elementGOE and four separate keypoint strings. Each field has a
 * realmGet$/realmSet$ pair from Realm's proxy interface. On a plain instance these just read or
 * write the public field, while a managed proxy subclass overrides them. The four keypoints are
 * independent columns rather than a list, so code that handles them must name each one.
 */
package com.aldenix.figureskatingjudge.database.realm.objects.ice.dance;

import io.realm.RealmObject;
import io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_PatternDanceRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class PatternDanceRealm extends RealmObject
        implements com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_PatternDanceRealmRealmProxyInterface {
    public String id;
    /**
     * An int, so a plain new instance starts at section 0; nothing here limits its range.
     */
    public int section;
    public int goe;
    public boolean isInvalid;
    /**
     * These are four fixed fields rather than a RealmList. Adding a fifth keypoint means a new
     * field, a new accessor pair and a Realm schema change.
     */
    public String keypoint1;
    public String keypoint2;
    public String keypoint3;
    public String keypoint4;
    public int level;
    public String rhythm;
    public String elementGOE;

    /**
     * A plain new instance skips the binding and starts with every string null, goe, level and
     * section at 0, and isInvalid false.
     */
    public PatternDanceRealm() {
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
    public String realmGet$keypoint1() {
        return keypoint1;
    }

    @Override
    public String realmGet$keypoint2() {
        return keypoint2;
    }

    @Override
    public String realmGet$keypoint3() {
        return keypoint3;
    }

    @Override
    public String realmGet$keypoint4() {
        return keypoint4;
    }

    @Override
    public int realmGet$level() {
        return level;
    }

    @Override
    public String realmGet$rhythm() {
        return rhythm;
    }

    @Override
    public int realmGet$section() {
        return section;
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
    public void realmSet$isInvalid(boolean isInvalid) {
        this.isInvalid = isInvalid;
    }

    @Override
    public void realmSet$keypoint1(String keypoint1) {
        this.keypoint1 = keypoint1;
    }

    @Override
    public void realmSet$keypoint2(String keypoint2) {
        this.keypoint2 = keypoint2;
    }

    @Override
    public void realmSet$keypoint3(String keypoint3) {
        this.keypoint3 = keypoint3;
    }

    @Override
    public void realmSet$keypoint4(String keypoint4) {
        this.keypoint4 = keypoint4;
    }

    @Override
    public void realmSet$level(int level) {
        this.level = level;
    }

    @Override
    public void realmSet$rhythm(String rhythm) {
        this.rhythm = rhythm;
    }

    /**
     * The section and level setters store any int, including negatives.
     */
    @Override
    public void realmSet$section(int section) {
        this.section = section;
    }

    @Override
    public void realmSet$elementGOE(String elementGOE) {
        this.elementGOE = elementGOE;
    }
}
