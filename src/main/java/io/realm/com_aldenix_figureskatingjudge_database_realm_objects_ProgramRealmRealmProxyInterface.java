/*
 * Declares a realmGet$ and realmSet$ pair for each of eight values: id, season, discipline, level
 * and type as Strings, a RealmList of ElementRealm, one linked PCSRealm and the int deduction.
 */
package io.realm;


public interface com_aldenix_figureskatingjudge_database_realm_objects_ProgramRealmRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$season();
    public void realmSet$season(String value);
    public String realmGet$discipline();
    public void realmSet$discipline(String value);
    public String realmGet$level();
    public void realmSet$level(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    /**
     * A RealmList field like this one starts as an empty list when RealmStore creates the object,
     * and it loses any member that is deleted.
     */
    public RealmList<com.aldenix.figureskatingjudge.database.realm.objects.ElementRealm> realmGet$elementRealm();
    public void realmSet$elementRealm(RealmList<com.aldenix.figureskatingjudge.database.realm.objects.ElementRealm> value);
    public com.aldenix.figureskatingjudge.database.realm.objects.PCSRealm realmGet$pcs();
    public void realmSet$pcs(com.aldenix.figureskatingjudge.database.realm.objects.PCSRealm value);
    public int realmGet$deduction();
    public void realmSet$deduction(int value);
}
