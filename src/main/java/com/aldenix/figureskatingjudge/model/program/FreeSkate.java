/*
 * Scores a free skate or free dance segment. The constructor sizes a list of element slots by
 * discipline, level and season. TES sums base value plus mean GOE over filled slots, PCS comes
 * either from per-judge trimmed means or from a single PCS, and the total subtracts deductions.
 * The isMax…Reached checks count the element types already placed to tell whether a category is
 * full. updateSecondHalfJumpScore recomputes jump second-half flags with the rule for the season.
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
import com.aldenix.figureskatingjudge.model.element.spin.PairSpinElement;
import com.aldenix.figureskatingjudge.model.element.spin.SpinElement;
import com.aldenix.figureskatingjudge.model.element.step.StepElement;
import com.aldenix.figureskatingjudge.model.element.twist.TwistLiftElement;

public class FreeSkate extends Program {

    private int elementCount;

    /**
     * discipline and level must be assigned before getFactor and initialize, because both branch
     * on them. Interval mode is switched on here, which routes getPCS through the per-judge
     * segment.
     */
    public FreeSkate(Discipline discipline, Level level, Season season, int noOfJudges) {
        super(season, noOfJudges);
        this.discipline = discipline;
        this.level = level;
        pcsScore = new PCS(getFactor());
        pcsScore.setHasInterval(true);
        this.initialize();
    }

    @Override
    public float getFactor() {
        if (discipline == Discipline.MEN)
            return 2.0f;
        else if(discipline == Discipline.LADIES || discipline == Discipline.PAIRS)
            return 1.6f;
        else if(discipline == Discipline.ICE_DANCE)
            return 1.2f;

        return 1.0f;
    }

    /**
     * Fills mBaseElements with elementCount slots. For example, senior men get 14 slots in
     * s2017_2018 and 13 in any other season. A discipline and level pair that matches no branch
     * leaves elementCount at 0, so no slots are added.
     */
    private void initialize() {
        if (discipline == Discipline.MEN) {
            if (season == Season.s2017_2018) {
                if (level == Level.SENIOR) {
                    elementCount = 14;
                } else if (level == Level.JUNIOR) {
                    elementCount = 13;
                }
            } else {
                if (level == Level.SENIOR) {
                    elementCount = 13;
                } else if (level == Level.JUNIOR) {
                    elementCount = 12;
                }
            }
        } else if (discipline == Discipline.LADIES) {
            if (level == Level.SENIOR) {
                elementCount = 13;
            } else if (level == Level.JUNIOR) {
                elementCount = 12;
            }
        } else if (discipline == Discipline.PAIRS) {
            if (level == Level.SENIOR) {
                if (season == Season.s2017_2018)
                    elementCount = 12;
                else
                    elementCount = 11;
            } else if (level == Level.JUNIOR) {
                if (season == Season.s2017_2018)
                    elementCount = 11;
                else
                    elementCount = 10;
            }
        } else if (discipline == Discipline.ICE_DANCE) {
            if (level == Level.SENIOR) {
                elementCount = season == Season.s2017_2018 ? 9 : 10;
            } else if (level == Level.JUNIOR) {
                elementCount = season == Season.s2017_2018 ? 7 : 8;
            }
        }

        // For men and ladies, slot 5 holds the SecondHalfIndicatorElement that
        // applySecondHalfRule1819 looks for. For pairs and ice dance, every slot starts null.
        for (int i = 0; i < elementCount; i++) {
            if (i == 5 && discipline != Discipline.PAIRS && discipline != Discipline.ICE_DANCE)
                mBaseElements.add(new SecondHalfIndicatorElement());
            else
                mBaseElements.add(null);
        }
    }

    @Override
    public float getTES() {
        float tes = 0;

        // Null slots are empty and skipped. The indicator is scored through its own getBaseValue
        // and getMeanGOE like any other element.
        for(int i = 0; i < mBaseElements.size(); i++) {
            if(mBaseElements.get(i) != null) {
                tes += mBaseElements.get(i).getBaseValue(season) + mBaseElements.get(i).getMeanGOE(season);
            }
        }

        return tes;
    }

    @Override
    public float getPCS() {
        // In interval mode, which the constructor sets, the five trimmed means from pcsSegment are
        // summed and multiplied by getFactor. Otherwise the single PCS supplies its factored
        // total.
        if (pcsScore.hasInterval())
            return pcsSegment.getTotalScore(getFactor());
        else
            return pcsScore.getFactoredTotal();
    }

    @Override
    public float getTotalScore() {
        return getTES() + getPCS() - getDeductions();
    }

    @Override
    public boolean isMaxJumpReached() {
        int concurrentJumpCount = 0;

        for (BaseElement element : mBaseElements) {
            if (element instanceof JumpElement)
                concurrentJumpCount++;
        }

        if (discipline == Discipline.MEN) {
            if (season == Season.s2017_2018) {
                return concurrentJumpCount >= 8;
            }
            else {
                return concurrentJumpCount >= 7;
            }
        } else {
            if (discipline == Discipline.LADIES)
                return concurrentJumpCount >= 7;
            else if (discipline == Discipline.PAIRS && concurrentJumpCount == 2)
                return true;
        }

        return false;
    }

    @Override
    public boolean isMaxStepReached() {
        int stepCount = 0;

        for (BaseElement element : mBaseElements) {
            if (element instanceof StepElement)
                stepCount++;
        }

        if (discipline == Discipline.MEN || discipline == Discipline.LADIES) {
            if(level == Level.SENIOR)
                return stepCount >= 2;
            else if(level == Level.JUNIOR)
                return stepCount >= 1;
        }
        else if(discipline == Discipline.PAIRS){
            return stepCount == 1;
        }
        else{
            return false;
        }

        return false;
    }

    @Override
    public boolean isMaxSpinReached() {
        int spinCount = 0;

        for (BaseElement element : mBaseElements) {
            if (element instanceof SpinElement)
                spinCount++;
        }

        if (discipline == Discipline.MEN || discipline == Discipline.LADIES)
            return spinCount == 3;
        else if (discipline == Discipline.PAIRS)
            return spinCount == 1;

        return false;
    }

    @Override
    public boolean isMaxLiftReached() {
        int liftCount = 0;

        for (BaseElement element : mBaseElements) {
            if (element instanceof LiftElement)
                liftCount++;
        }

        if(level == Level.SENIOR)
            return liftCount == 3;
        else if(level == Level.JUNIOR)
            return liftCount == 2;

        return false;
    }

    @Override
    public boolean isMaxTwistLiftReached() {
        int twistLiftCount = 0;

        for (BaseElement element : mBaseElements) {
            if (element instanceof TwistLiftElement)
                twistLiftCount++;
        }

        return twistLiftCount == 1;
    }

    @Override
    public boolean isMaxThrowJumpReached() {
        int throwCount = 0;

        for (BaseElement element : mBaseElements) {
            if (element instanceof ThrowElement)
                throwCount++;
        }

        return throwCount == 2;
    }

    @Override
    public boolean isMaxDeathSpiralReached() {
        int deathSpiralCount = 0;

        for (BaseElement element : mBaseElements) {
            if (element instanceof DeathSpiralElement)
                deathSpiralCount++;
        }

        return deathSpiralCount == 1;
    }

    @Override
    public boolean isMaxPairSpinReached() {
        int pairSpinCount = 0;

        for (BaseElement element : mBaseElements) {
            if (element instanceof PairSpinElement)
                pairSpinCount++;
        }

        return pairSpinCount == 1;
    }

    @Override
    public void applyJumpRule() {
    }

    @Override
    public String toString() {
        if(getDiscipline() == Discipline.ICE_DANCE)
            return "FREE DANCE";
        return "FREE SKATE";
    }

    @Override
    public void updateSecondHalfJumpScore() {
        if(season == Season.s2017_2018)
            super.updateSecondHalfJumpScore();
        else
            applySecondHalfRule1819();
    }

    /**
     * Pairs are skipped. Slots are walked in order, and a jump after the indicator is flagged as
     * second half only when at least four jumps come before it in the list. Every other jump is
     * set to false, so flags from an earlier pass are reset. Example: jumps in slots 0 to 2, the
     * indicator at 5, and jumps at 6 and 7. Slot 6 sees 3 earlier jumps and is cleared; slot 7
     * sees 4 and is flagged.
     */
    private void applySecondHalfRule1819() {
        if(discipline == Discipline.PAIRS)
            return;

        boolean isInSecondHalf = false;
        int numOfJumps = 0;

        for(int i = 0; i < mBaseElements.size(); i++) {
            if (mBaseElements.get(i) instanceof SecondHalfIndicatorElement)
                isInSecondHalf = true;

            if (mBaseElements.get(i) instanceof JumpElement) {
                if (isInSecondHalf) { // TRUE if the indicator has already been reached
                    if(numOfJumps >= 4) {
                        ((JumpElement) mBaseElements.get(i)).setSecondHalf(true);
                    }
                    else{
                        ((JumpElement) mBaseElements.get(i)).setSecondHalf(false);
                    }
                }
                else {
                    ((JumpElement) mBaseElements.get(i)).setSecondHalf(false);
                }
                // Counted after the flag is decided, so the current jump is not among those before
                // it.
                numOfJumps++;
            }
        }
    }
}
