/*
 * Declares the getter and setter pairs for the ElementRealm model's three String fields: id, type
 * and editRules.
 */
package io.realm;


public interface com_aldenix_figureskatingjudge_database_realm_objects_ElementRealmRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$editRules();
    public void realmSet$editRules(String value);
}
