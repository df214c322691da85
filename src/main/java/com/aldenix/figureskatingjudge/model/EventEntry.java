/*
 * Links one skater to one event and holds that skater's short program and free skate, which
 * together give the total score. Each entry gets a random UUID id, and equality and hashing use
 * only that id. The natural order puts the higher total first, so sorting a list of entries ranks
 * them from first place down.
 */
package com.aldenix.figureskatingjudge.model;

import com.aldenix.figureskatingjudge.model.program.FreeSkate;
import com.aldenix.figureskatingjudge.model.program.ShortProgram;

import java.util.Objects;
import java.util.UUID;

public class EventEntry implements Comparable<EventEntry> {
    private String id;
    private BaseSkater mSkater;
    private ShortProgram mShortProgram;
    private FreeSkate mFreeSkate;
    private Event mEvent;

    /**
     * Both programs are built from the skater's discipline and the event's level, season and judge
     * count, so skater and event must be non-null. Later calls to setSkater or setEvent do not
     * rebuild the programs.
     */
    public EventEntry(BaseSkater mSkater, Event mEvent) {
        id = UUID.randomUUID().toString();
        this.mSkater = mSkater;
        mShortProgram = new ShortProgram(mSkater.getDiscipline(), mEvent.getLevel(), mEvent.getSeason(), mEvent.getNoOfJudges());
        mFreeSkate = new FreeSkate(mSkater.getDiscipline(), mEvent.getLevel(), mEvent.getSeason(), mEvent.getNoOfJudges());
        this.mEvent = mEvent;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public BaseSkater getSkater() {
        return mSkater;
    }

    public void setSkater(BaseSkater mSkater) {
        this.mSkater = mSkater;
    }

    public ShortProgram getShortProgram() {
        return mShortProgram;
    }

    public void setShortProgram(ShortProgram mShortProgramScore) {
        this.mShortProgram = mShortProgramScore;
    }

    public FreeSkate getFreeSkate() {
        return mFreeSkate;
    }

    public void setFreeSkate(FreeSkate mFreeSkateScore) {
        this.mFreeSkate = mFreeSkateScore;
    }

    public Event getEvent() {
        return mEvent;
    }

    public void setEvent(Event mEvent) {
        this.mEvent = mEvent;
    }

    public float getTotalScore() {
        return mShortProgram.getTotalScore() + mFreeSkate.getTotalScore();
    }

    /**
     * Sorts in descending order of total: 150 against 140 returns -1, so the 150 entry sorts
     * first. Equal totals return 0 even when the ids differ, so this order does not match equals.
     */
    @Override
    public int compareTo(EventEntry entry) {
        if (getTotalScore() > entry.getTotalScore()) {
            return -1;
        } else if (entry.getTotalScore() > getTotalScore()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        EventEntry other = (EventEntry) obj;
        if (id.equals(other.id))
            return true;
        else return false;

    }

    @Override
    public int hashCode() {
        // Hashes only the id, which keeps it consistent with equals.
        return Objects.hash(id);
    }
}
