/*
 * Pairs two step sequence records, one under maleStepSequence and one under femaleStepSequence,
 * with the pair's own id, goe and elementGOE. The combo's goe is a separate field from each inner
 * StepSequenceRealm's goe, and nothing here derives one from the others. Accessors follow Realm's
 * proxy interface and on a plain instance only read or write the fields.
 */
package com.aldenix.figureskatingjudge.database.realm.objects.ice.dance;

import io.realm.RealmObject;
import io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_StepSequenceComboRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class StepSequenceComboRealm extends RealmObject
        implements com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_StepSequenceComboRealmRealmProxyInterface {
    public String id;
    public int goe;
    public String elementGOE;

    /**
     * Both links are null on a plain new instance until set. Either may stay null, since the
     * setters accept null.
     */
    public StepSequenceRealm maleStepSequence;
    public StepSequenceRealm femaleStepSequence;

    public StepSequenceComboRealm() {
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
    public String realmGet$elementGOE() {
        return elementGOE;
    }

    @Override
    public StepSequenceRealm realmGet$maleStepSequence() {
        return maleStepSequence;
    }

    @Override
    public StepSequenceRealm realmGet$femaleStepSequence() {
        return femaleStepSequence;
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
    public void realmSet$elementGOE(String elementGOE) {
        this.elementGOE = elementGOE;
    }

    @Override
    public void realmSet$maleStepSequence(StepSequenceRealm maleStepSequence) {
        this.maleStepSequence = maleStepSequence;
    }

    /**
     * Stores the given reference as is, so both links can point at the same StepSequenceRealm if
     * it is passed twice.
     */
    @Override
    public void realmSet$femaleStepSequence(StepSequenceRealm femaleStepSequence) {
        this.femaleStepSequence = femaleStepSequence;
    }
}
