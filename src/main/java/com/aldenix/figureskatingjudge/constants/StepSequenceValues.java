/*
 * Scores ice-dance step sequences. getBaseValue and getGOE choose a per-season method from the
 * Season argument, and each of those returns a fixed float, either from a level ladder written
 * into the code or from static GOE arrays. The GOE arrays are indexed by the GOE shifted to start
 * at zero. There are eleven entries for GOE -5..+5 in s2018_2019 and s2019_2020, and seven entries
 * for -3..+3 in s2017_2018. Within a season, a one-foot execution is tested before a pattern-dance
 * pattern, so an element that is both gets the one-foot figures; all other elements take the
 * general values. An invalid element scores 0.0f in every path.
 */
package com.aldenix.figureskatingjudge.constants;

import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.ice.dance.StepSequence;

public class StepSequenceValues {

    /**
     * Each _19 and _18 array has eleven entries indexed by GOE + 5, so index 5 is GOE 0 and the
     * values mirror around it. The b arrays serve levels below 1, and the 1234 arrays serve every
     * level from 1 up.
     */
    private static float[] levelb_19 = { -3.0f, -2.4f, -1.8f, -1.2f, -0.6f,
            0.0f, 0.6f, 1.2f, 1.8f, 2.4f, 3.0f };

    private static float[] level1234_19 = { -4.84f, -3.87f, -2.90f, -1.94f,
            -0.97f, 0.0f, 0.97f, 1.94f, 2.90f, 3.87f, 4.84f };

    private static float[] plevelb_19 = { -1.5f, -1.2f, -0.9f, -0.6f, -0.3f,
        0.0f, 0.3f, 0.6f, 0.9f, 1.2f, 1.5f };

    private static float[] plevel1234_19 = { -2.42f, -1.94f, -1.45f, -0.97f,
        -0.48f, 0.0f, 0.48f, 0.97f, 1.45f, 1.94f, 2.42f };

    private static float[] oneFootlevelb_19 = { -0.6f, -0.48f, -0.36f, -0.24f,
        -0.12f, 0.f, 0.12f, 0.24f, 0.36f, 0.48f, 0.6f };

    private static float[] oneFootlevel1234_19 = { -1.82f, -1.45f, -1.09f, -0.73f,
        -0.36f, 0.f, 0.36f, 0.73f, 1.09f, 1.45f, 1.82f };

    private static float[] levelb_18 = { -3.0f, -2.4f, -1.8f, -1.2f, -0.6f,
            0.0f, 0.6f, 1.2f, 1.8f, 2.4f, 3.0f };

    private static float[] level1234_18 = { -4.84f, -3.87f, -2.90f, -1.94f,
            -0.97f, 0.0f, 0.97f, 1.94f, 2.90f, 3.87f, 4.84f };

    private static float[] plevelb_18 = { -3.0f, -2.4f, -1.8f, -1.2f, -0.6f,
            0.0f, 0.6f, 1.2f, 1.8f, 2.4f, 3.0f };

    private static float[] plevel1234_18 = { -4.01f, -3.21f, -2.41f, -1.61f,
            -.80f, 0.0f, 0.80f, 1.61f, 2.41f, 3.21f, 4.01f };

    private static float[] oneFootlevelb_18 = { -0.6f, -0.48f, -0.36f, -0.24f,
        -0.12f, 0.f, 0.12f, 0.24f, 0.36f, 0.48f, 0.6f };

    private static float[] oneFootlevel1234_18 = { -1.82f, -1.45f, -1.09f, -0.73f,
        -0.36f, 0.f, 0.36f, 0.73f, 1.09f, 1.45f, 1.82f };

    /**
     * These two arrays have seven entries indexed by GOE + 3 and are read only by getGOE1718.
     * levelb1 serves levels 0 and 1, and level234 serves every higher level.
     */
    private static float[] levelb1 = { -1.5f, -1.0f, -0.5f, 0.0f, 0.6f, 1.2f,
            1.8f };

    private static float[] level234 = { -3.0f, -2.0f, -1.0f, 0.0f, 1.1f, 2.2f,
            3.3f };

    /**
     * Seasons are compared by identity with the enum constants, so any season other than the three
     * handled, including null, returns 0.0f rather than throwing.
     */
    public static float getBaseValue(StepSequence element, Season season) {

        if (season == Season.s2017_2018) {
            return getBaseValue1718(element);
        }

        if (season == Season.s2018_2019) {
            return getBaseValue1819(element);
        }

        if (season == Season.s2019_2020) {
            return getBaseValue1920(element);
        }

        return 0.0f;
    }

    /**
     * goe is passed through unchecked, so its valid range is set only by the array index in the
     * chosen per-season method.
     */
    public static float getGOE(StepSequence element, int goe, Season season) {

        if (season == Season.s2017_2018) {
            return getGOE1718(element, goe);
        }

        if (season == Season.s2018_2019) {
            return getGOE1819(element, goe);
        }

        if (season == Season.s2019_2020) {
            return getGOE1920(element, goe);
        }

        return 0.0f;
    }
	
	public static float getBaseValue1920(StepSequence element){
		int l = element.getLevel();
    	
    	if(element.isInvalid()){
    		return 0.0f;
    	}

        if(element.getExecution() == StepSequence.Execution.ONE_FOOT_STEP){
            if(l==0) return 0.80f;
            else if(l==1) return 2.42f;
            else if(l==2) return 2.67f;
            else if(l==3) return 3.05f;
            else if(l==4) return 3.42f;
        }

        if(element.getPattern() == StepSequence.Pattern.PATTERN_DANCE){
            if(l==0) return 2.00f;
            else if(l==1) return 3.23f;
            else if(l==2) return 3.48f;
            else if(l==3) return 3.85f;
            else if(l==4) return 4.23f;
        }
    	
    	if(l==0) return 4.00f;
    	if(l==1) return 6.45f;
    	if(l==2) return 6.95f;
    	if(l==3) return 7.70f;
    	if(l==4) return 8.45f;
    	
    	// Reached only for levels outside 0..4. A one-foot or pattern-dance element with such a
    	// level falls out of its own ladder and through the general one before it gets here.
    	return 0.0f;
	}

    public static float getGOE1920(StepSequence element, int g){
        if(element.isInvalid()){
            return 0.0f;
        }
        // GOE -5..+5 maps to table index 0..10
        int g_i = g + 5;

        // Any level below 1, negative values included, takes a base-level table. For example,
        // level 2 at GOE +2 on the general table reads index 7, which is 1.94f. A GOE outside
        // -5..+5 pushes the index outside 0..10, and the array access throws
        // ArrayIndexOutOfBoundsException.
        if(element.getLevel()<1){
            if(element.getExecution() == StepSequence.Execution.ONE_FOOT_STEP) return oneFootlevelb_19[g_i];
            if(element.getPattern() == StepSequence.Pattern.PATTERN_DANCE) return  plevelb_19[g_i];
            return levelb_19[g_i];
        }
        if(element.getExecution() == StepSequence.Execution.ONE_FOOT_STEP) return oneFootlevel1234_19[g_i];
        if(element.getPattern() == StepSequence.Pattern.PATTERN_DANCE) return  plevel1234_19[g_i];
        return level1234_19[g_i];
    }
	
	/**
	 * Same decision order as getBaseValue1920, with different ladders. The pattern-dance ladder
	 * starts at 4.00f, and a level 3 one-foot sequence gives 2.92f here against 3.05f in
	 * getBaseValue1920.
	 */
	public static float getBaseValue1819(StepSequence element){
		int l = element.getLevel();
    	
    	if(element.isInvalid()){
    		return 0.0f;
    	}

        if(element.getExecution() == StepSequence.Execution.ONE_FOOT_STEP){
            if(l==0) return 0.80f;
            else if(l==1) return 2.42f;
            else if(l==2) return 2.67f;
            else if(l==3) return 2.92f;
            else if(l==4) return 3.17f;
        }

        if(element.getPattern() == StepSequence.Pattern.PATTERN_DANCE){
            if(l==0) return 4.00f;
            else if(l==1) return 5.35f;
            else if(l==2) return 5.85f;
            else if(l==3) return 6.35f;
            else if(l==4) return 6.85f;
        }
    	
    	if(l==0) return 4.00f;
    	if(l==1) return 6.45f;
    	if(l==2) return 6.95f;
    	if(l==3) return 7.45f;
    	if(l==4) return 7.95f;
    	
    	return 0.0f;
	}

    public static float getGOE1819(StepSequence element, int g){
        if(element.isInvalid()){
            return 0.0f;
        }
        // GOE -5..+5 maps to table index 0..10
        int g_i = g + 5;

        // Same selection as getGOE1920, but over the _18 arrays, where the pattern-dance tables
        // are wider. For example, a level 0 pattern dance at GOE -1 reads plevelb_18[4], which is
        // -0.6f.
        if(element.getLevel()<1){
            if(element.getExecution() == StepSequence.Execution.ONE_FOOT_STEP) return oneFootlevelb_18[g_i];
            if(element.getPattern() == StepSequence.Pattern.PATTERN_DANCE) return  plevelb_18[g_i];
            return levelb_18[g_i];
        }
        if(element.getExecution() == StepSequence.Execution.ONE_FOOT_STEP) return oneFootlevel1234_18[g_i];
        if(element.getPattern() == StepSequence.Pattern.PATTERN_DANCE) return  plevel1234_18[g_i];
        return level1234_18[g_i];
    }

    public static float getBaseValue1718(StepSequence element){
    	int l = element.getLevel();
    	
    	if(element.isInvalid()){
    		return 0.0f;
    	}
    	
    	// Only the level decides the value here; execution and pattern are not read, so a level 2
    	// sequence is 5.6f whatever its kind.
    	if(l==0) return 2.6f;
    	if(l==1) return 4.1f;
    	if(l==2) return 5.6f;
    	if(l==3) return 7.1f;
    	if(l==4) return 8.6f;
    	
    	return 0.0f;
    }

    public static float getGOE1718(StepSequence element, int g){
        if(element.isInvalid()){
            return 0.0f;
        }
        // GOE -3..+3 maps to table index 0..6
        int g_i = g + 3;

        // Levels 0 and 1 share levelb1, and any higher level uses level234. For example, level 3
        // at GOE -1 reads index 2, which is -1.0f. The GOE must stay within -3..+3, or the array
        // access throws.
        if(element.getLevel()<=1){
            return levelb1[g_i];
        }
        return level234[g_i];
    }
}
