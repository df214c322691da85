/*
 * Holds display strings for component scores, deduction and factor, plus edit-button visibility;
 * PCSDataModel fills it.
 */
package com.aldenix.figureskatingjudge.adapter.element

class PCSBindingModel {
    var skatingSkills: String = ""
    var transitions: String = ""
    var composition: String = ""
    var interpretation: String = ""
    var performance: String = ""
    var deduction = ""
    var pcsFactor = ""
    var btnEditVisibility: Boolean = true
}
