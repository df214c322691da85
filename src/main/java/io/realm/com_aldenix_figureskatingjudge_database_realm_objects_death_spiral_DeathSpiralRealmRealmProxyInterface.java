/*
 * Declares realmGet$/realmSet$ pairs for id, elementGOE and edge as Strings, goe and level as
 * ints, and the boolean isInvalid.
 */
package io.realm;


public interface com_aldenix_figureskatingjudge_database_realm_objects_death_spiral_DeathSpiralRealmRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public boolean realmGet$isInvalid();
    public void realmSet$isInvalid(boolean value);
    /**
     * goe and elementGOE are separate values: one is an int and the other a String.
     */
    public int realmGet$goe();
    public void realmSet$goe(int value);
    public int realmGet$level();
    public void realmSet$level(int value);
    public String realmGet$elementGOE();
    public void realmSet$elementGOE(String value);
    public String realmGet$edge();
    public void realmSet$edge(String value);
}
