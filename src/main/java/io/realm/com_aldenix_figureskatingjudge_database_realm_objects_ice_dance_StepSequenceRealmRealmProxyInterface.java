/*
 * Declares realmGet$/realmSet$ pairs for id, elementGOE, gender, pattern and execution as Strings,
 * goe and level as ints, and the boolean isInvalid.
 */
package io.realm;


public interface com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_StepSequenceRealmRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public int realmGet$goe();
    public void realmSet$goe(int value);
    public boolean realmGet$isInvalid();
    public void realmSet$isInvalid(boolean value);
    public int realmGet$level();
    public void realmSet$level(int value);
    public String realmGet$elementGOE();
    public void realmSet$elementGOE(String value);
    /**
     * gender, pattern and execution are free Strings; nothing in this interface limits their
     * values.
     */
    public String realmGet$gender();
    public void realmSet$gender(String value);
    public String realmGet$pattern();
    public void realmSet$pattern(String value);
    public String realmGet$execution();
    public void realmSet$execution(String value);
}
