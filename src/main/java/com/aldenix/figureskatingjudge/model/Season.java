/*
 * Lists the supported seasons, newest first, each with a display label such as "2019-2020" and the
 * year the season starts.
 */
package com.aldenix.figureskatingjudge.model;

public enum Season {
    s2019_2020("2019-2020", 2019),
    s2018_2019("2018-2019", 2018),
    s2017_2018("2017-2018", 2017);

    String text;
    int startingYear;

    Season(String text, int startingYear) {
        this.text = text;
        this.startingYear = startingYear;
    }

    public String getText() {
        return text;
    }

    public int getStartingYear() {
        return startingYear;
    }
}
