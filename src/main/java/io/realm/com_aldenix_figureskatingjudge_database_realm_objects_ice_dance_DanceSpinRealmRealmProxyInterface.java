/*
 * Declares realmGet$/realmSet$ pairs for id and elementGOE as Strings, goe and level as ints, and
 * two booleans, isInvalid and isCombination.
 */
package io.realm;


public interface com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_DanceSpinRealmRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public int realmGet$goe();
    public void realmSet$goe(int value);
    public boolean realmGet$isInvalid();
    public void realmSet$isInvalid(boolean value);
    /**
     * isCombination is only a flag; this interface holds no list of member spins.
     */
    public boolean realmGet$isCombination();
    public void realmSet$isCombination(boolean value);
    public int realmGet$level();
    public void realmSet$level(int value);
    public String realmGet$elementGOE();
    public void realmSet$elementGOE(String value);
}
