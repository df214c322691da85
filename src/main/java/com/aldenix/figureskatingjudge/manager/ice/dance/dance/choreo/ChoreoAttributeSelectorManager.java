/*
 * Connects a choreographic element to one group of type buttons and an invalid checkbox. Pressing
 * a type button sets the element's type from the button's resource id; clicking the checkbox
 * copies its checked state into the element's invalid flag; both then call the stored listener.
 * updateState reverses the flow, selecting the button at the type's ordinal and setting the
 * checkbox from the element.
 */
package com.aldenix.figureskatingjudge.manager.ice.dance.dance.choreo;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.aldenix.figureskatingjudge.R;
import com.aldenix.figureskatingjudge.manager.BaseManager;
import com.aldenix.figureskatingjudge.manager.OptionButtonsSelector;
import com.aldenix.figureskatingjudge.model.element.BaseElement;
import com.aldenix.figureskatingjudge.model.element.ice.dance.ChoreoElement;

import java.util.List;

public class ChoreoAttributeSelectorManager extends BaseManager {

    private ChoreoElement mChoreoElement;
    private CheckBox invalid;
    /**
     * Optional; both handlers skip the callback when it is null.
     */
    private OnSelectAttributeListener mOnSelectAttributeListener;
    private OptionButtonsSelector choreoTypeOptionSelector;


    ChoreoAttributeSelectorManager(Context context, ChoreoElement element, List<Button> choreoTypeButtons, CheckBox invalid,
                                   OnSelectAttributeListener onSelect) {
        this.mChoreoElement = element;
        this.mOnSelectAttributeListener = onSelect;
        this.invalid = invalid;
        OptionButtonsSelector.OnOptionButtonSelectionListener listener = new OptionButtonsSelector.OnOptionButtonSelectionListener() {
            @Override
            public void onItemSelect(int id) {
                // Five ids map to five types; any other id changes nothing in the element but the
                // listener below is still called.
                if (id == R.id.ce_type_dance_lift) {
                    mChoreoElement.setType(ChoreoElement.Type.DANCE_LIFT);
                } else if (id == R.id.ce_type_spin) {
                    mChoreoElement.setType(ChoreoElement.Type.SPIN);
                } else if (id == R.id.ce_type_twizzles) {
                    mChoreoElement.setType(ChoreoElement.Type.TWIZZLE);
                } else if (id == R.id.ce_type_sliding) {
                    mChoreoElement.setType(ChoreoElement.Type.SLIDE);
                } else if (id == R.id.ce_type_character_ss) {
                    mChoreoElement.setType(ChoreoElement.Type.CHARACTER_SS);
                }
                if (mOnSelectAttributeListener != null) {
                    mOnSelectAttributeListener.onSelectAttribute();
                }
            }

        };
        // The element's type must be non-null here, and the button list's order must match the
        // Type enum's order because the ordinal is the option index.
        choreoTypeOptionSelector = new OptionButtonsSelector(context, choreoTypeButtons, element.getType().ordinal(), listener);
        invalid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the state after the click has toggled it, so the element stores what the
                // box now shows.
                boolean mIsInvalid = ((CheckBox) view).isChecked();
                mChoreoElement.setInvalid(mIsInvalid);
                if (mOnSelectAttributeListener != null) {
                    mOnSelectAttributeListener.onSelectAttribute();
                }
            }

        });
    }

    @Override
    public void updateState(BaseElement element) {
        // Only the type and the invalid flag are restored; the cast fails for any other element
        // class.
        ChoreoElement choreoElement = (ChoreoElement) element;
        choreoTypeOptionSelector.setSelectedOption(choreoElement.getType().ordinal());
        invalid.setChecked(choreoElement.isInvalid());
    }
}
