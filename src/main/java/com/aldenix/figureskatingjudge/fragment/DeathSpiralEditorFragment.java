/*
 * Shows the editing screen for one death spiral element and hands its controls to a
 * DeathSpiralEditorManager. The element comes from the fragment arguments, and a copy of it is
 * made at once. The manager is given only the copy, while getElement and getElementCopy expose
 * both objects to the base class. The edge buttons are enabled only for the edges allowed by the
 * element's DeathSpiralEditRules. initializeManager reads the button and checkbox fields, so it
 * needs initializeButtons and initializeCheckboxes to have filled them first.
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
import com.aldenix.figureskatingjudge.helper.DeathSpiralElementHelper;
import com.aldenix.figureskatingjudge.manager.death.spiral.DeathSpiralEditorManager;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.BaseElement;
import com.aldenix.figureskatingjudge.model.element.deathspiral.DeathSpiralElement;
import com.aldenix.figureskatingjudge.rules.editrules.DeathSpiralEditRules;

import java.util.ArrayList;
import java.util.List;

public class DeathSpiralEditorFragment extends BaseEditorFragment {
    /**
     * Key for the parcelable element in the arguments bundle. The action and season are stored
     * under literal keys instead.
     */
    private static final String EXTRA_DS_ELEMENT = "com.aldenix.figureskatingjudgedeath.spiral.element";

    private DeathSpiralElement mDeathSpiralElement;
    private DeathSpiralElement deathSpiralElementCopy;
    private Button btnLevelB;
    private Button btnLevel1;
    private Button btnLevel2;
    private Button btnLevel3;
    private Button btnLevel4;
    private Button btnFIEdge;
    private Button btnFOEdge;
    private Button btnBIEdge;
    private Button btnBOEdge;
    private TextView labelError;
    private TextView labelDSLevel;
    private TextView labelDSEdge;
    private CheckBox invalid;

    public static DeathSpiralEditorFragment newInstance(DeathSpiralElement deathSpiralElement, String action, Season season) {
        Bundle args = new Bundle();
        DeathSpiralEditorFragment fragment = new DeathSpiralEditorFragment();
        args.putParcelable(EXTRA_DS_ELEMENT, deathSpiralElement);
        args.putString("element.action", action);
        args.putSerializable("extra.season", season);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_death_spiral_editor, container, false);

        // The element given to newInstance is unparcelled here. The copy on the next line is a
        // separate object that the manager edits, so this original keeps the values it arrived
        // with.
        this.mDeathSpiralElement = getArguments().getParcelable(EXTRA_DS_ELEMENT);
        this.deathSpiralElementCopy = DeathSpiralElementHelper.makeCopyOf(this.mDeathSpiralElement);

        initializeElements(view);
        updateHeaderText(view, getString(R.string.ds_header));

        return view;
    }

    @Override
    protected BaseElement getElement() {
        return this.mDeathSpiralElement;
    }

    @Override
    protected BaseElement getElementCopy() {
        return this.deathSpiralElementCopy;
    }

    /**
     * Builds the level list in the order B, 1, 2, 3, 4 and the edge list in the order FI, FO, BI,
     * BO. The manager receives these lists in that order, edges before levels. Any button still
     * unset at this point would go into a list as null.
     */
    @Override
    protected void initializeManager() {
        List<Button> levels = new ArrayList<>();
        levels.add(this.btnLevelB);
        levels.add(this.btnLevel1);
        levels.add(this.btnLevel2);
        levels.add(this.btnLevel3);
        levels.add(this.btnLevel4);

        List<Button> edges = new ArrayList<>();
        edges.add(this.btnFIEdge);
        edges.add(this.btnFOEdge);
        edges.add(this.btnBIEdge);
        edges.add(this.btnBOEdge);
        // The manager works on the copy and shares the goePicker and tvElement set up by the base
        // class.
        this.manager = new DeathSpiralEditorManager(this.getActivity(), this.season, this.deathSpiralElementCopy, edges, levels, invalid, this.goePicker, this.tvElement);
    }

    @Override
    protected void initializeButtons(View view) {
        this.btnLevelB = (Button) view.findViewById(R.id.ds_level_b);
        this.btnLevel1 = (Button) view.findViewById(R.id.ds_level_1);
        this.btnLevel2 = (Button) view.findViewById(R.id.ds_level_2);
        this.btnLevel3 = (Button) view.findViewById(R.id.ds_level_3);
        this.btnLevel4 = (Button) view.findViewById(R.id.ds_level_4);
        this.btnFIEdge = (Button) view.findViewById(R.id.ds_edge_forward_inside);
        this.btnFOEdge = (Button) view.findViewById(R.id.ds_edge_forward_outside);
        this.btnBIEdge = (Button) view.findViewById(R.id.ds_edge_backward_inside);
        this.btnBOEdge = (Button) view.findViewById(R.id.ds_edge_backward_outside);

        // This check runs only when the rule is a DeathSpiralEditRules; otherwise the edge buttons
        // keep the state from the layout. When it applies, all four are disabled first and then
        // re-enabled one by one from allowedEdge. For example, {BACKWARD_INSIDE, BACKWARD_OUTSIDE}
        // leaves only BI and BO clickable. An empty array leaves all four disabled, and a repeated
        // edge just enables the same button twice.
        if (this.mDeathSpiralElement.getEditRule() instanceof DeathSpiralEditRules) {
            DeathSpiralEditRules deathSpiralEditRules = (DeathSpiralEditRules) this.mDeathSpiralElement.getEditRule();

            btnFIEdge.setEnabled(false);
            btnFOEdge.setEnabled(false);
            btnBIEdge.setEnabled(false);
            btnBOEdge.setEnabled(false);

            for (int i = 0; i < deathSpiralEditRules.allowedEdge().length; i++) {
                DeathSpiralElement.Edge edge = deathSpiralEditRules.allowedEdge()[i];

                if (edge == DeathSpiralElement.Edge.FORWARD_INSIDE) {
                    btnFIEdge.setEnabled(true);
                } else if (edge == DeathSpiralElement.Edge.BACKWARD_INSIDE) {
                    btnBIEdge.setEnabled(true);
                } else if (edge == DeathSpiralElement.Edge.FORWARD_OUTSIDE) {
                    btnFOEdge.setEnabled(true);
                } else if (edge == DeathSpiralElement.Edge.BACKWARD_OUTSIDE) {
                    btnBOEdge.setEnabled(true);
                }
            }
        }
    }

    @Override
    protected void initializeLabels(View view) {
        this.labelError = (TextView) view.findViewById(R.id.header_ds_error);
        this.labelDSLevel = (TextView) view.findViewById(R.id.header_ds_level);
        this.labelDSEdge = (TextView) view.findViewById(R.id.header_death_spiral_edge);
    }

    @Override
    protected void initializeCheckboxes(View view) {
        this.invalid = (CheckBox) view.findViewById(R.id.checkbox_ds_invalid);
    }

    @Override
    protected void updateFont() {
        MyApplication.setFontToOswaldBold(this.btnLevelB, this.btnLevel1, this.btnLevel2, this.btnLevel3, this.btnLevel4);
        MyApplication.setFontToRalewayBold(this.btnBIEdge, this.btnBOEdge, this.btnFIEdge, this.btnFOEdge);
        MyApplication.setFontToRalewayBold(this.invalid);
        // labelGOE is a field of the base class, styled here together with this screen's own
        // labels.
        MyApplication.setFontToBebasBold(this.labelError, this.labelGOE, this.labelDSLevel, this.labelDSEdge);
    }
}
