/*
 * Declares the accessor pairs for the EventRealm model: name, discipline, level and season as
 * strings, the judge count as an int, a Date and its entries.
 */
package io.realm;


public interface com_aldenix_figureskatingjudge_database_realm_objects_EventRealmRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$discipline();
    public void realmSet$discipline(String value);
    public String realmGet$level();
    public void realmSet$level(String value);
    public int realmGet$noOfJudges();
    public void realmSet$noOfJudges(int value);
    public String realmGet$season();
    public void realmSet$season(String value);
    public java.util.Date realmGet$date();
    public void realmSet$date(java.util.Date value);
    /**
     * entries is a RealmList of EventEntryRealm objects, each of which carries an event link of
     * its own.
     */
    public RealmList<com.aldenix.figureskatingjudge.database.realm.objects.EventEntryRealm> realmGet$entries();
    public void realmSet$entries(RealmList<com.aldenix.figureskatingjudge.database.realm.objects.EventEntryRealm> value);
}
