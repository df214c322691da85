/*
 * Declares realmGet$/realmSet$ pairs for the int rotation, the String jumpType and a RealmList of
 * JumpErrorEnumRealm named errors. It has no id.
 */
package io.realm;


public interface com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpRealmRealmProxyInterface {
    public int realmGet$rotation();
    public void realmSet$rotation(int value);
    public String realmGet$jumpType();
    public void realmSet$jumpType(String value);
    /**
     * The errors are linked objects, not Strings.
     */
    public RealmList<com.aldenix.figureskatingjudge.database.realm.objects.jump.JumpErrorEnumRealm> realmGet$errors();
    public void realmSet$errors(RealmList<com.aldenix.figureskatingjudge.database.realm.objects.jump.JumpErrorEnumRealm> value);
}
