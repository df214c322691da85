/*
 * Edit rules that limit which ChoreoElement types may be chosen: one fixed rule with a single
 * type, and one whose list is given at construction.
 */
package com.aldenix.figureskatingjudge.rules.editrules;

import com.aldenix.figureskatingjudge.model.element.ice.dance.ChoreoElement;

public abstract class ChoreoElementRule extends EditRule {
    public abstract ChoreoElement.Type[] allowedLiftTypes();

    public static class CharacterSSOnly extends ChoreoElementRule {
        /**
         * Each instance holds its own one-entry array and returns it without copying.
         */
        private ChoreoElement.Type[] allowedTypes = new ChoreoElement.Type[] {
                ChoreoElement.Type.CHARACTER_SS
        };

        @Override
        public ChoreoElement.Type[] allowedLiftTypes() {
            return allowedTypes;
        }

        @Override
        public String getEditRuleKey() {
            return CharacterSSOnly.class.getSimpleName();
        }
    }

    public static class EditableAllowedType extends ChoreoElementRule {
        private ChoreoElement.Type[] allowedTypes;

        /**
         * The default list allows SPIN, TWIZZLE and DANCE_LIFT; ruleFactory builds this form for
         * this key.
         */
        public EditableAllowedType() {
            allowedTypes = new ChoreoElement.Type[] {
                    ChoreoElement.Type.SPIN,
                    ChoreoElement.Type.TWIZZLE,
                    ChoreoElement.Type.DANCE_LIFT
            };
        }

        /**
         * The given array is stored by reference, so later writes to it change what
         * allowedLiftTypes returns.
         */
        public EditableAllowedType(ChoreoElement.Type[] allowedTypes) {
            this.allowedTypes = allowedTypes;
        }

        @Override
        public ChoreoElement.Type[] allowedLiftTypes() {
            return allowedTypes;
        }

        @Override
        public String getEditRuleKey() {
            return EditableAllowedType.class.getSimpleName();
        }
    }
}
