/*
 * Base for the app's skater types: it holds the id, discipline, affliation and a deleted flag, and
 * leaves the full name and the Parcelable methods to subclasses.
 */
package com.aldenix.figureskatingjudge.model;

import android.os.Parcelable;

public abstract class BaseSkater implements Parcelable {
    /**
     * These are protected so subclasses such as Skater read and write them directly when
     * parcelling.
     */
    protected String id;
    protected Discipline discipline;
    protected String affliation;
    private boolean isDeleted;

    public BaseSkater() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAffliation() {
        return affliation;
    }

    public void setAffliation(String affliation) {
        this.affliation = affliation;
    }

    public Discipline getDiscipline() {
        return discipline;
    }

    public void setDiscipline(Discipline discipline) {
        this.discipline = discipline;
    }

    public abstract String getFullName();

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }
}
