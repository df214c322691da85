/*
 * Makes a new DanceSpin with the given spin's GOE passed through copy() and its combination flag,
 * invalid flag, scale, level, edit rule and id assigned directly.
 */
package com.aldenix.figureskatingjudge.helper;

import com.aldenix.figureskatingjudge.model.element.ice.dance.DanceSpin;

public class DanceSpinHelper {

    public static DanceSpin makeCopyOf(DanceSpin spin) {
        DanceSpin spinCopy = new DanceSpin();
        spinCopy.setElementGOE(spin.getElementGOE().copy());
        spinCopy.setCombination(spin.isCombination());
        spinCopy.setInvalid(spin.isInvalid());
        spinCopy.setScale(spin.getScale());
        spinCopy.setLevel(spin.getLevel());
        spinCopy.setEditRule(spin.getEditRule());
        spinCopy.setId(spin.getId());
        return spinCopy;
    }
}
