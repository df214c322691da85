/*
 * Edits a step sequence that is either one StepSequence or a StepSequenceCombo holding separate
 * male and female parts. One attribute selector is shared between the parts. For a combo it starts
 * on the female part, and setStepSequence(boolean) moves it to the other partner. After every
 * attribute change, onSelectAttribute runs the base behaviour, re-syncs the selector from the
 * active part and rewrites the abbreviation text views. For a combo both views are written, male
 * first and female second.
 */
package com.aldenix.figureskatingjudge.manager.ice.dance.dance.step.sequence;

import android.content.Context;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.aldenix.figureskatingjudge.manager.BaseEditorManager;
import com.aldenix.figureskatingjudge.manager.BaseManager;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.BaseElement;
import com.aldenix.figureskatingjudge.model.element.ice.dance.StepSequence;
import com.aldenix.figureskatingjudge.model.element.ice.dance.StepSequenceCombo;
import com.aldenix.figureskatingjudge.widgets.CustomPicker;

import java.util.List;

public class StepSequenceEditorManager extends BaseEditorManager implements BaseManager.OnSelectAttributeListener {

    private TextView ssTextView;
    private TextView ssTextView2;
    private StepSequence stepSequenceMale;
    private StepSequence stepSequenceFemale;
    private StepSequenceCombo stepSequenceCombo;
    private StepSequence mStepSequence;
    private Season season;
    /**
     * Starts false to match the constructor, which binds the selector to the female part of a
     * combo.
     */
    private boolean isMale = false;

    public StepSequenceEditorManager(Context context,
                                     Season season,
                                     StepSequence stepSequence,
                                     List<Button> stepSequenceExecutionList,
                                     List<Button> stepSequencePatternList,
                                     List<Button> stepSequenceLevelsList,
                                     CheckBox ssCheckBox,
                                     CustomPicker customPicker,
                                     TextView ssTextView,
                                     TextView ssTextView2) {
        super(season, customPicker);

        this.season = season;
        this.ssTextView = ssTextView;
        this.ssTextView2 = ssTextView2;
        this.mStepSequence = stepSequence;

        // mStepSequence keeps the combo itself. The male and female fields are filled only in this
        // branch, so every later use of them is guarded by the same instanceof check.
        if (mStepSequence instanceof StepSequenceCombo) {
            stepSequenceCombo = (StepSequenceCombo) mStepSequence;
            stepSequenceMale = stepSequenceCombo.getStepSequenceMale();
            stepSequenceFemale = stepSequenceCombo.getStepSequenceFemale();

            // The selector is given only the female part, so clicks edit that part until
            // setStepSequence(true) switches it.
            this.manager = new StepSequenceAttributeSelectorManager(context, stepSequenceFemale, stepSequenceExecutionList, stepSequencePatternList, stepSequenceLevelsList, ssCheckBox, this);
            manager.updateState(stepSequenceFemale);
        } else {
            this.manager = new StepSequenceAttributeSelectorManager(context, mStepSequence, stepSequenceExecutionList, stepSequencePatternList, stepSequenceLevelsList, ssCheckBox, this);
            manager.updateState(mStepSequence);
        }
        // Fills the views so they show the element before any attribute is touched.
        updateText();
    }

    @Override
    public BaseElement getElement() {
        if (mStepSequence instanceof StepSequenceCombo) {
            return stepSequenceCombo;
        } else {
            return mStepSequence;
        }
    }

    @Override
    public void onSelectAttribute() {
        super.onSelectAttribute();
        if (mStepSequence instanceof StepSequenceCombo) {
            if (manager != null) {
                if (isMale) {
                    manager.updateState(stepSequenceMale);
                    updateText();
                } else {
                    manager.updateState(stepSequenceFemale);
                    updateText();
                }
            }
        } else {
            if (manager != null) {
                manager.updateState(mStepSequence);
            }
            updateText();
        }
    }

    @Override
    public BaseElement getGoeElement() {
        return getElement();
    }

    /**
     * For a single sequence only ssTextView is written, and ssTextView2 is left as it is.
     */
    private void updateText() {
        if (mStepSequence instanceof StepSequenceCombo) {
            ssTextView.setText(stepSequenceMale.getAbbreviationWithError());
            ssTextView2.setText(stepSequenceFemale.getAbbreviationWithError());
        } else {
            ssTextView.setText(mStepSequence.getAbbreviationWithError());
        }
    }

    /**
     * Has no effect on a single sequence. The text does not need refreshing here, because
     * updateText already shows both parts.
     */
    public void setStepSequence(boolean isMale) {
        if (mStepSequence instanceof StepSequenceCombo) {
            this.isMale = isMale;
            StepSequenceAttributeSelectorManager manager = (StepSequenceAttributeSelectorManager) this.manager;
            if (isMale) {
                manager.setStepSequence(stepSequenceCombo.getStepSequenceMale());
            } else {
                manager.setStepSequence(stepSequenceCombo.getStepSequenceFemale());
            }
        }
    }
}
