/*
 * Binds two rows of option buttons, spin position and level, to one SpinElement. A tap writes the
 * chosen value into the element and then notifies the OnSelectAttributeListener. updateState goes
 * the other way and pushes the element's current values back into both selectors. The element is
 * shared with the caller and edited in place, so the owner sees each change directly. Construction
 * syncs the buttons once, and the owner calls updateState after later changes so the highlighted
 * buttons stay in step with the element.
 */
package com.aldenix.figureskatingjudge.manager.spin;

import android.content.Context;
import android.widget.Button;

import com.aldenix.figureskatingjudge.R;
import com.aldenix.figureskatingjudge.manager.OptionButtonsSelector;
import com.aldenix.figureskatingjudge.model.element.spin.SpinElement;

import java.util.List;

public class SpinAttributeSelectorManager extends SpinManagers {

    private SpinElement mSpinElement;
    private OptionButtonsSelector mPositionSelector;
    private OptionButtonsSelector mLevelSelector;
    private OnSelectAttributeListener mOnSelectAttributeListener;
    private List<Button> mPositions;
    private List<Button> mLevels;

    public SpinAttributeSelectorManager(Context context, SpinElement spinElement, List<Button> positions, List<Button> levels, OnSelectAttributeListener onSelectAttributeListener) {
        mSpinElement = spinElement;
        // mPositionListener and mLevelListener are field initializers, which Java runs before this
        // constructor body, so they are already non-null when handed to the selectors.
        mPositionSelector = new OptionButtonsSelector(context, positions, translateSpinPositionToInt(mSpinElement.getSpinPosition()), mPositionListener);
        mLevelSelector = new OptionButtonsSelector(context, levels, spinElement.getLevel(), mLevelListener);
        mOnSelectAttributeListener = onSelectAttributeListener;
        mPositions = positions;
        mLevels = levels;

        updateState(mSpinElement);
    }

    /**
     * Maps a position to the selector index used for it, e.g. SIT gives 1 and LAYBACK gives 3; the
     * trailing return 0 covers any value no case matches, which selects the same index as CAMEL.
     */
    private int translateSpinPositionToInt(SpinElement.SpinPosition position) {
        switch (position) {
            case UPRIGHT:
                return 2;
            case LAYBACK:
                return 3;
            case CAMEL:
                return 0;
            case SIT:
                return 1;
        }
        return 0;
    }

    private OptionButtonsSelector.OnOptionButtonSelectionListener mPositionListener = new OptionButtonsSelector.OnOptionButtonSelectionListener() {
        @Override
        public void onItemSelect(int id) {
            // An id outside the four position buttons leaves the element unchanged, but the
            // listener below is still notified.
            if(id == R.id.spin_position_upright) {
                mSpinElement.setSpinPosition(SpinElement.SpinPosition.UPRIGHT);
            } else if(id == R.id.spin_position_layback) {
                mSpinElement.setSpinPosition(SpinElement.SpinPosition.LAYBACK);
            } else if(id == R.id.spin_position_camel) {
                mSpinElement.setSpinPosition(SpinElement.SpinPosition.CAMEL);
            } else if(id == R.id.spin_position_sit) {
                mSpinElement.setSpinPosition(SpinElement.SpinPosition.SIT);
            }

            if(mOnSelectAttributeListener != null) {
                mOnSelectAttributeListener.onSelectAttribute();
            }
        }
    };

    private OptionButtonsSelector.OnOptionButtonSelectionListener mLevelListener = new OptionButtonsSelector.OnOptionButtonSelectionListener() {
        @Override
        public void onItemSelect(int id) {
            // Level B is stored as 0 and levels 1 to 4 as their own numbers, the same integers
            // updateState hands straight to the level selector.
            if(id == R.id.spin_level_b) {
                mSpinElement.setLevel(0);
            } else if(id == R.id.spin_level_1) {
                mSpinElement.setLevel(1);
            } else if(id == R.id.spin_level_2) {
                mSpinElement.setLevel(2);
            } else if(id == R.id.spin_level_3) {
                mSpinElement.setLevel(3);
            } else if(id == R.id.spin_level_4) {
                mSpinElement.setLevel(4);
            }

            if(mOnSelectAttributeListener != null) {
                mOnSelectAttributeListener.onSelectAttribute();
            }
        }
    };

    @Override
    public void updateState(SpinElement spinElement) {
        mLevelSelector.setSelectedOption(spinElement.getLevel());
        mPositionSelector.setSelectedOption(translateSpinPositionToInt(spinElement.getSpinPosition()));
    }

    // ====================== Callbacks ============================ //

    public interface OnSelectAttributeListener {
        void onSelectAttribute();
    }
}
