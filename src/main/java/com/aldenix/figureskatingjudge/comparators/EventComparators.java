/*
 * Supplies three reusable orderings for events: by date with the newest first, by date with the
 * oldest first, and by name ignoring letter case. Each ordering is a nested class with a private
 * constructor. Its getInstance creates one shared instance on the first call and returns it
 * afterwards, so callers pass getInstance() to a sort instead of constructing one.
 */
package com.aldenix.figureskatingjudge.comparators;

import com.aldenix.figureskatingjudge.model.Event;

import java.util.Comparator;

public class EventComparators {

    public static class EventDateMostRecentComparator implements Comparator<Event> {
        private static EventDateMostRecentComparator comparator;
        private EventDateMostRecentComparator() {}
        public static EventDateMostRecentComparator getInstance() {
            if (comparator == null) {
                comparator = new EventDateMostRecentComparator();
            }
            return comparator;
        }

        @Override
        public int compare(Event o1, Event o2) {
            // The arguments are swapped relative to natural date order, so a later date compares
            // as smaller and sorts first.
            return o2.getDate().compareTo(o1.getDate());
        }
    }

    public static class EventDateLeastRecentComparator implements Comparator<Event> {
        private static EventDateLeastRecentComparator comparator;
        private EventDateLeastRecentComparator() {}
        public static EventDateLeastRecentComparator getInstance() {
            if (comparator == null) {
                comparator = new EventDateLeastRecentComparator();
            }
            return comparator;
        }

        @Override
        public int compare(Event o1, Event o2) {
            return o1.getDate().compareTo(o2.getDate());
        }
    }

    public static class EventNameComparator implements Comparator<Event> {
        private static EventNameComparator comparator;
        private EventNameComparator() {}
        public static EventNameComparator getInstance() {
            if (comparator == null) {
                comparator = new EventNameComparator();
            }
            return comparator;
        }

        @Override
        public int compare(Event o1, Event o2) {
            // Upper-casing both names makes, for example, "regionals" and "Regionals" compare as
            // equal.
            return o1.getName().toUpperCase().compareTo(o2.getName().toUpperCase());
        }
    }
}
