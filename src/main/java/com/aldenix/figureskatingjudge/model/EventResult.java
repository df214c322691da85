/*
 * Finds one entry's 1-based placing among all entries of its event for the short program, the free
 * skate or the combined total. Each query sorts the list returned by the event's getEntries in
 * place, then scans it for the first entry whose skater id matches this entry's skater, and
 * returns 0 if none matches. Because the sort runs in place, each call can leave that list in a
 * new order for other readers.
 */
package com.aldenix.figureskatingjudge.model;

import com.aldenix.figureskatingjudge.comparators.EventEntryComparators;

import java.util.Collections;
import java.util.List;

public class EventResult {
    private EventEntry eventEntry;

    public EventResult(EventEntry eventEntry) {
        this.eventEntry = eventEntry;
    }

    public int getSPPosition() {
        List<EventEntry> entryList = eventEntry.getEvent().getEntries();
        // Ordering comes from the singleton short-program comparator, and the returned index is
        // shifted by one, so the leader is position 1.
        Collections.sort(entryList, EventEntryComparators.ShortProgramComparator.getInstance());
        for (int i = 0; i < entryList.size(); i++) {
            if (entryList.get(i).getSkater().getId().equals(eventEntry.getSkater().getId())) {
                return i + 1;
            }
        }
        return 0;
    }

    public int getFSPosition() {
        List<EventEntry> entryList = eventEntry.getEvent().getEntries();
        Collections.sort(entryList, EventEntryComparators.FreeSkateComparator.getInstance());
        for (int i = 0; i < entryList.size(); i++) {
            if (entryList.get(i).getSkater().getId().equals(eventEntry.getSkater().getId())) {
                return i + 1;
            }
        }
        return 0;
    }

    public int getOverallPosition() {
        List<EventEntry> entryList = eventEntry.getEvent().getEntries();
        // Uses EventEntry's natural order, which is descending total score, so the highest
        // combined total gets position 1.
        Collections.sort(entryList);
        for (int i = 0; i < entryList.size(); i++) {
            if (entryList.get(i).getSkater().getId().equals(eventEntry.getSkater().getId())) {
                return i + 1;
            }
        }
        return 0;
    }

    public EventEntry getEventEntry() {
        return eventEntry;
    }
}
