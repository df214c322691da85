/*
 * Holds a skating program as an ordered list of element slots plus a per-judge set of PCS marks,
 * and leaves scoring and per-discipline element limits to subclasses. This constructor builds the
 * empty slot list and one PCS per judge, and a subclass constructor must then set discipline,
 * level and pcsScore. updateSecondHalfJumpScore walks the slots in order and flags the jumps that
 * follow a SecondHalfIndicatorElement. setNoOfJudges keeps the judge segment and every placed
 * element at the same judge count.
 */
package com.aldenix.figureskatingjudge.model.program;

import com.aldenix.figureskatingjudge.model.Discipline;
import com.aldenix.figureskatingjudge.model.PCS;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.BaseElement;
import com.aldenix.figureskatingjudge.model.element.SecondHalfIndicatorElement;
import com.aldenix.figureskatingjudge.model.element.jump.JumpElement;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public abstract class Program {
    /**
     * Each instance gets a fresh random UUID string, which setId can replace.
     */
    private String id = UUID.randomUUID().toString();
    protected Season season;
    /**
     * Both keys are the plain class names, "ShortProgram" and "FreeSkate".
     */
    public static final String SHORT_PROGRAM = ShortProgram.class.getSimpleName();
    public static final String FREE_SKATE = FreeSkate.class.getSimpleName();

    protected Discipline discipline;
    protected Level level;
    protected PCS pcsScore;
    private int deductions;
    protected PCSSegment pcsSegment;
    /**
     * Slots in program order; a slot may hold null when no element is placed, so code that reads
     * the slots checks for null before use.
     */
    protected List<BaseElement> mBaseElements;

    /**
     * noOfJudges sets how many PCS entries the segment starts with; zero leaves the segment empty.
     */
    public Program(Season season, int noOfJudges) {
        this.season = season;
        mBaseElements = new ArrayList<>();
        pcsSegment = new PCSSegment();
        for (int i = 0; i < noOfJudges; ++i) {
            pcsSegment.add(new PCS());
        }
    }

    public List<BaseElement> getBaseElements() {
        return mBaseElements;
    }

    public abstract float getTES();

    public abstract float getPCS();

    public abstract float getFactor();
    
    public abstract float getTotalScore();

    public abstract boolean isMaxJumpReached();

    public abstract boolean isMaxSpinReached();

    public abstract boolean isMaxStepReached();

    public abstract boolean isMaxLiftReached();

    public abstract boolean isMaxTwistLiftReached();

    public abstract boolean isMaxThrowJumpReached();

    public abstract boolean isMaxDeathSpiralReached();

    public abstract boolean isMaxPairSpinReached();

    /**
     * Every jump's flag is rewritten on each pass, so calling this again after slots are moved
     * leaves no stale second-half flag; for pairs it returns before touching any flag.
     */
    public void updateSecondHalfJumpScore() {
        if (discipline == Discipline.PAIRS) {
            return;
        }

        boolean applyOneHalf = false;

        // Every jump placed after the second-half marker gets the second-half bonus.
        for (int i = 0; i < mBaseElements.size(); i++) {
            // once the marker is passed, the second half applies to all following jumps.
            if (mBaseElements.get(i) instanceof SecondHalfIndicatorElement) {
                applyOneHalf = true;
            }

            if (mBaseElements.get(i) instanceof JumpElement) {
                if (applyOneHalf) {
                    ((JumpElement) mBaseElements.get(i)).setSecondHalf(true);
                } else {
                    ((JumpElement) mBaseElements.get(i)).setSecondHalf(false);
                }
            }
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public PCS getPcsScore() {
        return pcsScore;
    }

    public void setPcsScore(PCS pcsScore) {
        this.pcsScore = pcsScore;
    }

    public int getDeductions() {
        return deductions;
    }

    public void setDeductions(int deductions) {
        this.deductions = deductions;
    }

    public abstract void applyJumpRule();

    public Discipline getDiscipline() {
        return discipline;
    }

    public Level getLevel() {
        return level;
    }

    public Season getSeason() {
        return season;
    }

    public void setSeason(Season season) {
        this.season = season;
    }

    public PCSSegment getPcsSegment() {
        return pcsSegment;
    }

    public void setPcsSegment(PCSSegment pcsSegment) {
        this.pcsSegment = pcsSegment;
    }

    /**
     * The judge count is not stored separately: it is the size of the PCS segment.
     */
    public int getNoOfJudges() {
        return pcsSegment.size();
    }

    /**
     * When going from one judge to several while pcsScore is not yet in interval mode, judge 0 is
     * seeded from pcsScore with each component rounded up to the next 0.25, e.g. 7.1 / 0.25 =
     * 28.4, ceil gives 29, times 0.25 gives 7.25. pcsScore must be non-null on that path.
     */
    public void setNoOfJudges(int noOfJudges) {
        if (pcsSegment.size() == 1 &&
                noOfJudges > 1 &&
                !pcsScore.hasInterval()) {
            // must init intervals
            pcsScore.setHasInterval(true);
            pcsSegment.getPCS(0).setTransitions((float)(Math.ceil(pcsScore.getTransitions()/0.25f)*0.25));
            pcsSegment.getPCS(0).setSkatingSkills((float)(Math.ceil(pcsScore.getSkatingSkills()/0.25f)*0.25));
            pcsSegment.getPCS(0).setPerformance((float)(Math.ceil(pcsScore.getPerformance()/0.25f)*0.25));
            pcsSegment.getPCS(0).setInterpretation((float)(Math.ceil(pcsScore.getInterpretation()/0.25f)*0.25));
            pcsSegment.getPCS(0).setComposition((float)(Math.ceil(pcsScore.getComposition()/0.25f)*0.25));
        }
        // Resizing comes after seeding, so judge 0 keeps the rounded marks; null slots are
        // skipped, and every placed element is given the new count.
        pcsSegment.setSize(noOfJudges);
        for (BaseElement element: mBaseElements) {
            if (element != null) {
                element.setNoOfJudges(noOfJudges);
            }
        }
    }
}
