/*
 * Declares realmGet$/realmSet$ pairs for id, the int goe, elementGOE and a RealmList of
 * DanceLiftRealm named mLifts.
 */
package io.realm;


public interface com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_DanceLiftElementRealmRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public int realmGet$goe();
    public void realmSet$goe(int value);
    public String realmGet$elementGOE();
    public void realmSet$elementGOE(String value);
    /**
     * The lifts are held as a list of links, so each DanceLiftRealm is a stored object of its own.
     */
    public RealmList<com.aldenix.figureskatingjudge.database.realm.objects.ice.dance.DanceLiftRealm> realmGet$mLifts();
    public void realmSet$mLifts(RealmList<com.aldenix.figureskatingjudge.database.realm.objects.ice.dance.DanceLiftRealm> value);
}
