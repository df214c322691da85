/*
 * Builds the lists of required pair elements for junior and senior short and free programs,
 * decides which of them can still be added, and opens the matching element editor when one is
 * picked. Each initialize method registers ElementView entries keyed by a tag string. The same
 * strings are matched again in onItemClicked and against button tags in isButtonEnabled, so a tag
 * must be spelled identically in all three places. onItemClicked creates a fresh element carrying
 * the program's judge count, records an analytics event, applies any edit restriction and shows an
 * editor fragment in ADD mode. isButtonEnabled counts elements of one class already in mProgram
 * and compares that count with a per-slot limit.
 */
package com.aldenix.figureskatingjudge.rules.requiredelementrules;

import android.app.Activity;
import android.view.View;

import com.aldenix.figureskatingjudge.R;
import com.aldenix.figureskatingjudge.analytics.AnalyticsEvent;
import com.aldenix.figureskatingjudge.analytics.AnalyticsManager;
import com.aldenix.figureskatingjudge.fragment.DeathSpiralEditorFragment;
import com.aldenix.figureskatingjudge.fragment.JumpEditorFragment;
import com.aldenix.figureskatingjudge.fragment.LiftEditorFragment;
import com.aldenix.figureskatingjudge.fragment.PairSpinEditorFragment;
import com.aldenix.figureskatingjudge.fragment.SpinEditorFragment;
import com.aldenix.figureskatingjudge.fragment.StepEditorFragment;
import com.aldenix.figureskatingjudge.fragment.ThrowJumpEditorFragment;
import com.aldenix.figureskatingjudge.fragment.TwistLiftEditorFragment;
import com.aldenix.figureskatingjudge.helper.ThrowJumpHelper;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.BaseElement;
import com.aldenix.figureskatingjudge.model.element.deathspiral.DeathSpiralElement;
import com.aldenix.figureskatingjudge.model.element.jump.Jump;
import com.aldenix.figureskatingjudge.model.element.jump.JumpElement;
import com.aldenix.figureskatingjudge.model.element.jump.ThrowElement;
import com.aldenix.figureskatingjudge.model.element.lift.LiftElement;
import com.aldenix.figureskatingjudge.model.element.spin.PairSpinElement;
import com.aldenix.figureskatingjudge.model.element.spin.SpinElement;
import com.aldenix.figureskatingjudge.model.element.step.StepElement;
import com.aldenix.figureskatingjudge.model.element.twist.TwistLiftElement;
import com.aldenix.figureskatingjudge.model.program.Program;
import com.aldenix.figureskatingjudge.rules.editrules.DeathSpiralEditRules;
import com.aldenix.figureskatingjudge.rules.editrules.LiftEditRules;
import com.aldenix.figureskatingjudge.rules.editrules.PairSpinEditRules;
import com.aldenix.figureskatingjudge.rules.editrules.StepEditRules;
import com.aldenix.figureskatingjudge.rules.editrules.ThrowJumpEditRules;

import java.util.Objects;

/**
 * mActivity, mProgram, getString and add are inherited from ElementRequirements. The enable checks
 * re-read the program's element list on every call, so their results follow the program as
 * elements are added.
 */
public class PairElement1718 extends ElementRequirements {

    /**
     * Short-program tags. TAG_TWIST_LIFT and TAG_PAIR_SPIN are also reused by the free-program
     * lists, so both segments share their click and enable handling.
     */
    private final String TAG_LIFT_GROUP_3 = "pairs.sp.lift.3";
    private final String TAG_TWIST_LIFT = "pairs.sp.twist.lift";
    private final String TAG_THROW_JUMP = "pairs.sp.throw.jump";
    private final String TAG_SOLO_JUMP = "pairs.sp.solo.jump";
    private final String TAG_PAIR_SPIN = "pairs.sp.pair.spin";
    private final String TAG_DS_FI = "pairs.sp.pair.ds.fi";
    private final String TAG_SS = "pairs.sp.pair.ss";

    /**
     * Free-program tags. Slots that repeat an element, such as the lifts, throws and jumps, get
     * one tag per slot so that isButtonEnabled can give each slot its own count limit.
     */
    private final String TAG_JUMP_FS2 = "pairs.fs.jump";
    private final String TAG_THROW_JUMP_FS1 = "pairs.fs.throw.jump.1";
    private final String TAG_THROW_JUMP_FS2 = "pairs.fs.throw.jump.2";
    private final String TAG_SOLO_SPIN = "pairs.fs.solo.spin";
    private final String TAG_SOLO_JUMP_FS = "pairs.fs.solo.jump";
    private final String TAG_CHOREO_SEQ = "pairs.fs.choreo.seq";
    private final String TAG_DS = "pairs.fs.pair.ds";
    private final String TAG_LIFT_FS_1 = "pairs.fs.lift.1";
    private final String TAG_LIFT_FS_2 = "pairs.fs.lift.2";
    private final String TAG_LIFT_FS_3 = "pairs.fs.lift.3";

    /**
     * Season of the program, captured once at construction and passed to most editors; the jump
     * editor and the choreographic sequence editor get the fixed Season.s2017_2018 instead.
     */
    private Season mSeason;


    /**
     * Reads the season from program twice, once for the superclass and once for mSeason, so both
     * hold the value current at construction.
     */
    public PairElement1718(Activity activity, Program program) {
        super(activity, program, program.getSeason());
        mSeason = program.getSeason();
    }

    /**
     * Junior short program: seven single-slot elements. The lift slot reuses TAG_LIFT_GROUP_3, so
     * clicking it opens the group-3-only lift editor even though its label is the plain lift
     * string.
     */
    @Override
    protected void initializeJrSPElements() {

        ElementView lift = new ElementView(TAG_LIFT_GROUP_3, getString(R.string.lift));
        ElementView twistLift = new ElementView(TAG_TWIST_LIFT, getString(R.string.twist_lift));
        ElementView throwJump = new ElementView(TAG_THROW_JUMP, getString(R.string.throw_jump));
        ElementView jump = new ElementView(TAG_SOLO_JUMP, getString(R.string.jump));
        ElementView pairSpin = new ElementView(TAG_PAIR_SPIN, getString(R.string.pair_spin));
        ElementView ds = new ElementView(TAG_DS_FI, getString(R.string.death_spiral));
        ElementView ss = new ElementView(TAG_SS, getString(R.string.step_sequence));

        add(lift);
        add(twistLift);
        add(throwJump);
        add(jump);
        add(pairSpin);
        add(ds);
        add(ss);
    }

    /**
     * Junior free program: two lift slots, two throw slots and two jump slots, each with its own
     * tag, plus one each of twist, solo spin, pair spin, death spiral and choreographic sequence.
     */
    @Override
    protected void initializeJrFSElements() {

        ElementView lift1 = new ElementView(TAG_LIFT_FS_1, getString(R.string.lift));
        ElementView lift2 = new ElementView(TAG_LIFT_FS_2, getString(R.string.lift));
        ElementView twistLift = new ElementView(TAG_TWIST_LIFT, getString(R.string.twist_lift));
        ElementView throwJump1 = new ElementView(TAG_THROW_JUMP_FS1, getString(R.string.throw_jump));
        ElementView throwJump2 = new ElementView(TAG_THROW_JUMP_FS2, getString(R.string.throw_jump));
        ElementView soloJump = new ElementView(TAG_SOLO_JUMP_FS, getString(R.string.jump));
        ElementView jump2 = new ElementView(TAG_JUMP_FS2, getString(R.string.jump));
        ElementView spin = new ElementView(TAG_SOLO_SPIN, getString(R.string.spin));
        ElementView pairSpin = new ElementView(TAG_PAIR_SPIN, getString(R.string.pair_spin));
        ElementView ds = new ElementView(TAG_DS, getString(R.string.death_spiral));
        ElementView cs = new ElementView(TAG_CHOREO_SEQ, getString(R.string.choreo_seq));

        add(lift1);
        add(lift2);
        add(twistLift);
        add(throwJump1);
        add(throwJump2);
        add(soloJump);
        add(jump2);
        add(spin);
        add(pairSpin);
        add(ds);
        add(cs);
    }

    /**
     * Senior free program: the junior free list plus a third lift slot, TAG_LIFT_FS_3, which stays
     * enabled while fewer than three lifts exist.
     */
    @Override
    protected void initializeSrFSElements() {

        ElementView lift1 = new ElementView(TAG_LIFT_FS_1, getString(R.string.lift));
        ElementView lift2 = new ElementView(TAG_LIFT_FS_2, getString(R.string.lift));
        ElementView lift3 = new ElementView(TAG_LIFT_FS_3, getString(R.string.lift));
        ElementView twistLift = new ElementView(TAG_TWIST_LIFT, getString(R.string.twist_lift));
        ElementView throwJump1 = new ElementView(TAG_THROW_JUMP_FS1, getString(R.string.throw_jump));
        ElementView throwJump2 = new ElementView(TAG_THROW_JUMP_FS2, getString(R.string.throw_jump));
        ElementView soloJump = new ElementView(TAG_SOLO_JUMP_FS, getString(R.string.jump));
        ElementView jump2 = new ElementView(TAG_JUMP_FS2, getString(R.string.jump));
        ElementView spin = new ElementView(TAG_SOLO_SPIN, getString(R.string.spin));
        ElementView pairSpin = new ElementView(TAG_PAIR_SPIN, getString(R.string.pair_spin));
        ElementView ds = new ElementView(TAG_DS, getString(R.string.death_spiral));
        ElementView cs = new ElementView(TAG_CHOREO_SEQ, getString(R.string.choreo_seq));

        add(lift1);
        add(lift2);
        add(lift3);
        add(twistLift);
        add(throwJump1);
        add(throwJump2);
        add(soloJump);
        add(jump2);
        add(spin);
        add(pairSpin);
        add(ds);
        add(cs);
    }

    /**
     * Senior short program: same tags and order as the junior short program; only the lift label
     * differs, using the group 3 string.
     */
    @Override
    protected void initializeSrSPElements() {
        ElementView lift = new ElementView(TAG_LIFT_GROUP_3, getString(R.string.lift_group_3));
        ElementView twistLift = new ElementView(TAG_TWIST_LIFT, getString(R.string.twist_lift));
        ElementView throwJump = new ElementView(TAG_THROW_JUMP, getString(R.string.throw_jump));
        ElementView jump = new ElementView(TAG_SOLO_JUMP, getString(R.string.jump));
        ElementView pairSpin = new ElementView(TAG_PAIR_SPIN, getString(R.string.pair_spin));
        ElementView ds = new ElementView(TAG_DS_FI, getString(R.string.death_spiral));
        ElementView ss = new ElementView(TAG_SS, getString(R.string.step_sequence));

        add(lift);
        add(twistLift);
        add(throwJump);
        add(jump);
        add(pairSpin);
        add(ds);
        add(ss);
    }

    /**
     * Every branch makes a new element, stamps it with the program's judge count and tracks an
     * editor-view event before showing the editor in ADD mode. A tag matching no branch does
     * nothing. The judge count is read once up front because every branch needs it.
     */
    @Override
    public void onItemClicked(String tag) {

        int judges = mProgram.getNoOfJudges();

        // The analytics event is built before group 3 and the Group3Only rule are applied, so the
        // tracked element carries neither.
        if (Objects.equals(tag, TAG_LIFT_GROUP_3)) {
            LiftElement lift = new LiftElement();
            lift.setNoOfJudges(judges);
            AnalyticsManager.getInstance().track(AnalyticsEvent.viewElementsEditor(lift, mProgram, false));
            lift.setGroup(3);
            lift.setEditRule(new LiftEditRules.Group3Only());
            LiftEditorFragment.newInstance(lift, "ADD", mSeason)
                    .show(mActivity.getFragmentManager(), "Lift");
        }
        else if (Objects.equals(tag, TAG_TWIST_LIFT)) {
            TwistLiftElement twist = new TwistLiftElement();
            twist.setNoOfJudges(judges);
            AnalyticsManager.getInstance().track(AnalyticsEvent.viewElementsEditor(twist, mProgram, false));
            TwistLiftEditorFragment.newInstance(twist, "ADD", mSeason)
                    .show(mActivity.getFragmentManager(), "Twist");
        }
        else if (Objects.equals(tag, TAG_THROW_JUMP)) {
            ThrowElement throwElement = new ThrowElement();
            throwElement.setNoOfJudges(judges);
            AnalyticsManager.getInstance().track(AnalyticsEvent.viewElementsEditor(throwElement, mProgram, false));
            ThrowJumpEditorFragment.newInstance(throwElement, "ADD", mSeason)
                    .show(mActivity.getFragmentManager(), "fragment_throw_editor");
        }
        else if (Objects.equals(tag, TAG_SOLO_JUMP) || Objects.equals(tag, TAG_JUMP_FS2) || Objects.equals(tag, TAG_SOLO_JUMP_FS)) {
            // All three jump tags share this one editor. The element starts from Jump(1, TOE), and
            // the editor gets the fixed Season.s2017_2018 rather than mSeason.
            Jump jump = new Jump(1, Jump.JumpType.TOE);
            JumpElement jumpElement = new JumpElement(jump);
            jumpElement.setNoOfJudges(judges);
            AnalyticsManager.getInstance().track(AnalyticsEvent.viewElementsEditor(jumpElement, mProgram, false));
            JumpEditorFragment.newInstance(jumpElement, "ADD", Season.s2017_2018)
                    .show(mActivity.getFragmentManager(), "fragment_jump_editor");
        }
        else if (Objects.equals(tag, TAG_PAIR_SPIN)) {
            PairSpinElement pairSpin = new PairSpinElement();
            pairSpin.setNoOfJudges(judges);
            AnalyticsManager.getInstance().track(AnalyticsEvent.viewElementsEditor(pairSpin, mProgram, false));
            // The pair spin is limited to combinations twice over: the edit rule restricts the
            // editor, and the combination flag set below gives the element a starting state that
            // agrees with that rule.
            pairSpin.setEditRule(new PairSpinEditRules.PairCombinationOnly());
            pairSpin.setCombination(true);
            PairSpinEditorFragment.newInstance(pairSpin, "ADD", mSeason).show(mActivity.getFragmentManager(), "fragment_pair_spin_editor");
        }
        else if (Objects.equals(tag, TAG_DS_FI)) {
            DeathSpiralElement ds = new DeathSpiralElement();
            ds.setNoOfJudges(judges);
            AnalyticsManager.getInstance().track(AnalyticsEvent.viewElementsEditor(ds, mProgram, false));
            // The short-program death spiral is fixed to forward inside. The rule restricts the
            // editor, and the edge is preset so the element's starting edge agrees with that rule.
            ds.setEditRule(new DeathSpiralEditRules.ForwardInsideOnly());
            ds.setEdge(DeathSpiralElement.Edge.FORWARD_INSIDE);
            DeathSpiralEditorFragment.newInstance(ds, "ADD", mSeason).show(mActivity.getFragmentManager(), "fragment_ds_editor");
        }
        else if (Objects.equals(tag, TAG_SS)) {
            StepElement ss = new StepElement();
            ss.setNoOfJudges(judges);
            AnalyticsManager.getInstance().track(AnalyticsEvent.viewElementsEditor(ss, mProgram, false));
            StepEditorFragment.newInstance(ss, "ADD", mProgram, mSeason).show(mActivity.getFragmentManager(), "Step");
        }
        else if (Objects.equals(tag, TAG_SOLO_SPIN)) {
            SpinElement spin = new SpinElement();
            spin.setNoOfJudges(judges);
            AnalyticsManager.getInstance().track(AnalyticsEvent.viewElementsEditor(spin, mProgram, false));
            SpinEditorFragment.newInstance(spin, "ADD", mSeason).show(mActivity.getFragmentManager(), "fragment_spin_editor");
        }
        else if (Objects.equals(tag, TAG_DS)) {
            // The free-program death spiral gets no edit rule, so any edge the editor offers can
            // be chosen; checkDS still allows only one per program.
            DeathSpiralElement ds = new DeathSpiralElement();
            ds.setNoOfJudges(judges);
            AnalyticsManager.getInstance().track(AnalyticsEvent.viewElementsEditor(ds, mProgram, false));
            DeathSpiralEditorFragment.newInstance(ds, "ADD", mSeason).show(mActivity.getFragmentManager(), "fragment_ds_editor");
        }
        else if (Objects.equals(tag, TAG_CHOREO_SEQ)) {
            StepElement cs = new StepElement();
            cs.setNoOfJudges(judges);
            AnalyticsManager.getInstance().track(AnalyticsEvent.viewElementsEditor(cs, mProgram, false));
            // A choreographic sequence is a StepElement with this flag set. checkSS counts it as a
            // step, so any StepElement, step or choreographic, disables both sequence buttons.
            cs.setChoreoSequence(true);
            cs.setEditRule(new StepEditRules.ChoreoSequenceOnly());
            StepEditorFragment.newInstance(cs, "ADD", mProgram, Season.s2017_2018).show(mActivity.getFragmentManager(), "Step");
        }
        else if (Objects.equals(tag, TAG_THROW_JUMP_FS1) || Objects.equals(tag, TAG_THROW_JUMP_FS2)) {
            ThrowElement throwElement = new ThrowElement();
            throwElement.setNoOfJudges(judges);
            AnalyticsManager.getInstance().track(AnalyticsEvent.viewElementsEditor(throwElement, mProgram, false));
            ThrowJumpEditorFragment f = ThrowJumpEditorFragment.newInstance(throwElement, "ADD", mSeason);
            // The allowed throw types come from ThrowJumpHelper for the current program, and the
            // first of them becomes the starting type. The helper must return at least one type,
            // since index 0 is read without a check. The rule is attached to the element after the
            // fragment is created but before it is shown.
            ThrowJumpEditRules.EditableThrowJumpTypes rules = new ThrowJumpEditRules.EditableThrowJumpTypes();
            rules.setAllowedJumpTypes(ThrowJumpHelper.allowedTypesSingleInstanceOnly(mProgram));
            throwElement.setEditRule(rules);
            throwElement.setJumpType(rules.allowedJumpTypes()[0]);
            f.show(mActivity.getFragmentManager(), "fragment_throw_editor");
        }
        else if (Objects.equals(tag, TAG_LIFT_FS_1) || Objects.equals(tag, TAG_LIFT_FS_2) || Objects.equals(tag, TAG_LIFT_FS_3)) {
            // Free-program lifts open the editor with no group or rule restriction; the slot tag
            // only matters for the enable limit in isButtonEnabled.
            LiftElement lift = new LiftElement();
            lift.setNoOfJudges(judges);
            AnalyticsManager.getInstance().track(AnalyticsEvent.viewElementsEditor(lift, mProgram, false));
            LiftEditorFragment.newInstance(lift, "ADD", mSeason)
                    .show(mActivity.getFragmentManager(), "Lift");
        }
    }

    /**
     * Returns true for any tag not listed here. btn.getTag() must be non-null, because equals is
     * called on it directly. Each limit is checked against the program's current elements, so a
     * button's state changes as elements are added or removed.
     */
    @Override
    public boolean isButtonEnabled(View btn) {

        boolean enabled = true;

        Object tag = btn.getTag();

        // The short-program lift uses limit 1, so it is disabled once any LiftElement exists.
        if (btn.getTag().equals(TAG_LIFT_GROUP_3)) {
            enabled = checkLift(1);
        }
        else if (btn.getTag().equals(TAG_DS_FI) || btn.getTag().equals(TAG_DS)) {
            // Both death spiral tags share one check: a single DeathSpiralElement of any edge
            // disables both.
            enabled = checkDS();
        }
        else if (btn.getTag().equals(TAG_SOLO_JUMP)) {
            enabled = checkSoloJump();
        }
        else if (btn.getTag().equals(TAG_PAIR_SPIN)) {
            enabled = checkPairSpin();
        }
        else if (btn.getTag().equals(TAG_SS) || btn.getTag().equals(TAG_CHOREO_SEQ)) {
            enabled = checkSS();
        }
        else if (btn.getTag().equals(TAG_THROW_JUMP)) {
            enabled = checkThrowJump(1);
        }
        else if (btn.getTag().equals(TAG_TWIST_LIFT)) {
            enabled = checkTwistLift();
        }
        else if (btn.getTag().equals(TAG_SOLO_JUMP_FS)) {
            // TAG_SOLO_JUMP_FS and TAG_JUMP_FS2 share one count of JumpElements, with limits 1 and
            // 2. With no jumps both are enabled, with one jump only the second slot stays enabled,
            // and with two both are disabled.
            enabled = checkJump(1);
        }
        else if (btn.getTag().equals(TAG_JUMP_FS2)) {
            enabled = checkJump(2);
        }
        else if (btn.getTag().equals(TAG_SOLO_SPIN)) {
            enabled = checkSpin();
        }
        else if (btn.getTag().equals(TAG_THROW_JUMP_FS1)) {
            // Throw slots follow the same pattern: the first is enabled below one ThrowElement,
            // the second below two.
            enabled = checkThrow(1);
        }
        else if (btn.getTag().equals(TAG_THROW_JUMP_FS2)) {
            enabled = checkThrow(2);
        }
        else if (btn.getTag().equals(TAG_LIFT_FS_1)) {
            // Lift slots use limits 1, 2 and 3 against one shared LiftElement count. For example,
            // after two lifts only slot 3 remains enabled, so the identically labelled lift rows
            // are used up in order.
            enabled = checkLift(1);
        }
        else if (tag.equals(TAG_LIFT_FS_2)) {
            // tag holds the same object as btn.getTag(), so these two branches compare the same
            // value as the ones above.
            enabled = checkLift(2);
        }
        else if (tag.equals(TAG_LIFT_FS_3)) {
            enabled = checkLift(3);
        }

        return enabled;
    }

    /**
     * Counts every LiftElement in the program and allows adding while the count is below required.
     * An empty program gives a count of 0, so any required of 1 or more returns true; a required
     * of 0 or less always returns false.
     */
    private boolean checkLift(int required) {

        boolean canAdd = false;
        int count = 0;

        for (BaseElement be : mProgram.getBaseElements()) {
            if (be instanceof LiftElement) {
                count = count + 1;
            }
        }

        if (count < required) {
            canAdd = true;
        }

        return canAdd;
    }

    /**
     * Same counting rule as checkLift, applied to ThrowElement; checkThrowJump gives the same
     * result for the same argument.
     */
    private boolean checkThrow(int required) {

        boolean canAdd = false;
        int count = 0;

        for (BaseElement be : mProgram.getBaseElements()) {
            if (be instanceof ThrowElement) {
                count = count + 1;
            }
        }

        if (count < required) {
            canAdd = true;
        }

        return canAdd;
    }

    /**
     * Same counting rule applied to JumpElement, shared by both free-program jump slots.
     */
    private boolean checkJump(int required) {

        boolean canAdd = false;
        int count = 0;

        for (BaseElement be : mProgram.getBaseElements()) {
            if (be instanceof JumpElement) {
                count = count + 1;
            }
        }

        if (count < required) {
            canAdd = true;
        }

        return canAdd;
    }

    /**
     * Stops at the first element that is an instance of SpinElement, including any subclass, so
     * one such element disables the solo spin slot.
     */
    private boolean checkSpin() {

        boolean canAdd = true;

        for (BaseElement be : mProgram.getBaseElements()) {
            if (be instanceof SpinElement) {
                canAdd = false;
                break;
            }
        }

        return canAdd;
    }

    /**
     * Single-instance check used for both death spiral tags; the loop stops at the first match
     * because one is enough to disable.
     */
    private boolean checkDS() {

        boolean canAdd = true;

        for (BaseElement be : mProgram.getBaseElements()) {
            if (be instanceof DeathSpiralElement) {
                canAdd = false;
                break;
            }
        }

        return canAdd;
    }

    /**
     * Disables the short-program jump once any JumpElement exists; the result equals checkJump(1).
     */
    private boolean checkSoloJump() {

        boolean canAdd = true;

        for (BaseElement be : mProgram.getBaseElements()) {
            if (be instanceof JumpElement) {
                canAdd = false;
                break;
            }
        }

        return canAdd;
    }

    /**
     * One PairSpinElement disables the pair spin slot, which is shared by the short and free
     * lists.
     */
    private boolean checkPairSpin() {

        boolean canAdd = true;

        for (BaseElement be : mProgram.getBaseElements()) {
            if (be instanceof PairSpinElement) {
                canAdd = false;
                break;
            }
        }

        return canAdd;
    }

    /**
     * Counts ThrowElements the same way as checkThrow; the short program calls it with 1.
     */
    private boolean checkThrowJump(int required) {

        boolean canAdd = false;
        int count = 0;

        for (BaseElement be : mProgram.getBaseElements()) {
            if (be instanceof ThrowElement) {
                count = count + 1;
            }
        }

        if (count < required) {
            canAdd = true;
        }

        return canAdd;
    }

    /**
     * One TwistLiftElement disables the twist slot, which is shared by the short and free lists.
     */
    private boolean checkTwistLift() {

        boolean canAdd = true;

        for (BaseElement be : mProgram.getBaseElements()) {
            if (be instanceof TwistLiftElement) {
                canAdd = false;
                break;
            }
        }

        return canAdd;
    }

    /**
     * Any StepElement, whether a step sequence or a flagged choreographic sequence, disables both
     * TAG_SS and TAG_CHOREO_SEQ.
     */
    private boolean checkSS() {

        boolean canAdd = true;

        for (BaseElement be : mProgram.getBaseElements()) {
            if (be instanceof StepElement) {
                canAdd = false;
                break;
            }
        }

        return canAdd;
    }
}
