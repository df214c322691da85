/*
 * Editor screen for one pair spin element: it takes the element from its arguments, makes a
 * working copy through PairSpinHelper and wires level buttons B to 4, the invalid, combination and
 * V checkboxes, the GOE picker and the element label to a PairSpinEditorManager that edits the
 * copy. The base class supplies the season, GOE picker, element label and GOE label, and exposes
 * the original and the copy through getElement and getElementCopy.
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
import com.aldenix.figureskatingjudge.helper.PairSpinHelper;
import com.aldenix.figureskatingjudge.manager.spin.pair.PairSpinEditorManager;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.BaseElement;
import com.aldenix.figureskatingjudge.model.element.spin.PairSpinElement;
import com.aldenix.figureskatingjudge.rules.editrules.PairSpinEditRules;

import java.util.ArrayList;
import java.util.List;

public class PairSpinEditorFragment extends BaseEditorFragment {

    private Button btnLevelB;
    private Button btnLevel1;
    private Button btnLevel2;
    private Button btnLevel3;
    private Button btnLevel4;

    private TextView labelError;
    private TextView labelPairSpinLevel;

    private CheckBox invalid;
    private CheckBox combination;
    private CheckBox checkboxV;

    private static final String EXTRA_PAIR_SPIN_ELEMENT = "pair.spin.element";

    private PairSpinElement mPairSpinElement;
    private PairSpinElement pairSpinCopy;

    /**
     * The element action and season go under literal keys, so whatever reads these arguments must
     * use the same spellings.
     */
    public static PairSpinEditorFragment newInstance(PairSpinElement pairSpinElement, String elementAction, Season season) {
        Bundle args = new Bundle();
        PairSpinEditorFragment fragment = new PairSpinEditorFragment();
        args.putParcelable(EXTRA_PAIR_SPIN_ELEMENT, pairSpinElement);
        args.putString("element.action", elementAction);
        args.putSerializable("extra.season", season);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_pair_spin_editor, container, false);

        // The original and its copy are assigned before initializeElements, since the overrides
        // below read mPairSpinElement and pairSpinCopy.
        mPairSpinElement = getArguments().getParcelable(EXTRA_PAIR_SPIN_ELEMENT);
        pairSpinCopy = PairSpinHelper.makeCopyOf(mPairSpinElement);

        initializeElements(rootView);
        updateHeaderText(rootView, getString(R.string.header_pair_spin_element));

        return rootView;
    }

    @Override
    protected BaseElement getElementCopy() {
        // The copy is what the manager edits, while getElement keeps returning the untouched
        // original.
        return pairSpinCopy;
    }

    @Override
    protected BaseElement getElement() {
        return mPairSpinElement;
    }

    @Override
    protected void initializeManager() {
        // Buttons are listed in level order, so index 0 is level B and index 4 is level 4.
        List<Button> buttonList = new ArrayList<>();
        buttonList.add(btnLevelB);
        buttonList.add(btnLevel1);
        buttonList.add(btnLevel2);
        buttonList.add(btnLevel3);
        buttonList.add(btnLevel4);
        // The manager gets the copy, not the original, together with the base class's season, GOE
        // picker and element label.
        manager = new PairSpinEditorManager(getActivity(), season, pairSpinCopy, buttonList,
            invalid, combination, checkboxV, goePicker, tvElement);
    }

    @Override
    protected void initializeButtons(View rootView) {
        btnLevelB = rootView.findViewById(R.id.pair_spin_level_b);
        btnLevel1 = rootView.findViewById(R.id.pair_spin_level_1);
        btnLevel2 = rootView.findViewById(R.id.pair_spin_level_2);
        btnLevel3 = rootView.findViewById(R.id.pair_spin_level_3);
        btnLevel4 = rootView.findViewById(R.id.pair_spin_level_4);
    }

    @Override
    protected void initializeLabels(View rootView) {
        labelError = rootView.findViewById(R.id.header_pair_spin_error);
        labelPairSpinLevel = rootView.findViewById(R.id.header_pair_spin_level);
    }

    @Override
    protected void initializeCheckboxes(View rootView) {
        invalid = rootView.findViewById(R.id.checkbox_pair_spin_invalid);
        combination = rootView.findViewById(R.id.checkbox_pair_spin_combination);
        checkboxV = rootView.findViewById(R.id.checkbox_pair_spin_v);

        // When the element's rule is a PairSpinEditRules that allows combinations only, the box is
        // forced on and locked so it cannot be cleared; any other rule leaves it editable.
        if (mPairSpinElement.getEditRule() instanceof PairSpinEditRules) {
            PairSpinEditRules rules = (PairSpinEditRules) mPairSpinElement.getEditRule();
            if (rules.isCombinationOnly()) {
                combination.setChecked(true);
                combination.setEnabled(false);
            }
        }
    }

    @Override
    protected void updateFont() {
        // Buttons, checkboxes and labels each get their own typeface; labelGOE comes from the base
        // class.
        MyApplication.setFontToOswaldBold(btnLevelB, btnLevel1, btnLevel2, btnLevel3, btnLevel4);
        MyApplication.setFontToRalewayBold(invalid, combination, checkboxV);
        MyApplication.setFontToBebasBold(labelError, labelGOE, labelPairSpinLevel);
    }
}
