/*
 * Copies throw jumps and lists which jump types a program may still use for a throw. Both list
 * methods start from the same six types and remove each type already taken by any ThrowElement in
 * the program's base elements, with no group filter. allowedTypesSingleInstance then appends the
 * caller's type back so the element under edit keeps it.
 */
package com.aldenix.figureskatingjudge.helper;

import com.aldenix.figureskatingjudge.model.element.BaseElement;
import com.aldenix.figureskatingjudge.model.element.jump.Jump;
import com.aldenix.figureskatingjudge.model.element.jump.ThrowElement;
import com.aldenix.figureskatingjudge.model.program.Program;

import java.util.ArrayList;
import java.util.List;

public class ThrowJumpHelper {
    /**
     * The copy keeps the original id. Rotation, the rotation flags, jump type and edit rule are
     * set as they are, while the GOE goes through copy().
     */
    public static ThrowElement makeCopyOf(ThrowElement other) {
        ThrowElement copy = new ThrowElement();
        copy.setElementGOE(other.getElementGOE().copy());
        copy.setRotation(other.getRotation());
        copy.setScale(other.getScale());
        copy.setId(other.getId());
        copy.setInvalid(other.isInvalid());
        copy.setUnderrotated(other.isUnderrotated());
        copy.setDowngraded(other.isDowngraded());
        copy.setJumpType(other.getJumpType());
        copy.setEditRule(other.getEditRule());
        return copy;
    }

    public static Jump.JumpType[] allowedTypesSingleInstance(Program program, Jump.JumpType requiredType) {
        List<Jump.JumpType> availableTypes = new ArrayList<>();
        availableTypes.add(Jump.JumpType.TOE);
        availableTypes.add(Jump.JumpType.SALCHOW);
        availableTypes.add(Jump.JumpType.LOOP);
        availableTypes.add(Jump.JumpType.FLIP);
        availableTypes.add(Jump.JumpType.LUTZ);
        availableTypes.add(Jump.JumpType.AXEL);
        // Each type sits in the list once, so one remove(Object) per throw is enough. A repeated
        // or unknown type removes nothing further.
        for (BaseElement element : program.getBaseElements()) {
            if (element instanceof ThrowElement) {
                ThrowElement throwJump = ((ThrowElement) element);
                availableTypes.remove(throwJump.getJumpType());
            }
        }
        // With TOE and LUTZ thrown and requiredType LUTZ, the result is SALCHOW, LOOP, FLIP, AXEL,
        // LUTZ. An unused requiredType ends up listed twice.
        availableTypes.add(requiredType);
        return availableTypes.toArray(new Jump.JumpType[0]);
    }

    public static Jump.JumpType[] allowedTypesSingleInstanceOnly(Program program) {
        List<Jump.JumpType> availableTypes = new ArrayList<>();
        availableTypes.add(Jump.JumpType.TOE);
        availableTypes.add(Jump.JumpType.SALCHOW);
        availableTypes.add(Jump.JumpType.LOOP);
        availableTypes.add(Jump.JumpType.FLIP);
        availableTypes.add(Jump.JumpType.LUTZ);
        availableTypes.add(Jump.JumpType.AXEL);
        for (BaseElement element : program.getBaseElements()) {
            if (element instanceof ThrowElement) {
                ThrowElement throwJump = ((ThrowElement) element);
                availableTypes.remove(throwJump.getJumpType());
            }
        }

        return availableTypes.toArray(new Jump.JumpType[0]);
    }

}
