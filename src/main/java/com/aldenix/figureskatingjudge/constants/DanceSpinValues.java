/*
 * Looks up a dance spin's base value by level and its GOE points for three seasons. getBaseValue
 * and getGOE dispatch by season to private per-season methods and return 0 for any other season.
 * An invalid spin scores 0 throughout. Unlike dance lifts, there is no EMPTY type check. The GOE
 * lookups switch on level, so a level outside the priced range returns 0 instead of reading a
 * table.
 */
package com.aldenix.figureskatingjudge.constants;

import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.ice.dance.DanceSpin;

public class DanceSpinValues {
    /**
     * These 2019-2020 GOE tables are indexed by goeIndex + 5, so they accept goeIndex -5 to 5.
     */
    private static float [] levelb_19 = new float[] { -1.35f, -1.08f, -0.81f, -0.54f, -0.27f, 0f, .27f, .54f, 0.81f, 1.08f, 1.35f};
    private static float [] level1234_19 = new float[] {-2.81f, -2.25f, -1.69f, -1.13f, -0.56f, 0f, .56f, 1.13f, 1.69f, 2.25f, 2.81f};

    /**
     * These are the 2018-2019 tables. levelb_18 holds the same values as levelb_19.
     */
    private static float [] levelb_18 = new float[] { -1.35f, -1.08f, -0.81f, -0.54f, -0.27f, 0f, .27f, .54f, 0.81f, 1.08f, 1.35f};
    private static float [] level1234_18 = new float[] {-2.25f, -1.8f, -1.35f, -0.9f, -0.45f, 0f, .45f, .9f, 1.35f, 1.8f, 2.25f};
    /**
     * These 2017-2018 tables have seven slots and are indexed by goeIndex + 3, so only goeIndex -3
     * to 3 is accepted.
     */
    private static float [] level1 = new float[] { -1f, -0.7f, -0.3f, 0f, .6f, 1.2f, 1.8f };
    private static float [] level234 = new float[] { -1.5f, -1f, -0.5f, 0f, .6f, 1.2f, 1.8f };

    public static float getBaseValue(DanceSpin spin, Season season) {
        if (season == Season.s2017_2018) {
            return getBaseValue1718(spin);
        }
        else if (season == Season.s2018_2019) {
            return getBaseValue1819(spin);
        }
        else if (season == Season.s2019_2020) {
            return getBaseValue1920(spin);
        }
        return 0f;
    }

    public static float getGOE(DanceSpin spin, int goeIndex, Season season) {
        if (season == Season.s2017_2018) {
            return getGOE1718(spin, goeIndex);
        }
        else if (season == Season.s2018_2019) {
            return getGOE1819(spin, goeIndex);
        }
        else if (season == Season.s2019_2020) {
            return getGOE1920(spin, goeIndex);
        }
        return 0f;
    }

    private static float getBaseValue1920(DanceSpin spin) {
        if (spin.isInvalid()) {
            return 0f;
        }
        switch(spin.getLevel()) {
            case 0:
                return 1.8f;
            case 1:
                return 3.75f;
            case 2:
                return 4.5f;
            case 3:
                return 5.25f;
            case 4:
                return 6.0f;
        }
        return 0f;
    }

    private static float getGOE1920(DanceSpin spin, int goeIndex) {
        if (spin.isInvalid()) {
            return 0f;
        }
        switch(spin.getLevel()) {
            case 0:
                // For example, a level 0 spin with goeIndex 3 reads slot 8, which holds 0.81. The
                // same goeIndex at level 3 reads slot 8 of level1234_19, which holds 1.69.
                return levelb_19[goeIndex + 5];
            case 1:
            case 2:
            case 3:
            case 4:
                return level1234_19[goeIndex + 5];
        }
        // This line is reached only for levels outside 0 to 4.
        return 0f;
    }

    private static float getBaseValue1819(DanceSpin spin) {
        if (spin.isInvalid()) {
            return 0f;
        }
        switch(spin.getLevel()) {
            case 0:
                return 1.8f;
            case 1:
                return 3.0f;
            case 2:
                return 4.0f;
            case 3:
                return 5.0f;
            case 4:
                return 6.0f;
        }
        return 0f;
    }

    private static float getGOE1819(DanceSpin spin, int goeIndex) {
        if (spin.isInvalid()) {
            return 0f;
        }
        switch(spin.getLevel()) {
            case 0:
                return levelb_18[goeIndex + 5];
            case 1:
            case 2:
            case 3:
            case 4:
                return level1234_18[goeIndex + 5];
        }
        return 0f;
    }

    private static float getBaseValue1718(DanceSpin spin) {
        if (spin.isInvalid()) {
            return 0f;
        }
        switch(spin.getLevel()) {
            // There is no level 0 case in this season, so a level 0 spin gets base 0. The GOE
            // method below also returns 0 for it.
            case 1:
                return 2.6f;
            case 2:
                return 3.6f;
            case 3:
                return 4.6f;
            case 4:
                return 5.6f;
        }
        return 0f;
    }

    private static float getGOE1718(DanceSpin spin, int goeIndex) {
        if (spin.isInvalid()) {
            return 0f;
        }
        switch(spin.getLevel()) {
            case 1:
                // For example, level 1 with goeIndex -2 reads slot 1, which holds -0.7. Level 3
                // with the same index reads -1.0 from level234.
                return level1[goeIndex + 3];
            case 2:
            case 3:
            case 4:
                return level234[goeIndex + 3];
        }
        return 0f;
    }
}
