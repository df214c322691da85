/*
 * Binds a dance spin's level buttons and its invalid and combination checkboxes to a DanceSpin
 * element. Each tap writes its value into the element and notifies the listener passed in.
 * updateState copies the level and both flags from an element back into the widgets. Both when the
 * selector is built and when it is updated, the option index is the level itself.
 */
package com.aldenix.figureskatingjudge.manager.ice.dance.dance.spin;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.aldenix.figureskatingjudge.R;
import com.aldenix.figureskatingjudge.manager.BaseManager;
import com.aldenix.figureskatingjudge.manager.OptionButtonsSelector;
import com.aldenix.figureskatingjudge.model.element.BaseElement;
import com.aldenix.figureskatingjudge.model.element.ice.dance.DanceSpin;

import java.util.List;

public class DanceSpinAttributeSelectorManager extends BaseManager {

    private DanceSpin mDanceSpin;
    private OnSelectAttributeListener mOnSelectAttributeListener;

    private OptionButtonsSelector danceSpinLevelsSelector;
    private CheckBox invalid;
    private CheckBox combination;

    DanceSpinAttributeSelectorManager(Context context, DanceSpin danceSpin, List<Button> levelsButtons, CheckBox invalid, CheckBox combination, OnSelectAttributeListener onSelectAttributeListener) {

        this.mDanceSpin = danceSpin;
        this.mOnSelectAttributeListener = onSelectAttributeListener;
        this.invalid = invalid;
        this.combination = combination;

        OptionButtonsSelector.OnOptionButtonSelectionListener onOptionButtonSelectionListener = new OptionButtonsSelector.OnOptionButtonSelectionListener() {
            @Override
            public void onItemSelect(int id) {
                // An id that matches none of these branches leaves the level unchanged but still
                // notifies the listener below.
                if (id == R.id.dance_spin_level_1) {
                    mDanceSpin.setLevel(1);
                } else if (id == R.id.dance_spin_level_2) {
                    mDanceSpin.setLevel(2);
                } else if (id == R.id.dance_spin_level_3) {
                    mDanceSpin.setLevel(3);
                } else if (id == R.id.dance_spin_level_4) {
                    mDanceSpin.setLevel(4);
                } else if (id == R.id.dance_spin_level_0) {
                    mDanceSpin.setLevel(0);
                }
                if (mOnSelectAttributeListener != null) {
                    mOnSelectAttributeListener.onSelectAttribute();
                }
            }
        };
        // The stored level is used directly as the starting option index; for example, level 2
        // selects option 2, and level 0 selects option 0.
        danceSpinLevelsSelector = new OptionButtonsSelector(context, levelsButtons, danceSpin.getLevel(), onOptionButtonSelectionListener);

        this.invalid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click has already toggled the checkbox, so the model takes the state the
                // user now sees.
                boolean isChecked = ((CheckBox)v).isChecked();
                mDanceSpin.setInvalid(isChecked);
                if (mOnSelectAttributeListener != null) {
                    mOnSelectAttributeListener.onSelectAttribute();
                }
            }
        });
        this.combination.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Combination is stored independently of invalid, so a spin can carry both flags
                // at once.
                boolean isChecked = ((CheckBox)v).isChecked();
                mDanceSpin.setCombination(isChecked);
                if (mOnSelectAttributeListener != null) {
                    mOnSelectAttributeListener.onSelectAttribute();
                }
            }
        });
    }

    @Override
    public void updateState(BaseElement element) {
        // Throws ClassCastException for any element that is not a DanceSpin.
        DanceSpin danceSpin = (DanceSpin) element;
        danceSpinLevelsSelector.setSelectedOption(danceSpin.getLevel());
        invalid.setChecked(danceSpin.isInvalid());
        combination.setChecked(danceSpin.isCombination());
    }
}
