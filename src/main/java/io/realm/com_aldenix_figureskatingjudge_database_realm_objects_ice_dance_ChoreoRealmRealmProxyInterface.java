/*
 * Declares realmGet$/realmSet$ pairs for five values: id, elementGOE and type as Strings, the int
 * goe and the boolean isInvalid. It has no level value.
 */
package io.realm;


public interface com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_ChoreoRealmRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public int realmGet$goe();
    public void realmSet$goe(int value);
    public boolean realmGet$isInvalid();
    public void realmSet$isInvalid(boolean value);
    public String realmGet$elementGOE();
    public void realmSet$elementGOE(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
}
