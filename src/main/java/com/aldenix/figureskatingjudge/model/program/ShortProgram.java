/*
 * Builds a short program, or a short or rhythm dance, with a fixed number of element slots for the
 * discipline and scores it as TES plus PCS minus deductions. The constructor fills the slots and
 * creates a factored PCS already in interval mode, so getPCS takes the per-judge segment path
 * unless hasInterval is later cleared. The limit checks count element types across all slots.
 * Second-half jump flags follow a season-dependent rule chosen in updateSecondHalfJumpScore.
 */
package com.aldenix.figureskatingjudge.model.program;

import com.aldenix.figureskatingjudge.model.Discipline;
import com.aldenix.figureskatingjudge.model.PCS;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.BaseElement;
import com.aldenix.figureskatingjudge.model.element.SecondHalfIndicatorElement;
import com.aldenix.figureskatingjudge.model.element.deathspiral.DeathSpiralElement;
import com.aldenix.figureskatingjudge.model.element.jump.JumpElement;
import com.aldenix.figureskatingjudge.model.element.jump.ThrowElement;
import com.aldenix.figureskatingjudge.model.element.lift.LiftElement;
import com.aldenix.figureskatingjudge.model.element.spin.SpinElement;
import com.aldenix.figureskatingjudge.model.element.step.StepElement;
import com.aldenix.figureskatingjudge.model.element.twist.TwistLiftElement;

public class ShortProgram extends Program {
    /**
     * Number of slots created by initializeElements; getTES sums only this many slots.
     */
    private int noOfElements;

    /**
     * discipline and level must be set before initializeElements runs, because it reads discipline
     * to size the slots and to pick the PCS factor.
     */
    public ShortProgram(Discipline discipline, Level level, Season season, int noOfJudges) {
        super(season, noOfJudges);
        this.discipline = discipline;
        this.level = level;

        initializeElements();
    }

    /**
     * MEN gives 1; LADIES, PAIRS and ICE_DANCE give 0.8; any other discipline falls through to 1.
     */
    @Override
    public float getFactor() {
        if (discipline == Discipline.MEN) {
            return 1;
        }
        if (discipline == Discipline.LADIES || discipline == Discipline.PAIRS || discipline == Discipline.ICE_DANCE) {
            return 0.8f;
        }

        return 1.0f;
    }

    /**
     * Disciplines other than pairs and ice dance get 8 slots with the second-half marker fixed at
     * index 3, leaving 7 null slots; pairs get 7 slots and ice dance 5, all null.
     */
    private void initializeElements() {
        noOfElements = 8; // singles default, changed below for pairs and ice dance

        if (discipline == Discipline.PAIRS) {
            noOfElements = 7;
        } else if (discipline == Discipline.ICE_DANCE) {
            noOfElements = 5;
        }

        for (int i = 0; i < noOfElements; ++i) {
            if (i == 3 && discipline != Discipline.PAIRS && discipline != Discipline.ICE_DANCE) { // second-half marker, singles only
                mBaseElements.add(new SecondHalfIndicatorElement());
            } else {
                mBaseElements.add(null);
            }
        }

        // The factor is read after discipline is set, so for example LADIES yields a PCS built
        // with 0.8.
        pcsScore = new PCS(getFactor());
        pcsScore.setHasInterval(true);
    }

    /**
     * Each placed slot adds its base value plus its mean GOE for the current season; null slots
     * add nothing.
     */
    @Override
    public float getTES() {
        float total = 0;
        for (int i = 0; i < noOfElements; i++) {
            if (mBaseElements.get(i) != null) {
                total += mBaseElements.get(i).getBaseValue(season) + mBaseElements.get(i).getMeanGOE(season);
            }
        }
        return total;
    }

    /**
     * In interval mode the total comes from the per-judge segment using the same factor; otherwise
     * it is the single pcsScore's factored total.
     */
    @Override
    public float getPCS() {
        if (pcsScore.hasInterval()) {
            return pcsSegment.getTotalScore(getFactor());
        }
        else {
            return pcsScore.getFactoredTotal();
        }
    }

    /**
     * Deductions are a whole number subtracted after summing, e.g. TES 30.5 plus PCS 28.0 minus 1
     * gives 57.5.
     */
    @Override
    public float getTotalScore() {
        return getTES() + getPCS() - getDeductions();
    }

    /**
     * Returns true only when the jump count is exactly 3 for MEN and LADIES, or exactly 1 for
     * every other discipline.
     */
    @Override
    public boolean isMaxJumpReached() {
        boolean maxJumpReached = false;
        int count = 0;

        for (BaseElement element : mBaseElements) {
            if (element instanceof JumpElement) {
                count++;
            }
        }

        if (discipline == Discipline.MEN || discipline == Discipline.LADIES) {
            if (count == 3) {
                maxJumpReached = true;
            }
        } else {
            if (count == 1) {
                maxJumpReached = true;
            }
        }

        return maxJumpReached;
    }

    /**
     * Same counting as isMaxJumpReached but for spins: exactly 3 for MEN and LADIES, exactly 1
     * otherwise.
     */
    @Override
    public boolean isMaxSpinReached() {
        boolean maxSpinReached = false;
        int count = 0;

        for (BaseElement element : mBaseElements) {
            if (element instanceof SpinElement) {
                count++;
            }
        }

        if (discipline == Discipline.MEN || discipline == Discipline.LADIES) {
            if (count == 3) {
                maxSpinReached = true;
            }
        } else {
            if (count == 1) {
                maxSpinReached = true;
            }
        }

        return maxSpinReached;
    }

    /**
     * A single element of this type anywhere in the slots counts as the limit, so the first match
     * returns true.
     */
    @Override
    public boolean isMaxStepReached() {
        for (BaseElement element : mBaseElements) {
            if (element instanceof StepElement) {
                return true;
            }
        }

        return false;
    }

    /**
     * Same single-element check as isMaxStepReached, applied to lifts.
     */
    @Override
    public boolean isMaxLiftReached() {
        for (BaseElement element : mBaseElements) {
            if (element instanceof LiftElement) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same single-element check, applied to twist lifts.
     */
    @Override
    public boolean isMaxTwistLiftReached() {
        for (BaseElement element : mBaseElements) {
            if (element instanceof TwistLiftElement) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same single-element check, applied to throw jumps.
     */
    @Override
    public boolean isMaxThrowJumpReached() {
        for (BaseElement element : mBaseElements) {
            if (element instanceof ThrowElement) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same single-element check, applied to death spirals.
     */
    @Override
    public boolean isMaxDeathSpiralReached() {
        for (BaseElement element : mBaseElements) {
            if (element instanceof DeathSpiralElement) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true regardless of what the slots hold.
     */
    @Override
    public boolean isMaxPairSpinReached() {
        return true;
    }

    /**
     * Ice dance labels depend on season: s2017_2018 gives SHORT DANCE and any other season gives
     * RHYTHM DANCE; every other discipline gives SHORT PROGRAM.
     */
    @Override
    public String toString() {
        if (getDiscipline() == Discipline.ICE_DANCE) {
            if (season == Season.s2017_2018) {
                return "SHORT DANCE";
            } else {
                return "RHYTHM DANCE";
            }
        } else {
            return "SHORT PROGRAM";
        }
    }

    /**
     * Only s2017_2018 uses the base rule, which flags every jump after the marker; any other
     * season uses the rule that also needs two earlier jumps.
     */
    @Override
    public void updateSecondHalfJumpScore() {
        if (season == Season.s2017_2018) {
            super.updateSecondHalfJumpScore();
        } else {
            applySecondHalfRule1819();
        }
    }

    /**
     * No jump rule applies to this program, so the method does nothing.
     */
    @Override
    public void applyJumpRule() {
        return;
    }

    /**
     * Example: with no jumps before the marker at index 3, jumps in slots 4, 5 and 6 get false,
     * false and true, because numJumps is 0, 1 and 2 when each is reached. Jumps placed before the
     * marker also add to numJumps.
     */
    private void applySecondHalfRule1819() {
        if (discipline == Discipline.PAIRS) {
            return;
        }

        boolean applyOneHalf = false;
        int numJumps = 0;

        // Jumps after the second-half marker get the second-half bonus,
        // but only from the third jump element of the program on.
        for (int i = 0; i < mBaseElements.size(); i++) {
            // once the marker is passed, the second half applies to following jumps.
            if (mBaseElements.get(i) instanceof SecondHalfIndicatorElement) {
                applyOneHalf = true;
            }

            if (mBaseElements.get(i) instanceof JumpElement) {
                if (applyOneHalf) {
                    if (numJumps >= 2) {
                        ((JumpElement) mBaseElements.get(i)).setSecondHalf(true);
                    } else {
                        ((JumpElement) mBaseElements.get(i)).setSecondHalf(false);
                    }
                } else {
                    ((JumpElement) mBaseElements.get(i)).setSecondHalf(false);
                }
                // Every jump is counted here, before or after the marker, and only after its flag
                // is set, so the current jump never counts toward its own check.
                numJumps++;
            }
        }
    }
}
