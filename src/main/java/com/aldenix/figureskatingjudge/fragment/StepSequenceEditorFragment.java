/*
 * Sets up the editing screen for a step sequence element, which may be a StepSequenceCombo with
 * two parts. newInstance stores the element, action and season, and when the element carries a
 * specific edit rule it also stores that rule's allowed patterns and executions as arrays.
 * onCreateView reads the element and season back, makes a working copy with StepSequenceHelper and
 * runs the shared setup in initializeElements. initializeManager enables only the pattern and
 * execution buttons the stored arrays list, then hands the grouped buttons to a
 * StepSequenceEditorManager working on the copy. For a combo, the two abbreviation labels act as a
 * switch: tapping one recolours both and tells the manager which part is being edited.
 */
package com.aldenix.figureskatingjudge.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.aldenix.figureskatingjudge.MyApplication;
import com.aldenix.figureskatingjudge.R;
import com.aldenix.figureskatingjudge.helper.StepSequenceHelper;
import com.aldenix.figureskatingjudge.manager.ice.dance.dance.step.sequence.StepSequenceEditorManager;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.BaseElement;
import com.aldenix.figureskatingjudge.model.element.ice.dance.StepSequence;
import com.aldenix.figureskatingjudge.model.element.ice.dance.StepSequenceCombo;
import com.aldenix.figureskatingjudge.rules.editrules.EditRule;
import com.aldenix.figureskatingjudge.rules.editrules.StepSequenceEditRules;

import java.util.ArrayList;
import java.util.List;

public class StepSequenceEditorFragment extends BaseEditorFragment {

    private static final String EXTRA_STEP_SEQUENCE_ELEMENT = "step.sequence.element";
    /**
     * These two keys appear in the arguments only when newInstance found a specific edit rule.
     * They are always written together or not at all.
     */
    private static final String EXTRA_ALLOWED_PATTERNS = "step.sequence.allowed.patterns";
    private static final String EXTRA_ALLOWED_EXECUTION = "step.sequence.allowed.execution";

    /**
     * The second abbreviation label and the plus sign between the two labels; both are made
     * visible only for a StepSequenceCombo.
     */
    private TextView tvElement2;
    private TextView tvElementPlus;

    private StepSequence mStepSequenceElement;
    private StepSequence stepSequenceCopy;

    private Button btnLevel1;
    private Button btnLevel2;
    private Button btnLevel3;
    private Button btnLevel4;
    private Button btnLevelB;
    private CheckBox invalid;
    private Button btnMidline;
    private Button btnCircular;
    private Button btnSerpentine;
    private Button btnDiagonal;
    private Button btnPatternDance;
    private Button btnNotTouching;
    private Button btnInHold;
    private Button btnOneFoot;

    private TextView labelError;
    private TextView labelLevel;
    private TextView labelPattern;
    private TextView labelExecution;

    public static StepSequenceEditorFragment newInstance(StepSequence stepSequence,
                                                         String action,
                                                         Season season) {
        Bundle args = new Bundle();
        StepSequenceEditorFragment fragment = new StepSequenceEditorFragment();
        args.putParcelable(EXTRA_STEP_SEQUENCE_ELEMENT, stepSequence);
        args.putString("element.action", action);
        args.putSerializable("extra.season", season);

        // A null rule or a GenericEditRule leaves both allowed-array keys unset, and the buttons
        // then keep their layout state. Any other rule is cast to StepSequenceEditRules, so it
        // must be of that type or the cast throws ClassCastException.
        if (stepSequence.getEditRule() != null && !(stepSequence.getEditRule() instanceof EditRule.GenericEditRule)) {
            StepSequenceEditRules rule = (StepSequenceEditRules)stepSequence.getEditRule();

            args.putSerializable(EXTRA_ALLOWED_PATTERNS, rule.allowedPatterns());
            args.putSerializable(EXTRA_ALLOWED_EXECUTION, rule.allowedExecution());
        }

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_step_sequence_editor, container, false);

        mStepSequenceElement = getArguments().getParcelable(EXTRA_STEP_SEQUENCE_ELEMENT);
        stepSequenceCopy = StepSequenceHelper.makeCopyOf(mStepSequenceElement);
        // Here season is read explicitly, before initializeElements(v), because initializeButtons
        // checks it to decide whether the one-foot button is shown.
        season = (Season)getArguments().getSerializable("extra.season");

        initializeElements(v);
        updateHeaderText(v, getString(R.string.header_step_sequence_element));

        return v;
    }

    @Override
    protected BaseElement getElement() {
        return mStepSequenceElement;
    }

    /**
     * Each pattern button is enabled only if its pattern appears in the array. For example, with
     * {CIRCULAR, DIAGONAL}, circular and diagonal stay pressable, while pattern dance, serpentine
     * and midline are disabled. An empty array disables all five.
     */
    private void initializeAllowedPattern(StepSequence.Pattern[] patterns) {
        btnCircular.setEnabled(containsPattern(patterns, StepSequence.Pattern.CIRCULAR));
        btnDiagonal.setEnabled(containsPattern(patterns, StepSequence.Pattern.DIAGONAL));
        btnPatternDance.setEnabled(containsPattern(patterns, StepSequence.Pattern.PATTERN_DANCE));
        btnSerpentine.setEnabled(containsPattern(patterns, StepSequence.Pattern.SERPENTINE));
        btnMidline.setEnabled(containsPattern(patterns, StepSequence.Pattern.MIDLINE));
    }

    /**
     * Executions follow the same rule: in-hold, not-touching and one-foot are each enabled only if
     * listed. This sets the enabled state only; whether the one-foot button is visible depends on
     * the season check in initializeButtons.
     */
    private void initializeAllowedExecution(StepSequence.Execution[] executions) {
        btnInHold.setEnabled(containsExecution(executions, StepSequence.Execution.IN_HOLD));
        btnNotTouching.setEnabled(containsExecution(executions, StepSequence.Execution.NOT_TOUCHING));
        btnOneFoot.setEnabled(containsExecution(executions, StepSequence.Execution.ONE_FOOT_STEP));
    }

    /**
     * Linear scan that compares enum constants by identity and returns false for an empty array. A
     * null array would throw, so callers run only after the null check in initializeManager.
     */
    private boolean containsPattern(StepSequence.Pattern[] patterns, StepSequence.Pattern pattern) {
        for (int i = 0; i < patterns.length; i++) {
            if (patterns[i] == pattern) {
                return true;
            }
        }

        return false;
    }

    private boolean containsExecution(StepSequence.Execution[] executions, StepSequence.Execution execution) {
        for (int i = 0; i < executions.length; i++) {
            if (executions[i] == execution) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected void initializeManager() {
        // Both arrays are read up front, but only the patterns key is tested for null. Because
        // newInstance writes both keys together, executions is taken to be present whenever
        // patterns is.
        StepSequence.Pattern[] patterns = (StepSequence.Pattern[])getArguments().getSerializable(EXTRA_ALLOWED_PATTERNS);
        StepSequence.Execution[] executions = (StepSequence.Execution[])getArguments().getSerializable(EXTRA_ALLOWED_EXECUTION);

        if (getArguments().getSerializable(EXTRA_ALLOWED_PATTERNS) != null) {

            initializeAllowedPattern(patterns);
            initializeAllowedExecution(executions);
        }

        // Levels run from B up to 4; the execution and pattern lists are likewise fixed in order,
        // and the manager receives only the lists.
        List<Button> levelButtons = new ArrayList<>();
        levelButtons.add(btnLevelB);
        levelButtons.add(btnLevel1);
        levelButtons.add(btnLevel2);
        levelButtons.add(btnLevel3);
        levelButtons.add(btnLevel4);

        List<Button> executionButtons = new ArrayList<>();
        executionButtons.add(btnInHold);
        executionButtons.add(btnNotTouching);
        executionButtons.add(btnOneFoot);

        List<Button> patternButtons = new ArrayList<>();
        patternButtons.add(btnMidline);
        patternButtons.add(btnDiagonal);
        patternButtons.add(btnCircular);
        patternButtons.add(btnSerpentine);
        patternButtons.add(btnPatternDance);

        // A combo starts with the second label highlighted. This call only recolours the labels;
        // manager is created just below, and setStepSequence is called only from the label click
        // listeners.
        if (mStepSequenceElement instanceof StepSequenceCombo) {
            switchToLady();
        }

        manager = new StepSequenceEditorManager(getActivity(),
                                                season,
                                                stepSequenceCopy,
                                                executionButtons,
                                                patternButtons,
                                                levelButtons,
                                                invalid,
                                                goePicker,
                                                tvElement,
                                                tvElement2);
    }

    @Override
    protected BaseElement getElementCopy() {
        return stepSequenceCopy;
    }

    @Override
    protected void initializeButtons(View view) {
        btnLevelB = view.findViewById(R.id.ss_level_b);
        btnLevel1 = view.findViewById(R.id.ss_level_1);
        btnLevel2 = view.findViewById(R.id.ss_level_2);
        btnLevel3 = view.findViewById(R.id.ss_level_3);
        btnLevel4 = view.findViewById(R.id.ss_level_4);

        btnInHold = view.findViewById(R.id.ss_in_hold);
        btnNotTouching = view.findViewById(R.id.ss_not_touching);
        btnOneFoot = view.findViewById(R.id.ss_one_foot);

        btnMidline = view.findViewById(R.id.ss_midline);
        btnCircular = view.findViewById(R.id.ss_circular);
        btnSerpentine = view.findViewById(R.id.ss_serpentine);
        btnDiagonal = view.findViewById(R.id.ss_diagonal);
        btnPatternDance = view.findViewById(R.id.ss_pattern_dance);

        // The one-foot button is made visible only for Season.s2018_2019 and Season.s2019_2020;
        // for any other season it keeps the visibility set in the layout.
        if (season == Season.s2018_2019 || season == Season.s2019_2020) {
            btnOneFoot.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initializeLabels(View view) {
        labelError = view.findViewById(R.id.header_ss_error);
        labelExecution = view.findViewById(R.id.ss_header_execution);
        labelLevel = view.findViewById(R.id.ss_header_level);
        labelPattern = view.findViewById(R.id.header_ss_pattern);

        // tvElement2 and tvElementPlus are looked up here so that the listeners below and
        // initializeManager can use them.
        tvElement2 = view.findViewById(R.id.tv_element_abbreviation2);
        tvElementPlus = view.findViewById(R.id.tv_element_plus);

        if (mStepSequenceElement instanceof StepSequenceCombo) {
            tvElement2.setVisibility(View.VISIBLE);
            tvElementPlus.setVisibility(View.VISIBLE);
        }

        // The listeners are attached for every element type, but tvElement2 is made visible only
        // for a combo. Tapping it highlights the second label and calls setStepSequence(false);
        // tapping tvElement highlights the first and calls setStepSequence(true). Both listeners
        // cast manager to StepSequenceEditorManager, so it must exist before a tap.
        tvElement2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchToLady();


                ((StepSequenceEditorManager)manager).setStepSequence(false);
            }
        });
        tvElement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchToMan();

                ((StepSequenceEditorManager)manager).setStepSequence(true);
            }
        });
    }

    @Override
    protected void initializeCheckboxes(View view) {
        invalid = view.findViewById(R.id.checkbox_ss_invalid);
    }

    @Override
    protected void updateFont() {
        MyApplication.setFontToOswaldBold(btnLevelB, btnLevel1, btnLevel2, btnLevel3, btnLevel4, tvElement2);
        MyApplication.setFontToRalewayBold(btnMidline, btnCircular, btnSerpentine, btnDiagonal, btnPatternDance, btnNotTouching, btnInHold, btnOneFoot);
        MyApplication.setFontToRalewayBold(invalid);
        MyApplication.setFontToBebasBold(labelError, labelGOE, labelExecution, labelLevel, labelPattern);
    }

    /**
     * Yellow marks the label of the part currently selected and canvas white marks the other;
     * switchToLady does the reverse.
     */
    private void switchToMan() {
        tvElement.setTextColor(getResources().getColor(R.color.colorYellow));
        tvElement2.setTextColor(getResources().getColor(R.color.canvasWhite));
    }

    private void switchToLady() {
        tvElement.setTextColor(getResources().getColor(R.color.canvasWhite));
        tvElement2.setTextColor(getResources().getColor(R.color.colorYellow));
    }
}
