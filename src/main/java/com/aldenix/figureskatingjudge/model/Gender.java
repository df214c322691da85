/*
 * Lists skater genders, each with a one-letter label; CONSOLIDATE carries an empty label.
 */
package com.aldenix.figureskatingjudge.model;

public enum Gender {
    MAN("M"),
    LADY("L"),
    CONSOLIDATE("");

    String text;

    Gender(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
