/*
 * Declares realmGet$/realmSet$ pairs for id, position and elementGOE as Strings, goe and level as
 * ints, and five booleans: isSpinCombination, isChangeOfFoot, isFlying, isInvalid and isV.
 */
package io.realm;


public interface com_aldenix_figureskatingjudge_database_realm_objects_spin_SpinElementRealmRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public int realmGet$goe();
    public void realmSet$goe(int value);
    public int realmGet$level();
    public void realmSet$level(int value);
    /**
     * position is a single String, so a spin carries one position value however many of its flags
     * are set.
     */
    public String realmGet$position();
    public void realmSet$position(String value);
    public boolean realmGet$isSpinCombination();
    public void realmSet$isSpinCombination(boolean value);
    public boolean realmGet$isChangeOfFoot();
    public void realmSet$isChangeOfFoot(boolean value);
    public boolean realmGet$isFlying();
    public void realmSet$isFlying(boolean value);
    public boolean realmGet$isInvalid();
    public void realmSet$isInvalid(boolean value);
    public boolean realmGet$isV();
    public void realmSet$isV(boolean value);
    public String realmGet$elementGOE();
    public void realmSet$elementGOE(String value);
}
