/*
 * Shows a dialog for adding or editing one jump element. newInstance packs the element, an action
 * string and a season into the arguments. onCreateView reads them back, edits a copy of the
 * element and groups the rotation, jump type and error controls into lists for a
 * JumpEditorManager, whose callback refreshes the base value, GOE and total figures. GOE cards
 * open a GOEPickerDialog whose saved scale also refreshes those figures. The action button hands
 * the manager's element to the hosting ElementListActivity as an add or an edit, then closes this
 * dialog and any open pair or ice dance element list dialogs.
 */
package com.aldenix.figureskatingjudge.fragment;

import android.app.DialogFragment;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenix.figureskatingjudge.MyApplication;
import com.aldenix.figureskatingjudge.R;
import com.aldenix.figureskatingjudge.activity.ElementListActivity;
import com.aldenix.figureskatingjudge.adapter.GOEAdapter;
import com.aldenix.figureskatingjudge.helper.JumpElementHelper;
import com.aldenix.figureskatingjudge.manager.jump.JumpEditorManager;
import com.aldenix.figureskatingjudge.manager.jump.JumpItemViewStateManager;
import com.aldenix.figureskatingjudge.model.ElementGOE;
import com.aldenix.figureskatingjudge.model.GOE;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.jump.JumpElement;
import com.aldenix.figureskatingjudge.widgets.JumpItemView;
import com.aldenix.figureskatingjudge.widgets.NumberWithLabelView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class JumpEditorFragment extends DialogFragment {

    /**
     * The mode read in onCreateView is compared against these two values; any other string leaves
     * the action button's text as the layout sets it, and a click then reports nothing and does
     * not dismiss this dialog.
     */
    public static final String ACTION_ADD = "ADD";
    public static final String ACTION_EDIT = "EDIT";
    private static final String EXTRA_JUMP_ELEMENT = "extra.jump.element";
    private static final String EXTRA_ACTION = "extra.acion";
    private static final String EXTRA_SEASON = "extra.season";
    /**
     * The first, second and third jump slots, placed in that fixed order in the list given to the
     * manager.
     */
    private JumpItemView jumpItemView1, jumpItemView2, jumpItemView3;

    private JumpItemViewStateManager mJumpItemViewManager;

    private NumberWithLabelView nlvBV, nlvGOE, nlvTotal;
    /**
     * Kept as fields because the anonymous ad listeners change the containers' visibility after
     * the ads finish loading.
     */
    AdView mAdView, mAdView2;
    View adContainer, adContainer2;
    /**
     * Read from the arguments in onCreateView; updateElementScores passes it to the element's base
     * value and GOE lookups.
     */
    Season season;
    /**
     * Holds the edited element; the action button reads manager.getJumpElement() rather than the
     * local copy.
     */
    JumpEditorManager manager;


    /**
     * The dialog must be created through this method: onCreateView reads all three arguments
     * without checking that getArguments() returned a bundle.
     */
    public static JumpEditorFragment newInstance(JumpElement jumpElement, String action, Season season) {
        Bundle arguments = new Bundle();
        JumpEditorFragment jumpEditorFragment = new JumpEditorFragment();
        arguments.putParcelable(EXTRA_JUMP_ELEMENT, jumpElement);
        arguments.putString(EXTRA_ACTION, action);
        arguments.putSerializable(EXTRA_SEASON, season);
        jumpEditorFragment.setArguments(arguments);
        return jumpEditorFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate so that the dialog theme is set before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.DialogTheme);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jump_editor, container, false);
        TextView headerTV = view.findViewById(R.id.text_header);
        headerTV.setText(R.string.title_element_editor);
        ImageView closeButton = view.findViewById(R.id.button_close);
        // Must be read before the Euler button check just below, which depends on the season.
        this.season = (Season) getArguments().getSerializable(EXTRA_SEASON);

        MyApplication.setFontToBebasBold(headerTV);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        TextView headerJumpError = view.findViewById(R.id.header_jump_error);
        TextView headerGOE = view.findViewById(R.id.header_GOE);
        TextView headerJumpType = view.findViewById(R.id.header_jump_type);
        TextView headerRotations = view.findViewById(R.id.header_rotations);
        TextView headerJumpElement = view.findViewById(R.id.header_jump_element);
        Button rotationOne = view.findViewById(R.id.rotation_one);
        Button rotationTwo = view.findViewById(R.id.rotation_two);
        Button rotationThree = view.findViewById(R.id.rotation_three);
        Button rotationFour = view.findViewById(R.id.rotation_four);
        Button jumpTypeToe = view.findViewById(R.id.jump_type_toe);
        Button jumpTypeSalchow = view.findViewById(R.id.jump_type_salchow);
        Button jumpTypeLoop = view.findViewById(R.id.jump_type_loop);
        Button jumpTypeFlip = view.findViewById(R.id.jump_type_flip);
        Button jumpTypeLutz = view.findViewById(R.id.jump_type_lutz);
        Button jumpTypeAxel = view.findViewById(R.id.jump_type_axel);
        Button jumpSequence = view.findViewById(R.id.jump_sequence);
        Button jumpEuler = view.findViewById(R.id.jump_euler);
        // The Euler button is shown for every season except 2017-2018; in that season it keeps the
        // visibility set in the layout.
        if (season != Season.s2017_2018)
            jumpEuler.setVisibility(View.VISIBLE);
        jumpItemView1 = view.findViewById(R.id.jump_first);
        jumpItemView2 = view.findViewById(R.id.jump_second);
        jumpItemView3 = view.findViewById(R.id.jump_third);
        CheckBox checkboxUnderrotated = view.findViewById(R.id.checkbox_underrotated);
        CheckBox checkboxDowngraded = view.findViewById(R.id.checkbox_downgraded);
        CheckBox checkboxInvalid = view.findViewById(R.id.checkbox_invalid);
        CheckBox checkboxWrongEdge = view.findViewById(R.id.checkbox_wrong_edge);
        CheckBox checkboxNotClearEdge = view.findViewById(R.id.checkbox_not_clear_edge);
        CheckBox checkboxRepeated = view.findViewById(R.id.checkbox_repeated);


        final Button actionButton = view.findViewById(R.id.btnAction);
        nlvBV = view.findViewById(R.id.nlv_bv);
        nlvGOE = view.findViewById(R.id.nlv_goe);
        nlvTotal = view.findViewById(R.id.nlv_score);
        nlvBV.setLabelText(getString(R.string.base_value));
        nlvGOE.setLabelText(getString(R.string.editor_jump_goe_header));
        nlvTotal.setLabelText(getString(R.string.score_text));


        // Edits go to the object returned by makeCopyOf, not to the parceled argument, so closing
        // with the close button reports nothing back to the activity.
        final JumpElement element = JumpElementHelper.makeCopyOf((JumpElement) getArguments().getParcelable(EXTRA_JUMP_ELEMENT));
        // The action must be non-null, because mode.equals is called on it both here and in the
        // click handler.
        final String mode = getArguments().getString(EXTRA_ACTION);

        // These lists are passed to JumpEditorManager in a fixed order, so reordering them changes
        // which control sits at each index the manager sees.
        final List<JumpItemView> jumpItemViewList = new ArrayList<>();
        jumpItemViewList.add(jumpItemView1);
        jumpItemViewList.add(jumpItemView2);
        jumpItemViewList.add(jumpItemView3);

        List<Button> rotationButtonList = new ArrayList<>();
        rotationButtonList.add(rotationOne);
        rotationButtonList.add(rotationTwo);
        rotationButtonList.add(rotationThree);
        rotationButtonList.add(rotationFour);

        // The order here differs from the order of the declarations above: repeated comes before
        // wrong edge and not-clear edge.
        List<CheckBox> checkBoxList = new ArrayList<>();
        checkBoxList.add(checkboxUnderrotated);
        checkBoxList.add(checkboxDowngraded);
        checkBoxList.add(checkboxInvalid);
        checkBoxList.add(checkboxRepeated);
        checkBoxList.add(checkboxWrongEdge);
        checkBoxList.add(checkboxNotClearEdge);

        List<Button> jumpTypeList = new ArrayList<>();
        jumpTypeList.add(jumpTypeToe);
        jumpTypeList.add(jumpTypeSalchow);
        jumpTypeList.add(jumpTypeLoop);
        jumpTypeList.add(jumpTypeFlip);
        jumpTypeList.add(jumpTypeLutz);
        jumpTypeList.add(jumpTypeAxel);
        // The sequence and Euler buttons follow the six jump types in the same list.
        jumpTypeList.add(jumpSequence);
        jumpTypeList.add(jumpEuler);

        final RecyclerView rvGOEList = view.findViewById(R.id.rv_goe);

        ElementGOE elementGOE = element.getElementGOE();

        // When the inflated layout has no rv_goe view, no GOE cards are shown, and only the
        // manager's callback refreshes the scores.
        if (rvGOEList != null) {
            rvGOEList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            rvGOEList.setAdapter(new GOEAdapter(elementGOE, new GOEAdapter.GOEListener() {
                // Holds the card that was tapped last, so that onSave writes the picked scale into
                // the GOE whose picker was most recently opened.
                GOE clickedGOE;

                @Override
                public void onClickGOECard(final GOE goe) {
                    clickedGOE = goe;
                    GOEPickerDialog goePickerDialog = GOEPickerDialog.newInstance(season, goe.getScale(), new GOEPickerDialog.GOEPickerListener() {
                        @Override
                        public void onSave(int scale) {
                            // After the scale is stored, the adapter redraws every card and the
                            // three figures are recomputed from element.
                            clickedGOE.setScale(scale);
                            rvGOEList.getAdapter().notifyDataSetChanged();
                            updateElementScores(element);
                        }
                    });
                    goePickerDialog.show(getFragmentManager(), "GOE Dialog");

                }
            }));

        }

        MyApplication.setFontToBebasBold(actionButton, headerJumpError, headerGOE, headerJumpType, headerRotations);
        MyApplication.setFontToRalewayBold(checkboxUnderrotated, checkboxDowngraded, checkboxInvalid,
                checkboxWrongEdge, checkboxNotClearEdge, checkboxRepeated);
        MyApplication.setFontToRalewayBold(jumpTypeToe, jumpTypeSalchow, jumpTypeLoop, jumpTypeFlip, jumpTypeLutz,
                jumpTypeAxel, jumpSequence, jumpEuler);
        MyApplication.setFontToOswaldBold(rotationOne, rotationTwo, rotationThree, rotationFour);
        MyApplication.setFontToRalewayBold(headerJumpElement);

        // Only the button label depends on the mode here; the mode is checked again when the
        // button is clicked.
        if (mode.equals(ACTION_ADD)) {
            actionButton.setText(R.string.add_element);
        } else if (mode.equals(ACTION_EDIT)) {
            actionButton.setText(R.string.save_element);
        }
        // The listener sends each element change from the manager to updateElementScores, so the
        // figures follow the controls.
        manager = new JumpEditorManager(getActivity(), element, jumpItemViewList, rotationButtonList,
                jumpTypeList, checkBoxList, null, new JumpEditorManager.JumpEditorListener() {
            @Override
            public void onUpdateElement(JumpElement jumpElement) {
                updateElementScores(jumpElement);
            }
        }, season);

        adContainer = view.findViewById(R.id.ad_container);
        final ImageView defaultBanner = view.findViewById(R.id.default_banner);
        final ImageView defaultBanner2 = view.findViewById(R.id.default_banner2);

        // For each ad slot present in the layout: on load the fallback banner is hidden and the
        // container is shown; on failure only the container is hidden.
        if (adContainer != null) {
            mAdView = view.findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    defaultBanner.setVisibility(View.GONE);
                    adContainer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    adContainer.setVisibility(View.GONE);
                }
            });
        }


        // Same handling as the first slot, for the second banner and its fallback image.
        adContainer2 = view.findViewById(R.id.ad_container2);
        if (adContainer2 != null) {
            mAdView2 = view.findViewById(R.id.adView2);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView2.loadAd(adRequest);

            mAdView2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adContainer2.setVisibility(View.VISIBLE);
                    defaultBanner2.setVisibility(View.GONE);

                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    adContainer2.setVisibility(View.GONE);
                }
            });
        }


        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the two known modes report to the activity and dismiss this dialog; the
                // cast requires the host to be an ElementListActivity.
                if (mode.equals(ACTION_ADD)) {
                    ((ElementListActivity) getActivity()).onAddElement(manager.getJumpElement());
                    MyApplication.adClick();
                    dismiss();
                } else if (mode.equals(ACTION_EDIT)) {
                    ((ElementListActivity) getActivity()).onEditElement(manager.getJumpElement());
                    MyApplication.adClick();
                    dismiss();
                }

                // Also close the pair skating element list dialog, if it is shown
                Fragment pairElementListFragment = getActivity().getFragmentManager()
                        .findFragmentByTag("Pair Element List");
                if (pairElementListFragment != null) {
                    ((DialogFragment) pairElementListFragment).dismiss();
                }

                // Also close the ice dance element list dialog, if it is shown
                Fragment iceDanceElementListFragment = getActivity().getFragmentManager()
                        .findFragmentByTag("Ice Dance Element List");
                if (iceDanceElementListFragment != null) {
                    ((DialogFragment) iceDanceElementListFragment).dismiss();
                }
            }
        });

        return view;
    }

    /**
     * Total is base value plus mean GOE, each formatted to two decimals with Locale.US so the
     * separator is always a dot; for example, a base of 4.20 and a GOE of 0.84 show "5.04", "4.20"
     * and "0.84".
     */
    private void updateElementScores(JumpElement jumpElement) {
        nlvTotal.setNumberValue(String.format(Locale.US, "%.2f", jumpElement.getBaseValue(season) +
                jumpElement.getMeanGOE(season)));
        nlvBV.setNumberValue(String.format(Locale.US, "%.2f", jumpElement.getBaseValue(season)));
        nlvGOE.setNumberValue(String.format(Locale.US, "%.2f", jumpElement.getMeanGOE(season)));
    }
}
