/*
 * Robolectric tests that save programs through MyApplication.database() and reload them by id to
 * check what is stored: the rule attached to an element, the per-judge GOE and PCS lists as the
 * number of judges changes, element updates from a copy made through a parcel, and a store at
 * schema version 4 opened with the app's configuration. Each test builds its own event with the
 * event helper and works on its team's short program or free skate. The helpers come in write/read
 * pairs: grades and marks write values per judge, while grades(Program) and skatingSkills read
 * them back from slot 0 and the PCS segment.
 */
package com.aldenix.figureskatingjudge;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldenix.figureskatingjudge.database.GOEConverter;
import com.aldenix.figureskatingjudge.database.PCSSegmentGenerator;
import com.aldenix.figureskatingjudge.database.RealmQuery;
import com.aldenix.figureskatingjudge.database.realm.objects.EventRealm;
import com.aldenix.figureskatingjudge.database.realm.objects.PCSRealm;
import com.aldenix.figureskatingjudge.database.realm.objects.death.spiral.DeathSpiralRealm;
import com.aldenix.figureskatingjudge.database.realm.objects.ice.dance.PatternDanceRealm;
import com.aldenix.figureskatingjudge.database.realm.objects.jump.JumpElementRealm;
import com.aldenix.figureskatingjudge.database.realm.objects.jump.JumpErrorRealm;
import com.aldenix.figureskatingjudge.model.PCS;
import com.aldenix.figureskatingjudge.model.element.ice.dance.DanceSpin;
import com.aldenix.figureskatingjudge.model.element.ice.dance.PatternDance;
import com.aldenix.figureskatingjudge.model.element.ice.dance.TwizzlesSet;
import com.aldenix.figureskatingjudge.model.element.jump.JumpError;
import com.aldenix.figureskatingjudge.model.element.twist.TwistLiftElement;
import com.aldenix.figureskatingjudge.model.Discipline;
import com.aldenix.figureskatingjudge.model.Event;
import com.aldenix.figureskatingjudge.model.GOE;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.Skater;
import com.aldenix.figureskatingjudge.model.Team;
import com.aldenix.figureskatingjudge.model.element.BaseElement;
import com.aldenix.figureskatingjudge.model.element.deathspiral.DeathSpiralElement;
import com.aldenix.figureskatingjudge.model.element.ice.dance.ChoreoElement;
import com.aldenix.figureskatingjudge.model.element.ice.dance.DanceLiftElement;
import com.aldenix.figureskatingjudge.model.element.ice.dance.StepSequence;
import com.aldenix.figureskatingjudge.model.element.jump.Jump;
import com.aldenix.figureskatingjudge.model.element.jump.JumpElement;
import com.aldenix.figureskatingjudge.model.element.jump.ThrowElement;
import com.aldenix.figureskatingjudge.model.element.lift.LiftElement;
import com.aldenix.figureskatingjudge.model.element.spin.PairSpinElement;
import com.aldenix.figureskatingjudge.model.element.step.StepElement;
import com.aldenix.figureskatingjudge.model.program.Level;
import com.aldenix.figureskatingjudge.model.program.PCSSegment;
import com.aldenix.figureskatingjudge.model.program.Program;
import com.aldenix.figureskatingjudge.rules.editrules.ChoreoElementRule;
import com.aldenix.figureskatingjudge.rules.editrules.DanceLiftEditRules;
import com.aldenix.figureskatingjudge.rules.editrules.DeathSpiralEditRules;
import com.aldenix.figureskatingjudge.rules.editrules.EditRule;
import com.aldenix.figureskatingjudge.rules.editrules.LiftEditRules;
import com.aldenix.figureskatingjudge.rules.editrules.PairSpinEditRules;
import com.aldenix.figureskatingjudge.rules.editrules.StepEditRules;
import com.aldenix.figureskatingjudge.rules.editrules.StepSequenceEditRules;
import com.aldenix.figureskatingjudge.rules.editrules.ThrowJumpEditRules;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.Supplier;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** What the app keeps in its database: edit-rule keys, GOE and PCS strings per judge, the schema migration. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    /**
     * Every rule goes into slot 0 of one free skate and roundTrip reads slot 0 right after the
     * add, so each check sees the rule just saved.
     */
    @Test
    public void editRuleKeysRoundTripThroughTheDatabase() {
        Program pairs = event(Discipline.PAIRS, 1).getEntries().get(0).getFreeSkate();
        // a 2018-19 short program's death spiral slot allows only the backward outside edge
        EditRule ds = roundTrip(pairs, new DeathSpiralElement(), new DeathSpiralEditRules.BackwardOutsideOnly());
        // Comparing classes shows the stored rule comes back as the same subclass, not only as the
        // base DeathSpiralEditRules.
        assertEquals(DeathSpiralEditRules.BackwardOutsideOnly.class, ds.getClass());
        // Beyond its class, the reloaded rule must still give its contents: exactly one allowed
        // edge, backward outside.
        assertArrayEquals(new DeathSpiralElement.Edge[]{DeathSpiralElement.Edge.BACKWARD_OUTSIDE},
                ((DeathSpiralEditRules) ds).allowedEdge());
        // a free skate's choreographic sequence slot allows only a choreographic sequence
        EditRule choreo = roundTrip(pairs, new StepElement(), new StepEditRules.ChoreoSequenceOnly());
        assertEquals(StepEditRules.ChoreoSequenceOnly.class, choreo.getClass());
        // The reloaded rule must still refuse a step sequence, so allowStepSeq is false.
        assertFalse(((StepEditRules) choreo).allowStepSeq());

        // The remaining rules are checked by class only; the Supplier hands sameRules a new
        // element for each rule, so no element object is saved twice.
        sameRules(pairs, DeathSpiralElement::new, new DeathSpiralEditRules.BackwardInsideOnly(),
                new DeathSpiralEditRules.ForwardInsideOnly());
        sameRules(pairs, LiftElement::new, new LiftEditRules.Group3Only(), new LiftEditRules.Group4Only(),
                new LiftEditRules.Group5Only(), new LiftEditRules.EditableAllowedLifts());
        sameRules(pairs, PairSpinElement::new, new PairSpinEditRules.PairCombinationOnly());
        sameRules(pairs, ThrowElement::new, new ThrowJumpEditRules.EditableThrowJumpTypes());

        // The dance rules are tried on a second event, an ice dance one, saved with its own team
        // by the event helper.
        Program dance = event(Discipline.ICE_DANCE, 1).getEntries().get(0).getFreeSkate();
        sameRules(dance, StepSequence::new, new StepSequenceEditRules.NotTouchingOnly(),
                new StepSequenceEditRules.InHoldOnly(), new StepSequenceEditRules.PatternDanceOnly(),
                new StepSequenceEditRules.StepSequenceA(), new StepSequenceEditRules.StepSequenceB(),
                new StepSequenceEditRules.MidlineDiagonalCircular(), new StepSequenceEditRules.MidlineDiagonal(),
                new StepSequenceEditRules.OneFootOnly());
        sameRules(dance, DanceLiftElement::new, new DanceLiftEditRules.WithCombinationLift(),
                new DanceLiftEditRules.NoCombinationLift(), new DanceLiftEditRules.EditableDanceLiftNoCombo(),
                new DanceLiftEditRules.EditableDanceLiftWithCombo());
        sameRules(dance, ChoreoElement::new, new ChoreoElementRule.CharacterSSOnly(),
                new ChoreoElementRule.EditableAllowedType());
    }

    @Test
    public void goeAndPcsPerJudgeFollowTheNumberOfJudges() {
        Event event = event(Discipline.PAIRS, 3);
        Program sp = event.getEntries().get(0).getShortProgram();
        JumpElement jump = new JumpElement(new Jump(3, Jump.JumpType.LUTZ));
        // grades writes judges 0 to 2, so the GOE list must hold three entries when it runs.
        jump.setNoOfJudges(3);
        grades(jump, 5, -5, 0);                                               // the ends of the GOE range
        MyApplication.database().addElementToProgram(sp, jump, 0);
        marks(sp, 10f, 0.25f, 7.75f);                                         // the ends of the PCS range
        // The marks were set on the segment in memory; this call stores them, while the GOE went
        // in with addElementToProgram.
        MyApplication.database().updatePCSSegment(sp);

        // Reloading by id reads from the store, so the asserts check what was saved rather than
        // the objects edited above.
        Program saved = MyApplication.database().getProgram(sp.getId());
        assertEquals(Arrays.asList(5, -5, 0), grades(saved));
        assertEquals(Arrays.asList(10f, 0.25f, 7.75f), skatingSkills(saved));

        // an event edited to 5 judges: the new judges give GOE 0 and no marks; back to 2 keeps the first judges
        MyApplication.database().changeNoOfJudgesInGOE(event, 5);
        // The two lists are resized by separate calls, one for the elements' GOE and one for the
        // PCS segment, and the asserts below check each.
        MyApplication.database().changeNoOfJudgesInPCS(event, 5);
        saved = MyApplication.database().getProgram(sp.getId());
        assertEquals(Arrays.asList(5, -5, 0, 0, 0), grades(saved));
        assertEquals(Arrays.asList(10f, 0.25f, 7.75f, 0f, 0f), skatingSkills(saved));
        assertEquals(5, saved.getNoOfJudges());
        // Shrinking cuts from the end: [5, -5, 0, 0, 0] becomes [5, -5], and the marks [10, 0.25,
        // 7.75, 0, 0] become [10, 0.25].
        MyApplication.database().changeNoOfJudgesInGOE(event, 2);
        MyApplication.database().changeNoOfJudgesInPCS(event, 2);
        saved = MyApplication.database().getProgram(sp.getId());
        assertEquals(Arrays.asList(5, -5), grades(saved));
        assertEquals(Arrays.asList(10f, 0.25f), skatingSkills(saved));
    }

    // Issue 20: an editor's copy of an element (handed on in a parcel) keeps its id and GOE scale, and updating the
    // stored element from it stores the copy's grades; a PCS keeps its factor through a parcel
    @Test
    public void anElementUpdatedFromItsEditedCopyStoresTheCopysGrades() {
        // Three judges, so each element takes the three grades updatedFromCopy writes to its copy.
        Program pairs = event(Discipline.PAIRS, 3).getEntries().get(0).getFreeSkate();
        // One element of each pairs kind, the jump given as a triple Lutz; each is added at slot 0
        // of the same free skate, and updatedFromCopy reads slot 0 back.
        for (BaseElement element : Arrays.asList(new JumpElement(new Jump(3, Jump.JumpType.LUTZ)), new ThrowElement(),
                new LiftElement(), new PairSpinElement(), new DeathSpiralElement(), new TwistLiftElement(),
                new StepElement())) {
            updatedFromCopy(pairs, element);
        }
        Program dance = event(Discipline.ICE_DANCE, 3).getEntries().get(0).getFreeSkate();
        // The pattern dance is given a rhythm before it is saved; the other dance elements are
        // saved as constructed.
        PatternDance tango = new PatternDance();
        tango.setRhythm(PatternDance.Rhythm.ARGENTINE_TANGO);
        for (BaseElement element : Arrays.asList(new ChoreoElement(), new DanceSpin(), tango,
                new StepSequence(), new DanceLiftElement(), TwizzlesSet.createSequentialTwizzleSet())) {
            updatedFromCopy(dance, element);
        }
        // The factor goes through the same parcel helper; a delta of 0 asks for exactly 1.6f back.
        assertEquals(1.6f, ((PCS) copy(new PCS(1.6f))).getFactor(), 0);
        // A JumpError with nothing set loads to an empty result.
        assertTrue(JumpErrorRealm.loadToJumpError(new JumpError()).isEmpty());
    }

    @Test
    public void storeAtSchemaVersion4IsMigratedWithTheAppsConfiguration() {
        Realm.deleteRealm(null);                                              // the store MyApplication opened at v6
        // A builder with schemaVersion 4 and no migration writes objects at the old version, the
        // state the app's configuration must start from.
        Realm old = Realm.getInstance(new RealmConfiguration.Builder().schemaVersion(4).build());
        // One-slot arrays let the transaction lambda hand back the objects it creates, since a
        // lambda can only capture effectively final locals.
        PCSRealm[] pcs = new PCSRealm[2];
        JumpElementRealm[] jump = new JumpElementRealm[1];
        DeathSpiralRealm[] ds = new DeathSpiralRealm[1];
        EventRealm[] event = new EventRealm[1];
        PatternDanceRealm[] dance = new PatternDanceRealm[1];
        old.executeTransaction(r -> {
            pcs[0] = r.createObject(PCSRealm.class);                          // marks with the 0.25 interval
            pcs[0].realmSet$hasInterval(true);
            pcs[0].realmSet$skatingSkills(7.25f);
            pcs[0].realmSet$transitions(6.5f);
            pcs[0].realmSet$performance(7.0f);
            pcs[0].realmSet$composition(6.75f);
            pcs[0].realmSet$interpretation(10f);
            pcs[1] = r.createObject(PCSRealm.class);                          // marks without it
            pcs[1].realmSet$hasInterval(false);
            pcs[1].realmSet$skatingSkills(7.3f);
            jump[0] = r.createObject(JumpElementRealm.class);
            jump[0].realmSet$id("j");
            jump[0].realmSet$goe(2);
            ds[0] = r.createObject(DeathSpiralRealm.class);
            ds[0].realmSet$id("d");
            ds[0].realmSet$goe(-3);
            event[0] = r.createObject(EventRealm.class);
            event[0].realmSet$id("e");
            dance[0] = r.createObject(PatternDanceRealm.class);
            dance[0].realmSet$id("p");
        });
        // The old instance is closed before the app's configuration opens the same default store.
        old.close();

        new RealmQuery();                                                     // the app's configuration, v6

        // each mark as a count of 0.25 in two hex digits, for the one judge of the time
        assertEquals("1d", pcs[0].realmGet$skatingSkillSegment());
        assertEquals("1a", pcs[0].realmGet$transitionsSegment());
        assertEquals("1c", pcs[0].realmGet$performanceSegment());
        assertEquals("1b", pcs[0].realmGet$compositionSegment());
        assertEquals("28", pcs[0].realmGet$interpretationSegment());
        // PCSSegmentGenerator reads the string back: judge 0's skating skills is 29 x 0.25 = 7.25.
        assertEquals(7.25f, PCSSegmentGenerator.getPCSSegment(pcs[0]).getPCS(0).getSkatingSkills(), 0);
        // Without the interval flag the segments come out as "00", even with 7.3 stored.
        assertEquals("00", pcs[1].realmGet$skatingSkillSegment());
        assertEquals("00", pcs[1].realmGet$interpretationSegment());
        // the one GOE as the first judge's: GOE + 5 in hex
        assertEquals("7", jump[0].realmGet$elementGOE());
        assertEquals("2", ds[0].realmGet$elementGOE());
        // GOEConverter turns the string back into a list whose first judge holds the old GOE of 2.
        assertEquals(2, GOEConverter.getElementGOE(jump[0].realmGet$elementGOE()).getGoeList().get(0).getScale());
        // An event stored before the migration ends up with one judge.
        assertEquals(1, event[0].realmGet$noOfJudges());
        // A pattern dance from the old store has its fourth key point set to "N".
        assertEquals("N", dance[0].realmGet$keypoint4());
    }

    /**
     * Saves the element with 3 judges and scale 2, copies it through a parcel, grades the copy 3,
     * -1, 2 and writes it over the stored element; slot 0 of the reloaded program must then hold
     * the copy's grades.
     */
    private static void updatedFromCopy(Program program, BaseElement element) {
        element.setNoOfJudges(3);
        element.setScale(2);
        MyApplication.database().addElementToProgram(program, element, 0);
        BaseElement copy = copy((Parcelable) element);
        // Id and scale are joined in one string, so a mismatch in either shows both values in the
        // failure message.
        assertEquals(element.getId() + " " + 2, copy.getId() + " " + copy.getScale());
        grades(copy, 3, -1, 2);
        // The update runs inside a transaction on an instance built with schema version 6, the
        // version the migration test opens the store at.
        Realm.getInstance(new RealmConfiguration.Builder().schemaVersion(6).build())
                .executeTransaction(realm -> element.updateElementInDatabase(realm, copy));
        // The element's simple name is the assertion message, so a failure tells which element
        // kind went wrong.
        assertEquals(element.getSimpleName(), Arrays.asList(3, -1, 2), grades(MyApplication.database().getProgram(program.getId())));
    }

    /**
     * Writes the object into a new Parcel and reads it back; the result type T is unchecked and
     * chosen by the caller.
     */
    private static <T> T copy(Parcelable parcelable) {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(parcelable, 0);
        // Reading must start where writing began, so the position is reset to 0.
        parcel.setDataPosition(0);
        // The test class's loader is used to find the class the parcel names and recreate the
        // object.
        return parcel.readParcelable(DatabaseTest.class.getClassLoader());
    }

    // an event of the 2018-19 season with one team entered, saved as the event editor saves it
    private static Event event(Discipline discipline, int judges) {
        // Saved with the given number of judges and today's date.
        Event event = new Event("Worlds", discipline, Level.SENIOR, Season.s2018_2019, new Date(), judges);
        // A single team of two skaters, so getEntries().get(0) in the tests is this team.
        event.addSkater(new Team(new Skater("Tom", "Ice"), new Skater("Ann", "Ice"), "Club", discipline));
        MyApplication.database().createEvent(event);
        return event;
    }

    // the element with the rule saved in the program's first slot, and the rule the reloaded program gives it
    private static EditRule roundTrip(Program program, BaseElement element, EditRule rule) {
        // The rule is set before saving so it is stored with the element.
        element.setEditRule(rule);
        MyApplication.database().addElementToProgram(program, element, 0);
        // Reloading by id makes the rule come from what was stored, not from the object in memory.
        return MyApplication.database().getProgram(program.getId()).getBaseElements().get(0).getEditRule();
    }

    private static void sameRules(Program program, Supplier<BaseElement> element, EditRule... rules) {
        for (EditRule rule : rules) {
            // Only the class is compared, so the rules checked this way are told apart by type
            // alone.
            assertEquals(rule.getClass(), roundTrip(program, element.get(), rule).getClass());
        }
    }

    /**
     * Writes grades[i] as judge i's GOE; more grades than judges makes get(i) throw for an index
     * past the list's size.
     */
    private static void grades(BaseElement element, int... grades) {
        for (int i = 0; i < grades.length; i++) {
            element.getElementGOE().getGoeList().get(i).setScale(grades[i]);
        }
    }

    private static List<Integer> grades(Program program) {
        List<Integer> grades = new ArrayList<>();
        // Reads only the element in slot 0, the one each test just added.
        for (GOE goe : program.getBaseElements().get(0).getElementGOE().getGoeList()) {
            grades.add(goe.getScale());
        }
        return grades;
    }

    private static void marks(Program program, float... skatingSkills) {
        for (int i = 0; i < skatingSkills.length; i++) {
            // Sets judge i's skating skills only; the other PCS components are left as they were.
            program.getPcsSegment().getPCS(i).setSkatingSkills(skatingSkills[i]);
        }
    }

    private static List<Float> skatingSkills(Program program) {
        List<Float> marks = new ArrayList<>();
        PCSSegment segment = program.getPcsSegment();
        // The loop runs to segment.size(), so the list follows the number of judges after
        // changeNoOfJudgesInPCS: five entries after growing to 5, two after shrinking to 2.
        for (int i = 0; i < segment.size(); i++) {
            marks.add(segment.getPCS(i).getSkatingSkills());
        }
        return marks;
    }
}
