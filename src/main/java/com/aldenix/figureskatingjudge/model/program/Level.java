/*
 * Competition tier that FreeSkate uses to set slot counts and caps.
 */
package com.aldenix.figureskatingjudge.model.program;

public enum Level {
    SENIOR, JUNIOR
}
