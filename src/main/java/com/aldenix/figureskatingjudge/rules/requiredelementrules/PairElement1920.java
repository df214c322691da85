/*
 * Builds the required-element buttons for a pair Program and opens the matching element editor
 * when one is tapped, within the ElementRequirements base class. Each initialize method registers
 * ElementView entries through add, pairing a tag string with a localized label, and that tag is
 * the only link to the later calls. onItemClicked turns a tag into a new element carrying the
 * program's judge count, and for some tags an edit rule or preset value, records an analytics
 * event, and then shows the matching editor dialog in "ADD" mode. isButtonEnabled maps the same
 * tag to a count of elements already in mProgram, so a slot's button turns off once the program
 * holds enough elements of that kind.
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

public class PairElement1920 extends ElementRequirements {
    /**
     * Tags for the SP layouts. Both dispatch methods compare tags by string value, not by which
     * constant holds them, so constants with equal text act as one button.
     */
    private final String TAG_LIFT_GROUP_5 = "pairs.sp.lift.5";
    private final String TAG_TWIST_LIFT = "pairs.sp.twist.lift";
    private final String TAG_THROW_JUMP = "pairs.sp.throw.jump";
    private final String TAG_SOLO_JUMP = "pairs.sp.solo.jump";
    private final String TAG_PAIR_SPIN = "pairs.sp.pair.spin";
    private final String TAG_SPIN = "pairs.sp.pair.spin";
    private final String TAG_DS_BI = "pairs.sp.pair.ds.bi";
    private final String TAG_SS = "pairs.sp.pair.ss";

    /**
     * Tags for the FS layouts. The FS layouts also reuse TAG_TWIST_LIFT and TAG_PAIR_SPIN from the
     * group above, so those buttons share handlers and enable checks with the SP ones.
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
     * Read once in the constructor and passed to every editor fragment that onItemClicked opens.
     */
    private Season season;

    /**
     * program must be non-null because getSeason is called on it here, and its season feeds both
     * the superclass and the local field.
     */
    public PairElement1920(Activity activity, Program program) {
        super(activity, program, program.getSeason());
        this.season = program.getSeason();
    }

    /**
     * JrSP layout: seven buttons, added in this order: group-5 lift, twist lift, throw jump, solo
     * jump, pair spin, backward-inside death spiral, step sequence.
     */
    @Override
    protected void initializeJrSPElements() {
        ElementView liftView = new ElementView(TAG_LIFT_GROUP_5, getString(R.string.lift));
        ElementView twistLiftView = new ElementView(TAG_TWIST_LIFT, getString(R.string.twist_lift));
        ElementView throwJumpView = new ElementView(TAG_THROW_JUMP, getString(R.string.throw_jump));
        ElementView jumpView = new ElementView(TAG_SOLO_JUMP, getString(R.string.jump));
        ElementView spinView = new ElementView(TAG_PAIR_SPIN, getString(R.string.pair_spin));
        ElementView dsView = new ElementView(TAG_DS_BI, getString(R.string.death_spiral));
        ElementView ssView = new ElementView(TAG_SS, getString(R.string.step_sequence));

        add(liftView);
        add(twistLiftView);
        add(throwJumpView);
        add(jumpView);
        add(spinView);
        add(dsView);
        add(ssView);

    }

    /**
     * JrFS layout: ten buttons. The two lifts, two throws and two solo jumps share labels but have
     * distinct tags, so isButtonEnabled can give each slot its own count threshold.
     */
    @Override
    protected void initializeJrFSElements() {
        ElementView lift1View = new ElementView(TAG_LIFT_FS_1, getString(R.string.lift));
        ElementView lift2View = new ElementView(TAG_LIFT_FS_2, getString(R.string.lift));
        ElementView twistLiftView = new ElementView(TAG_TWIST_LIFT, getString(R.string.twist_lift));
        ElementView throwJump1View = new ElementView(TAG_THROW_JUMP_FS1, getString(R.string.throw_jump));
        ElementView throwJump2View = new ElementView(TAG_THROW_JUMP_FS2, getString(R.string.throw_jump));
        ElementView jump1View = new ElementView(TAG_SOLO_JUMP_FS, getString(R.string.jump));
        ElementView jump2View = new ElementView(TAG_JUMP_FS2, getString(R.string.jump));
        ElementView spinView = new ElementView(TAG_PAIR_SPIN, getString(R.string.pair_spin));
        ElementView dsView = new ElementView(TAG_DS, getString(R.string.death_spiral));
        ElementView choreoSequenceView = new ElementView(TAG_CHOREO_SEQ, getString(R.string.choreo_seq));

        add(lift1View);
        add(lift2View);
        add(twistLiftView);
        add(throwJump1View);
        add(throwJump2View);
        add(jump1View);
        add(jump2View);
        add(spinView);
        add(dsView);
        add(choreoSequenceView);
    }

    /**
     * SrFS layout: the JrFS set plus a third lift slot, TAG_LIFT_FS_3, for eleven buttons.
     */
    @Override
    protected void initializeSrFSElements() {
        ElementView lift1View = new ElementView(TAG_LIFT_FS_1, getString(R.string.lift));
        ElementView lift2View = new ElementView(TAG_LIFT_FS_2, getString(R.string.lift));
        ElementView lift3View = new ElementView(TAG_LIFT_FS_3, getString(R.string.lift));
        ElementView twistLift1View = new ElementView(TAG_TWIST_LIFT, getString(R.string.twist_lift));
        ElementView throwJump1View = new ElementView(TAG_THROW_JUMP_FS1, getString(R.string.throw_jump));
        ElementView throwJump2View = new ElementView(TAG_THROW_JUMP_FS2, getString(R.string.throw_jump));
        ElementView jump1View = new ElementView(TAG_SOLO_JUMP_FS, getString(R.string.jump));
        ElementView jump2View = new ElementView(TAG_JUMP_FS2, getString(R.string.jump));
        ElementView spinView = new ElementView(TAG_PAIR_SPIN, getString(R.string.pair_spin));
        ElementView dsView = new ElementView(TAG_DS, getString(R.string.death_spiral));
        ElementView choreoView = new ElementView(TAG_CHOREO_SEQ, getString(R.string.choreo_seq));

        add(lift1View);
        add(lift2View);
        add(lift3View);
        add(twistLift1View);
        add(throwJump1View);
        add(throwJump2View);
        add(jump1View);
        add(jump2View);
        add(spinView);
        add(dsView);
        add(choreoView);
    }

    /**
     * SrSP layout: like JrSP, but the lift uses the lift_group_55 label and the spin slot uses
     * TAG_SOLO_SPIN. Tapping it therefore opens SpinEditorFragment, and its enabled state comes
     * from checkSpin rather than checkPairSpin.
     */
    @Override
    protected void initializeSrSPElements() {
        ElementView liftView = new ElementView(TAG_LIFT_GROUP_5, getString(R.string.lift_group_55));
        ElementView twistLiftView = new ElementView(TAG_TWIST_LIFT, getString(R.string.twist_lift));
        ElementView throwJumpView = new ElementView(TAG_THROW_JUMP, getString(R.string.throw_jump));
        ElementView jumpView = new ElementView(TAG_SOLO_JUMP, getString(R.string.jump));
        ElementView spinView = new ElementView(TAG_SOLO_SPIN, getString(R.string.spin));
        ElementView dsView = new ElementView(TAG_DS_BI, getString(R.string.death_spiral));
        ElementView ssView = new ElementView(TAG_SS, getString(R.string.step_sequence));

        add(liftView);
        add(twistLiftView);
        add(throwJumpView);
        add(jumpView);
        add(spinView);
        add(dsView);
        add(ssView);
    }

    /**
     * Objects.equals lets a null tag match no branch, and any unrecognized tag also falls through,
     * so nothing opens. Each branch creates a new element, sets the judge count, tracks the editor
     * view, and shows the fragment through the activity's fragment manager.
     */
    @Override
    public void onItemClicked(String tag) {

        // Read once and copied into whichever element the matching branch creates.
        int noOfJudges = mProgram.getNoOfJudges();

        // The element is tracked before setGroup and setEditRule run. It is fixed to group 5 and
        // restricted by LiftEditRules.Group5Only before LiftEditorFragment.newInstance receives
        // it.
        if (Objects.equals(tag, TAG_LIFT_GROUP_5)) {
            LiftElement le = new LiftElement();
            le.setNoOfJudges(noOfJudges);
            AnalyticsManager.getInstance().track(AnalyticsEvent.viewElementsEditor(le, mProgram, false));
            le.setGroup(5);
            le.setEditRule(new LiftEditRules.Group5Only());
            LiftEditorFragment.newInstance(le, "ADD", season).show(mActivity.getFragmentManager(), "Lift");
        } else if (Objects.equals(tag, TAG_TWIST_LIFT)) {
            TwistLiftElement tle = new TwistLiftElement();
            tle.setNoOfJudges(noOfJudges);
            AnalyticsManager.getInstance().track(AnalyticsEvent.viewElementsEditor(tle, mProgram, false));
            TwistLiftEditorFragment.newInstance(tle, "ADD", season).show(mActivity.getFragmentManager(), "Twist");
        } else if (Objects.equals(tag, TAG_THROW_JUMP)) {
            ThrowElement te = new ThrowElement();
            te.setNoOfJudges(noOfJudges);
            AnalyticsManager.getInstance().track(AnalyticsEvent.viewElementsEditor(te, mProgram, false));
            ThrowJumpEditorFragment.newInstance(te, "ADD", season)
                    .show(mActivity.getFragmentManager(), "fragment_throw_editor");
        } else if (Objects.equals(tag, TAG_SOLO_JUMP) || Objects.equals(tag, TAG_JUMP_FS2) || Objects.equals(tag, TAG_SOLO_JUMP_FS)) {
            // All three solo-jump tags share this branch. The element starts from a Jump built
            // with 1 and Jump.JumpType.TOE.
            Jump jump = new Jump(1, Jump.JumpType.TOE);
            JumpElement je = new JumpElement(jump);
            je.setNoOfJudges(noOfJudges);
            AnalyticsManager.getInstance().track(AnalyticsEvent.viewElementsEditor(je, mProgram, false));
            JumpEditorFragment.newInstance(je, "ADD", season)
                    .show(mActivity.getFragmentManager(), "fragment_jump_editor");
        } else if (Objects.equals(tag, TAG_PAIR_SPIN)) {
            // This tag serves the pair spin slot in JrSP, JrFS and SrFS. The element is marked as
            // a combination and restricted by PairCombinationOnly.
            PairSpinElement pse = new PairSpinElement();
            pse.setNoOfJudges(noOfJudges);
            AnalyticsManager.getInstance().track(AnalyticsEvent.viewElementsEditor(pse, mProgram, false));
            pse.setEditRule(new PairSpinEditRules.PairCombinationOnly());
            pse.setCombination(true);
            PairSpinEditorFragment.newInstance(pse, "ADD", season).show(mActivity.getFragmentManager(), "fragment_pair_spin_editor");
        } else if (Objects.equals(tag, TAG_DS_BI)) {
            DeathSpiralElement dse = new DeathSpiralElement();
            dse.setNoOfJudges(noOfJudges);
            AnalyticsManager.getInstance().track(AnalyticsEvent.viewElementsEditor(dse, mProgram, false));
            // TAG_DS_BI presets the edge to BACKWARD_INSIDE and locks it with BackwardInsideOnly.
            // The TAG_DS branch below opens the same editor with neither a rule nor a preset edge.
            dse.setEditRule(new DeathSpiralEditRules.BackwardInsideOnly());
            dse.setEdge(DeathSpiralElement.Edge.BACKWARD_INSIDE);
            DeathSpiralEditorFragment.newInstance(dse, "ADD", season)
                    .show(mActivity.getFragmentManager(), "fragment_ds_editor");
        } else if (Objects.equals(tag, TAG_SS)) {
            StepElement se = new StepElement();
            se.setNoOfJudges(noOfJudges);
            AnalyticsManager.getInstance().track(AnalyticsEvent.viewElementsEditor(se, mProgram, false));
            // Unlike the other editors, StepEditorFragment also receives mProgram itself.
            StepEditorFragment.newInstance(se, "ADD", mProgram, season)
                    .show(mActivity.getFragmentManager(), "Step");
        } else if (Objects.equals(tag, TAG_SOLO_SPIN)) {
            SpinElement se = new SpinElement();
            se.setNoOfJudges(noOfJudges);
            AnalyticsManager.getInstance().track(AnalyticsEvent.viewElementsEditor(se, mProgram, false));
            SpinEditorFragment.newInstance(se, "ADD", season).show(mActivity.getFragmentManager(), "fragment_spin_editor");

        } else if (Objects.equals(tag, TAG_DS)) {
            // FS death spiral: the editor opens with a default DeathSpiralElement and no edit
            // rule.
            DeathSpiralElement dse = new DeathSpiralElement();
            dse.setNoOfJudges(noOfJudges);
            AnalyticsManager.getInstance().track(AnalyticsEvent.viewElementsEditor(dse, mProgram, false));
            DeathSpiralEditorFragment.newInstance(dse, "ADD", season)
                    .show(mActivity.getFragmentManager(), "fragment_ds_editor");
        } else if (Objects.equals(tag, TAG_CHOREO_SEQ)) {
            StepElement se = new StepElement();
            se.setNoOfJudges(noOfJudges);
            AnalyticsManager.getInstance().track(AnalyticsEvent.viewElementsEditor(se, mProgram, false));
            // A choreo sequence reuses StepElement, flagged by setChoreoSequence and limited by
            // ChoreoSequenceOnly. It opens the same step editor under the "Step" fragment tag.
            se.setChoreoSequence(true);
            se.setEditRule(new StepEditRules.ChoreoSequenceOnly());
            StepEditorFragment.newInstance(se, "ADD", mProgram, season)
                    .show(mActivity.getFragmentManager(), "Step");

        } else if (Objects.equals(tag, TAG_THROW_JUMP_FS1) || Objects.equals(tag, TAG_THROW_JUMP_FS2)) {
            ThrowElement te = new ThrowElement();
            te.setNoOfJudges(noOfJudges);
            AnalyticsManager.getInstance().track(AnalyticsEvent.viewElementsEditor(te, mProgram, false));
            // Both FS throw slots share this branch. The fragment is created first, and the rule
            // and starting type are then set on te.
            ThrowJumpEditorFragment throwJumpEditorFragment = ThrowJumpEditorFragment.newInstance(te, "ADD", season);
            // Only throw jump types not yet used in the program may be chosen
            ThrowJumpEditRules.EditableThrowJumpTypes rule = new ThrowJumpEditRules.EditableThrowJumpTypes();
            // Computed from the program's current elements each time the button is tapped, so the
            // allowed list shrinks as throws are added.
            rule.setAllowedJumpTypes(ThrowJumpHelper.allowedTypesSingleInstanceOnly(mProgram));
            te.setEditRule(rule);
            // The first entry of the allowed list becomes the element's starting jump type.
            te.setJumpType(rule.allowedJumpTypes()[0]);
            throwJumpEditorFragment.show(mActivity.getFragmentManager(), "fragment_throw_editor");
        } else if (Objects.equals(tag, TAG_LIFT_FS_1) || Objects.equals(tag, TAG_LIFT_FS_2) || Objects.equals(tag, TAG_LIFT_FS_3)) {
            // All three FS lift slots open an unconstrained lift editor. No group or edit rule is
            // set, unlike the group-5 branch.
            LiftElement le = new LiftElement();
            le.setNoOfJudges(noOfJudges);
            AnalyticsManager.getInstance().track(AnalyticsEvent.viewElementsEditor(le, mProgram, false));
            LiftEditorFragment.newInstance(le, "ADD", season).show(mActivity.getFragmentManager(), "Lift");
        }
    }

    /**
     * Each tag maps to a check that counts matching elements in mProgram. The button stays enabled
     * while that count is below the slot's limit.
     */
    @Override
    public boolean isButtonEnabled(View view) {
        Object tag = view.getTag();
        // SP lift allows one LiftElement. checkLift(1) is true only while the program holds no
        // lift.
        if (view.getTag().equals(TAG_LIFT_GROUP_5)) {
            return checkLift(1);
        } else if (view.getTag().equals(TAG_DS_BI) || view.getTag().equals(TAG_DS)) {
            return checkDS();
        } else if (view.getTag().equals(TAG_SOLO_JUMP)) {
            return checkSoloJump();
        } else if (view.getTag().equals(TAG_PAIR_SPIN)) {
            return checkPairSpin();
        } else if (view.getTag().equals(TAG_SS) || view.getTag().equals(TAG_CHOREO_SEQ)) {
            return checkSS();
        } else if (view.getTag().equals(TAG_THROW_JUMP)) {
            return checkThrowJump(1);
        } else if (view.getTag().equals(TAG_TWIST_LIFT)) {
            return checkTwistLift();
        } else if (view.getTag().equals(TAG_SOLO_JUMP_FS)) {
            return checkJump(1);
        } else if (view.getTag().equals(TAG_JUMP_FS2)) {
            return checkJump(2);
        } else if (view.getTag().equals(TAG_SOLO_SPIN)) {
            return checkSpin();
        } else if (view.getTag().equals(TAG_THROW_JUMP_FS1)) {
            return checkThrow(1);
        } else if (view.getTag().equals(TAG_THROW_JUMP_FS2)) {
            return checkThrow(2);
        } else if (view.getTag().equals(TAG_LIFT_FS_1)) {
            return checkLift(1);
        } else if (tag.equals(TAG_LIFT_FS_2)) {
            return checkLift(2);
        } else if (tag.equals(TAG_LIFT_FS_3)) {
            return checkLift(3);
        }
        // Any tag not matched above leaves its button enabled.
        return true;
    }

    /**
     * Counts every LiftElement in the program (instanceof also matches subclasses) and returns
     * true while the count is below maxFS. A maxFS of 0 always returns false.
     */
    private boolean checkLift(int maxFS) {
        int i = 0;
        for (BaseElement e : mProgram.getBaseElements()) {
            if (e instanceof LiftElement)
                i++;
        }
        return i < maxFS;
    }

    /**
     * Same counting rule as checkLift, applied to ThrowElement.
     */
    private boolean checkThrow(int maxFS) {
        int i = 0;
        for (BaseElement e : mProgram.getBaseElements()) {
            if (e instanceof ThrowElement)
                i++;
        }
        return i < maxFS;
    }

    /**
     * Same counting rule, applied to JumpElement, for the two FS solo-jump slots.
     */
    private boolean checkJump(int maxFS) {
        int i = 0;
        for (BaseElement e : mProgram.getBaseElements()) {
            if (e instanceof JumpElement)
                i++;
        }
        return i < maxFS;
    }

    /**
     * Returns false at the first SpinElement found, so at most one may be added. An empty program
     * returns true.
     */
    private boolean checkSpin() {
        for (BaseElement e : mProgram.getBaseElements()) {
            if (e instanceof SpinElement)
                return false;
        }
        return true;
    }

    /**
     * A single DeathSpiralElement of any edge makes this false.
     */
    private boolean checkDS() {
        for (BaseElement e : mProgram.getBaseElements()) {
            if (e instanceof DeathSpiralElement)
                return false;
        }
        return true;
    }

    /**
     * Equivalent to checkJump(1). Any JumpElement disables the SP solo-jump button.
     */
    private boolean checkSoloJump() {
        for (BaseElement e : mProgram.getBaseElements()) {
            if (e instanceof JumpElement)
                return false;
        }
        return true;
    }

    /**
     * Returns false once any PairSpinElement exists. An empty program returns true.
     */
    private boolean checkPairSpin() {
        for (BaseElement e : mProgram.getBaseElements()) {
            if (e instanceof PairSpinElement)
                return false;
        }
        return true;
    }

    /**
     * Same count as checkThrow, used for the single SP throw slot with a limit of 1.
     */
    private boolean checkThrowJump(int maxSP) {
        int i = 0;
        for (BaseElement e : mProgram.getBaseElements()) {
            if (e instanceof ThrowElement)
                i++;
        }
        return i < maxSP;
    }

    /**
     * Returns false once any TwistLiftElement exists, so a twist lift can be added at most once.
     */
    private boolean checkTwistLift() {
        for (BaseElement e : mProgram.getBaseElements()) {
            if (e instanceof TwistLiftElement)
                return false;
        }
        return true;
    }

    /**
     * Returns false once any StepElement exists, whether a step sequence or a choreo sequence.
     */
    private boolean checkSS() {
        for (BaseElement e : mProgram.getBaseElements()) {
            if (e instanceof StepElement)
                return false;
        }
        return true;
    }

}
