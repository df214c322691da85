/*
 * Declares the accessor pairs for the EventEntryRealm model: its id, skater, shortProgram and
 * freeSkate strings, plus a link to an EventRealm.
 */
package io.realm;


public interface com_aldenix_figureskatingjudge_database_realm_objects_EventEntryRealmRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$skater();
    public void realmSet$skater(String value);
    /**
     * The event is an object link, not a string like the other fields.
     */
    public com.aldenix.figureskatingjudge.database.realm.objects.EventRealm realmGet$event();
    public void realmSet$event(com.aldenix.figureskatingjudge.database.realm.objects.EventRealm value);
    public String realmGet$shortProgram();
    public void realmSet$shortProgram(String value);
    public String realmGet$freeSkate();
    public void realmSet$freeSkate(String value);
}
