/*
 * Lists the four skating disciplines, each with a fixed integer index from 0 to 3 that is returned
 * by getIndex.
 */
package com.aldenix.figureskatingjudge.model;

public enum Discipline {
    MEN(0),
    LADIES(1),
    PAIRS(2),
    ICE_DANCE(3);

    int representation;
    Discipline(int i) {
        representation = i;
    }

    public int getIndex() {
        return representation;
    }
}
