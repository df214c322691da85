/*
 * Wraps one jump error as a Realm row by storing the enum constant's name as text; getEnum turns
 * that text back into the JumpError.JumpErrorEnum constant.
 */
package com.aldenix.figureskatingjudge.database.realm.objects.jump;

import com.aldenix.figureskatingjudge.model.element.jump.JumpError;

import io.realm.RealmObject;
import io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpErrorEnumRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class JumpErrorEnumRealm extends RealmObject
        implements com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpErrorEnumRealmRealmProxyInterface {

    public String jumpError; // JumpErrorEnum.name()

    public JumpErrorEnumRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * valueOf needs an exact match with a constant's name, so text that names no constant throws
     * IllegalArgumentException and a null value throws NullPointerException.
     */
    public JumpError.JumpErrorEnum getEnum() {
        return JumpError.JumpErrorEnum.valueOf(realmGet$jumpError());
    }

    @Override
    public String realmGet$jumpError() {
        return jumpError;
    }

    @Override
    public void realmSet$jumpError(String jumpError) {
        this.jumpError = jumpError;
    }
}
