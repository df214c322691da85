/*
 * Computes the base value and GOE of twist lifts from the rotation count and the level. Both
 * public methods branch on Season. s2017_2018 has its own base ladder and four fixed GOE arrays
 * chosen by rotation. s2018_2019 and s2019_2020 share a second ladder and a GOE worth one tenth of
 * the base value per step, rounded to two decimals. A downgrade lowers the rotation count by one
 * before any lookup, and an invalid element gives 0.0f.
 */
package com.aldenix.figureskatingjudge.constants;

import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.twist.TwistLiftElement;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class TwistLiftValues {

    /**
     * Each array has seven entries indexed by GOE + 3, so index 3 is GOE 0. getGOE1718 chooses
     * among the four arrays by rotation count only.
     */
    private static float[] goeSingle = { -0.6f, -0.4f, -0.2f, 0.0f, 0.2f, 0.4f,
            0.6f };

    private static float[] goeDouble = { -0.9f, -0.6f, -0.3f, 0.0f, 0.3f, 0.6f,
            0.9f };

    private static float[] goeTriple = { -2.1f, -1.4f, -0.7f, 0.0f, 0.7f, 1.4f,
            2.1f };

    private static float[] goeQuad = { -3.0f, -2.0f, -1.0f, 0.0f, 1.0f, 2.0f,
            3.0f };

    /**
     * Any season other than the three handled, including null, returns 0.0f.
     */
    public static float getBaseValue(TwistLiftElement element, Season season) {

        if (season == Season.s2017_2018) {
            return getBaseValue1718(element);
        }

        if (season == Season.s2018_2019 || season == Season.s2019_2020) {
            return getBaseValue181920(element);
        }

        return 0.0f;
    }

    public static float getGOE(TwistLiftElement element, int goe, Season season) {

        if (season == Season.s2017_2018) {
            return getGOE1718(element, goe);
        }

        if (season == Season.s2018_2019 || season == Season.s2019_2020) {
            return getGOE181920(element, goe);
        }

        return 0.0f;
    }

    public static float getBaseValue181920(TwistLiftElement element) {

        int rot = element.getRotation();
        int level = element.getLevel();

        if (element.isInvalid()) {
            return 0.0f;
        }

        // A downgrade moves the element one rotation ladder down at the same level. For example, a
        // downgraded triple at level 2 reads the double ladder: 3.0f instead of 5.4f.
        if (element.isDowngraded()) {
            rot--;
        }

        if (rot == 1) {

            if (level == 0)
                return 0.90f;
            if (level == 1)
                return 1.1f;
            if (level == 2)
                return 1.3f;
            if (level == 3)
                return 1.5f;
            if (level == 4)
                return 1.7f;
        }

        if (rot == 2) {

            if (level == 0)
                return 2.6f;
            if (level == 1)
                return 2.8f;
            if (level == 2)
                return 3.0f;
            if (level == 3)
                return 3.2f;
            if (level == 4)
                return 3.4f;
        }

        if (rot == 3) {

            if (level == 0)
                return 4.8f;
            if (level == 1)
                return 5.1f;
            if (level == 2)
                return 5.4f;
            if (level == 3)
                return 5.7f;
            if (level == 4)
                return 6.0f;
        }

        if (rot == 4) {

            if (level == 0)
                return 6.4f;
            if (level == 1)
                return 6.8f;
            if (level == 2)
                return 7.2f;
            if (level == 3)
                return 7.6f;
            if (level == 4)
                return 8.0f;
        }

        // Reached when the rotation after downgrade is outside 1..4, or the level is outside 0..4.
        return 0.0f;
    }

    /**
     * Private and reached only through getGOE. For example, GOE +2 on a 5.4 base computes about
     * 1.08, and the HALF_UP rounding to two places returns 1.08. goe is not range-checked, so it
     * scales the base linearly.
     */
    private static float getGOE181920(TwistLiftElement element, int goe) {

        if (element.isInvalid()) {
            return 0.0f;
        }

        // Each GOE step is worth 10% of the base value
        float f = (float) goe / 10.0f * getBaseValue181920(element);

        return new BigDecimal(Float.toString(f)).setScale(2, RoundingMode.HALF_UP).floatValue();
    }

    /**
     * Same lookup as getBaseValue181920. Rotation 1 shares its ladder with the later seasons,
     * while rotations 2 to 4 are valued higher here; for example, a level 4 quad is 9.1f against
     * 8.0f.
     */
    public static float getBaseValue1718(TwistLiftElement element) {

        int rot = element.getRotation();
        int level = element.getLevel();

        if (element.isInvalid()) {
            return 0.0f;
        }

        if (element.isDowngraded()) {
            rot--;
        }

        if (rot == 1) {

            if (level == 0)
                return 0.90f;
            if (level == 1)
                return 1.1f;
            if (level == 2)
                return 1.3f;
            if (level == 3)
                return 1.5f;
            if (level == 4)
                return 1.7f;
        }

        if (rot == 2) {

            if (level == 0)
                return 2.9f;
            if (level == 1)
                return 3.1f;
            if (level == 2)
                return 3.4f;
            if (level == 3)
                return 3.7f;
            if (level == 4)
                return 4.0f;
        }

        if (rot == 3) {

            if (level == 0)
                return 5.0f;
            if (level == 1)
                return 5.4f;
            if (level == 2)
                return 5.8f;
            if (level == 3)
                return 6.2f;
            if (level == 4)
                return 6.6f;
        }

        if (rot == 4) {

            if (level == 0)
                return 7.0f;
            if (level == 1)
                return 7.5f;
            if (level == 2)
                return 8.0f;
            if (level == 3)
                return 8.6f;
            if (level == 4)
                return 9.1f;
        }

        return 0.0f;
    }

    public static float getGOE1718(TwistLiftElement element, int goe) {

        if (element.isInvalid()) {
            return 0.0f;
        }

        int rot = element.getRotation();
        // GOE -3..+3 maps to table index 0..6
        int goe_i = goe + 3;

        if (element.isDowngraded()) {
            rot--;
        }

        // The level is not read. For example, a double at GOE -1 reads goeDouble[2], which is
        // -0.3f at any level. A GOE outside -3..+3 throws on the index, and a rotation outside
        // 1..4 returns 0.0f.
        if (rot == 1)
            return goeSingle[goe_i];
        if (rot == 2)
            return goeDouble[goe_i];
        if (rot == 3)
            return goeTriple[goe_i];
        if (rot == 4)
            return goeQuad[goe_i];

        return 0.0f;
    }
}
