/*
 * Binds a twizzles element's level and invalid flag to a group of option buttons and a check box.
 * A button click maps the view id to a level from 0 to 4, a box click copies its checked state,
 * and each then notifies the OnSelectAttributeListener. updateState pushes the model back into the
 * controls, and setTwizzles swaps which model later clicks will edit.
 */
package com.aldenix.figureskatingjudge.manager.ice.dance.dance.twizzles;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.aldenix.figureskatingjudge.R;
import com.aldenix.figureskatingjudge.manager.BaseManager;
import com.aldenix.figureskatingjudge.manager.OptionButtonsSelector;
import com.aldenix.figureskatingjudge.model.element.BaseElement;
import com.aldenix.figureskatingjudge.model.element.ice.dance.Twizzles;

import java.util.List;

public class TwizzlesAttributeSelectorManager extends BaseManager {

    private OptionButtonsSelector twizzlesLevelsSelector;
    private CheckBox invalid;

    /**
     * Read by both listeners when a click happens, so setTwizzles redirects them without
     * re-registering.
     */
    private Twizzles mTwizzles;
    private OnSelectAttributeListener mOnSelectAttributeListener;

    /**
     * Unlike the step sequence selector, this constructor never calls updateState. The check box
     * keeps whatever state it had until a caller, such as the editor, syncs it.
     */
    TwizzlesAttributeSelectorManager(Context context, Twizzles twizzles,
                                     List<Button> twizzlesLevels,
                                     CheckBox checkBox,
                                     OnSelectAttributeListener onSelectAttributeListener) {

        mTwizzles = twizzles;
        mOnSelectAttributeListener = onSelectAttributeListener;
        invalid = checkBox;

        OptionButtonsSelector.OnOptionButtonSelectionListener levelOptionButtonSelectionListener = new OptionButtonsSelector.OnOptionButtonSelectionListener() {
            @Override
            public void onItemSelect(int id) {
                // The ids map directly to levels, with twizzles_level_0 giving 0. An unmatched id
                // changes nothing but still notifies the listener.
                if (id == R.id.twizzles_level_1) {
                    mTwizzles.setLevel(1);
                } else if (id == R.id.twizzles_level_2) {
                    mTwizzles.setLevel(2);
                } else if (id == R.id.twizzles_level_3) {
                    mTwizzles.setLevel(3);
                } else if (id == R.id.twizzles_level_4) {
                    mTwizzles.setLevel(4);
                } else if (id == R.id.twizzles_level_0) {
                    mTwizzles.setLevel(0);
                }
                if (mOnSelectAttributeListener != null) {
                    mOnSelectAttributeListener.onSelectAttribute();
                }
            }
        };
        twizzlesLevelsSelector = new OptionButtonsSelector(context, twizzlesLevels, twizzles.getLevel(), levelOptionButtonSelectionListener);
        // A click listener, so the setChecked call in updateState does not loop back into the
        // model.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = ((CheckBox) v).isChecked();
                mTwizzles.setInvalid(checked);
                if (mOnSelectAttributeListener != null) {
                    mOnSelectAttributeListener.onSelectAttribute();
                }
            }
        });
    }

    /**
     * Redraws both controls from the new model straight away.
     */
    public void setTwizzles(Twizzles twizzles) {
        mTwizzles = twizzles;
        updateState(mTwizzles);
    }

    /**
     * The level is used as the option index directly. A non-Twizzles element causes a
     * ClassCastException.
     */
    @Override
    public void updateState(BaseElement element) {
        Twizzles twizzles = (Twizzles) element;
        twizzlesLevelsSelector.setSelectedOption(twizzles.getLevel());
        invalid.setChecked(twizzles.isInvalid());
    }
}
