/*
 * Fills one row_pcs row from a PCSBindingModel. bind finds the seven text views and the edit
 * button once by id and keeps them. setBindingModel only stores the model, and the views change
 * when executePendingBindings copies each value across. The data model is held alongside for
 * callers to read back and plays no part in filling the views.
 */
package com.aldenix.figureskatingjudge.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.aldenix.figureskatingjudge.R;
import com.aldenix.figureskatingjudge.adapter.element.PCSBindingModel;
import com.aldenix.figureskatingjudge.adapter.element.PCSDataModel;

/**
 * Binding of R.layout.row_pcs, written by hand in place of the class the data-binding compiler would generate
 * (DataBindingUtil finds it by the layout's name): executePendingBindings writes the binding model's values into
 * the row's views.
 */
public class RowPcsBinding extends ViewDataBinding {
    private final TextView tvSkatingSkills;
    private final TextView tvTransitions;
    private final TextView tvComposition;
    private final TextView tvInterpretation;
    private final TextView tvPerformance;
    private final TextView tvDeduction;
    private final TextView tvPCSFactor;
    private final View btnPCSEdit;
    private PCSDataModel dataModel;
    private PCSBindingModel bindingModel;

    private RowPcsBinding(View root) {
        super(root);
        // Each lookup runs once, here; a layout without one of these ids leaves that field null,
        // and executePendingBindings would then throw on it.
        tvSkatingSkills = root.findViewById(R.id.tvSkatingSkills);
        tvTransitions = root.findViewById(R.id.tvTransitions);
        tvComposition = root.findViewById(R.id.tvComposition);
        tvInterpretation = root.findViewById(R.id.tvInterpretation);
        tvPerformance = root.findViewById(R.id.tvPerformance);
        tvDeduction = root.findViewById(R.id.tvDeduction);
        tvPCSFactor = root.findViewById(R.id.tvPCSFactor);
        btnPCSEdit = root.findViewById(R.id.btnPCSEdit);
    }

    public static RowPcsBinding bind(View root) {
        return new RowPcsBinding(root);
    }

    public PCSDataModel getDataModel() {
        return dataModel;
    }

    /**
     * Only stored: nothing in this class reads dataModel, and setting it does not refresh the row.
     */
    public void setDataModel(PCSDataModel dataModel) {
        this.dataModel = dataModel;
    }

    public PCSBindingModel getBindingModel() {
        return bindingModel;
    }

    public void setBindingModel(PCSBindingModel bindingModel) {
        this.bindingModel = bindingModel;
    }

    /**
     * Needs a non-null binding model set through setBindingModel first, since every line
     * dereferences it.
     */
    @Override
    public void executePendingBindings() {
        tvSkatingSkills.setText(bindingModel.getSkatingSkills());
        tvTransitions.setText(bindingModel.getTransitions());
        tvComposition.setText(bindingModel.getComposition());
        tvInterpretation.setText(bindingModel.getInterpretation());
        tvPerformance.setText(bindingModel.getPerformance());
        tvDeduction.setText(bindingModel.getDeduction());
        tvPCSFactor.setText(bindingModel.getPcsFactor());
        // GONE rather than INVISIBLE, so a hidden edit button gives up its space in the row.
        btnPCSEdit.setVisibility(bindingModel.getBtnEditVisibility() ? View.VISIBLE : View.GONE);
    }
}
