/*
 * Describes which throw jump types may be chosen, with one editable variant whose allowed list
 * defaults to all six jump types and can be replaced at construction or later.
 */
package com.aldenix.figureskatingjudge.rules.editrules;

import com.aldenix.figureskatingjudge.model.element.jump.Jump.JumpType;

import static com.aldenix.figureskatingjudge.model.element.jump.Jump.JumpType.AXEL;
import static com.aldenix.figureskatingjudge.model.element.jump.Jump.JumpType.FLIP;
import static com.aldenix.figureskatingjudge.model.element.jump.Jump.JumpType.LOOP;
import static com.aldenix.figureskatingjudge.model.element.jump.Jump.JumpType.LUTZ;
import static com.aldenix.figureskatingjudge.model.element.jump.Jump.JumpType.SALCHOW;
import static com.aldenix.figureskatingjudge.model.element.jump.Jump.JumpType.TOE;

public abstract class ThrowJumpEditRules extends EditRule {
    public abstract JumpType[] allowedJumpTypes();

    public static class EditableThrowJumpTypes extends ThrowJumpEditRules {

        private JumpType[] allowedJumpTypes = {TOE, SALCHOW, LOOP, FLIP, LUTZ, AXEL};

        public EditableThrowJumpTypes() {
        }

        /**
         * The array reference is stored as given, so later writes to the caller's array change
         * this rule, and passing null here makes allowedJumpTypes return null.
         */
        public EditableThrowJumpTypes(JumpType[] allowedJumpTypes) {
            this.allowedJumpTypes = allowedJumpTypes;
        }

        @Override
        public String getEditRuleKey() {
            return EditableThrowJumpTypes.class.getSimpleName();
        }

        @Override
        public JumpType[] allowedJumpTypes() {
            // Returns the internal array itself, so writing into it changes what the rule allows.
            return allowedJumpTypes;
        }

        public void setAllowedJumpTypes(JumpType[] allowedJumpTypes) {
            this.allowedJumpTypes = allowedJumpTypes;
        }
    }
}
