/*
 * Prices pair death spiral elements. The base value depends on edge and level. In 2017-2018 the
 * GOE comes from a fixed seven-step scale; in 2018-2019 and 2019-2020 it is derived from the base
 * value. getBaseValue and getGOE choose the rule by season and return 0 for any other season.
 * Invalid elements always score 0.
 */
package com.aldenix.figureskatingjudge.constants;

import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.deathspiral.DeathSpiralElement;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DeathSpiralValues {
    private static float[] goeScale = new float[] { -2.1f, -1.4f, -0.7f, 0f, .7f, 1.4f, 2.1f };

    public static float getBaseValue(DeathSpiralElement element, Season season) {
        if (season == Season.s2017_2018) {
            return getBaseValue1718(element);
        }
        else if (season == Season.s2018_2019 || season == Season.s2019_2020) {
            return getBaseValue181920(element);
        }
        return 0f;
    }

    public static float getGOE(DeathSpiralElement element, int goeIndex, Season season) {
        if (season == Season.s2017_2018) {
            return getGOE1718(element, goeIndex);
        }
        else if (season == Season.s2018_2019 || season == Season.s2019_2020) {
            return getGOE181920(element, goeIndex);
        }
        return 0f;
    }

    // Values for 2018-2019 and 2019-2020 season
    public static float getBaseValue181920(DeathSpiralElement element) {
        if (element.isInvalid()) {
            return 0f;
        }
        DeathSpiralElement.Edge edgeType = element.getEdge();
        int level = element.getLevel();
        // Inside edges share one price list and outside edges share another. A level outside 0 to
        // 4 breaks out of the switch and scores 0.
        switch(edgeType) {
            case FORWARD_INSIDE:
            case BACKWARD_INSIDE:
                if (level == 0) return 2.6f;
                if (level == 1) return 2.9f;
                if (level == 2) return 3.2f;
                if (level == 3) return 3.5f;
                if (level == 4) return 3.8f;
                break;
            case FORWARD_OUTSIDE:
            case BACKWARD_OUTSIDE:
                if (level == 0) return 3.1f;
                if (level == 1) return 3.5f;
                if (level == 2) return 3.9f;
                if (level == 3) return 4.3f;
                if (level == 4) return 4.7f;
                break;
            case PIVOT_FIGURE:
                // A pivot figure is priced at 2.2 whatever its level.
                return 2.2f;
        }
        return 0f;
    }

    // GOE is a tenth of the base value per GOE step, rounded to two decimals
    private static float getGOE181920(DeathSpiralElement element, int goeIndex) {
        if (element.isInvalid()) {
            return 0f;
        }
        // Because the GOE is derived from the base value, an unpriced level also gives a GOE of 0.
        // goeIndex is not bounded by any table here. For example, a level 4 outside edge (4.7)
        // with goeIndex 3 gives about 0.3 × 4.7 = 1.41.
        float f = goeIndex / 10f * getBaseValue181920(element);
        // Building the BigDecimal from Float.toString rounds the float's shortest decimal form
        // instead of its exact binary value. For example, a product that prints as 1.4100001
        // becomes 1.41.
        return new BigDecimal(Float.toString(f)).setScale(2, RoundingMode.HALF_UP).floatValue();
    }


    public static float getBaseValue1718(DeathSpiralElement element) {
        if (element.isInvalid()) {
            return 0f;
        }
        DeathSpiralElement.Edge edgeType = element.getEdge();
        int level = element.getLevel();
        switch(edgeType) {
            case FORWARD_INSIDE:
            case BACKWARD_INSIDE:
                if (level == 0) return 2.6f;
                if (level == 1) return 2.8f;
                if (level == 2) return 3.0f;
                if (level == 3) return 3.2f;
                if (level == 4) return 3.5f;
                break;
            case FORWARD_OUTSIDE:
            case BACKWARD_OUTSIDE:
                if (level == 0) return 2.8f;
                if (level == 1) return 3.0f;
                if (level == 2) return 3.5f;
                if (level == 3) return 4.0f;
                if (level == 4) return 4.5f;
                break;
            case PIVOT_FIGURE:
                return 2.2f;
        }
        return 0f;
    }

    public static float getGOE1718(DeathSpiralElement element, int goeIndex) {
        if (element.isInvalid()) {
            return 0f;
        }
        // goeIndex -3..3 maps to slots 0..6 regardless of edge or level. For example, goeIndex 1
        // gives 0.7 for every valid element.
        return goeScale[goeIndex + 3];
    }
}
