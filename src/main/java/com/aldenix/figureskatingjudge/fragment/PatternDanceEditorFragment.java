/*
 * Editor screen for one pattern dance element: it reads the element from its arguments, makes a
 * working copy through PatternDanceHelper and hands level buttons, keypoint buttons, the invalid
 * checkbox, the GOE picker and the element label to a PatternDanceEditorManager that edits the
 * copy. Which level and keypoint buttons appear depends on the season and on the dance's rhythm.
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
import com.aldenix.figureskatingjudge.constants.Constants;
import com.aldenix.figureskatingjudge.helper.PatternDanceHelper;
import com.aldenix.figureskatingjudge.manager.ice.dance.dance.pattern.dance.PatternDanceEditorManager;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.BaseElement;
import com.aldenix.figureskatingjudge.model.element.ice.dance.PatternDance;

import java.util.ArrayList;
import java.util.List;

public class PatternDanceEditorFragment extends BaseEditorFragment {

    private Button btnLevelB;
    private Button btnLevel1;
    private Button btnLevel2;
    private Button btnLevel3;
    private Button btnLevel4;

    private Button btnkp1;
    private Button btnkp2;
    private Button btnkp3;
    private Button btnkp4;

    private TextView labelError;
    private TextView labelPDLevel;
    private TextView labelPDKeypoint;

    private CheckBox invalid;

    private static final String EXTRA_PATTERN_DANCE_ELEMENT = "pattern.dance.element";

    private PatternDance mPatternDance;
    private PatternDance patternDanceCopy;

    /**
     * The element action and season go under literal keys, so whatever reads these arguments must
     * use the same spellings.
     */
    public static PatternDanceEditorFragment newInstance(PatternDance patternDance, String elementAction, Season season) {
        Bundle args = new Bundle();
        PatternDanceEditorFragment fragment = new PatternDanceEditorFragment();
        args.putParcelable(EXTRA_PATTERN_DANCE_ELEMENT, patternDance);
        args.putString("element.action", elementAction);
        args.putSerializable("extra.season", season);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_pattern_dance_editor, container, false);

        // Assigned before initializeElements, since initializeButtons reads the keypoints and
        // rhythm of mPatternDance and initializeManager uses the copy.
        mPatternDance = getArguments().getParcelable(EXTRA_PATTERN_DANCE_ELEMENT);
        patternDanceCopy = PatternDanceHelper.makeCopyOf(mPatternDance);

        initializeElements(rootView);
        updateHeaderText(rootView, getString(R.string.header_pd_element));

        return rootView;
    }

    @Override
    protected BaseElement getElement() {
        return mPatternDance;
    }

    @Override
    protected BaseElement getElementCopy() {
        // The manager edits this copy; getElement returns the original.
        return patternDanceCopy;
    }

    @Override
    protected void initializeManager() {
        List<Button> buttonList = new ArrayList<>();

        // In season s2017_2018 level B is left out of the list and its visibility is not touched,
        // so the list holds four buttons with level 1 at index 0; in other seasons it holds five
        // starting with B, and B is made visible.
        if (season != Season.s2017_2018) {
            buttonList.add(btnLevelB);
            btnLevelB.setVisibility(View.VISIBLE);
        }

        buttonList.add(btnLevel1);
        buttonList.add(btnLevel2);
        buttonList.add(btnLevel3);
        buttonList.add(btnLevel4);

        List<Button> keyButtons = new ArrayList<>();
        // All four keypoint buttons are passed on in order, including the fourth when its rhythm
        // leaves it hidden.
        keyButtons.add(btnkp1);
        keyButtons.add(btnkp2);
        keyButtons.add(btnkp3);
        keyButtons.add(btnkp4);

        manager = new PatternDanceEditorManager(getActivity(), season, patternDanceCopy, buttonList, keyButtons, invalid, goePicker, tvElement);
    }

    @Override
    protected void initializeButtons(View rootView) {
        btnLevelB = rootView.findViewById(R.id.pd_level_b);
        btnLevel1 = rootView.findViewById(R.id.pd_level_1);
        btnLevel2 = rootView.findViewById(R.id.pd_level_2);
        btnLevel3 = rootView.findViewById(R.id.pd_level_3);
        btnLevel4 = rootView.findViewById(R.id.pd_level_4);

        btnkp1 = rootView.findViewById(R.id.pd_keypoint1);
        btnkp2 = rootView.findViewById(R.id.pd_keypoint2);
        btnkp3 = rootView.findViewById(R.id.pd_keypoint3);
        btnkp4 = rootView.findViewById(R.id.pd_keypoint4);

        // Button captions come from the original element's keypoints, read through toString.
        btnkp1.setText(mPatternDance.getKeypoint1().toString());
        btnkp2.setText(mPatternDance.getKeypoint2().toString());
        btnkp3.setText(mPatternDance.getKeypoint3().toString());
        btnkp4.setText(mPatternDance.getKeypoint4().toString());

        // Show keypoint-4 button if the rhythm has 4 keypoints
        if (Constants.INSTANCE.getRHYTHM_WITH_4KEYPOINTS().contains(mPatternDance.getRhythm())) {
            // Only rhythms in RHYTHM_WITH_4KEYPOINTS make the fourth keypoint button visible; for
            // others it keeps the visibility set in the layout.
            btnkp4.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initializeLabels(View rootView) {
        labelError = rootView.findViewById(R.id.header_pd_error);
        labelPDLevel = rootView.findViewById(R.id.header_pd_level);
        labelPDKeypoint = rootView.findViewById(R.id.header_pd_keypoint);
    }

    @Override
    protected void initializeCheckboxes(View rootView) {
        // Invalid is the only checkbox for a pattern dance.
        invalid = rootView.findViewById(R.id.checkbox_pd_invalid);
    }

    @Override
    protected void updateFont() {
        // All level and keypoint buttons share one typeface; labelGOE comes from the base class.
        MyApplication.setFontToOswaldBold(btnLevelB, btnLevel1, btnLevel2, btnLevel3, btnLevel4, btnkp1, btnkp2, btnkp3, btnkp4);
        MyApplication.setFontToRalewayBold(invalid);
        MyApplication.setFontToBebasBold(labelError, labelGOE, labelPDLevel, labelPDKeypoint);
    }
}
