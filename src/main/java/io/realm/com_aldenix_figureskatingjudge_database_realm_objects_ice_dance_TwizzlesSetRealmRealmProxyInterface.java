/*
 * Declares realmGet$/realmSet$ pairs for id, the int goe, elementGOE and two single links to
 * TwizzlesRealm, maleTwizzles and femaleTwizzles.
 */
package io.realm;


public interface com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_TwizzlesSetRealmRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public int realmGet$goe();
    public void realmSet$goe(int value);
    public String realmGet$elementGOE();
    public void realmSet$elementGOE(String value);
    /**
     * Both links share one type. When the linked object is deleted through RealmStore, the link
     * reads null, so callers must allow for that.
     */
    public com.aldenix.figureskatingjudge.database.realm.objects.ice.dance.TwizzlesRealm realmGet$maleTwizzles();
    public void realmSet$maleTwizzles(com.aldenix.figureskatingjudge.database.realm.objects.ice.dance.TwizzlesRealm value);
    public com.aldenix.figureskatingjudge.database.realm.objects.ice.dance.TwizzlesRealm realmGet$femaleTwizzles();
    public void realmSet$femaleTwizzles(com.aldenix.figureskatingjudge.database.realm.objects.ice.dance.TwizzlesRealm value);
}
