/*
 * Copies step sequences, treating the combined form as a shell around two single sequences.
 * makeCopyOf checks for a StepSequenceCombo first. The combo itself receives only the GOE, id and
 * edit rule, while its male and female parts are each copied through makeCopy. makeCopy builds a
 * plain StepSequence with the common fields plus execution, pattern and gender; each part must be
 * non-null, since makeCopy reads its GOE.
 */
package com.aldenix.figureskatingjudge.helper;

import com.aldenix.figureskatingjudge.model.element.ice.dance.StepSequence;
import com.aldenix.figureskatingjudge.model.element.ice.dance.StepSequenceCombo;

public class StepSequenceHelper {
    public static StepSequence makeCopyOf(StepSequence other) {
        // The subtype check must come before the plain copy, because makeCopy always returns a
        // plain StepSequence and would lose the two parts.
        if (other instanceof StepSequenceCombo) {
            StepSequenceCombo copy = new StepSequenceCombo();
            copy.setElementGOE(other.getElementGOE().copy());
            copy.setId(other.getId());
            copy.setEditRule(other.getEditRule());
            copy.setStepSequenceMale(makeCopy(((StepSequenceCombo) other).getStepSequenceMale()));
            copy.setStepSequenceFemale(makeCopy(((StepSequenceCombo) other).getStepSequenceFemale()));
            return copy;
        } else {
            return makeCopy(other);
        }
    }

    private static StepSequence makeCopy(StepSequence other) {
        StepSequence copy = new StepSequence();
        copy.setElementGOE(other.getElementGOE().copy());
        copy.setId(other.getId());
        copy.setExecution(other.getExecution());
        copy.setInvalid(other.isInvalid());
        copy.setPattern(other.getPattern());
        copy.setScale(other.getScale());
        copy.setLevel(other.getLevel());
        copy.setEditRule(other.getEditRule());
        copy.setGender(other.getGender());
        return copy;
    }
}
