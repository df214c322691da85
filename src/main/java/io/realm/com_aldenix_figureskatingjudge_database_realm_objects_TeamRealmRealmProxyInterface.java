/*
 * Declares realmGet$/realmSet$ pairs for six values: id, male, female, affliation and discipline
 * as Strings, and the boolean isDeleted.
 */
package io.realm;


public interface com_aldenix_figureskatingjudge_database_realm_objects_TeamRealmRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    /**
     * male and female are plain Strings here, not links to other objects.
     */
    public String realmGet$male();
    public void realmSet$male(String value);
    public String realmGet$female();
    public void realmSet$female(String value);
    public String realmGet$affliation();
    public void realmSet$affliation(String value);
    public String realmGet$discipline();
    public void realmSet$discipline(String value);
    public boolean realmGet$isDeleted();
    public void realmSet$isDeleted(boolean value);
}
