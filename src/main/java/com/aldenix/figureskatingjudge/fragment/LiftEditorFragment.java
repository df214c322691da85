/*
 * Provides the lift-element editor as a BaseEditorFragment subclass. newInstance packs the lift,
 * an action and a season into the arguments. onCreateView keeps the parceled lift as the original
 * and makes a copy, then fills the hooks the base class declares: finding buttons, labels and the
 * invalid checkbox, setting fonts, and building a LiftEditorManager that edits the copy. When the
 * element's edit rule is a LiftEditRules, only the groups it allows can be picked.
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
import com.aldenix.figureskatingjudge.helper.LiftElementHelper;
import com.aldenix.figureskatingjudge.manager.lift.LiftEditorManager;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.BaseElement;
import com.aldenix.figureskatingjudge.model.element.lift.LiftElement;
import com.aldenix.figureskatingjudge.rules.editrules.LiftEditRules;

import java.util.ArrayList;
import java.util.List;

public class LiftEditorFragment extends BaseEditorFragment {

    /**
     * Only the element key is a constant; the action and season keys are written as literals in
     * newInstance.
     */
    private static final String EXTRA_LIFT_ELEMENT = "lift.element";
    private Button btnLevelB, btnLevel1, btnLevel2, btnLevel3, btnLevel4;
    private Button btnGroup1, btnGroup2, btnGroup3, btnGroup4, btnGroup5;
    private Button btnLassoToe, btnLassoStep, btnLassoBackward, btnLassoAxel, btnLassoReverse;
    private CheckBox invalid;
    private TextView labelError,  labelLiftGroup, labelLiftLevel, labelLiftLasso;
    private LiftElement mLiftElement;
    private LiftElement liftElementCopy;

    public static LiftEditorFragment newInstance(LiftElement liftElement, String action, Season season) {
        Bundle arguments = new Bundle();
        LiftEditorFragment liftEditorFragment = new LiftEditorFragment();
        arguments.putParcelable(EXTRA_LIFT_ELEMENT, liftElement);
        // Whatever reads the action and season back must use these same literal strings.
        arguments.putString("element.action", action);
        arguments.putSerializable("extra.season",season);
        liftEditorFragment.setArguments(arguments);
        return liftEditorFragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view returned by the base class is not used; this fragment returns its own inflated
        // layout.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_lift_editor, container, false);
        // Both the original and the copy are assigned before initializeElements runs, because
        // initializeButtons reads mLiftElement's edit rule and initializeManager hands
        // liftElementCopy to the manager.
        mLiftElement = getArguments().getParcelable(EXTRA_LIFT_ELEMENT);
        liftElementCopy = LiftElementHelper.makeCopyOf(mLiftElement);
        initializeElements(view);
        updateHeaderText(view,  getString(R.string.header_lift_element));

        return view;
    }

    @Override
    protected BaseElement getElement() {
        // Returns the untouched parceled lift, while getElementCopy returns the instance the
        // manager edits.
        return mLiftElement;
    }

    @Override
    protected void initializeManager() {
        // Level buttons run from B through 4, and groups and lasso entries keep the order in which
        // they are declared.
        List<Button> liftLevelList = new ArrayList<>();
        liftLevelList.add(btnLevelB);
        liftLevelList.add(btnLevel1);
        liftLevelList.add(btnLevel2);
        liftLevelList.add(btnLevel3);
        liftLevelList.add(btnLevel4);

        List<Button> liftGroupList = new ArrayList<>();
        liftGroupList.add(btnGroup1);
        liftGroupList.add(btnGroup2);
        liftGroupList.add(btnGroup3);
        liftGroupList.add(btnGroup4);
        liftGroupList.add(btnGroup5);

        List<Button> lassoChangeList = new ArrayList<>();
        lassoChangeList.add(btnLassoToe);
        lassoChangeList.add(btnLassoStep);
        lassoChangeList.add(btnLassoBackward);
        lassoChangeList.add(btnLassoAxel);
        lassoChangeList.add(btnLassoReverse);

        List<CheckBox> checkBoxList = new ArrayList<>();
        checkBoxList.add(invalid);
        // The group list comes before the level list in this call, and the invalid checkbox is
        // passed to the manager directly.
        manager = new LiftEditorManager(getActivity(),season, liftElementCopy, liftGroupList,
                liftLevelList, lassoChangeList, invalid, goePicker, tvElement);
    }

    @Override
    protected BaseElement getElementCopy() {
        return liftElementCopy;
    }

    @Override
    protected void initializeButtons(View view) {
        btnLevelB = view.findViewById(R.id.lift_level_b);
        btnLevel1 = view.findViewById(R.id.lift_level_1);
        btnLevel2 = view.findViewById(R.id.lift_level_2);
        btnLevel3 = view.findViewById(R.id.lift_level_3);
        btnLevel4 = view.findViewById(R.id.lift_level_4);

        btnGroup1 = view.findViewById(R.id.lift_group_1);
        btnGroup2 = view.findViewById(R.id.lift_group_2);
        btnGroup3 = view.findViewById(R.id.lift_group_3);
        btnGroup4 = view.findViewById(R.id.lift_group_4);
        btnGroup5 = view.findViewById(R.id.lift_group_5);

        btnLassoToe = view.findViewById(R.id.lift_lasso_toe);
        btnLassoStep = view.findViewById(R.id.lift_lasso_step);
        btnLassoBackward = view.findViewById(R.id.lift_lasso_backward);
        btnLassoAxel = view.findViewById(R.id.lift_lasso_axel);
        btnLassoReverse = view.findViewById(R.id.lift_lasso_reverse);

        // All five group buttons are first disabled, then each number in allowedGroups() from 1 to
        // 5 re-enables its button, and other numbers are ignored; for example, {3, 4} leaves only
        // groups 3 and 4 usable. Without a LiftEditRules, the buttons keep their state from the
        // layout.
        if (mLiftElement.getEditRule() instanceof LiftEditRules) {
            LiftEditRules liftEditRules = (LiftEditRules) mLiftElement.getEditRule();
            btnGroup1.setEnabled(false);
            btnGroup2.setEnabled(false);
            btnGroup3.setEnabled(false);
            btnGroup4.setEnabled(false);
            btnGroup5.setEnabled(false);
            for (int i=0; i< liftEditRules.allowedGroups().length; i++) {
                int group = liftEditRules.allowedGroups()[i];
                if (group == 1) btnGroup1.setEnabled(true);
                else if (group == 2) btnGroup2.setEnabled(true);
                else if (group == 3) btnGroup3.setEnabled(true);
                else if (group == 4) btnGroup4.setEnabled(true);
                else if (group == 5) btnGroup5.setEnabled(true);
            }
        }

    }

    @Override
    protected void initializeLabels(View view) {
        labelError = (TextView) view.findViewById(R.id.header_lift_error);
        labelError = (TextView) view.findViewById(R.id.header_lift_error);
        labelLiftGroup = view.findViewById(R.id.header_lift_group);
        labelLiftLevel = view.findViewById(R.id.header_lift_level);
        labelLiftLasso = view.findViewById(R.id.header_lift_lasso);
    }

    @Override
    protected void initializeCheckboxes(View view) {
        invalid = view.findViewById(R.id.checkbox_lift_invalid);
    }

    @Override
    protected void updateFont() {
        MyApplication.setFontToOswaldBold(btnLevelB, btnLevel1, btnLevel2, btnLevel3, btnLevel4);
        MyApplication.setFontToOswaldBold(btnGroup1, btnGroup2, btnGroup3, btnGroup4, btnGroup5);
        MyApplication.setFontToRalewayBold(invalid);
        MyApplication.setFontToBebasBold(labelError, labelGOE,labelLiftGroup, labelLiftLasso,
                labelLiftLevel);
        MyApplication.setFontToRalewayBold(btnLassoToe, btnLassoStep, btnLassoBackward,
                btnLassoAxel, btnLassoReverse);
    }

}
