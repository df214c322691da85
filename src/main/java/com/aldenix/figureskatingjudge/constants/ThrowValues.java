/*
 * Computes the base value and GOE of pair throw jumps. The public methods branch on Season.
 * s2017_2018 uses its own base ladder plus four fixed GOE arrays chosen by rotation count.
 * s2018_2019 and s2019_2020 share a second ladder and derive the GOE as one tenth of the base
 * value per GOE step, rounded to two decimals. A base value is found from the rotation count (one
 * less when downgraded), then the jump-type group, then the underrotation flag. An invalid element
 * gives 0 in every path.
 */
package com.aldenix.figureskatingjudge.constants;

import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.jump.Jump;
import com.aldenix.figureskatingjudge.model.element.jump.ThrowElement;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ThrowValues {

    /**
     * Each array has seven entries indexed by GOE + 3, so index 3 is GOE 0. getGOE1718 picks the
     * array from the rotation count after the downgrade and axel adjustments.
     */
    private static final float[] goeSingle = {-0.90f, -0.60f, -0.30f, 0.0f, 0.30f, 0.60f, 0.90f};
    private static final float[] goeDouble = {-1.50f, -1.00f, -0.50f, 0.0f, 0.50f, 1.00f, 1.50f};
    private static final float[] goeTriple = {-2.10f, -1.40f, -0.70f, 0.0f, 0.70f, 1.40f, 2.10f};
    private static final float[] goeQuad = {-3.00f, -2.00f, -1.00f, 0.0f, 1.00f, 2.00f, 3.00f};

    /**
     * s2018_2019 and s2019_2020 share one table, and any other season, including null, returns
     * 0.0f.
     */
    public static float getBaseValue(ThrowElement jump, Season season){

        if(season == Season.s2017_2018){
            return getBaseValue1718(jump);
        }

        if(season == Season.s2018_2019 || season == Season.s2019_2020){
            return getBaseValue181920(jump);
        }

        return 0.0f;
    }

    /**
     * goe is not range-checked here; only the s2017_2018 path limits it, through its array index.
     */
    public static float getGOE(ThrowElement jump, int goe, Season season){

        if(season == Season.s2017_2018){
            return getGOE1718(jump, goe);
        }

        if(season == Season.s2018_2019 || season == Season.s2019_2020){
            return getGOE181920(jump, goe);
        }

        return 0.0f;
    }

    public static float getBaseValue181920(ThrowElement element){

        if(element.isInvalid()){
            return 0.0f;
        }

        // The downgrade is applied to the rotation count before the lookup. So a downgraded triple
        // loop is priced as a double loop: 2.8f, or 2.1f if it is also flagged underrotated.
        int r = element.getRotation();

        if(element.isDowngraded())
            r--;

        // Within a rotation, jump types are grouped, and the underrotated flag picks the lower
        // figure of each pair. A rotation count outside 1..4, or a jump type that matches no
        // group, falls through to 0.0f.
        if(r==1){
            if (element.getJumpType() == Jump.JumpType.TOE || element.getJumpType() == Jump.JumpType.SALCHOW){
                if(element.isUnderrotated()) return 0.83f;
                return 1.1f;
            }
            if(element.getJumpType() == Jump.JumpType.LOOP || element.getJumpType() == Jump.JumpType.FLIP
            || element.getJumpType() == Jump.JumpType.LUTZ)
            {
                if(element.isUnderrotated()) return 1.05f;
                return 1.4f;
            }

            if(element.getJumpType() == Jump.JumpType.AXEL) {
                if(element.isUnderrotated()) return 1.65f;
                return 2.2f;
            }
        }

        if(r==2){
            if (element.getJumpType() == Jump.JumpType.TOE || element.getJumpType() == Jump.JumpType.SALCHOW){
                if(element.isUnderrotated()) return 1.88f;
                return 2.50f;
            }
            if(element.getJumpType() == Jump.JumpType.LOOP){
                if(element.isUnderrotated()) return 2.1f;
                return 2.8f;
            }

            if(element.getJumpType() == Jump.JumpType.FLIP || element.getJumpType() == Jump.JumpType.LUTZ){
                if(element.isUnderrotated()) return 2.25f;
                return 3.0f;
            }

            if(element.getJumpType() == Jump.JumpType.AXEL){
                if(element.isUnderrotated()) return 3.0f;
                return 4.0f;
            }
        }

        if(r==3){
            if (element.getJumpType() == Jump.JumpType.TOE || element.getJumpType() == Jump.JumpType.SALCHOW){
                if(element.isUnderrotated()) return 3.3f;
                return 4.40f;
            }
            if(element.getJumpType() == Jump.JumpType.LOOP){
                if(element.isUnderrotated()) return 3.75f;
                return 5.00f;
            }

            if(element.getJumpType() == Jump.JumpType.FLIP || element.getJumpType() == Jump.JumpType.LUTZ){
                if(element.isUnderrotated()) return 3.98f;
                return 5.3f;
            }

            if(element.getJumpType() == Jump.JumpType.AXEL){
                if(element.isUnderrotated()) return 4.50f;
                return 6.00f;
            }
        }

        if(r==4){
            if (element.getJumpType() == Jump.JumpType.TOE || element.getJumpType() == Jump.JumpType.SALCHOW){
                if(element.isUnderrotated()) return 4.88f;
                return 6.50f;
            }
            if(element.getJumpType() == Jump.JumpType.LOOP){
                if(element.isUnderrotated()) return 5.25f;
                return 7.00f;
            }

            if(element.getJumpType() == Jump.JumpType.FLIP || element.getJumpType() == Jump.JumpType.LUTZ){
                if(element.isUnderrotated()) return 5.63f;
                return 7.50f;
            }

            if(element.getJumpType() == Jump.JumpType.AXEL){
                if(element.isUnderrotated()) return 6.75f;
                return 9.00f;
            }
        }

        return 0.0f;
    }

    /**
     * Private and reached only through getGOE. It recomputes the base value itself, so downgrade
     * and underrotation already shape the GOE.
     */
    private static float getGOE181920(ThrowElement jump, int goe){

        if(jump.isInvalid()){
            return 0.0f;
        }

        // Each GOE step is worth 10% of the base value
        float f = (float)goe / 10.0f * getBaseValue181920(jump);

        // Float.toString hands BigDecimal the float's short decimal form rather than its binary
        // expansion. HALF_UP to two places then rounds ties away from zero, for negative values
        // too. For example, GOE +3 on a 5.3 base gives about 1.59 and returns 1.59. Any integer
        // goe scales the base linearly, with no index involved.
        return new BigDecimal(Float.toString(f)).setScale(2, RoundingMode.HALF_UP).floatValue();
    }

    /**
     * Same decision order as getBaseValue181920, with the s2017_2018 figures. For example, an
     * underrotated double axel returns 2.8f here instead of 3.0f.
     */
    public static float getBaseValue1718(ThrowElement element){
        if(element.isInvalid()){
            return 0;
        }
        int r = element.getRotation();

        if(element.isDowngraded())
            r--;

        if(r==1){
            if (element.getJumpType() == Jump.JumpType.TOE || element.getJumpType() == Jump.JumpType.SALCHOW){
                if(element.isUnderrotated()) return 0.90f;
                return 1.1f;
            }
            if(element.getJumpType() == Jump.JumpType.LOOP || element.getJumpType() == Jump.JumpType.FLIP
                    || element.getJumpType() == Jump.JumpType.LUTZ)
            {
                if(element.isUnderrotated()) return 1.0f;
                return 1.4f;
            }

            if(element.getJumpType() == Jump.JumpType.AXEL) {
                if(element.isUnderrotated()) return 1.5f;
                return 2.2f;
            }
        }

        if(r==2){
            if (element.getJumpType() == Jump.JumpType.TOE || element.getJumpType() == Jump.JumpType.SALCHOW){
                if(element.isUnderrotated()) return 1.8f;
                return 2.5f;
            }
            if(element.getJumpType() == Jump.JumpType.LOOP){
                if(element.isUnderrotated()) return 2.0f;
                return 2.8f;
            }

            if(element.getJumpType() == Jump.JumpType.FLIP || element.getJumpType() == Jump.JumpType.LUTZ){
                if(element.isUnderrotated()) return 2.1f;
                return 3.0f;
            }

            if(element.getJumpType() == Jump.JumpType.AXEL){
                if(element.isUnderrotated()) return 2.8f;
                return 4.0f;
            }
        }

        if(r==3){
            if (element.getJumpType() == Jump.JumpType.TOE || element.getJumpType() == Jump.JumpType.SALCHOW){
                if(element.isUnderrotated()) return 3.2f;
                return 4.5f;
            }
            if(element.getJumpType() == Jump.JumpType.LOOP){
                if(element.isUnderrotated()) return 3.5f;
                return 5.0f;
            }

            if(element.getJumpType() == Jump.JumpType.FLIP || element.getJumpType() == Jump.JumpType.LUTZ){
                if(element.isUnderrotated()) return 3.9f;
                return 5.5f;
            }

            if(element.getJumpType() == Jump.JumpType.AXEL){
                if(element.isUnderrotated()) return 5.4f;
                return 7.7f;
            }
        }

        if(r==4){
            if (element.getJumpType() == Jump.JumpType.TOE || element.getJumpType() == Jump.JumpType.SALCHOW){
                if(element.isUnderrotated()) return 5.7f;
                return 8.2f;
            }
            if(element.getJumpType() == Jump.JumpType.LOOP){
                if(element.isUnderrotated()) return 6.1f;
                return 8.7f;
            }

            if(element.getJumpType() == Jump.JumpType.FLIP || element.getJumpType() == Jump.JumpType.LUTZ){
                if(element.isUnderrotated()) return 6.3f;
                return 9.0f;
            }

            // The quad axel carries the same pair of figures as the quad flip and quad lutz.
            if(element.getJumpType() == Jump.JumpType.AXEL){
                if(element.isUnderrotated()) return 6.3f;
                return 9.0f;
            }
        }

        return 0;
    }

    public static float getGOE1718(ThrowElement jump, int goe){

        if(jump.isInvalid()){
            return 0.0f;
        }

        // Only the rotation count, the downgrade and the jump type choose the GOE table;
        // underrotation plays no part.
        int r = jump.getRotation();

        if(jump.isDowngraded())
            r--;

        // An axel uses the GOE table of the next rotation count
        if(jump.getJumpType() == Jump.JumpType.AXEL) r++;

        // A downgraded double axel goes from 2 to 1 and back to 2, so it reads goeDouble, where
        // GOE -2 gives index 1 and -1.00f. A triple axel moves to goeQuad. A quad axel reaches 5
        // and returns 0.0f. A GOE outside -3..+3 throws on the index.
        if(r==1) return goeSingle[goe+3];
        if(r==2) return goeDouble[goe+3];
        if(r==3) return goeTriple[goe+3];
        if(r==4) return goeQuad[goe+3];

        return 0.0f;
    }
}
