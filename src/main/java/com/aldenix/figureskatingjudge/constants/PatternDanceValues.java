/*
 * Gives pattern dance base values and GOE, with a separate method pair for each of three seasons
 * and 0 for any other season. Each season recognises only its own rhythms: rhumba and cha cha
 * congelado in 2017-2018, Argentine tango and tango romantica in 2018-2019, tea time foxtrot and
 * Finnstep in 2019-2020; any other rhythm scores 0. The 2017-2018 GOE uses one seven-step table
 * for every dance, while the later seasons use eleven-step tables picked by rhythm and by whether
 * the level is 0.
 */
package com.aldenix.figureskatingjudge.constants;

import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.ice.dance.PatternDance;

public class PatternDanceValues {

    /**
     * The eleven-entry tables are indexed by goeValue + 5, so index 0 is GOE -5, index 5 is 0 and
     * index 10 is +5. LevelB tables serve level 0 and Level1234 tables every other level.
     */
    private static final float[] goeTeaTime19LevelB =
            { -1.88f, -1.5f, -1.13f, -.75f, -.38f, 0f, .38f, .75f, 1.13f, 1.5f, 1.88f };
    private static final float[] goeTeaTime19Level1234 =
            { -2.63f, -2.1f, -1.58f, -1.05f, -.53f, 0f, .53f, 1.05f, 1.58f, 2.1f, 2.63f };
    private static final float[] goeFinnstep19LevelB =
            { -3f, -2.4f, -1.8f, -1.2f, -.6f, 0f, .6f, 1.2f, 1.8f, 2.4f, 3f };
    private static final float[] goeFinnstep19Level1234 =
            { -4.01f, -3.21f, -2.41f, -1.61f, -.8f, 0f, .8f, 1.61f, 2.41f, 3.21f, 4.01f };
    /**
     * 2018-2019 tables with the same layout; the tango romantica tables repeat the Finnstep
     * numbers and the Argentine tango tables repeat the tea time numbers, held as separate arrays.
     */
    private static float[] goeTangoRom18LevelB =
            {-3f, -2.4f, -1.8f, -1.2f, -.6f, 0f, .6f, 1.2f, 1.8f, 2.4f, 3f};
    private static float[] goeTangoRom18Level1234 =
            {-4.01f, -3.21f, -2.41f, -1.61f, -.8f, 0f, .8f, 1.61f, 2.41f, 3.21f, 4.01f};
    private static float[] goeArgTango18LevelB =
            { -1.88f, -1.5f, -1.13f, -.75f, -.38f, 0f, .38f, .75f, 1.13f, 1.5f, 1.88f };
    private static float[] goeArgTango18Level1234 =
            { -2.63f, -2.1f, -1.58f, -1.05f, -.53f, 0f, .53f, 1.05f, 1.58f, 2.1f, 2.63f };
    /**
     * The only 2017-2018 GOE table: seven entries indexed by goeValue + 3, shared by all dances
     * and levels.
     */
    private static float[] goeScale =
            {-1.5f, -1f, -.5f, 0f, .6f, 1.2f, 1.8f};

    public static float getBaseValue(PatternDance dance, Season season) {
        if(season == Season.s2017_2018) {
            return PatternDanceValues.getBaseValue1718(dance);
        } else if (season == Season.s2018_2019) {
            return PatternDanceValues.getBaseValue1819(dance);
        } else if (season == Season.s2019_2020) {
            return PatternDanceValues.getBaseValue1920(dance);
        }

        return 0f;
    }

    public static float getGOE(PatternDance dance, int goeValue, Season season) {
        if(season == Season.s2017_2018) {
            return PatternDanceValues.getGOE1718(dance, goeValue);
        } else if (season == Season.s2018_2019) {
            return PatternDanceValues.getGOE1819(dance, goeValue);
        } else if (season == Season.s2019_2020) {
            return PatternDanceValues.getGOE1920(dance, goeValue);
        }

        return 0f;
    }

    private static float getBaseValue1920(PatternDance dance) {
        if(dance.isInvalid()) {
            return 0f;
        }

        PatternDance.Rhythm rhythm = dance.getRhythm();
        int level = dance.getLevel();

        // Rhythms other than the two listed match no case and return 0; each case returns only for
        // levels 0 to 4.
        switch (rhythm) {
            case TEA_TIME_FOXTROT:
                if(level == 0) {
                    return 2.5f;
                } else if(level == 1) {
                    return 3.5f;
                } else if(level == 2) {
                    return 4f;
                } else if(level == 3) {
                    return 4.75f;
                } else if(level == 4) {
                    return 5.5f;
                }
                break;
            case FINNSTEP:
                if(level == 0) {
                    return 4f;
                } else if(level == 1) {
                    return 5.35f;
                } else if(level == 2) {
                    return 5.85f;
                } else if(level == 3) {
                    return 6.6f;
                } else if(level == 4) {
                    return 7.35f;
                }
                break;
        }

        return 0f;
    }

    private static float getGOE1920(PatternDance dance, int goeValue) {
        if(dance.isInvalid()) {
            return 0f;
        }

        // Maps goeValue -5..+5 onto indices 0..10; values outside that range throw
        // ArrayIndexOutOfBoundsException.
        int goeScaleIndex = goeValue + 5;

        if(dance.getRhythm() == PatternDance.Rhythm.TEA_TIME_FOXTROT) {
            // Level 0 takes the LevelB table; any nonzero level, even one with no base value,
            // takes the Level1234 table. For example Finnstep at level 2 with goeValue 3 reads
            // goeFinnstep19Level1234[8], which is 2.41.
            if(dance.getLevel() == 0) {
                return goeTeaTime19LevelB[goeScaleIndex];
            } else {
                return goeTeaTime19Level1234[goeScaleIndex];
            }
        } else if (dance.getRhythm() == PatternDance.Rhythm.FINNSTEP) {
            if(dance.getLevel() == 0) {
                return goeFinnstep19LevelB[goeScaleIndex];
            } else {
                return goeFinnstep19Level1234[goeScaleIndex];
            }
        }
        return 0f;
    }

    private static float getBaseValue1819(PatternDance dance) {
        if(dance.isInvalid()) {
            return 0f;
        }

        PatternDance.Rhythm rhythm = dance.getRhythm();
        int level = dance.getLevel();

        // Same shape as the 2019-2020 lookup, applied to this season's two rhythms.
        switch (rhythm) {
            case ARGENTINE_TANGO:
                if(level == 0) {
                    return 2.5f;
                } else if(level == 1) {
                    return 3.5f;
                } else if(level == 2) {
                    return 4f;
                } else if(level == 3) {
                    return 4.5f;
                } else if(level == 4) {
                    return 5f;
                }
                break;
            case TANGO_ROMANTICA:
                if(level == 0) {
                    return 4f;
                } else if(level == 1) {
                    return 5.35f;
                } else if(level == 2) {
                    return 5.85f;
                } else if(level == 3) {
                    return 6.35f;
                } else if(level == 4) {
                    return 6.85f;
                }
                break;
        }

        return 0f;
    }

    private static float getGOE1819(PatternDance dance, int goeValue) {
        if(dance.isInvalid()) {
            return 0f;
        }

        int goeScaleIndex = goeValue + 5;

        // Same level 0 split as getGOE1920; Argentine tango at level 0 with goeValue -2 reads
        // goeArgTango18LevelB[3], which is -0.75.
        if(dance.getRhythm() == PatternDance.Rhythm.ARGENTINE_TANGO) {
           if(dance.getLevel() == 0) {
               return goeArgTango18LevelB[goeScaleIndex];
           } else {
               return goeArgTango18Level1234[goeScaleIndex];
           }
        } else if (dance.getRhythm() == PatternDance.Rhythm.TANGO_ROMANTICA) {
            if(dance.getLevel() == 0) {
                return goeTangoRom18LevelB[goeScaleIndex];
            } else {
                return goeTangoRom18Level1234[goeScaleIndex];
            }
        }
        return 0f;
    }

    public static float getBaseValue1718(PatternDance dance) {
        if(dance.isInvalid()) {
            return 0f;
        }

        PatternDance.Rhythm rhythm = dance.getRhythm();
        int level = dance.getLevel();

        // This season has no level 0 value, so a level 0 dance, like any level outside 1 to 4,
        // returns 0; both rhythms share one row.
        switch(rhythm) {
            case RHUMBA:
            case CHA_CHA_CONGELADO:
                if(level == 1) {
                    return 3.2f;
                } else if(level == 2) {
                    return 3.8f;
                } else if (level == 3) {
                    return 4.4f;
                } else if (level == 4) {
                    return 5f;
                }
                break;
        }

        return 0f;
    }

    public static float getGOE1718(PatternDance dance, int goeValue) {
        if(dance.isInvalid()) {
            return 0f;
        }

        // Unlike the later seasons, goeValue here spans only -3 to +3 and ignores rhythm and
        // level, so the same amount applies to every dance; any other goeValue throws
        // ArrayIndexOutOfBoundsException.
        int goeIndex = goeValue + 3;
        return goeScale[goeIndex];
    }

}
