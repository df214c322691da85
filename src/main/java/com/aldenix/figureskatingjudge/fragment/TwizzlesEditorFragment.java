/*
 * Edits a twizzles element, which may be a single Twizzles or a TwizzlesSet holding a man's and a
 * lady's twizzles. The element from the arguments is copied with TwizzlesHelper, and the copy goes
 * to a TwizzlesEditorManager along with the five level buttons, the invalid checkbox and two
 * abbreviation labels. For a set, the level B button, a plus sign and a second label are made
 * visible. Tapping a label highlights it in yellow and tells the manager which partner's twizzles
 * to work on: true for the man, false for the lady.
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
import com.aldenix.figureskatingjudge.helper.TwizzlesHelper;
import com.aldenix.figureskatingjudge.manager.ice.dance.dance.twizzles.TwizzlesEditorManager;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.BaseElement;
import com.aldenix.figureskatingjudge.model.element.ice.dance.Twizzles;
import com.aldenix.figureskatingjudge.model.element.ice.dance.TwizzlesSet;

import java.util.ArrayList;
import java.util.List;

public class TwizzlesEditorFragment extends BaseEditorFragment {

    private static final String EXTRA_TWIZZLES_ELEMENT = "twizzles.element";
    private Button btnLevel1, btnLevel2, btnLevel3, btnLevel4, btnLevelB;
    private TextView labelError, labelTwizzlesLevel, tvTwizzle2;
    private CheckBox invalid;
    /**
     * mTwizzles is the element as received; twizzlesCopy is the one the manager edits.
     */
    private Twizzles mTwizzles, twizzlesCopy;

    public static TwizzlesEditorFragment newInstance(Twizzles twizzles, String action, Season season) {
        TwizzlesEditorFragment fragment = new TwizzlesEditorFragment();
        Bundle b = new Bundle();
        b.putParcelable(EXTRA_TWIZZLES_ELEMENT, twizzles);
        b.putString("element.action", action);
        b.putSerializable("extra.season", season);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_twizzles_editor, container, false);

        // mTwizzles is tested in initializeLabels and initializeManager, so it is assigned before
        // initializeElements.
        mTwizzles = getArguments().getParcelable(EXTRA_TWIZZLES_ELEMENT);
        twizzlesCopy = TwizzlesHelper.makeCopyOf(mTwizzles);

        initializeElements(view);
        updateHeaderText(view, getString(R.string.header_twizzles_element));

        return view;
    }

    @Override
    protected BaseElement getElement() {
        return mTwizzles;
    }

    @Override
    protected BaseElement getElementCopy() {
        return twizzlesCopy;
    }

    @Override
    protected void initializeManager() {
        List<Button> buttons = new ArrayList<>();

        // Only a set shows level B here, and in that case the lady's label starts highlighted.
        if (mTwizzles instanceof TwizzlesSet) {
            btnLevelB.setVisibility(View.VISIBLE);
            switchToLadyTwizzles();
        }

        buttons.add(btnLevelB);
        buttons.add(btnLevel1);
        buttons.add(btnLevel2);
        buttons.add(btnLevel3);
        buttons.add(btnLevel4);

        // tvTwizzle2 is passed even for a single Twizzles, where this fragment does not make it
        // visible.
        manager = new TwizzlesEditorManager(getActivity(), season, twizzlesCopy, buttons, invalid, goePicker, tvElement, tvTwizzle2);

        // These texts are written after the manager is built, so they replace anything written to
        // the two labels while it was created: tvElement shows the man's part and tvTwizzle2 the
        // lady's.
        if (mTwizzles instanceof TwizzlesSet) {
            TwizzlesSet twizzlesSet = (TwizzlesSet) mTwizzles;
            tvElement.setText(twizzlesSet.getMaleTwizzles().getAbbreviationWithError());
            tvTwizzle2.setText(twizzlesSet.getFemaleTwizzles().getAbbreviationWithError());
        }
    }

    @Override
    protected void initializeButtons(View view) {
        btnLevelB = view.findViewById(R.id.twizzles_level_0);
        btnLevel1 = view.findViewById(R.id.twizzles_level_1);
        btnLevel2 = view.findViewById(R.id.twizzles_level_2);
        btnLevel3 = view.findViewById(R.id.twizzles_level_3);
        btnLevel4 = view.findViewById(R.id.twizzles_level_4);
    }

    @Override
    protected void initializeLabels(View view) {
        labelError = view.findViewById(R.id.header_twizzles_error);
        labelTwizzlesLevel = view.findViewById(R.id.header_twizzles_level);
        tvTwizzle2 = view.findViewById(R.id.tv_element_abbreviation2);
        TextView tvPlus = view.findViewById(R.id.tv_element_plus);
        if (mTwizzles instanceof TwizzlesSet) {
            tvPlus.setVisibility(View.VISIBLE);
            tvTwizzle2.setVisibility(View.VISIBLE);
        }

        // Tapping the second label selects the lady's twizzles, and setTwizzles(false) tells the
        // manager so. The cast relies on manager being the TwizzlesEditorManager built in
        // initializeManager.
        tvTwizzle2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchToLadyTwizzles();
                ((TwizzlesEditorManager) manager).setTwizzles(false);
            }
        });
        if (mTwizzles instanceof TwizzlesSet) {
            // Only a set gets a listener on the first label; tapping it selects the man's twizzles
            // with setTwizzles(true).
            tvElement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switchToManTwizzles();
                    ((TwizzlesEditorManager) manager).setTwizzles(true);
                }
            });
        }
    }

    @Override
    protected void initializeCheckboxes(View view) {
        invalid = view.findViewById(R.id.checkbox_twizzles_invalid);
    }

    @Override
    protected void updateFont() {
        MyApplication.setFontToOswaldBold(btnLevel1, btnLevel2, btnLevel3, btnLevel4, tvTwizzle2, btnLevelB);
        MyApplication.setFontToRalewayBold(invalid);
        MyApplication.setFontToBebasBold(labelError, labelGOE, labelTwizzlesLevel);
    }

    /**
     * Yellow marks the label being edited and white marks the other; switchToLadyTwizzles is the
     * mirror image.
     */
    private void switchToManTwizzles() {
        tvElement.setTextColor(getResources().getColor(R.color.colorYellow));
        tvTwizzle2.setTextColor(getResources().getColor(R.color.canvasWhite));

    }

    private void switchToLadyTwizzles() {
        tvElement.setTextColor(getResources().getColor(R.color.canvasWhite));
        tvTwizzle2.setTextColor(getResources().getColor(R.color.colorYellow));
    }
}
