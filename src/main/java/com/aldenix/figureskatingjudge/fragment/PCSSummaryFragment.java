/*
 * Shows one program's component scores as five horizontal card rows (skating skills, transitions,
 * composition, performance, interpretation), each with its trimmed mean above it, plus a deduction
 * picker, and hands the edited values back to the host activity. Tapping a card opens a
 * PCSPickerDialog preset with that card's current value. Saving writes the new score into the
 * shared segment, refreshes that row and recomputes its mean. The segment and deduction are
 * reported through PCSSummaryListener only when the dialog is closed by back press or the up
 * button, and it is then dismissed.
 */
package com.aldenix.figureskatingjudge.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenix.figureskatingjudge.MyApplication;
import com.aldenix.figureskatingjudge.R;
import com.aldenix.figureskatingjudge.adapter.PCSCardAdapter;
import com.aldenix.figureskatingjudge.model.PCSComponent;
import com.aldenix.figureskatingjudge.model.program.PCSSegment;
import com.aldenix.figureskatingjudge.model.program.Program;
import com.aldenix.figureskatingjudge.widgets.CustomNumberPicker;

import java.util.Locale;

public class PCSSummaryFragment extends BaseDialogFragment {

    /**
     * One list per component; onSave picks the list whose adapter must be refreshed by the
     * component of the tapped card.
     */
    private RecyclerView rvSS;
    private RecyclerView rvTransition;
    private RecyclerView rvComp;
    private RecyclerView rvPerf;
    private RecyclerView rvInterp;

    /**
     * Read from the arguments in onViewCreated and handed to all five adapters, so every row and
     * every trimmed mean reads this one object.
     */
    private PCSSegment pcsSegment;

    private TextView skatingSkillScore;
    private TextView transitionScore;
    private TextView compositionScore;
    private TextView performanceScore;
    private TextView interpretationScore;

    /**
     * Kept in step with the picker by its listener and reported when the dialog closes;
     * onSaveInstanceState keeps it across recreation.
     */
    private int deduction;
    private PCSSummaryListener onPCSEditListener;
    private CustomNumberPicker pickerDeduction;

    /**
     * Argument and state keys; EXTRA_DEDUCTION serves both the arguments bundle and the saved
     * state bundle.
     */
    private static final String EXTRA_PCS_SEGMENT = "pcs.segment";
    private static final String EXTRA_DEDUCTION = "deduction";
    private static final String EXTRA_PCS = "program";

    /**
     * Implemented by the host activity, which receives the edited segment and deduction each time
     * the dialog is closed.
     */
    public interface PCSSummaryListener {
        void onUpdatePCS(PCSSegment pcsSegment, int deduction);
    }

    /**
     * Shared by all five card adapters; the adapter reports which component and which judge
     * position was tapped.
     */
    private PCSCardAdapter.PCSCardListener listener = new PCSCardAdapter.PCSCardListener() {
        @Override
        public void onClickPCSCard(final PCSComponent pcsComponent, final int position) {
            // Seeds the picker with the stored score for that component and position; a component
            // outside the five gives a starting value of 0.
            PCSPickerDialog.newInstance(
                    pcsComponent == PCSComponent.SKATING_SKILLS ? pcsSegment.getPCS(position).getSkatingSkills() :
                            pcsComponent == PCSComponent.TRANSITIONS ? pcsSegment.getPCS(position).getTransitions() :
                                    pcsComponent == PCSComponent.COMPOSITION ? pcsSegment.getPCS(position).getComposition() :
                                            pcsComponent == PCSComponent.INTERPRETATION ? pcsSegment.getPCS(position).getInterpretation() :
                                                    pcsComponent == PCSComponent.PERFORMANCE ? pcsSegment.getPCS(position).getPerformance() : 0,
                    new PCSPickerDialog.PCSPickerListener() {
                        @Override
                        public void onSave(float score) {
                            // Writes the score back to the same component and position, then
                            // refreshes only that row and its mean; a component outside the five
                            // changes nothing.
                            if (pcsComponent == PCSComponent.SKATING_SKILLS) {
                                pcsSegment.getPCS(position).setSkatingSkills(score);
                                rvSS.getAdapter().notifyDataSetChanged();
                                updateSkatingSkillScore();
                            } else if (pcsComponent == PCSComponent.TRANSITIONS) {
                                pcsSegment.getPCS(position).setTransitions(score);
                                rvTransition.getAdapter().notifyDataSetChanged();
                                updateTransitionsScore();
                            } else if (pcsComponent == PCSComponent.COMPOSITION) {
                                pcsSegment.getPCS(position).setComposition(score);
                                rvComp.getAdapter().notifyDataSetChanged();
                                updateCompositionScore();
                            } else if (pcsComponent == PCSComponent.PERFORMANCE) {
                                pcsSegment.getPCS(position).setPerformance(score);
                                rvPerf.getAdapter().notifyDataSetChanged();
                                updatePerformanceScore();
                            } else if (pcsComponent == PCSComponent.INTERPRETATION) {
                                pcsSegment.getPCS(position).setInterpretation(score);
                                rvInterp.getAdapter().notifyDataSetChanged();
                                updateInterpretationScore();
                            }
                        }
                    }).show(getFragmentManager(), "PICKER DIALOG");
        }
    };


    /**
     * Locale.US keeps a dot as the decimal separator whatever the device locale, and %.2f gives
     * two places, so a mean of 8.5 shows as "8.50".
     */
    private void updateSkatingSkillScore() {
        skatingSkillScore.setText(String.format(Locale.US, "%.2f", pcsSegment.getTrimmedMeanSkatingSkill()));
    }

    private void updateTransitionsScore() {
        transitionScore.setText(String.format(Locale.US, "%.2f", pcsSegment.getTrimmedMeanTransitions()));
    }

    private void updateCompositionScore() {
        compositionScore.setText(String.format(Locale.US, "%.2f", pcsSegment.getTrimmedMeanComposition()));
    }

    private void updateInterpretationScore() {
        interpretationScore.setText(String.format(Locale.US, "%.2f", pcsSegment.getTrimmedMeanInterpretation()));
    }

    private void updatePerformanceScore() {
        performanceScore.setText(String.format(Locale.US, "%.2f", pcsSegment.getTrimmedMeanPerformance()));
    }

    /**
     * Fills all five score labels at once, used after the views and adapters are set up.
     */
    private void updateAllScores() {
        updateCompositionScore();
        updateInterpretationScore();
        updatePerformanceScore();
        updateSkatingSkillScore();
        updateTransitionsScore();
    }

    /**
     * Packs the program's PCS score, deduction and segment into the arguments; onViewCreated reads
     * back the segment and deduction from them.
     */
    public static PCSSummaryFragment newInstance(Program program) {

        Bundle args = new Bundle();
        args.putParcelable(EXTRA_PCS, program.getPcsScore());
        args.putInt(EXTRA_DEDUCTION, program.getDeductions());
        args.putParcelable(EXTRA_PCS_SEGMENT, program.getPcsSegment());

        PCSSummaryFragment fragment = new PCSSummaryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Overrides back press so closing by back reports the edits to the listener before
        // dismissing, just as handleUpButton does.
        return new Dialog(getActivity(), getTheme()) {

            @Override
            public void onBackPressed() {
                onPCSEditListener.onUpdatePCS(pcsSegment, deduction);
                this.dismiss();
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, before onCreateDialog, so the dialog built there picks up DialogTheme
        // through getTheme().
        setStyle(STYLE_NORMAL, R.style.DialogTheme);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView SSheader = view.findViewById(R.id.pcs_skating_skill_header);
        skatingSkillScore = view.findViewById(R.id.skating_skills_score);
        TextView transitionHeader = view.findViewById(R.id.pcs_transitions);
        transitionScore = view.findViewById(R.id.tramsitions_score);
        TextView performanceHeader = view.findViewById(R.id.pcs_performance);
        performanceScore = view.findViewById(R.id.performance_score);
        TextView compositionHeader = view.findViewById(R.id.pcs_composition);
        compositionScore = view.findViewById(R.id.composition_score);
        TextView interpretationHeader = view.findViewById(R.id.pcs_interpretation);
        interpretationScore = view.findViewById(R.id.interpretation_score);
        TextView deductionHeader = view.findViewById(R.id.pcs_editor_deduction_label);

        // Must be set before the adapters below are built, since each receives this object.
        pcsSegment = getArguments().getParcelable(EXTRA_PCS_SEGMENT);

        rvSS = view.findViewById(R.id.rv_skating_skills);
        // Horizontal, not reversed, so the judges' cards of one component scroll side by side.
        rvSS.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvSS.setAdapter(new PCSCardAdapter(listener, pcsSegment, PCSComponent.SKATING_SKILLS));

        rvTransition = view.findViewById(R.id.rv_transitions);
        rvTransition.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvTransition.setAdapter(new PCSCardAdapter(listener, pcsSegment, PCSComponent.TRANSITIONS));

        rvComp = view.findViewById(R.id.rv_composition);
        rvComp.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvComp.setAdapter(new PCSCardAdapter(listener, pcsSegment, PCSComponent.COMPOSITION));

        rvPerf = view.findViewById(R.id.rv_performance);
        rvPerf.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvPerf.setAdapter(new PCSCardAdapter(listener, pcsSegment, PCSComponent.PERFORMANCE));

        rvInterp = view.findViewById(R.id.rv_interpretation);
        rvInterp.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvInterp.setAdapter(new PCSCardAdapter(listener, pcsSegment, PCSComponent.INTERPRETATION));

        // On recreation the saved deduction wins over the one passed in the arguments; with
        // neither present it is 0.
        deduction = savedInstanceState != null ? savedInstanceState.getInt(EXTRA_DEDUCTION)
                : getArguments().getInt(EXTRA_DEDUCTION, 0);

        pickerDeduction = view.findViewById(R.id.deduction_picker);

        // The deduction can only be chosen within 0 to 100, and the picker starts at the current
        // deduction.
        pickerDeduction.setMin(0);
        pickerDeduction.setMax(100);
        pickerDeduction.setValue(deduction);
        pickerDeduction.getTextView().setTextColor(getResources().getColor(R.color.colorViolet));

        // Only the field is updated here; the value reaches the host when the dialog is closed.
        pickerDeduction.addCustomPickerListener(new CustomNumberPicker.CustomPickerListener() {
            @Override
            public void onValueChanged(int value) {
                deduction = value;
            }
        });

        // Runs after the segment is loaded so the labels show the means of the incoming scores
        // before any edit.
        updateAllScores();

        MyApplication.setFontToBebasBold(SSheader, transitionHeader, transitionScore,
                deductionHeader, skatingSkillScore, performanceHeader, performanceScore,
                compositionHeader, compositionScore, interpretationHeader, interpretationScore,
                pickerDeduction.getTextView());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the deduction is saved here; the segment is read from the arguments again in
        // onViewCreated.
        outState.putInt(EXTRA_DEDUCTION, deduction);
    }

    @Override
    protected void handleUpButton() {
        // Same close path as back press: report segment and deduction, then dismiss.
        onPCSEditListener.onUpdatePCS(pcsSegment, deduction);
        this.dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host activity itself is the listener; if it does not implement
            // PCSSummaryListener the cast fails and only a log entry is written.
            onPCSEditListener = (PCSSummaryListener) getActivity();
        } catch (ClassCastException e) {
            Log.e("CAST", "Activity should implement PCSSummaryListener interface");
        }
    }

    @Override
    protected String getToolbarTitle() {
        return "PCS";
    }

    @Override
    protected int layoutResourceId() {
        return R.layout.fragment_pcs_summary;
    }
}
