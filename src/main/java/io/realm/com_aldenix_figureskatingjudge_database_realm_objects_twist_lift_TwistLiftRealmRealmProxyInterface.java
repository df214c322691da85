/*
 * Declares realmGet$/realmSet$ pairs for id and elementGOE as Strings, goe, level and rotation as
 * ints, and two booleans, isInvalid and isDowngraded.
 */
package io.realm;


public interface com_aldenix_figureskatingjudge_database_realm_objects_twist_lift_TwistLiftRealmRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public int realmGet$goe();
    public void realmSet$goe(int value);
    public int realmGet$level();
    public void realmSet$level(int value);
    public boolean realmGet$isInvalid();
    public void realmSet$isInvalid(boolean value);
    /**
     * When RealmStore builds the object from JSON, it reads rotation with JsonReader.nextInt.
     */
    public int realmGet$rotation();
    public void realmSet$rotation(int value);
    public boolean realmGet$isDowngraded();
    public void realmSet$isDowngraded(boolean value);
    public String realmGet$elementGOE();
    public void realmSet$elementGOE(String value);
}
