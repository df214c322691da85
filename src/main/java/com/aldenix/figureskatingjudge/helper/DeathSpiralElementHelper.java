/*
 * Makes a new DeathSpiralElement with the given element's GOE passed through copy() and its id,
 * invalid flag, level, scale, edge and edit rule assigned directly. The argument and its GOE must
 * be non-null.
 */
package com.aldenix.figureskatingjudge.helper;

import com.aldenix.figureskatingjudge.model.element.deathspiral.DeathSpiralElement;

public class DeathSpiralElementHelper {

    public static DeathSpiralElement makeCopyOf(DeathSpiralElement dsElement) {
        DeathSpiralElement dsElementCopy = new DeathSpiralElement();
        dsElementCopy.setElementGOE(dsElement.getElementGOE().copy());
        dsElementCopy.setId(dsElement.getId());
        dsElementCopy.setInvalid(dsElement.isInvalid());
        dsElementCopy.setLevel(dsElement.getLevel());
        dsElementCopy.setScale(dsElement.getScale());
        dsElementCopy.setEdge(dsElement.getEdge());
        dsElementCopy.setEditRule(dsElement.getEditRule());
        return dsElementCopy;
    }
}
