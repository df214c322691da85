/*
 * Copies the error constants from a single static list, shared by every caller, into the given
 * JumpError; it adds to that object and returns the same object, not a copy.
 */
package com.aldenix.figureskatingjudge.database.realm.objects.jump;

import com.aldenix.figureskatingjudge.model.element.jump.JumpError;

import io.realm.RealmList;

public class JumpErrorRealm {

    private static RealmList<JumpErrorEnumRealm> mJumpErrorEnumRealms = new RealmList<>();

    public static JumpError loadToJumpError(JumpError jumpError) {
        for (JumpErrorEnumRealm errorEnumRealm : mJumpErrorEnumRealms) {
            jumpError.addJumpError(errorEnumRealm.getEnum());
        }
        return jumpError;
    }

}
