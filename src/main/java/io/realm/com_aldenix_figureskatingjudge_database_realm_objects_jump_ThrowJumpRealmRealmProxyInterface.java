/*
 * Declares realmGet$/realmSet$ pairs for id, elementGOE and jumpType as Strings, goe and rotation
 * as ints, and three booleans: isInvalid, isUnderrotated and isDowngraded.
 */
package io.realm;


public interface com_aldenix_figureskatingjudge_database_realm_objects_jump_ThrowJumpRealmRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$elementGOE();
    public void realmSet$elementGOE(String value);
    public int realmGet$goe();
    public void realmSet$goe(int value);
    public int realmGet$rotation();
    public void realmSet$rotation(int value);
    public boolean realmGet$isInvalid();
    public void realmSet$isInvalid(boolean value);
    public boolean realmGet$isUnderrotated();
    public void realmSet$isUnderrotated(boolean value);
    public boolean realmGet$isDowngraded();
    public void realmSet$isDowngraded(boolean value);
    /**
     * jumpType is a String here, not a link to JumpTypeRealm.
     */
    public String realmGet$jumpType();
    public void realmSet$jumpType(String value);
}
