/*
 * Links three OptionButtonsSelector groups (lift group, level, lasso type) and an "invalid"
 * checkbox to one LiftElement. Each listener maps the tapped button's resource id to a value and
 * writes it into the element, then calls the OnSelectAttributeListener if one was given.
 * updateState goes the other way and pushes the element's values back onto the widgets. It also
 * enables the lasso buttons only for group 5. The constructor sets selections but not the lasso
 * enablement or the checkbox, so updateState should be called once after construction.
 */
package com.aldenix.figureskatingjudge.manager.lift;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.aldenix.figureskatingjudge.R;
import com.aldenix.figureskatingjudge.manager.BaseManager;
import com.aldenix.figureskatingjudge.manager.OptionButtonsSelector;
import com.aldenix.figureskatingjudge.model.element.BaseElement;
import com.aldenix.figureskatingjudge.model.element.lift.LiftElement;

import java.util.List;

public class LiftAttributeSelectorManager extends BaseManager {

    private LiftElement mLiftElement;
    private CheckBox mCheckbox;
    private OnSelectAttributeListener mOnSelectAttributeListener;
    private OptionButtonsSelector liftGroupsSelector;
    private OptionButtonsSelector liftLevelsSelector;
    private OptionButtonsSelector liftLassoSelector;

    LiftAttributeSelectorManager(Context context, final LiftElement liftElement,
                                 List<Button> groupOptionButtons, List<Button> lassoOptionButtons,
                                 List<Button> levelOptionButtons, CheckBox checkBox, OnSelectAttributeListener listener) {
        mLiftElement = liftElement;
        mOnSelectAttributeListener = listener;
        mCheckbox = checkBox;

        // Groups
        OptionButtonsSelector.OnOptionButtonSelectionListener groupListener = new OptionButtonsSelector.OnOptionButtonSelectionListener() {
            @Override
            public void onItemSelect(int selectedButtonId) {
                // An id that matches no group button leaves the group unchanged, but the listener
                // below is still notified.
                if (selectedButtonId == R.id.lift_group_1) {
                    mLiftElement.setGroup(1);
                } else if (selectedButtonId == R.id.lift_group_2) {
                    mLiftElement.setGroup(2);
                } else if (selectedButtonId == R.id.lift_group_3) {
                    mLiftElement.setGroup(3);
                } else if (selectedButtonId == R.id.lift_group_4) {
                    mLiftElement.setGroup(4);
                } else if (selectedButtonId == R.id.lift_group_5) {
                    mLiftElement.setGroup(5);
                }

                if (mOnSelectAttributeListener != null) {
                    mOnSelectAttributeListener.onSelectAttribute();
                }
            }
        };
        // Groups are stored 1 to 5 while option indices start at 0, so group 3 preselects index 2.
        liftGroupsSelector = new OptionButtonsSelector(context, groupOptionButtons, liftElement.getGroup() - 1, groupListener);

        // Levels
        OptionButtonsSelector.OnOptionButtonSelectionListener levelListener = new OptionButtonsSelector.OnOptionButtonSelectionListener() {
            @Override
            public void onItemSelect(int selectedButtonId) {
                // The "b" button maps to level 0, so the level doubles as the button index (level
                // 2 selects index 2).
                if (selectedButtonId == R.id.lift_level_b) {
                    mLiftElement.setLevel(0);
                } else if (selectedButtonId == R.id.lift_level_1) {
                    mLiftElement.setLevel(1);
                } else if (selectedButtonId == R.id.lift_level_2) {
                    mLiftElement.setLevel(2);
                } else if (selectedButtonId == R.id.lift_level_3) {
                    mLiftElement.setLevel(3);
                } else if (selectedButtonId == R.id.lift_level_4) {
                    mLiftElement.setLevel(4);
                }

                if (mOnSelectAttributeListener != null) {
                    mOnSelectAttributeListener.onSelectAttribute();
                }
            }
        };
        liftLevelsSelector = new OptionButtonsSelector(context, levelOptionButtons, liftElement.getLevel(), levelListener);

        // Lasso
        OptionButtonsSelector.OnOptionButtonSelectionListener lassoListener = new OptionButtonsSelector.OnOptionButtonSelectionListener() {
            @Override
            public void onItemSelect(int selectedButtonId) {
                if (selectedButtonId == R.id.lift_lasso_step) {
                    mLiftElement.setLassoType(LiftElement.LassoType.STEP);
                } else if (selectedButtonId == R.id.lift_lasso_toe) {
                    mLiftElement.setLassoType(LiftElement.LassoType.TOE);
                } else if (selectedButtonId == R.id.lift_lasso_backward) {
                    mLiftElement.setLassoType(LiftElement.LassoType.BACKWARD);
                }else if (selectedButtonId == R.id.lift_lasso_axel) {
                    mLiftElement.setLassoType(LiftElement.LassoType.AXEL);
                }else if (selectedButtonId == R.id.lift_lasso_reverse) {
                    mLiftElement.setLassoType(LiftElement.LassoType.REVERSE);
                }

                if (mOnSelectAttributeListener != null) {
                    mOnSelectAttributeListener.onSelectAttribute();
                }
            }
        };
        // The lasso button index comes from LassoType.index(), so the button list must be ordered
        // to match it.
        liftLassoSelector = new OptionButtonsSelector(context, lassoOptionButtons, liftElement.getLassoType().index(), lassoListener);

        // Checkbox
        mCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Is the view now checked?
                boolean checked = ((CheckBox) view).isChecked();

                // The checkbox state is copied straight into the element's invalid flag.
                mLiftElement.setInvalid(checked);

                if (mOnSelectAttributeListener != null) {
                    mOnSelectAttributeListener.onSelectAttribute();
                }
            }
        });
    }

    @Override
    public void updateState(BaseElement baseElement) {
        LiftElement liftElement = (LiftElement) baseElement;
        liftLevelsSelector.setSelectedOption(liftElement.getLevel());
        // Same 1-based to 0-based shift as in the constructor.
        liftGroupsSelector.setSelectedOption(liftElement.getGroup() - 1);
        // With any group other than 5, the lasso buttons are disabled and their selection is left
        // untouched.
        if (liftElement.getGroup() == 5) {
            liftLassoSelector.enableButtons();
            liftLassoSelector.setSelectedOption(liftElement.getLassoType().index());
        } else {
            liftLassoSelector.disableButtons();
        }
        mCheckbox.setChecked(liftElement.isInvalid());
    }
}
