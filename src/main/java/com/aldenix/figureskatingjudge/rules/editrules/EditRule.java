/*
 * Base type for edit rules identified by a string key, with a factory that turns a stored key back
 * into a rule. ruleFactory compares the key against known subclass simple names in turn and
 * returns a new instance of the first match, and an unknown key yields a GenericEditRule. The
 * ChoreoElementRule, DanceLiftEditRules, DeathSpiralEditRules, LiftEditRules and PairSpinEditRules
 * subclasses return their simple class name as key, so passing their getEditRuleKey() to
 * ruleFactory gives a fresh object of the same class.
 */
package com.aldenix.figureskatingjudge.rules.editrules;

public abstract class EditRule {
    /**
     * This key is the string that ruleFactory matches on; GenericEditRule returns an empty string.
     */
    public abstract String getEditRuleKey();

    public static EditRule ruleFactory(String rule) {
        // null is treated as an empty key so that equals can be called; it matches nothing and
        // falls through to GenericEditRule.
        if (rule == null) {
            rule = "";
        }

        // Matching uses simple names only, so two nested classes sharing a simple name would both
        // resolve to whichever check comes first.
        if (rule.equals(StepSequenceEditRules.NotTouchingOnly.class.getSimpleName())) {
            return new StepSequenceEditRules.NotTouchingOnly();
        }

        if (rule.equals(StepSequenceEditRules.InHoldOnly.class.getSimpleName())) {
            return new StepSequenceEditRules.InHoldOnly();
        }

        if (rule.equals(StepSequenceEditRules.PatternDanceOnly.class.getSimpleName())) {
            return new StepSequenceEditRules.PatternDanceOnly();
        }

        if (rule.equals(StepSequenceEditRules.StepSequenceA.class.getSimpleName())) {
            return new StepSequenceEditRules.StepSequenceA();
        }

        if (rule.equals(StepSequenceEditRules.StepSequenceB.class.getSimpleName())) {
            return new StepSequenceEditRules.StepSequenceB();
        }

        if (rule.equals(StepSequenceEditRules.MidlineDiagonalCircular.class.getSimpleName())) {
            return new StepSequenceEditRules.MidlineDiagonalCircular();
        }

        if (rule.equals(StepSequenceEditRules.MidlineDiagonal.class.getSimpleName())) {
            return new StepSequenceEditRules.MidlineDiagonal();
        }

        if (rule.equals(StepSequenceEditRules.OneFootOnly.class.getSimpleName())) {
            return new StepSequenceEditRules.OneFootOnly();
        }

        if (rule.equals(DanceLiftEditRules.WithCombinationLift.class.getSimpleName())) {
            return new DanceLiftEditRules.WithCombinationLift();
        }

        if (rule.equals(DanceLiftEditRules.NoCombinationLift.class.getSimpleName())) {
            return new DanceLiftEditRules.NoCombinationLift();
        }

        if (rule.equals(ChoreoElementRule.CharacterSSOnly.class.getSimpleName())) {
            return new ChoreoElementRule.CharacterSSOnly();
        }

        if (rule.equals(ChoreoElementRule.EditableAllowedType.class.getSimpleName())) {
            return new ChoreoElementRule.EditableAllowedType();
        }

        // Editable rules come back with their default lists, since only the key is read; lists set
        // on an earlier instance are not restored.
        if (rule.equals(DanceLiftEditRules.EditableDanceLiftNoCombo.class.getSimpleName())) {
            return new DanceLiftEditRules.EditableDanceLiftNoCombo();
        }

        if (rule.equals(DanceLiftEditRules.EditableDanceLiftWithCombo.class.getSimpleName())) {
            return new DanceLiftEditRules.EditableDanceLiftWithCombo();
        }

        if (rule.equals(LiftEditRules.Group3Only.class.getSimpleName())) {
            return new LiftEditRules.Group3Only();
        }

        if (rule.equals(LiftEditRules.Group4Only.class.getSimpleName())) {
            return new LiftEditRules.Group4Only();
        }

        if (rule.equals(LiftEditRules.Group5Only.class.getSimpleName())) {
            return new LiftEditRules.Group5Only();
        }

        if (rule.equals(DeathSpiralEditRules.BackwardInsideOnly.class.getSimpleName())) {
            return new DeathSpiralEditRules.BackwardInsideOnly();
        }

        if (rule.equals(DeathSpiralEditRules.BackwardOutsideOnly.class.getSimpleName())) {
            return new DeathSpiralEditRules.BackwardOutsideOnly();
        }

        if (rule.equals(DeathSpiralEditRules.ForwardInsideOnly.class.getSimpleName())) {
            return new DeathSpiralEditRules.ForwardInsideOnly();
        }

        if (rule.equals(PairSpinEditRules.PairCombinationOnly.class.getSimpleName())) {
            return new PairSpinEditRules.PairCombinationOnly();
        }

        if (rule.equals(StepEditRules.ChoreoSequenceOnly.class.getSimpleName())) {
            return new StepEditRules.ChoreoSequenceOnly();
        }

        if (rule.equals(ThrowJumpEditRules.EditableThrowJumpTypes.class.getSimpleName())) {
            return new ThrowJumpEditRules.EditableThrowJumpTypes();
        }

        if (rule.equals(LiftEditRules.EditableAllowedLifts.class.getSimpleName())) {
            return new LiftEditRules.EditableAllowedLifts();
        }

        // Reached for empty, null or unrecognized keys, so the factory never returns null.
        return new GenericEditRule();
    }

    /**
     * Fallback rule whose empty key maps back to another GenericEditRule.
     */
    public static class GenericEditRule extends EditRule {
        @Override
        public String getEditRuleKey() {
            return "";
        }
    }
}
