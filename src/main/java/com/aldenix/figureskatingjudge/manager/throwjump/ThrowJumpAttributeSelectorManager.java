/*
 * Binds a throw jump's attribute widgets to a ThrowElement: a rotation row from 1 to 4, a row of
 * six jump types, and the invalid, downgraded and underrotated checkboxes. Each widget handler
 * writes one attribute into the element, then notifies the listener if one is set, so the owner
 * can react. updateState works the other way and pushes the element's values back onto the
 * widgets. Downgraded and underrotated are kept mutually exclusive, both on the element and on
 * screen.
 */
package com.aldenix.figureskatingjudge.manager.throwjump;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.aldenix.figureskatingjudge.R;
import com.aldenix.figureskatingjudge.manager.BaseManager;
import com.aldenix.figureskatingjudge.manager.OptionButtonsSelector;
import com.aldenix.figureskatingjudge.model.element.BaseElement;
import com.aldenix.figureskatingjudge.model.element.jump.Jump;
import com.aldenix.figureskatingjudge.model.element.jump.ThrowElement;

import java.util.List;

public class ThrowJumpAttributeSelectorManager extends BaseManager {

    private ThrowElement mThrowElement;

    private OptionButtonsSelector mRotationSelector;

    private OptionButtonsSelector mTypeSelector;

    private CheckBox invalid;

    /**
     * Downgraded and underrotated are paired: clicking either one forces the other off.
     */
    private CheckBox downgraded;
    private CheckBox underrotated;

    /**
     * Package-private constructor, so only code in this package can create the selector. mListener
     * is inherited and may be null, which is why every handler checks it before calling.
     */
    ThrowJumpAttributeSelectorManager(Context context, ThrowElement throwElement, List<Button> rotationButtons, List<Button> typeButtons, CheckBox invalid, CheckBox underrotated, CheckBox downgraded, OnSelectAttributeListener listener) {
        mThrowElement = throwElement;
        mListener = listener;
        // Rotation n is button index n - 1, so a rotation of 3 selects index 2. An id outside the
        // four rotation buttons changes nothing but still notifies the listener.
        mRotationSelector = new OptionButtonsSelector(context, rotationButtons, mThrowElement.getRotation() - 1, new OptionButtonsSelector.OnOptionButtonSelectionListener() {
            @Override
            public void onItemSelect(int id) {
                if (id == R.id.throw_rotation_1) {
                    mThrowElement.setRotation(1);
                } else if (id == R.id.throw_rotation_2) {
                    mThrowElement.setRotation(2);
                } else if (id == R.id.throw_rotation_3) {
                    mThrowElement.setRotation(3);
                } else if (id == R.id.throw_rotation_4) {
                    mThrowElement.setRotation(4);
                }
                if (mListener != null) mListener.onSelectAttribute();
            }
        });
        // The type row is indexed by the JumpType ordinal, so typeButtons must follow the enum's
        // declaration order for the types mapped below.
        mTypeSelector = new OptionButtonsSelector(context, typeButtons, mThrowElement.getJumpType().ordinal(), new OptionButtonsSelector.OnOptionButtonSelectionListener() {
            @Override
            public void onItemSelect(int id) {
                if (id == R.id.throw_jump_type_toe) {
                    mThrowElement.setJumpType(Jump.JumpType.TOE);
                } else if (id == R.id.throw_jump_type_salchow) {
                    mThrowElement.setJumpType(Jump.JumpType.SALCHOW);
                } else if (id == R.id.throw_jump_type_loop) {
                    mThrowElement.setJumpType(Jump.JumpType.LOOP);
                } else if (id == R.id.throw_jump_type_flip) {
                    mThrowElement.setJumpType(Jump.JumpType.FLIP);
                } else if (id == R.id.throw_jump_type_lutz) {
                    mThrowElement.setJumpType(Jump.JumpType.LUTZ);
                } else if (id == R.id.throw_jump_type_axel) {
                    mThrowElement.setJumpType(Jump.JumpType.AXEL);
                }
                if (mListener != null) mListener.onSelectAttribute();
            }
        });
        this.invalid = invalid;
        this.downgraded = downgraded;
        this.underrotated = underrotated;

        // These are click listeners, so the setChecked calls in updateState do not fire them, and
        // syncing the widgets never writes back into the element.
        this.invalid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isChecked = ((CheckBox) v).isChecked();
                mThrowElement.setInvalid(isChecked);
                if (mListener != null) mListener.onSelectAttribute();
            }
        });

        this.downgraded.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isChecked = ((CheckBox) v).isChecked();
                // Underrotated is cleared on both the widget and the element whether this box was
                // just checked or unchecked.
                underrotated.setChecked(false);
                mThrowElement.setDowngraded(isChecked);
                mThrowElement.setUnderrotated(false);
                if (mListener != null) mListener.onSelectAttribute();
            }
        });

        this.underrotated.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isChecked = ((CheckBox) v).isChecked();
                // Mirror of the downgraded handler: underrotated takes the clicked state and
                // downgraded is forced off.
                downgraded.setChecked(false);
                mThrowElement.setUnderrotated(isChecked);
                mThrowElement.setDowngraded(false);
                if (mListener != null) mListener.onSelectAttribute();
            }
        });
    }

    @Override
    public void updateState(BaseElement element) {
        // The cast expects a ThrowElement; passing any other BaseElement throws
        // ClassCastException.
        ThrowElement throwElement = (ThrowElement) element;
        mRotationSelector.setSelectedOption(throwElement.getRotation() - 1);
        mTypeSelector.setSelectedOption(throwElement.getJumpType().ordinal());
        invalid.setChecked(mThrowElement.isInvalid());
        downgraded.setChecked(mThrowElement.isDowngraded());
        underrotated.setChecked(mThrowElement.isUnderrotated());
    }
}
