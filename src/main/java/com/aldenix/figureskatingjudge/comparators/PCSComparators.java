/*
 * Orders program component score records by a single component each: interpretation, composition,
 * performance, transitions or skating skills. Every comparator here sorts ascending, with the
 * lowest mark first. That is the reverse of the descending segment-score comparators for event
 * entries, so wrap one with reversed() to get a highest-first ranking. Each is a nested class with
 * a private constructor and a getInstance that builds one shared instance on first use.
 */
package com.aldenix.figureskatingjudge.comparators;

import com.aldenix.figureskatingjudge.model.PCS;

import java.util.Comparator;

public class PCSComparators {

    public static class InterpretationComparator implements Comparator<PCS> {
        private static InterpretationComparator comparator;
        private InterpretationComparator() {}
        /**
         * Creates the instance on the first call and returns that same object on every later call.
         * The other comparators in this file follow the same pattern.
         */
        public static InterpretationComparator getInstance() {
            if (comparator == null) {
                comparator = new InterpretationComparator();
            }
            return comparator;
        }
        @Override
        public int compare(PCS o1, PCS o2) {
            // A larger interpretation mark returns 1, so with marks of 7 and 8 the record holding
            // 7 sorts first. Equal marks return 0.
            if (o1.getInterpretation() > o2.getInterpretation()) {
                return 1;
            }
            else if (o1.getInterpretation() < o2.getInterpretation()) {
                return -1;
            }
            return 0;
        }
    }

    public static class CompositionComparator implements Comparator<PCS> {
        private static CompositionComparator comparator;
        private CompositionComparator() {}
        public static CompositionComparator getInstance() {
            if (comparator == null) {
                comparator = new CompositionComparator();
            }
            return comparator;
        }
        @Override
        public int compare(PCS o1, PCS o2) {
            // Sorts ascending by composition, using the same three-way test as interpretation.
            if (o1.getComposition() > o2.getComposition()) {
                return 1;
            }
            else if (o1.getComposition() < o2.getComposition()) {
                return -1;
            }
            return 0;
        }
    }

    public static class PerformanceComparator implements Comparator<PCS> {
        private static PerformanceComparator comparator;
        private PerformanceComparator() {}
        public static PerformanceComparator getInstance() {
            if (comparator == null) {
                comparator = new PerformanceComparator();
            }
            return comparator;
        }
        @Override
        public int compare(PCS o1, PCS o2) {
            // Sorts ascending by performance mark.
            if (o1.getPerformance() > o2.getPerformance()) {
                return 1;
            }
            else if (o1.getPerformance() < o2.getPerformance()) {
                return -1;
            }
            return 0;
        }
    }

    public static class TransitionsComparator implements Comparator<PCS> {
        private static TransitionsComparator comparator;
        private TransitionsComparator() {}
        public static TransitionsComparator getInstance() {
            if (comparator == null) {
                comparator = new TransitionsComparator();
            }
            return comparator;
        }
        @Override
        public int compare(PCS o1, PCS o2) {
            // Sorts ascending by transitions mark.
            if (o1.getTransitions() > o2.getTransitions()) {
                return 1;
            }
            else if (o1.getTransitions() < o2.getTransitions()) {
                return -1;
            }
            return 0;
        }
    }

    public static class SkatingSkillsComparator implements Comparator<PCS> {
        private static SkatingSkillsComparator comparator;
        private SkatingSkillsComparator() {}
        public static SkatingSkillsComparator getInstance() {
            if (comparator == null) {
                comparator = new SkatingSkillsComparator();
            }
            return comparator;
        }
        @Override
        public int compare(PCS o1, PCS o2) {
            // Sorts ascending by skating skills mark. Equal marks give 0, so they keep their
            // relative order under a stable sort.
            if (o1.getSkatingSkills() > o2.getSkatingSkills()) {
                return 1;
            }
            else if (o1.getSkatingSkills() < o2.getSkatingSkills()) {
                return -1;
            }
            return 0;
        }
    }
}
