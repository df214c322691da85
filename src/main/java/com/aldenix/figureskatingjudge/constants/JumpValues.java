/*
 * Computes the base value and the grade-of-execution points of one jump for one of three seasons,
 * and returns 0 for any other season. The two public methods only choose a private method for the
 * season, and no state is kept between calls. Each season's base-value method returns 0 for an
 * invalid jump or a sequence, drops one rotation when the jump is downgraded, picks a reduced
 * value for underrotation or a wrong edge, and multiplies by 0.7 when the jump is repeated. For
 * 2017/18, base value and GOE are read from one nine-slot array per rotation count and type; for
 * the later seasons the base value comes from branches, and the GOE is a tenth of that base value
 * per grade step.
 */
package com.aldenix.figureskatingjudge.constants;

import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.jump.Jump;
import com.aldenix.figureskatingjudge.model.element.jump.Jump.JumpType;

/**
 * Has only static methods and no fields, so a result depends on nothing but the arguments.
 */
public class JumpValues {

    /**
     * The season is compared with ==, so a null or unlisted season matches no branch and gives 0
     * rather than throwing.
     */
    public static float getBaseValue(Jump jump, Season season) {
        if (season == Season.s2017_2018) {
            return getBaseValue1718(jump);
        } else if (season == Season.s2018_2019) {
            return getBaseValue1819(jump);
        } else if (season == Season.s2019_2020) {
            return getBaseValue1920(jump);
        } else {
            return 0;
        }
    }

    /**
     * The grade is passed on unchanged but read in two ways: for 2017/18 it is an offset into the
     * value array, and for the later seasons it is a step count multiplied by a tenth of the base
     * value.
     */
    public static float getGOE(Jump jump, int goe, Season season) {
        if (season == Season.s2017_2018) {
            return getGOE1718(jump, goe);
        } else if (season == Season.s2018_2019) {
            return getGOE1819(jump, goe);
        } else if (season == Season.s2019_2020) {
            return getGOE1920(jump, goe);
        } else {
            return 0;
        }
    }

    /**
     * In 2019/20 an underrotated jump gets 0.8 of its full value (triple toe 4.2 becomes 3.36). A
     * flip or lutz with exactly one of underrotation or wrong edge also gets 0.8 (triple lutz 5.9
     * becomes 4.72), and with both it gets 0.6 (5.9 becomes 3.54).
     */
    private static float getBaseValue1920(Jump jump) {
        int rotationCount = jump.getRotationCount();
        JumpType jumpType = jump.getJumpType();
        // bv stays 0 when no case or type branch matches. One example is a rotation count outside
        // 1 to 4 after the downgrade, such as a downgraded single, which then returns 0.
        float bv = 0;

        if (jump.isInvalid()) return 0;

        // A sequence gives 0 whatever its other flags are, and the invalid test above runs first.
        if (jump.isSequence()) {
            return 0;
        } else {
            // A downgrade is priced as one rotation fewer, so a downgraded triple lutz reads the
            // double row (2.1). The underrotated flag is still read on that lower row, so a jump
            // with both flags gets the reduced double value, 1.68.
            if (jump.isDowngraded())
                rotationCount--;

            switch (rotationCount) {
                case 1:
                    // Toe, salchow, loop and axel have two tiers and never read the wrong-edge
                    // flag.
                    if (jumpType == JumpType.TOE) {
                        if (jump.isUnderrotated())
                            bv = 0.32f;
                        else
                            bv = 0.4f;
                    } else if (jumpType == JumpType.SALCHOW){
                        if (jump.isUnderrotated())
                            bv = 0.32f;
                        else
                            bv = 0.4f;
                    } else if (jumpType == JumpType.LOOP) {
                        if (jump.isUnderrotated())
                            bv = 0.4f;
                        else
                            bv = 0.5f;
                    } else if (jumpType == JumpType.FLIP) {
                        // Flip and lutz have three tiers. The && test must come before the ||
                        // test, or a jump with both flags would take the one-fault value 0.4
                        // instead of 0.3.
                        if (jump.isUnderrotated() && jump.isWrongEdge())
                            bv = 0.3f;
                        else if (jump.isUnderrotated() || jump.isWrongEdge())
                            bv = 0.4f;
                        else
                            bv = 0.5f;
                    } else if (jumpType == JumpType.LUTZ) {
                        if (jump.isUnderrotated() && jump.isWrongEdge())
                            bv = 0.36f;
                        else if (jump.isUnderrotated() || jump.isWrongEdge())
                            bv = 0.48f;
                        else
                            bv = 0.6f;
                    } else if (jumpType == JumpType.AXEL) {
                        if (jump.isUnderrotated())
                            bv = 0.88f;
                        else
                            bv = 1.1f;
                    }
                    break;
                case 2:
                    if (jumpType == JumpType.TOE) {
                        if (jump.isUnderrotated())
                            bv = 1.04f;
                        else
                            bv = 1.3f;
                    } else if (jumpType == JumpType.SALCHOW){
                        if (jump.isUnderrotated())
                            bv = 1.04f;
                        else
                            bv = 1.3f;
                    } else if (jumpType == JumpType.LOOP) {
                        if (jump.isUnderrotated())
                            bv = 1.36f;
                        else
                            bv = 1.7f;
                    }else if (jumpType == JumpType.FLIP) {
                        if (jump.isUnderrotated() && jump.isWrongEdge())
                            bv = 1.08f;
                        else if (jump.isUnderrotated() || jump.isWrongEdge())
                            bv = 1.44f;
                        else
                            bv = 1.8f;
                    } else if (jumpType == JumpType.LUTZ) {
                        if (jump.isUnderrotated() && jump.isWrongEdge())
                            bv = 1.26f;
                        else if (jump.isUnderrotated() || jump.isWrongEdge())
                            bv = 1.68f;
                        else
                            bv = 2.1f;
                    } else if (jumpType == JumpType.AXEL) {
                        if (jump.isUnderrotated())
                            bv = 2.64f;
                        else
                            bv = 3.3f;
                    }
                    break;
                case 3:
                    if (jumpType == JumpType.TOE) {
                        if (jump.isUnderrotated())
                            bv = 3.36f;
                        else
                            bv = 4.2f;
                    } else if (jumpType == JumpType.SALCHOW){
                        if (jump.isUnderrotated())
                            bv = 3.44f;
                        else
                            bv = 4.3f;
                    } else if (jumpType == JumpType.LOOP) {
                        if (jump.isUnderrotated())
                            bv = 3.92f;
                        else
                            bv = 4.9f;
                    } else if (jumpType == JumpType.FLIP) {
                        if (jump.isUnderrotated() && jump.isWrongEdge())
                            bv = 3.18f;
                        else if (jump.isUnderrotated() || jump.isWrongEdge())
                            bv = 4.24f;
                        else
                            bv = 5.3f;
                    } else if (jumpType == JumpType.LUTZ) {
                        if (jump.isUnderrotated() && jump.isWrongEdge())
                            bv = 3.54f;
                        else if (jump.isUnderrotated() || jump.isWrongEdge())
                            bv = 4.72f;
                        else
                            bv = 5.9f;
                    } else if (jumpType == JumpType.AXEL) {
                        if (jump.isUnderrotated())
                            bv = 6.4f;
                        else
                            bv = 8.0f;
                    }
                    break;
                // The quad row is the highest. A five-rotation count matches no case and leaves bv
                // at 0.
                case 4:
                    if (jumpType == JumpType.TOE) {
                        if (jump.isUnderrotated())
                            bv = 7.6f;
                        else
                            bv = 9.5f;
                    } else if (jumpType == JumpType.SALCHOW){
                        if (jump.isUnderrotated())
                            bv = 7.76f;
                        else
                            bv = 9.7f;
                    } else if (jumpType == JumpType.LOOP) {
                        if (jump.isUnderrotated())
                            bv = 8.4f;
                        else
                            bv = 10.5f;
                    } else if (jumpType == JumpType.FLIP) {
                        if (jump.isUnderrotated() && jump.isWrongEdge())
                            bv = 6.6f;
                        else if (jump.isUnderrotated() || jump.isWrongEdge())
                            bv = 8.8f;
                        else
                            bv = 11.0f;
                    } else if (jumpType == JumpType.LUTZ) {
                        if (jump.isUnderrotated() && jump.isWrongEdge())
                            bv = 6.9f;
                        else if (jump.isUnderrotated() || jump.isWrongEdge())
                            bv = 9.2f;
                        else
                            bv = 11.5f;
                    } else if (jumpType == JumpType.AXEL) {
                        if (jump.isUnderrotated())
                            bv = 10.0f;
                        else
                            bv = 12.5f;
                    }
                    break;
            }
        }

        // This runs after the switch and overwrites bv. Euler matches no type branch inside the
        // switch, so without it the jump would score 0. Underrotated is tested before downgraded,
        // so a jump with both flags gets 0.4, and rotation count and edge are ignored.
        if (jump.getJumpType() == JumpType.EULER) {
            if (jump.isUnderrotated()) {
                bv = 0.4f;
            } else if (jump.isDowngraded()) {
                bv = 0;
            } else {
                bv = 0.5f;
            }
        }

        // Applied last, after the Euler override, so a repeated jump keeps 70% of whichever value
        // was chosen. A repeated triple toe gives 4.2 × 0.7 ≈ 2.94 in float arithmetic.
        if (jump.isRepeated()) bv *= 0.7f;

        return bv;
    }

    /**
     * The GOE is scale tenths of the season's base value, rounded to two decimals through
     * Math.round on the value times 100. Scale 3 on a triple axel gives 0.3 × 8.0 = 2.4, and scale
     * -2 on a one-fault triple lutz gives -0.944, which becomes -94 and then -0.94. Because the
     * base value already includes the repeat reduction, a repeated jump's GOE shrinks by the same
     * 0.7.
     */
    private static float getGOE1920(Jump jump, int scale) {
        if (jump.isInvalid()) return 0;
        else
            return (float) (Math.round((scale / 10f * getBaseValue1920(jump)) * 100.0) / 100.0);
    }

    /**
     * Same steps as the 2019/20 method, but an underrotated jump or a flip or lutz with one fault
     * gets 0.75 of the full value, stored to two decimals. Triple toe 4.2 becomes 3.15, triple
     * salchow 4.3 becomes 3.23 and one-fault quad lutz 11.5 becomes 8.63. With both faults a flip
     * or lutz still gets 0.6 (6.9 for a quad lutz).
     */
    private static float getBaseValue1819(Jump jump) {
        int rotationCount = jump.getRotationCount();
        JumpType jumpType = jump.getJumpType();
        float bv = 0;

        if (jump.isInvalid()) return 0;

        if (jump.isSequence()) {
            return 0;
        } else {
            // As in the 2019/20 method, this row drop combines with the underrotated tier, so a
            // downgraded and underrotated triple toe reads 0.98.
            if (jump.isDowngraded())
                rotationCount--;

            switch (rotationCount) {
                case 1:
                    if (jumpType == JumpType.TOE) {
                        if (jump.isUnderrotated())
                            bv = 0.3f;
                        else
                            bv = 0.4f;
                    } else if (jumpType == JumpType.SALCHOW){
                        if (jump.isUnderrotated())
                            bv = 0.3f;
                        else
                            bv = 0.4f;
                    } else if (jumpType == JumpType.LOOP) {
                        if (jump.isUnderrotated())
                            bv = 0.38f;
                        else
                            bv = 0.5f;
                    } else if (jumpType == JumpType.FLIP) {
                        if (jump.isUnderrotated() && jump.isWrongEdge())
                            bv = 0.3f;
                        else if (jump.isUnderrotated() || jump.isWrongEdge())
                            bv = 0.38f;
                        else
                            bv = 0.5f;
                    } else if (jumpType == JumpType.LUTZ) {
                        if (jump.isUnderrotated() && jump.isWrongEdge())
                            bv = 0.36f;
                        else if (jump.isUnderrotated() || jump.isWrongEdge())
                            bv = 0.45f;
                        else
                            bv = 0.6f;
                    } else if (jumpType == JumpType.AXEL) {
                        if (jump.isUnderrotated())
                            bv = 0.83f;
                        else
                            bv = 1.1f;
                    }
                    break;
                case 2:
                    if (jumpType == JumpType.TOE) {
                        if (jump.isUnderrotated())
                            bv = 0.98f;
                        else
                            bv = 1.3f;
                    } else if (jumpType == JumpType.SALCHOW){
                        if (jump.isUnderrotated())
                            bv = 0.98f;
                        else
                            bv = 1.3f;
                    } else if (jumpType == JumpType.LOOP) {
                        if (jump.isUnderrotated())
                            bv = 1.28f;
                        else
                            bv = 1.7f;
                    }else if (jumpType == JumpType.FLIP) {
                        if (jump.isUnderrotated() && jump.isWrongEdge())
                            bv = 1.08f;
                        else if (jump.isUnderrotated() || jump.isWrongEdge())
                            bv = 1.35f;
                        else
                            bv = 1.8f;
                    } else if (jumpType == JumpType.LUTZ) {
                        if (jump.isUnderrotated() && jump.isWrongEdge())
                            bv = 1.26f;
                        else if (jump.isUnderrotated() || jump.isWrongEdge())
                            bv = 1.58f;
                        else
                            bv = 2.1f;
                    } else if (jumpType == JumpType.AXEL) {
                        if (jump.isUnderrotated())
                            bv = 2.48f;
                        else
                            bv = 3.3f;
                    }
                    break;
                case 3:
                    if (jumpType == JumpType.TOE) {
                        if (jump.isUnderrotated())
                            bv = 3.15f;
                        else
                            bv = 4.2f;
                    } else if (jumpType == JumpType.SALCHOW){
                        if (jump.isUnderrotated())
                            bv = 3.23f;
                        else
                            bv = 4.3f;
                    } else if (jumpType == JumpType.LOOP) {
                        if (jump.isUnderrotated())
                            bv = 3.68f;
                        else
                            bv = 4.9f;
                    } else if (jumpType == JumpType.FLIP) {
                        if (jump.isUnderrotated() && jump.isWrongEdge())
                            bv = 3.18f;
                        else if (jump.isUnderrotated() || jump.isWrongEdge())
                            bv = 3.98f;
                        else
                            bv = 5.3f;
                    } else if (jumpType == JumpType.LUTZ) {
                        if (jump.isUnderrotated() && jump.isWrongEdge())
                            bv = 3.54f;
                        else if (jump.isUnderrotated() || jump.isWrongEdge())
                            bv = 4.43f;
                        else
                            bv = 5.9f;
                    } else if (jumpType == JumpType.AXEL) {
                        if (jump.isUnderrotated())
                            bv = 6.0f;
                        else
                            bv = 8.0f;
                    }
                    break;
                case 4:
                    if (jumpType == JumpType.TOE) {
                        if (jump.isUnderrotated())
                            bv = 7.13f;
                        else
                            bv = 9.5f;
                    } else if (jumpType == JumpType.SALCHOW){
                        if (jump.isUnderrotated())
                            bv = 7.28f;
                        else
                            bv = 9.7f;
                    } else if (jumpType == JumpType.LOOP) {
                        if (jump.isUnderrotated())
                            bv = 7.88f;
                        else
                            bv = 10.5f;
                    } else if (jumpType == JumpType.FLIP) {
                        if (jump.isUnderrotated() && jump.isWrongEdge())
                            bv = 6.6f;
                        else if (jump.isUnderrotated() || jump.isWrongEdge())
                            bv = 8.25f;
                        else
                            bv = 11.0f;
                    } else if (jumpType == JumpType.LUTZ) {
                        if (jump.isUnderrotated() && jump.isWrongEdge())
                            bv = 6.9f;
                        else if (jump.isUnderrotated() || jump.isWrongEdge())
                            bv = 8.63f;
                        else
                            bv = 11.5f;
                    } else if (jumpType == JumpType.AXEL) {
                        if (jump.isUnderrotated())
                            bv = 9.38f;
                        else
                            bv = 12.5f;
                    }
                    break;
            }
        }

        // Euler is overridden after the switch here as well, with 0.38 for underrotated, 0 for
        // downgraded and 0.5 otherwise. Underrotation wins when both flags are set.
        if (jump.getJumpType() == JumpType.EULER) {
            if (jump.isUnderrotated()) {
                bv = 0.38f;
            } else if (jump.isDowngraded()) {
                bv = 0;
            } else {
                bv = 0.5f;
            }
        }

        // The 0.7 factor is applied after every other choice, Euler included.
        if (jump.isRepeated()) bv *= 0.7f;
        return bv;
    }

    /**
     * Same rounding formula as for 2019/20 but using the 2018/19 base value. Scale 4 on a triple
     * toe gives 0.4 × 4.2 = 1.68.
     */
    private static float getGOE1819(Jump jump, int scale) {
        if (jump.isInvalid()) return 0;
        else
            return (float) (Math.round((scale / 10f * getBaseValue1819(jump)) * 100.0) / 100.0);
    }

    /**
     * Reads the base value from the nine-slot array built by getGOEAndBVScale1718. Slot 3 is the
     * clean value, slot 7 is the value with one of underrotation or wrong edge, and slot 8 is the
     * value with both. There is no separate Euler branch, so an Euler jump reaches the all-zero
     * default row.
     */
    private static float getBaseValue1718(Jump jump) {
        if (jump.isInvalid()) return 0;
        if (jump.isSequence()) return 0;

        int rotationCount = jump.getRotationCount();

        // The rotation count is lowered before the lookup, so a downgraded triple lutz reads the
        // double lutz row (2.1), and a downgraded single reads the zero default row.
        if (jump.isDowngraded()) {
            rotationCount--;
        }

        float bv = 0;

        // In this season the wrong-edge flag counts for every type, not just flip and lutz. Slot 8
        // holds a nonzero value only in the flip and lutz rows.
        if (jump.isUnderrotated() && jump.isWrongEdge())
            bv = getGOEAndBVScale1718(rotationCount, jump.getJumpType())[8];
        else if (jump.isUnderrotated() || jump.isWrongEdge())
            bv = getGOEAndBVScale1718(rotationCount, jump.getJumpType())[7];
        else
            bv = getGOEAndBVScale1718(rotationCount, jump.getJumpType())[3];

        // The repeat factor is applied to the base value only; getGOE1718 reads its GOE slot
        // without it.
        if (jump.isRepeated()) bv *= 0.7f;

        return bv;
    }

    /**
     * The grade must lie from -3 to 3; it is added to the base-value slot 3 to pick a GOE slot. So
     * -3 maps to slot 0, -1 to slot 2, +1 to slot 4 and +3 to slot 6. For example, a triple lutz
     * at +2 reads slot 5, which is 1.4, and at -3 reads slot 0, which is -2.1.
     */
    private static float getGOE1718(Jump jump, int goe) {
        // Returns before the lookup because offset 3 + 0 is the base-value slot, not a GOE.
        if (goe == 0) return 0;

        int index;
        if (goe > 0) {
            index = 3 + goe;
        } else {
            index = 3 + goe;
        }

        if (jump.isInvalid()) return 0;

        // Only the downgrade changes the row read. Underrotation, wrong edge and repeat do not
        // affect the GOE in this season.
        int rotationCount = jump.getRotationCount();

        if (jump.isDowngraded()) {
            rotationCount--;
        }

        // A new array is built on every call, so the caller cannot change a shared table.
        return getGOEAndBVScale1718(rotationCount, jump.getJumpType())[index];
    }

    /**
     * Each row has nine slots: 0 to 2 are the GOE for grades -3 to -1, 3 is the full base value, 4
     * to 6 are the GOE for grades +1 to +3, 7 is the base value with one fault, and 8 is the base
     * value with both faults (0 where the type has no such entry).
     */
    private static float[] getGOEAndBVScale1718(int rotationCount, JumpType jumpType) {
        // A jump type not matched for its rotation count falls through to the next case.
        switch (rotationCount) {
            // In the single row the negative steps are 0.1 (0.2 for axel) and the positive steps
            // are 0.2 for every type.
            case 1:
                if (jumpType == JumpType.TOE) {
                    return new float[]{-0.3f, -0.2f, -0.1f, 0.4f, 0.2f, 0.4f, 0.6f, 0.3f, 0};
                } else if (jumpType == JumpType.SALCHOW) {
                    return new float[]{-0.3f, -0.2f, -0.1f, 0.4f, 0.2f, 0.4f, 0.6f, 0.3f, 0};
                } else if (jumpType == JumpType.LOOP) {
                    return new float[]{-0.3f, -0.2f, -0.1f, 0.5f, 0.2f, 0.4f, 0.6f, 0.4f, 0};
                } else if (jumpType == JumpType.FLIP) {
                    return new float[]{-0.3f, -0.2f, -0.1f, 0.5f, 0.2f, 0.4f, 0.6f, 0.4f, 0.3f};
                } else if (jumpType == JumpType.LUTZ) {
                    return new float[]{-0.3f, -0.2f, -0.1f, 0.6f, 0.2f, 0.4f, 0.6f, 0.5f, 0.4f};
                } else if (jumpType == JumpType.AXEL) {
                    return new float[]{-0.6f, -0.4f, -0.2f, 1.1f, 0.2f, 0.4f, 0.6f, 0.8f, 0};
                }

            // Later cases test the same six types again, so a type that fell through from an
            // earlier case matches none of them here either and falls on to the default row.
            case 2:
                if (jumpType == JumpType.TOE) {
                    return new float[]{-0.6f, -0.4f, -0.2f, 1.3f, 0.2f, 0.4f, 0.6f, 0.9f, 0};
                } else if (jumpType == JumpType.SALCHOW) {
                    return new float[]{-0.6f, -0.4f, -0.2f, 1.3f, 0.2f, 0.4f, 0.6f, 0.9f, 0};
                } else if (jumpType == JumpType.LOOP) {
                    return new float[]{-0.9f, -0.6f, -0.3f, 1.8f, 0.3f, 0.6f, 0.9f, 1.3f, 0};
                } else if (jumpType == JumpType.FLIP) {
                    return new float[]{-0.9f, -0.6f, -0.3f, 1.9f, 0.3f, 0.6f, 0.9f, 1.4f, 1.3f};
                } else if (jumpType == JumpType.LUTZ) {
                    return new float[]{-0.9f, -0.6f, -0.3f, 2.1f, 0.3f, 0.6f, 0.9f, 1.5f, 1.4f};
                } else if (jumpType == JumpType.AXEL) {
                    return new float[]{-1.5f, -1.0f, -0.5f, 3.3f, 0.5f, 1.0f, 1.5f, 2.3f, 0};
                }

            // In the triple row every type except axel shares GOE steps of 0.7, so the rows differ
            // only in slots 3, 7 and 8.
            case 3:
                if (jumpType == JumpType.TOE) {
                    return new float[]{-2.1f, -1.4f, -0.7f, 4.3f, 0.7f, 1.4f, 2.1f, 3.0f, 0};
                } else if (jumpType == JumpType.SALCHOW) {
                    return new float[]{-2.1f, -1.4f, -0.7f, 4.4f, 0.7f, 1.4f, 2.1f, 3.1f, 0};
                } else if (jumpType == JumpType.LOOP) {
                    return new float[]{-2.1f, -1.4f, -0.7f, 5.1f, 0.7f, 1.4f, 2.1f, 3.6f, 0};
                } else if (jumpType == JumpType.FLIP) {
                    return new float[]{-2.1f, -1.4f, -0.7f, 5.3f, 0.7f, 1.4f, 2.1f, 3.7f, 3.2f};
                } else if (jumpType == JumpType.LUTZ) {
                    return new float[]{-2.1f, -1.4f, -0.7f, 6.0f, 0.7f, 1.4f, 2.1f, 4.2f, 3.6f};
                } else if (jumpType == JumpType.AXEL) {
                    return new float[]{-3.0f, -2.0f, -1.0f, 8.5f, 1.0f, 2.0f, 3.0f, 5.9f, 0};
                }

            // In the quad row the negative GOE slots are the same for all types, and only axel has
            // larger positive steps (1.2, 2.4, 3.6).
            case 4:
                if (jumpType == JumpType.TOE) {
                    return new float[]{-4.0f, -2.4f, -1.2f, 10.3f, 1.0f, 2.0f, 3.0f, 8.0f, 0};
                } else if (jumpType == JumpType.SALCHOW) {
                    return new float[]{-4.0f, -2.4f, -1.2f, 10.5f, 1.0f, 2.0f, 3.0f, 8.1f, 0};
                } else if (jumpType == JumpType.LOOP) {
                    return new float[]{-4.0f, -2.4f, -1.2f, 12.0f, 1.0f, 2.0f, 3.0f, 8.4f, 0};
                } else if (jumpType == JumpType.FLIP) {
                    return new float[]{-4.0f, -2.4f, -1.2f, 12.3f, 1.0f, 2.0f, 3.0f, 8.6f, 8.0f};
                } else if (jumpType == JumpType.LUTZ) {
                    return new float[]{-4.0f, -2.4f, -1.2f, 13.6f, 1.0f, 2.0f, 3.0f, 9.5f, 8.4f};
                } else if (jumpType == JumpType.AXEL) {
                    return new float[]{-4.0f, -2.4f, -1.2f, 15.0f, 1.2f, 2.4f, 3.6f, 10.5f, 0};
                }

            // Reached for a rotation count outside 1 to 4, or for a type matched in no row, such
            // as Euler, after falling through. All nine slots are 0, so both base value and GOE
            // come out 0.
            default:
                return new float[]{0, 0, 0, 0, 0, 0, 0, 0, 0};
        }
    }
}
