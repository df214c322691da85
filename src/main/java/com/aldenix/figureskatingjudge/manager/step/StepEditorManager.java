/*
 * Edits a step sequence element. Two option-button rows choose between a step and a choreographic
 * sequence and set the level from base to 4, an invalid checkbox sets the invalid flag, and the
 * GOE picker goes to the base editor. Every change is written straight into the StepElement passed
 * in, and then updateText runs the inherited attribute hook and rewrites the abbreviation label.
 */
package com.aldenix.figureskatingjudge.manager.step;

import android.content.Context;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.aldenix.figureskatingjudge.R;
import com.aldenix.figureskatingjudge.manager.BaseEditorManager;
import com.aldenix.figureskatingjudge.manager.OptionButtonsSelector;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.BaseElement;
import com.aldenix.figureskatingjudge.model.element.step.StepElement;
import com.aldenix.figureskatingjudge.widgets.CustomPicker;

import java.util.List;

public class StepEditorManager extends BaseEditorManager {

    /**
     * The element being edited: it is changed in place by every handler below and returned
     * unchanged by getElement.
     */
    private StepElement mStepElement;
    /**
     * Maps the type row onto the choreo flag: step_sequence clears it and choreo_sequence sets it.
     * Any other id leaves the element as it was but still refreshes the label. The null check
     * covers a callback that arrives while the selectors are being built in the constructor, since
     * stepAbbreviation is assigned only after them.
     */
    private OptionButtonsSelector.OnOptionButtonSelectionListener mStepTypeSelectorListener = new OptionButtonsSelector.OnOptionButtonSelectionListener() {
        @Override
        public void onItemSelect(int id) {
            if (id == R.id.step_sequence) {
                mStepElement.setChoreoSequence(false);
            } else if (id == R.id.choreo_sequence) {
                mStepElement.setChoreoSequence(true);
            }
            if (stepAbbreviation != null) {
                updateText();
            }
        }
    };
    /**
     * Level buttons map to levels 0 through 4, with the base button as 0. The same null guard as
     * in the type row applies here.
     */
    private OptionButtonsSelector.OnOptionButtonSelectionListener mStepLevelSelectorListener = new OptionButtonsSelector.OnOptionButtonSelectionListener() {
        @Override
        public void onItemSelect(int id) {
            if (id == R.id.step_level_b) {
                mStepElement.setLevel(0);
            } else if (id == R.id.step_level_1) {
                mStepElement.setLevel(1);
            } else if (id == R.id.step_level_2) {
                mStepElement.setLevel(2);
            } else if (id == R.id.step_level_3) {
                mStepElement.setLevel(3);
            } else if (id == R.id.step_level_4) {
                mStepElement.setLevel(4);
            }
            if (stepAbbreviation != null) {
                updateText();
            }
        }
    };
    private TextView stepAbbreviation;
    private CheckBox invalid;
    private OptionButtonsSelector mStepTypeSelector;
    private OptionButtonsSelector mStepLevelSelector;
    private CustomPicker mGoePicker;

    public StepEditorManager(Context context, Season season, StepElement stepElement, List<Button> typeButtons, List<Button> levelButtons, CheckBox invalid, CustomPicker picker, TextView stepAbbreviation) {
        super(season, picker);
        mStepElement = stepElement;
        // The starting index is 1 for a choreographic sequence and 0 otherwise, so typeButtons
        // must list the step button first and the choreo button second.
        mStepTypeSelector = new OptionButtonsSelector(context, typeButtons, stepElement.isChoreoSequence() ? 1 : 0, mStepTypeSelectorListener);
        // The level is used directly as the button index, so level 3 selects the fourth button.
        // The list must therefore run base, 1, 2, 3, 4.
        mStepLevelSelector = new OptionButtonsSelector(context, levelButtons, stepElement.getLevel(), mStepLevelSelectorListener);
        this.invalid = invalid;
        this.stepAbbreviation = stepAbbreviation;
        // The checkbox is restored before its listener is attached, so loading the saved flag
        // neither writes back to the element nor refreshes the label.
        this.invalid.setChecked(stepElement.isInvalid());
        this.invalid.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mStepElement.setInvalid(isChecked);
                updateText();
            }
        });
        this.mGoePicker = picker;

        // Shows the abbreviation for the element as loaded, because no handler has run yet at this
        // point.
        updateText();
    }

    /**
     * Runs the inherited onSelectAttribute first, then rewrites the label from the element's
     * current state.
     */
    private void updateText() {
        super.onSelectAttribute();
        stepAbbreviation.setText(mStepElement.getAbbreviationWithError());
    }

    @Override
    public BaseElement getElement() {
        return mStepElement;
    }
}
