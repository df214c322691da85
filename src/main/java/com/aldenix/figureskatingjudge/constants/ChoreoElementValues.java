/*
 * Looks up the base value and GOE points of a choreographic dance element for a season.
 * getBaseValue and getGOE dispatch by season. 2018-2019 and 2019-2020 share one set of values, and
 * any other season yields 0. Invalid elements score 0 for both base and GOE.
 */
package com.aldenix.figureskatingjudge.constants;

import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.ice.dance.ChoreoElement;

public class ChoreoElementValues {
    // GOE tables: index 0 is the lowest GOE, the middle entry is GOE 0
    private static float [] goe1819 = new float[] {-1.10f, -0.88f, -0.66f, -0.44f, -0.22f, 0f, 0.83f, 1.66f, 2.49f, 3.32f, 4.15f};
    /**
     * This table has seven entries, so the 2017-2018 lookup accepts goeIndex -3 to 3. The
     * eleven-entry goe1819 accepts -5 to 5.
     */
    private static float [] goe = new float[] {-0.9f, -0.6f, -0.3f, 0f, .7f, 1.4f, 2.1f};

    public static float getBaseValue(ChoreoElement element, Season season) {
        if (season == Season.s2017_2018) {
            return getBaseValue1718(element);
        }
        else if (season == Season.s2018_2019 || season == Season.s2019_2020) {
            return getBaseValue1819(element);
        }
        return 0f;
    }

    public static float getGOE(ChoreoElement element, int goeIndex, Season season) {
        if (season == Season.s2017_2018) {
            return getGOE1718(element, goeIndex);
        }
        else if (season == Season.s2018_2019 || season == Season.s2019_2020) {
            return getGOE1819(element, goeIndex);
        }
        return 0f;
    }

    public static float getBaseValue1819(ChoreoElement element) {
        if (element.isInvalid()) {
            return 0f;
        }
        // Every valid element gets 1.1 regardless of its type.
        return 1.1f;
    }

    public static float getGOE1819(ChoreoElement element, int goeIndex) {
        if (element.isInvalid()) {
            return 0f;
        }
        // Shifting by 5 maps goeIndex -5..5 onto slots 0..10; for example, goeIndex 2 reads slot
        // 7, which holds 1.66. An index outside that range throws ArrayIndexOutOfBoundsException.
        return goe1819[goeIndex + 5];
    }

    public static float getBaseValue1718(ChoreoElement element) {
        if (element.isInvalid()) {
            return 0f;
        }
        ChoreoElement.Type elementType = element.getType();
        switch(elementType) {
            case SPIN:
            case TWIZZLE:
            case DANCE_LIFT:
                return 1.0f;
            // Types other than spin, twizzle and dance lift get no base value in this season.
            default:
                return 0f;
        }
    }

    public static float getGOE1718(ChoreoElement element, int goeIndex) {
        if (element.isInvalid()) {
            return 0f;
        }
        return goe[goeIndex + 3];
    }
}
