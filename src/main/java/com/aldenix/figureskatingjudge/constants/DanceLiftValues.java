/*
 * Looks up a dance lift's base value by level and its GOE points for 2017-2018, 2018-2019 and
 * 2019-2020. Each season has its own pair of methods behind the getBaseValue and getGOE
 * dispatchers. An invalid lift, a lift of type EMPTY or an unrecognized season scores 0. Only
 * levels 0 to 4 are priced, and any other level gets base 0.
 */
package com.aldenix.figureskatingjudge.constants;

import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.ice.dance.DanceLift;

public class DanceLiftValues {
    /**
     * These are the 2019-2020 GOE tables. level19_b is used for level 0 and level19_1234 for every
     * other level, both indexed by goeIndex + 5.
     */
    private static float [] level19_b = new float[] { -0.75f, -0.60f, -0.45f, -0.30f, -0.15f, 0f, .15f, .30f, 0.45f, 0.60f, 0.75f};
    private static float [] level19_1234 = new float[] {-2.29f, -1.83f, -1.37f, -0.92f, -0.46f, 0f, .46f, .92f, 1.37f, 1.83f, 2.29f};

    /**
     * The 2018-2019 tables use the same eleven-slot layout. The 2017-2018 tables below have seven
     * slots and are indexed by goeIndex + 3, so they accept only goeIndex -3 to 3.
     */
    private static float [] levelb = new float[] { -0.75f, -0.60f, -0.45f, -0.30f, -0.15f, 0f, .15f, .30f, 0.45f, 0.60f, 0.75f};
    private static float [] level1234 = new float[] { -1.73f, -1.38f, -1.04f, -0.69f, -0.35f, 0f, .35f, .69f, 1.04f, 1.38f, 1.73f};
    private static float [] level1 = new float[] { -1f, -0.7f, -0.3f, 0f, .6f, 1.2f, 1.8f };
    private static float [] level234 = new float[] { -1.5f, -1f, -0.5f, 0f, .6f, 1.2f, 1.8f };

    public static float getBaseValue(DanceLift lift, Season season) {
        if (season == Season.s2017_2018) {
            return getBaseValue1718(lift);
        }
        else if (season == Season.s2018_2019) {
            return getBaseValue1819(lift);

        }
        else if (season == Season.s2019_2020) {
            return getBaseValue1920(lift);
        }
        return 0f;
    }

    public static float getGOE(DanceLift lift, int goeIndex, Season season) {
        if (season == Season.s2017_2018) {
            return getGOE1718(lift, goeIndex);
        }
        else if (season == Season.s2018_2019) {
            return getGOE1819(lift, goeIndex);
        }
        else if (season == Season.s2019_2020) {
            return getGOE1920(lift, goeIndex);
        }
        return 0f;
    }

    public static float getBaseValue1920(DanceLift lift) {
        if (lift.isInvalid() || lift.getLiftType() == DanceLift.DanceLiftType.EMPTY) {
            return 0f;
        }
        // For example, a level 3 lift is worth 4.55 here against 4.3 in 2018-2019. Levels 0 and 4
        // have the same value in both seasons.
        switch(lift.getLevel()) {
            case 0:
                return 1.0f;
            case 1:
                return 3.05f;
            case 2:
                return 3.8f;
            case 3:
                return 4.55f;
            case 4:
                return 5.3f;
        }
        return 0f;
    }

    private static float getGOE1920(DanceLift lift, int goeIndex) {
        if (lift.isInvalid() || lift.getLiftType() == DanceLift.DanceLiftType.EMPTY) {
            return 0f;
        }
        if (lift.getLevel() == 0) {
            // goeIndex -5..5 maps to slots 0..10. For example, a level 2 lift with goeIndex -1
            // reads slot 4 of level19_1234, which holds -0.46.
            return level19_b[goeIndex + 5];
        }
        return level19_1234[goeIndex + 5];
    }

    public static float getBaseValue1819(DanceLift lift) {
        if (lift.isInvalid() || lift.getLiftType() == DanceLift.DanceLiftType.EMPTY) {
            return 0f;
        }
        switch(lift.getLevel()) {
            case 0:
                return 1.0f;
            case 1:
                return 2.3f;
            case 2:
                return 3.3f;
            case 3:
                return 4.3f;
            case 4:
                return 5.3f;
        }
        return 0f;
    }

    private static float getGOE1819(DanceLift lift, int goeIndex) {
        if (lift.isInvalid() || lift.getLiftType() == DanceLift.DanceLiftType.EMPTY) {
            return 0f;
        }
        if (lift.getLevel() == 0) {
            return levelb[goeIndex + 5];
        }
        return level1234[goeIndex + 5];
    }

    private static float getBaseValue1718(DanceLift lift) {
        if (lift.isInvalid() || lift.getLiftType() == DanceLift.DanceLiftType.EMPTY) {
            return 0f;
        }
        // Level 0 has no case in this season, so it falls through to 0.
        switch(lift.getLevel()) {
            case 1:
                return 2.0f;
            case 2:
                return 3.0f;
            case 3:
                return 4.0f;
            case 4:
                return 4.5f;
        }
        return 0f;
    }

    private static float getGOE1718(DanceLift lift, int goeIndex) {
        // Level 0 is also tested here, so a level 0 lift earns no GOE in 2017-2018, which matches
        // its zero base value.
        if (lift.isInvalid() || lift.getLiftType() == DanceLift.DanceLiftType.EMPTY || lift.getLevel() == 0) {
            return 0f;
        }
        // Level 1 uses its own scale. Levels 2 and above share level234, which differs from level1
        // only in the negative half.
        if (lift.getLevel() == 1) {
            return level1[goeIndex + 3];
        }
        return level234[goeIndex + 3];
    }
}
