/*
 * ViewModel that turns a Program's component scores, deductions and factor into display strings in
 * a PCSBindingModel. Call updateDataModel after the program changes, because only that method
 * refreshes the strings. Until then they stay empty and the edit button stays visible.
 */
package com.aldenix.figureskatingjudge.adapter.element

import androidx.lifecycle.ViewModel

import com.aldenix.figureskatingjudge.model.program.Program
import com.aldenix.figureskatingjudge.util.StringFormatter

import java.util.Locale

open class PCSDataModel(var program: Program, val editable: Boolean) : ViewModel() {
    // Data Binding
    var bindingModel = PCSBindingModel()

    fun updateDataModel() {
        // With an interval, the trimmed means from pcsSegment are shown; otherwise the raw values
        // from pcsScore are shown.
        if (program.pcsScore.hasInterval()) {
            program.pcsSegment.let { pcsSegment ->
                bindingModel.composition = StringFormatter.floatToTwoDigitString(pcsSegment.trimmedMeanComposition)
                bindingModel.transitions = StringFormatter.floatToTwoDigitString(pcsSegment.trimmedMeanTransitions)
                bindingModel.interpretation = StringFormatter.floatToTwoDigitString(pcsSegment.trimmedMeanInterpretation)
                bindingModel.performance = StringFormatter.floatToTwoDigitString(pcsSegment.trimmedMeanPerformance)
                bindingModel.skatingSkills = StringFormatter.floatToTwoDigitString(pcsSegment.trimmedMeanSkatingSkill)
            }
        } else {
            program.pcsScore.let { pcsScore ->
                bindingModel.composition = StringFormatter.floatToTwoDigitString(pcsScore.composition)
                bindingModel.transitions = StringFormatter.floatToTwoDigitString(pcsScore.transitions)
                bindingModel.interpretation = StringFormatter.floatToTwoDigitString(pcsScore.interpretation)
                bindingModel.performance = StringFormatter.floatToTwoDigitString(pcsScore.performance)
                bindingModel.skatingSkills = StringFormatter.floatToTwoDigitString(pcsScore.skatingSkills)
            }
        }

        // A nonzero count gets a minus sign, so 2 becomes "-2"; zero stays "0" without a sign.
        bindingModel.deduction = if (program.deductions == 0) "0" else "-${program.deductions}"
        // Locale.US keeps a dot as the separator, and one decimal is shown, so 0.8 gives "0.8".
        bindingModel.pcsFactor = String.format(Locale.US, "%.1f", program.factor)
        bindingModel.btnEditVisibility = editable
    }
}
