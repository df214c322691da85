/*
 * Builds the editor screen for a choreographic element. newInstance packs the element, an action
 * string and the season into the fragment arguments. onCreateView reads them back, keeps the
 * passed element in mChoreoElement and the helper's result in choreoElementCopy, then runs
 * initializeElements. The five type buttons are enabled from the element's ChoreoElementRule and
 * handed, with the invalid checkbox, GOE picker and element label, to a ChoreoEditorManager that
 * works on the copy rather than the original. getElement and getElementCopy expose both objects to
 * the base class.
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
import com.aldenix.figureskatingjudge.helper.ChoreoElementHelper;
import com.aldenix.figureskatingjudge.manager.ice.dance.dance.choreo.ChoreoEditorManager;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.BaseElement;
import com.aldenix.figureskatingjudge.model.element.ice.dance.ChoreoElement;
import com.aldenix.figureskatingjudge.rules.editrules.ChoreoElementRule;

import java.util.ArrayList;
import java.util.List;

public class ChoreoEditorFragment extends BaseEditorFragment {

    /**
     * newInstance writes and onCreateView reads the element under this same key, so the two must
     * stay in step.
     */
    private final static String EXTRA_CHOREO_ELEMENT = "choreo.element";

    private ChoreoElement mChoreoElement;
    /**
     * The manager edits this object; mChoreoElement keeps the element exactly as it was read from
     * the arguments.
     */
    private ChoreoElement choreoElementCopy;

    private Button btnDanceLift;
    private Button btnSpin;
    private Button btnTwizzles;
    private Button btnSliding;
    private Button btnCharacterSS;
    private View newTypesContainer;
    private TextView labelError;
    private TextView labelChoreoType;

    private CheckBox invalid;

    /**
     * The element goes in as a Parcelable and the season as a Serializable, and onCreateView reads
     * both back; the action string is stored under a key this class never reads itself.
     */
    public static ChoreoEditorFragment newInstance(ChoreoElement choreoElement, String action, Season season) {
        Bundle args = new Bundle();
        ChoreoEditorFragment fragment = new ChoreoEditorFragment();
        args.putParcelable(EXTRA_CHOREO_ELEMENT, choreoElement);
        args.putString("element.action", action);
        args.putSerializable("extra.season", season);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseElement getElement() {
        return mChoreoElement;
    }

    @Override
    protected BaseElement getElementCopy() {
        return choreoElementCopy;
    }

    @Override
    protected void initializeManager() {
        // The buttons come from fields, so initializeButtons must run before this method or the
        // list holds nulls. The manager receives them in the order DanceLift, Spin, Twizzles,
        // Sliding, CharacterSS.
        List<Button> choreoTypeButtons = new ArrayList<>();
        choreoTypeButtons.add(btnDanceLift);
        choreoTypeButtons.add(btnSpin);
        choreoTypeButtons.add(btnTwizzles);
        choreoTypeButtons.add(btnSliding);
        choreoTypeButtons.add(btnCharacterSS);

        // The manager is bound to choreoElementCopy, not mChoreoElement, so button and GOE changes
        // land on the copy.
        manager = new ChoreoEditorManager(
                getActivity(),
                season,
                choreoElementCopy,
                choreoTypeButtons,
                invalid,
                goePicker,
                tvElement
        );
    }

    @Override
    protected void initializeButtons(View rootView) {
        newTypesContainer = rootView.findViewById(R.id.options_choreo_type_b);

        // The second group of type buttons is made visible for every season except 2017/2018; for
        // that season it keeps its visibility from the layout.
        if(season != Season.s2017_2018)
            newTypesContainer.setVisibility(View.VISIBLE);

        btnDanceLift = (Button) rootView.findViewById(R.id.ce_type_dance_lift);
        btnSpin = (Button) rootView.findViewById(R.id.ce_type_spin);
        btnTwizzles = (Button) rootView.findViewById(R.id.ce_type_twizzles);
        btnSliding = (Button) rootView.findViewById(R.id.ce_type_sliding);
        btnCharacterSS = (Button) rootView.findViewById(R.id.ce_type_character_ss);

        // With a ChoreoElementRule, all five buttons start disabled and only the types listed in
        // allowedLiftTypes are re-enabled. For example, allowed types {SPIN, SLIDE} leave only
        // btnSpin and btnSliding clickable. Any other rule leaves the buttons as inflated.
        if (mChoreoElement.getEditRule() instanceof ChoreoElementRule) {
            btnDanceLift.setEnabled(false);
            btnSpin.setEnabled(false);
            btnTwizzles.setEnabled(false);
            btnSliding.setEnabled(false);
            btnCharacterSS.setEnabled(false);
            ChoreoElementRule editRule = (ChoreoElementRule) mChoreoElement.getEditRule();

            // An empty allowed array leaves all five buttons disabled, and a duplicate entry just
            // enables the same button again.
            for (int i = 0; i < editRule.allowedLiftTypes().length; i++) {
                ChoreoElement.Type type = editRule.allowedLiftTypes()[i];
                if (type == ChoreoElement.Type.DANCE_LIFT)
                    btnDanceLift.setEnabled(true);
                else if (type == ChoreoElement.Type.SPIN)
                    btnSpin.setEnabled(true);
                else if (type == ChoreoElement.Type.TWIZZLE)
                    btnTwizzles.setEnabled(true);
                else if (type == ChoreoElement.Type.SLIDE)
                    btnSliding.setEnabled(true);
                else if (type == ChoreoElement.Type.CHARACTER_SS)
                    btnCharacterSS.setEnabled(true);
            }
        }

    }

    @Override
    protected void initializeLabels(View rootView) {
        labelError = (TextView) rootView.findViewById(R.id.header_ce_error);
        labelChoreoType = (TextView) rootView.findViewById(R.id.header_ce_type);
    }

    @Override
    protected void initializeCheckboxes(View rootView) {
        invalid = (CheckBox) rootView.findViewById(R.id.checkbox_ce_invalid);
    }

    @Override
    protected void updateFont() {
        MyApplication.setFontToRalewayBold(btnDanceLift, btnSpin, btnTwizzles, btnSliding, btnCharacterSS);
        MyApplication.setFontToRalewayBold(invalid);
        MyApplication.setFontToBebasBold(labelError, labelGOE, labelChoreoType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The result of the super call is discarded; this fragment inflates and returns its own
        // layout.
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_choreo_element_editor, container, false);
        // The element, its copy and the season must be set before initializeElements, because
        // initializeButtons reads both season and mChoreoElement's edit rule.
        mChoreoElement = getArguments().getParcelable(EXTRA_CHOREO_ELEMENT);
        choreoElementCopy = ChoreoElementHelper.makeCopyOf(mChoreoElement);
        season = (Season) getArguments().getSerializable("extra.season");
        initializeElements(rootView);
        updateHeaderText(rootView, getString(R.string.header_ce_element));
        return rootView;
    }
}
