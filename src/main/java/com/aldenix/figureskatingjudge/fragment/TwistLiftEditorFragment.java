/*
 * Edits one twist lift element on screen. newInstance stores the element, an action string and the
 * season in the fragment arguments. onCreateView reads the element back, makes a working copy with
 * TwistLiftElementHelper, and sets up the views through the hooks overridden from
 * BaseEditorFragment. The level and rotation buttons and the two checkboxes are handed, with the
 * copy, to a TwistLiftEditorManager, so edits land on the copy while getElement keeps returning
 * the element as it arrived.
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
import com.aldenix.figureskatingjudge.helper.TwistLiftElementHelper;
import com.aldenix.figureskatingjudge.manager.twist.TwistLiftEditorManager;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.BaseElement;
import com.aldenix.figureskatingjudge.model.element.twist.TwistLiftElement;

import java.util.ArrayList;
import java.util.List;

public class TwistLiftEditorFragment extends BaseEditorFragment {

    private static final String EXTRA_TWIST_ELEMENT = "com.aldenix.figureskatingjudgetwist.lift.element";

    private TextView labelError, labelTwistLevel, labelTwistRotation;
    private CheckBox invalid, downgraded;
    private Button btnLevel1, btnLevel2, btnLevel3, btnLevel4, btnLevelB, btnRotation1, btnRotation2, btnRotation3, btnRotation4;
    /**
     * The first field is the element as passed in; the second is the working copy given to the
     * manager. After edits the two can differ, so getElement and getElementCopy return different
     * states.
     */
    private TwistLiftElement mTwistLiftElement, twistLiftElementCopy;

    /**
     * The action and season are stored under the literal keys "element.action" and "extra.season",
     * so whatever reads them back must use the same strings.
     */
    public static TwistLiftEditorFragment newInstance(TwistLiftElement twistLiftElement, String action, Season season) {
        Bundle args = new Bundle();
        TwistLiftEditorFragment fragment = new TwistLiftEditorFragment();
        args.putParcelable(EXTRA_TWIST_ELEMENT, twistLiftElement);
        args.putString("element.action", action);
        args.putSerializable("extra.season", season);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view returned by super is not used; this fragment inflates and returns its own
        // layout.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_twist_editor, container, false);

        // getArguments must be non-null here, so the fragment has to be created through
        // newInstance.
        mTwistLiftElement = getArguments().getParcelable(EXTRA_TWIST_ELEMENT);
        // The copy is made before initializeElements, so it already exists by the time the manager
        // is set up with it.
        twistLiftElementCopy = TwistLiftElementHelper.makeCopyOf(mTwistLiftElement);

        initializeElements(view);
        updateHeaderText(view, getString(R.string.header_twist_lift_element));

        return view;
    }

    @Override
    protected BaseElement getElement() {
        return mTwistLiftElement;
    }

    @Override
    protected BaseElement getElementCopy() {
        return twistLiftElementCopy;
    }

    @Override
    protected void initializeButtons(View view) {
        btnLevelB = view.findViewById(R.id.twist_level_b);
        btnLevel1 = view.findViewById(R.id.twist_level_1);
        btnLevel2 = view.findViewById(R.id.twist_level_2);
        btnLevel3 = view.findViewById(R.id.twist_level_3);
        btnLevel4 = view.findViewById(R.id.twist_level_4);

        btnRotation1 = view.findViewById(R.id.twist_rotation_1);
        btnRotation2 = view.findViewById(R.id.twist_rotation_2);
        btnRotation3 = view.findViewById(R.id.twist_rotation_3);
        btnRotation4 = view.findViewById(R.id.twist_rotation_4);
    }

    @Override
    protected void initializeLabels(View view) {
        labelError = view.findViewById(R.id.header_twist_error);
        labelTwistLevel = view.findViewById(R.id.header_twist_level);
        labelTwistRotation = view.findViewById(R.id.header_twist_rotation);
    }

    @Override
    protected void initializeCheckboxes(View view) {
        invalid = view.findViewById(R.id.checkbox_twist_invalid);
        downgraded = view.findViewById(R.id.checkbox_twist_underrotated);
    }

    @Override
    protected void initializeManager() {
        // Buttons are listed as rotation 1 to 4 and as level B, 1, 2, 3, 4. The manager gets them
        // in this order, so changing the order of the adds changes which button stands at which
        // index.
        List<Button> rotationButtons = new ArrayList<>();
        rotationButtons.add(btnRotation1);
        rotationButtons.add(btnRotation2);
        rotationButtons.add(btnRotation3);
        rotationButtons.add(btnRotation4);

        List<Button> levelButtons = new ArrayList<>();
        levelButtons.add(btnLevelB);
        levelButtons.add(btnLevel1);
        levelButtons.add(btnLevel2);
        levelButtons.add(btnLevel3);
        levelButtons.add(btnLevel4);

        // Reads the button and checkbox fields, so initializeButtons and initializeCheckboxes must
        // have run first; season, goePicker and tvElement come from the base class.
        manager = new TwistLiftEditorManager(getActivity(), season, twistLiftElementCopy, rotationButtons, levelButtons, invalid, downgraded, goePicker, tvElement);
    }

    @Override
    protected void updateFont() {
        MyApplication.setFontToOswaldBold(btnLevelB, btnLevel1, btnLevel2, btnLevel3, btnLevel4);
        MyApplication.setFontToOswaldBold(btnRotation1, btnRotation2, btnRotation3, btnRotation4);
        MyApplication.setFontToRalewayBold(invalid, downgraded);
        MyApplication.setFontToBebasBold(labelError, labelGOE, labelTwistLevel, labelTwistRotation);
    }
}
