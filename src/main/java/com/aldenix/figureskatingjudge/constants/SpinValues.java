/*
 * Looks up spin base values and per-judge GOE amounts by season. The public getBaseValue and
 * getGOE dispatch on the Season. 2017-2018 reads pairs of full and V values from one table and
 * takes GOE from a fixed seven-step scale. 2018-2019 and 2019-2020 share a second table, derive
 * the V value as 75% of the full value, and make each GOE grade worth a tenth of the base value.
 * Both tables choose an entry by the combination and change-of-foot flags, then the flying flag,
 * then position and level 0..4. Any other season, level or position yields 0.
 */
package com.aldenix.figureskatingjudge.constants;

import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.spin.SpinElement;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class SpinValues {

    /**
     * Per-grade GOE for 2017-2018 spins, indexed by grade + 3, so grade -3 reads -0.9 and +3 reads
     * 1.5. The same scale applies to every level and kind of spin, and the indexing relies on it
     * holding exactly seven entries.
     */
    private static float[] spinGOE = new float[]{-0.9f, -0.6f, -0.3f, 0, 0.5f, 1.0f, 1.5f};

    /**
     * Returns 0 for any season other than the three handled here, so an unsupported season raises
     * no error. A null season also lands in the else branch, because == comparisons never
     * dereference it.
     */
    public static float getBaseValue(SpinElement spinElement, Season season) {
        if (season == Season.s2017_2018) {
            return getBaseValue1718(spinElement);
        } else if (season == Season.s2018_2019 || season == Season.s2019_2020) {
            return getBaseValue181920(spinElement);
        } else {
            return 0;
        }
    }

    /**
     * The valid jGrade range depends on the season. 2017-2018 indexes an array, so only -3..+3
     * works there. The 2018-2020 path scales linearly and accepts any int. Other seasons give 0.
     */
    public static float getGOE(SpinElement spinElement, int jGrade, Season season) {
        if (season == Season.s2017_2018) {
            return getGOE1718(spinElement, jGrade);
        } else if (season == Season.s2018_2019 || season == Season.s2019_2020) {
            return getGOE1819(spinElement, jGrade);
        } else {
            return 0;
        }
    }

    /**
     * Applies the V reduction on top of the table value: 75%, rounded half-up to two decimals.
     * Example: a level 4 combination with change of foot is 3.5, and as a V element it becomes 3.5
     * * 0.75 = 2.625, which rounds to 2.63. An invalid element has a table value of 0 and stays 0.
     */
    private static float getBaseValue181920(SpinElement spinElement) {
        float bv = getBV181920(spinElement);
        if (spinElement.isV()) {
            // Going through Float.toString hands BigDecimal the float's short printed decimal
            // rather than its exact binary expansion, so the half-up rule acts on the digits as
            // printed.
            String vValueStr = Float.toString(bv * 0.75f);
            BigDecimal vValueBD = new BigDecimal(vValueStr);
            vValueBD = vValueBD.setScale(2, RoundingMode.HALF_UP);
            return vValueBD.floatValue();
        }
        return bv;
    }

    /**
     * Branch order matters. The invalid check comes first, then combinations split by change of
     * foot, then single change-of-foot spins, then flying spins, and only then the plain table.
     * Within each branch, position and level 0..4 pick the value. A level outside 0..4, or a
     * position not listed, drops out of its branch to the final return 0.
     */
    private static float getBV181920(SpinElement spinElement) {
        if (spinElement.isInvalid()) {
            return 0;
        } else if (spinElement.isSpinCombination() && spinElement.isChangeOfFoot()) {
            int level = spinElement.getLevel();
            if (level == 0) {
                return 1.7f;
            } else if (level == 1) {
                return 2.0f;
            } else if (level == 2) {
                return 2.5f;
            } else if (level == 3) {
                return 3.0f;
            } else if (level == 4) {
                return 3.5f;
            }
        } else if (spinElement.isSpinCombination() && !spinElement.isChangeOfFoot()) {
            int level = spinElement.getLevel();
            if (level == 0) {
                return 1.5f;
            } else if (level == 1) {
                return 1.7f;
            } else if (level == 2) {
                return 2.0f;
            } else if (level == 3) {
                return 2.5f;
            } else if (level == 4) {
                return 3.0f;
            }
        } else if (!spinElement.isSpinCombination() && spinElement.isChangeOfFoot()) {
            if (spinElement.getSpinPosition() == SpinElement.SpinPosition.UPRIGHT) {
                int level = spinElement.getLevel();
                if (level == 0) {
                    return 1.5f;
                } else if (level == 1) {
                    return 1.7f;
                } else if (level == 2) {
                    return 2.0f;
                } else if (level == 3) {
                    return 2.4f;
                } else if (level == 4) {
                    return 2.9f;
                }
            } else if (spinElement.getSpinPosition() == SpinElement.SpinPosition.LAYBACK) {
                int level = spinElement.getLevel();
                if (level == 0) {
                    return 1.7f;
                } else if (level == 1) {
                    return 2.0f;
                } else if (level == 2) {
                    return 2.4f;
                } else if (level == 3) {
                    return 2.9f;
                } else if (level == 4) {
                    return 3.2f;
                }
            } else if (spinElement.getSpinPosition() == SpinElement.SpinPosition.CAMEL) {
                int level = spinElement.getLevel();
                if (level == 0) {
                    return 1.7f;
                } else if (level == 1) {
                    return 2.0f;
                } else if (level == 2) {
                    return 2.3f;
                } else if (level == 3) {
                    return 2.8f;
                } else if (level == 4) {
                    return 3.2f;
                }
            } else if (spinElement.getSpinPosition() == SpinElement.SpinPosition.SIT) {
                int level = spinElement.getLevel();
                if (level == 0) {
                    return 1.6f;
                } else if (level == 1) {
                    return 1.9f;
                } else if (level == 2) {
                    return 2.3f;
                } else if (level == 3) {
                    return 2.6f;
                } else if (level == 4) {
                    return 3.0f;
                }
            }
        } else if (!spinElement.isChangeOfFoot() && !spinElement.isSpinCombination() && spinElement.isFlying()) {
            if (spinElement.getSpinPosition() == SpinElement.SpinPosition.UPRIGHT) {
                int level = spinElement.getLevel();
                if (level == 0) {
                    return 1.5f;
                } else if (level == 1) {
                    return 1.7f;
                } else if (level == 2) {
                    return 2.0f;
                } else if (level == 3) {
                    return 2.4f;
                } else if (level == 4) {
                    return 2.9f;
                }
            } else if (spinElement.getSpinPosition() == SpinElement.SpinPosition.LAYBACK) {
                int level = spinElement.getLevel();
                if (level == 0) {
                    return 1.7f;
                } else if (level == 1) {
                    return 2.0f;
                } else if (level == 2) {
                    return 2.4f;
                } else if (level == 3) {
                    return 2.9f;
                } else if (level == 4) {
                    return 3.2f;
                }
            } else if (spinElement.getSpinPosition() == SpinElement.SpinPosition.CAMEL) {
                int level = spinElement.getLevel();
                if (level == 0) {
                    return 1.6f;
                } else if (level == 1) {
                    return 1.9f;
                } else if (level == 2) {
                    return 2.3f;
                } else if (level == 3) {
                    return 2.8f;
                } else if (level == 4) {
                    return 3.2f;
                }
            } else if (spinElement.getSpinPosition() == SpinElement.SpinPosition.SIT) {
                int level = spinElement.getLevel();
                if (level == 0) {
                    return 1.7f;
                } else if (level == 1) {
                    return 2.0f;
                } else if (level == 2) {
                    return 2.3f;
                } else if (level == 3) {
                    return 2.6f;
                } else if (level == 4) {
                    return 3.0f;
                }
            }
        } else {
            // Everything not caught above (no combination, no change of foot, not flying) uses
            // these lower values. For example, upright level 0 is 1.0 here, against 1.5 for the
            // flying or change-foot version.
            if (spinElement.getSpinPosition() == SpinElement.SpinPosition.UPRIGHT) {
                int level = spinElement.getLevel();
                if (level == 0) {
                    return 1.0f;
                } else if (level == 1) {
                    return 1.2f;
                } else if (level == 2) {
                    return 1.5f;
                } else if (level == 3) {
                    return 1.9f;
                } else if (level == 4) {
                    return 2.4f;
                }
            } else if (spinElement.getSpinPosition() == SpinElement.SpinPosition.LAYBACK) {
                int level = spinElement.getLevel();
                if (level == 0) {
                    return 1.2f;
                } else if (level == 1) {
                    return 1.5f;
                } else if (level == 2) {
                    return 1.9f;
                } else if (level == 3) {
                    return 2.4f;
                } else if (level == 4) {
                    return 2.7f;
                }
            } else if (spinElement.getSpinPosition() == SpinElement.SpinPosition.CAMEL) {
                int level = spinElement.getLevel();
                if (level == 0) {
                    return 1.1f;
                } else if (level == 1) {
                    return 1.4f;
                } else if (level == 2) {
                    return 1.8f;
                } else if (level == 3) {
                    return 2.3f;
                } else if (level == 4) {
                    return 2.6f;
                }
            } else if (spinElement.getSpinPosition() == SpinElement.SpinPosition.SIT) {
                int level = spinElement.getLevel();
                if (level == 0) {
                    return 1.1f;
                } else if (level == 1) {
                    return 1.3f;
                } else if (level == 2) {
                    return 1.6f;
                } else if (level == 3) {
                    return 2.1f;
                } else if (level == 4) {
                    return 2.5f;
                }
            }
        }
        // Shared fallback for an unmatched level or position. It gives a base value, V value and
        // GOE of 0 for the 2018-2020 seasons.
        return 0;
    }

    /**
     * GOE for one judge's grade in 2018-2020. Each grade step is worth 10% of the base value after
     * any V reduction, since it reuses getBaseValue181920. Invalid elements short-circuit to 0.
     */
    public static float getGOE1819(SpinElement spinElement, int jGrade) {
        if (spinElement.isInvalid()) {
            return 0;
        }
        // Example: a base of 3.2 with jGrade -2 gives -0.2 * 3.2 = -0.64. A V element with base
        // 2.63 and grade +3 gives 0.3 * 2.63 = 0.789, which rounds to 0.79.
        float goe = (jGrade / 10.0f) * getBaseValue181920(spinElement);
        // Rounds to two decimals half-up via the printed float form. For a negative GOE, half-up
        // rounds away from zero, so -0.125 becomes -0.13.
        return new BigDecimal(Float.toString(goe)).setScale(2, RoundingMode.HALF_UP).floatValue();
    }

    /**
     * 2017-2018 base value. Index 0 of the table pair is the full value and index 1 is the V
     * value. An invalid element returns 0 before the table is consulted.
     */
    private static float getBaseValue1718(SpinElement spinElement) {
        if (spinElement.isInvalid()) {
            return 0;
        } else if (spinElement.isV()) {
            return getBVAndVScale(spinElement)[1];
        } else {
            return getBVAndVScale(spinElement)[0];
        }
    }

    /**
     * Apart from the invalid check, the element plays no part in the result. A jGrade outside
     * -3..+3 throws ArrayIndexOutOfBoundsException.
     */
    private static float getGOE1718(SpinElement spinElement, int jGrade) {
        if (spinElement.isInvalid()) {
            return 0;
        }
        // grades -3..+3 map to indices 0..6
        return spinGOE[jGrade + 3];
    }

    /**
     * Returns {full, V} for 2017-2018, chosen with the same branch order as getBV181920. Every
     * full value equals the 2018-2020 table entry. The V values are listed per entry here instead
     * of being computed, e.g. a level 4 combination without change of foot is {3.0, 2.1}.
     */
    private static float[] getBVAndVScale(SpinElement spinElement) {
        if (spinElement.isSpinCombination() && spinElement.isChangeOfFoot()) {
            int level = spinElement.getLevel();
            if (level == 0) {
                return new float[]{1.7f , 1.5f};
            } else if (level == 1) {
                return new float[]{2.0f , 1.7f};
            } else if (level == 2) {
                return new float[]{2.5f , 2.0f};
            } else if (level == 3) {
                return new float[]{3.0f , 2.5f};
            } else if (level == 4) {
                return new float[]{3.5f , 3.0f};
            }
        } else if (spinElement.isSpinCombination() && !spinElement.isChangeOfFoot()) {
            int level = spinElement.getLevel();
            if (level == 0) {
                return new float[]{1.5f , 1.1f};
            } else if (level == 1) {
                return new float[]{1.7f , 1.3f};
            } else if (level == 2) {
                return new float[]{2.0f , 1.5f};
            } else if (level == 3) {
                return new float[]{2.5f , 1.8f};
            } else if (level == 4) {
                return new float[]{3.0f , 2.1f};
            }
        } else if (!spinElement.isSpinCombination() && spinElement.isChangeOfFoot()) {
            if (spinElement.getSpinPosition() == SpinElement.SpinPosition.UPRIGHT) {
                int level = spinElement.getLevel();
                if (level == 0) {
                    return new float[]{1.5f , 1.1f};
                } else if (level == 1) {
                    return new float[]{1.7f , 1.2f};
                } else if (level == 2) {
                    return new float[]{2.0f , 1.4f};
                } else if (level == 3) {
                    return new float[]{2.4f , 1.7f};
                } else if (level == 4) {
                    return new float[]{2.9f , 2.0f};
                }
            } else if (spinElement.getSpinPosition() == SpinElement.SpinPosition.LAYBACK) {
                int level = spinElement.getLevel();
                if (level == 0) {
                    return new float[]{1.7f , 1.2f};
                } else if (level == 1) {
                    return new float[]{2.0f , 1.4f};
                } else if (level == 2) {
                    return new float[]{2.4f , 1.7f};
                } else if (level == 3) {
                    return new float[]{2.9f , 2.0f};
                } else if (level == 4) {
                    return new float[]{3.2f , 2.2f};
                }
            } else if (spinElement.getSpinPosition() == SpinElement.SpinPosition.CAMEL) {
                int level = spinElement.getLevel();
                if (level == 0) {
                    return new float[]{1.7f , 1.2f};
                } else if (level == 1) {
                    return new float[]{2.0f , 1.4f};
                } else if (level == 2) {
                    return new float[]{2.3f , 1.6f};
                } else if (level == 3) {
                    return new float[]{2.8f , 2.0f};
                } else if (level == 4) {
                    return new float[]{3.2f , 2.2f};
                }
            } else if (spinElement.getSpinPosition() == SpinElement.SpinPosition.SIT) {
                int level = spinElement.getLevel();
                if (level == 0) {
                    return new float[]{1.6f , 1.1f};
                } else if (level == 1) {
                    return new float[]{1.9f , 1.3f};
                } else if (level == 2) {
                    return new float[]{2.3f , 1.6f};
                } else if (level == 3) {
                    return new float[]{2.6f , 1.8f};
                } else if (level == 4) {
                    return new float[]{3.0f , 2.1f};
                }
            }
        } else if (!spinElement.isChangeOfFoot() && !spinElement.isSpinCombination() && spinElement.isFlying()) {
            if (spinElement.getSpinPosition() == SpinElement.SpinPosition.UPRIGHT) {
                int level = spinElement.getLevel();
                if (level == 0) {
                    return new float[]{1.5f , 1.1f};
                } else if (level == 1) {
                    return new float[]{1.7f , 1.2f};
                } else if (level == 2) {
                    return new float[]{2.0f , 1.4f};
                } else if (level == 3) {
                    return new float[]{2.4f , 1.7f};
                } else if (level == 4) {
                    return new float[]{2.9f , 2.0f};
                }
            } else if (spinElement.getSpinPosition() == SpinElement.SpinPosition.LAYBACK) {
                int level = spinElement.getLevel();
                if (level == 0) {
                    return new float[]{1.7f , 1.2f};
                } else if (level == 1) {
                    return new float[]{2.0f , 1.4f};
                } else if (level == 2) {
                    return new float[]{2.4f , 1.7f};
                } else if (level == 3) {
                    return new float[]{2.9f , 2.0f};
                } else if (level == 4) {
                    return new float[]{3.2f , 2.2f};
                }
            } else if (spinElement.getSpinPosition() == SpinElement.SpinPosition.CAMEL) {
                int level = spinElement.getLevel();
                if (level == 0) {
                    return new float[]{1.6f , 1.1f};
                } else if (level == 1) {
                    return new float[]{1.9f , 1.3f};
                } else if (level == 2) {
                    return new float[]{2.3f , 1.6f};
                } else if (level == 3) {
                    return new float[]{2.8f , 2.0f};
                } else if (level == 4) {
                    return new float[]{3.2f , 2.2f};
                }
            } else if (spinElement.getSpinPosition() == SpinElement.SpinPosition.SIT) {
                int level = spinElement.getLevel();
                if (level == 0) {
                    return new float[]{1.7f , 1.2f};
                } else if (level == 1) {
                    return new float[]{2.0f , 1.4f};
                } else if (level == 2) {
                    return new float[]{2.3f , 1.6f};
                } else if (level == 3) {
                    return new float[]{2.6f , 1.8f};
                } else if (level == 4) {
                    return new float[]{3.0f , 2.1f};
                }
            }
        } else {
            // For these plain spins the V entry is 0.0. A V element here therefore has a base
            // value of 0 in 2017-2018, whereas 2018-2020 gives it 75% of the full value.
            if (spinElement.getSpinPosition() == SpinElement.SpinPosition.UPRIGHT) {
                int level = spinElement.getLevel();
                if (level == 0) {
                    return new float[]{1.0f , 0.0f};
                } else if (level == 1) {
                    return new float[]{1.2f , 0.0f};
                } else if (level == 2) {
                    return new float[]{1.5f , 0.0f};
                } else if (level == 3) {
                    return new float[]{1.9f , 0.0f};
                } else if (level == 4) {
                    return new float[]{2.4f , 0.0f};
                }
            } else if (spinElement.getSpinPosition() == SpinElement.SpinPosition.LAYBACK) {
                int level = spinElement.getLevel();
                if (level == 0) {
                    return new float[]{1.2f , 0.0f};
                } else if (level == 1) {
                    return new float[]{1.5f , 0.0f};
                } else if (level == 2) {
                    return new float[]{1.9f , 0.0f};
                } else if (level == 3) {
                    return new float[]{2.4f , 0.0f};
                } else if (level == 4) {
                    return new float[]{2.7f , 0.0f};
                }
            } else if (spinElement.getSpinPosition() == SpinElement.SpinPosition.CAMEL) {
                int level = spinElement.getLevel();
                if (level == 0) {
                    return new float[]{1.1f , 0.0f};
                } else if (level == 1) {
                    return new float[]{1.4f , 0.0f};
                } else if (level == 2) {
                    return new float[]{1.8f , 0.0f};
                } else if (level == 3) {
                    return new float[]{2.3f , 0.0f};
                } else if (level == 4) {
                    return new float[]{2.6f , 0.0f};
                }
            } else if (spinElement.getSpinPosition() == SpinElement.SpinPosition.SIT) {
                int level = spinElement.getLevel();
                if (level == 0) {
                    return new float[]{1.1f , 0.0f};
                } else if (level == 1) {
                    return new float[]{1.3f , 0.0f};
                } else if (level == 2) {
                    return new float[]{1.6f , 0.0f};
                } else if (level == 3) {
                    return new float[]{2.1f , 0.0f};
                } else if (level == 4) {
                    return new float[]{2.5f , 0.0f};
                }
            }
        }
        // Fallback for an unmatched level or position. Callers read only indices 0 and 1, and both
        // are 0.
        return new float[]{0, 0, 0 , 0, 0, 0, 0, 0, 0};
    }
}
