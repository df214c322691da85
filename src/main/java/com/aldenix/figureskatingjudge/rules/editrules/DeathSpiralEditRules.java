/*
 * Edit rules that each restrict a death spiral to one DeathSpiralElement.Edge, keyed by the rule's
 * own simple class name.
 */
package com.aldenix.figureskatingjudge.rules.editrules;

import com.aldenix.figureskatingjudge.model.element.deathspiral.DeathSpiralElement;

public abstract class DeathSpiralEditRules extends EditRule {
    public abstract DeathSpiralElement.Edge[] allowedEdge();

    public static class BackwardInsideOnly extends DeathSpiralEditRules {

        @Override
        public String getEditRuleKey() {
            return BackwardInsideOnly.class.getSimpleName();
        }

        @Override
        public DeathSpiralElement.Edge[] allowedEdge() {
            // A new one-entry array is built on each call, so a caller may modify it without
            // affecting later calls.
            return new DeathSpiralElement.Edge[] {
                    DeathSpiralElement.Edge.BACKWARD_INSIDE
            };
        }
    }

    public static class BackwardOutsideOnly extends DeathSpiralEditRules {

        @Override
        public String getEditRuleKey() {
            return BackwardOutsideOnly.class.getSimpleName();
        }

        @Override
        public DeathSpiralElement.Edge[] allowedEdge() {
            return new DeathSpiralElement.Edge[] {
                    DeathSpiralElement.Edge.BACKWARD_OUTSIDE
            };
        }
    }

    public static class ForwardInsideOnly extends DeathSpiralEditRules {

        @Override
        public String getEditRuleKey() {
            return ForwardInsideOnly.class.getSimpleName();
        }

        @Override
        public DeathSpiralElement.Edge[] allowedEdge() {
            return new DeathSpiralElement.Edge[] {
                    DeathSpiralElement.Edge.FORWARD_INSIDE
            };
        }
    }
}
