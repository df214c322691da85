/*
 * Copies a twist lift into a new object with the same id. The GOE is duplicated via copy(), and
 * level, scale, rotation and the invalid and downgraded flags are set directly.
 */
package com.aldenix.figureskatingjudge.helper;

import com.aldenix.figureskatingjudge.model.element.twist.TwistLiftElement;

public class TwistLiftElementHelper {

    public static TwistLiftElement makeCopyOf(TwistLiftElement other) {
        TwistLiftElement copy = new TwistLiftElement();
        copy.setElementGOE(other.getElementGOE().copy());
        copy.setLevel(other.getLevel());
        copy.setScale(other.getScale());
        copy.setRotation(other.getRotation());
        copy.setId(other.getId());
        copy.setInvalid(other.isInvalid());
        copy.setDowngraded(other.isDowngraded());
        return copy;

    }
}
