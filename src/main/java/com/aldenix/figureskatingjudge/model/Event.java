/*
 * Holds one event in memory: its name, discipline, level, season, date, judge count and the
 * EventEntry objects that tie skaters to it. addSkater wraps a skater in a new entry that points
 * back at this event, and isSkaterInEvent searches those entries by skater id.
 */
package com.aldenix.figureskatingjudge.model;

import com.aldenix.figureskatingjudge.model.program.Level;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class Event {
    private String id;
    private String name;
    private Discipline discipline;
    private Level level;
    private Season season;
    private Date date;
    private int noOfJudges;
    /**
     * Starts as an empty list; setEntries stores the caller's list reference itself, so later
     * changes through either side are shared.
     */
    private List<EventEntry> entries = new ArrayList<>();

    public Event(String name, Discipline discipline, Level level, Season season, Date date, int noOfJudges) {
        // Each construction draws a fresh random UUID, and setId can replace it with an existing
        // id.
        this.id = UUID.randomUUID().toString();
        this.name = name;
        this.discipline = discipline;
        this.level = level;
        this.season = season;
        this.date = date;
        this.noOfJudges = noOfJudges;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Discipline getDiscipline() {
        return discipline;
    }

    public void setDiscipline(Discipline discipline) {
        this.discipline = discipline;
    }

    public Level getLevel() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public Season getSeason() {
        return season;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getNoOfJudges() {
        return noOfJudges;
    }

    public void setNoOfJudges(int noOfJudges) {
        this.noOfJudges = noOfJudges;
    }

    public List<EventEntry> getEntries() {
        return entries;
    }

    public void setEntries(List<EventEntry> entries) {
        this.entries = entries;
    }

    public void addSkater(BaseSkater skater) {
        // There is no duplicate check: adding the same skater twice gives two entries.
        entries.add(new EventEntry(skater, this));
    }

    /**
     * Matches by id, not by identity, so a different object with the same id counts. An empty list
     * returns false, and a stored entry whose skater id is null throws.
     */
    public boolean isSkaterInEvent(BaseSkater skater) {
        for (EventEntry entry : entries) {
            if (entry.getSkater().getId().equals(skater.getId())) {
                return true;
            }
        }
        return false;
    }
}
