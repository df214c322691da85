/*
 * Builds saved pairs and ice-dance programs, stores chosen elements in their first slots, and
 * reads which slots the required-element picker offers. Each picker call shows a
 * DynamicElementListFragment for the given program over one ElementListActivity and encodes its
 * buttons as "|"-joined labels, with "x" in front of disabled ones. The activity and the view of
 * the latest picker are kept in fields. JUnit makes a new instance for each test method, so the
 * activity is built once per test from its first program and is reused afterwards.
 * deathSpiralEdges reads the latest picker, so it must follow a picker call.
 */
package com.aldenix.figureskatingjudge;

import android.app.DialogFragment;
import android.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.aldenix.figureskatingjudge.activity.ElementListActivity;
import com.aldenix.figureskatingjudge.fragment.DynamicElementListFragment;
import com.aldenix.figureskatingjudge.model.Discipline;
import com.aldenix.figureskatingjudge.model.Event;
import com.aldenix.figureskatingjudge.model.EventEntry;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.Skater;
import com.aldenix.figureskatingjudge.model.Team;
import com.aldenix.figureskatingjudge.model.element.BaseElement;
import com.aldenix.figureskatingjudge.model.element.deathspiral.DeathSpiralElement;
import com.aldenix.figureskatingjudge.model.element.ice.dance.ChoreoElement;
import com.aldenix.figureskatingjudge.model.element.ice.dance.DanceLiftElement;
import com.aldenix.figureskatingjudge.model.element.ice.dance.PatternDance;
import com.aldenix.figureskatingjudge.model.element.ice.dance.StepSequence;
import com.aldenix.figureskatingjudge.model.element.ice.dance.StepSequenceCombo;
import com.aldenix.figureskatingjudge.model.element.ice.dance.TwizzlesSet;
import com.aldenix.figureskatingjudge.model.element.jump.Jump;
import com.aldenix.figureskatingjudge.model.element.jump.JumpElement;
import com.aldenix.figureskatingjudge.model.element.jump.ThrowElement;
import com.aldenix.figureskatingjudge.model.element.lift.LiftElement;
import com.aldenix.figureskatingjudge.model.element.spin.PairSpinElement;
import com.aldenix.figureskatingjudge.model.element.step.StepElement;
import com.aldenix.figureskatingjudge.model.program.Level;
import com.aldenix.figureskatingjudge.model.program.Program;
import com.aldenix.figureskatingjudge.rules.editrules.ChoreoElementRule;
import com.aldenix.figureskatingjudge.rules.editrules.DanceLiftEditRules;
import com.aldenix.figureskatingjudge.rules.editrules.EditRule;
import com.aldenix.figureskatingjudge.rules.editrules.StepEditRules;
import com.aldenix.figureskatingjudge.rules.editrules.StepSequenceEditRules;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

import static com.aldenix.figureskatingjudge.model.Discipline.ICE_DANCE;
import static com.aldenix.figureskatingjudge.model.Discipline.PAIRS;
import static com.aldenix.figureskatingjudge.model.Season.s2017_2018;
import static com.aldenix.figureskatingjudge.model.Season.s2018_2019;
import static com.aldenix.figureskatingjudge.model.Season.s2019_2020;
import static com.aldenix.figureskatingjudge.model.program.Level.JUNIOR;
import static com.aldenix.figureskatingjudge.model.program.Level.SENIOR;
import static org.junit.Assert.assertEquals;

/**
 * The required-element picker of a saved pairs or ice-dance program: the slots of each season, segment and level,
 * and which of them the saved elements fill (shown struck out and disabled, here marked "x").
 */
@RunWith(RobolectricTestRunner.class)
public class RequiredElementRulesTest {
    /**
     * Created by the first picker call of a test and kept as the host for every later picker in
     * that test, even for programs of another season or level.
     */
    private ElementListActivity activity;
    /**
     * View of the most recent picker; deathSpiralEdges clicks inside it.
     */
    private View picker;

    @Test
    public void pairsRequiredElementsPerSeason() {
        // 2017-18: the slot takes a pair combination spin
        assertEquals("Lift (Group 3)|Twist Lift|Throw Jump|Jump|Pair Spin|Death Spiral|Step Sequence",
                picker(program(PAIRS, s2017_2018, SENIOR, false)));
        // Edges are listed in the fixed order Fi, Fo, Bi, Bo, and only enabled buttons count; here
        // a 2017-18 senior short program allows forward inside alone.
        assertEquals("Fi", deathSpiralEdges());
        // 2018-19: a pair spin does not fill the solo spin slot
        assertEquals("Lift (Group 4)|Twist Lift|Throw Jump|Jump|Spin|xDeath Spiral|Step Sequence",
                picker(program(PAIRS, s2018_2019, SENIOR, false), new PairSpinElement(), new DeathSpiralElement()));
        // No elements are saved, so no slot is marked; only the lift group label differs from the
        // two seasons above.
        assertEquals("Lift (Group 5)|Twist Lift|Throw Jump|Jump|Spin|Death Spiral|Step Sequence",
                picker(program(PAIRS, s2019_2020, SENIOR, false)));
        // The last picker is the 2019-20 senior one, whose death spiral allows backward inside
        // only.
        assertEquals("Bi", deathSpiralEdges());
        // The returned string is ignored; the call only replaces the picker field with a 2018-19
        // junior short program's picker before the edges are read.
        picker(program(PAIRS, s2018_2019, JUNIOR, false));
        assertEquals("Bo", deathSpiralEdges());

        // An empty 2017-18 junior free skate has eleven slots, with lifts, throws and jumps
        // repeated.
        assertEquals("Lift|Lift|Twist Lift|Throw Jump|Throw Jump|Jump|Jump|Spin|Pair Spin|Death Spiral"
                + "|Choreographic Sequence", picker(program(PAIRS, s2017_2018, JUNIOR, true)));
        // lifts, throws and jumps fill their slots in turn
        assertEquals("xLift|Lift|Lift|Twist Lift|xThrow Jump|Throw Jump|xJump|xJump|Pair Spin|Death Spiral"
                + "|xChoreographic Sequence", picker(program(PAIRS, s2019_2020, SENIOR, true), new LiftElement(),
                new ThrowElement(), jump(), jump(), rule(choreoSequence(), new StepEditRules.ChoreoSequenceOnly())));
    }

    @Test
    public void iceDanceRequiredElementsPerSeason() {
        // Nothing is saved here; this checks only the five slot labels of a 2017-18 senior short
        // dance.
        assertEquals("Not Touching Step Sequence|Pattern Dance Type Step Sequence|Set of Twizzles|Short Lift"
                + "|Rhumba Pattern Dance Element", picker(program(ICE_DANCE, s2017_2018, SENIOR, false)));
        assertEquals("Not Touching Step Sequence|Set of Twizzles|Short Lift|Cha Cha Congelado Section 1"
                + "|Cha Cha Congelado Section 2", picker(program(ICE_DANCE, s2017_2018, JUNIOR, false)));
        // The step sequence fills the first slot, and a Tango Romantica section 1 fills only the
        // Section 1 slot, leaving Section 2 open.
        assertEquals("xStep Sequence|xTango Romantica Section 1|Tango Romantica Section 2|Sequential Twizzles"
                + "|Short Lift", picker(program(ICE_DANCE, s2018_2019, SENIOR, false), new StepSequence(),
                patternDance(PatternDance.Rhythm.TANGO_ROMANTICA, 1)));
        // 2019-20: the pattern dance type step sequence (both partners) leaves the step sequence slot open
        assertEquals("Step Sequence|Finnstep|xPattern Dance Type Step Sequence|xSequential Twizzles|Short Lift",
                picker(program(ICE_DANCE, s2019_2020, SENIOR, false), rule(StepSequenceCombo.createPatternSSCombo(),
                        new StepSequenceEditRules.PatternDanceOnly()), TwizzlesSet.createSequentialTwizzleSet()));
        // The junior 2019-20 rhythm dance swaps the senior Finnstep slot for two Tea Time Foxtrot
        // sections.
        assertEquals("Step Sequence|Tea Time Foxtrot Section 1|Tea Time Foxtrot Section 2|Sequential Twizzles"
                + "|Short Lift", picker(program(ICE_DANCE, s2019_2020, JUNIOR, false)));

        // free dance: two step sequences in 2017-18; one in hold and one on one foot (both partners) later
        StepSequence circular = new StepSequence();
        // A circular pattern under the StepSequenceB rule fills the circular-or-serpentine slot,
        // while the midline-or-diagonal slot stays enabled.
        circular.setPattern(StepSequence.Pattern.CIRCULAR);
        DanceLiftElement combination = new DanceLiftElement();
        // Giving the lift a second lift makes it a combination; under the combo rule it fills the
        // combination slot, and both short lift slots stay open.
        combination.setSecondLift(combination.newSecondLift());
        assertEquals("Step Sequence in Hold (Midline or Diagonal)|xStep Sequence in Hold (Circular or Serpentine)"
                + "|Set of Twizzles|Choreographic Element|Choreographic Element|Dance Spin|Short Lift|Short Lift"
                + "|xShort Lift or Combination Lift", picker(program(ICE_DANCE, s2017_2018, SENIOR, true),
                rule(circular, new StepSequenceEditRules.StepSequenceB()),
                rule(combination, new DanceLiftEditRules.EditableDanceLiftWithCombo())));
        ChoreoElement character = new ChoreoElement();
        // The character step sequence fills the character slot alone, and a plain dance lift under
        // the no-combo rule fills the first short lift slot, as the expected string shows.
        character.setType(ChoreoElement.Type.CHARACTER_SS);
        assertEquals("Step Sequence in Hold|xOne Foot Step Sequence|Synchronized Twizzles|Choreographic Element"
                + "|Choreographic Element|xChoreographic Character Step Sequence|Dance Spin|xShort Lift|Short Lift"
                + "|Short Lift or Combination Lift", picker(program(ICE_DANCE, s2019_2020, SENIOR, true),
                rule(StepSequenceCombo.createOneFootSSCombo(), new StepSequenceEditRules.OneFootOnly()),
                rule(character, new ChoreoElementRule.CharacterSSOnly()),
                rule(new DanceLiftElement(), new DanceLiftEditRules.EditableDanceLiftNoCombo())));
        // A 2018-19 junior free dance has eight slots and no character step sequence slot.
        assertEquals("Step Sequence in Hold|One Foot Step Sequence|Synchronized Twizzles|Choreographic Element"
                + "|Choreographic Element|Dance Spin|Short Lift|Short Lift or Combination Lift",
                picker(program(ICE_DANCE, s2018_2019, JUNIOR, true)));
    }

    // a program of a new event with one team entered, as the event editor saves it
    private static Program program(Discipline discipline, Season season, Level level, boolean freeSkate) {
        Event event = new Event("Open", discipline, level, season, new Date(), 1);
        event.addSkater(new Team(new Skater("Tom", "Ice"), new Skater("Ann", "Ice"), "Club", discipline));
        MyApplication.database().createEvent(event);
        EventEntry entry = event.getEntries().get(0);
        // Only the chosen segment of the single entry is returned; the other segment of the same
        // event is not used.
        return freeSkate ? entry.getFreeSkate() : entry.getShortProgram();
    }

    // saves the elements in the program's first slots, opens its picker over an element list, reads its buttons
    private String picker(Program program, BaseElement... elements) {
        for (int i = 0; i < elements.length; i++) {
            // Element i is saved at index i, so the order of the arguments decides which stored
            // positions are filled. The picker then matches them to slots by kind and rule: for
            // example, a pair spin stored first in 2018-19 leaves the Spin slot enabled.
            MyApplication.database().addElementToProgram(program, elements[i], i);
        }
        if (activity == null) {
            activity = Robolectric.buildActivity(ElementListActivity.class, ElementListActivity.newIntent(
                    RuntimeEnvironment.getApplication(), program.getId(), program.getSeason(), 1)).setup().get();
        }
        // The picker is created straight from the program passed in rather than by tapping a row,
        // so it shows that program's slots even when the reused activity was opened for another
        // program.
        DynamicElementListFragment shown = DynamicElementListFragment.newInstance(program, program.getSeason(), 1);
        shown.show(activity.getFragmentManager(), "Element List");
        // Without committing the show transaction, getView() could still be null on the next line.
        activity.getFragmentManager().executePendingTransactions();
        picker = shown.getView();
        ViewGroup container = picker.findViewById(R.id.container);
        StringBuilder buttons = new StringBuilder();
        for (int i = 0; i < container.getChildCount(); i++) {
            TextView button = (TextView) container.getChildAt(i);
            // The separator goes before every button but the first; "x" marks a disabled button,
            // which is how a filled slot is shown.
            buttons.append(i > 0 ? "|" : "").append(button.isEnabled() ? "" : "x").append(button.getText());
        }
        return buttons.toString();
    }

    // taps the last picker's death spiral slot: the edges its editor allows
    private String deathSpiralEdges() {
        // getTouchables leaves out disabled views, so a Death Spiral slot that is already filled
        // is not clicked.
        for (View button : picker.findViewById(R.id.container).getTouchables()) {
            if ("Death Spiral".contentEquals(((TextView) button).getText())) {
                // There is no break, so every matching button would be clicked; the expected
                // pickers above contain one Death Spiral slot each.
                button.performClick();
            }
        }
        // The click only queues the editor's show transaction; committing it lets the tag lookup
        // find the editor.
        activity.getFragmentManager().executePendingTransactions();
        Fragment editor = activity.getFragmentManager().findFragmentByTag("fragment_ds_editor");
        int[] ids = {R.id.ds_edge_forward_inside, R.id.ds_edge_forward_outside, R.id.ds_edge_backward_inside,
                R.id.ds_edge_backward_outside};
        String[] names = {"Fi", "Fo", "Bi", "Bo"};
        StringBuilder edges = new StringBuilder();
        for (int i = 0; i < ids.length; i++) {
            // Only the enabled state decides whether an edge counts; a button that is enabled but
            // hidden still counts.
            if (((Button) editor.getView().findViewById(ids[i])).isEnabled()) {
                edges.append(names[i]);
            }
        }
        ((DialogFragment) editor).dismiss();
        return edges.toString();
    }

    private static BaseElement rule(BaseElement element, EditRule rule) {
        // The same element is returned, so the rule can be set inline inside the picker's argument
        // list.
        element.setEditRule(rule);
        return element;
    }

    private static JumpElement jump() {
        // Two calls give two jump elements, which fill both Jump slots of the 2019-20 senior free
        // skate.
        return new JumpElement(new Jump(2, Jump.JumpType.AXEL));
    }

    private static StepElement choreoSequence() {
        StepElement step = new StepElement();
        // Together with the ChoreoSequenceOnly rule, this flag makes the element fill the
        // Choreographic Sequence slot and no Step Sequence slot.
        step.setChoreoSequence(true);
        return step;
    }

    private static PatternDance patternDance(PatternDance.Rhythm rhythm, int section) {
        PatternDance dance = new PatternDance();
        dance.setRhythm(rhythm);
        // The section number decides which of the rhythm's section slots the saved dance fills.
        dance.setSection(section);
        return dance;
    }
}
