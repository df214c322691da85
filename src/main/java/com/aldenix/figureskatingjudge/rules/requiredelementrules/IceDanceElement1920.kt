/*
 * Builds the lists of required elements for ice dance junior and senior short and free programs,
 * and decides which entries stay selectable and what happens when one is picked. Each initializer
 * creates one ElementView per requirement, keyed by a tag from the companion object.
 * isButtonEnabled maps a view's tag to a check that scans mProgram.baseElements and returns false
 * as soon as a matching element is found. onItemClicked maps the same tag to a new, preset element
 * with a matching edit rule, tracks an analytics event and opens the editor fragment in "ADD" mode
 * with the program's season.
 */
package com.aldenix.figureskatingjudge.rules.requiredelementrules

import android.app.Activity
import android.view.View

import com.aldenix.figureskatingjudge.R
import com.aldenix.figureskatingjudge.analytics.AnalyticsEvent
import com.aldenix.figureskatingjudge.analytics.AnalyticsManager
import com.aldenix.figureskatingjudge.fragment.ChoreoEditorFragment
import com.aldenix.figureskatingjudge.fragment.DanceLiftEditorFragment
import com.aldenix.figureskatingjudge.fragment.DanceSpinEditorFragment
import com.aldenix.figureskatingjudge.fragment.PatternDanceEditorFragment
import com.aldenix.figureskatingjudge.fragment.StepSequenceEditorFragment
import com.aldenix.figureskatingjudge.fragment.TwizzlesEditorFragment
import com.aldenix.figureskatingjudge.helper.ChoreoElementHelper
import com.aldenix.figureskatingjudge.helper.DanceLiftElementHelper
import com.aldenix.figureskatingjudge.model.element.ice.dance.ChoreoElement
import com.aldenix.figureskatingjudge.model.element.ice.dance.DanceLiftElement
import com.aldenix.figureskatingjudge.model.element.ice.dance.DanceSpin
import com.aldenix.figureskatingjudge.model.element.ice.dance.PatternDance
import com.aldenix.figureskatingjudge.model.element.ice.dance.StepSequence
import com.aldenix.figureskatingjudge.model.element.ice.dance.StepSequenceCombo
import com.aldenix.figureskatingjudge.model.element.ice.dance.Twizzles
import com.aldenix.figureskatingjudge.model.element.ice.dance.TwizzlesSet
import com.aldenix.figureskatingjudge.model.program.Program
import com.aldenix.figureskatingjudge.rules.editrules.ChoreoElementRule
import com.aldenix.figureskatingjudge.rules.editrules.DanceLiftEditRules
import com.aldenix.figureskatingjudge.rules.editrules.StepSequenceEditRules

/**
 * The base class gets program.season as its season. The checks and click handlers read the program
 * back through mProgram, using its baseElements list and its noOfJudges value.
 */
class IceDanceElement1920(activity: Activity, program: Program) : ElementRequirements(activity, program, program.season) {

    /**
     * Senior short program: five entries, added through add() in the order step sequence,
     * Finnstep, pattern dance step sequence, sequential twizzles, lift without combo.
     */
    override fun initializeSrSPElements() {

        // create StepSequenceView
        val stepSequenceView = ElementView(TAG_STEP_SEQUENCE_SP, getString(R.string.ss_1819))

        // create TwizzleView
        val twizzlesView = ElementView(TAG_SEQ_TWIZZLES_SP, getString(R.string.sequential_twizzles))

        // create DLWithoutComboView
        val danceLiftView = ElementView(TAG_SHORT_LIFT_SP, getString(R.string.id_dance_lift_no_combo))

        // Picking this entry creates a PatternDance with FINNSTEP rhythm. checkFinnstep disables
        // the entry once any Finnstep pattern dance exists.
        val finnstepView = ElementView(TAG_FINN_STEP, getString(R.string.finnstep)) // no need to edit rule

        // Picking this entry creates a StepSequenceCombo set to the pattern dance pattern.
        // checkStepPattern tests the combo's male sequence to decide whether the entry is still
        // open.
        val patternDanceView = ElementView(TAG_PATTERN_DANCE_STEP_SEQ_SP, getString(R.string.pattern_dance_type))

        add(stepSequenceView)
        add(finnstepView)
        add(patternDanceView)
        add(twizzlesView)
        add(danceLiftView)
    }

    /**
     * Senior free dance: ten entries appended directly to mElementViewList. The first two choreo
     * entries use the NO_CHARACTER tags, so CHARACTER_SS choreo elements are left out of their
     * count. The character step sequence has its own entry and check.
     */
    override fun initializeSrFSElements() {
        // The order for both SR and JR are the same, although the requirement is different
        // create StepSequenceView
        val stepSequenceInHoldView = ElementView(TAG_STEP_SEQUENCE_IN_HOLD, getString(R.string.step_seq_in_hold))

        val twoStepSequenceFieldsView = ElementView(TAG_STEP_SEQUENCE_ONE_FOOT, getString(R.string.ss_one_foot_element))

        // create TwizzleView
        val synchTwizzlesView = ElementView(TAG_SYN_TWIZZLES_FS, getString(R.string.synchronized_twizzles))

        // create ChoreoView
        val choreographicAElView = ElementView(TAG_CHOREOGRAPHIC_ELEMENT_A_NO_CHARACTER, getString(R.string.id_choreo))
        // A and B share one label and differ only by tag. checkChoreoElementNoCharacter(1) and (2)
        // decide which of them is still open.
        val choreographicBElView = ElementView(TAG_CHOREOGRAPHIC_ELEMENT_B_NO_CHARACTER, getString(R.string.id_choreo))
        val choreographicCharacterSSView = ElementView(TAG_CHOREOGRAPHIC_CHARACTER_SS, getString(R.string.id_character_ss))


        // create DanceSpinView
        val danceSpinView = ElementView(TAG_DANCE_SPIN, getString(R.string.id_dance_spin))

        // create DLWithoutComboView
        val danceLiftAView = ElementView(TAG_SHORT_LIFT_A, getString(R.string.id_dance_lift_no_combo))
        // A and B are both checked by checkLiftElement, so they are disabled one after the other
        // as no-combo lifts are added.
        val danceLiftBView = ElementView(TAG_SHORT_LIFT_B, getString(R.string.id_dance_lift_no_combo))

        // create DLWithComboView
        val danceLiftWithCombo = ElementView(TAG_LIFT_SHORT_OR_COMBO, getString(R.string.id_dance_lift_with_combo))

        mElementViewList.add(stepSequenceInHoldView)
        mElementViewList.add(twoStepSequenceFieldsView)
        mElementViewList.add(synchTwizzlesView)
        mElementViewList.add(choreographicAElView)
        mElementViewList.add(choreographicBElView)
        mElementViewList.add(choreographicCharacterSSView)
        mElementViewList.add(danceSpinView)
        mElementViewList.add(danceLiftAView)
        mElementViewList.add(danceLiftBView)
        mElementViewList.add(danceLiftWithCombo)
    }

    /**
     * Junior short program: the same frame as the senior list, but two Tea Time Foxtrot sections,
     * one entry per section, take the places of Finnstep and the pattern dance step sequence.
     */
    override fun initializeJrSPElements() {

        // create StepSequenceView
        val stepSequenceView = ElementView(TAG_STEP_SEQUENCE_SP, getString(R.string.ss_1819))

        // create TwizzleView
        val twizzlesView = ElementView(TAG_SEQ_TWIZZLES_SP, getString(R.string.sequential_twizzles))

        // create DLWithoutComboView
        val danceLiftView = ElementView(TAG_SHORT_LIFT_SP, getString(R.string.id_dance_lift_no_combo))

        // create Tea Time
        val teaTime1 = ElementView(TAG_TEA_TIME_1, getString(R.string.teatime_1))
        // Section 2 is a separate entry. checkTeaTime2 only disables it when a Tea Time pattern
        // dance with section 2 exists.
        val teaTime2 = ElementView(TAG_TEA_TIME_2, getString(R.string.teatime_2))

        add(stepSequenceView)
        add(teaTime1)
        add(teaTime2)
        add(twizzlesView)
        add(danceLiftView)
    }

    /**
     * Junior free dance: eight entries. Its choreo entries use the plain A/B tags, which count
     * every ChoreoElement, including CHARACTER_SS. It has only one no-combo lift entry next to the
     * lift-with-combo entry.
     */
    override fun initializeJrFSElements() {
        // create StepSequenceView
        val stepSequenceInHoldView = ElementView(TAG_STEP_SEQUENCE_IN_HOLD, getString(R.string.step_seq_in_hold))

        // Same step sequence entries as the senior free dance. Only the choreo and lift entries
        // differ between the two lists.
        val twoStepSequenceFieldsView = ElementView(TAG_STEP_SEQUENCE_ONE_FOOT, getString(R.string.ss_one_foot_element))

        // create TwizzleView
        val synchTwizzlesView = ElementView(TAG_SYN_TWIZZLES_FS, getString(R.string.synchronized_twizzles))

        // create ChoreoView
        val choreographicAElView = ElementView(TAG_CHOREOGRAPHIC_ELEMENT_A, getString(R.string.id_choreo))
        val choreographicBElView = ElementView(TAG_CHOREOGRAPHIC_ELEMENT_B, getString(R.string.id_choreo))


        // create DanceSpinView
        val danceSpinView = ElementView(TAG_DANCE_SPIN, getString(R.string.id_dance_spin))

        // create DLWithoutComboView
        val danceLiftAView = ElementView(TAG_SHORT_LIFT_A, getString(R.string.id_dance_lift_no_combo))

        // create DLWithComboView
        val danceLiftWithCombo = ElementView(TAG_LIFT_SHORT_OR_COMBO, getString(R.string.id_dance_lift_with_combo))

        mElementViewList.add(stepSequenceInHoldView)
        mElementViewList.add(twoStepSequenceFieldsView)
        mElementViewList.add(synchTwizzlesView)
        mElementViewList.add(choreographicAElView)
        mElementViewList.add(choreographicBElView)
        mElementViewList.add(danceSpinView)
        mElementViewList.add(danceLiftAView)
        mElementViewList.add(danceLiftWithCombo)
    }


    /**
     * Chooses the check by the view's tag. Any tag not listed here, or a null tag, falls to the
     * else branch and leaves the button enabled. Example: a view tagged "fs.short.lift.2" runs
     * checkLiftElement(2).
     */
    override fun isButtonEnabled(button: View): Boolean {
        // The tag is read as a plain object and compared with the string constants by equality, so
        // a view must carry exactly one of the companion values for its check to run.
        val tag = button.tag

        when (tag) {
            TAG_STEP_SEQUENCE_SP -> return checkSS()
            TAG_FINN_STEP -> return checkFinnstep()
            TAG_SEQ_TWIZZLES_SP -> return checkSeqTwizzles()
            TAG_SYN_TWIZZLES_FS -> return checkTwizzles()
            TAG_CHOREOGRAPHIC_ELEMENT_A -> return checkChoreoElement(1)
            TAG_CHOREOGRAPHIC_ELEMENT_B -> return checkChoreoElement(2)
            TAG_CHOREOGRAPHIC_ELEMENT_A_NO_CHARACTER -> return checkChoreoElementNoCharacter(1)
            TAG_CHOREOGRAPHIC_ELEMENT_B_NO_CHARACTER -> return checkChoreoElementNoCharacter(2)
            TAG_SHORT_LIFT_SP -> return checkShortLiftNoCombo()
            TAG_SHORT_LIFT_A -> return checkLiftElement(1)
            TAG_LIFT_SHORT_OR_COMBO -> return checkLiftWithCombo()
            TAG_SHORT_LIFT_B -> return checkLiftElement(2)
            TAG_TEA_TIME_1 -> return checkTeaTime1()
            TAG_TEA_TIME_2 -> return checkTeaTime2()
            TAG_STEP_SEQUENCE_IN_HOLD -> return checkStepSeqInHold()
            TAG_STEP_SEQUENCE_ONE_FOOT -> return checkStepOneFoot()
            TAG_PATTERN_DANCE_STEP_SEQ_SP -> return checkStepPattern()
            TAG_DANCE_SPIN -> return checkDanceSpin()
            TAG_CHOREOGRAPHIC_CHARACTER_SS -> return checkChoreoCharacterSS()
            else -> return true
        }
    }

    /**
     * Disables the character step sequence entry as soon as any ChoreoElement of type CHARACTER_SS
     * is in the program.
     */
    private fun checkChoreoCharacterSS(): Boolean {
        for (element in mProgram.baseElements) {
            if (element is ChoreoElement) {
                if (element.type == ChoreoElement.Type.CHARACTER_SS) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Returns false once the program holds an in-hold StepSequence whose pattern is anything other
     * than PATTERN_DANCE. Pattern dance sequences do not count here.
     */
    private fun checkInHoldSS(): Boolean {
        for (element in mProgram.baseElements) {
            if (element is StepSequence) {
                if (element.execution == StepSequence.Execution.IN_HOLD &&
                        element.pattern != StepSequence.Pattern.PATTERN_DANCE) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Only a Tea Time Foxtrot with section 1 disables this entry. A section 2 element, or a
     * pattern dance with another rhythm, leaves it enabled.
     */
    private fun checkTeaTime1(): Boolean {
        for (element in mProgram.baseElements) {
            if (element is PatternDance) {
                if (element.rhythm == PatternDance.Rhythm.TEA_TIME_FOXTROT &&
                        element.section == 1) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Mirrors checkTeaTime1 for section 2, so the two sections are tracked on their own.
     */
    private fun checkTeaTime2(): Boolean {
        for (element in mProgram.baseElements) {
            if (element is PatternDance) {
                if (element.rhythm == PatternDance.Rhythm.TEA_TIME_FOXTROT &&
                        element.section == 2) {
                    return false
                }
            }
        }
        return true
    }


    /**
     * Any PatternDance with FINNSTEP rhythm counts, whatever its section value.
     */
    private fun checkFinnstep(): Boolean {

        for (element in mProgram.baseElements) {
            if (element is PatternDance) {
                if (element.rhythm == PatternDance.Rhythm.FINNSTEP) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Any DanceLiftElement disables the short program lift, whatever its edit rule.
     */
    private fun checkShortLiftNoCombo(): Boolean {
        for (element in mProgram.baseElements) {
            if (element is DanceLiftElement) {
                return false
            }
        }
        return true
    }

    /**
     * Only lifts whose edit rule is EditableDanceLiftWithCombo count. Lifts created with
     * NoCombinationLift or EditableDanceLiftNoCombo leave this entry enabled.
     */
    private fun checkLiftWithCombo(): Boolean {
        for (element in mProgram.baseElements) {
            if (element is DanceLiftElement) {
                if (element.editRule is DanceLiftEditRules.EditableDanceLiftWithCombo) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Any element of type Twizzles disables the synchronized twizzles entry.
     */
    private fun checkTwizzles(): Boolean {
        for (element in mProgram.baseElements) {
            if (element is Twizzles) {
                return false
            }
        }
        return true
    }

    /**
     * The StepSequenceCombo exclusion keeps the one-foot and pattern dance combos, which have
     * their own checks, from disabling the plain step sequence entry.
     */
    private fun checkSS(): Boolean {
        for (element in mProgram.baseElements) {
            if (element is StepSequence &&
                    element !is StepSequenceCombo) {
                return false
            }
        }
        return true
    }


    /**
     * Any TwizzlesSet in the program disables the sequential twizzles entry.
     */
    private fun checkSeqTwizzles(): Boolean {
        for (element in mProgram.baseElements) {
            if (element is TwizzlesSet) {
                return false
            }
        }
        return true
    }

    /**
     * Counts only plain StepSequence elements executed IN_HOLD. Combos are excluded, so adding the
     * one-foot combo doesn't close this entry.
     */
    private fun checkStepSeqInHold(): Boolean {
        for (element in mProgram.baseElements) {
            if (element is StepSequence &&
                    element !is StepSequenceCombo &&
                    element.execution == StepSequence.Execution.IN_HOLD) {
                return false
            }
        }
        return true
    }

    /**
     * Looks only at the combo's stepSequenceMale. A combo counts when that male sequence's
     * execution is ONE_FOOT_STEP.
     */
    private fun checkStepOneFoot(): Boolean {
        for (element in mProgram.baseElements) {
            if (element is StepSequenceCombo) {
                val stepMale = element.stepSequenceMale
                if (stepMale.execution == StepSequence.Execution.ONE_FOOT_STEP) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * As in checkStepOneFoot, only the male sequence of each combo is inspected, here for the
     * PATTERN_DANCE pattern.
     */
    private fun checkStepPattern(): Boolean {
        for (element in mProgram.baseElements) {
            if (element is StepSequenceCombo) {
                val stepMale = element.stepSequenceMale
                if (stepMale.pattern == StepSequence.Pattern.PATTERN_DANCE) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Any DanceSpin disables the single dance spin entry.
     */
    private fun checkDanceSpin(): Boolean {
        for (element in mProgram.baseElements) {
            if (element is DanceSpin) {
                return false
            }
        }
        return true
    }

    /**
     * Counts every ChoreoElement and keeps an entry enabled while its position is above that
     * count. Example: with one choreo element, order 1 gives 1 > 1, false, and order 2 gives 2 >
     * 1, true. A closes first, then B. With none, both stay open.
     */
    private fun checkChoreoElement(order: Int): Boolean {
        var noOfElement = 0
        for (element in mProgram.baseElements) {
            if (element is ChoreoElement) {
                noOfElement++
            }
        }
        return (order > noOfElement)
    }

    /**
     * Same counting as checkChoreoElement, but CHARACTER_SS elements are skipped. Example: one
     * CHARACTER_SS and one other choreo element give a count of 1, so A (order 1) is disabled and
     * B (order 2) stays enabled.
     */
    private fun checkChoreoElementNoCharacter(order: Int): Boolean {
        var noOfElement = 0
        for (element in mProgram.baseElements) {
            if (element is ChoreoElement &&
                    element.type != ChoreoElement.Type.CHARACTER_SS
            ) {
                noOfElement++

            }
        }
        return (order > noOfElement)
    }

    /**
     * Counts only lifts with an EditableDanceLiftNoCombo rule. Example: one such lift plus one
     * combo lift gives a count of 1, so lift A is disabled and lift B stays enabled.
     */
    private fun checkLiftElement(order: Int): Boolean {
        var noOfElement = 0
        for (element in mProgram.baseElements) {
            if (element is DanceLiftElement &&
                    element.editRule is DanceLiftEditRules.EditableDanceLiftNoCombo) {
                noOfElement++
            }
        }
        return (order > noOfElement)
    }

    /**
     * Each branch builds a fresh element, copies the program's judge count onto it, tracks a
     * view-editor analytics event, presets the fields that its isButtonEnabled check tests, and
     * shows the editor in "ADD" mode. An unmatched tag does nothing. The method never adds the
     * element to mProgram itself; it only hands it to the editor.
     */
    override fun onItemClicked(tag: String) {
        val noOfJudges: Int = mProgram.noOfJudges

        if (tag == TAG_STEP_SEQUENCE_SP) {
            val element = StepSequence()
            element.noOfJudges = noOfJudges
            AnalyticsManager.getInstance().track(AnalyticsEvent.viewElementsEditor(element,
                    mProgram,
                    false))
            // The MIDLINE pattern and the MidlineDiagonal rule are preset for the short program
            // step sequence before the editor opens.
            element.pattern = StepSequence.Pattern.MIDLINE
            val editRule = StepSequenceEditRules.MidlineDiagonal()
            element.editRule = editRule

            val stepSequenceEditorFragment = StepSequenceEditorFragment.newInstance(element,
                    "ADD",
                    season)
            stepSequenceEditorFragment.show(mActivity.fragmentManager,
                    "dance_step_sequence_fragment")

        } else if (tag == TAG_SYN_TWIZZLES_FS) {

            // The synchronized set comes from its own factory, while the sequential branch below
            // uses createSequentialTwizzleSet. Both open the same twizzles editor under the same
            // fragment tag.
            val element = TwizzlesSet.createSynchronizedTwizzleSet()
            element.noOfJudges = noOfJudges
            AnalyticsManager.getInstance().track(AnalyticsEvent.viewElementsEditor(element,
                    mProgram,
                    false))
            val twizzlesEditorFragment = TwizzlesEditorFragment.newInstance(element,
                    "ADD",
                    season)
            twizzlesEditorFragment.show(mActivity.fragmentManager,
                    "dance_twizzles_fragment")

        } else if (tag == TAG_SEQ_TWIZZLES_SP) {

            val element = TwizzlesSet.createSequentialTwizzleSet()
            element.noOfJudges = noOfJudges
            AnalyticsManager.getInstance().track(AnalyticsEvent.viewElementsEditor(element,
                    mProgram,
                    false))
            val twizzlesSetEditorFragment = TwizzlesEditorFragment.newInstance(element,
                    "ADD",
                    season)
            twizzlesSetEditorFragment.show(mActivity.fragmentManager,
                    "dance_twizzles_fragment")

        } else if (tag == TAG_TEA_TIME_1) {

            val element = PatternDance()
            element.noOfJudges = noOfJudges
            AnalyticsManager.getInstance().track(AnalyticsEvent.viewElementsEditor(element,
                    mProgram,
                    false))
            element.rhythm = PatternDance.Rhythm.TEA_TIME_FOXTROT
            // Section 1 with TEA_TIME_FOXTROT rhythm is exactly what checkTeaTime1 looks for, so
            // saving this element closes the entry.
            element.section = 1
            val patternDanceEditorFragment = PatternDanceEditorFragment.newInstance(element,
                    "ADD",
                    season)
            patternDanceEditorFragment.show(mActivity.fragmentManager,
                    "dance_pattern_dance_fragment")

        } else if (tag == TAG_TEA_TIME_2) {

            val element = PatternDance()
            element.noOfJudges = noOfJudges
            AnalyticsManager.getInstance().track(AnalyticsEvent.viewElementsEditor(element,
                    mProgram,
                    false))
            element.rhythm = PatternDance.Rhythm.TEA_TIME_FOXTROT
            // Section 2 pairs with checkTeaTime2, keeping the two Tea Time entries independent.
            element.section = 2
            val patternDanceEditorFragment = PatternDanceEditorFragment.newInstance(element,
                    "ADD",
                    season)
            patternDanceEditorFragment.show(mActivity.fragmentManager,
                    "dance_pattern_dance_fragment")

        } else if (tag == TAG_SHORT_LIFT_SP) {

            val element = DanceLiftElement()
            element.noOfJudges = noOfJudges
            AnalyticsManager.getInstance().track(AnalyticsEvent.viewElementsEditor(element,
                    mProgram,
                    false))
            // The short program lift gets the NoCombinationLift rule and a first-lift level of 0.
            // checkShortLiftNoCombo, though, closes the entry for any lift at all.
            val editRule = DanceLiftEditRules.NoCombinationLift()
            element.editRule = editRule
            element.firstLift.level = 0

            val danceLiftNoCombinationEditorFragment = DanceLiftEditorFragment.newInstance(element,
                    "ADD",
                    season)
            danceLiftNoCombinationEditorFragment.show(mActivity.fragmentManager,
                    "dance_lift_fragment")


        } else if (tag == TAG_FINN_STEP) {
            val element = PatternDance()
            element.noOfJudges = noOfJudges
            AnalyticsManager.getInstance().track(AnalyticsEvent.viewElementsEditor(element,
                    mProgram,
                    false))

            // Only the rhythm is preset; the section is left at the PatternDance default, which
            // checkFinnstep ignores.
            element.rhythm = PatternDance.Rhythm.FINNSTEP

            val patternDanceEditorFragment = PatternDanceEditorFragment.newInstance(element,
                    "ADD",
                    season)
            patternDanceEditorFragment.show(mActivity.fragmentManager,
                    "dance_pattern_dance_fragment")
        } else if (tag == TAG_PATTERN_DANCE_STEP_SEQ_SP) {
            // The factory builds a pattern dance combo. checkStepPattern later reads its male
            // sequence's pattern, and the PatternDanceOnly rule is passed to the editor with it.
            val element = StepSequenceCombo.createPatternSSCombo()
            element.noOfJudges = noOfJudges
            AnalyticsManager.getInstance().track(AnalyticsEvent.viewElementsEditor(element,
                    mProgram,
                    false))
            val editRule = StepSequenceEditRules.PatternDanceOnly()
            element.editRule = editRule

            val stepSequenceEditorFragment = StepSequenceEditorFragment.newInstance(element,
                    "ADD",
                    season)
            stepSequenceEditorFragment.show(mActivity.fragmentManager,
                    "dance_step_sequence_fragment")

        } else if (tag == TAG_STEP_SEQUENCE_IN_HOLD) {
            // The in-hold sequence starts as MIDLINE with IN_HOLD execution, the fields that
            // checkStepSeqInHold tests, together with the InHoldOnly rule.
            val element = StepSequence()
            AnalyticsManager.getInstance().track(AnalyticsEvent.viewElementsEditor(element,
                    mProgram,
                    false))
            element.noOfJudges = noOfJudges
            element.pattern = StepSequence.Pattern.MIDLINE
            element.execution = StepSequence.Execution.IN_HOLD

            val editRule = StepSequenceEditRules.InHoldOnly()
            element.editRule = editRule

            val stepSequenceEditorFragment = StepSequenceEditorFragment.newInstance(element,
                    "ADD",
                    season)
            stepSequenceEditorFragment.show(mActivity.fragmentManager,
                    "dance_step_sequence_fragment")

        } else if (tag == TAG_STEP_SEQUENCE_ONE_FOOT) {
            // The one-foot combo from this factory is what checkStepOneFoot detects, through its
            // male sequence's ONE_FOOT_STEP execution.
            val element = StepSequenceCombo.createOneFootSSCombo()
            element.noOfJudges = noOfJudges
            AnalyticsManager.getInstance().track(AnalyticsEvent.viewElementsEditor(element,
                    mProgram,
                    false))
            val editRule = StepSequenceEditRules.OneFootOnly()
            element.editRule = editRule

            val stepSequenceEditorFragment = StepSequenceEditorFragment.newInstance(element,
                    "ADD",
                    season)
            stepSequenceEditorFragment.show(mActivity.fragmentManager,
                    "dance_step_sequence_fragment")

        } else if (tag == TAG_DANCE_SPIN) {

            // The spin is preset to level 0 before the editor opens. checkDanceSpin then disables
            // the entry once any DanceSpin exists.
            val element = DanceSpin()
            element.noOfJudges = noOfJudges
            AnalyticsManager.getInstance().track(AnalyticsEvent.viewElementsEditor(element,
                    mProgram,
                    false))
            element.level = 0

            val danceSpinEditorFragment = DanceSpinEditorFragment.newInstance(element,
                    "ADD",
                    season)
            danceSpinEditorFragment.show(mActivity.fragmentManager,
                    "dance_spin_fragment")

        } else if (tag == TAG_CHOREOGRAPHIC_ELEMENT_A ||
                tag == TAG_CHOREOGRAPHIC_ELEMENT_B ||
                tag == TAG_CHOREOGRAPHIC_ELEMENT_A_NO_CHARACTER ||
                tag == TAG_CHOREOGRAPHIC_ELEMENT_B_NO_CHARACTER) {

            // All four choreo tags share this branch, so A and B, with or without the character
            // rule, open the same editor. Their checks tell them apart only by counting.
            val element = ChoreoElement()
            element.noOfJudges = noOfJudges
            AnalyticsManager.getInstance().track(AnalyticsEvent.viewElementsEditor(element,
                    mProgram,
                    false))
            // The default type comes from ChoreoElementHelper. The edit rule then limits choices
            // to the types listed by allowedTypesSingleInstanceOnly for this program.
            element.type = ChoreoElementHelper.getDefault(mProgram)

            val choreoEditorFragment = ChoreoEditorFragment.newInstance(element,
                    "ADD",
                    season)
            element.editRule = ChoreoElementRule.EditableAllowedType(
                    ChoreoElementHelper.allowedTypesSingleInstanceOnly(mProgram)
            )
            choreoEditorFragment.show(mActivity.fragmentManager,
                    "choreo_fragment")
        } else if (tag == TAG_CHOREOGRAPHIC_CHARACTER_SS) {

            val element = ChoreoElement()
            element.noOfJudges = noOfJudges
            AnalyticsManager.getInstance().track(AnalyticsEvent.viewElementsEditor(element,
                    mProgram,
                    false))
            // The CHARACTER_SS type, set here, is what checkChoreoCharacterSS detects and what
            // checkChoreoElementNoCharacter leaves out. The CharacterSSOnly rule goes with it.
            element.type = ChoreoElement.Type.CHARACTER_SS
            element.editRule = ChoreoElementRule.CharacterSSOnly()

            val choreoEditorFragment = ChoreoEditorFragment.newInstance(element,
                    "ADD",
                    season)
            choreoEditorFragment.show(mActivity.fragmentManager,
                    "choreo_fragment")
        } else if (tag == TAG_SHORT_LIFT_A || tag == TAG_SHORT_LIFT_B) {

            // Lift A and lift B share this branch. The EditableDanceLiftNoCombo rule is what
            // checkLiftElement counts, so each saved lift closes the next open entry.
            val element = DanceLiftElement()
            element.noOfJudges = noOfJudges
            AnalyticsManager.getInstance().track(AnalyticsEvent.viewElementsEditor(element,
                    mProgram,
                    false))
            element.firstLift.liftType = DanceLiftElementHelper.getDefault(mProgram)

            val editRule = DanceLiftEditRules.EditableDanceLiftNoCombo(
                    DanceLiftElementHelper.allowedTypesSingleInstanceOnly(mProgram)
            )
            element.editRule = editRule
            val danceLiftNoComboEditorFragment = DanceLiftEditorFragment.newInstance(element,
                    "ADD",
                    season)
            danceLiftNoComboEditorFragment.show(mActivity.fragmentManager,
                    "dance_lift_fragment")

        } else if (tag == TAG_LIFT_SHORT_OR_COMBO) {
            val element = DanceLiftElement()
            element.noOfJudges = noOfJudges
            AnalyticsManager.getInstance().track(AnalyticsEvent.viewElementsEditor(element,
                    mProgram,
                    false))
            // Same default lift type as the no-combo branch. The EditableDanceLiftWithCombo rule
            // is what checkLiftWithCombo tests to close this entry.
            element.firstLift.liftType = DanceLiftElementHelper.getDefault(mProgram)

            val editRule = DanceLiftEditRules.EditableDanceLiftWithCombo(
                    DanceLiftElementHelper.allowedTypesSingleInstanceOnly(mProgram)
            )
            element.editRule = editRule

            val danceLiftWithComboEditorFragment = DanceLiftEditorFragment.newInstance(element,
                    "ADD",
                    season)
            danceLiftWithComboEditorFragment.show(mActivity.fragmentManager,
                    "dance_lift_fragment")
        }

    }

    /**
     * These tags link the initializers, isButtonEnabled and onItemClicked. Each value must be
     * unique, because both dispatchers pick the first branch whose tag matches.
     */
    companion object {
        private const val TAG_STEP_SEQUENCE_SP = "sp.step.sequence.sp" // JR OR SR
        private const val TAG_STEP_SEQUENCE_IN_HOLD = "fs.step.sequence.in.hold" // FS only
        private const val TAG_STEP_SEQUENCE_ONE_FOOT = "fs.step.sequence.one.foot" // FS only
        private const val TAG_SEQ_TWIZZLES_SP = "sp.sequential.twizzles" // JR OR SR
        private const val TAG_SYN_TWIZZLES_FS = "fs.synchronized.twizzles" // FS only
        /**
         * Used by the junior free dance only. The checks behind these two tags count every
         * ChoreoElement, CHARACTER_SS included.
         */
        private const val TAG_CHOREOGRAPHIC_ELEMENT_A = "fs.choreo.a" // JR only
        private const val TAG_CHOREOGRAPHIC_ELEMENT_B = "fs.choreo.b" // JR only

        /**
         * The section numbers 1 and 2 in the click handler and in checkTeaTime1/2 pair with these
         * two tags.
         */
        private const val TAG_TEA_TIME_1 = "sp.tea.time.1" // JR only
        private const val TAG_TEA_TIME_2 = "sp.tea.time.2" // JR only

        private const val TAG_FINN_STEP = "sp.finnstep" // SR only
        private const val TAG_PATTERN_DANCE_STEP_SEQ_SP = "sp.pattern.dance.step.seq" // SR only


        /**
         * These two tags lead to checkChoreoElementNoCharacter, which skips CHARACTER_SS choreo
         * elements.
         */
        private const val TAG_CHOREOGRAPHIC_ELEMENT_A_NO_CHARACTER = "fs.choreo.a.no.character" // SR only
        private const val TAG_CHOREOGRAPHIC_ELEMENT_B_NO_CHARACTER = "fs.choreo.b.no.character" // SR only
        private const val TAG_CHOREOGRAPHIC_CHARACTER_SS = "fs.choreo.c" // SR only


        /**
         * Positions 1 and 2 in checkLiftElement belong to these two tags.
         */
        private const val TAG_SHORT_LIFT_A = "fs.short.lift.1" // FS only
        private const val TAG_SHORT_LIFT_B = "fs.short.lift.2" // FS only

        /**
         * Checked by checkShortLiftNoCombo, which counts every DanceLiftElement.
         */
        private const val TAG_SHORT_LIFT_SP = "sp.short.lift" // JR OR SR
        private const val TAG_LIFT_SHORT_OR_COMBO = "fs.short.lift.combo" // FS only

        /**
         * Checked by checkDanceSpin and handled by the DanceSpin branch of onItemClicked.
         */
        private const val TAG_DANCE_SPIN = "fs.dance.spin"  // FS only

    }
}
