/*
 * Edit rules for lifts, each giving the allowed lift group numbers and lasso types. The three
 * fixed rules each allow one group with all five lasso types. EditableAllowedLifts starts with
 * every group and every lasso type and lets callers narrow both through setters.
 */
package com.aldenix.figureskatingjudge.rules.editrules;

import com.aldenix.figureskatingjudge.model.element.lift.LiftElement;

public abstract class LiftEditRules extends EditRule {
    /**
     * Shared default returned without copying by the fixed rules, and by EditableAllowedLifts
     * until replaced, so writes into a returned array affect all of them.
     */
    private static LiftElement.LassoType[] lassoTypes = new LiftElement.LassoType[]{
            LiftElement.LassoType.TOE,
            LiftElement.LassoType.STEP,
            LiftElement.LassoType.BACKWARD,
            LiftElement.LassoType.AXEL,
            LiftElement.LassoType.REVERSE
    };

    public abstract int[] allowedGroups();

    public abstract LiftElement.LassoType[] allowedLassoType();

    public static class Group3Only extends LiftEditRules {
        @Override
        public String getEditRuleKey() {
            return Group3Only.class.getSimpleName();
        }

        @Override
        public LiftElement.LassoType[] allowedLassoType() {
            return lassoTypes;
        }

        @Override
        public int[] allowedGroups() {
            // A new array is built on each call, unlike the shared lasso list.
            return new int[]{3};
        }
    }

    public static class Group4Only extends LiftEditRules {
        @Override
        public String getEditRuleKey() {
            return Group4Only.class.getSimpleName();
        }

        @Override
        public LiftElement.LassoType[] allowedLassoType() {
            return lassoTypes;
        }

        @Override
        public int[] allowedGroups() {
            return new int[]{4};
        }
    }

    public static class Group5Only extends LiftEditRules {
        @Override
        public String getEditRuleKey() {
            return Group5Only.class.getSimpleName();
        }

        @Override
        public LiftElement.LassoType[] allowedLassoType() {
            return lassoTypes;
        }

        @Override
        public int[] allowedGroups() {
            return new int[]{5};
        }
    }

    public static class EditableAllowedLifts extends LiftEditRules {
        // default is all types possible
        private LiftElement.LassoType[] mLassoTypes = lassoTypes;
        /**
         * Groups 1 through 5 by default, in an array owned by this instance.
         */
        private int[] allowedGroups = new int[]{1, 2, 3, 4, 5};

        @Override
        public String getEditRuleKey() {
            return EditableAllowedLifts.class.getSimpleName();
        }

        @Override
        public int[] allowedGroups() {
            return allowedGroups;
        }

        @Override
        public LiftElement.LassoType[] allowedLassoType() {
            return mLassoTypes;
        }

        /**
         * The varargs array is stored as given; a call with no arguments makes allowedGroups
         * return an empty array.
         */
        public void setAllowedGroups(int... groups) {
            allowedGroups = groups;
        }

        /**
         * Stores the reference only; passing null makes allowedLassoType return null.
         */
        public void setLassoTypes(LiftElement.LassoType[] types) {
            mLassoTypes = types;
        }
    }
}
