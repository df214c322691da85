/*
 * Persists a single jump (rotation count, type name and a list of error entries) and converts it
 * both ways with the model Jump. getJump builds a fresh Jump from the stored values, while
 * setJumpRealm writes a Jump's values back and syncs the error list one flag at a time. Both go
 * through the realmGet$/realmSet$ accessors, so on a managed instance they read and write the
 * database.
 */
package com.aldenix.figureskatingjudge.database.realm.objects.jump;

import com.aldenix.figureskatingjudge.database.realm.objects.RealmConstant;
import com.aldenix.figureskatingjudge.model.element.jump.Jump;
import com.aldenix.figureskatingjudge.model.element.jump.JumpError;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class JumpRealm extends RealmObject
        implements com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpRealmRealmProxyInterface {

    public int             rotation;
    public String          jumpType; // JumpType.name()
    public RealmList<JumpErrorEnumRealm> errors;

    public JumpRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Creates the Jump from the rotation and the type name through valueOf, then adds each stored
     * error in list order, and only after that sets the rotation count again. A stored type that
     * names no constant makes valueOf throw.
     */
    public Jump getJump() {
        Jump newJump = new Jump(realmGet$rotation(), Jump.JumpType.valueOf(realmGet$jumpType()));
        for (JumpErrorEnumRealm errorEnumRealm : realmGet$errors()) {
            newJump.addJumpError(errorEnumRealm.getEnum());
        }
        newJump.setRotationCount(realmGet$rotation());
        return newJump;
    }

    /**
     * Each of the six flags is handled the same way: a set flag adds its entry unless one is
     * already there, and a clear flag removes one matching entry. Example: a jump that is only
     * underrotated and repeated ends with UNDERROTATED and REPEATED in the list, and one INVALID,
     * DOWNGRADED, WRONG_EDGE or NOT_CLEAR_EDGE entry is removed if present; the list mirrors the
     * flags only if it held no duplicates before.
     */
    public void setJumpRealm(Jump jump) {
        realmSet$rotation(jump.getRotationCount());
        // The type is saved with toString() and read back by getJump with valueOf, so the round
        // trip relies on toString returning the constant's name.
        realmSet$jumpType(jump.getJumpType().toString());
        if (jump.isInvalid()) {
            addError(JumpError.JumpErrorEnum.INVALID);
        } else {
            realmGet$errors().remove(RealmConstant.getErrorEnumRealm(JumpError.JumpErrorEnum.INVALID));
        }
        if (jump.isUnderrotated()) {
            addError(JumpError.JumpErrorEnum.UNDERROTATED);
        } else {
            realmGet$errors().remove(RealmConstant.getErrorEnumRealm(JumpError.JumpErrorEnum.UNDERROTATED));
        }
        if (jump.isDowngraded()) {
            addError(JumpError.JumpErrorEnum.DOWNGRADED);
        } else {
            realmGet$errors().remove(RealmConstant.getErrorEnumRealm(JumpError.JumpErrorEnum.DOWNGRADED));
        }
        if (jump.isWrongEdge()) {
            addError(JumpError.JumpErrorEnum.WRONG_EDGE);
        } else {
            realmGet$errors().remove(RealmConstant.getErrorEnumRealm(JumpError.JumpErrorEnum.WRONG_EDGE));
        }
        if (jump.isNotClearEdge()) {
            addError(JumpError.JumpErrorEnum.NOT_CLEAR_EDGE);
        } else {
            realmGet$errors().remove(RealmConstant.getErrorEnumRealm(JumpError.JumpErrorEnum.NOT_CLEAR_EDGE));
        }
        if (jump.isRepeated()) {
            addError(JumpError.JumpErrorEnum.REPEATED);
        } else {
            realmGet$errors().remove(RealmConstant.getErrorEnumRealm(JumpError.JumpErrorEnum.REPEATED));
        }
    }

    // an error is kept once: remove() takes away a single entry
    private void addError(JumpError.JumpErrorEnum error) {
        JumpErrorEnumRealm errorRealm = RealmConstant.getErrorEnumRealm(error);
        if (!realmGet$errors().contains(errorRealm)) {
            realmGet$errors().add(errorRealm);
        }
    }

    @Override
    public RealmList<JumpErrorEnumRealm> realmGet$errors() {
        return errors;
    }

    @Override
    public String realmGet$jumpType() {
        return jumpType;
    }

    @Override
    public int realmGet$rotation() {
        return rotation;
    }

    @Override
    public void realmSet$errors(RealmList<JumpErrorEnumRealm> errors) {
        this.errors = errors;
    }

    @Override
    public void realmSet$jumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    @Override
    public void realmSet$rotation(int rotation) {
        this.rotation = rotation;
    }

}
