/*
 * Declares realmGet$/realmSet$ pairs for id, firstName, lastName, affliation and discipline as
 * Strings, the boolean isDeleted and a RealmList of ProgramRealm.
 */
package io.realm;


public interface com_aldenix_figureskatingjudge_database_realm_objects_SkaterRealmRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$firstName();
    public void realmSet$firstName(String value);
    public String realmGet$lastName();
    public void realmSet$lastName(String value);
    public String realmGet$affliation();
    public void realmSet$affliation(String value);
    public String realmGet$discipline();
    public void realmSet$discipline(String value);
    public boolean realmGet$isDeleted();
    public void realmSet$isDeleted(boolean value);
    /**
     * The listed ProgramRealm objects are links, so deleting one through RealmStore removes it
     * from this list.
     */
    public RealmList<com.aldenix.figureskatingjudge.database.realm.objects.ProgramRealm> realmGet$programs();
    public void realmSet$programs(RealmList<com.aldenix.figureskatingjudge.database.realm.objects.ProgramRealm> value);
}
