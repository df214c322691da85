/*
 * Names the five program components that a PCS score is made of.
 */
package com.aldenix.figureskatingjudge.model;

public enum PCSComponent {
    SKATING_SKILLS,
    TRANSITIONS,
    PERFORMANCE,
    COMPOSITION,
    INTERPRETATION
}
