/*
 * Base for the element editor dialogs: subclasses build the controls for one element type, and
 * this class supplies the parts every editor shares. Those parts are two optional ad banners, a
 * toolbar, a horizontal list of GOE cards, the add or save button, and a footer showing base
 * value, mean GOE and score. onCreateView reads the add-or-edit mode and the season from the
 * arguments. initializeElements then runs the setup steps in the order the footer depends on. The
 * footer listens to the BaseEditorManager and is recomputed whenever the manager reports a change
 * or a GOE is saved from the picker.
 */
package com.aldenix.figureskatingjudge.fragment;

import android.app.DialogFragment;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenix.figureskatingjudge.MyApplication;
import com.aldenix.figureskatingjudge.R;
import com.aldenix.figureskatingjudge.activity.ElementListActivity;
import com.aldenix.figureskatingjudge.adapter.GOEAdapter;
import com.aldenix.figureskatingjudge.manager.BaseEditorManager;
import com.aldenix.figureskatingjudge.model.ElementGOE;
import com.aldenix.figureskatingjudge.model.GOE;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.BaseElement;
import com.aldenix.figureskatingjudge.widgets.CustomPicker;
import com.aldenix.figureskatingjudge.widgets.NumberWithLabelView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;
import java.util.Locale;

public abstract class BaseEditorFragment extends DialogFragment implements BaseEditorManager.OnElementUpdate {
    public static final String ACTION_ADD = "ADD";
    public static final String ACTION_EDIT = "EDIT";
    /**
     * Argument keys: EXTRA_ACTION holds ACTION_ADD or ACTION_EDIT, and EXTRA_SEASON holds a
     * Season.
     */
    static final String EXTRA_ACTION = "element.action";
    static final String EXTRA_SEASON = "extra.season";

    View adContainer, adContainer2;
    TextView labelFooter, labelGOE;
    Button btnAction;
    TextView tvElement;
    CustomPicker goePicker;
    List<Object> goeScale;
    AdView mAdView, mAdView2;
    /**
     * Set in onCreateView. The button label and the click action both branch on it; any value
     * other than ADD or EDIT leaves the label unset, and a click then neither adds nor edits.
     */
    String mode;
    NumberWithLabelView tvBV, tvGOE, tvScore;

    protected RecyclerView rvGOE;
    BaseEditorManager manager;
    Season season;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments must be set before the dialog is shown; without EXTRA_ACTION, mode is null and
        // the later mode.equals calls throw.
        Bundle bundle = getArguments();
        //noinspection ConstantConditions
        mode = bundle.getString(EXTRA_ACTION);
        season = (Season) bundle.getSerializable(EXTRA_SEASON);
        // A missing season falls back to 2017–2018, so season is never null for the footer or the
        // GOE picker.
        if (season == null) {
            season = Season.s2017_2018;
        }

        // Returns whatever the superclass produces; the arguments are read first so that mode and
        // season are set before any setup that uses them.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected void updateHeaderText(View v, String text) {
        TextView title = v.findViewById(R.id.tv_editor_header);
        title.setText(text);
        MyApplication.setFontToRalewayBold(title);
    }

    /**
     * Order matters: initializeCommonElements reads mode to label the button. initializeManager
     * must run before initializeFooter, which registers with the manager and reads its element.
     * Fonts are applied last, after every view has been found.
     */
    protected void initializeElements(View v) {
        initializeCommonElements(v);
        initializeButtons(v);
        initializeLabels(v);
        initializeCheckboxes(v);
        initializeManager();
        initializeFooter(v);

        updateFont();
    }

    /**
     * Initializes common elements like the action button, toolbar, GOE list and ads
     */
    protected void initializeCommonElements(View v) {
        adContainer = v.findViewById(R.id.ad_container);
        adContainer2 = v.findViewById(R.id.ad_container2);
        final ImageView defaultBanner = v.findViewById(R.id.default_banner);
        final ImageView defaultBanner2 = v.findViewById(R.id.default_banner2);

        // Each ad slot is optional; a layout without the container skips loading for that slot.
        if (adContainer != null) {
            mAdView = v.findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            // On success the placeholder banner is hidden and the container shown; on failure the
            // container is hidden and the placeholder keeps whatever visibility the layout gave
            // it.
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

        if (adContainer2 != null) {
            mAdView2 = v.findViewById(R.id.adView2);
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
        btnAction = v.findViewById(R.id.btnAction);
        tvElement = v.findViewById(R.id.tv_element_abbreviation);
        labelFooter = v.findViewById(R.id.footer_text);
        labelGOE = v.findViewById(R.id.header_GOE);
        MyApplication.setFontToOswaldBold(tvElement);

        initializeButtonAction();

        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host activity must be an ElementListActivity. The element passed to it is
                // the manager's element, not the copy used for the GOE cards.
                if (mode.equals(ACTION_ADD)) {
                    ((ElementListActivity) getActivity()).onAddElement(manager.getElement());

                    MyApplication.adClick();
                    dismiss();
                } else if (mode.equals(ACTION_EDIT)) {
                    ((ElementListActivity) getActivity()).onEditElement(manager.getElement());
                    MyApplication.adClick();
                    dismiss();
                }

                // These lookups run for any mode, closing any open pair or ice-dance element-list
                // dialog found by its tag.
                Fragment prev = getActivity().getFragmentManager().findFragmentByTag("Pair Element List");
                if (prev != null) {
                    DialogFragment df = (DialogFragment) prev;
                    df.dismiss();
                }

                prev = getActivity().getFragmentManager().findFragmentByTag("Ice Dance Element List");
                if (prev != null) {
                    DialogFragment df = (DialogFragment) prev;
                    df.dismiss();
                }
            }
        });

        TextView title = v.findViewById(R.id.toolbar_title);
        title.setText(R.string.title_element_editor);

        ImageView close = v.findViewById(R.id.close_button);

        MyApplication.setFontToBebasBold(title);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        rvGOE = v.findViewById(R.id.rv_goe);
        // The GOE cards are built from getElementCopy(), not getElement(); which object a saved
        // scale reaches depends on how the subclass implements the two.
        ElementGOE elementGOE = getElementCopy().getElementGOE();
        if (rvGOE != null) {
            rvGOE.setLayoutManager(
                    new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            GOEAdapter goeAdapter = new GOEAdapter(elementGOE, new GOEAdapter.GOEListener() {
                // Remembers the card whose picker is open, so that onSave writes the new scale to
                // that GOE.
                GOE clickedGOE;

                @Override
                public void onClickGOECard(GOE goe) {
                    clickedGOE = goe;
                    GOEPickerDialog dialog = GOEPickerDialog.newInstance(season, goe.getScale(), new GOEPickerDialog.GOEPickerListener() {
                        @Override
                        public void onSave(int scale) {
                            clickedGOE.setScale(scale);
                            rvGOE.getAdapter().notifyDataSetChanged();
                            // refresh the GOE and score values in the footer
                            onElementUpdate();
                        }
                    });
                    dialog.show(getFragmentManager(), "GOE Dialog");
                }
            });
            rvGOE.setAdapter(goeAdapter);
        }

        MyApplication.setFontToBebasBold(btnAction);
    }

    private void initializeFooter(View view) {
        // Once registered, every later manager update calls onElementUpdate and rewrites the
        // footer; the footer views are found before the first updateFooter call reads them.
        manager.addListener(this);

        tvBV = view.findViewById(R.id.nlv_bv);
        tvGOE = view.findViewById(R.id.nlv_goe);
        tvScore = view.findViewById(R.id.nlv_score);

        updateFooter();
    }

    private void updateFooter() {
        BaseElement e = manager.getElement();
        // Locale.US keeps a decimal point on every device. For example, a base value of 4.3 and a
        // mean GOE of 1.29 display as 4.30 and 1.29, and the score as 5.59.
        tvBV.setNumberValue(String.format(Locale.US, "%.2f", e.getBaseValue(season)));
        tvGOE.setNumberValue(String.format(Locale.US, "%.2f", e.getMeanGOE(season)));
        // The score is recomputed here as base value plus mean GOE rather than read from the
        // element.
        tvScore.setNumberValue(String.format(Locale.US, "%.2f", e.getBaseValue(season) + e.getMeanGOE(season)));

        tvBV.setLabelText(getString(R.string.base_value));
        tvGOE.setLabelText(getString(R.string.editor_jump_goe_header));
        tvScore.setLabelText(getString(R.string.score_text));
    }

    private void initializeButtonAction() {
        if (mode.equals(ACTION_ADD)) {
            btnAction.setText(R.string.add_element);
        } else if (mode.equals(ACTION_EDIT)) {
            btnAction.setText(R.string.save_element);
        }
    }

    @Override
    public void onElementUpdate() {
        // Called both by the manager's listener and by the GOE picker's save.
        updateFooter();
    }

    protected abstract void initializeButtons(View v);

    protected abstract void initializeLabels(View v);

    protected abstract void initializeCheckboxes(View v);

    protected abstract void updateFont();

    protected abstract void initializeManager();

    protected abstract BaseElement getElement();

    protected abstract BaseElement getElementCopy();
}
