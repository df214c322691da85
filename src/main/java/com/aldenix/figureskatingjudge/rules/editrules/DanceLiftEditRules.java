/*
 * Edit rules for dance lifts, each giving the allowed DanceLiftType values and a noCombination
 * flag. The two fixed rules return all four types and differ only in that flag. The two editable
 * rules start from the same four types and let callers replace the list through a constructor or a
 * setter.
 */
package com.aldenix.figureskatingjudge.rules.editrules;

import com.aldenix.figureskatingjudge.model.element.ice.dance.DanceLift;

public abstract class DanceLiftEditRules extends EditRule {
    /**
     * Shared by every rule here that has not been given its own list and returned without copying,
     * so writing into a returned array changes it for all of them.
     */
    private static DanceLift.DanceLiftType[] liftTypes = new DanceLift.DanceLiftType[]{
            DanceLift.DanceLiftType.STATIONARY,
            DanceLift.DanceLiftType.STRAIGHT_LINE,
            DanceLift.DanceLiftType.CURVE,
            DanceLift.DanceLiftType.ROTATIONAL
    };

    public abstract DanceLift.DanceLiftType[] allowedLiftTypes();

    public abstract boolean noCombination();

    public static class WithCombinationLift extends DanceLiftEditRules {
        @Override
        public DanceLift.DanceLiftType[] allowedLiftTypes() {
            return liftTypes;
        }

        @Override
        public String getEditRuleKey() {
            return WithCombinationLift.class.getSimpleName();
        }

        @Override
        public boolean noCombination() {
            return false;
        }
    }

    public static class NoCombinationLift extends DanceLiftEditRules {
        @Override
        public DanceLift.DanceLiftType[] allowedLiftTypes() {
            return liftTypes;
        }

        @Override
        public String getEditRuleKey() {
            return NoCombinationLift.class.getSimpleName();
        }

        @Override
        public boolean noCombination() {
            return true;
        }
    }

    /**
     * Starts from the shared array, so until a list is set this rule allows the same four types as
     * the fixed rules.
     */
    public static class EditableDanceLiftWithCombo extends DanceLiftEditRules {
        // default to all lifts possible
        private DanceLift.DanceLiftType[] allowedLiftTypes = liftTypes;

        public EditableDanceLiftWithCombo() {
        }

        /**
         * The passed array is stored as given, and a null passed here is returned as null by
         * allowedLiftTypes.
         */
        public EditableDanceLiftWithCombo(DanceLift.DanceLiftType[] allowedLiftTypes) {
            this.allowedLiftTypes = allowedLiftTypes;
        }

        @Override
        public DanceLift.DanceLiftType[] allowedLiftTypes() {
            return allowedLiftTypes;
        }

        @Override
        public String getEditRuleKey() {
            return EditableDanceLiftWithCombo.class.getSimpleName();
        }

        /**
         * Replaces only this rule's reference; the shared default array is left untouched.
         */
        public void setAllowedLiftTypes(DanceLift.DanceLiftType[] types) {
            allowedLiftTypes = types;
        }

        @Override
        public boolean noCombination() {
            return false;
        }
    }

    /**
     * Same defaulting and reference storage as EditableDanceLiftWithCombo; only noCombination
     * differs, returning true.
     */
    public static class EditableDanceLiftNoCombo extends DanceLiftEditRules {
        // default to all lifts possible
        private DanceLift.DanceLiftType[] allowedLiftTypes = liftTypes;

        public EditableDanceLiftNoCombo() {
        }

        public EditableDanceLiftNoCombo(DanceLift.DanceLiftType[] allowedLiftTypes) {
            this.allowedLiftTypes = allowedLiftTypes;
        }

        @Override
        public DanceLift.DanceLiftType[] allowedLiftTypes() {
            return allowedLiftTypes;
        }

        @Override
        public String getEditRuleKey() {
            return EditableDanceLiftNoCombo.class.getSimpleName();
        }

        public void setAllowedLiftTypes(DanceLift.DanceLiftType[] types) {
            allowedLiftTypes = types;
        }

        @Override
        public boolean noCombination() {
            return true;
        }
    }
}
