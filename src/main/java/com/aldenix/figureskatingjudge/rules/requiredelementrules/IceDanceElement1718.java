/*
 * Defines the required-element slots an ice dance program offers in four categories (senior and
 * junior, short and free), decides whether each slot's button is enabled, and opens a preset
 * editor when a slot is chosen. Each initialize method builds ElementView entries, each pairing a
 * string tag with a display label. isButtonEnabled and onItemClicked both dispatch on that same
 * tag. The first scans the program's current base elements and disables a slot once a matching
 * element is present. The second creates a new element with fixed presets and an edit rule, then
 * shows the matching editor dialog in ADD mode.
 */
package com.aldenix.figureskatingjudge.rules.requiredelementrules;

import android.app.Activity;
import android.view.View;

import com.aldenix.figureskatingjudge.R;
import com.aldenix.figureskatingjudge.analytics.AnalyticsEvent;
import com.aldenix.figureskatingjudge.analytics.AnalyticsManager;
import com.aldenix.figureskatingjudge.fragment.ChoreoEditorFragment;
import com.aldenix.figureskatingjudge.fragment.DanceLiftEditorFragment;
import com.aldenix.figureskatingjudge.fragment.DanceSpinEditorFragment;
import com.aldenix.figureskatingjudge.fragment.PatternDanceEditorFragment;
import com.aldenix.figureskatingjudge.fragment.StepSequenceEditorFragment;
import com.aldenix.figureskatingjudge.fragment.TwizzlesEditorFragment;
import com.aldenix.figureskatingjudge.helper.ChoreoElementHelper;
import com.aldenix.figureskatingjudge.helper.DanceLiftElementHelper;
import com.aldenix.figureskatingjudge.model.element.BaseElement;
import com.aldenix.figureskatingjudge.model.element.ice.dance.ChoreoElement;
import com.aldenix.figureskatingjudge.model.element.ice.dance.DanceLiftElement;
import com.aldenix.figureskatingjudge.model.element.ice.dance.DanceSpin;
import com.aldenix.figureskatingjudge.model.element.ice.dance.PatternDance;
import com.aldenix.figureskatingjudge.model.element.ice.dance.StepSequence;
import com.aldenix.figureskatingjudge.model.element.ice.dance.Twizzles;
import com.aldenix.figureskatingjudge.model.program.Program;
import com.aldenix.figureskatingjudge.rules.editrules.ChoreoElementRule;
import com.aldenix.figureskatingjudge.rules.editrules.DanceLiftEditRules;
import com.aldenix.figureskatingjudge.rules.editrules.StepSequenceEditRules;

import java.util.Objects;

/**
 * Element requirements for ice dance programs. Every slot is identified only by its tag string, so
 * the tag constants below must stay distinct from one another.
 */
public class IceDanceElement1718 extends ElementRequirements {

    /**
     * Short program tags. TAG_NOT_TOUCHING_SS, TAG_TWIZZLES_SP and TAG_SHORT_LIFT_SP are reused by
     * both the senior and junior short program lists, so one check governs the slot in both
     * categories.
     */
    private final String TAG_NOT_TOUCHING_SS = "sp.not.touching.ss";
    private final String TAG_PATTERN_SS = "sp.pattern.ss";
    private final String TAG_TWIZZLES_SP = "sp.twizzles";
    private final String TAG_SHORT_LIFT_SP = "sp.short.lift";
    private final String TAG_RHUMBA = "sp.rhumba";

    /**
     * Free skate tags. The twizzles, choreo, dance spin, first short lift and combo lift tags are
     * shared between the senior and junior free skate lists. Choreo A and B, and short lifts A and
     * B, carry the same label and differ only by tag, which selects the occurrence count checked
     * in isButtonEnabled.
     */
    private final String TAG_STEP_SEQUENCE_A = "fs.step.sequence.a";
    private final String TAG_STEP_SEQUENCE_B = "fs.step.sequence.b";
    private final String TAG_TWIZZLES_FS = "fs.twizzles";
    private final String TAG_CHOREOGRAPHIC_ELEMENT_A = "fs.choreo.a";
    private final String TAG_CHOREOGRAPHIC_ELEMENT_B = "fs.choreo.b";
    private final String TAG_DANCE_SPIN = "fs.dance.spin";
    private final String TAG_SHORT_LIFT_A = "fs.short.lift.1";
    private final String TAG_SHORT_LIFT_B = "fs.short.lift.2";
    private final String TAG_LIFT_SHORT_OR_COMBO = "fs.short.lift.combo";

    /**
     * Junior-only tags: the two cha cha sections for the junior short program and the in-hold step
     * sequence for the junior free skate.
     */
    private final String TAG_CHA_CHA_1 = "sp.cha.cha.1";
    private final String TAG_CHA_CHA_2 = "sp.cha.cha.2";
    private final String TAG_IN_HOLD_SS = "sp.in.hold";


    /**
     * Passes the program's own season to the superclass; onItemClicked later hands that season to
     * every editor fragment it opens.
     */
    public IceDanceElement1718(Activity activity, Program program) {
        super(activity, program, program.getSeason());
    }

    /**
     * Senior short program slots: a not-touching step sequence, a pattern dance step sequence,
     * twizzles, a short lift without combination and the rhumba pattern. These are registered
     * through the inherited add method, whereas the other three lists append to mElementViewList
     * directly.
     */
    @Override
    protected void initializeSrSPElements() {
        ElementView srSP_notTouchingSS = new ElementView(TAG_NOT_TOUCHING_SS, getString(R.string.id_notTouchingSS));
        ElementView srSP_PatternSS = new ElementView(TAG_PATTERN_SS, getString(R.string.id_pattern_dance_ss));
        ElementView srSP_Twizzles = new ElementView(TAG_TWIZZLES_SP, getString(R.string.id_twizzles));
        ElementView srSP_LiftNoCombo = new ElementView(TAG_SHORT_LIFT_SP, getString(R.string.id_dance_lift_no_combo));
        ElementView srSP_Rhumba = new ElementView(TAG_RHUMBA, getString(R.string.id_rhumba));

        add(srSP_notTouchingSS);
        add(srSP_PatternSS);
        add(srSP_Twizzles);
        add(srSP_LiftNoCombo);
        add(srSP_Rhumba);
    }

    /**
     * Senior free skate slots. The two choreo entries and the two short lift entries let up to two
     * of each be required; their buttons switch off one by one as elements are added (see
     * checkChoreoElement and checkLiftElement).
     */
    @Override
    protected void initializeSrFSElements() {
        ElementView srFS_StepSequenceA = new ElementView(TAG_STEP_SEQUENCE_A, getString(R.string.id_stepseqA));
        ElementView srFS_StepSequenceB = new ElementView(TAG_STEP_SEQUENCE_B, getString(R.string.id_stepseqB));
        ElementView srFS_Twizzles = new ElementView(TAG_TWIZZLES_FS, getString(R.string.id_twizzles));
        ElementView srFS_ChoreoA = new ElementView(TAG_CHOREOGRAPHIC_ELEMENT_A, getString(R.string.id_choreo));
        ElementView srFS_ChoreoB = new ElementView(TAG_CHOREOGRAPHIC_ELEMENT_B, getString(R.string.id_choreo));
        ElementView srFS_DanceSpin = new ElementView(TAG_DANCE_SPIN, getString(R.string.id_dance_spin));
        ElementView srFS_ShortLiftA = new ElementView(TAG_SHORT_LIFT_A, getString(R.string.id_dance_lift_no_combo));
        ElementView srFS_ShortLiftB = new ElementView(TAG_SHORT_LIFT_B, getString(R.string.id_dance_lift_no_combo));
        ElementView srFS_LiftWithCombo = new ElementView(TAG_LIFT_SHORT_OR_COMBO, getString(R.string.id_dance_lift_with_combo));

        mElementViewList.add(srFS_StepSequenceA);
        mElementViewList.add(srFS_StepSequenceB);
        mElementViewList.add(srFS_Twizzles);
        mElementViewList.add(srFS_ChoreoA);
        mElementViewList.add(srFS_ChoreoB);
        mElementViewList.add(srFS_DanceSpin);
        mElementViewList.add(srFS_ShortLiftA);
        mElementViewList.add(srFS_ShortLiftB);
        mElementViewList.add(srFS_LiftWithCombo);
    }

    /**
     * Junior short program slots. Cha cha sections 1 and 2 are separate slots, each enabled until
     * a cha cha congelado pattern dance with that section number exists.
     */
    @Override
    protected void initializeJrSPElements() {
        ElementView jrSP_NotTouchingSS = new ElementView(TAG_NOT_TOUCHING_SS, getString(R.string.id_notTouchingSS));
        ElementView jrSP_Twizzles = new ElementView(TAG_TWIZZLES_SP, getString(R.string.id_twizzles));
        ElementView jrSP_LiftNoCombo = new ElementView(TAG_SHORT_LIFT_SP, getString(R.string.id_dance_lift_no_combo));
        ElementView jrSP_ChaCha1 = new ElementView(TAG_CHA_CHA_1, getString(R.string.id_cha_cha_section_1));
        ElementView jrSP_ChaCha2 = new ElementView(TAG_CHA_CHA_2, getString(R.string.id_cha_cha_section_2));

        mElementViewList.add(jrSP_NotTouchingSS);
        mElementViewList.add(jrSP_Twizzles);
        mElementViewList.add(jrSP_LiftNoCombo);
        mElementViewList.add(jrSP_ChaCha1);
        mElementViewList.add(jrSP_ChaCha2);
    }

    /**
     * Junior free skate slots. Compared with the senior list, the two labelled step sequences are
     * replaced by one in-hold step sequence, and only one plain short lift is offered next to the
     * combo lift.
     */
    @Override
    protected void initializeJrFSElements() {
        ElementView jrFS_InHoldSS = new ElementView(TAG_IN_HOLD_SS, getString(R.string.id_stepseq_inhold));
        ElementView jrFS_Twizzles = new ElementView(TAG_TWIZZLES_FS, getString(R.string.id_twizzles));
        ElementView jrFS_ChoreoA = new ElementView(TAG_CHOREOGRAPHIC_ELEMENT_A, getString(R.string.id_choreo));
        ElementView jrFS_ChoreoB = new ElementView(TAG_CHOREOGRAPHIC_ELEMENT_B, getString(R.string.id_choreo));
        ElementView jrFS_DanceSpin = new ElementView(TAG_DANCE_SPIN, getString(R.string.id_dance_spin));
        ElementView jrFS_ShortLiftA = new ElementView(TAG_SHORT_LIFT_A, getString(R.string.id_dance_lift_no_combo));
        ElementView jrFS_LiftWithCombo = new ElementView(TAG_LIFT_SHORT_OR_COMBO, getString(R.string.id_dance_lift_with_combo));

        mElementViewList.add(jrFS_InHoldSS);
        mElementViewList.add(jrFS_Twizzles);
        mElementViewList.add(jrFS_ChoreoA);
        mElementViewList.add(jrFS_ChoreoB);
        mElementViewList.add(jrFS_DanceSpin);
        mElementViewList.add(jrFS_ShortLiftA);
        mElementViewList.add(jrFS_LiftWithCombo);
    }

    /**
     * Returns whether the button for a slot should be enabled, by the view's tag. The tag is
     * dereferenced directly, so each view passed in is expected to carry one. Both twizzles tags
     * map to one check, and the paired choreo and lift tags pass 1 or 2 as the occurrence they
     * stand for. A tag that matches no branch leaves the button enabled.
     */
    @Override
    public boolean isButtonEnabled(View view) {
        if (view.getTag().equals(TAG_PATTERN_SS)) {
            return checkPatternSS();
        } else if (view.getTag().equals(TAG_NOT_TOUCHING_SS)) {
            return checkNotTouchingSS();
        } else if (view.getTag().equals(TAG_TWIZZLES_SP) || view.getTag().equals(TAG_TWIZZLES_FS)) {
            return checkTwizzles();
        } else if (view.getTag().equals(TAG_SHORT_LIFT_SP)) {
            return checkShortLiftNoCombo();
        } else if (view.getTag().equals(TAG_RHUMBA)) {
            return checkRhumba();
        } else if (view.getTag().equals(TAG_STEP_SEQUENCE_A)) {
            return checkStepSeqA();
        } else if (view.getTag().equals(TAG_STEP_SEQUENCE_B)) {
            return checkStepSeqB();
        } else if (view.getTag().equals(TAG_DANCE_SPIN)) {
            return checkDanceSpin();
        } else if (view.getTag().equals(TAG_CHOREOGRAPHIC_ELEMENT_A)) {
            return checkChoreoElement(1);
        } else if (view.getTag().equals(TAG_CHOREOGRAPHIC_ELEMENT_B)) {
            return checkChoreoElement(2);
        } else if (view.getTag().equals(TAG_SHORT_LIFT_A)) {
            return checkLiftElement(1);
        } else if (view.getTag().equals(TAG_SHORT_LIFT_B)) {
            return checkLiftElement(2);
        } else if (view.getTag().equals(TAG_LIFT_SHORT_OR_COMBO)) {
            return checkLiftWithCombo();
        } else if (view.getTag().equals(TAG_CHA_CHA_1)) {
            return checkChaCha(1);
        } else if (view.getTag().equals(TAG_CHA_CHA_2)) {
            return checkChaCha(2);
        } else if (view.getTag().equals(TAG_IN_HOLD_SS)) {
            return checkInHoldSS();
        } else {
            return true;
        }
    }

    /**
     * Disables the in-hold slot once any in-hold step sequence exists whose pattern is not
     * PATTERN_DANCE. An in-hold pattern dance step sequence therefore does not count.
     */
    private boolean checkInHoldSS() {
        for (BaseElement baseElement : mProgram.getBaseElements()) {
            if (baseElement instanceof StepSequence) {
                StepSequence stepSequence = (StepSequence) baseElement;
                if (stepSequence.getExecution() == StepSequence.Execution.IN_HOLD && stepSequence.getPattern() != StepSequence.Pattern.PATTERN_DANCE) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Disables the given cha cha section only when a cha cha congelado pattern dance with exactly
     * that section number exists. Example: a program holding section 1 disables the section 1
     * button, while section 2 stays enabled.
     */
    private boolean checkChaCha(int section) {
        for (BaseElement baseElement : mProgram.getBaseElements()) {
            if (baseElement instanceof PatternDance) {
                PatternDance patternDance = (PatternDance) baseElement;
                if (patternDance.getRhythm() == PatternDance.Rhythm.CHA_CHA_CONGELADO && patternDance.getSection() == section) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Disables the rhumba slot once any pattern dance with the RHUMBA rhythm is present; pattern
     * dances with other rhythms are ignored.
     */
    private boolean checkRhumba() {
        for (BaseElement baseElement : mProgram.getBaseElements()) {
            if (baseElement instanceof PatternDance) {
                PatternDance patternDance = (PatternDance) baseElement;
                if (patternDance.getRhythm() == PatternDance.Rhythm.RHUMBA) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Disables the short program lift slot as soon as the program contains any dance lift,
     * whatever its edit rule.
     */
    private boolean checkShortLiftNoCombo() {
        for (BaseElement baseElement : mProgram.getBaseElements()) {
            if (baseElement instanceof DanceLiftElement) {
                return false;
            }
        }
        return true;
    }

    /**
     * Disables the combo lift slot only when a dance lift carries the EditableDanceLiftWithCombo
     * edit rule. Lifts added through the short lift slots get other rules and leave this slot
     * enabled.
     */
    private boolean checkLiftWithCombo() {
        for (BaseElement baseElement : mProgram.getBaseElements()) {
            if (baseElement instanceof DanceLiftElement) {
                if (baseElement.getEditRule() instanceof DanceLiftEditRules.EditableDanceLiftWithCombo) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Disables the twizzles slot, in either the short program or the free skate, once any Twizzles
     * element exists.
     */
    private boolean checkTwizzles() {
        for (BaseElement baseElement : mProgram.getBaseElements()) {
            if (baseElement instanceof Twizzles) {
                return false;
            }
        }
        return true;
    }

    /**
     * Disables the pattern dance step sequence slot once any step sequence with the PATTERN_DANCE
     * pattern exists, regardless of execution.
     */
    private boolean checkPatternSS() {
        for (BaseElement baseElement : mProgram.getBaseElements()) {
            if (baseElement instanceof StepSequence) {
                StepSequence stepSequence = (StepSequence) baseElement;
                if (stepSequence.getPattern() == StepSequence.Pattern.PATTERN_DANCE) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Disables the not-touching slot once a not-touching step sequence with a pattern other than
     * PATTERN_DANCE exists. A pattern dance step sequence never blocks it, so the two short
     * program step sequence slots are counted independently.
     */
    private boolean checkNotTouchingSS() {
        for (BaseElement baseElement : mProgram.getBaseElements()) {
            if (baseElement instanceof StepSequence) {
                StepSequence stepSequence = (StepSequence) baseElement;
                if (stepSequence.getExecution() == StepSequence.Execution.NOT_TOUCHING && stepSequence.getPattern() != StepSequence.Pattern.PATTERN_DANCE) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Step sequence A is taken by an in-hold sequence on a MIDLINE or DIAGONAL pattern. A
     * not-touching midline sequence, or an in-hold circular one, leaves this slot enabled.
     */
    private boolean checkStepSeqA() {
        for (BaseElement baseElement : mProgram.getBaseElements()) {
            if (baseElement instanceof StepSequence) {
                StepSequence stepSequence = (StepSequence) baseElement;
                if (stepSequence.getExecution() == StepSequence.Execution.IN_HOLD
                        && (stepSequence.getPattern() == StepSequence.Pattern.MIDLINE
                        || stepSequence.getPattern() == StepSequence.Pattern.DIAGONAL)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Step sequence B is taken by an in-hold sequence on a CIRCULAR or SERPENTINE pattern,
     * mirroring check A with the other two patterns.
     */
    private boolean checkStepSeqB() {
        for (BaseElement baseElement : mProgram.getBaseElements()) {
            if (baseElement instanceof StepSequence) {
                StepSequence stepSequence = (StepSequence) baseElement;
                if (stepSequence.getExecution() == StepSequence.Execution.IN_HOLD && (stepSequence.getPattern() == StepSequence.Pattern.CIRCULAR
                        || stepSequence.getPattern() == StepSequence.Pattern.SERPENTINE)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Disables the dance spin slot once any DanceSpin element is present.
     */
    private boolean checkDanceSpin() {
        for (BaseElement baseElement : mProgram.getBaseElements()) {
            if (baseElement instanceof DanceSpin) {
                return false;
            }
        }
        return true;
    }

    /**
     * Counts every choreo element and keeps the slot enabled while the count is below the
     * occurrence the slot stands for. Example: with one choreo element, slot A gives 1 > 1, false,
     * so it is disabled. Slot B gives 2 > 1, true, so it stays enabled. With two, both are
     * disabled.
     */
    private boolean checkChoreoElement(int expectedOccurrence) {
        int occurrence = 0;

        for (BaseElement baseElement : mProgram.getBaseElements()) {
            if (baseElement instanceof ChoreoElement) {
                occurrence += 1;
            }
        }
        return expectedOccurrence > occurrence;
    }

    /**
     * Counts only dance lifts whose edit rule is EditableDanceLiftNoCombo, which is the rule
     * onItemClicked gives the free skate short lift slots. Lifts with a combo or NoCombinationLift
     * rule are not counted. The same 'expected > counted' test applies as for choreo elements, so
     * lift A closes at the first counted lift and lift B at the second.
     */
    private boolean checkLiftElement(int expectedOccurrence) {
        int occurrence = 0;

        for (BaseElement baseElement : mProgram.getBaseElements()) {
            if (baseElement instanceof DanceLiftElement) {
                if (baseElement.getEditRule() instanceof DanceLiftEditRules.EditableDanceLiftNoCombo) {
                    occurrence += 1;
                }
            }
        }
        return expectedOccurrence > occurrence;
    }


    /**
     * Opens the editor for a chosen slot. Every branch creates a fresh element set to the
     * program's judge count and records a view-elements-editor analytics event. It then applies
     * the slot's presets and edit rule and shows the matching editor dialog with the ADD mode and
     * the program season. A tag that matches no branch does nothing.
     */
    @Override
    public void onItemClicked(String itemTag) {
        int judges = mProgram.getNoOfJudges();
        if (Objects.equals(itemTag, TAG_PATTERN_SS)) {
            final StepSequence stepSequence = new StepSequence();
            stepSequence.setNoOfJudges(judges);

            //Analytics reporting
            final AnalyticsEvent analyticsEvent = AnalyticsEvent.viewElementsEditor(stepSequence, mProgram, false);
            AnalyticsManager.getInstance().track(analyticsEvent);

            // The pattern dance step sequence is fixed to PATTERN_DANCE. The PatternDanceOnly rule
            // is attached so that the checks above count it only against the pattern slot.
            stepSequence.setPattern(StepSequence.Pattern.PATTERN_DANCE);
            stepSequence.setEditRule(new StepSequenceEditRules.PatternDanceOnly());
            StepSequenceEditorFragment fragment = StepSequenceEditorFragment.newInstance(stepSequence, "ADD", season);
            fragment.show(mActivity.getFragmentManager(), "dance_step_sequence_fragment");
        } else if (Objects.equals(itemTag, TAG_TWIZZLES_SP) || Objects.equals(itemTag, TAG_TWIZZLES_FS)) {
            final Twizzles twizzles = new Twizzles();
            twizzles.setNoOfJudges(judges);

            final AnalyticsEvent analyticsEvent = AnalyticsEvent.viewElementsEditor(twizzles, mProgram, false);
            AnalyticsManager.getInstance().track(analyticsEvent);

            TwizzlesEditorFragment fragment = TwizzlesEditorFragment.newInstance(twizzles, "ADD", season);
            fragment.show(mActivity.getFragmentManager(), "dance_twizzles_fragment");
        } else if (Objects.equals(itemTag, TAG_NOT_TOUCHING_SS)) {
            final StepSequence stepSequence = new StepSequence();
            stepSequence.setNoOfJudges(judges);

            final AnalyticsEvent analyticsEvent = AnalyticsEvent.viewElementsEditor(stepSequence, mProgram, false);
            AnalyticsManager.getInstance().track(analyticsEvent);

            // Presets the not-touching sequence to a midline pattern with NOT_TOUCHING execution,
            // which is the combination checkNotTouchingSS looks for.
            stepSequence.setPattern(StepSequence.Pattern.MIDLINE);
            stepSequence.setExecution(StepSequence.Execution.NOT_TOUCHING);
            stepSequence.setEditRule(new StepSequenceEditRules.NotTouchingOnly());
            StepSequenceEditorFragment fragment = StepSequenceEditorFragment.newInstance(stepSequence, "ADD", season);
            fragment.show(mActivity.getFragmentManager(), "dance_step_sequence_fragment");
        } else if (Objects.equals(itemTag, TAG_RHUMBA)) {
            final PatternDance patternDance = new PatternDance();
            patternDance.setNoOfJudges(judges);

            final AnalyticsEvent analyticsEvent = AnalyticsEvent.viewElementsEditor(patternDance, mProgram, false);
            AnalyticsManager.getInstance().track(analyticsEvent);

            // Presetting the RHUMBA rhythm is what lets checkRhumba disable the slot once this
            // element is saved.
            patternDance.setRhythm(PatternDance.Rhythm.RHUMBA);
            PatternDanceEditorFragment fragment = PatternDanceEditorFragment.newInstance(patternDance, "ADD", season);
            fragment.show(mActivity.getFragmentManager(), "dance_pattern_dance_fragment");
        } else if (Objects.equals(itemTag, TAG_SHORT_LIFT_SP)) {
            final DanceLiftElement danceLiftElement = new DanceLiftElement();
            danceLiftElement.setNoOfJudges(judges);

            final AnalyticsEvent analyticsEvent = AnalyticsEvent.viewElementsEditor(danceLiftElement, mProgram, false);
            AnalyticsManager.getInstance().track(analyticsEvent);

            // Short program lift gets the NoCombinationLift rule; checkShortLiftNoCombo does not
            // inspect the rule and closes the slot for any dance lift.
            danceLiftElement.setEditRule(new DanceLiftEditRules.NoCombinationLift());
            DanceLiftEditorFragment fragment = DanceLiftEditorFragment.newInstance(danceLiftElement, "ADD", season);
            fragment.show(mActivity.getFragmentManager(), "dance_lift_fragment");
        } else if (Objects.equals(itemTag, TAG_CHA_CHA_1)) {
            final PatternDance patternDance = new PatternDance();
            patternDance.setNoOfJudges(judges);

            final AnalyticsEvent analyticsEvent = AnalyticsEvent.viewElementsEditor(patternDance, mProgram, false);
            AnalyticsManager.getInstance().track(analyticsEvent);

            // Section 1 is set alongside the cha cha congelado rhythm because checkChaCha matches
            // on both values.
            patternDance.setRhythm(PatternDance.Rhythm.CHA_CHA_CONGELADO);
            patternDance.setSection(1);
            PatternDanceEditorFragment fragment = PatternDanceEditorFragment.newInstance(patternDance, "ADD", season);
            fragment.show(mActivity.getFragmentManager(), "dance_pattern_dance_fragment");
        } else if (Objects.equals(itemTag, TAG_CHA_CHA_2)) {
            final PatternDance patternDance = new PatternDance();
            patternDance.setNoOfJudges(judges);

            final AnalyticsEvent analyticsEvent = AnalyticsEvent.viewElementsEditor(patternDance, mProgram, false);
            AnalyticsManager.getInstance().track(analyticsEvent);

            // Same as section 1 but with section 2, so each cha cha slot is satisfied by its own
            // element.
            patternDance.setRhythm(PatternDance.Rhythm.CHA_CHA_CONGELADO);
            patternDance.setSection(2);
            PatternDanceEditorFragment fragment = PatternDanceEditorFragment.newInstance(patternDance, "ADD", season);
            fragment.show(mActivity.getFragmentManager(), "dance_pattern_dance_fragment");
        } else if (Objects.equals(itemTag, TAG_STEP_SEQUENCE_A)) {
            final StepSequence stepSequence = new StepSequence();
            stepSequence.setNoOfJudges(judges);

            final AnalyticsEvent analyticsEvent = AnalyticsEvent.viewElementsEditor(stepSequence, mProgram, false);
            AnalyticsManager.getInstance().track(analyticsEvent);

            // Presets step sequence A to an in-hold midline, one of the two pattern and execution
            // pairs that checkStepSeqA treats as taking slot A.
            stepSequence.setPattern(StepSequence.Pattern.MIDLINE);
            stepSequence.setExecution(StepSequence.Execution.IN_HOLD);
            stepSequence.setEditRule(new StepSequenceEditRules.StepSequenceA());
            StepSequenceEditorFragment fragment = StepSequenceEditorFragment.newInstance(stepSequence, "ADD", season);
            fragment.show(mActivity.getFragmentManager(), "dance_step_sequence_fragment");
        } else if (Objects.equals(itemTag, TAG_STEP_SEQUENCE_B)) {
            final StepSequence stepSequence = new StepSequence();
            stepSequence.setNoOfJudges(judges);

            final AnalyticsEvent analyticsEvent = AnalyticsEvent.viewElementsEditor(stepSequence, mProgram, false);
            AnalyticsManager.getInstance().track(analyticsEvent);

            // Presets step sequence B to an in-hold circular pattern, which checkStepSeqB treats
            // as filling slot B.
            stepSequence.setPattern(StepSequence.Pattern.CIRCULAR);
            stepSequence.setExecution(StepSequence.Execution.IN_HOLD);
            stepSequence.setEditRule(new StepSequenceEditRules.StepSequenceB());
            StepSequenceEditorFragment fragment = StepSequenceEditorFragment.newInstance(stepSequence, "ADD", season);
            fragment.show(mActivity.getFragmentManager(), "dance_step_sequence_fragment");
        } else if (Objects.equals(itemTag, TAG_DANCE_SPIN)) {
            final DanceSpin danceSpin = new DanceSpin();
            danceSpin.setNoOfJudges(judges);

            final AnalyticsEvent analyticsEvent = AnalyticsEvent.viewElementsEditor(danceSpin, mProgram, false);
            AnalyticsManager.getInstance().track(analyticsEvent);

            // Dance spins are opened with only the judge count set; the editor chooses the rest.
            DanceSpinEditorFragment fragment = DanceSpinEditorFragment.newInstance(danceSpin, "ADD", season);
            fragment.show(mActivity.getFragmentManager(), "dance_spin_fragment");
        } else if (Objects.equals(itemTag, TAG_CHOREOGRAPHIC_ELEMENT_A) || Objects.equals(itemTag, TAG_CHOREOGRAPHIC_ELEMENT_B)) {
            final ChoreoElement choreoElement = new ChoreoElement();
            choreoElement.setNoOfJudges(judges);

            final AnalyticsEvent analyticsEvent = AnalyticsEvent.viewElementsEditor(choreoElement, mProgram, false);
            AnalyticsManager.getInstance().track(analyticsEvent);

            choreoElement.setType(ChoreoElementHelper.getDefault(mProgram));
            ChoreoEditorFragment fragment = ChoreoEditorFragment.newInstance(choreoElement, "ADD", season);
            // The edit rule limits the editor to the types ChoreoElementHelper reports as allowed
            // for this program. Here it is set after the fragment is created, whereas the other
            // branches set it before newInstance.
            choreoElement.setEditRule(new ChoreoElementRule.EditableAllowedType(ChoreoElementHelper.allowedTypesSingleInstanceOnly(mProgram)));
            fragment.show(mActivity.getFragmentManager(), "choreo_fragment");
        } else if (Objects.equals(itemTag, TAG_SHORT_LIFT_A) || Objects.equals(itemTag, TAG_SHORT_LIFT_B)) {
            final DanceLiftElement danceLiftElement = new DanceLiftElement();
            danceLiftElement.setNoOfJudges(judges);

            final AnalyticsEvent analyticsEvent = AnalyticsEvent.viewElementsEditor(danceLiftElement, mProgram, false);
            AnalyticsManager.getInstance().track(analyticsEvent);

            // The first lift's type defaults from the program and the allowed types come from the
            // same helper, so the preset type and the allowed list are both derived from the
            // current program.
            danceLiftElement.getFirstLift().setLiftType(DanceLiftElementHelper.getDefault(mProgram));
            danceLiftElement.setEditRule(new DanceLiftEditRules.EditableDanceLiftNoCombo(DanceLiftElementHelper.allowedTypesSingleInstanceOnly(mProgram)));
            DanceLiftEditorFragment fragment = DanceLiftEditorFragment.newInstance(danceLiftElement, "ADD", season);
            fragment.show(mActivity.getFragmentManager(), "dance_lift_fragment");
        } else if (Objects.equals(itemTag, TAG_LIFT_SHORT_OR_COMBO)) {
            final DanceLiftElement danceLiftElement = new DanceLiftElement();
            danceLiftElement.setNoOfJudges(judges);

            final AnalyticsEvent analyticsEvent = AnalyticsEvent.viewElementsEditor(danceLiftElement, mProgram, false);
            AnalyticsManager.getInstance().track(analyticsEvent);

            // Identical setup to the short lifts except for the EditableDanceLiftWithCombo rule,
            // which is the only thing checkLiftWithCombo checks for.
            danceLiftElement.getFirstLift().setLiftType(DanceLiftElementHelper.getDefault(mProgram));
            danceLiftElement.setEditRule(new DanceLiftEditRules.EditableDanceLiftWithCombo(DanceLiftElementHelper.allowedTypesSingleInstanceOnly(mProgram)));
            DanceLiftEditorFragment fragment = DanceLiftEditorFragment.newInstance(danceLiftElement, "ADD", season);
            fragment.show(mActivity.getFragmentManager(), "dance_lift_fragment");
        }
        else if(Objects.equals(itemTag,TAG_IN_HOLD_SS)){
            final StepSequence stepSequence = new StepSequence();
            stepSequence.setNoOfJudges(judges);

            final AnalyticsEvent analyticsEvent = AnalyticsEvent.viewElementsEditor(stepSequence, mProgram, false);
            AnalyticsManager.getInstance().track(analyticsEvent);

            stepSequence.setPattern(StepSequence.Pattern.MIDLINE);
            stepSequence.setExecution(StepSequence.Execution.IN_HOLD);
            stepSequence.setEditRule(new StepSequenceEditRules.InHoldOnly());
            StepSequenceEditorFragment fragment = StepSequenceEditorFragment.newInstance(stepSequence, "ADD", season);
            fragment.show(mActivity.getFragmentManager(), "dance_step_sequence_fragment");
        }

    }

}
