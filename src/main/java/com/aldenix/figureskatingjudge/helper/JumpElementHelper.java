/*
 * Copies a jump element by building three new Jump objects from each original jump's rotation
 * count and type and copying their error flags. The new jumps are wrapped in a new JumpElement,
 * with the GOE passed through copy() and the id, scale and second-half flag carried over.
 */
package com.aldenix.figureskatingjudge.helper;

import com.aldenix.figureskatingjudge.model.element.jump.Jump;
import com.aldenix.figureskatingjudge.model.element.jump.JumpElement;
import com.aldenix.figureskatingjudge.model.element.jump.JumpError;

public class JumpElementHelper {

    /**
     * All three jumps of the argument must be non-null, since each is read without a check.
     */
    public static JumpElement makeCopyOf(JumpElement jumpElement) {

        Jump firstJump = new Jump(jumpElement.getFirstJump().getRotationCount(), jumpElement.getFirstJump().getJumpType());
        Jump secondJump = new Jump(jumpElement.getSecondJump().getRotationCount(), jumpElement.getSecondJump().getJumpType());
        Jump thirdJump = new Jump(jumpElement.getThirdJump().getRotationCount(), jumpElement.getThirdJump().getJumpType());

        copyJumpErrors(jumpElement.getFirstJump(), firstJump);
        copyJumpErrors(jumpElement.getSecondJump(), secondJump);
        copyJumpErrors(jumpElement.getThirdJump(), thirdJump);

        JumpElement jumpElementCopy = new JumpElement(firstJump, secondJump, thirdJump);
        jumpElementCopy.setElementGOE(jumpElement.getElementGOE().copy());
        jumpElementCopy.setId(jumpElement.getId());
        jumpElementCopy.setScale(jumpElement.getScale());
        jumpElementCopy.setSecondHalf(jumpElement.isSecondHalf());
        return jumpElementCopy;
    }

    private static void copyJumpErrors(Jump originalJump, Jump copyJump) {
        // Empty, clean and sequence jumps get no errors copied; the first matching check returns.
        if (originalJump.isEmpty()) {
            return;
        }

        if (originalJump.isClean()) {
            return;
        }

        if (originalJump.isSequence()) {
            return;
        }

        // Each flag is checked on its own, so a jump that is both underrotated and invalid gets
        // both errors, added in this order.
        if (originalJump.isUnderrotated()) {
            copyJump.addJumpError(JumpError.JumpErrorEnum.UNDERROTATED);
        }

        if (originalJump.isDowngraded()) {
            copyJump.addJumpError(JumpError.JumpErrorEnum.DOWNGRADED);
        }

        if (originalJump.isInvalid()) {
            copyJump.addJumpError(JumpError.JumpErrorEnum.INVALID);
        }

        if (originalJump.isNotClearEdge()) {
            copyJump.addJumpError(JumpError.JumpErrorEnum.NOT_CLEAR_EDGE);
        }

        if (originalJump.isWrongEdge()) {
            copyJump.addJumpError(JumpError.JumpErrorEnum.WRONG_EDGE);
        }

        if (originalJump.isRepeated()) {
            copyJump.addJumpError(JumpError.JumpErrorEnum.REPEATED);
        }
    }
}
