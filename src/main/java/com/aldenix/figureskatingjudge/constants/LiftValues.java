/*
 * Computes lift base values and GOE for a lift element by season. The public getBaseValue and
 * getGOE check the season first and route to per-rule-set methods, one for 2017-2018 and one
 * shared by 2018-2019 and 2019-2020; any other season yields 0. Base values are looked up by
 * group, level and, for group 5, lasso type. GOE for 2017-2018 is read from fixed seven-step
 * tables, while the later seasons derive it as tenths of the base value, so getGOE181920 depends
 * on getBaseValue181920.
 */
package com.aldenix.figureskatingjudge.constants;

import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.lift.LiftElement;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class LiftValues {

    /**
     * Fixed 2017-2018 GOE amounts for groups 1 and 2, indexed by goeValue + 3, so index 0 is GOE
     * -3, index 3 is 0 and index 6 is +3.
     */
    private static float[] goeGroup1And2 =
            {-.9f, -.6f, -.3f, 0f, .3f, .6f, .9f};
    /**
     * Shared by groups 3 and 4 and by group 5 toe or step lassos in the 2017-2018 rules; same
     * index layout as goeGroup1And2.
     */
    private static float[] goeGroup34And5TS =
            {-1.5f, -1f, -.5f, 0f, .5f, 1f, 1.5f};
    /**
     * Used for group 5 reverse, axel and backward lassos in 2017-2018; same index layout.
     */
    private static float[] goeGroup5BAR =
            {-2.1f, -1.4f, -.7f, 0f, .7f, 1.4f, 2.1f};

    /**
     * The season is compared by reference, so null or any season other than the three named falls
     * through to 0.
     */
    public static float getBaseValue(LiftElement element, Season season) {
        if (season == Season.s2017_2018) {
            return LiftValues.getBaseValue1718(element);
        } else if (season == Season.s2018_2019 || season == Season.s2019_2020) {
            return LiftValues.getBaseValue181920(element);
        }

        return 0f;
    }

    /**
     * Same season routing as getBaseValue; goeValue is passed on unchanged, so its valid range
     * depends on the rule set chosen.
     */
    public static float getGOE(LiftElement element, int goeValue, Season season) {
        if (season == Season.s2017_2018) {
            return LiftValues.getGOE1718(element, goeValue);
        } else if (season == Season.s2018_2019 || season == Season.s2019_2020) {
            return getGOE181920(element, goeValue);
        }
        return 0f;
    }

    public static float getBaseValue181920(LiftElement element) {
        // An invalid element scores nothing regardless of group or level, and getGOE181920 repeats
        // this check before using the base value.
        if (element.isInvalid()) {
            return 0f;
        }

        int group = element.getGroup();
        int level = element.getLevel();

        // Each case returns for levels 0 to 4; any other level hits break and ends at the final
        // return 0, as does a group outside 1 to 5.
        switch (group) {
            case 1:
                if(level == 0) {
                    return 1.4f;
                } else if(level == 1) {
                    return 1.5f;
                } else if (level == 2) {
                    return 1.7f;
                } else if (level == 3) {
                    return 1.9f;
                } else if (level == 4) {
                    return 2.1f;
                }
                break;
            case 2:
                if(level == 0) {
                    return 1.5f;
                } else if(level == 1) {
                    return 1.9f;
                } else if (level == 2) {
                    return 2.3f;
                } else if (level == 3) {
                    return 2.7f;
                } else if (level == 4) {
                    return 3.1f;
                }
                break;
            case 3:
            // Groups 3 and 4 share one row of values.
            case 4:
                if(level == 0) {
                    return 3.5f;
                } else if(level == 1) {
                    return 3.9f;
                } else if (level == 2) {
                    return 4.3f;
                } else if (level == 3) {
                    return 4.7f;
                } else if (level == 4) {
                    return 5.1f;
                }
                break;
            case 5:
                // Only group 5 splits by lasso type: toe and step share the lowest row, backward
                // sits in the middle, axel and reverse share the highest. A lasso type matching
                // none of these, or a level outside 0 to 4, falls out of the switch to 0; as case
                // 5 is the last case it needs no break.
                LiftElement.LassoType lassoType = element.getLassoType();
                if(lassoType == LiftElement.LassoType.TOE ||
                        lassoType == LiftElement.LassoType.STEP) {
                    if(level == 0) {
                        return 4.6f;
                    } else if(level == 1) {
                        return 5.0f;
                    } else if (level == 2) {
                        return 5.4f;
                    } else if (level == 3) {
                        return 5.8f;
                    } else if (level == 4) {
                        return 6.2f;
                    }
                } else if(lassoType == LiftElement.LassoType.BACKWARD) {
                    if(level == 0) {
                        return 5f;
                    } else if(level == 1) {
                        return 5.4f;
                    } else if (level == 2) {
                        return 5.8f;
                    } else if (level == 3) {
                        return 6.2f;
                    } else if (level == 4) {
                        return 6.5f;
                    }
                } else if(lassoType == LiftElement.LassoType.AXEL ||
                        lassoType == LiftElement.LassoType.REVERSE) {
                    if(level == 0) {
                        return 5.4f;
                    } else if(level == 1) {
                        return 5.8f;
                    } else if (level == 2) {
                        return 6.2f;
                    } else if (level == 3) {
                        return 6.6f;
                    } else if (level == 4) {
                        return 7f;
                    }
                }
        }
        return 0f;
    }

    /**
     * GOE is goeValue tenths of the base value: group 2 level 3 has base 2.7, so goeValue 3 gives
     * 0.3 × 2.7 = 0.81 and goeValue -2 gives -0.54. A zero base value, from an unknown group,
     * lasso type or level, therefore gives 0 GOE as well.
     */
    private static float getGOE181920(LiftElement element, int goeValue) {
        if(element.isInvalid()) {
            return 0f;
        }
        float floatValue = (goeValue/10f) * getBaseValue181920(element);
        // Building the BigDecimal from Float.toString uses the float's short decimal text instead
        // of its exact binary expansion, so the two-place rounding acts on the decimal the float
        // prints as. HALF_UP rounds ties away from zero, so negative and positive GOE round alike
        // in magnitude.
        BigDecimal bd = new BigDecimal(Float.toString(floatValue));
        bd = bd.setScale(2, RoundingMode.HALF_UP);
        return bd.floatValue();
    }

    /**
     * Same lookup shape as getBaseValue181920 with the 2017-2018 numbers; invalid elements,
     * unknown groups or lasso types and levels outside 0 to 4 all give 0.
     */
    public static float getBaseValue1718(LiftElement element) {
        if (element.isInvalid()) {
            return 0f;
        }

        int group = element.getGroup();
        int level = element.getLevel();

        switch (group) {
            case 1:
                if(level == 0) {
                    return 1f;
                } else if(level == 1) {
                    return 1.1f;
                } else if (level == 2) {
                    return 1.3f;
                } else if (level == 3) {
                    return 1.5f;
                } else if (level == 4) {
                    return 1.7f;
                }
                break;
            case 2:
                if(level == 0) {
                    return 1.1f;
                } else if(level == 1) {
                    return 1.6f;
                } else if (level == 2) {
                    return 1.9f;
                } else if (level == 3) {
                    return 2.4f;
                } else if (level == 4) {
                    return 3f;
                }
                break;
            case 3:
            case 4:
                if(level == 0) {
                    return 2.5f;
                } else if(level == 1) {
                    return 3f;
                } else if (level == 2) {
                    return 3.5f;
                } else if (level == 3) {
                    return 4f;
                } else if (level == 4) {
                    return 4.5f;
                }
                break;
            case 5:
                LiftElement.LassoType lassoType = element.getLassoType();
                if(lassoType == LiftElement.LassoType.TOE ||
                        lassoType == LiftElement.LassoType.STEP) {
                    if(level == 0) {
                        return 4.5f;
                    } else if(level == 1) {
                        return 5f;
                    } else if (level == 2) {
                        return 5.5f;
                    } else if (level == 3) {
                        return 6f;
                    } else if (level == 4) {
                        return 6.5f;
                    }
                } else if(lassoType == LiftElement.LassoType.BACKWARD) {
                    if(level == 0) {
                        return 5f;
                    } else if(level == 1) {
                        return 5.5f;
                    } else if (level == 2) {
                        return 6f;
                    } else if (level == 3) {
                        return 6.5f;
                    } else if (level == 4) {
                        return 7f;
                    }
                } else if(lassoType == LiftElement.LassoType.AXEL ||
                        lassoType == LiftElement.LassoType.REVERSE) {
                    if(level == 0) {
                        return 5.5f;
                    } else if(level == 1) {
                        return 6f;
                    } else if (level == 2) {
                        return 6.5f;
                    } else if (level == 3) {
                        return 7f;
                    } else if (level == 4) {
                        return 7.5f;
                    }
                }
        }
        return 0f;
    }

    public static float getGOE1718(LiftElement element, int goeValue) {
        if (element.isInvalid()) {
            return 0f;
        }

        int group = element.getGroup();
        // Maps goeValue -3..+3 onto array indices 0..6; a goeValue outside that range indexes past
        // the seven-entry tables and throws ArrayIndexOutOfBoundsException.
        int goeIndex = goeValue + 3;
        LiftElement.LassoType lassoType = element.getLassoType();

        // Unlike the later seasons, the 2017-2018 GOE ignores level: only the group and, for group
        // 5, the lasso type choose the table. Any group of 2 or below takes the first table.
        if(group <=2 ) {
            return goeGroup1And2[goeIndex];
        } else if (group >= 3 && group <= 4) {
            return goeGroup34And5TS[goeIndex];
        } else if (group == 5 && (lassoType == LiftElement.LassoType.TOE || lassoType == LiftElement.LassoType.STEP)) {
            return goeGroup34And5TS[goeIndex];
        } else if (group == 5 && (lassoType == LiftElement.LassoType.REVERSE ||
                lassoType == LiftElement.LassoType.AXEL || lassoType == LiftElement.LassoType.BACKWARD)) {
            return goeGroup5BAR[goeIndex];
        }

        // Reached for groups above 5, or for group 5 with a lasso type outside the five listed.
        return 0f;
    }

}
