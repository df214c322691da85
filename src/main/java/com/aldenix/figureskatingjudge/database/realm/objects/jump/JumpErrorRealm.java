package com.aldenix.figureskatingjudge.database.realm.objects.jump;

import com.aldenix.figureskatingjudge.model.element.jump.JumpError;

import io.realm.RealmList;

public class JumpErrorRealm {

    private static RealmList<JumpErrorEnumRealm> mJumpErrorEnumRealms = new RealmList<>();

    public static JumpError loadToJumpError(JumpError jumpError) {
        JumpError newJumpError = jumpError;
        for (JumpErrorEnumRealm realm : mJumpErrorEnumRealms) {
            newJumpError.addJumpError(realm.getEnum());
        }
        return newJumpError;
    }

}
