/*
 * Connects a dance lift element to a level button group, a lift type button group and an invalid
 * checkbox. Each handler maps the pressed id or the checkbox state onto the element and then calls
 * the stored listener; updateState pushes level, lift type ordinal and invalid flag back to the
 * widgets. Because every handler reads the mDanceLiftElement field when it runs, setElement
 * redirects all later edits to a new element without rebuilding the listeners.
 */
package com.aldenix.figureskatingjudge.manager.ice.dance.dance.dance.lift;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.aldenix.figureskatingjudge.R;
import com.aldenix.figureskatingjudge.manager.BaseManager;
import com.aldenix.figureskatingjudge.manager.OptionButtonsSelector;
import com.aldenix.figureskatingjudge.model.element.BaseElement;
import com.aldenix.figureskatingjudge.model.element.ice.dance.DanceLift;

import java.util.List;

public class DanceLiftAttributeSelectorManager extends BaseManager {

    private DanceLift mDanceLiftElement;
    private CheckBox invalid;
    private OnSelectAttributeListener mOnSelectAttributeListener;
    private OptionButtonsSelector dLiftsLevelsSelector;
    private OptionButtonsSelector dLiftTypeSelector;

    public DanceLiftAttributeSelectorManager(Context context, DanceLift danceLift,
                                             List<Button> dliftsLevelButtons,
                                             List<Button> liftTypeButtons, CheckBox invalid,
                                             OnSelectAttributeListener onSelect) {
        this.mDanceLiftElement = danceLift;
        this.mOnSelectAttributeListener = onSelect;
        this.invalid = invalid;
        // Ids for levels 1 to 4 set that number and the base id sets 0; an unknown id leaves the
        // level as is but still notifies.
        OptionButtonsSelector.OnOptionButtonSelectionListener levelListener = new OptionButtonsSelector.OnOptionButtonSelectionListener() {
            @Override
            public void onItemSelect(int id) {
                if (id == R.id.dlift_level_1) {
                    mDanceLiftElement.setLevel(1);
                } else if (id == R.id.dlift_level_2) {
                    mDanceLiftElement.setLevel(2);
                } else if (id == R.id.dlift_level_3) {
                    mDanceLiftElement.setLevel(3);
                } else if (id == R.id.dlift_level_4) {
                    mDanceLiftElement.setLevel(4);
                } else if (id == R.id.dlift_level_b) {
                    mDanceLiftElement.setLevel(0);
                }
                // Notification happens after the element has changed, so the listener sees the new
                // value.
                if (mOnSelectAttributeListener != null) {
                    mOnSelectAttributeListener.onSelectAttribute();
                }
            }

        };
        // The level itself is the initial option index, e.g. level 3 preselects the button at
        // index 3 of dliftsLevelButtons.
        dLiftsLevelsSelector = new OptionButtonsSelector(context, dliftsLevelButtons, danceLift.getLevel(), levelListener);

        OptionButtonsSelector.OnOptionButtonSelectionListener liftTypeListener = new OptionButtonsSelector.OnOptionButtonSelectionListener() {
            @Override
            public void onItemSelect(int id) {
                // Four ids map to the four lift types used here; for an unmatched id the type
                // stays the same.
                if (id == R.id.dlift_stationary) {
                    mDanceLiftElement.setLiftType(DanceLift.DanceLiftType.STATIONARY);
                } else if (id == R.id.dlift_straight_line) {
                    mDanceLiftElement.setLiftType(DanceLift.DanceLiftType.STRAIGHT_LINE);
                } else if (id == R.id.dlift_curve) {
                    mDanceLiftElement.setLiftType(DanceLift.DanceLiftType.CURVE);
                } else if (id == R.id.dlift_rotational) {
                    mDanceLiftElement.setLiftType(DanceLift.DanceLiftType.ROTATIONAL);
                }
                if (mOnSelectAttributeListener != null) {
                    mOnSelectAttributeListener.onSelectAttribute();
                }
            }

        };
        // The lift type must be non-null, and the button list order must follow DanceLiftType's
        // declaration order since its ordinal picks the button.
        dLiftTypeSelector = new OptionButtonsSelector(context, liftTypeButtons, danceLift.getLiftType().ordinal(), liftTypeListener);

        invalid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean mIsInvalid = ((CheckBox) view).isChecked();
                mDanceLiftElement.setInvalid(mIsInvalid);
                if (mOnSelectAttributeListener != null) {
                    mOnSelectAttributeListener.onSelectAttribute();
                }
            }

        });
    }

    @Override
    public void updateState(BaseElement element) {
        // Restores all three widgets from the given element; it does not change which element the
        // handlers write to.
        DanceLift danceLift = (DanceLift) element;
        dLiftsLevelsSelector.setSelectedOption(danceLift.getLevel());
        dLiftTypeSelector.setSelectedOption(danceLift.getLiftType().ordinal());
        this.invalid.setChecked(danceLift.isInvalid());
    }

    /**
     * Swaps the target element for all handlers; the widgets keep showing the old values until
     * updateState is called.
     */
    public void setElement(DanceLift element) {
        mDanceLiftElement = element;
    }
}
