/*
 * Declares realmGet$/realmSet$ pairs for id and elementGOE as Strings, goe and level as ints, and
 * two booleans, isInvalid and isChoreo.
 */
package io.realm;


public interface com_aldenix_figureskatingjudge_database_realm_objects_step_StepElementRealmRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public int realmGet$goe();
    public void realmSet$goe(int value);
    public int realmGet$level();
    public void realmSet$level(int value);
    public boolean realmGet$isInvalid();
    public void realmSet$isInvalid(boolean value);
    /**
     * isChoreo is a flag on this same type rather than a separate type.
     */
    public boolean realmGet$isChoreo();
    public void realmSet$isChoreo(boolean value);
    public String realmGet$elementGOE();
    public void realmSet$elementGOE(String value);
}
