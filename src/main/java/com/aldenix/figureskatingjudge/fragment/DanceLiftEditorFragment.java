/*
 * Builds the editor for a dance lift element that may hold a second lift as a combination.
 * onCreateView reads the element and season from the arguments, keeps the original and the
 * helper's result, and a single DanceLiftEditorManager edits one lift of that copy at a time.
 * switchToFirstLift and switchToSecondLift retarget the manager and swap which label is
 * highlighted; tapping either label or toggling the combination checkbox calls them. showHideLifts
 * shows or hides the second label to match isCombination. The fragment passes itself to the
 * manager as ReturnElement, so returnElement hands back the whole copy rather than the one lift
 * being edited.
 */
package com.aldenix.figureskatingjudge.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldenix.figureskatingjudge.MyApplication;
import com.aldenix.figureskatingjudge.R;
import com.aldenix.figureskatingjudge.helper.DanceLiftElementHelper;
import com.aldenix.figureskatingjudge.manager.ice.dance.dance.dance.lift.DanceLiftEditorManager;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.BaseElement;
import com.aldenix.figureskatingjudge.model.element.ice.dance.DanceLift;
import com.aldenix.figureskatingjudge.model.element.ice.dance.DanceLiftElement;
import com.aldenix.figureskatingjudge.rules.editrules.DanceLiftEditRules;

import java.util.ArrayList;
import java.util.List;

public class DanceLiftEditorFragment extends BaseEditorFragment implements DanceLiftEditorManager.ReturnElement {

    private final static String EXTRA_LIFT_ELEMENT = "dance.lift.element";

    private DanceLiftElement mLiftElement;
    /**
     * Both lifts the manager edits belong to this copy; mLiftElement stays as it was read from the
     * arguments.
     */
    private DanceLiftElement mLiftElementCopy;

    private Button btnLevelB;
    private Button btnLevel1;
    private Button btnLevel2;
    private Button btnLevel3;
    private Button btnLevel4;
    private Button btnStationary;
    private Button btnStraightLine;
    private Button btnCurve;
    private Button btnRotational;

    /**
     * secondLift shows the second lift's abbreviation and acts as its tap target; plus is the
     * separator shown between the two labels.
     */
    private TextView secondLift;
    private TextView plus;

    private TextView labelError;
    private TextView labelLiftLevel;
    private TextView labelLiftType;

    private CheckBox invalid;
    private CheckBox combination;

    /**
     * The element and season are stored under the keys that onCreateView reads back; the action
     * string is not read in this class.
     */
    public static DanceLiftEditorFragment newInstance(DanceLiftElement liftElement, String action, Season season) {
        Bundle args = new Bundle();
        DanceLiftEditorFragment fragment = new DanceLiftEditorFragment();
        args.putParcelable(EXTRA_LIFT_ELEMENT, liftElement);
        args.putString("element.action", action);
        args.putSerializable("extra.season", season);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseElement getElement() {
        return mLiftElement;
    }

    @Override
    protected BaseElement getElementCopy() {
        return mLiftElementCopy;
    }

    @Override
    protected void initializeManager() {
        // The buttons are read from fields, so initializeButtons must run first. Levels go to the
        // manager in the order B, 1, 2, 3, 4, and lift types in the order stationary, straight
        // line, curve, rotational.
        List<Button> levelTypes = new ArrayList<>();
        levelTypes.add(btnLevelB);
        levelTypes.add(btnLevel1);
        levelTypes.add(btnLevel2);
        levelTypes.add(btnLevel3);
        levelTypes.add(btnLevel4);

        List<Button> liftTypes = new ArrayList<>();
        liftTypes.add(btnStationary);
        liftTypes.add(btnStraightLine);
        liftTypes.add(btnCurve);
        liftTypes.add(btnRotational);

        // The manager starts on the copy's first lift and receives this fragment as its
        // ReturnElement callback.
        manager = new DanceLiftEditorManager(
                getActivity(),
                season,
                mLiftElementCopy.getFirstLift(),
                levelTypes,
                liftTypes,
                invalid,
                goePicker,
                tvElement,
                this
        );
        // switchToFirstLift uses secondLift and tvElement, so initializeLabels must run before
        // this method or a label is still null. Calling it also ends in onSelectAttribute, so the
        // manager refreshes for the first lift.
        switchToFirstLift();
    }

    @Override
    protected void initializeButtons(View rootView) {
        btnLevelB = (Button) rootView.findViewById(R.id.dlift_level_b);
        btnLevel1 = (Button) rootView.findViewById(R.id.dlift_level_1);
        btnLevel2 = (Button) rootView.findViewById(R.id.dlift_level_2);
        btnLevel3 = (Button) rootView.findViewById(R.id.dlift_level_3);
        btnLevel4 = (Button) rootView.findViewById(R.id.dlift_level_4);

        // Level B is hidden only for the 2017/2018 season, but its button is still passed to the
        // manager.
        if(season == Season.s2017_2018)
            btnLevelB.setVisibility(View.GONE);

        btnStationary = (Button) rootView.findViewById(R.id.dlift_stationary);
        btnStraightLine = (Button) rootView.findViewById(R.id.dlift_straight_line);
        btnCurve = (Button) rootView.findViewById(R.id.dlift_curve);
        btnRotational = (Button) rootView.findViewById(R.id.dlift_rotational);

        // Only lift types listed by the rule stay enabled. For example, allowed types {STATIONARY,
        // CURVE} leave btnStraightLine and btnRotational disabled. Level buttons are never gated
        // here, and a rule of another type leaves all four type buttons as inflated.
        if (mLiftElement.getEditRule() instanceof DanceLiftEditRules) {
            DanceLiftEditRules editRule = (DanceLiftEditRules) mLiftElement.getEditRule();

            btnStationary.setEnabled(false);
            btnStraightLine.setEnabled(false);
            btnCurve.setEnabled(false);
            btnRotational.setEnabled(false);

            for (int i = 0; i < editRule.allowedLiftTypes().length; i++) {
                DanceLift.DanceLiftType type = editRule.allowedLiftTypes()[i];
                if (type == DanceLift.DanceLiftType.STATIONARY)
                    btnStationary.setEnabled(true);
                else if (type == DanceLift.DanceLiftType.STRAIGHT_LINE)
                    btnStraightLine.setEnabled(true);
                else if (type == DanceLift.DanceLiftType.CURVE)
                    btnCurve.setEnabled(true);
                else if (type == DanceLift.DanceLiftType.ROTATIONAL)
                    btnRotational.setEnabled(true);
            }
        }
    }

    @Override
    protected void initializeLabels(View rootView) {
        labelError = (TextView) rootView.findViewById(R.id.header_dlift_error);
        labelLiftLevel = (TextView) rootView.findViewById(R.id.header_dlift_level);
        labelLiftType = (TextView) rootView.findViewById(R.id.header_dlift_type);
        secondLift = (TextView) rootView.findViewById(R.id.tv_element_abbreviation2);
        plus = (TextView) rootView.findViewById(R.id.tv_element_plus);

        // Runs before any click so that the second label and the plus sign match isCombination. It
        // reads mLiftElementCopy, which onCreateView assigns before initializeElements.
        showHideLifts();

        // Tapping the main label points the manager back at the first lift.
        tvElement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchToFirstLift();
            }
        });

        // Tapping the second label moves editing to the second lift. This expects the copy to
        // already hold a second lift, which checking the combination box creates.
        secondLift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchToSecondLift();
            }
        });

        // Only a combination gets the second lift's abbreviation with its error mark. Otherwise
        // the label keeps its inflated text and showHideLifts keeps it hidden.
        if(mLiftElementCopy.isCombination()) {
            secondLift.setText(mLiftElementCopy.getSecondLift().getAbbreviationWithError());
        }
    }

    /**
     * Retargets the shared manager to the copy's first lift and its label. setElement and
     * setElementTextView must come before onSelectAttribute so the refresh applies to the newly
     * selected lift. The active label turns yellow and the other white.
     */
    private void switchToFirstLift() {
        DanceLiftEditorManager liftManager = (DanceLiftEditorManager) manager;
        liftManager.setElement(mLiftElementCopy.getFirstLift());
        liftManager.setElementTextView(tvElement);
        tvElement.setTextColor(getResources().getColor(R.color.colorYellow));
        secondLift.setTextColor(getResources().getColor(R.color.canvasWhite));
        liftManager.onSelectAttribute();
    }

    /**
     * Mirrors switchToFirstLift for the second lift, so the copy must hold a second lift when this
     * runs.
     */
    private void switchToSecondLift() {
        DanceLiftEditorManager liftManager = (DanceLiftEditorManager) manager;
        liftManager.setElement(mLiftElementCopy.getSecondLift());
        liftManager.setElementTextView(secondLift);
        secondLift.setTextColor(getResources().getColor(R.color.colorYellow));
        tvElement.setTextColor(getResources().getColor(R.color.canvasWhite));
        liftManager.onSelectAttribute();
    }

    @Override
    protected void initializeCheckboxes(View rootView) {
        invalid = (CheckBox) rootView.findViewById(R.id.checkbox_dlift_invalid);
        combination = (CheckBox) rootView.findViewById(R.id.checkbox_dlift_combination);

        // This cast is unchecked, unlike the instanceof test in initializeButtons, so the
        // original's edit rule must be a DanceLiftEditRules. When combinations are not allowed,
        // the checkbox is hidden and the invalid checkbox gets wrap-content layout params in place
        // of its inflated ones.
        if(((DanceLiftEditRules) mLiftElement.getEditRule()).noCombination()) {
            combination.setVisibility(View.GONE);
            invalid.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        // The box starts from the copy's own state, so reopening an existing combination shows it
        // checked.
        combination.setChecked(mLiftElementCopy.isCombination());

        combination.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CheckBox cb = (CheckBox) v;

                // Checking builds a fresh second lift, limited to the rule's allowedLiftTypes when
                // the copy's rule is EditableDanceLiftWithCombo, and stores it on the copy. Each
                // check replaces any earlier second lift.
                if (cb.isChecked()) {
                    if(mLiftElementCopy.getEditRule() instanceof DanceLiftEditRules.EditableDanceLiftWithCombo) {
                        DanceLiftEditRules.EditableDanceLiftWithCombo editRule = (DanceLiftEditRules.EditableDanceLiftWithCombo) mLiftElementCopy.getEditRule();
                        DanceLift newLift = mLiftElementCopy.newSecondLift(editRule.allowedLiftTypes());
                        mLiftElementCopy.setSecondLift(newLift);
                    } else {
                        DanceLift newLift = mLiftElementCopy.newSecondLift();
                        mLiftElementCopy.setSecondLift(newLift);
                    }

                    // Editing switches to the new lift before showHideLifts updates the labels
                    // from isCombination.
                    switchToSecondLift();
                    showHideLifts();
                } else {
                    // Unchecking does not remove the second lift; it sets that lift's type to
                    // EMPTY, which needs getSecondLift to be non-null. Editing then returns to the
                    // first lift and the labels are updated from isCombination.
                    mLiftElementCopy.getSecondLift().setLiftType(DanceLift.DanceLiftType.EMPTY);
                    switchToFirstLift();
                    showHideLifts();
                }
            }
        });
    }

    @Override
    protected void updateFont() {
        MyApplication.setFontToOswaldBold(btnLevel1, btnLevel2, btnLevel3, btnLevel4, btnLevelB);
        MyApplication.setFontToRalewayBold(btnStationary, btnStraightLine, btnCurve, btnRotational);
        MyApplication.setFontToRalewayBold(invalid, combination);
        MyApplication.setFontToBebasBold(labelError, labelGOE, labelLiftType, labelLiftLevel);
        MyApplication.setFontToOswaldBold(secondLift);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_dance_lift_editor, container, false);
        mLiftElement = getArguments().getParcelable(EXTRA_LIFT_ELEMENT);
        mLiftElementCopy = DanceLiftElementHelper.makeCopyOf(mLiftElement);
        season = (Season) getArguments().getSerializable("extra.season");
        initializeElements(rootView);
        updateHeaderText(rootView, getString(R.string.header_dance_lift_element));
        return rootView;
    }

    /**
     * Each call replaces tvElement's layout params. A weight of 7 gives the first label the row
     * alone when there is no combination, and a weight of 3 leaves room for the plus sign and the
     * second label.
     */
    public void showHideLifts() {
        if(!mLiftElementCopy.isCombination()) {
            secondLift.setVisibility(View.GONE);
            plus.setVisibility(View.GONE);
            tvElement.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 7));
        } else {
            secondLift.setVisibility(View.VISIBLE);
            plus.setVisibility(View.VISIBLE);
            tvElement.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 3));
        }

    }

    /**
     * Returns the whole copy, with both lifts, even while the manager is editing just one of them.
     */
    @Override
    public BaseElement returnElement() {
        return mLiftElementCopy;
    }
}
