/*
 * Sets up the editing screen for a step or choreographic sequence element. newInstance stores the
 * element, the action, the season and a single flag saying whether the program is a ShortProgram.
 * onCreateView reads these back, copies the element with StepElement.makeCopyOf and runs the
 * shared setup in initializeElements. initializeButtons decides which of the two sequence-type
 * buttons can be pressed. initializeManager passes the type buttons, the level buttons and the
 * invalid checkbox to a StepEditorManager that edits the copy.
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
import com.aldenix.figureskatingjudge.manager.step.StepEditorManager;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.BaseElement;
import com.aldenix.figureskatingjudge.model.element.step.StepElement;
import com.aldenix.figureskatingjudge.model.program.Program;
import com.aldenix.figureskatingjudge.model.program.ShortProgram;
import com.aldenix.figureskatingjudge.rules.editrules.StepEditRules;

import java.util.ArrayList;
import java.util.List;

public class StepEditorFragment extends BaseEditorFragment {
    private static final String EXTRA_STEP_ELEMENT = "step.element";
    /**
     * Under this key only a boolean is stored, not the program itself.
     */
    private static final String EXTRA_PROGRAM = "step.element.program";

    private StepElement stepElement;
    private StepElement stepElementCopy;
    /**
     * True when the program given to newInstance was a ShortProgram; a null program or any other
     * kind gives false.
     */
    private boolean isShortProgram;

    private Button btnLevel1;
    private Button btnLevel2;
    private Button btnLevel3;
    private Button btnLevel4;
    private Button btnLevelB;
    private CheckBox invalid;
    private Button stepSeq;
    private Button choreoSeq;

    private TextView labelError;
    private TextView labelStepLevel;
    private TextView labelStepType;

    public static StepEditorFragment newInstance(StepElement element, String action, Program program, Season season) {
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_STEP_ELEMENT, element);
        args.putString("element.action", action);
        // instanceof is false for null, so a missing program is stored as not short.
        args.putBoolean(EXTRA_PROGRAM, program instanceof ShortProgram);
        args.putSerializable("extra.season", season);

        StepEditorFragment fragment = new StepEditorFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment applies its style when it builds the dialog, which happens after
        // onCreate, so the theme must be set here to take effect.
        setStyle(STYLE_NORMAL, R.style.DialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_step_editor, container, false);

        // The element and the short-program flag are read before initializeElements(v), because
        // initializeButtons uses both the element's edit rule and isShortProgram.
        stepElement = getArguments().getParcelable(EXTRA_STEP_ELEMENT);
        stepElementCopy = StepElement.makeCopyOf(stepElement);
        isShortProgram = getArguments().getBoolean(EXTRA_PROGRAM);

        initializeElements(v);

        updateHeaderText(v, "STEP AND CHOREOGRAPHIC SEQUENCE");

        return v;
    }

    @Override
    protected BaseElement getElement() {
        return stepElement;
    }

    @Override
    protected BaseElement getElementCopy() {
        return stepElementCopy;
    }

    @Override
    protected void initializeButtons(View view) {
        stepSeq = view.findViewById(R.id.step_sequence);
        choreoSeq = view.findViewById(R.id.choreo_sequence);

        btnLevelB = view.findViewById(R.id.step_level_b);
        btnLevel1 = view.findViewById(R.id.step_level_1);
        btnLevel2 = view.findViewById(R.id.step_level_2);
        btnLevel3 = view.findViewById(R.id.step_level_3);
        btnLevel4 = view.findViewById(R.id.step_level_4);

        // Short programs disable the choreographic button first. The edit-rule check below runs
        // afterwards and can enable it again: with a StepEditRules rule, allowChoreoSeq alone
        // decides, whatever the program type. Without such a rule, both buttons keep their layout
        // state, apart from this short-program case.
        if (isShortProgram) {
            choreoSeq.setEnabled(false);
        }

        if (stepElement.getEditRule() instanceof StepEditRules) {
            StepEditRules rule = (StepEditRules)stepElement.getEditRule();

            choreoSeq.setEnabled(rule.allowChoreoSeq());
            stepSeq.setEnabled(rule.allowStepSeq());
        }
    }

    @Override
    protected void initializeLabels(View view) {
        labelError = view.findViewById(R.id.header_step_error);
        labelGOE = view.findViewById(R.id.header_GOE);
        labelStepType = view.findViewById(R.id.header_step_type);
        labelStepLevel = view.findViewById(R.id.header_step_level);
    }

    @Override
    protected void initializeCheckboxes(View view) {
        invalid = view.findViewById(R.id.checkbox_step_invalid);
    }

    @Override
    protected void initializeManager() {
        // Type buttons go in as step then choreo, and levels run from B up to 4. The manager only
        // receives these lists, so their order is what ties each button to how the manager handles
        // it.
        List<Button> btTypes = new ArrayList<>();
        btTypes.add(stepSeq);
        btTypes.add(choreoSeq);

        List<Button> btLevels = new ArrayList<>();
        btLevels.add(btnLevelB);
        btLevels.add(btnLevel1);
        btLevels.add(btnLevel2);
        btLevels.add(btnLevel3);
        btLevels.add(btnLevel4);

        // A single invalid checkbox is passed rather than a list. The manager is built on
        // stepElementCopy, so stepElement stays as it was received.
        manager = new StepEditorManager(getActivity(), season, stepElementCopy, btTypes, btLevels, invalid, goePicker, tvElement);
    }

    @Override
    protected void updateFont() {
        MyApplication.setFontToOswaldBold(btnLevel1, btnLevel2, btnLevel3, btnLevel4, btnLevelB);
        MyApplication.setFontToRalewayBold(choreoSeq, stepSeq);
        MyApplication.setFontToRalewayBold(invalid);
        MyApplication.setFontToBebasBold(labelError, labelGOE, labelStepLevel, labelStepType);
    }
}
