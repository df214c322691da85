/*
 * Binds a step sequence's execution, level, pattern and invalid flag to three groups of option
 * buttons and a check box. Each button group gets an OptionButtonsSelector whose listener turns
 * the clicked view id into a model value, writes it to the current StepSequence and then tells the
 * OnSelectAttributeListener. updateState goes the other way and pushes the model's values back
 * into the selectors and the check box. setStepSequence swaps the model without re-registering
 * listeners, because every listener reads the field when a click happens.
 */
package com.aldenix.figureskatingjudge.manager.ice.dance.dance.step.sequence;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.aldenix.figureskatingjudge.R;
import com.aldenix.figureskatingjudge.manager.BaseManager;
import com.aldenix.figureskatingjudge.manager.OptionButtonsSelector;
import com.aldenix.figureskatingjudge.model.element.BaseElement;
import com.aldenix.figureskatingjudge.model.element.ice.dance.StepSequence;

import java.util.List;

public class StepSequenceAttributeSelectorManager extends BaseManager {

    private OptionButtonsSelector ssLevelsSelector;
    private OptionButtonsSelector ssExecutionSelector;
    private OptionButtonsSelector ssPatternsSelector;
    private CheckBox mCheckbox;

    /**
     * Every listener writes to this field, and it is read at click time rather than captured, so
     * after setStepSequence later clicks edit the new model.
     */
    private StepSequence mStepSequence;
    private OnSelectAttributeListener mOnSelectAttributeListener;

    /**
     * Package-private, so it is built by the editor in the same package. The button lists must
     * contain views whose ids are the R.id values tested below, and the listener may be null.
     */
    StepSequenceAttributeSelectorManager(
            Context context,
            StepSequence stepSequence,
            List<Button> stepSequenceExecutionList,
            List<Button> stepSequencePatternList,
            List<Button> stepSequenceLevelsList,
            CheckBox checkBox,
            OnSelectAttributeListener onSelectAttributeListener
    ) {
        mStepSequence = stepSequence;
        mOnSelectAttributeListener = onSelectAttributeListener;
        mCheckbox = checkBox;

        // If an id matches none of the branches, the model is left unchanged but the listener is
        // still notified.
        OptionButtonsSelector.OnOptionButtonSelectionListener executionOptionButtonSelectionListener = new OptionButtonsSelector.OnOptionButtonSelectionListener() {
            @Override
            public void onItemSelect(int id) {
                if (id == R.id.ss_in_hold) {
                    mStepSequence.setExecution(StepSequence.Execution.IN_HOLD);
                } else if (id == R.id.ss_not_touching) {
                    mStepSequence.setExecution(StepSequence.Execution.NOT_TOUCHING);
                } else if (id == R.id.ss_one_foot) {
                    mStepSequence.setExecution(StepSequence.Execution.ONE_FOOT_STEP);
                }
                if (mOnSelectAttributeListener != null) {
                    mOnSelectAttributeListener.onSelectAttribute();
                }
            }
        };
        // The starting selection is the enum's ordinal, so reordering the Execution constants
        // changes which option is shown as selected.
        ssExecutionSelector = new OptionButtonsSelector(context, stepSequenceExecutionList, mStepSequence.getExecution().ordinal(), executionOptionButtonSelectionListener);

        OptionButtonsSelector.OnOptionButtonSelectionListener levelOptionButtonSelectionListener = new OptionButtonsSelector.OnOptionButtonSelectionListener() {
            @Override
            public void onItemSelect(int id) {
                // Base level is stored as 0, so all five buttons share one 0–4 scale. For example,
                // ss_level_3 writes 3, and updateState later passes that 3 straight back as the
                // selected option.
                if (id == R.id.ss_level_b) {
                    mStepSequence.setLevel(0);
                } else if (id == R.id.ss_level_1) {
                    mStepSequence.setLevel(1);
                } else if (id == R.id.ss_level_2) {
                    mStepSequence.setLevel(2);
                } else if (id == R.id.ss_level_3) {
                    mStepSequence.setLevel(3);
                } else if (id == R.id.ss_level_4) {
                    mStepSequence.setLevel(4);
                }
                if (mOnSelectAttributeListener != null) {
                    mOnSelectAttributeListener.onSelectAttribute();
                }
            }
        };
        // The level number itself is the option index, unlike execution and pattern, which use
        // ordinals.
        ssLevelsSelector = new OptionButtonsSelector(context, stepSequenceLevelsList, stepSequence.getLevel(), levelOptionButtonSelectionListener);

        OptionButtonsSelector.OnOptionButtonSelectionListener patternOptionButtonSelectionListener = new OptionButtonsSelector.OnOptionButtonSelectionListener() {
            @Override
            public void onItemSelect(int id) {
                if (id == R.id.ss_midline) {
                    mStepSequence.setPattern(StepSequence.Pattern.MIDLINE);
                } else if (id == R.id.ss_circular) {
                    mStepSequence.setPattern(StepSequence.Pattern.CIRCULAR);
                } else if (id == R.id.ss_diagonal) {
                    mStepSequence.setPattern(StepSequence.Pattern.DIAGONAL);
                } else if (id == R.id.ss_pattern_dance) {
                    mStepSequence.setPattern(StepSequence.Pattern.PATTERN_DANCE);
                } else if (id == R.id.ss_serpentine) {
                    mStepSequence.setPattern(StepSequence.Pattern.SERPENTINE);
                }
                if (mOnSelectAttributeListener != null) {
                    mOnSelectAttributeListener.onSelectAttribute();
                }
            }
        };
        // Pattern is shown by ordinal too, so it is tied to the declaration order of the Pattern
        // constants.
        ssPatternsSelector = new OptionButtonsSelector(context, stepSequencePatternList, mStepSequence.getPattern().ordinal(), patternOptionButtonSelectionListener);

        // A click listener is used, not a checked-change listener, so the setChecked call in
        // updateState neither writes to the model nor fires a notification.
        mCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time onClick runs the box has already toggled, so isChecked is the new
                // state.
                boolean checked = ((CheckBox) v).isChecked();
                mStepSequence.setInvalid(checked);
                if (mOnSelectAttributeListener != null) {
                    mOnSelectAttributeListener.onSelectAttribute();
                }
            }
        });

        // Brings the check box in line with the model, because the selectors only received
        // starting options.
        updateState(mStepSequence);
    }

    /**
     * Replaces the edited part, for example one partner of a combo, and redraws all controls from
     * it.
     */
    public void setStepSequence(StepSequence stepSequence) {
        mStepSequence = stepSequence;
        updateState(mStepSequence);
    }

    /**
     * The cast throws ClassCastException for any element that is not a StepSequence.
     */
    @Override
    public void updateState(BaseElement element) {
        StepSequence stepSequence = (StepSequence) element;
        ssLevelsSelector.setSelectedOption(stepSequence.getLevel());
        ssExecutionSelector.setSelectedOption(stepSequence.getExecution().ordinal());
        ssPatternsSelector.setSelectedOption(stepSequence.getPattern().ordinal());
        mCheckbox.setChecked(stepSequence.isInvalid());
    }
}
