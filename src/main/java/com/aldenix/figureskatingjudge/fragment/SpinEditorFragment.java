/*
 * Sets up the editing screen for a single spin element. newInstance packs the element, an action
 * string and the season into the fragment arguments. onCreateView reads the element back, makes a
 * working copy with SpinElementHelper, then runs the shared setup in initializeElements. The
 * initialize hooks look up the level, position and checkbox widgets. initializeManager groups
 * those widgets into lists and hands them to a SpinEditorManager, which works on the copy rather
 * than the original. getElement and getElementCopy expose both versions to the base class.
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
import com.aldenix.figureskatingjudge.helper.SpinElementHelper;
import com.aldenix.figureskatingjudge.manager.spin.SpinEditorManager;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.BaseElement;
import com.aldenix.figureskatingjudge.model.element.spin.SpinElement;

import java.util.ArrayList;
import java.util.List;

public class SpinEditorFragment extends BaseEditorFragment {

    /**
     * Bundle key for the parcelled spin element; onCreateView reads it back through the same
     * constant, so both uses stay in step.
     */
    private static final String EXTRA_SPIN_ELEMENT = "spin.element";

    /**
     * The element as received in the arguments; it is never handed to the manager.
     */
    private SpinElement spinElement;
    /**
     * Working copy made in onCreateView. It is the only element SpinEditorManager is given, so
     * edits made through the manager land here and not on spinElement.
     */
    private SpinElement spinElementCopy;

    private Button btnLevel1;
    private Button btnLevel2;
    private Button btnLevel3;
    private Button btnLevel4;
    private Button btnLevelB;
    private CheckBox invalid;
    private CheckBox combo;
    private CheckBox changeOfFoot;
    private CheckBox vSpin;
    private CheckBox flying;
    private Button btnPosUpright;
    private Button btnPosCamel;
    private Button btnPosSit;
    private Button btnPosLayback;

    private TextView labelError;
    private TextView labelSpinLevel;
    private TextView labelSpinPosition;

    /**
     * The action and season go under the literal keys element.action and extra.season rather than
     * constants, so those strings must match the keys used wherever they are read back.
     */
    public static SpinEditorFragment newInstance(SpinElement element, String action, Season season) {
        Bundle args = new Bundle();
        SpinEditorFragment fragment = new SpinEditorFragment();
        args.putParcelable(EXTRA_SPIN_ELEMENT, element);
        args.putString("element.action", action);
        args.putSerializable("extra.season", season);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_spin_editor, container, false);

        // The element and its copy are assigned before initializeElements(v), so any setup run
        // from there that uses them, such as initializeManager, finds them already set.
        spinElement = getArguments().getParcelable(EXTRA_SPIN_ELEMENT);
        spinElementCopy = SpinElementHelper.makeCopyOf(spinElement);

        initializeElements(v);

        updateHeaderText(v, getString(R.string.header_spin_editor));

        return v;
    }

    @Override
    protected BaseElement getElement() {
        return spinElement;
    }

    @Override
    protected BaseElement getElementCopy() {
        return spinElementCopy;
    }

    @Override
    protected void initializeButtons(View view) {
        btnLevelB = view.findViewById(R.id.spin_level_b);
        btnLevel1 = view.findViewById(R.id.spin_level_1);
        btnLevel2 = view.findViewById(R.id.spin_level_2);
        btnLevel3 = view.findViewById(R.id.spin_level_3);
        btnLevel4 = view.findViewById(R.id.spin_level_4);

        btnPosCamel = view.findViewById(R.id.spin_position_camel);
        btnPosUpright = view.findViewById(R.id.spin_position_upright);
        btnPosLayback = view.findViewById(R.id.spin_position_layback);
        btnPosSit = view.findViewById(R.id.spin_position_sit);
    }

    @Override
    protected void initializeLabels(View view) {
        labelError = view.findViewById(R.id.header_spin_error);
        // labelGOE is declared outside this class; it is assigned here with the spin-specific
        // labels so updateFont can style it too.
        labelGOE = view.findViewById(R.id.header_GOE);
        labelSpinPosition = view.findViewById(R.id.header_spin_position);
        labelSpinLevel = view.findViewById(R.id.header_spin_level);
    }

    @Override
    protected void initializeCheckboxes(View view) {
        invalid = view.findViewById(R.id.checkbox_spin_invalid);
        combo = view.findViewById(R.id.checkbox_spin_combination);
        changeOfFoot = view.findViewById(R.id.checkbox_spin_change_of_foot);
        flying = view.findViewById(R.id.checkbox_spin_flying);
        vSpin = view.findViewById(R.id.checkbox_v);
    }

    @Override
    protected void initializeManager() {
        // Levels run from B up to 4. The position list is ordered camel, sit, upright, layback,
        // which differs from the field order. SpinEditorManager receives only these lists, so a
        // button's place in its list is its only tie to how the manager treats it.
        List<Button> btSpinLevel = new ArrayList<>();
        btSpinLevel.add(btnLevelB);
        btSpinLevel.add(btnLevel1);
        btSpinLevel.add(btnLevel2);
        btSpinLevel.add(btnLevel3);
        btSpinLevel.add(btnLevel4);

        List<Button> btPositions = new ArrayList<>();
        btPositions.add(btnPosCamel);
        btPositions.add(btnPosSit);
        btPositions.add(btnPosUpright);
        btPositions.add(btnPosLayback);

        List<CheckBox> checkBoxes = new ArrayList<>();
        checkBoxes.add(invalid);
        checkBoxes.add(combo);
        checkBoxes.add(changeOfFoot);
        checkBoxes.add(vSpin);
        checkBoxes.add(flying);

        // season, goePicker, tvElement and manager come from the base class. The manager is built
        // on spinElementCopy, which leaves spinElement as it was received.
        manager = new SpinEditorManager(getActivity(), season, spinElementCopy, btPositions, btSpinLevel, checkBoxes, goePicker, tvElement);
    }

    @Override
    protected void updateFont() {
        MyApplication.setFontToOswaldBold(btnLevelB, btnLevel1, btnLevel2, btnLevel3, btnLevel4);
        MyApplication.setFontToRalewayBold(btnPosCamel, btnPosLayback, btnPosUpright, btnPosSit);
        MyApplication.setFontToRalewayBold(invalid, combo, changeOfFoot, flying, vSpin);
        MyApplication.setFontToBebasBold(labelError, labelGOE, labelSpinLevel, labelSpinPosition);
    }
}
