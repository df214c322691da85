/*
 * Declares edit rules that answer whether a choreographic sequence or a step sequence may be
 * entered, with one variant that allows only the choreographic one.
 */
package com.aldenix.figureskatingjudge.rules.editrules;

public abstract class StepEditRules extends EditRule {
    public abstract boolean allowChoreoSeq();

    public abstract boolean allowStepSeq();


    public static class ChoreoSequenceOnly extends StepEditRules {

        @Override
        public boolean allowChoreoSeq() {
            return true;
        }

        @Override
        public boolean allowStepSeq() {
            return false;
        }

        @Override
        public String getEditRuleKey() {
            // The key is the simple class name, "ChoreoSequenceOnly".
            return ChoreoSequenceOnly.class.getSimpleName();
        }
    }
}
