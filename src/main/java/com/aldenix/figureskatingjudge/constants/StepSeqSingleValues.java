/*
 * Looks up base values and per-judge GOE for step and choreographic sequences by season. 2017-2018
 * takes GOE from fixed tables chosen by level. In 2018-2019 and 2019-2020, step-sequence GOE is
 * 10% of the base value per grade, while the choreographic sequence keeps a fixed table of 0.5 per
 * grade. Invalid elements and unsupported seasons give 0.
 */
package com.aldenix.figureskatingjudge.constants;

import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.step.StepElement;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class StepSeqSingleValues {

    public static float getBaseValue(StepElement stepElement, Season season) {
        if (season == Season.s2017_2018) {
            return getBaseValue1718(stepElement);
        } else if (season == Season.s2018_2019 || season == Season.s2019_2020) {
            return getBaseValue181920(stepElement);
        } else {
            return 0;
        }
    }

    public static float getGOE(StepElement stepElement, int jGrade, Season season) {
        if (season == Season.s2017_2018) {
            return getGOE1718(stepElement, jGrade);
        } else if (season == Season.s2018_2019 || season == Season.s2019_2020) {
            return getGOE181920(stepElement, jGrade);
        } else {
            return 0;
        }
    }

    /**
     * Level base values are the same as in 2017-2018; only the choreographic sequence changes, to
     * 3.0. Levels outside 0..4 fall through to 0.
     */
    private static float getBaseValue181920(StepElement stepElement) {
        if (stepElement.isInvalid()) {
            return 0;
        } else if (stepElement.isChoreoSequence()) {
            return 3f;
        } else {
            int level = stepElement.getLevel();
            switch (level) {
                case 0:
                    return 1.5f;
                case 1:
                    return 1.8f;
                case 2:
                    return 2.6f;
                case 3:
                    return 3.3f;
                case 4:
                    return 3.9f;
            }
        }
        return 0;
    }

    /**
     * A choreographic sequence gets a fixed 0.5 per grade whatever its base value, while other
     * sequences scale with their base value.
     */
    private static float getGOE181920(StepElement stepElement, int jGrade) {
        if (stepElement.isInvalid()) {
            return 0;
        } else if (stepElement.isChoreoSequence()) {
            // grades -5..+5 map to indices 0..10
            float[] goeRange = getGOERange1819(stepElement);
            // A jGrade outside -5..+5 throws ArrayIndexOutOfBoundsException here.
            return goeRange[jGrade + 5];
        } else {
            // Example: level 4 (3.9) with grade -2 gives -0.78, and level 2 (2.6) with grade +3
            // gives 0.78, each rounded half-up to two decimals.
            float goe = (jGrade / 10.0f) * getBaseValue181920(stepElement);
            return new BigDecimal(Float.toString(goe)).setScale(2, RoundingMode.HALF_UP).floatValue();
        }
    }

    private static float[] getGOERange1819(StepElement stepElement) {
        if (stepElement.isChoreoSequence()) {
            return new float[]{-2.5f, -2.0f, -1.5f, -1.0f, -0.5f, 0.0f, 0.5f, 1.0f, 1.5f, 2.0f, 2.5f};
        } else {
            return new float[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        }
    }

    /**
     * The choreographic sequence is worth 2.0 in this season, against 3.0 in 2018-2020.
     */
    private static float getBaseValue1718(StepElement currentElement) {
        if (currentElement.isInvalid()) {
            return 0;
        } else if (currentElement.isChoreoSequence()) {
            return 2.0f;
        } else {
            int level = currentElement.getLevel();
            switch (level) {
                case 0:
                    return 1.5f;
                case 1:
                    return 1.8f;
                case 2:
                    return 2.6f;
                case 3:
                    return 3.3f;
                case 4:
                    return 3.9f;
            }
        }
        return 0;
    }

    /**
     * Unlike spins, 2017-2018 step GOE depends on level. Level 3 at grade -3 gives -2.1, while
     * level 0 at -3 gives -0.9.
     */
    private static float getGOE1718(StepElement currentElement, int jGrade) {
        if (currentElement.isInvalid()) {
            return 0;
        }
        // grades -3..+3 map to indices 0..6
        float[] goeRange = getGOERange(currentElement);
        return goeRange[jGrade + 3];
    }

    private static float[] getGOERange(StepElement currentElement) {
        if (currentElement.isChoreoSequence()) {
            return new float[]{-1.5f, -1.0f, -0.5f, 0, 0.7f, 1.4f, 2.1f};
        }
        int level = currentElement.getLevel();
        switch (level) {
            case 0:
                return new float[]{-0.9f, -0.6f, -0.3f, 0, 0.5f, 1.0f, 1.5f};
            case 1:
                return new float[]{-0.9f, -0.6f, -0.3f, 0, 0.5f, 1.0f, 1.5f};
            case 2:
                return new float[]{-1.5f, -1.0f, -0.5f, 0, 0.5f, 1.0f, 1.5f};
            case 3:
                return new float[]{-2.1f, -1.4f, -0.7f, 0, 0.5f, 1.0f, 1.5f};
            case 4:
                return new float[]{-2.1f, -1.4f, -0.7f, 0, 0.7f, 1.4f, 2.1f};
        }
        // Levels outside 0..4 get an all-zero GOE scale, matching their base value of 0.
        return new float[]{0, 0, 0, 0, 0, 0, 0};
    }


}
