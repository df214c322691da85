/*
 * Edit rule for pair spins with one variant, PairCombinationOnly, whose isCombinationOnly always
 * returns true and whose key is its simple class name.
 */
package com.aldenix.figureskatingjudge.rules.editrules;

public abstract class PairSpinEditRules extends EditRule {
    public abstract boolean isCombinationOnly();

    public static class PairCombinationOnly extends PairSpinEditRules {
        @Override
        public String getEditRuleKey() {
            return PairCombinationOnly.class.getSimpleName();
        }

        @Override
        public boolean isCombinationOnly() {
            return true;
        }
    }
}
