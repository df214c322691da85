/*
 * Copies a solo spin into a new object with the same id. The GOE is duplicated through its copy(),
 * and position, scale, level and the V, change-of-foot, combination, flying and invalid flags are
 * carried over.
 */
package com.aldenix.figureskatingjudge.helper;

import com.aldenix.figureskatingjudge.model.element.spin.SpinElement;

public class SpinElementHelper {


    public static SpinElement makeCopyOf(SpinElement other) {
        SpinElement copy = new SpinElement();
        copy.setElementGOE(other.getElementGOE().copy());
        copy.setScale(other.getScale());
        copy.setLevel(other.getLevel());
        copy.setSpinPosition(other.getSpinPosition());
        copy.setV(other.isV());
        copy.setChangeOfFoot(other.isChangeOfFoot());
        copy.setSpinCombination(other.isSpinCombination());
        copy.setFlying(other.isFlying());
        copy.setInvalid(other.isInvalid());
        copy.setId(other.getId());
        return copy;
    }
}
