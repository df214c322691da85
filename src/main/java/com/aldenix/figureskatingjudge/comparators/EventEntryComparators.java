/*
 * Ranks event entries by segment score, with one comparator for the free skate total and one for
 * the short program total. Each is a lazily created shared instance reached through getInstance.
 */
package com.aldenix.figureskatingjudge.comparators;

import com.aldenix.figureskatingjudge.model.EventEntry;

import java.util.Comparator;

public class EventEntryComparators {

    public static class FreeSkateComparator implements Comparator<EventEntry> {
        private static FreeSkateComparator comparator;
        private FreeSkateComparator() {}
        public static FreeSkateComparator getInstance() {
            if (comparator == null) {
                comparator = new FreeSkateComparator();
            }
            return comparator;
        }
        @Override
        public int compare(EventEntry o1, EventEntry o2) {
            // Returns 1 when o1 scored lower, so the sort is descending: totals of 80 and 92 come
            // out as 92 then 80. Equal totals give 0, so a stable sort such as List.sort keeps
            // their prior order.
            if (o1.getFreeSkate().getTotalScore() < o2.getFreeSkate().getTotalScore()) {
                return 1;
            }
            else if (o2.getFreeSkate().getTotalScore() < o1.getFreeSkate().getTotalScore()) {
                return -1;
            }
            return 0;
        }
    }

    public static class ShortProgramComparator implements Comparator<EventEntry> {
        private static ShortProgramComparator comparator;
        private ShortProgramComparator() {}
        public static ShortProgramComparator getInstance() {
            if (comparator == null) {
                comparator = new ShortProgramComparator();
            }
            return comparator;
        }
        @Override
        public int compare(EventEntry o1, EventEntry o2) {
            // Applies the same descending rule as the free skate comparator to short program
            // totals, so the highest short program sorts first.
            if (o1.getShortProgram().getTotalScore() < o2.getShortProgram().getTotalScore()) {
                return 1;
            }
            else if (o2.getShortProgram().getTotalScore() < o1.getShortProgram().getTotalScore()) {
                return -1;
            }
            return 0;
        }
    }
}
