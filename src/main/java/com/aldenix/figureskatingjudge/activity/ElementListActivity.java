/*
 * Shows the elements of one skating program in a RecyclerView and routes taps on it to editor
 * dialogs, keeping the program, its element list and, when it has one, its database record in
 * step. The program comes either from the database by ID or, when no ID is given, is built in
 * memory as a standalone program whose changes are never written out. The adapter listener opens
 * an editor and first records where the result should go (selectedIndexToAddElement for adds,
 * mElementClicked for edits). Results come back through onAddElement, onEditElement, onEditPCS and
 * onUpdatePCS, which read that recorded state, so a tap must always come before its matching
 * callback. Leaving the screen returns RESULT_OK with the program's class name.
 */
package com.aldenix.figureskatingjudge.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenix.figureskatingjudge.MyApplication;
import com.aldenix.figureskatingjudge.R;
import com.aldenix.figureskatingjudge.adapter.element.ElementsAdapter;
import com.aldenix.figureskatingjudge.analytics.AnalyticsEvent;
import com.aldenix.figureskatingjudge.analytics.AnalyticsManager;
import com.aldenix.figureskatingjudge.database.RealmQuery;
import com.aldenix.figureskatingjudge.fragment.ChoreoEditorFragment;
import com.aldenix.figureskatingjudge.fragment.DanceLiftEditorFragment;
import com.aldenix.figureskatingjudge.fragment.DanceSpinEditorFragment;
import com.aldenix.figureskatingjudge.fragment.DeathSpiralEditorFragment;
import com.aldenix.figureskatingjudge.fragment.DynamicElementListFragment;
import com.aldenix.figureskatingjudge.fragment.JumpEditorFragment;
import com.aldenix.figureskatingjudge.fragment.LiftEditorFragment;
import com.aldenix.figureskatingjudge.fragment.PCSEditorFragment;
import com.aldenix.figureskatingjudge.fragment.PCSSummaryFragment;
import com.aldenix.figureskatingjudge.fragment.PairSpinEditorFragment;
import com.aldenix.figureskatingjudge.fragment.PatternDanceEditorFragment;
import com.aldenix.figureskatingjudge.fragment.SpinEditorFragment;
import com.aldenix.figureskatingjudge.fragment.StepEditorFragment;
import com.aldenix.figureskatingjudge.fragment.StepSequenceEditorFragment;
import com.aldenix.figureskatingjudge.fragment.ThrowJumpEditorFragment;
import com.aldenix.figureskatingjudge.fragment.TwistLiftEditorFragment;
import com.aldenix.figureskatingjudge.fragment.TwizzlesEditorFragment;
import com.aldenix.figureskatingjudge.helper.ChoreoElementHelper;
import com.aldenix.figureskatingjudge.helper.DanceLiftElementHelper;
import com.aldenix.figureskatingjudge.helper.ItemTouchHelperCallback;
import com.aldenix.figureskatingjudge.helper.ThrowJumpHelper;
import com.aldenix.figureskatingjudge.model.Discipline;
import com.aldenix.figureskatingjudge.model.PCS;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.BaseElement;
import com.aldenix.figureskatingjudge.model.element.deathspiral.DeathSpiralElement;
import com.aldenix.figureskatingjudge.model.element.ice.dance.ChoreoElement;
import com.aldenix.figureskatingjudge.model.element.ice.dance.DanceLiftElement;
import com.aldenix.figureskatingjudge.model.element.ice.dance.DanceSpin;
import com.aldenix.figureskatingjudge.model.element.ice.dance.PatternDance;
import com.aldenix.figureskatingjudge.model.element.ice.dance.StepSequence;
import com.aldenix.figureskatingjudge.model.element.ice.dance.Twizzles;
import com.aldenix.figureskatingjudge.model.element.jump.Jump;
import com.aldenix.figureskatingjudge.model.element.jump.JumpElement;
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
import com.aldenix.figureskatingjudge.rules.editrules.ChoreoElementRule;
import com.aldenix.figureskatingjudge.rules.editrules.DanceLiftEditRules;
import com.aldenix.figureskatingjudge.rules.editrules.ThrowJumpEditRules;

import java.util.List;

public class ElementListActivity extends AppCompatActivity implements PCSSummaryFragment.PCSSummaryListener {

    /**
     * Keys for the launch extras read in onCreate; EXTRA_PROGRAM_MODIFIED is only written into the
     * result intent and read back by getProgramModified.
     */
    private static final String EXTRA_ID = "com.aldenix.figureskatingjudge.id";
    private static final String EXTRA_VIEW_MODE = "com.aldenix.figureskatingjudge.view.mode";
    private static final String EXTRA_PROGRAM = "com.aldenix.figureskatingjudge.program";
    private static final String EXTRA_DISCIPLINE = "com.aldenix.figureskatingjudge.discipline";
    private static final String EXTRA_SEASON = "com.aldenix.figureskatingjudge.season";
    private static final String EXTRA_NO_OF_JUDGES = "com.aldenix.figureskatingjudge.no_of_judges";
    private static final String EXTRA_PROGRAM_MODIFIED = "com.aldenix.figureskatingjudge.program.modified";

    /**
     * Taken from mProgram.getBaseElements() in onCreate; onAddElement and onEditElement replace
     * entries in it by index rather than inserting or removing, so its size never changes here.
     */
    private List<BaseElement> mElements;
    private ElementsAdapter mAdapter;
    /**
     * Set by every add callback before its editor opens and read later by onAddElement; it must
     * index an existing slot, because List.set throws for an index outside the list.
     */
    private int selectedIndexToAddElement;
    /**
     * Set on every element tap; onEditElement finds the slot to replace with indexOf on this
     * reference, so it must still be in mElements when the edit result arrives.
     */
    private BaseElement mElementClicked;
    private Program mProgram;
    private RecyclerView recyclerView;

    private RealmQuery mRealmQuery;

    private boolean viewMode;
    /**
     * True only when the activity was launched without a program ID; every database write below is
     * skipped while it is set.
     */
    private boolean isStandalone;
    private Season season;
    private int noOfJudges;

    private ElementsAdapter.ElementsAdapterListener mElementListener = new ElementsAdapter.ElementsAdapterListener() {

        // Pending transactions are flushed first so that a dialog that is still being added is
        // found by tag; a second tap under the same tag then opens nothing instead of stacking a
        // duplicate dialog.
        private void showFragment(DialogFragment fragment, String tag){
            getFragmentManager().executePendingTransactions();
            if ( getFragmentManager().findFragmentByTag(tag) == null ) {
                fragment.show(getFragmentManager(), tag);
            }
        }

        @Override
        public void onClickElement(BaseElement baseElement) {
            mElementClicked = baseElement;

            // The true flag marks the editor as opened for an existing element; the add callbacks
            // pass false.
            AnalyticsManager.getInstance().track(AnalyticsEvent.viewElementsEditor(baseElement, mProgram, true));

            // The first matching type wins and its editor opens in "EDIT" mode; an element that
            // matches none of these types opens nothing.
            if ( baseElement instanceof JumpElement) {
                showFragment(JumpEditorFragment.newInstance((JumpElement) baseElement, "EDIT", season), "fragment_jump_editor");

            } else if ( baseElement instanceof SpinElement) {
                showFragment(SpinEditorFragment.newInstance((SpinElement) baseElement, "EDIT", season), "fragment_spin_editor");

            } else if ( baseElement instanceof StepElement) {
                showFragment(StepEditorFragment.newInstance((StepElement) baseElement, "EDIT", mProgram, season), "fragment_step_editor");

            } else if ( baseElement instanceof LiftElement) {
                showFragment(LiftEditorFragment.newInstance((LiftElement) baseElement, "EDIT", season), "fragment_lift_editor");

            } else if ( baseElement instanceof TwistLiftElement) {
                showFragment(TwistLiftEditorFragment.newInstance((TwistLiftElement) baseElement, "EDIT", season), "fragment_twist_lift_editor");

            } else if ( baseElement instanceof DeathSpiralElement) {
                showFragment(DeathSpiralEditorFragment.newInstance((DeathSpiralElement) baseElement, "EDIT", season), "fragment_death_spiral_editor");

            } else if ( baseElement instanceof ThrowElement) {
                ThrowElement tempJump = (ThrowElement) baseElement;

                DialogFragment fragment = ThrowJumpEditorFragment.newInstance((ThrowElement) baseElement, "EDIT", season);
                // The editor is given the narrowed set of allowed throw types only when the
                // element's edit rule is the editable throw-jump kind; the element's current jump
                // type is passed so the helper can take it into account.
                if (baseElement.getEditRule() instanceof ThrowJumpEditRules.EditableThrowJumpTypes) {
                    ((ThrowJumpEditRules.EditableThrowJumpTypes) baseElement.getEditRule()).setAllowedJumpTypes(ThrowJumpHelper.allowedTypesSingleInstance(mProgram, tempJump.getJumpType()));
                }

                showFragment(fragment, "fragment_throw_jump_editor");

            } else if ( baseElement instanceof PairSpinElement) {
                showFragment(PairSpinEditorFragment.newInstance((PairSpinElement) baseElement, "EDIT", season), "fragment_pair_spin_editor");

            } else if ( baseElement instanceof Twizzles) {
                showFragment(TwizzlesEditorFragment.newInstance((Twizzles) baseElement, "EDIT", season), "fragment_twizzles_editor");

            } else if ( baseElement instanceof DanceLiftElement) {
                DanceLiftElement dancLiftTemp = (DanceLiftElement) baseElement;
                DialogFragment fragment =  DanceLiftEditorFragment.newInstance((DanceLiftElement) baseElement, "EDIT", season);

                // The no-combo rule is narrowed using the first lift's type only, while the combo
                // rule passes both lift types, so getSecondLift() is read only when the element's
                // rule is the combo kind.
                if (baseElement.getEditRule() instanceof DanceLiftEditRules.EditableDanceLiftNoCombo) {
                    ((DanceLiftEditRules.EditableDanceLiftNoCombo) baseElement.getEditRule())
                            .setAllowedLiftTypes(DanceLiftElementHelper.allowedTypesSingleInstanceOnly(mProgram, dancLiftTemp.getFirstLift().getLiftType()));

                } else if (baseElement.getEditRule() instanceof DanceLiftEditRules.EditableDanceLiftWithCombo) {
                    ((DanceLiftEditRules.EditableDanceLiftWithCombo) baseElement.getEditRule())
                            .setAllowedLiftTypes(DanceLiftElementHelper.allowedTypesSingleInstanceOnly(mProgram,
                                                                                                                 dancLiftTemp.getFirstLift().getLiftType(),
                                                                                                                 dancLiftTemp.getSecondLift().getLiftType()));
                }

                showFragment(fragment,"fragment_dance_lift_editor");

            } else if ( baseElement instanceof StepSequence) {
                showFragment(StepSequenceEditorFragment.newInstance((StepSequence) baseElement, "EDIT", season), "fragment_step_sequence_editor");

            } else if ( baseElement instanceof PatternDance) {
                showFragment(PatternDanceEditorFragment.newInstance((PatternDance) baseElement, "EDIT", season), "fragment_pattern_dance_editor");

            } else if ( baseElement instanceof DanceSpin) {
                showFragment(DanceSpinEditorFragment.newInstance((DanceSpin) baseElement, "EDIT", season), "fragment_dance_spin_editor");

            } else if (baseElement instanceof ChoreoElement) {
                ChoreoElement choreoElementTemp = (ChoreoElement) baseElement;

                // Unlike the throw and lift branches, the choreo rule is not updated through a
                // setter but replaced with a new EditableAllowedType, and only when the existing
                // rule is already that type.
                if (choreoElementTemp.getEditRule() instanceof ChoreoElementRule.EditableAllowedType) {
                    choreoElementTemp.setEditRule(new ChoreoElementRule.EditableAllowedType(ChoreoElementHelper.allowedTypesSingleInstance(mProgram, choreoElementTemp.getType())));
                }

                showFragment(ChoreoEditorFragment.newInstance(choreoElementTemp, "EDIT", season), "fragment_choreo_editor");
            }
        }

        @Override
        public void onClickAddSpin(int indexToAdd) {
            selectedIndexToAddElement = indexToAdd;

            // A new spin with the activity's judge count, opened in "ADD" mode; it reaches the
            // list only if onAddElement is later called with it.
            SpinElement spin = new SpinElement();
            spin.setNoOfJudges(noOfJudges);

            AnalyticsManager.getInstance().track(AnalyticsEvent.viewElementsEditor(spin, mProgram, false));
            showFragment(SpinEditorFragment.newInstance(spin, "ADD", season), "fragment_spin_editor");
        }

        @Override
        public void onClickAddJump(int indexToAdd) {
            selectedIndexToAddElement = indexToAdd;

            //create a default Jump (single toe)
            Jump j = new Jump(1, Jump.JumpType.TOE);
            // The single toe jump is wrapped in a JumpElement, the type the jump editor and
            // onAddElement's jump-rule check work with.
            JumpElement jumpElement = new JumpElement(j);
            jumpElement.setNoOfJudges(noOfJudges);

            AnalyticsManager.getInstance().track(AnalyticsEvent.viewElementsEditor(jumpElement, mProgram, false));
            showFragment(JumpEditorFragment.newInstance(jumpElement, "ADD", season), "fragment_jump_editor");
        }

        @Override
        public void onClickAddStep(int indexToAdd) {
            selectedIndexToAddElement = indexToAdd;

            StepElement stepElement = new StepElement();
            stepElement.setNoOfJudges(noOfJudges);

            AnalyticsManager.getInstance().track(AnalyticsEvent.viewElementsEditor(stepElement, mProgram, false));
            showFragment(StepEditorFragment.newInstance(stepElement, "ADD", mProgram, season), "fragment_step_editor");
        }

        @Override
        public void onClickAddElement(int indexToAdd) {

            selectedIndexToAddElement = indexToAdd;

            // Only pairs and ice dance get the element picker; for any other discipline nothing
            // opens, though the chosen index has already been stored.
            if (mProgram.getDiscipline() == Discipline.PAIRS || mProgram.getDiscipline() == Discipline.ICE_DANCE) {
                showFragment(DynamicElementListFragment.newInstance(mProgram, season, noOfJudges), "Ice Dance Element List");
            }
        }

        @Override
        public void onElementMove() {
            AnalyticsManager.getInstance().track(AnalyticsEvent.moveElement());

            // Moving elements can change which jumps fall under the jump rule and in the second
            // half, so both are recomputed; only adapter position 0 is then refreshed, the same
            // position onEditPCS refreshes next to the PCS row.
            mProgram.applyJumpRule();
            mProgram.updateSecondHalfJumpScore();
            mAdapter.notifyItemChanged(0);
        }

        @Override
        public boolean isMaxJumpReached() {
            return mProgram.isMaxJumpReached();
        }

        @Override
        public boolean isMaxSpinReached() {
            return mProgram.isMaxSpinReached();
        }

        @Override
        public boolean isMaxStepReached() {
            return mProgram.isMaxStepReached();
        }

        @Override
        public void onClickEditPCS() {
            AnalyticsManager.getInstance().track(AnalyticsEvent.clickBtnEditPCS());

            // With one judge the single PCS editor opens, otherwise the summary; both use the same
            // tag, so either one already showing is found under that name.
            if (mProgram.getNoOfJudges() == 1) {
                PCSEditorFragment.newInstance(mProgram).show(getFragmentManager(), "fragment_pcs_editor");
            } else {
                PCSSummaryFragment.newInstance(mProgram).show(getFragmentManager(), "fragment_pcs_editor");
            }
        }

        @Override
        public void onClickPCSView() {
            // With 7 elements this scrolls to position 8, the same position onEditPCS refreshes
            // after a PCS change.
            recyclerView.scrollToPosition(mElements.size()+1);
        }

        @Override
        public void onElementMoveFinish() {
            if (!isStandalone) {
                // The new order is written to the database only once the drag finishes and only
                // for a stored program.
                mRealmQuery.updateElementPosition(mProgram);
            }
        }
    };

    //Launch the Element editing page for an existing program
    public static Intent newIntent(Context packageContext, String ID, Season season, int noOfJudges) {
        // Opens a stored program by ID for editing; the judge count given here is what new
        // elements receive.
        Intent intent = new Intent(packageContext, ElementListActivity.class);
        intent.putExtra(EXTRA_ID, ID);
        intent.putExtra(EXTRA_VIEW_MODE, false);
        intent.putExtra(EXTRA_SEASON, season);
        intent.putExtra(EXTRA_NO_OF_JUDGES, noOfJudges);
        return intent;
    }

    //launch the Element Page with View Only (no edit)
    public static Intent newIntentViewMode(Context packageContext, String ID, Season season) {
        // No judge count is stored here, so onCreate falls back to 1.
        Intent intent = new Intent(packageContext, ElementListActivity.class);
        intent.putExtra(EXTRA_ID, ID);
        intent.putExtra(EXTRA_VIEW_MODE, true);
        intent.putExtra(EXTRA_SEASON, season);
        return intent;
    }

    //Launch the Program element page while creating the program
    public static Intent newIntent(Context packageContext, Discipline discipline, String program, Season season) {
        // No ID is stored, which is what makes onCreate build a standalone program; the discipline
        // is sent as its toString() and read back with Discipline.valueOf, so the two must give
        // the same constant name.
        Intent intent = new Intent(packageContext, ElementListActivity.class);
        intent.putExtra(EXTRA_PROGRAM, program);
        intent.putExtra(EXTRA_DISCIPLINE, discipline.toString());
        intent.putExtra(EXTRA_VIEW_MODE, false);
        intent.putExtra(EXTRA_SEASON, season);
        return intent;
    }

    /**
     * Returns null when the result was set for a program that is neither a ShortProgram nor a
     * FreeSkate.
     */
    public static String getProgramModified(Intent result) {
        return result.getStringExtra(EXTRA_PROGRAM_MODIFIED);
    }

    /**
     * The launching intent is reused as the result, so its original extras go back to the caller
     * together with the program class name.
     */
    private void returnIntent() {
        Intent intent = getIntent();

        if (mProgram instanceof ShortProgram) {
            intent.putExtra(EXTRA_PROGRAM_MODIFIED, ShortProgram.class.getSimpleName());

        } else if (mProgram instanceof FreeSkate) {
            intent.putExtra(EXTRA_PROGRAM_MODIFIED, FreeSkate.class.getSimpleName());
        }

        setResult(RESULT_OK, intent);

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.element_list);

        mRealmQuery = MyApplication.database();

        viewMode = getIntent().getBooleanExtra(EXTRA_VIEW_MODE, false);
        season = (Season) getIntent().getSerializableExtra(EXTRA_SEASON);
        // Defaults to 1 judge when the extra is absent, as with an intent from newIntentViewMode.
        noOfJudges = getIntent().getIntExtra(EXTRA_NO_OF_JUDGES, 1);

        String id = getIntent().getStringExtra(EXTRA_ID);

        //if from creating new program without program in realm
        if (id == null) {
            isStandalone = true;
            String discipline = getIntent().getStringExtra(EXTRA_DISCIPLINE);
            String program = getIntent().getStringExtra(EXTRA_PROGRAM);

            // The program string must equal one of the two constants for mProgram to be set; the
            // new program always starts at Level.SENIOR with 1 judge and the ID "0".
            if (program.equals(Program.SHORT_PROGRAM)) {
                mProgram = new ShortProgram(Discipline.valueOf(discipline), Level.SENIOR, season, 1);

            } else if (program.equals(Program.FREE_SKATE)) {
                mProgram = new FreeSkate(Discipline.valueOf(discipline), Level.SENIOR, season, 1);
            }
            mProgram.setId("0");

        } else {
            isStandalone = false;
            mProgram = mRealmQuery.getProgram(id);
            // Second-half jump scores are recomputed right after loading so that the first draw of
            // the list matches the current order.
            mProgram.updateSecondHalfJumpScore();
        }

        mElements = mProgram.getBaseElements();

        recyclerView = (RecyclerView) findViewById(R.id.element_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the program itself and the view-mode flag along with the listener, so
        // it can draw more than the element list alone.
        mAdapter = new ElementsAdapter(mElementListener, mProgram, viewMode);
        recyclerView.setAdapter(mAdapter);

        // The drag helper is always built, but the adapter only receives move events once it is
        // attached.
        ItemTouchHelper.Callback callback = new ItemTouchHelperCallback(mAdapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);

        //only enable the move function in edit mode
        if (!viewMode) {
            touchHelper.attachToRecyclerView(recyclerView);
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.elements_head);
        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);

        setSupportActionBar(toolbar);
        toolbarTitle.setText(mProgram.toString());

        ImageView iconMenu = (ImageView) toolbar.findViewById(R.id.btn_icon_back);
        // The toolbar's back icon goes through onSupportNavigateUp, so it ends in returnIntent
        // just like the system back button.
        iconMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSupportNavigateUp();
            }
        });
        // The built-in title is hidden because the custom toolbar_title TextView shows the program
        // name.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        MyApplication.setFontToBebasBold(toolbarTitle);
    }

    @Override
    public boolean onSupportNavigateUp(){
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        returnIntent();
    }

    //when new element created in the Editor
    public void onAddElement(BaseElement baseElement) {
        // The element replaces the slot at the stored index, and the database write uses that same
        // index, so the list and the record stay aligned.
        mElements.set(selectedIndexToAddElement, baseElement);

        AnalyticsManager.getInstance().track(AnalyticsEvent.addElement(baseElement, mProgram));

        if (!isStandalone) {
            mRealmQuery.addElementToProgram(mProgram, baseElement, selectedIndexToAddElement);
        }

        // Jump rule and second-half scores are recomputed only when a jump was added, because
        // other element types do not affect them.
        if (baseElement instanceof JumpElement) {
            mProgram.applyJumpRule();
            mProgram.updateSecondHalfJumpScore();
        }

        mAdapter.notifyDataSetChanged();
    }

    //when existing element modified in the Editor
    public void onEditElement(BaseElement baseElement) {
        // If mElementClicked is no longer in the list, indexOf returns -1 and set throws, so an
        // edit result must belong to the last tapped element.
        int index = mElements.indexOf(mElementClicked);
        mElements.set(index, baseElement);

        AnalyticsManager.getInstance().track(AnalyticsEvent.editElement(baseElement, mProgram));

        if (!isStandalone) {
            mRealmQuery.updateElement(baseElement);
        }

        // Here second-half scores are recomputed before the jump rule is applied, the reverse of
        // the order in onAddElement and onElementMove.
        if (baseElement instanceof JumpElement) {
            mProgram.updateSecondHalfJumpScore();
            mProgram.applyJumpRule();
        }

        mAdapter.notifyDataSetChanged();
    }

    //update PCS after editing in PCS editor
    public void onEditPCS(PCS pcs, PCSSegment pcsSegment, int deductions) {
        // The interval flag is copied first because it decides which of the two stores below is
        // written: the five component marks when there is no interval, or the whole PCSSegment
        // when there is.
        mProgram.getPcsScore().setHasInterval(pcs.hasInterval());

        if (!pcs.hasInterval()) {
            mProgram.getPcsScore().setSkatingSkills(pcs.getSkatingSkills());
            mProgram.getPcsScore().setTransitions(pcs.getTransitions());
            mProgram.getPcsScore().setPerformance(pcs.getPerformance());
            mProgram.getPcsScore().setInterpretation(pcs.getInterpretation());
            mProgram.getPcsScore().setComposition(pcs.getComposition());
        } else {
            mProgram.setPcsSegment(pcsSegment);
        }

        // Deductions are set in both cases.
        mProgram.setDeductions(deductions);

        if (!isStandalone) {
            // Both the component marks and the segment are written for a stored program, whichever
            // of the two changed; the second call reaches the database through
            // MyApplication.database(), the same accessor that set mRealmQuery.
            mRealmQuery.updatePCS(mProgram);
            MyApplication.database().updatePCSSegment(mProgram);
        }

        // Refreshes the PCS row, found at element count + 1 (8 for 7 elements), and adapter
        // position 0.
        mAdapter.notifyItemChanged(mProgram.getBaseElements().size() + 1);
        mAdapter.notifyItemChanged(0);
    }

    @Override
    public void onUpdatePCS(PCSSegment pcsSegment, int deductions) {
        // Called from the PCS summary; it always replaces the segment and deductions and leaves
        // the single component marks as they are.
        mProgram.setPcsSegment(pcsSegment);
        mProgram.setDeductions(deductions);

        // Unlike onEditPCS, the whole list is redrawn here rather than two positions.
        mAdapter.notifyDataSetChanged();

        if (!isStandalone) {
            // Only the segment is persisted, and only for a stored program.
            MyApplication.database().updatePCSSegment(mProgram);
        }
    }
}
