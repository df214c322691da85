/*
 * Shows a dialog for editing a program's five component scores and its deduction count, then hands
 * the edited values back to the hosting activity. newInstance packs the program's PCS, deductions
 * and PCS segment into the arguments. onCreateView rebuilds working objects from those arguments,
 * wires five seek bars to one shared listener and sets their step size from the interval flag. The
 * listener writes each moved bar's value into either mPCS or the segment's first PCS, depending on
 * mPCS.hasInterval(), and the totals refresh when a drag ends. The action button passes mPCS, the
 * segment and the deduction to ElementListActivity.onEditPCS and closes the dialog.
 */
package com.aldenix.figureskatingjudge.fragment;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldenix.figureskatingjudge.MyApplication;
import com.aldenix.figureskatingjudge.R;
import com.aldenix.figureskatingjudge.activity.ElementListActivity;
import com.aldenix.figureskatingjudge.analytics.AnalyticsEvent;
import com.aldenix.figureskatingjudge.analytics.AnalyticsManager;
import com.aldenix.figureskatingjudge.model.CustomSeekBar;
import com.aldenix.figureskatingjudge.model.PCS;
import com.aldenix.figureskatingjudge.model.program.PCSSegment;
import com.aldenix.figureskatingjudge.model.program.Program;
import com.aldenix.figureskatingjudge.widgets.CustomNumberPicker;
import com.aldenix.figureskatingjudge.widgets.NumberWithLabelView;

import java.util.Locale;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class PCSEditorFragment extends DialogFragment
{
    private static final String EXTRA_PCS = "program";
    private static final String EXTRA_DEDUCTION = "deduction";
    private static final String EXTRA_PCS_SEGMENT = "program_pcs_segment";

    /**
     * There is one bar per component; each is linked to a value TextView through setTextView, and
     * all five share the listener below.
     */
    private CustomSeekBar seekBarSkatingSkill;
    private CustomSeekBar seekBarTransitions;
    private CustomSeekBar seekBarPerformance;
    private CustomSeekBar seekBarComposition;
    private CustomSeekBar seekBarInterpretation;
    /**
     * Working PCS built in onCreateView from the argument; it holds the factor and the interval
     * flag, which decide where bar edits go and how the totals are shown.
     */
    private PCS mPCS;
    /**
     * Copy of the argument segment. In interval mode only its first PCS, at index 0, receives bar
     * edits, while the totals come from the whole segment through getTotalScore.
     */
    private PCSSegment pcsSegment;
    private NumberWithLabelView nlvTotal;
    private NumberWithLabelView nlvPCS;
    private NumberWithLabelView nlvFactor;
    /**
     * Deduction count, kept in step with the picker, which is bounded to 0..100; it is sent to
     * analytics and to the activity on save.
     */
    private int deduction;
    private CustomNumberPicker pickerDeduction;
    private CheckBox checkBoxInterval;

    /**
     * One listener is shared by all five bars, and the bar's view id picks which component is set,
     * so any new bar needs a matching id branch in both halves below.
     */
    private DiscreteSeekBar.OnProgressChangeListener listener = new DiscreteSeekBar.OnProgressChangeListener() {
        @Override
        public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {

            seekBar.setProgress(value);

            // The cast reaches CustomSeekBar.getValue(), the float score written into the model,
            // as opposed to the int progress passed in.
            CustomSeekBar mseekBar = ((CustomSeekBar) seekBar);

            // Without interval mode the edit goes to mPCS; otherwise it goes to the segment's
            // first PCS, so the object that changes follows the checkbox state at the moment of
            // the drag.
            if(!mPCS.hasInterval()) {
                if (seekBar.getId() == R.id.seek_bar_composition) {
                    mPCS.setComposition(mseekBar.getValue());
                } else if (seekBar.getId() == R.id.seek_bar_interpretation) {
                    mPCS.setInterpretation(mseekBar.getValue());
                } else if (seekBar.getId() == R.id.seek_bar_performace) {
                    mPCS.setPerformance(mseekBar.getValue());
                } else if (seekBar.getId() == R.id.seek_bar_skating_skill) {
                    mPCS.setSkatingSkills(mseekBar.getValue());
                } else if (seekBar.getId() == R.id.seek_bar_transitions) {
                    mPCS.setTransitions(mseekBar.getValue());
                }
            }
            else {
                if (seekBar.getId() == R.id.seek_bar_composition) {
                    pcsSegment.getPCS(0).setComposition(mseekBar.getValue());
                } else if (seekBar.getId() == R.id.seek_bar_interpretation) {
                    pcsSegment.getPCS(0).setInterpretation(mseekBar.getValue());
                } else if (seekBar.getId() == R.id.seek_bar_performace) {
                    pcsSegment.getPCS(0).setPerformance(mseekBar.getValue());
                } else if (seekBar.getId() == R.id.seek_bar_skating_skill) {
                    pcsSegment.getPCS(0).setSkatingSkills(mseekBar.getValue());
                } else if (seekBar.getId() == R.id.seek_bar_transitions) {
                    pcsSegment.getPCS(0).setTransitions(mseekBar.getValue());
                }
            }
        }

        @Override
        public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
            // Totals are recomputed only when a drag ends, not on every progress step, so the
            // summary numbers stay unchanged while the thumb is moving.
            updatePCSViews();
        }
    };

    /**
     * Captures the program's current PCS, deduction count and PCS segment in the arguments bundle,
     * which the framework restores on recreation; the Program object itself is not kept.
     */
    public static PCSEditorFragment newInstance(Program program) {
        Bundle args = new Bundle();

        args.putParcelable(EXTRA_PCS, program.getPcsScore());
        args.putInt(EXTRA_DEDUCTION, program.getDeductions());
        args.putParcelable(EXTRA_PCS_SEGMENT,program.getPcsSegment());
        PCSEditorFragment fragment = new PCSEditorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void updatePCSViews()
    {
        // Interval mode reports the whole segment: the total line uses a factor of 1 and the PCS
        // line uses mPCS's factor.
        if(mPCS.hasInterval())
        {
            float factor = mPCS.getFactor();

            nlvTotal.setNumberValue(String.format(Locale.US, "%.2f", pcsSegment.getTotalScore(1f)));
            nlvPCS.setNumberValue(String.format(Locale.US, "%.2f", pcsSegment.getTotalScore(factor)));
        }
        else {
            // Plain mode takes both figures from mPCS alone.
            nlvTotal.setNumberValue(String.format(Locale.US, "%.2f", mPCS.getTotal()));
            nlvPCS.setNumberValue(String.format(Locale.US, "%.2f", mPCS.getFactoredTotal()));
        }

        // Locale.US keeps a dot as the decimal separator on any device locale; a factor of 1.6
        // shows as X1.6.
        nlvFactor.setNumberValue(String.format(Locale.US, "X%.1f", mPCS.getFactor()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStyle must run before the dialog is created, which is why it sits in onCreate rather
        // than in onCreateView.
        setStyle(STYLE_NORMAL, R.style.DialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pcs_editor, container, false);

        // The arguments come from newInstance; a fragment built any other way has none, and this
        // line fails.
        PCS pcs = getArguments().getParcelable(EXTRA_PCS);
        pcsSegment = ((PCSSegment) getArguments().getParcelable(EXTRA_PCS_SEGMENT)).copy();
        // A fresh PCS is filled field by field from the argument, so every later setter call on
        // mPCS acts on this new object, not on the instance returned by getParcelable.
        mPCS =  new PCS(pcs.getFactor());
        mPCS.setHasInterval(pcs.hasInterval());
        mPCS.setComposition(pcs.getComposition());
        mPCS.setInterpretation(pcs.getInterpretation());
        mPCS.setPerformance(pcs.getPerformance());
        mPCS.setSkatingSkills(pcs.getSkatingSkills());
        mPCS.setTransitions(pcs.getTransitions());

        seekBarSkatingSkill = (CustomSeekBar) view.findViewById(R.id.seek_bar_skating_skill);
        seekBarComposition = (CustomSeekBar) view.findViewById(R.id.seek_bar_composition);
        seekBarInterpretation = (CustomSeekBar) view.findViewById(R.id.seek_bar_interpretation);
        seekBarPerformance = (CustomSeekBar) view.findViewById(R.id.seek_bar_performace);
        seekBarTransitions = (CustomSeekBar) view.findViewById(R.id.seek_bar_transitions);
        TextView tvSkill = (TextView) view.findViewById(R.id.pcs_editor_skating_skill);
        TextView tvComp = (TextView) view.findViewById(R.id.pcs_editor_composition);
        TextView tvInt = (TextView) view.findViewById(R.id.pcs_editor_interpretation);
        TextView tvPerf = (TextView) view.findViewById(R.id.pcs_editor_performance);
        TextView tvTrans = (TextView) view.findViewById(R.id.pcs_editor_transitions);

        TextView lblSkill = (TextView) view.findViewById(R.id.pcs_editor_skating_skill_label);
        TextView lblComp = (TextView) view.findViewById(R.id.pcs_editor_composition_label);
        TextView lblInt = (TextView) view.findViewById(R.id.pcs_editor_interpretation_label);
        TextView lblPerf = (TextView) view.findViewById(R.id.pcs_editor_performance_label);
        TextView lblTrans = (TextView) view.findViewById(R.id.pcs_editor_transitions_label);
        TextView lblDeduction = (TextView) view.findViewById(R.id.pcs_editor_deduction_label);
        TextView tv = (TextView) view.findViewById(R.id.pcs_section_header);

        //setup
        TextView messageView = (TextView) view.findViewById(R.id.dialog_content_view);
        messageView.setText(R.string.edit_pcs_and_deductions_header);

        nlvFactor = (NumberWithLabelView) view.findViewById(R.id.nlv_factor);
        nlvPCS = (NumberWithLabelView) view.findViewById(R.id.nlv_pcs);
        nlvTotal = (NumberWithLabelView) view.findViewById(R.id.nlv_total);

        ImageView closeImage = (ImageView) view.findViewById(R.id.dialog_top_image_close);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        MyApplication.setFontToBebasBold(messageView);

        seekBarComposition.setTextView(tvComp);
        seekBarTransitions.setTextView(tvTrans);
        seekBarPerformance.setTextView(tvPerf);
        seekBarInterpretation.setTextView(tvInt);
        seekBarSkatingSkill.setTextView(tvSkill);

        seekBarComposition.setOnProgressChangeListener(listener);
        seekBarTransitions.setOnProgressChangeListener(listener);
        seekBarSkatingSkill.setOnProgressChangeListener(listener);
        seekBarInterpretation.setOnProgressChangeListener(listener);
        seekBarPerformance.setOnProgressChangeListener(listener);

        // Step size follows the interval flag, 0.25 in interval mode and 0.01 otherwise, over
        // 0..10; the starting positions are read from the same object that the listener will write
        // to.
        if(mPCS.hasInterval()) {
            seekBarSkatingSkill.setValues(0, 10, .25f);
            seekBarTransitions.setValues(0, 10, .25f);
            seekBarComposition.setValues(0, 10, .25f);
            seekBarPerformance.setValues(0, 10, .25f);
            seekBarInterpretation.setValues(0, 10, .25f);


            seekBarSkatingSkill.setProgess(pcsSegment.getPCS(0).getSkatingSkills());
            seekBarTransitions.setProgess(pcsSegment.getPCS(0).getTransitions());
            seekBarComposition.setProgess(pcsSegment.getPCS(0).getComposition());
            seekBarPerformance.setProgess(pcsSegment.getPCS(0).getPerformance());
            seekBarInterpretation.setProgess(pcsSegment.getPCS(0).getInterpretation());
        }
        else {
            seekBarSkatingSkill.setValues(0, 10, .01f);
            seekBarTransitions.setValues(0, 10, .01f);
            seekBarComposition.setValues(0, 10, .01f);
            seekBarPerformance.setValues(0, 10, .01f);
            seekBarInterpretation.setValues(0, 10, .01f);


            seekBarSkatingSkill.setProgess(mPCS.getSkatingSkills());
            seekBarTransitions.setProgess(mPCS.getTransitions());
            seekBarComposition.setProgess(mPCS.getComposition());
            seekBarPerformance.setProgess(mPCS.getPerformance());
            seekBarInterpretation.setProgess(mPCS.getInterpretation());
        }

        // This is an OnClickListener, not a checked-change listener, so the setChecked call below
        // restores the saved state without triggering updateInterval.
        checkBoxInterval = (CheckBox) view.findViewById(R.id.checkbox_interval);
        checkBoxInterval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateInterval();
            }
        });
        checkBoxInterval.setChecked(mPCS.hasInterval());

        Button actionButton = (Button) view.findViewById(R.id.btnAction);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Analytics records the edit before the activity receives it; the cast means this
                // dialog only works when shown from ElementListActivity, and any other host throws
                // ClassCastException here.
                AnalyticsManager.getInstance().track(AnalyticsEvent.editPCS(mPCS, deduction));
                ((ElementListActivity)getActivity()).onEditPCS(mPCS,pcsSegment, deduction);

                MyApplication.adClick();
                dismiss();
            }
        });

        // Read before setValue so that the picker starts at the program's current deduction.
        deduction = getArguments().getInt(EXTRA_DEDUCTION);
        pickerDeduction = (CustomNumberPicker) view.findViewById(R.id.deduction_picker);
        pickerDeduction.setMin(0);
        pickerDeduction.setMax(100);
        pickerDeduction.setValue(deduction);
        pickerDeduction.addCustomPickerListener(new CustomNumberPicker.CustomPickerListener() {
                @Override
                public void onValueChanged(int value) {
                    // Only the field changes here; nothing leaves the dialog until the action
                    // button is pressed.
                    deduction = value;
                }
        });
        pickerDeduction.getTextView().setTextColor(getResources().getColor(R.color.colorViolet));

        MyApplication.setFontToRalewayBold(lblSkill, lblComp, lblPerf, lblInt, lblTrans);
        MyApplication.setFontToBebasBold(tvInt, tvSkill, tvComp, tvPerf, tvTrans, pickerDeduction.getTextView());
        MyApplication.setFontToBebasBold(actionButton, lblDeduction, checkBoxInterval);
        MyApplication.setFontToBebasBold(tv);
        // Both calls run last because they touch the totals views and all five bars, which must
        // already be bound; updateInterval also copies the checkbox state into mPCS and redraws
        // the totals again.
        updatePCSViews();
        updateInterval();
        return view;
    }

    /**
     * Called on each checkbox click and once at the end of onCreateView. It sets mPCS's interval
     * flag from the checkbox and gives all five bars the matching step, which also switches where
     * later bar edits are written.
     */
    private void updateInterval()
    {
        float inetrval;
        if(checkBoxInterval.isChecked()){
             inetrval = 0.25f;
            mPCS.setHasInterval(true);
        } else {
            mPCS.setHasInterval(false);
            inetrval = 0.01f;
        }

      seekBarSkatingSkill.setInterval(inetrval);
      seekBarTransitions.setInterval(inetrval);
      seekBarPerformance.setInterval(inetrval);
      seekBarComposition.setInterval(inetrval);
      seekBarInterpretation.setInterval(inetrval);
        // Totals are redrawn because switching the flag moves their source between the segment and
        // mPCS.
        updatePCSViews();
    }
}
