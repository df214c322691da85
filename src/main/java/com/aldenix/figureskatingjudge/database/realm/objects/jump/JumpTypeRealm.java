/*
 * Stores one Jump.JumpType as text so Realm can persist it; saveEnum writes the value through
 * toString and getEnum restores it with valueOf.
 */
package com.aldenix.figureskatingjudge.database.realm.objects.jump;

import com.aldenix.figureskatingjudge.model.element.jump.Jump;

import io.realm.RealmObject;
import io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpTypeRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class JumpTypeRealm extends RealmObject
        implements com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpTypeRealmRealmProxyInterface {

    private String enumValue;

    public JumpTypeRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public void saveEnum(Jump.JumpType jumpType) {
        realmSet$enumValue(jumpType.toString());
    }

    /**
     * The stored text must equal a constant's name exactly: if saveEnum was never called the value
     * is null and valueOf throws NullPointerException, and text that names no constant throws
     * IllegalArgumentException.
     */
    public Jump.JumpType getEnum() {
        return Jump.JumpType.valueOf(realmGet$enumValue());
    }

    @Override
    public String realmGet$enumValue() {
        return enumValue;
    }

    @Override
    public void realmSet$enumValue(String enumValue) {
        this.enumValue = enumValue;
    }
}
