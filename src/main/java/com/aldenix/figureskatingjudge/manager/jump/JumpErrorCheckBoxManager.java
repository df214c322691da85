/*
 * Binds six error checkboxes to the error set of the jump chosen by
 * JumpEditorManager.selectedIndex. A click adds or removes the matching JumpError on that jump,
 * unticks the boxes that cannot be combined with a newly ticked one, and then calls the listener.
 * updateCheckboxState works the other way, copying a jump's errors onto the boxes and allowing the
 * two edge boxes only for Lutz and Flip. Checked state lives in the model rather than in the
 * views, so the boxes are redrawn from a jump whenever the selection or the jump type changes.
 */
package com.aldenix.figureskatingjudge.manager.jump;

import android.view.View;
import android.widget.CheckBox;

import com.aldenix.figureskatingjudge.R;
import com.aldenix.figureskatingjudge.model.element.jump.Jump;
import com.aldenix.figureskatingjudge.model.element.jump.JumpElement;
import com.aldenix.figureskatingjudge.model.element.jump.JumpError;

import java.util.List;

public class JumpErrorCheckBoxManager extends JumpManagers implements View.OnClickListener {

    /**
     * Each of these fields is assigned by id in the constructor.
     */
    private CheckBox downgraded;
    private CheckBox invalid;
    private CheckBox wrongEdge;
    private CheckBox notClearEdge;
    private CheckBox underrotated;
    private CheckBox repeated;
    private JumpElement mJumpElement;

    private OnJumpErrorCheckedChange mListener;

    public JumpErrorCheckBoxManager(JumpElement mJumpElement, List<CheckBox> checkBoxes, OnJumpErrorCheckedChange listener) {
        this.mJumpElement = mJumpElement;
        // Boxes are matched by id and unknown ids are ignored. All six ids must be present, since
        // every field is dereferenced right after the loop.
        for (CheckBox checkBox : checkBoxes) {
            if (checkBox.getId() == R.id.checkbox_downgraded) {
                downgraded = checkBox;
            } else if (checkBox.getId() == R.id.checkbox_invalid) {
                invalid = checkBox;
            } else if (checkBox.getId() == R.id.checkbox_not_clear_edge) {
                notClearEdge = checkBox;
            } else if (checkBox.getId() == R.id.checkbox_wrong_edge) {
                wrongEdge = checkBox;
            } else if (checkBox.getId() == R.id.checkbox_underrotated) {
                underrotated = checkBox;
            } else if (checkBox.getId() == R.id.checkbox_repeated) {
                repeated = checkBox;
            }
        }

        // Turning off view state saving stops Android from restoring old checked states when the
        // views are recreated, so the model stays the only source of truth.
        underrotated.setSaveEnabled(false);
        downgraded.setSaveEnabled(false);
        invalid.setSaveEnabled(false);
        notClearEdge.setSaveEnabled(false);
        wrongEdge.setSaveEnabled(false);
        repeated.setSaveEnabled(false);

        // One click listener serves all six boxes, and onClick tells them apart by identity.
        downgraded.setOnClickListener(this);
        invalid.setOnClickListener(this);
        notClearEdge.setOnClickListener(this);
        wrongEdge.setOnClickListener(this);
        underrotated.setOnClickListener(this);
        repeated.setOnClickListener(this);

        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // A CheckBox has already toggled by the time onClick runs, so isChecked gives the new
        // state.
        if (((CheckBox) v).isChecked()) {
            // Under-rotated, downgraded and invalid exclude one another, so ticking one of them
            // unticks the other two.
            if (v == underrotated) {
                downgraded.setChecked(false);
                invalid.setChecked(false);
                mJumpElement.getJumps().get(JumpEditorManager.selectedIndex).addJumpError(
                        JumpError.JumpErrorEnum.UNDERROTATED
                );
            } else if (v == downgraded) {
                underrotated.setChecked(false);
                invalid.setChecked(false);
                mJumpElement.getJumps().get(JumpEditorManager.selectedIndex).addJumpError(
                        JumpError.JumpErrorEnum.DOWNGRADED
                );
            } else if (v == invalid) {
                // Invalid excludes every other error, so ticking it unticks all five other boxes.
                downgraded.setChecked(false);
                underrotated.setChecked(false);
                wrongEdge.setChecked(false);
                notClearEdge.setChecked(false);
                repeated.setChecked(false);
                mJumpElement.getJumps().get(JumpEditorManager.selectedIndex).addJumpError(
                        JumpError.JumpErrorEnum.INVALID
                );
            } else if (v == wrongEdge) {
                // Wrong edge and unclear edge exclude each other, and both exclude invalid.
                notClearEdge.setChecked(false);
                invalid.setChecked(false);
                mJumpElement.getJumps().get(JumpEditorManager.selectedIndex).addJumpError(
                        JumpError.JumpErrorEnum.WRONG_EDGE
                );
            } else if (v == notClearEdge) {
                wrongEdge.setChecked(false);
                invalid.setChecked(false);
                mJumpElement.getJumps().get(JumpEditorManager.selectedIndex).addJumpError(
                        JumpError.JumpErrorEnum.NOT_CLEAR_EDGE
                );
            } else if (v == repeated) {
                // Repeated conflicts only with invalid.
                invalid.setChecked(false);
                mJumpElement.getJumps().get(JumpEditorManager.selectedIndex).addJumpError(
                        JumpError.JumpErrorEnum.REPEATED
                );
            }
        } else {
            // Unticking removes only the clicked error and leaves the other boxes unchanged.
            if (v == underrotated) {
                mJumpElement.getJumps().get(JumpEditorManager.selectedIndex).removeJumpError(
                        JumpError.JumpErrorEnum.UNDERROTATED
                );
            } else if (v == downgraded) {
                mJumpElement.getJumps().get(JumpEditorManager.selectedIndex).removeJumpError(
                        JumpError.JumpErrorEnum.DOWNGRADED
                );
            } else if (v == invalid) {
                mJumpElement.getJumps().get(JumpEditorManager.selectedIndex).removeJumpError(
                        JumpError.JumpErrorEnum.INVALID
                );
            } else if (v == wrongEdge) {
                mJumpElement.getJumps().get(JumpEditorManager.selectedIndex).removeJumpError(
                        JumpError.JumpErrorEnum.WRONG_EDGE
                );
            } else if (v == notClearEdge) {
                mJumpElement.getJumps().get(JumpEditorManager.selectedIndex).removeJumpError(
                        JumpError.JumpErrorEnum.NOT_CLEAR_EDGE
                );
            } else if (v == repeated) {
                mJumpElement.getJumps().get(JumpEditorManager.selectedIndex).removeJumpError(
                        JumpError.JumpErrorEnum.REPEATED
                );
            }
        }
        // This is called after ticks and unticks alike, so the editor gets the updated element
        // after every click.
        mListener.onCheckedChange();
    }

    public void updateCheckboxState(Jump jump) {

        // All boxes are re-enabled first because a jump shown earlier that was not a Lutz or Flip
        // may have left the edge boxes disabled.
        underrotated.setEnabled(true);
        downgraded.setEnabled(true);
        invalid.setEnabled(true);
        wrongEdge.setEnabled(true);
        notClearEdge.setEnabled(true);
        repeated.setEnabled(true);

        // Each box mirrors its error flag on the jump, so switching to a jump with no errors
        // clears every box.
        if (jump.isUnderrotated()){
            underrotated.setChecked(true);
        } else {
            underrotated.setChecked(false);
        }
        if (jump.isDowngraded()){
            downgraded.setChecked(true);
        } else {
            downgraded.setChecked(false);
        }
        if (jump.isInvalid()){
            invalid.setChecked(true);
        } else {
            invalid.setChecked(false);
        }
        if (jump.isWrongEdge()){
            wrongEdge.setChecked(true);
        } else {
            wrongEdge.setChecked(false);
        }
        if (jump.isNotClearEdge()) {
            notClearEdge.setChecked(true);
        } else {
            notClearEdge.setChecked(false);
        }
        if (jump.isRepeated()) {
            repeated.setChecked(true);
        } else {
            repeated.setChecked(false);
        }

        // Edge errors apply only to Lutz and Flip. For any other type both edge boxes are disabled
        // and unticked, so a Toe jump shows them greyed out and empty. Only the views change here,
        // not the jump's errors.
        if (jump.getJumpType() != Jump.JumpType.LUTZ && jump.getJumpType() != Jump.JumpType.FLIP) {
            wrongEdge.setEnabled(false);
            notClearEdge.setEnabled(false);

            wrongEdge.setChecked(false);
            notClearEdge.setChecked(false);
        }
    }

    @Override
    public void updateState(Jump jump) {
        // Lets the editor refresh this manager through its shared loop over the JumpManagers.
        updateCheckboxState(jump);
    }

    public interface OnJumpErrorCheckedChange {
        void onCheckedChange();
    }

}
