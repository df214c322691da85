/*
 * Binds the pair spin editing controls to one PairSpinElement: a row of level buttons and three
 * checkboxes for invalid, combination and V. Each control's handler writes its value into the
 * shared element and then calls the OnSelectAttributeListener. updateState copies all four values
 * from the element back into the widgets. Its constructor is package-private, so only code in this
 * package, such as PairSpinEditorManager, creates it.
 */
package com.aldenix.figureskatingjudge.manager.spin.pair;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.aldenix.figureskatingjudge.R;
import com.aldenix.figureskatingjudge.manager.BaseManager;
import com.aldenix.figureskatingjudge.manager.OptionButtonsSelector;
import com.aldenix.figureskatingjudge.model.element.BaseElement;
import com.aldenix.figureskatingjudge.model.element.spin.PairSpinElement;

import java.util.List;

public class PairSpinAttributeSelectorManager extends BaseManager {

    private OptionButtonsSelector pairSpinLevelsSelector;
    private CheckBox invalid;
    private CheckBox combination;
    private CheckBox v;

    private PairSpinElement mPairSpinElement;
    private OnSelectAttributeListener mOnSelectAttributeListener;

    /**
     * The level selector gets its starting level here, but the checkboxes keep whatever state they
     * had until the owner calls updateState.
     */
    PairSpinAttributeSelectorManager(Context context, PairSpinElement pairSpinElement, List<Button> pairSpinLevels,
                              CheckBox invalid, CheckBox combination, CheckBox v,
                              OnSelectAttributeListener onSelectAttributeListener) {
        mPairSpinElement = pairSpinElement;
        mOnSelectAttributeListener = onSelectAttributeListener;

        this.invalid = invalid;
        this.combination = combination;
        this.v = v;

        // Level ids map to 0 for B and to 1 through 4 for the numbered levels; an unknown id
        // changes nothing but still notifies the listener.
        OptionButtonsSelector.OnOptionButtonSelectionListener levelListener = new OptionButtonsSelector.OnOptionButtonSelectionListener() {
            @Override
            public void onItemSelect(int id) {
                if (id == R.id.pair_spin_level_b) {
                    mPairSpinElement.setLevel(0);
                } else if (id == R.id.pair_spin_level_1) {
                    mPairSpinElement.setLevel(1);
                } else if (id == R.id.pair_spin_level_2) {
                    mPairSpinElement.setLevel(2);
                } else if (id == R.id.pair_spin_level_3) {
                    mPairSpinElement.setLevel(3);
                } else if (id == R.id.pair_spin_level_4) {
                    mPairSpinElement.setLevel(4);
                }

                // The listener is optional; when it is null the element still changes, but nothing
                // re-syncs the widgets.
                if (null != mOnSelectAttributeListener) {
                    mOnSelectAttributeListener.onSelectAttribute();
                }
            }
        };
        // The level listener is a local built before this call, so it is complete when the
        // selector receives it.
        pairSpinLevelsSelector = new OptionButtonsSelector(context, pairSpinLevels,
                pairSpinElement.getLevel(), levelListener);

        this.invalid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The box has already toggled when its click listener runs, so isChecked is the
                // new flag value.
                boolean isOn = ((CheckBox)view).isChecked();
                mPairSpinElement.setInvalid(isOn);

                if (null != mOnSelectAttributeListener) {
                    mOnSelectAttributeListener.onSelectAttribute();
                }
            }
        });

        this.combination.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isOn = ((CheckBox)view).isChecked();
                mPairSpinElement.setCombination(isOn);

                if (null != mOnSelectAttributeListener) {
                    mOnSelectAttributeListener.onSelectAttribute();
                }
            }
        });

        this.v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isOn = ((CheckBox)view).isChecked();
                mPairSpinElement.setV(isOn);

                if (null != mOnSelectAttributeListener) {
                    mOnSelectAttributeListener.onSelectAttribute();
                }
            }
        });
    }

    @Override
    public void updateState(BaseElement baseElement) {
        // The cast requires a PairSpinElement; any other BaseElement throws ClassCastException.
        PairSpinElement pairSpinElement = (PairSpinElement)baseElement;
        pairSpinLevelsSelector.setSelectedOption(pairSpinElement.getLevel());
        // Setting checked state in code does not invoke the OnClickListener handlers above, so
        // syncing never writes back to the element.
        invalid.setChecked(pairSpinElement.isInvalid());
        combination.setChecked(pairSpinElement.isCombination());
        v.setChecked(pairSpinElement.isV());
    }
}
