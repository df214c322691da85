/*
 * Checks the scoring model against expected figures for the 2017-18, 2018-19 and 2019-20 seasons.
 * It covers element base values and GOE per discipline, trimmed means of GOE and PCS marks,
 * segment totals with factors and deductions, the second-half jump bonus, slot counts and element
 * limits, and the event and entry comparators. Small helpers build elements through their setters,
 * write judge grades, fill program slots, and turn results into space-separated strings so each
 * case fits one assertion. Several tests change one object step by step, so an assertion depends
 * on the setter calls made before it.
 */
package com.aldenix.figureskatingjudge;

import com.aldenix.figureskatingjudge.comparators.EventComparators;
import com.aldenix.figureskatingjudge.model.Discipline;
import com.aldenix.figureskatingjudge.model.Event;
import com.aldenix.figureskatingjudge.model.EventEntry;
import com.aldenix.figureskatingjudge.model.EventResult;
import com.aldenix.figureskatingjudge.model.GOE;
import com.aldenix.figureskatingjudge.model.PCS;
import com.aldenix.figureskatingjudge.model.Skater;
import com.aldenix.figureskatingjudge.model.element.BaseElement;
import com.aldenix.figureskatingjudge.model.element.deathspiral.DeathSpiralElement;
import com.aldenix.figureskatingjudge.model.element.ice.dance.ChoreoElement;
import com.aldenix.figureskatingjudge.model.element.ice.dance.DanceLiftElement;
import com.aldenix.figureskatingjudge.model.element.ice.dance.DanceSpin;
import com.aldenix.figureskatingjudge.model.element.ice.dance.PatternDance;
import com.aldenix.figureskatingjudge.model.element.ice.dance.StepSequence;
import com.aldenix.figureskatingjudge.model.element.ice.dance.StepSequenceCombo;
import com.aldenix.figureskatingjudge.model.element.ice.dance.Twizzles;
import com.aldenix.figureskatingjudge.model.element.ice.dance.TwizzlesSet;
import com.aldenix.figureskatingjudge.model.element.jump.Jump;
import com.aldenix.figureskatingjudge.model.element.jump.JumpElement;
import com.aldenix.figureskatingjudge.model.element.jump.JumpError.JumpErrorEnum;
import com.aldenix.figureskatingjudge.model.element.jump.ThrowElement;
import com.aldenix.figureskatingjudge.model.element.lift.LiftElement;
import com.aldenix.figureskatingjudge.model.element.spin.PairSpinElement;
import com.aldenix.figureskatingjudge.model.element.spin.SpinElement;
import com.aldenix.figureskatingjudge.model.element.step.StepElement;
import com.aldenix.figureskatingjudge.model.element.twist.TwistLiftElement;
import com.aldenix.figureskatingjudge.model.program.FreeSkate;
import com.aldenix.figureskatingjudge.model.program.Level;
import com.aldenix.figureskatingjudge.model.program.PCSSegment;
import com.aldenix.figureskatingjudge.model.program.Program;
import com.aldenix.figureskatingjudge.model.program.ShortProgram;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static com.aldenix.figureskatingjudge.model.Discipline.ICE_DANCE;
import static com.aldenix.figureskatingjudge.model.Discipline.LADIES;
import static com.aldenix.figureskatingjudge.model.Discipline.MEN;
import static com.aldenix.figureskatingjudge.model.Discipline.PAIRS;
import static com.aldenix.figureskatingjudge.model.Season.s2017_2018;
import static com.aldenix.figureskatingjudge.model.Season.s2018_2019;
import static com.aldenix.figureskatingjudge.model.Season.s2019_2020;
import static com.aldenix.figureskatingjudge.model.element.jump.Jump.JumpType.AXEL;
import static com.aldenix.figureskatingjudge.model.element.jump.Jump.JumpType.EULER;
import static com.aldenix.figureskatingjudge.model.element.jump.Jump.JumpType.FLIP;
import static com.aldenix.figureskatingjudge.model.element.jump.Jump.JumpType.LUTZ;
import static com.aldenix.figureskatingjudge.model.element.jump.Jump.JumpType.SEQ;
import static com.aldenix.figureskatingjudge.model.element.jump.Jump.JumpType.TOE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The scoring rules the jobs rest on: element values per season, trimmed means, totals, second half, limits. */
public class ScoringRulesTest {
    /**
     * Delta for every float comparison. Expected figures are written to two or three decimals, so
     * a result must match the printed figure to within a thousandth.
     */
    private static final float D = 0.001f;

    /**
     * Each bv row lists the 2017-18, 2018-19 and 2019-20 base values in that order. The
     * later-season ratios below are taken against 3Lz 5.9, 3F 5.3 and 3T 4.2, the plain values
     * these rows show.
     */
    @Test
    public void singlesBaseValuesAndGOEPerSeason() {
        // JumpValues: 1718 from the {-3..+3 GOE, BV} rows, later seasons from their tables
        bv(jump(4, LUTZ), 13.6f, 11.5f, 11.5f);
        // 5.9 × 0.75 = 4.425, shown as 4.43, and 5.9 × 0.8 = 4.72. An underrotation therefore
        // costs 25% in 2018-19 and 20% in 2019-20, while 2017-18 reads its own row.
        bv(jump(3, LUTZ, JumpErrorEnum.UNDERROTATED), 4.2f, 4.43f, 4.72f);
        // A wrong edge uses the same ratios as an underrotation: 5.3 × 0.75 ≈ 3.98 and 5.3 × 0.8 =
        // 4.24.
        bv(jump(3, FLIP, JumpErrorEnum.WRONG_EDGE), 3.7f, 3.98f, 4.24f);
        // Both errors together give 5.9 × 0.6 = 3.54 in both later seasons, which is lower than
        // either error alone.
        bv(jump(3, LUTZ, JumpErrorEnum.UNDERROTATED, JumpErrorEnum.WRONG_EDGE), 3.6f, 3.54f, 3.54f);
        bv(jump(3, LUTZ, JumpErrorEnum.DOWNGRADED), 2.1f, 2.1f, 2.1f);          // valued as 2Lz
        bv(jump(3, FLIP, JumpErrorEnum.NOT_CLEAR_EDGE), 5.3f, 5.3f, 5.3f);      // "!" keeps the value
        bv(jump(3, TOE, JumpErrorEnum.WRONG_EDGE), 4.3f, 4.2f, 4.2f);           // no edge call on a toe loop
        // 4.3 × 0.7 = 3.01 in 2017-18, and 4.2 × 0.7 = 2.94 afterwards.
        bv(jump(3, TOE, JumpErrorEnum.REPEATED), 3.01f, 2.94f, 2.94f);          // 70%
        bv(jump(3, AXEL, JumpErrorEnum.INVALID), 0, 0, 0);
        bv(jump(1, EULER), 0, 0.5f, 0.5f);                                      // Euler from 2018-19
        // A combination is the sum of its jumps: 6.0 + 4.3 in 2017-18, and 5.9 + 4.2 afterwards.
        bv(new JumpElement(new Jump(3, LUTZ), new Jump(3, TOE)), 10.3f, 10.1f, 10.1f);
        // The 1SEQ jump adds nothing to the value. The whole sum is scaled: 10.3 × 0.8 = 8.24 and
        // 10.1 × 0.8 = 8.08.
        bv(new JumpElement(new Jump(3, LUTZ), new Jump(1, SEQ), new Jump(3, TOE)), 8.24f, 8.08f, 8.08f); // 80%
        // a combination takes the GOE of its highest jump: 1718 table, then 10% of the base value per grade
        JumpElement combo = new JumpElement(new Jump(3, LUTZ), new Jump(3, TOE));
        // In 2017-18 the 3Lz row gives 0.7 per grade in both directions here: +2 → 1.4 and -3 →
        // -2.1.
        assertEquals(1.4f, combo.getGOE(s2017_2018, 2), D);
        assertEquals(-2.1f, combo.getGOE(s2017_2018, -3), D);
        // 2 grades × 10% × 5.9 (the 3Lz) = 1.18. The 3T's 4.2 does not enter the figure.
        assertEquals(1.18f, combo.getGOE(s2019_2020, 2), D);
        // -5 × 10% × 9.5 = -4.75, so a 4T is based on 9.5 in 2018-19.
        assertEquals(-4.75f, jump(4, TOE).getGOE(s2018_2019, -5), D);
        // An invalid jump gets zero GOE even at +5, in line with its zero base value.
        assertEquals(0, jump(3, AXEL, JumpErrorEnum.INVALID).getGOE(s2019_2020, 5), D);

        SpinElement ccosp4 = spin(4, false);
        bv(ccosp4, 3.5f, 3.5f, 3.5f);
        // 3.5 × 0.75 = 2.625, shown as 2.63.
        bv(spin(4, true), 3.0f, 2.63f, 2.63f);                                   // V: own 1718 column, 75% later
        // For this spin, 2017-18 scales positive and negative grades differently: 0.5 per grade
        // up, but 0.3 per grade down (-3 → -0.9).
        assertEquals(1.5f, ccosp4.getGOE(s2017_2018, 3), D);
        assertEquals(-0.9f, ccosp4.getGOE(s2017_2018, -3), D);
        // 5 × 10% × 3.5 = 1.75.
        assertEquals(1.75f, ccosp4.getGOE(s2018_2019, 5), D);
        // 3 × 10% × 2.625 = 0.7875, shown as 0.79. The V spin's GOE is therefore taken from its
        // reduced base value.
        assertEquals(0.79f, spin(4, true).getGOE(s2019_2020, 3), D);

        StepElement stsq4 = step(4, false);
        bv(stsq4, 3.9f, 3.9f, 3.9f);
        // The level argument does not matter for a choreographic sequence. Its value rises from
        // 2.0 to 3.0 after 2017-18.
        bv(step(0, true), 2.0f, 3.0f, 3.0f);
        assertEquals(2.1f, stsq4.getGOE(s2017_2018, 3), D);
        // The 2017-18 step GOE depends on the level: 0.7 per grade at level 4, and 0.5 per grade
        // at level 2.
        assertEquals(1.5f, step(2, false).getGOE(s2017_2018, 3), D);
        // -5 × 10% × 3.9 = -1.95.
        assertEquals(-1.95f, stsq4.getGOE(s2019_2020, -5), D);
        assertEquals(2.1f, step(0, true).getGOE(s2017_2018, 3), D);
        // A choreographic sequence keeps 0.5 per grade in 2018-19 (2.5 at +5). Ten percent of its
        // 3.0 base would give only 1.5.
        assertEquals(2.5f, step(0, true).getGOE(s2018_2019, 5), D);
    }

    @Test
    public void pairsBaseValuesAndGOEPerSeason() {
        ThrowElement th3Lz = throwJump(3, LUTZ);
        bv(th3Lz, 5.5f, 5.3f, 5.3f);
        // This mutates th3Lz, so the next bv line checks the same throw with the error applied.
        th3Lz.setUnderrotated(true);
        // 5.3 × 0.75 = 3.975, shown as 3.98. Throws keep 75% in 2019-20, unlike the 80% for
        // singles jumps.
        bv(th3Lz, 3.9f, 3.98f, 3.98f);
        ThrowElement th3A = throwJump(3, AXEL);
        bv(th3A, 7.7f, 6.0f, 6.0f);
        assertEquals(2.1f, throwJump(3, LUTZ).getGOE(s2017_2018, 3), D);
        assertEquals(3.0f, th3A.getGOE(s2017_2018, 3), D);                    // an axel takes the next table
        // 5 × 10% × 5.3 = 2.65.
        assertEquals(2.65f, throwJump(3, LUTZ).getGOE(s2018_2019, 5), D);

        TwistLiftElement tw = new TwistLiftElement();
        tw.setRotation(3);
        tw.setLevel(4);
        bv(tw, 6.6f, 6.0f, 6.0f);
        assertEquals(2.1f, tw.getGOE(s2017_2018, 3), D);
        // -5 × 10% × 6.0 = -3.0.
        assertEquals(-3.0f, tw.getGOE(s2019_2020, -5), D);

        LiftElement lift5A = lift(5, LiftElement.LassoType.AXEL);
        bv(lift5A, 7.5f, 7.0f, 7.0f);
        bv(lift(4, LiftElement.LassoType.TOE), 4.5f, 5.1f, 5.1f);
        assertEquals(2.1f, lift5A.getGOE(s2017_2018, 3), D);
        // In 2017-18 an axel-lasso group 5 lift earns 0.7 per grade, and a toe-lasso one 0.5 per
        // grade.
        assertEquals(1.5f, lift(5, LiftElement.LassoType.TOE).getGOE(s2017_2018, 3), D);
        // 5 × 10% × 7.0 = 3.5.
        assertEquals(3.5f, lift5A.getGOE(s2018_2019, 5), D);

        DeathSpiralElement bo = deathSpiral(DeathSpiralElement.Edge.BACKWARD_OUTSIDE);
        bv(bo, 4.5f, 4.7f, 4.7f);
        bv(deathSpiral(DeathSpiralElement.Edge.FORWARD_INSIDE), 3.5f, 3.8f, 3.8f);
        assertEquals(2.1f, bo.getGOE(s2017_2018, 3), D);
        // 3 × 10% × 4.7 = 1.41.
        assertEquals(1.41f, bo.getGOE(s2019_2020, 3), D);

        PairSpinElement pcosp = new PairSpinElement();
        pcosp.setLevel(4);
        pcosp.setCombination(true);
        bv(pcosp, 4.5f, 4.5f, 4.5f);
        assertEquals(1.5f, pcosp.getGOE(s2017_2018, 3), D);
        // 5 × 10% × 4.5 = 2.25.
        assertEquals(2.25f, pcosp.getGOE(s2018_2019, 5), D);
        pcosp.setV(true);
        // 4.5 × 0.75 = 3.375, shown as 3.38. The 2017-18 V value of 3.5 comes from its own row.
        bv(pcosp, 3.5f, 3.38f, 3.38f);
        pcosp.setInvalid(true);
        // The invalid flag is set on top of V and still brings every season to zero.
        bv(pcosp, 0, 0, 0);
    }

    @Test
    public void iceDanceBaseValuesAndGOEPerSeason() {
        Twizzles tw = new Twizzles();
        tw.setLevel(4);
        // Level-4 twizzles fall from 6.6 to about half after 2017-18. The 3.42 and the level-0 0.8
        // shown here reappear in the combination sums below.
        bv(tw, 6.6f, 3.17f, 3.42f);
        assertEquals(-1.5f, tw.getGOE(s2017_2018, -3), D);
        assertEquals(1.82f, tw.getGOE(s2018_2019, 5), D);
        tw.setLevel(0);
        // Level 0 is worth nothing in 2017-18 but 0.8 afterwards.
        bv(tw, 0, 0.8f, 0.8f);
        assertEquals(0.6f, tw.getGOE(s2019_2020, 5), D);
        TwizzlesSet set = TwizzlesSet.createSynchronizedTwizzleSet();         // the man's and the lady's added
        set.getMaleTwizzles().setLevel(4);
        set.getFemaleTwizzles().setLevel(3);
        // 6.47 - 3.42 (the man's level 4) leaves 3.05 for the lady's level-3 twizzles.
        assertEquals(6.47f, set.getBaseValue(s2019_2020), D);
        assertEquals(0.72f, set.getGOE(s2019_2020, 1), D);

        DanceLiftElement lift = new DanceLiftElement();
        lift.getFirstLift().setLevel(4);
        bv(lift, 4.5f, 5.3f, 5.3f);
        lift.getFirstLift().setLevel(1);
        // Only 2019-20 raises the level-1 lift, from 2.3 to 3.05.
        bv(lift, 2.0f, 2.3f, 3.05f);
        assertEquals(1.8f, lift.getGOE(s2017_2018, 3), D);
        lift.setSecondLift(lift.newSecondLift());                             // combination: both lifts count
        lift.getSecondLift().setLevel(4);
        // The level-1 first lift's 3.05 plus the level-4 second lift's 5.3 gives 8.35.
        assertEquals(8.35f, lift.getBaseValue(s2019_2020), D);
        assertEquals(4.58f, lift.getGOE(s2019_2020, 5), D);

        StepSequence ss = new StepSequence();
        ss.setLevel(4);
        bv(ss, 8.6f, 7.95f, 8.45f);
        assertEquals(3.3f, ss.getGOE(s2017_2018, 3), D);
        assertEquals(4.84f, ss.getGOE(s2018_2019, 5), D);
        ss.setPattern(StepSequence.Pattern.PATTERN_DANCE);
        // Switching the same object to the pattern-dance type leaves 2017-18 at 8.6. It lowers the
        // later seasons, and 2019-20 drops to 4.23 from 8.45.
        bv(ss, 8.6f, 6.85f, 4.23f);
        assertEquals(2.42f, ss.getGOE(s2019_2020, 5), D);
        StepSequenceCombo oneFoot = StepSequenceCombo.createOneFootSSCombo();
        oneFoot.getStepSequenceMale().setLevel(4);
        oneFoot.getStepSequenceFemale().setLevel(0);
        assertEquals(4.22f, oneFoot.getBaseValue(s2019_2020), D);             // 3.42 + 0.80
        assertEquals(2.42f, oneFoot.getGOE(s2019_2020, 5), D);                // 1.82 + 0.60

        assertEquals(5.0f, pattern(PatternDance.Rhythm.RHUMBA).getBaseValue(s2017_2018), D);
        assertEquals(5.0f, pattern(PatternDance.Rhythm.ARGENTINE_TANGO).getBaseValue(s2018_2019), D);
        assertEquals(7.35f, pattern(PatternDance.Rhythm.FINNSTEP).getBaseValue(s2019_2020), D);
        // A rhythm's value depends on the season: the rhumba is worth 5.0 in 2017-18 but nothing
        // in 2019-20.
        assertEquals(0, pattern(PatternDance.Rhythm.RHUMBA).getBaseValue(s2019_2020), D);
        assertEquals(1.8f, pattern(PatternDance.Rhythm.RHUMBA).getGOE(s2017_2018, 3), D);
        assertEquals(4.01f, pattern(PatternDance.Rhythm.FINNSTEP).getGOE(s2019_2020, 5), D);

        DanceSpin spin = new DanceSpin();
        spin.setLevel(1);
        // The base value of one level-1 dance spin rises each season.
        bv(spin, 2.6f, 3.0f, 3.75f);
        assertEquals(-1.0f, spin.getGOE(s2017_2018, -3), D);
        assertEquals(2.81f, spin.getGOE(s2019_2020, 5), D);

        ChoreoElement choreo = new ChoreoElement();
        choreo.setType(ChoreoElement.Type.SPIN);
        bv(choreo, 1.0f, 1.1f, 1.1f);
        assertEquals(2.1f, choreo.getGOE(s2017_2018, 3), D);
        assertEquals(4.15f, choreo.getGOE(s2018_2019, 5), D);
        assertEquals(-1.1f, choreo.getGOE(s2019_2020, -5), D);
        // setType changes the element in place. Its value is then read for a season with no slide.
        choreo.setType(ChoreoElement.Type.SLIDE);
        assertEquals(0, choreo.getBaseValue(s2017_2018), D);                   // no slide in 2017-18
    }

    @Test
    public void trimmedMeansOfGOEAndPCSPerJudge() {
        // 3Lz in 2019-20: +3 = 1.77, +2 = 1.18, -1 = -0.59, +5 = 2.95
        assertEquals(1.18f, judged(jump(3, LUTZ), -1, 5, 2).getMeanGOE(s2019_2020), D);       // 3 judges: no trim
        assertEquals(1.38f, judged(jump(3, LUTZ), 3, -1, 2, 2, 5).getMeanGOE(s2019_2020), D); // (1.77+1.18+1.18)/3
        // Four judges are still trimmed. The -5 and one +2 are dropped, which leaves two grades of
        // 1.18.
        assertEquals(1.18f, judged(jump(3, LUTZ), 2, 2, 2, -5).getMeanGOE(s2019_2020), D);    // one 2 trimmed
        assertEquals(1.05f, judged(step(4, false), 3, 3, -3, 0).getMeanGOE(s2017_2018), D);   // (2.1+0)/2

        // skating skills, transitions, performance, composition, interpretation per judge
        PCSSegment five = segment(
                new float[]{8.00f, 7.00f, 8.50f, 8.25f, 8.75f},
                new float[]{7.50f, 7.25f, 6.00f, 8.00f, 8.50f},
                new float[]{9.00f, 6.50f, 8.25f, 7.75f, 8.25f},
                new float[]{8.25f, 9.50f, 8.00f, 8.00f, 5.00f},
                new float[]{6.75f, 7.50f, 8.75f, 9.25f, 8.50f});
        // each component drops its own lowest and highest mark
        assertEquals(7.92f, five.getTrimmedMeanSkatingSkill(), D);
        // Transitions 7.00, 7.25, 6.50, 9.50 and 7.50 lose 6.50 and 9.50. Then 21.75 / 3 = 7.25.
        assertEquals(7.25f, five.getTrimmedMeanTransitions(), D);
        assertEquals(8.25f, five.getTrimmedMeanPerformance(), D);
        // Composition 8.25, 8.00, 7.75, 8.00 and 9.25 lose 7.75 and 9.25. Then 24.25 / 3 = 8.0833,
        // shown as 8.08.
        assertEquals(8.08f, five.getTrimmedMeanComposition(), D);
        assertEquals(8.42f, five.getTrimmedMeanInterpretation(), D);
        // 39.92 is the sum of the five means rounded to two decimals. The unrounded sum of 39.9167
        // × 1.6 = 63.867 would differ from 63.872 by more than D.
        assertEquals(39.92f * 1.6f, five.getTotalScore(1.6f), D);
        five.setSize(3);                                                      // 3 judges: plain mean
        // The first three judges' skating skills give 8.00 + 7.50 + 9.00 = 24.5, and 24.5 / 3 =
        // 8.1667, shown as 8.17. Shrinking therefore keeps the first three rows.
        assertEquals(8.17f, five.getTrimmedMeanSkatingSkill(), D);
    }

    @Test
    public void pcsAndSegmentTotalsWithDeductionsAndFactors() {
        Discipline[] disciplines = {MEN, LADIES, PAIRS, ICE_DANCE};
        float[] spFactors = {1.0f, 0.8f, 0.8f, 0.8f};
        float[] fsFactors = {2.0f, 1.6f, 1.6f, 1.2f};
        for (int i = 0; i < disciplines.length; i++) {
            // Delta 0 requires the factors to match the float literals exactly.
            assertEquals(spFactors[i], new ShortProgram(disciplines[i], Level.SENIOR, s2019_2020, 1).getFactor(), 0);
            assertEquals(fsFactors[i], new FreeSkate(disciplines[i], Level.SENIOR, s2019_2020, 1).getFactor(), 0);
        }

        FreeSkate fs = new FreeSkate(LADIES, Level.SENIOR, s2019_2020, 1);
        BaseElement combo = judged(new JumpElement(new Jump(3, LUTZ), new Jump(3, TOE)), 2);
        // Slots come pre-sized, so elements are placed with set rather than added.
        fs.getBaseElements().set(0, combo);
        fs.getBaseElements().set(1, judged(spin(4, false), 0));
        // With one judge row, each mean is that judge's mark: 8.0 + 7.5 + 8.25 + 8.0 + 7.75 =
        // 39.5.
        fs.setPcsSegment(segment(new float[]{8.0f, 7.5f, 8.25f, 8.0f, 7.75f}));
        fs.setDeductions(1);
        assertEquals(14.78f, fs.getTES(), D);                                  // 10.1 + 1.18 + 3.5
        assertEquals(63.2f, fs.getPCS(), D);                                   // 39.5 x 1.6
        // 14.78 + 63.2 - 1 = 76.98. The deduction is passed as a positive count and subtracted.
        assertEquals(76.98f, fs.getTotalScore(), D);                           // - 1 deduction

        // one judge without the 0.25 interval: the five marks times the factor
        PCS marks = fs.getPcsScore();
        // With the interval off, marks such as 7.1 may fall off the 0.25 grid.
        marks.setHasInterval(false);
        marks.setSkatingSkills(7.1f);
        marks.setTransitions(6.9f);
        marks.setPerformance(7.3f);
        marks.setComposition(7.0f);
        marks.setInterpretation(7.2f);
        assertEquals(56.8f, fs.getPCS(), D);                                   // 35.5 x 1.6
        // more judges: the marks go up to the 0.25 interval as the first judge's, GOE rows grow with GOE 0
        fs.setNoOfJudges(3);
        assertTrue(marks.hasInterval());
        PCS first = fs.getPcsSegment().getPCS(0);
        // 7.1 rounds up to 7.25. Likewise 6.9 becomes 7.0 and 7.3 becomes 7.5.
        assertEquals(7.25f, first.getSkatingSkills(), 0);
        assertEquals(7.0f, first.getTransitions(), 0);
        assertEquals(7.5f, first.getPerformance(), 0);
        assertEquals(3, fs.getPcsSegment().size());
        assertEquals(Arrays.asList(2, 0, 0), scales(combo));
        assertEquals(0.39f, combo.getMeanGOE(s2019_2020), D);                  // 1.18 / 3
    }

    @Test
    public void secondHalfBonusBySeason() {
        // men's free skate: marker at slot 5; 3Lz in slots 0, 1, 6-10
        assertEquals("6 7 8 9 10", secondHalf(new FreeSkate(MEN, Level.SENIOR, s2017_2018, 1), 0, 1, 6, 7, 8, 9, 10));
        // From 2018-19 only the last three jump elements get it, so slots 6 and 7 lose the bonus
        // they had in 2017-18.
        assertEquals("8 9 10", secondHalf(new FreeSkate(MEN, Level.SENIOR, s2018_2019, 1), 0, 1, 6, 7, 8, 9, 10));
        assertEquals("8 9 10", secondHalf(new FreeSkate(LADIES, Level.SENIOR, s2019_2020, 1), 0, 1, 6, 7, 8, 9, 10));
        // A pairs free skate awards no bonus here, even to the jump in slot 6 after the marker.
        assertEquals("", secondHalf(new FreeSkate(PAIRS, Level.SENIOR, s2019_2020, 1), 0, 6));
        // short program: marker at slot 3
        assertEquals("4 5", secondHalf(new ShortProgram(MEN, Level.SENIOR, s2017_2018, 1), 0, 4, 5));
        // In the 2019-20 short program only the last jump keeps the bonus.
        assertEquals("5", secondHalf(new ShortProgram(MEN, Level.SENIOR, s2019_2020, 1), 0, 4, 5));
        // The ladies' 2018-19 short program gives neither jump after the marker a bonus.
        assertEquals("", secondHalf(new ShortProgram(LADIES, Level.SENIOR, s2018_2019, 1), 4, 5));

        FreeSkate fs = new FreeSkate(MEN, Level.SENIOR, s2019_2020, 1);
        secondHalf(fs, 0, 1, 6, 7, 8, 9, 10);
        // Updating the bonus changes the element's own base value, which getTES then reads.
        assertEquals(6.49f, fs.getBaseElements().get(8).getBaseValue(s2019_2020), D);   // 5.9 x 1.1
        assertEquals(43.07f, fs.getTES(), D);                                           // 7 x 5.9 + 3 x 0.59
        JumpElement seq = new JumpElement(new Jump(3, LUTZ), new Jump(1, SEQ), new Jump(3, TOE));
        // The flag can also be set on an element with no program. The bonus multiplies on top of
        // the sequence's 80%.
        seq.setSecondHalf(true);
        assertEquals(8.888f, seq.getBaseValue(s2019_2020), D);                         // 10.1 x 0.8 x 1.1
    }

    @Test
    public void elementSlotsAndLimitsPerSeason() {
        // Slot counts include the second-half marker slot that the jumps helper skips.
        assertEquals(14, new FreeSkate(MEN, Level.SENIOR, s2017_2018, 1).getBaseElements().size());
        assertEquals(13, new FreeSkate(MEN, Level.SENIOR, s2019_2020, 1).getBaseElements().size());
        assertEquals(12, new FreeSkate(PAIRS, Level.SENIOR, s2017_2018, 1).getBaseElements().size());
        assertEquals(10, new FreeSkate(PAIRS, Level.JUNIOR, s2018_2019, 1).getBaseElements().size());
        // the free dance holds the elements the required-element picker offers: 9 / 7, then 10 / 8
        assertEquals(9, new FreeSkate(ICE_DANCE, Level.SENIOR, s2017_2018, 1).getBaseElements().size());
        assertEquals(10, new FreeSkate(ICE_DANCE, Level.SENIOR, s2019_2020, 1).getBaseElements().size());
        assertEquals(7, new FreeSkate(ICE_DANCE, Level.JUNIOR, s2017_2018, 1).getBaseElements().size());
        assertEquals(8, new FreeSkate(ICE_DANCE, Level.JUNIOR, s2018_2019, 1).getBaseElements().size());
        assertEquals(5, new ShortProgram(ICE_DANCE, Level.SENIOR, s2019_2020, 1).getBaseElements().size());

        // jump elements: men 8 in 2017-18, then 7; ladies 7; pairs 2; short program 3 (pairs 1)
        assertFalse(jumps(new FreeSkate(MEN, Level.SENIOR, s2017_2018, 1), 7).isMaxJumpReached());
        // The limit counts jump elements, and men's 2017-18 is reached at the eighth.
        assertTrue(jumps(new FreeSkate(MEN, Level.SENIOR, s2017_2018, 1), 8).isMaxJumpReached());
        assertTrue(jumps(new FreeSkate(MEN, Level.SENIOR, s2018_2019, 1), 7).isMaxJumpReached());
        assertTrue(jumps(new FreeSkate(MEN, Level.SENIOR, s2019_2020, 1), 7).isMaxJumpReached());
        // Six jumps stay below the 2019-20 men's limit of seven.
        assertFalse(jumps(new FreeSkate(MEN, Level.SENIOR, s2019_2020, 1), 6).isMaxJumpReached());
        assertTrue(jumps(new FreeSkate(LADIES, Level.SENIOR, s2019_2020, 1), 7).isMaxJumpReached());
        assertTrue(jumps(new FreeSkate(PAIRS, Level.SENIOR, s2019_2020, 1), 2).isMaxJumpReached());
        // The men's short program needs a third jump before the limit is reached.
        assertFalse(jumps(new ShortProgram(MEN, Level.SENIOR, s2019_2020, 1), 2).isMaxJumpReached());
        assertTrue(jumps(new ShortProgram(LADIES, Level.SENIOR, s2019_2020, 1), 3).isMaxJumpReached());
        assertTrue(jumps(new ShortProgram(PAIRS, Level.SENIOR, s2019_2020, 1), 1).isMaxJumpReached());
        // step sequences in a free skate: senior 2 (step and choreographic sequence), junior 1
        FreeSkate senior = new FreeSkate(MEN, Level.SENIOR, s2019_2020, 1);
        senior.getBaseElements().set(0, step(4, false));
        assertFalse(senior.isMaxStepReached());
        senior.getBaseElements().set(1, step(0, true));
        // A senior free skate reaches the limit only with both the step sequence and the
        // choreographic sequence.
        assertTrue(senior.isMaxStepReached());
        FreeSkate junior = new FreeSkate(LADIES, Level.JUNIOR, s2019_2020, 1);
        junior.getBaseElements().set(0, step(4, false));
        // A junior free skate reaches the limit with its single step sequence.
        assertTrue(junior.isMaxStepReached());
    }

    @Test
    public void comparatorsRankEntriesAndOrderEvents() {
        Event event = event("Nationals", new Date(0));
        // totals through the deductions: SP 0 / -1 / -3, FS -4 / 0 / -2, overall -4 / -1 / -5
        EventEntry a = entry(event, "A", 0, 4);
        EventEntry b = entry(event, "B", 1, 0);
        EventEntry c = entry(event, "C", 3, 2);
        // A leads the short program at 0, is last in the free skate at -4, and is second overall
        // at -4 against B's -1 and C's -5.
        assertEquals("1 3 2", ranks(a));
        assertEquals("2 1 1", ranks(b));
        assertEquals("3 2 3", ranks(c));

        Event beta = event("beta", new Date(1569888000000L));                  // 2019-10-01
        Event alpha = event("Alpha", new Date(1541030400000L));                // 2018-11-01
        Event gamma = event("Gamma", new Date(1547510400000L));                // 2019-01-15
        List<Event> events = new ArrayList<>(Arrays.asList(alpha, beta, gamma));
        // Most recent first: beta, then Gamma, then Alpha.
        events.sort(EventComparators.EventDateMostRecentComparator.getInstance());
        assertEquals("beta Gamma Alpha", names(events));
        events.sort(EventComparators.EventDateLeastRecentComparator.getInstance());
        assertEquals("Alpha Gamma beta", names(events));
        events.sort(EventComparators.EventNameComparator.getInstance());
        // A case-sensitive order would put "Gamma" before "beta", because capitals sort first.
        assertEquals("Alpha beta Gamma", names(events));                        // case ignored
    }

    /**
     * Checks one element in all three seasons with tolerance D.
     */
    private static void bv(BaseElement element, float v1718, float v1819, float v1920) {
        assertEquals(v1718, element.getBaseValue(s2017_2018), D);
        assertEquals(v1819, element.getBaseValue(s2018_2019), D);
        assertEquals(v1920, element.getBaseValue(s2019_2020), D);
    }

    /**
     * Builds a single-jump element. With no error arguments, addJumpError receives an empty array.
     */
    private static JumpElement jump(int rotations, Jump.JumpType type, JumpErrorEnum... errors) {
        Jump jump = new Jump(rotations, type);
        jump.addJumpError(errors);
        return new JumpElement(jump);
    }

    private static SpinElement spin(int level, boolean v) {
        // A combination spin with a change of foot. Only the level and the V flag vary between
        // callers.
        SpinElement spin = new SpinElement();                                 // CCoSp
        spin.setSpinCombination(true);
        spin.setChangeOfFoot(true);
        spin.setLevel(level);
        spin.setV(v);
        return spin;
    }

    private static StepElement step(int level, boolean choreo) {
        StepElement step = new StepElement();
        step.setLevel(level);
        // The choreo flag is set after the level. For a choreographic sequence, callers pass level
        // 0.
        step.setChoreoSequence(choreo);
        return step;
    }

    private static ThrowElement throwJump(int rotations, Jump.JumpType type) {
        // The rotation count and jump type are set separately, so the value is read only after
        // both are set.
        ThrowElement element = new ThrowElement();
        element.setRotation(rotations);
        element.setJumpType(type);
        return element;
    }

    private static LiftElement lift(int group, LiftElement.LassoType lasso) {
        LiftElement lift = new LiftElement();
        lift.setGroup(group);
        lift.setLassoType(lasso);
        // Every helper lift is level 4, so only the group and lasso change the value.
        lift.setLevel(4);
        return lift;
    }

    private static DeathSpiralElement deathSpiral(DeathSpiralElement.Edge edge) {
        DeathSpiralElement ds = new DeathSpiralElement();
        ds.setEdge(edge);
        // Level 4 is fixed, so the edge alone decides the value.
        ds.setLevel(4);
        return ds;
    }

    private static PatternDance pattern(PatternDance.Rhythm rhythm) {
        PatternDance dance = new PatternDance();
        dance.setRhythm(rhythm);
        // Level 4 is fixed, so only the rhythm and the season decide the value.
        dance.setLevel(4);
        return dance;
    }

    private static <E extends BaseElement> E judged(E element, int... grades) {
        // The judge count is set first because it sizes the GOE list. Writing grades before that
        // would index past the list. Grades go to judges in argument order.
        element.setNoOfJudges(grades.length);
        for (int i = 0; i < grades.length; i++) {
            element.getElementGOE().getGoeList().get(i).setScale(grades[i]);
        }
        return element;
    }

    private static List<Integer> scales(BaseElement element) {
        List<Integer> scales = new ArrayList<>();
        // Reads back each judge's grade in list order, including the zero grades added when the
        // judge count grows.
        for (GOE goe : element.getElementGOE().getGoeList()) {
            scales.add(goe.getScale());
        }
        return scales;
    }

    // one row of marks per judge: skating skills, transitions, performance, composition, interpretation
    private static PCSSegment segment(float[]... judges) {
        // Each array must hold at least five marks, or indexing throws
        // ArrayIndexOutOfBoundsException. Rows are added in judge order.
        PCSSegment segment = new PCSSegment();
        for (float[] m : judges) {
            PCS pcs = new PCS();
            pcs.setSkatingSkills(m[0]);
            pcs.setTransitions(m[1]);
            pcs.setPerformance(m[2]);
            pcs.setComposition(m[3]);
            pcs.setInterpretation(m[4]);
            segment.add(pcs);
        }
        return segment;
    }

    // places 3Lz in the slots, applies the season's second-half rule, returns the slots with the bonus
    private static String secondHalf(Program program, int... slots) {
        // Overwrites whatever sits in each slot with a fresh 3Lz, so callers must not pass the
        // marker slot.
        for (int slot : slots) {
            program.getBaseElements().set(slot, jump(3, LUTZ));
        }
        // Runs after every jump is placed, because rules such as the last three jumps depend on
        // the whole program.
        program.updateSecondHalfJumpScore();
        StringBuilder bonus = new StringBuilder();
        for (int slot : slots) {
            // The cast holds because the loop above put a JumpElement in each of these slots.
            if (((JumpElement) program.getBaseElements().get(slot)).isSecondHalf()) {
                // Joins the slot numbers with single spaces. If no slot gets the bonus, the result
                // is the empty string.
                bonus.append(bonus.length() > 0 ? " " : "").append(slot);
            }
        }
        return bonus.toString();
    }

    // fills the first free slots (not the second-half marker) with jump elements
    private static Program jumps(Program program, int count) {
        List<BaseElement> elements = program.getBaseElements();
        // Only empty slots are filled, so the marker slot is passed over. The program must have at
        // least count empty slots, or get runs past the list and throws.
        for (int i = 0; count > 0; i++) {
            if (elements.get(i) == null) {
                elements.set(i, jump(2, AXEL));
                count--;
            }
        }
        return program;
    }

    private static Event event(String name, Date date) {
        // Every event shares the discipline, level, season and last argument, so only the name and
        // date tell them apart.
        return new Event(name, LADIES, Level.SENIOR, s2019_2020, date, 1);
    }

    private static EventEntry entry(Event event, String name, int spDeductions, int fsDeductions) {
        // The name fills both Skater constructor arguments, and its discipline matches the ladies'
        // event.
        Skater skater = new Skater(name, name);
        skater.setDiscipline(LADIES);
        event.addSkater(skater);
        // Takes the last entry, which this helper treats as the one addSkater just created.
        EventEntry entry = event.getEntries().get(event.getEntries().size() - 1);
        entry.getShortProgram().setDeductions(spDeductions);
        entry.getFreeSkate().setDeductions(fsDeductions);
        return entry;
    }

    // short program, free skate and overall place
    private static String ranks(EventEntry entry) {
        // Builds a fresh result from the entry, so ranks are read when this is called, after every
        // entry and deduction is set.
        EventResult result = new EventResult(entry);
        return result.getSPPosition() + " " + result.getFSPosition() + " " + result.getOverallPosition();
    }

    private static String names(List<Event> events) {
        StringBuilder names = new StringBuilder();
        for (Event event : events) {
            // Joins event names with single spaces in the list's current order.
            names.append(names.length() > 0 ? " " : "").append(event.getName());
        }
        return names.toString();
    }
}
