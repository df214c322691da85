/*
 * Declares one realmGet$/realmSet$ pair, for the String enumValue.
 */
package io.realm;


public interface com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpTypeRealmRealmProxyInterface {
    public String realmGet$enumValue();
    public void realmSet$enumValue(String value);
}
