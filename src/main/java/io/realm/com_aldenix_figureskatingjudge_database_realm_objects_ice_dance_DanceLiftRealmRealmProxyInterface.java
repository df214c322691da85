/*
 * Declares realmGet$/realmSet$ pairs for elementGOE, the boolean isInvalid, the int level and
 * liftType. Unlike most interfaces here, it has no id and no goe.
 */
package io.realm;


public interface com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_DanceLiftRealmRealmProxyInterface {
    public String realmGet$elementGOE();
    public void realmSet$elementGOE(String value);
    public boolean realmGet$isInvalid();
    public void realmSet$isInvalid(boolean value);
    public int realmGet$level();
    public void realmSet$level(int value);
    public String realmGet$liftType();
    public void realmSet$liftType(String value);
}
