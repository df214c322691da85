/*
 * Gives pair spin base values and GOE by season, routing 2017-2018 to one pair of methods and
 * 2018-2019 and 2019-2020 to another, with 0 for any other season. Base values come from one of
 * three rows, chosen by whether the spin is a combination and by isV, then by level. GOE for
 * 2017-2018 is a fixed seven-step table, while the later seasons compute it from the base value.
 */
package com.aldenix.figureskatingjudge.constants;

import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.spin.PairSpinElement;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class PairSpinValues {

    /**
     * Indexed by goeValue + 3, so GOE -3 is index 0 and +3 is index 6; each positive step is
     * larger than the matching negative step.
     */
    private static float[] goeScale =
            {-.9f, -.6f, -.3f, 0f, .5f, 1f, 1.5f};

    public static float getBaseValue(PairSpinElement element, Season season) {
        if (season == Season.s2017_2018) {
            return PairSpinValues.getBaseValue1718(element);
        } else if (season == Season.s2018_2019 || season == Season.s2019_2020) {
            return PairSpinValues.getBaseValue181920(element);
        }

        return 0f;
    }

    public static float getGOE(PairSpinElement element, int goeValue, Season season) {
        if (season == Season.s2017_2018) {
            return PairSpinValues.getGOE1718(element, goeValue);
        } else if (season == Season.s2018_2019 || season == Season.s2019_2020) {
            return getGOE181920(element, goeValue);
        }
        return 0f;
    }

    public static float getBaseValue181920(PairSpinElement element) {
        // Rows: combination with isV true, combination with isV false, and any non-combination.
        // Each row covers levels 0 to 4; other levels fall through to 0.
        if(element.isCombination() && element.isV()) {
            int level = element.getLevel();
            if(level == 0) {
                return 1.88f;
            } else if (level == 1) {
                return 2.25f;
            } else if (level == 2) {
                return 2.63f;
            } else if (level == 3) {
                return 3f;
            } else if (level == 4) {
                return 3.38f;
            }
        } else if(element.isCombination() && !element.isV()) {
            int level = element.getLevel();
            if(level == 0) {
                return 2.5f;
            } else if (level == 1) {
                return 3f;
            } else if (level == 2) {
                return 3.5f;
            } else if (level == 3) {
                return 4f;
            } else if (level == 4) {
                return 4.5f;
            }
        } else {
            int level = element.getLevel();
            if(level == 0) {
                return 1.7f;
            } else if (level == 1) {
                return 2f;
            } else if (level == 2) {
                return 2.5f;
            } else if (level == 3) {
                return 3f;
            } else if (level == 4) {
                return 3.5f;
            }
        }

        return 0f;
    }

    private static float getGOE181920(PairSpinElement element, int goeValue) {
        if(element.isInvalid()) {
            return 0f;
        }
        // GOE is goeValue tenths of the base value, rounded to two places: a combination with isV
        // at level 0 has base 1.88, so goeValue 3 gives 0.564, returned as 0.56, and goeValue -3
        // gives -0.56.
        float floatValue = (goeValue/10f) * getBaseValue181920(element);
        // Float.toString supplies the float's short decimal form, so the rounding works on that
        // rather than on the float's exact binary value.
        BigDecimal bd = new BigDecimal(Float.toString(floatValue));
        bd = bd.setScale(2, RoundingMode.HALF_UP);
        return bd.floatValue();
    }

    /**
     * Same three rows as the later seasons; only the combination-with-isV row has different
     * numbers.
     */
    public static float getBaseValue1718(PairSpinElement element) {
        if(element.isCombination() && element.isV()) {
            int level = element.getLevel();
            if(level == 0) {
                return 1.8f;
            } else if (level == 1) {
                return 2.1f;
            } else if (level == 2) {
                return 2.5f;
            } else if (level == 3) {
                return 3f;
            } else if (level == 4) {
                return 3.5f;
            }
        } else if(element.isCombination() && !element.isV()) {
            int level = element.getLevel();
            if(level == 0) {
                return 2.5f;
            } else if (level == 1) {
                return 3f;
            } else if (level == 2) {
                return 3.5f;
            } else if (level == 3) {
                return 4f;
            } else if (level == 4) {
                return 4.5f;
            }
        } else {
            int level = element.getLevel();
            if(level == 0) {
                return 1.7f;
            } else if (level == 1) {
                return 2f;
            } else if (level == 2) {
                return 2.5f;
            } else if (level == 3) {
                return 3f;
            } else if (level == 4) {
                return 3.5f;
            }
        }

        return 0f;
    }

    public static float getGOE1718(PairSpinElement element, int goeValue) {
        if (element.isInvalid()) {
            return 0f;
        }

        // Level plays no part here; goeValue must be -3 to +3, otherwise the index leaves the
        // seven-entry array and ArrayIndexOutOfBoundsException is thrown.
        int goeIndex = goeValue + 3;
        return goeScale[goeIndex];
    }
}
