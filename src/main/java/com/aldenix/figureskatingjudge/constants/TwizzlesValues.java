/*
 * Gives the base value and the GOE (grade of execution) points for a twizzles element, chosen by
 * season and level. getBaseValue and getGOE pick the matching per-season helper. Each helper
 * returns 0 for an invalid element. The GOE helpers read fixed tables by turning the grade into an
 * array index. In 2018-19 and 2019-20 the grade runs from -5 to +5 across 11 entries, with a
 * smaller table for level 0. In 2017-18 it runs from -3 to +3 across 7 entries, with one table for
 * level 1 and another for every other level.
 */
package com.aldenix.figureskatingjudge.constants;

import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.ice.dance.Twizzles;

public class TwizzlesValues {
    /**
     * The index is goe + 5, so grade -5 maps to index 0 and grade 0 to index 5. For example, grade
     * +2 gives index 7, which is 0.73.
     */
    private static float goe1920[] = {-1.82f, -1.45f, -1.09f , -0.73f, -0.36f, 0,0.36f, 0.73f, 1.09f, 1.45f, 1.82f};
    /**
     * The "B" tables are read only for level-0 elements, whose values are about a third of the
     * full table.
     */
    private static float goe1920B[] = {-0.60f, -0.48f, -0.36f , -0.24f, -0.12f, 0,0.12f, 0.24f, 0.36f, 0.48f, 0.6f};
    private static float goe1819[] = {-1.82f, -1.45f, -1.09f , -0.73f, -0.36f, 0,0.36f, 0.73f, 1.09f, 1.45f, 1.82f};
    private static float goe1819B[] = {-0.60f, -0.48f, -0.36f , -0.24f, -0.12f, 0,0.12f, 0.24f, 0.36f, 0.48f, 0.6f};
    /**
     * The 2017-18 tables are indexed by goe + 3. For example, grade -2 gives index 1, which is
     * -0.7 for level 1 and -1 for any other level.
     */
    private static float level1[] = {-1f,-0.7f, -0.3f, 0, 0.6f , 1.2f, 1.8f};
    private static float level234[] = {-1.5f, -1f, -0.5f, 0, 0.6f , 1.2f, 1.8f};

    public static float getBaseValue(Twizzles element, Season season) {
        if (season == Season.s2017_2018) {
            return getBaseValue1718(element);
        }
        else if (season == Season.s2018_2019){
            return getBaseValue1819(element);
        }
        else if (season == Season.s2019_2020) {
            return getBaseValue1920(element);
        }
        // Any season other than these three gets a base value of 0.
        return 0;
    }

    public static float getGOE(Twizzles element, int goe, Season season) {
        if (season == Season.s2017_2018) {
            return getGOE1718(element, goe);
        }
        else if (season == Season.s2018_2019){
            return getGOE1819(element, goe);
        }
        else if (season == Season.s2019_2020) {
            return getGOE1920(element, goe);
        }
        // Any season other than these three gets a GOE of 0.
        return 0;
    }

    public static float getBaseValue1920(Twizzles element) {
        if (element.isInvalid()) {
            return 0;
        }
        switch (element.getLevel()) {
            case 0:
                return 0.80f;
            case 1:
                return 2.42f;
            case 2:
                return 2.67f;
            case 3:
                return 3.05f;
            case 4:
                return 3.42f;
            default:
                return 0;
        }
    }

    /**
     * The grade must be between -5 and +5. Any other value indexes past the table and throws
     * ArrayIndexOutOfBoundsException.
     */
    private static float getGOE1920(Twizzles element, int goe) {
        if (element.isInvalid()) {
            return 0;
        }
        if (element.getLevel() == 0) {
            return goe1920B[goe + 5];
        }
        return goe1920[goe + 5];
    }

    public static float getBaseValue1819(Twizzles element) {
        if (element.isInvalid()) {
            return 0;
        }
        switch (element.getLevel()) {
            case 0:
                return 0.80f;
            case 1:
                return 2.42f;
            case 2:
                return 2.67f;
            case 3:
                return 2.92f;
            case 4:
                return 3.17f;
            default:
                return 0;
        }
    }

    private static float getGOE1819(Twizzles element, int goe) {
        if (element.isInvalid()) {
            return 0;
        }
        if (element.getLevel() == 0) {
            return goe1819B[goe + 5];
        }
        return goe1819[goe + 5];
    }

    /**
     * There is no level-0 case for 2017-18, so level 0 falls to the default and scores 0.
     */
    public static float getBaseValue1718(Twizzles element) {
        if (element.isInvalid()) {
            return 0;
        }
        switch (element.getLevel()) {
            case 1:
                return 3.10f;
            case 2:
                return 4.60f;
            case 3:
                return 5.60f;
            case 4:
                return 6.60f;
            default:
                return 0;
        }
    }

    public static float getGOE1718(Twizzles element, int goe) {
        if (element.isInvalid()) {
            return 0;
        }
        // Only level 1 uses its own table. Levels 0, 2, 3 and 4 all read level234. Valid grades
        // here are -3 to +3.
        if (element.getLevel() == 1) {
            return level1[goe + 3];
        }
        return level234[goe + 3];
    }
}
