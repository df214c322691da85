/*
 * Defines which required elements a pair skater's program offers for one rules season, and opens
 * the matching element editor when one of them is tapped. The four initialize methods each fill
 * the list for one level and segment (junior or senior, short program or free skating) with
 * ElementView rows, each keyed by a string tag. That tag is the only link between a row, the
 * editor branch in onItemClicked and the enable check in isButtonEnabled. The enable checks count
 * the elements already in the program by class, so a slot turns off once enough elements of that
 * kind exist.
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

public class PairElement1819 extends ElementRequirements {
    /**
     * Tag strings identify list rows; onItemClicked and isButtonEnabled dispatch on these values,
     * so renaming one value without the other breaks the link between row, editor and enable
     * check.
     */
    private final String TAG_LIFT_GROUP_4 = "pairs.sp.lift.4";
    private final String TAG_TWIST_LIFT = "pairs.sp.twist.lift";
    private final String TAG_THROW_JUMP = "pairs.sp.throw.jump";
    private final String TAG_SOLO_JUMP = "pairs.sp.solo.jump";
    private final String TAG_PAIR_SPIN = "pairs.sp.pair.spin";
    private final String TAG_SPIN = "pairs.sp.pair.spin";
    private final String TAG_DS_BO = "pairs.sp.pair.ds.bo";
    private final String TAG_SS = "pairs.sp.pair.ss";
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
     * Season taken from the program once in the constructor and handed to every editor fragment
     * created in onItemClicked.
     */
    private Season season;

    /**
     * The program's season is passed to the base class and also kept locally for building editor
     * fragments.
     */
    public PairElement1819(Activity activity, Program program) {
        super(activity, program, program.getSeason());
        this.season = program.getSeason();
    }

    @Override
    protected void initializeJrSPElements() {
        add(new ElementView(TAG_LIFT_GROUP_4, getString(R.string.lift)));
        add(new ElementView(TAG_TWIST_LIFT, getString(R.string.twist_lift)));
        add(new ElementView(TAG_THROW_JUMP, getString(R.string.throw_jump)));
        add(new ElementView(TAG_SOLO_JUMP, getString(R.string.jump)));
        add(new ElementView(TAG_PAIR_SPIN, getString(R.string.pair_spin)));
        add(new ElementView(TAG_DS_BO, getString(R.string.death_spiral)));
        add(new ElementView(TAG_SS, getString(R.string.step_sequence)));
    }

    @Override
    protected void initializeJrFSElements() {
        add(new ElementView(TAG_LIFT_FS_1, getString(R.string.lift)));
        add(new ElementView(TAG_LIFT_FS_2, getString(R.string.lift)));
        add(new ElementView(TAG_TWIST_LIFT, getString(R.string.twist_lift)));
        add(new ElementView(TAG_THROW_JUMP_FS1, getString(R.string.throw_jump)));
        add(new ElementView(TAG_THROW_JUMP_FS2, getString(R.string.throw_jump)));
        add(new ElementView(TAG_SOLO_JUMP_FS, getString(R.string.jump)));
        add(new ElementView(TAG_JUMP_FS2, getString(R.string.jump)));
        add(new ElementView(TAG_PAIR_SPIN, getString(R.string.pair_spin)));
        add(new ElementView(TAG_DS, getString(R.string.death_spiral)));
        add(new ElementView(TAG_CHOREO_SEQ, getString(R.string.choreo_seq)));
    }

    @Override
    protected void initializeSrFSElements() {
        add(new ElementView(TAG_LIFT_FS_1, getString(R.string.lift)));
        add(new ElementView(TAG_LIFT_FS_2, getString(R.string.lift)));
        add(new ElementView(TAG_LIFT_FS_3, getString(R.string.lift)));
        add(new ElementView(TAG_TWIST_LIFT, getString(R.string.twist_lift)));
        add(new ElementView(TAG_THROW_JUMP_FS1, getString(R.string.throw_jump)));
        add(new ElementView(TAG_THROW_JUMP_FS2, getString(R.string.throw_jump)));
        add(new ElementView(TAG_SOLO_JUMP_FS, getString(R.string.jump)));
        add(new ElementView(TAG_JUMP_FS2, getString(R.string.jump)));
        add(new ElementView(TAG_PAIR_SPIN, getString(R.string.pair_spin)));
        add(new ElementView(TAG_DS, getString(R.string.death_spiral)));
        add(new ElementView(TAG_CHOREO_SEQ, getString(R.string.choreo_seq)));
    }

    @Override
    protected void initializeSrSPElements() {
        add(new ElementView(TAG_LIFT_GROUP_4, getString(R.string.lift_group_4)));
        add(new ElementView(TAG_TWIST_LIFT, getString(R.string.twist_lift)));
        add(new ElementView(TAG_THROW_JUMP, getString(R.string.throw_jump)));
        add(new ElementView(TAG_SOLO_JUMP, getString(R.string.jump)));
        add(new ElementView(TAG_SOLO_SPIN, getString(R.string.spin)));
        add(new ElementView(TAG_DS_BO, getString(R.string.death_spiral)));
        add(new ElementView(TAG_SS, getString(R.string.step_sequence)));
    }

    @Override
    public void onItemClicked(String tag) {
        final int noOfJudges = mProgram.getNoOfJudges();

        if (Objects.equals(tag, TAG_LIFT_GROUP_4)) {
            LiftElement element = new LiftElement();
            element.setNoOfJudges(noOfJudges);
            // Analytics
            AnalyticsManager.getInstance().track(
                    AnalyticsEvent.viewElementsEditor(element, mProgram, false));

            // The short program lift is limited to group 4 both by presetting the group and by an
            // edit rule that keeps the editor from changing it.
            element.setGroup(4);
            element.setEditRule(new LiftEditRules.Group4Only());
            LiftEditorFragment.newInstance(element, "ADD", season).
                    show(mActivity.getFragmentManager(), "Lift");

        } else if (Objects.equals(tag, TAG_TWIST_LIFT)) {
            TwistLiftElement element = new TwistLiftElement();
            element.setNoOfJudges(noOfJudges);
            // Analytics
            AnalyticsManager.getInstance().track(
                    AnalyticsEvent.viewElementsEditor(element, mProgram, false));

            TwistLiftEditorFragment.newInstance(element, "ADD", season).
                    show(mActivity.getFragmentManager(), "Twist");

        } else if (Objects.equals(tag, TAG_THROW_JUMP)) {
            ThrowElement element = new ThrowElement();
            element.setNoOfJudges(noOfJudges);
            // Analytics
            AnalyticsManager.getInstance().track(
                    AnalyticsEvent.viewElementsEditor(element, mProgram, false));

            ThrowJumpEditorFragment.newInstance(element, "ADD", season).
                    show(mActivity.getFragmentManager(), "fragment_throw_editor");

        } else if (Objects.equals(tag, TAG_SOLO_JUMP) || Objects.equals(tag, TAG_JUMP_FS2)
                || Objects.equals(tag, TAG_SOLO_JUMP_FS)) {
            // Every new jump starts from the same default, Jump(1, TOE), which the user then
            // edits.
            Jump jumpInfo = new Jump(1, Jump.JumpType.TOE);
            JumpElement element = new JumpElement(jumpInfo);
            element.setNoOfJudges(noOfJudges);
            // Analytics
            AnalyticsManager.getInstance().track(
                    AnalyticsEvent.viewElementsEditor(element, mProgram, false));


            JumpEditorFragment.newInstance(element, "ADD", season).
                    show(mActivity.getFragmentManager(), "fragment_jump_editor");

        } else if (Objects.equals(tag, TAG_PAIR_SPIN)) {
            PairSpinElement element = new PairSpinElement();
            element.setNoOfJudges(noOfJudges);
            // Analytics
            AnalyticsManager.getInstance().track(
                    AnalyticsEvent.viewElementsEditor(element, mProgram, false));

            // Pair spins added here are marked as combinations, and the edit rule restricts the
            // editor to combination pair spins.
            element.setEditRule(new PairSpinEditRules.PairCombinationOnly());
            element.setCombination(true);
            PairSpinEditorFragment.newInstance(element, "ADD", season)
                    .show(mActivity.getFragmentManager(), "fragment_pair_spin_editor");

        } else if (Objects.equals(tag, TAG_DS_BO)) {
            DeathSpiralElement element = new DeathSpiralElement();
            element.setNoOfJudges(noOfJudges);
            // Analytics
            AnalyticsManager.getInstance().track(
                    AnalyticsEvent.viewElementsEditor(element, mProgram, false));

            // The short program death spiral is fixed to a backward outside edge, preset on the
            // element and locked by its edit rule.
            element.setEditRule(new DeathSpiralEditRules.BackwardOutsideOnly());
            element.setEdge(DeathSpiralElement.Edge.BACKWARD_OUTSIDE);

            DeathSpiralEditorFragment.newInstance(element, "ADD", season)
                    .show(mActivity.getFragmentManager(), "fragment_ds_editor");

        } else if (Objects.equals(tag, TAG_SS)) {
            StepElement element = new StepElement();
            element.setNoOfJudges(noOfJudges);
            // Analytics
            AnalyticsManager.getInstance().track(
                    AnalyticsEvent.viewElementsEditor(element, mProgram, false));

            // The step editor, unlike the others, also receives the program.
            StepEditorFragment.newInstance(element, "ADD", mProgram, season)
                    .show(mActivity.getFragmentManager(), "Step");


        } else if (Objects.equals(tag, TAG_SOLO_SPIN)) {
            SpinElement element = new SpinElement();
            element.setNoOfJudges(noOfJudges);
            // Analytics
            AnalyticsManager.getInstance().track(
                    AnalyticsEvent.viewElementsEditor(element, mProgram, false));

            SpinEditorFragment.newInstance(element, "ADD", season)
                    .show(mActivity.getFragmentManager(), "fragment_spin_editor");

        } else if (Objects.equals(tag, TAG_DS)) {
            // The free skating death spiral gets no edit rule or preset edge, so any edge can be
            // chosen.
            DeathSpiralElement ds = new DeathSpiralElement();
            ds.setNoOfJudges(noOfJudges);
            // Analytics
            AnalyticsManager.getInstance().track(
                    AnalyticsEvent.viewElementsEditor(ds, mProgram, false));

            DeathSpiralEditorFragment.newInstance(ds, "ADD", season)
                    .show(mActivity.getFragmentManager(), "fragment_ds_editor");

        } else if (Objects.equals(tag, TAG_CHOREO_SEQ)) {
            StepElement element = new StepElement();
            element.setNoOfJudges(noOfJudges);
            // Analytics
            AnalyticsManager.getInstance().track(
                    AnalyticsEvent.viewElementsEditor(element, mProgram, false));
            // A choreographic sequence is a StepElement flagged as choreo and locked to that mode,
            // so it also counts toward checkSS.
            element.setChoreoSequence(true);
            element.setEditRule(new StepEditRules.ChoreoSequenceOnly());

            StepEditorFragment.newInstance(element, "ADD", mProgram, season)
                    .show(mActivity.getFragmentManager(), "Step");

        } else if (Objects.equals(tag, TAG_THROW_JUMP_FS1) || Objects.equals(tag, TAG_THROW_JUMP_FS2)) {
            ThrowElement element = new ThrowElement();
            element.setNoOfJudges(noOfJudges);
            // Analytics
            AnalyticsManager.getInstance().track(
                    AnalyticsEvent.viewElementsEditor(element, mProgram, false));

            ThrowJumpEditorFragment fragment = ThrowJumpEditorFragment.newInstance(element,
                    "ADD", season);
            // Allowed throw types come from the helper for the current program, and the first
            // allowed type becomes the element's starting jump type. This requires the helper to
            // return at least one type, because index 0 is read without a check.
            ThrowJumpEditRules.EditableThrowJumpTypes editRule =
                    new ThrowJumpEditRules.EditableThrowJumpTypes();
            editRule.setAllowedJumpTypes(ThrowJumpHelper.allowedTypesSingleInstanceOnly(mProgram));
            element.setEditRule(editRule);
            element.setJumpType(editRule.allowedJumpTypes()[0]);
            fragment.show(mActivity.getFragmentManager(), "fragment_throw_editor");

        } else if (Objects.equals(tag, TAG_LIFT_FS_1) || Objects.equals(tag, TAG_LIFT_FS_2)
                || Objects.equals(tag, TAG_LIFT_FS_3)) {
            // Free skating lifts get no group preset or edit rule, unlike the short program group
            // 4 lift.
            LiftElement element = new LiftElement();
            element.setNoOfJudges(noOfJudges);
            // Analytics
            AnalyticsManager.getInstance().track(
                    AnalyticsEvent.viewElementsEditor(element, mProgram, false));

            LiftEditorFragment.newInstance(element, "ADD", season).show(mActivity.getFragmentManager(), "Lift");
        }
    }

    @Override
    public boolean isButtonEnabled(View view) {
        // The short program group 4 lift and the first free skating lift share one check: enabled
        // only while the program has no lift.
        if (view.getTag().equals(TAG_LIFT_GROUP_4) || view.getTag().equals(TAG_LIFT_FS_1))
            return checkLift(1);
        else if (view.getTag().equals(TAG_SOLO_JUMP))
            return checkSoloJump();
        else if (view.getTag().equals(TAG_PAIR_SPIN))
            return checkPairSpin();
        else if (view.getTag().equals(TAG_THROW_JUMP))
            return checkThrowJump(1);
        else if (view.getTag().equals(TAG_JUMP_FS2))
            return checkJump(2);
        else if (view.getTag().equals(TAG_SOLO_JUMP_FS))
            return checkJump(1);
        else if (view.getTag().equals(TAG_SOLO_SPIN))
            return checkSpin();
        else if (view.getTag().equals(TAG_DS_BO) || view.getTag().equals(TAG_DS))
            return checkDS();
        else if (view.getTag().equals(TAG_SS) || view.getTag().equals(TAG_CHOREO_SEQ))
            return checkSS();
        else if (view.getTag().equals(TAG_TWIST_LIFT))
            return checkTwistLift();
        else if (view.getTag().equals(TAG_THROW_JUMP_FS1))
            return checkThrow(1);
        else if (view.getTag().equals(TAG_THROW_JUMP_FS2))
            return checkThrow(2);
        else if (view.getTag().equals(TAG_LIFT_FS_2))
            return checkLift(2);
        else if (view.getTag().equals(TAG_LIFT_FS_3))
            return checkLift(3);
        else
            return true;
    }

    /**
     * Counts every LiftElement in the program, whatever its group, and returns true while that
     * count is below the slot number. For example, one lift against number 2 gives 1 < 2, which is
     * true.
     */
    private boolean checkLift(int number) {
        int count = 0;
        for (BaseElement element : mProgram.getBaseElements()) {
            if (element instanceof LiftElement)
                count++;
        }
        return count < number;
    }

    /**
     * Counts ThrowElement instances in the program; free skating throw slot 1 needs zero throws
     * and slot 2 needs at most one.
     */
    private boolean checkThrow(int number) {
        int count = 0;
        for (BaseElement element : mProgram.getBaseElements()) {
            if (element instanceof ThrowElement)
                count++;
        }
        return count < number;
    }

    /**
     * Counts JumpElement instances. The free skating first jump slot passes 1 and the second
     * passes 2, so with one jump added only the second slot stays enabled.
     */
    private boolean checkJump(int number) {
        int count = 0;
        for (BaseElement element : mProgram.getBaseElements()) {
            if (element instanceof JumpElement)
                count++;
        }
        return count < number;
    }


    /**
     * Returns false as soon as any SpinElement is found, allowing a single spin; an empty program
     * returns true.
     */
    private boolean checkSpin() {
        for (BaseElement element : mProgram.getBaseElements()) {
            if (element instanceof SpinElement)
                return false;
        }
        return true;
    }


    /**
     * Both death spiral tags share this check, so one death spiral of any edge disables either
     * slot.
     */
    private boolean checkDS() {
        for (BaseElement element : mProgram.getBaseElements()) {
            if (element instanceof DeathSpiralElement)
                return false;
        }
        return true;
    }

    /**
     * Behaves like checkJump(1): enabled only while the program holds no JumpElement.
     */
    private boolean checkSoloJump() {
        for (BaseElement element : mProgram.getBaseElements()) {
            if (element instanceof JumpElement)
                return false;
        }
        return true;
    }

    /**
     * Allows one PairSpinElement, returning false on the first one found.
     */
    private boolean checkPairSpin() {
        for (BaseElement element : mProgram.getBaseElements()) {
            if (element instanceof PairSpinElement)
                return false;
        }
        return true;
    }

    /**
     * Same counting as checkThrow, used for the short program throw slot with number 1.
     */
    private boolean checkThrowJump(int number) {
        int count = 0;
        for (BaseElement element : mProgram.getBaseElements()) {
            if (element instanceof ThrowElement)
                count++;
        }
        return count < number;
    }

    /**
     * Allows one TwistLiftElement; used by the twist lift slot in all four lists.
     */
    private boolean checkTwistLift() {
        for (BaseElement element : mProgram.getBaseElements()) {
            if (element instanceof TwistLiftElement)
                return false;
        }
        return true;
    }

    /**
     * Step sequences and choreographic sequences are both StepElement, so either kind present
     * disables both the step sequence and choreo sequence rows.
     */
    private boolean checkSS() {
        for (BaseElement element : mProgram.getBaseElements()) {
            if (element instanceof StepElement)
                return false;
        }
        return true;
    }
}
