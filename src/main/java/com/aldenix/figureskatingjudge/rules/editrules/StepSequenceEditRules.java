/*
 * Defines the step sequence edit rules as pairs of allowed patterns and allowed execution styles,
 * with each variant fixed in code. Every getter builds a new array on each call, so a caller may
 * reorder or overwrite the result without affecting the rule or other callers. Each variant's key
 * is its own simple class name, such as "InHoldOnly".
 */
package com.aldenix.figureskatingjudge.rules.editrules;

import com.aldenix.figureskatingjudge.model.element.ice.dance.StepSequence;
import com.aldenix.figureskatingjudge.model.element.ice.dance.StepSequence.Execution;
import com.aldenix.figureskatingjudge.model.element.ice.dance.StepSequence.Pattern;

public abstract class StepSequenceEditRules extends EditRule {
    public abstract StepSequence.Execution[] allowedExecution();
    public abstract StepSequence.Pattern[] allowedPatterns();

    /**
     * All four track patterns, but only in-hold execution.
     */
    public static final class InHoldOnly extends StepSequenceEditRules {

        @Override
        public Pattern[] allowedPatterns() {
            return new Pattern[]{Pattern.MIDLINE, Pattern.CIRCULAR, Pattern.DIAGONAL, Pattern.SERPENTINE};
        }

        @Override
        public Execution[] allowedExecution() {
            return new Execution[]{Execution.IN_HOLD};
        }


        @Override
        public String getEditRuleKey() {
            return InHoldOnly.class.getSimpleName();
        }
    }

    /**
     * Same four patterns as InHoldOnly, but only not-touching execution.
     */
    public static final class NotTouchingOnly extends StepSequenceEditRules {
        @Override
        public Pattern[] allowedPatterns() {
            return new Pattern[]{Pattern.MIDLINE, Pattern.CIRCULAR, Pattern.DIAGONAL, Pattern.SERPENTINE};
        }

        @Override
        public Execution[] allowedExecution() {
            return new Execution[]{Execution.NOT_TOUCHING};
        }

        @Override
        public String getEditRuleKey() {
            return NotTouchingOnly.class.getSimpleName();
        }
    }

    /**
     * Midline or diagonal only, in either execution.
     */
    public static final class MidlineDiagonal extends StepSequenceEditRules {
        @Override
        public Pattern[] allowedPatterns() {
            return new Pattern[]{Pattern.MIDLINE, Pattern.DIAGONAL};
        }

        @Override
        public Execution[] allowedExecution() {
            return new Execution[]{Execution.NOT_TOUCHING, Execution.IN_HOLD};
        }

        @Override
        public String getEditRuleKey() {
            return MidlineDiagonal.class.getSimpleName();
        }
    }

    /**
     * One-foot steps allow no pattern: the pattern array is empty, so a caller that checks
     * membership finds no pattern allowed.
     */
    public static final class OneFootOnly extends StepSequenceEditRules {
        @Override
        public Pattern[] allowedPatterns() {
            // A zero-length array rather than null, so callers can iterate over it without a null
            // check.
            return new Pattern[0];
        }

        @Override
        public Execution[] allowedExecution() {
            return new Execution[]{Execution.ONE_FOOT_STEP};
        }

        @Override
        public String getEditRuleKey() {
            return OneFootOnly.class.getSimpleName();
        }
    }

    /**
     * The mirror of OneFootOnly: the only pattern is the pattern dance, and the execution array is
     * empty, so membership checks find no execution style allowed.
     */
    public static final class PatternDanceOnly extends StepSequenceEditRules {
        @Override
        public Pattern[] allowedPatterns() {
            return new Pattern[]{Pattern.PATTERN_DANCE};
        }

        @Override
        public Execution[] allowedExecution() {
            return new Execution[0];
        }

        @Override
        public String getEditRuleKey() {
            return PatternDanceOnly.class.getSimpleName();
        }
    }

    /**
     * Like MidlineDiagonal with circular added; serpentine stays excluded.
     */
    public static final class MidlineDiagonalCircular extends StepSequenceEditRules {
        @Override
        public Pattern[] allowedPatterns() {
            return new Pattern[]{Pattern.MIDLINE, Pattern.CIRCULAR, Pattern.DIAGONAL};
        }

        @Override
        public Execution[] allowedExecution() {
            return new Execution[]{Execution.NOT_TOUCHING, Execution.IN_HOLD};
        }

        @Override
        public String getEditRuleKey() {
            return MidlineDiagonalCircular.class.getSimpleName();
        }
    }


    /**
     * Same patterns as MidlineDiagonal, but limited to in-hold execution.
     */
    public static final class StepSequenceA extends StepSequenceEditRules {
        @Override
        public Pattern[] allowedPatterns() {
            return new Pattern[]{Pattern.MIDLINE, Pattern.DIAGONAL};
        }

        @Override
        public Execution[] allowedExecution() {
            return new Execution[]{Execution.IN_HOLD};
        }

        @Override
        public String getEditRuleKey() {
            return StepSequenceA.class.getSimpleName();
        }
    }

    /**
     * Covers the two patterns that StepSequenceA leaves out, circular and serpentine, also in hold
     * only; together A and B span the same four patterns as InHoldOnly.
     */
    public static final class StepSequenceB extends StepSequenceEditRules {
        @Override
        public Pattern[] allowedPatterns() {
            return new Pattern[]{Pattern.CIRCULAR, Pattern.SERPENTINE};
        }

        @Override
        public Execution[] allowedExecution() {
            return new Execution[]{Execution.IN_HOLD};
        }

        @Override
        public String getEditRuleKey() {
            return StepSequenceB.class.getSimpleName();
        }
    }
}
