/*
 * Keeps two rows of option buttons, rotation count and jump type, in step with the selected jump
 * of a JumpElement, writing each tap into that jump and then notifying the listener. Both button
 * listeners find the jump through the static JumpEditorManager.selectedIndex, so that index must
 * point to an existing jump before any tap arrives. updateState works the other way: given a jump,
 * it moves both selectors to that jump's values and decides whether the sequence button may be
 * used.
 */
package com.aldenix.figureskatingjudge.manager.jump;

import android.content.Context;
import android.widget.Button;

import com.aldenix.figureskatingjudge.R;
import com.aldenix.figureskatingjudge.manager.OptionButtonsSelector;
import com.aldenix.figureskatingjudge.model.element.jump.Jump;
import com.aldenix.figureskatingjudge.model.element.jump.JumpElement;

import java.util.List;

public class JumpAttributeSelectorManager extends JumpManagers{

    /**
     * The selected index is the rotation count minus one, so the rotation buttons are expected in
     * ascending order of count.
     */
    private OptionButtonsSelector mRotationSelector;
    private OptionButtonsSelector mJumpTypeSelector;
    private JumpElement mJumpElement;
    private OnSelectAttributeListener mOnSelectAttributeListener;
    /**
     * The seventh jump-type button, whose enabled state is switched by updateState.
     */
    private Button sequenceButton;

    public JumpAttributeSelectorManager(Context context, JumpElement mJumpElement, List<Button> rotationButtons,
                                        List<Button> jumpTypeButtons, OnSelectAttributeListener listener) {
        this.mJumpElement = mJumpElement;
        // The first jump seeds the initial selection, so a count of 3 selects index 2.
        mRotationSelector = new OptionButtonsSelector(context, rotationButtons,mJumpElement.getFirstJump().getRotationCount() - 1,
                mRotationListener);
        // Using the ordinal as an index means the jump-type buttons must be listed in the same
        // order as the JumpType constants are declared.
        mJumpTypeSelector = new OptionButtonsSelector(context, jumpTypeButtons, mJumpElement.getFirstJump().getJumpType().ordinal(),
                mJumpTypeListener);

        mOnSelectAttributeListener = listener;
        // This is a fixed position, so jumpTypeButtons needs at least seven entries or get(6)
        // throws IndexOutOfBoundsException.
        sequenceButton = jumpTypeButtons.get(6);
    }

    /**
     * Maps the tapped rotation id to a count from 1 to 4. Any other id leaves the count unchanged
     * but still notifies the listener.
     */
    private OptionButtonsSelector.OnOptionButtonSelectionListener mRotationListener = new OptionButtonsSelector.OnOptionButtonSelectionListener() {
        @Override
        public void onItemSelect(int itemId) {
            if (itemId == R.id.rotation_one) {
                mJumpElement.getJumps().get(JumpEditorManager.selectedIndex).setRotationCount(1);
            } else if (itemId == R.id.rotation_two) {
                mJumpElement.getJumps().get(JumpEditorManager.selectedIndex).setRotationCount(2);
            } else if (itemId == R.id.rotation_three) {
                mJumpElement.getJumps().get(JumpEditorManager.selectedIndex).setRotationCount(3);
            } else if (itemId == R.id.rotation_four) {
                mJumpElement.getJumps().get(JumpEditorManager.selectedIndex).setRotationCount(4);
            }

            // This runs after the count is set, so an Euler always keeps one rotation. Tapping
            // rotation_three on an Euler writes 3 and then 1.
            if (mJumpElement.getJumps().get(JumpEditorManager.selectedIndex).getJumpType() == Jump.JumpType.EULER) {
                mJumpElement.getJumps().get(JumpEditorManager.selectedIndex).setRotationCount(1);
            }

            if (mOnSelectAttributeListener != null) {
                mOnSelectAttributeListener.onSelectAttribute();
            }
        }
    };

    /**
     * Maps the tapped type id to a JumpType on the selected jump. An unknown id changes nothing
     * but still notifies the listener.
     */
    private OptionButtonsSelector.OnOptionButtonSelectionListener mJumpTypeListener = new OptionButtonsSelector.OnOptionButtonSelectionListener() {
        @Override
        public void onItemSelect(int itemId) {
            if (itemId == R.id.jump_type_toe) {
                mJumpElement.getJumps().get(JumpEditorManager.selectedIndex).setJumpType(Jump.JumpType.TOE);
            } else if (itemId == R.id.jump_type_salchow) {
                mJumpElement.getJumps().get(JumpEditorManager.selectedIndex).setJumpType(Jump.JumpType.SALCHOW);
            } else if (itemId == R.id.jump_type_loop) {
                mJumpElement.getJumps().get(JumpEditorManager.selectedIndex).setJumpType(Jump.JumpType.LOOP);
            } else if (itemId == R.id.jump_type_flip) {
                mJumpElement.getJumps().get(JumpEditorManager.selectedIndex).setJumpType(Jump.JumpType.FLIP);
            } else if (itemId == R.id.jump_type_lutz) {
                mJumpElement.getJumps().get(JumpEditorManager.selectedIndex).setJumpType(Jump.JumpType.LUTZ);
            } else if (itemId == R.id.jump_type_axel) {
                mJumpElement.getJumps().get(JumpEditorManager.selectedIndex).setJumpType(Jump.JumpType.AXEL);
            } else if (itemId == R.id.jump_sequence) {
                mJumpElement.getJumps().get(JumpEditorManager.selectedIndex).setJumpType(Jump.JumpType.SEQ);
            } else if (itemId == R.id.jump_euler) {
                mJumpElement.getJumps().get(JumpEditorManager.selectedIndex).setJumpType(Jump.JumpType.EULER);
                // Choosing Euler also resets the count at once, the same rule the rotation
                // listener applies after a rotation tap.
                mJumpElement.getJumps().get(JumpEditorManager.selectedIndex).setRotationCount(1);
            }

            if (mOnSelectAttributeListener != null) {
                mOnSelectAttributeListener.onSelectAttribute();
            }
        }
    };

    @Override
    public void updateState(Jump jump) {
        // The sequence button is disabled for the first jump, and for a jump that is not itself a
        // sequence when the element is a sequence.
        if (JumpEditorManager.selectedIndex == 0 || (mJumpElement.isSequence()
                && !mJumpElement.getJumps().get(JumpEditorManager.selectedIndex).isSequence())) {
            sequenceButton.setEnabled(false);
        } else {
            // Otherwise the button is enabled only if the passed jump is a sequence or the element
            // is not. When neither holds, the button keeps its previous enabled state.
            if (jump.isSequence() || !mJumpElement.isSequence()) {
                sequenceButton.setEnabled(true);
            }
        }
        // The selectors are moved after the button update. A rotation count of 1 selects index 0.
        mRotationSelector.setSelectedOption(jump.getRotationCount() - 1);
        mJumpTypeSelector.setSelectedOption(jump.getJumpType().ordinal());
    }

    public interface OnSelectAttributeListener {
        void onSelectAttribute();
    }

}
