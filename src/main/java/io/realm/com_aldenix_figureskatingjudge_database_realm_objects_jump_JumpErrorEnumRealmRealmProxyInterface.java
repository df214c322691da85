/*
 * Declares one realmGet$/realmSet$ pair, for the String jumpError.
 */
package io.realm;


public interface com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpErrorEnumRealmRealmProxyInterface {
    public String realmGet$jumpError();
    public void realmSet$jumpError(String value);
}
