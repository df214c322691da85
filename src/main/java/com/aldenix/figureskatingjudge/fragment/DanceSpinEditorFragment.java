/*
 * Builds the editor for a dance spin. newInstance packs the spin, an action string and the season
 * into the arguments. onCreateView reads the spin and season back, keeps the original plus the
 * helper's result, and runs initializeElements. The five level buttons, the invalid and
 * combination checkboxes, the GOE picker and the element label go to a DanceSpinEditorManager
 * bound to the copy. Unlike the lift and choreo editors, no edit rule gates the buttons here, and
 * the combination checkbox gets no listener in this class.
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
import com.aldenix.figureskatingjudge.helper.DanceSpinHelper;
import com.aldenix.figureskatingjudge.manager.ice.dance.dance.spin.DanceSpinEditorManager;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.BaseElement;
import com.aldenix.figureskatingjudge.model.element.ice.dance.DanceSpin;

import java.util.ArrayList;
import java.util.List;

public class DanceSpinEditorFragment extends BaseEditorFragment {

    /**
     * newInstance writes and onCreateView reads the spin under this same key.
     */
    private final static String EXTRA_DANCE_SPIN_ELEMENT = "dance.soin.element";

    private DanceSpin mDanceSpin;
    /**
     * The manager edits this object; mDanceSpin stays as it was read from the arguments.
     */
    private DanceSpin danceSpinCopy;

    private Button btnLevelB;
    private Button btnLevel1;
    private Button btnLevel2;
    private Button btnLevel3;
    private Button btnLevel4;

    private TextView labelError;
    private TextView labelDanceSpinLevel;

    private CheckBox invalid;
    private CheckBox combination;

    public static DanceSpinEditorFragment newInstance(
            DanceSpin danceSpin, String action, Season season) {
        Bundle args = new Bundle();
        DanceSpinEditorFragment fragment = new DanceSpinEditorFragment();
        args.putParcelable(EXTRA_DANCE_SPIN_ELEMENT, danceSpin);
        args.putString("element.action", action);
        args.putSerializable("extra.season", season);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseElement getElement() {
        return mDanceSpin;
    }

    @Override
    protected BaseElement getElementCopy() {
        return danceSpinCopy;
    }

    @Override
    protected void initializeManager() {
        // Buttons and checkboxes are read from fields, so initializeButtons and
        // initializeCheckboxes must run before this method. Levels go to the manager in the order
        // B, 1, 2, 3, 4.
        List<Button> levelTypes = new ArrayList<>();
        levelTypes.add(btnLevelB);
        levelTypes.add(btnLevel1);
        levelTypes.add(btnLevel2);
        levelTypes.add(btnLevel3);
        levelTypes.add(btnLevel4);
        // Handling of the combination checkbox is left entirely to the manager, which also works
        // on danceSpinCopy rather than the original.
        manager = new DanceSpinEditorManager(
                getActivity(),
                season,
                danceSpinCopy,
                levelTypes,
                invalid,
                combination,
                goePicker,
                tvElement
        );
    }

    @Override
    protected void initializeButtons(View rootView) {
        btnLevelB = (Button) rootView.findViewById(R.id.dance_spin_level_0);
        btnLevel1 = (Button) rootView.findViewById(R.id.dance_spin_level_1);
        btnLevel2 = (Button) rootView.findViewById(R.id.dance_spin_level_2);
        btnLevel3 = (Button) rootView.findViewById(R.id.dance_spin_level_3);
        btnLevel4 = (Button) rootView.findViewById(R.id.dance_spin_level_4);

        // Level B is hidden only for the 2017/2018 season, but the button is still passed to the
        // manager.
        if(season == Season.s2017_2018)
            btnLevelB.setVisibility(View.GONE);
    }

    @Override
    protected void initializeLabels(View rootView) {
        labelError = (TextView) rootView.findViewById(R.id.header_dance_spin_error);
        labelDanceSpinLevel = (TextView) rootView.findViewById(R.id.header_dance_spin_level);

    }

    @Override
    protected void initializeCheckboxes(View rootView) {
        invalid = (CheckBox) rootView.findViewById(R.id.checkbox_dance_spin_invalid);
        combination = (CheckBox) rootView.findViewById(R.id.checkbox_dance_spin_combination);
    }

    @Override
    protected void updateFont() {
        MyApplication.setFontToOswaldBold(btnLevel1, btnLevel2, btnLevel3, btnLevel4, btnLevelB);
        MyApplication.setFontToRalewayBold(invalid, combination);
        MyApplication.setFontToBebasBold(labelError, labelGOE, labelDanceSpinLevel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_dance_spin_editor, container, false);
        // The spin, its copy and the season must be set before initializeElements, because
        // initializeButtons reads season.
        mDanceSpin = getArguments().getParcelable(EXTRA_DANCE_SPIN_ELEMENT);
        danceSpinCopy = DanceSpinHelper.makeCopyOf(mDanceSpin);
        season = (Season) getArguments().getSerializable("extra.season");
        initializeElements(rootView);
        updateHeaderText(rootView, getString(R.string.header_dance_spin_element));
        return rootView;
    }
}
