/*
 * Declares realmGet$/realmSet$ pairs for id, elementGOE and lassoType as Strings, goe, level and
 * group as ints, and the boolean isInvalid.
 */
package io.realm;


public interface com_aldenix_figureskatingjudge_database_realm_objects_lift_LiftElementRealmRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$elementGOE();
    public void realmSet$elementGOE(String value);
    public int realmGet$goe();
    public void realmSet$goe(int value);
    public int realmGet$level();
    public void realmSet$level(int value);
    public boolean realmGet$isInvalid();
    public void realmSet$isInvalid(boolean value);
    /**
     * group is a plain int; no list of lifts hangs off this interface.
     */
    public int realmGet$group();
    public void realmSet$group(int value);
    public String realmGet$lassoType();
    public void realmSet$lassoType(String value);
}
