package com.aldenix.figureskatingjudge.core;

public class Formatter {
    public static String numberOrdinal(final int dayOfMonth) {
        // 11th, 12th and 13th take "th" despite their last digit
        int lastTwo = dayOfMonth % 100;
        if (lastTwo >= 11 && lastTwo <= 13) {
            return String.valueOf(dayOfMonth) + "th";
        }
        switch (dayOfMonth % 10) {
            case 1:
                return String.valueOf(dayOfMonth) + "st";
            case 2:
                return String.valueOf(dayOfMonth) + "nd";
            case 3:
                return String.valueOf(dayOfMonth) + "rd";
            default:
                return String.valueOf(dayOfMonth) + "th";
        }
    }
}
