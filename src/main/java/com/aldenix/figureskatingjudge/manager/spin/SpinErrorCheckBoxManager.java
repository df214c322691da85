/*
 * Links five checkboxes to the boolean flags of a SpinElement. A click copies the box's checked
 * state into the matching flag, refreshes the abbreviation text and then notifies the listener.
 * updateState goes the other way and sets each box from the element. The checkboxes are told not
 * to save their own view state, so their checked values come only from the element.
 */
package com.aldenix.figureskatingjudge.manager.spin;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.aldenix.figureskatingjudge.R;
import com.aldenix.figureskatingjudge.model.element.spin.SpinElement;

import java.util.List;

public class SpinErrorCheckBoxManager extends SpinManagers implements View.OnClickListener {

    private SpinAttributeSelectorManager.OnSelectAttributeListener mListener;

    private CheckBox invalid;
    private CheckBox flying;
    private CheckBox combination;
    private CheckBox changeOfFoot;
    private CheckBox vSpin;

    private SpinElement mSpinElement;
    private TextView spinText;

    public SpinErrorCheckBoxManager(SpinElement spinElement, List<CheckBox> checkBoxes, TextView textView,
                                    SpinAttributeSelectorManager.OnSelectAttributeListener listener) {
        mSpinElement = spinElement;
        mListener = listener;

        // Boxes are matched by resource id, so list order does not matter; all five ids must be
        // present, otherwise a field stays null and the setup calls below throw
        // NullPointerException.
        for (CheckBox checkBox : checkBoxes) {
            if (checkBox.getId() == R.id.checkbox_spin_invalid) {
                invalid = checkBox;
            } else if (checkBox.getId() == R.id.checkbox_spin_flying) {
                flying = checkBox;
            } else if (checkBox.getId() == R.id.checkbox_spin_combination) {
                combination = checkBox;
            } else if (checkBox.getId() == R.id.checkbox_spin_change_of_foot) {
                changeOfFoot = checkBox;
            } else if (checkBox.getId() == R.id.checkbox_v) {
                vSpin = checkBox;
            }
        }

        // With view-state saving off, Android does not restore a checked value on its own after
        // the view is recreated, which leaves updateState as the only source of the boxes' state.
        invalid.setSaveEnabled(false);
        flying.setSaveEnabled(false);
        combination.setSaveEnabled(false);
        changeOfFoot.setSaveEnabled(false);
        vSpin.setSaveEnabled(false);

        invalid.setOnClickListener(this);
        flying.setOnClickListener(this);
        combination.setOnClickListener(this);
        changeOfFoot.setOnClickListener(this);
        vSpin.setOnClickListener(this);

        spinText = textView;
    }

    @Override
    public void onClick(View view) {
        // A CheckBox has already toggled itself when its click listener runs, so isChecked is the
        // new value.
        boolean isOn = ((CheckBox)view).isChecked();
        if (view == invalid) {
            mSpinElement.setInvalid(isOn);
        } else if (view == flying) {
            mSpinElement.setFlying(isOn);
        } else if (view == combination) {
            mSpinElement.setSpinCombination(isOn);
        } else if (view == changeOfFoot) {
            mSpinElement.setChangeOfFoot(isOn);
        } else if (view == vSpin) {
            mSpinElement.setV(isOn);
        }

        // The text is refreshed here and again by SpinEditorManager when it handles the listener
        // call below.
        updateSpinText();

        if (null != mListener) {
            mListener.onSelectAttribute();
        }
    }

    @Override
    public void updateState(SpinElement spinElement) {
        changeOfFoot.setChecked(spinElement.isChangeOfFoot());
        invalid.setChecked(spinElement.isInvalid());
        combination.setChecked(spinElement.isSpinCombination());
        vSpin.setChecked(spinElement.isV());
        flying.setChecked(spinElement.isFlying());
    }

    private void updateSpinText() {
        spinText.setText(mSpinElement.getAbbreviationWithError());
    }
}
