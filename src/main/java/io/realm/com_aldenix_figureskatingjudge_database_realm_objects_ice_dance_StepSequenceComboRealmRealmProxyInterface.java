/*
 * Declares realmGet$/realmSet$ pairs for id, the int goe, elementGOE and two single links of one
 * type, StepSequenceRealm, told apart only by their names maleStepSequence and femaleStepSequence.
 */
package io.realm;


public interface com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_StepSequenceComboRealmRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public int realmGet$goe();
    public void realmSet$goe(int value);
    public String realmGet$elementGOE();
    public void realmSet$elementGOE(String value);
    /**
     * Each link points to a separate stored object, and deleting that object in RealmStore sets
     * this value to null.
     */
    public com.aldenix.figureskatingjudge.database.realm.objects.ice.dance.StepSequenceRealm realmGet$maleStepSequence();
    public void realmSet$maleStepSequence(com.aldenix.figureskatingjudge.database.realm.objects.ice.dance.StepSequenceRealm value);
    public com.aldenix.figureskatingjudge.database.realm.objects.ice.dance.StepSequenceRealm realmGet$femaleStepSequence();
    public void realmSet$femaleStepSequence(com.aldenix.figureskatingjudge.database.realm.objects.ice.dance.StepSequenceRealm value);
}
