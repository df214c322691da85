/*
 * App-wide constants: the current season and the rhythms listed with four key points.
 */
package com.aldenix.figureskatingjudge.constants

import com.aldenix.figureskatingjudge.model.Season
import com.aldenix.figureskatingjudge.model.element.ice.dance.PatternDance

object Constants {
    val CURRENT_SEASON = Season.s2019_2020
    val RHYTHM_WITH_4KEYPOINTS = listOf(PatternDance.Rhythm.FINNSTEP)
}
