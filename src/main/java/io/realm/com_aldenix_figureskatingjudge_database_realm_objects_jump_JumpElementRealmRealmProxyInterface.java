/*
 * Declares realmGet$/realmSet$ pairs for id, elementGOE, the int goe, a RealmList of JumpRealm
 * named mJumps and the boolean isSecondHalf.
 */
package io.realm;


public interface com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpElementRealmRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$elementGOE();
    public void realmSet$elementGOE(String value);
    public int realmGet$goe();
    public void realmSet$goe(int value);
    /**
     * Each listed JumpRealm is a stored object of its own and is copied along when the element is
     * copied.
     */
    public RealmList<com.aldenix.figureskatingjudge.database.realm.objects.jump.JumpRealm> realmGet$mJumps();
    public void realmSet$mJumps(RealmList<com.aldenix.figureskatingjudge.database.realm.objects.jump.JumpRealm> value);
    public boolean realmGet$isSecondHalf();
    public void realmSet$isSecondHalf(boolean value);
}
