/*
 * Connects a pattern dance's level buttons and invalid checkbox to a PatternDance element. Each
 * button tap or checkbox click writes straight into that shared element and then notifies the
 * listener passed in. updateState later pushes an element's values back into the widgets. The
 * constructor must run first, because it builds the selector that updateState uses.
 */
package com.aldenix.figureskatingjudge.manager.ice.dance.dance.pattern.dance;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.aldenix.figureskatingjudge.R;
import com.aldenix.figureskatingjudge.manager.BaseManager;
import com.aldenix.figureskatingjudge.manager.OptionButtonsSelector;
import com.aldenix.figureskatingjudge.model.element.BaseElement;
import com.aldenix.figureskatingjudge.model.element.ice.dance.PatternDance;

import java.util.Arrays;
import java.util.List;

public class PatternDanceAttributeSelectorManager extends BaseManager {

    private PatternDance mPatternDance;
    private OnSelectAttributeListener mOnSelectAttributeListener;

    private OptionButtonsSelector patternDanceLevelsSelector;
    private CheckBox invalid;
    /**
     * Rhythms whose level buttons begin at level 1 rather than a base option, so the constructor
     * converts their level to an option index by subtracting one.
     */
    private List<PatternDance.Rhythm> fourLevelRhythms = Arrays.asList(
            PatternDance.Rhythm.RHUMBA,
            PatternDance.Rhythm.CHA_CHA_CONGELADO);

    /**
     * Button count, captured once at construction; updateState uses it instead of the rhythm to
     * choose the level-to-index mapping.
     */
    private int noOfLevels;

    PatternDanceAttributeSelectorManager(Context context, PatternDance patternDance, List<Button> levelsButtons, CheckBox invalid, OnSelectAttributeListener onSelectAttributeListener) {

        this.mPatternDance = patternDance;
        this.mOnSelectAttributeListener = onSelectAttributeListener;
        this.invalid = invalid;
        noOfLevels = levelsButtons.size();

        OptionButtonsSelector.OnOptionButtonSelectionListener onOptionButtonSelectionListener = new OptionButtonsSelector.OnOptionButtonSelectionListener() {
            @Override
            public void onItemSelect(int id) {
                // An id that matches none of these branches leaves the level unchanged but still
                // notifies the listener below.
                if (id == R.id.pd_level_1) {
                    mPatternDance.setLevel(1);
                } else if (id == R.id.pd_level_2) {
                    mPatternDance.setLevel(2);
                } else if (id == R.id.pd_level_3) {
                    mPatternDance.setLevel(3);
                } else if (id == R.id.pd_level_4) {
                    mPatternDance.setLevel(4);
                } else if (id == R.id.pd_level_b) {
                    // The B button records level 0.
                    mPatternDance.setLevel(0);
                }
                if (mOnSelectAttributeListener != null) {
                    mOnSelectAttributeListener.onSelectAttribute();
                }
            }
        };

        // For four-level rhythms the option index is shifted by one relative to the level
        int selectedOption = patternDance.getLevel();
        if (fourLevelRhythms.contains(patternDance.getRhythm())) {
            selectedOption = patternDance.getLevel()-1;
        }
        patternDanceLevelsSelector = new OptionButtonsSelector(context, levelsButtons, selectedOption, onOptionButtonSelectionListener);

        this.invalid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click has already toggled the checkbox, so reading it here makes the model
                // follow what the user now sees.
                boolean isChecked = ((CheckBox)v).isChecked();
                mPatternDance.setInvalid(isChecked);
                if (mOnSelectAttributeListener != null) {
                    mOnSelectAttributeListener.onSelectAttribute();
                }
            }
        });
    }

    @Override
    public void updateState(BaseElement element) {
        // Throws ClassCastException for any element that is not a PatternDance.
        PatternDance patternDance = (PatternDance) element;

        // With five buttons the index equals the level (level 3 gives index 3); with four it is
        // level minus one (level 3 gives index 2); any other count leaves the current selection
        // untouched.
        if (noOfLevels == 5) {
            patternDanceLevelsSelector.setSelectedOption(patternDance.getLevel());
        } else if (noOfLevels == 4) {
            patternDanceLevelsSelector.setSelectedOption(patternDance.getLevel()-1);
        }

        invalid.setChecked(patternDance.isInvalid());
    }

}
