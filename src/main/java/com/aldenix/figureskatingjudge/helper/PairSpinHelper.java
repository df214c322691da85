/*
 * Copies a pair spin into a new object with the same id. The GOE is duplicated through its copy(),
 * and the flags, scale, level, combination and edit rule are set directly; the source and its GOE
 * must be non-null.
 */
package com.aldenix.figureskatingjudge.helper;

import com.aldenix.figureskatingjudge.model.element.spin.PairSpinElement;

public class PairSpinHelper {
    public static PairSpinElement makeCopyOf(PairSpinElement other) {
        PairSpinElement copy = new PairSpinElement();
        copy.setElementGOE(other.getElementGOE().copy());
        copy.setInvalid(other.isInvalid());
        copy.setV(other.isV());
        copy.setScale(other.getScale());
        copy.setLevel(other.getLevel());
        copy.setId(other.getId());
        copy.setCombination(other.isCombination());
        copy.setEditRule(other.getEditRule());
        return copy;
    }
}
