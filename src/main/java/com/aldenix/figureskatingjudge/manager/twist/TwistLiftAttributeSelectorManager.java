/*
 * Binds a twist lift's attribute widgets to a TwistLiftElement: a rotation row from 1 to 4, a
 * level row from base to 4, and the invalid and downgraded checkboxes. Each handler writes one
 * attribute into the element, then notifies the listener when one is set. updateState copies the
 * element's values back onto the widgets. Unlike in the throw jump selector, the two checkboxes
 * here are independent of each other.
 */
package com.aldenix.figureskatingjudge.manager.twist;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.aldenix.figureskatingjudge.R;
import com.aldenix.figureskatingjudge.manager.BaseManager;
import com.aldenix.figureskatingjudge.manager.OptionButtonsSelector;
import com.aldenix.figureskatingjudge.model.element.BaseElement;
import com.aldenix.figureskatingjudge.model.element.twist.TwistLiftElement;

import java.util.List;

public class TwistLiftAttributeSelectorManager extends BaseManager {

    private TwistLiftElement mTwistLiftElement;

    private OptionButtonsSelector mRotationSelector;

    private OptionButtonsSelector mLevelSelector;

    private CheckBox invalid;

    private CheckBox downgraded;

    /**
     * Package-private constructor. mListener is inherited and may be null, so each handler checks
     * it before notifying.
     */
    TwistLiftAttributeSelectorManager(Context context, TwistLiftElement twistLiftElement, List<Button> rotationButtons, List<Button> levelButtons, CheckBox invalid, CheckBox downgraded, OnSelectAttributeListener listener) {
        mTwistLiftElement = twistLiftElement;
        mListener = listener;
        // Rotation n maps to button index n - 1, so a rotation of 2 selects index 1. Ids outside
        // the four rotation buttons leave the element unchanged but still notify the listener.
        mRotationSelector = new OptionButtonsSelector(context, rotationButtons, mTwistLiftElement.getRotation() - 1, new OptionButtonsSelector.OnOptionButtonSelectionListener() {
            @Override
            public void onItemSelect(int id) {
                if (id == R.id.twist_rotation_1) {
                    mTwistLiftElement.setRotation(1);
                } else if (id == R.id.twist_rotation_2) {
                    mTwistLiftElement.setRotation(2);
                } else if (id == R.id.twist_rotation_3) {
                    mTwistLiftElement.setRotation(3);
                } else if (id == R.id.twist_rotation_4) {
                    mTwistLiftElement.setRotation(4);
                }
                if (mListener != null) mListener.onSelectAttribute();
            }
        });
        // The level doubles as the button index, with base as 0, so level 2 selects the third
        // button and levelButtons must run base, 1, 2, 3, 4.
        mLevelSelector = new OptionButtonsSelector(context, levelButtons, mTwistLiftElement.getLevel(), new OptionButtonsSelector.OnOptionButtonSelectionListener() {
            @Override
            public void onItemSelect(int id) {
                if (id == R.id.twist_level_b) {
                    mTwistLiftElement.setLevel(0);
                } else if (id == R.id.twist_level_1) {
                    mTwistLiftElement.setLevel(1);
                } else if (id == R.id.twist_level_2) {
                    mTwistLiftElement.setLevel(2);
                } else if (id == R.id.twist_level_3) {
                    mTwistLiftElement.setLevel(3);
                } else if (id == R.id.twist_level_4) {
                    mTwistLiftElement.setLevel(4);
                }
                if (mListener != null) mListener.onSelectAttribute();
            }
        });
        this.invalid = invalid;
        this.downgraded = downgraded;

        // Because these are click listeners, the setChecked calls in updateState do not trigger
        // them, and resyncing never writes back into the element.
        this.invalid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isChecked = ((CheckBox) v).isChecked();
                mTwistLiftElement.setInvalid(isChecked);
                if (mListener != null) mListener.onSelectAttribute();
            }
        });

        // Downgraded is set on its own here; no other flag is cleared.
        this.downgraded.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isChecked = ((CheckBox) v).isChecked();
                mTwistLiftElement.setDowngraded(isChecked);
                if (mListener != null) mListener.onSelectAttribute();
            }
        });
    }

    @Override
    public void updateState(BaseElement element) {
        // The cast expects a TwistLiftElement; any other BaseElement throws ClassCastException.
        TwistLiftElement twistLiftElement = (TwistLiftElement) element;
        mRotationSelector.setSelectedOption(twistLiftElement.getRotation() - 1);
        mLevelSelector.setSelectedOption(twistLiftElement.getLevel());
        invalid.setChecked(mTwistLiftElement.isInvalid());
        downgraded.setChecked(mTwistLiftElement.isDowngraded());
    }
}
