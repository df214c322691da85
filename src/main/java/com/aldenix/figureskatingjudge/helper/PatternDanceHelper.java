/*
 * Copies a pattern dance into a new object that keeps the original id. The GOE is duplicated
 * through its copy(), and rhythm, section, the three keypoints, scale, level, validity and edit
 * rule are set directly from the source.
 */
package com.aldenix.figureskatingjudge.helper;

import com.aldenix.figureskatingjudge.model.element.ice.dance.PatternDance;

public class PatternDanceHelper {

    public static PatternDance makeCopyOf(PatternDance other) {
        PatternDance copy = new PatternDance();
        copy.setElementGOE(other.getElementGOE().copy());
        copy.setInvalid(other.isInvalid());
        copy.setRhythm(other.getRhythm());
        copy.setScale(other.getScale());
        copy.setLevel(other.getLevel());
        copy.setId(other.getId());
        copy.setEditRule(other.getEditRule());
        copy.setSection(other.getSection());
        copy.setKeypoint1(other.getKeypoint1());
        copy.setKeypoint2(other.getKeypoint2());
        copy.setKeypoint3(other.getKeypoint3());
        return copy;
    }
}
