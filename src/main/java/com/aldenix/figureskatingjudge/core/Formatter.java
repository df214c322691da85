/*
 * Turns an integer into its English ordinal string, such as 1st, 22nd or 113th.
 */
package com.aldenix.figureskatingjudge.core;

public class Formatter {
    public static String numberOrdinal(final int number) {
        // 11th, 12th and 13th take "th" despite their last digit
        int lastTwo = number % 100;
        if (lastTwo >= 11 && lastTwo <= 13) {
            return String.valueOf(number) + "th";
        }
        // For example, 112 has lastTwo 12 and gives "112th", while 22 ends in 2 and gives "22nd".
        // A negative number leaves a negative remainder and so always takes "th".
        switch (number % 10) {
            case 1:
                return String.valueOf(number) + "st";
            case 2:
                return String.valueOf(number) + "nd";
            case 3:
                return String.valueOf(number) + "rd";
            default:
                return String.valueOf(number) + "th";
        }
    }
}
