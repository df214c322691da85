package com.aldenix.figureskatingjudge;

import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldenix.figureskatingjudge.activity.ElementListActivity;
import com.aldenix.figureskatingjudge.activity.MainPageActivity;
import com.aldenix.figureskatingjudge.activity.SkaterDetailActivity;
import com.aldenix.figureskatingjudge.activity.SplashActivity;
import com.aldenix.figureskatingjudge.fragment.BaseEditorFragment;
import com.aldenix.figureskatingjudge.model.Discipline;
import com.aldenix.figureskatingjudge.model.Event;
import com.aldenix.figureskatingjudge.model.EventEntry;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.Skater;
import com.aldenix.figureskatingjudge.model.Team;
import com.aldenix.figureskatingjudge.model.program.Level;
import com.aldenix.figureskatingjudge.model.program.Program;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import static com.aldenix.figureskatingjudge.CalculatorTest.goe;
import static com.aldenix.figureskatingjudge.CalculatorTest.number;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pairs and ice-dance programs in ElementListActivity: the required-element picker (DynamicElementListFragment over
 * rules/requiredelementrules), the element editors it opens, and a saved program opened read-only.
 */
@RunWith(RobolectricTestRunner.class)
public class PairsAndIceDanceTest {
    private static final String SP = Program.SHORT_PROGRAM;
    private static final String FS = Program.FREE_SKATE;

    // Job 15: in a saved pairs short program (2019-20) a twist lift is chosen in the picker, scored, saved, and
    // its slot is struck out when the picker is opened again.
    @Test
    public void pairsPickerAddsTheElementAndDisablesItsSlot() {
        // entry() saves the team and the event first, so the program has a database id that
        // judge() loads and that the editor saves into.
        Program sp = entry(Discipline.PAIRS, Level.SENIOR, Season.s2019_2020).getShortProgram();
        ElementListActivity a = judge(sp);
        View twist = add(a, 0, "Twist Lift");
        tap(twist, R.id.twist_rotation_3);
        tap(twist, R.id.twist_level_4);
        tap(twist, R.id.btnAction);

        assertRow(a, 0, "3Tw4", "6.00");            // TwistLiftValues 2018-20: triple twist level 4
        // Slot -1 is the summary row, and with one element its TES equals that element's score.
        assertEquals("6.00", text(row(a, -1), R.id.tvTESScore));
        // Reading the program back from the database checks that the save reached storage, not
        // just the list row.
        Program saved = MyApplication.database().getProgram(sp.getId());
        assertEquals("3Tw4", saved.getBaseElements().get(0).getAbbreviation());
        // The twist slot is marked "x " because the saved element fills it. The lift label names
        // the season's group.
        assertEquals("Lift (Group 5), x Twist Lift, Throw Jump, Jump, Spin, Death Spiral, Step Sequence",
                offered(picker(a, 1)));
    }

    // Job 16: the Free Dance from Home (2019-20): a one-foot step sequence for lady and man, a combination lift,
    // a combination dance spin and a choreographic element, each scored, summed in the TES.
    @Test
    public void freeDanceElementsAreScoredInTheList() {
        ElementListActivity a = fromHome(R.id.btn_home_ice_dance_fs);
        View steps = add(a, 0, "One Foot Step Sequence");
        tap(steps, R.id.ss_level_4);                   // the lady's sequence is edited first
        tap(steps, R.id.tv_element_abbreviation);      // then the man's
        tap(steps, R.id.ss_level_3);
        tap(steps, R.id.btnAction);
        View lift = add(a, 1, "Short Lift or Combination Lift");
        tap(lift, R.id.checkbox_dlift_combination);    // adds and selects the second lift
        tap(lift, R.id.dlift_level_4);
        tap(lift, R.id.btnAction);
        View spin = add(a, 2, "Dance Spin");
        tap(spin, R.id.checkbox_dance_spin_combination);
        tap(spin, R.id.dance_spin_level_4);
        tap(spin, R.id.btnAction);
        // Saving without changes keeps the editor's default type and level, shown as ChLi1 below.
        tap(add(a, 3, "Choreographic Element"), R.id.btnAction);

        // 2019-20 tables: one-foot step sequence L4 3.42 + L3 3.05; dance lifts L1 3.05 + L4 5.30;
        // dance spin L4 6.00; choreographic element 1.10
        assertRow(a, 0, "OFStL4+OFStM3", "6.47");
        // Only the second lift was set to level 4, so the first keeps its default StaLi1: 3.05 +
        // 5.30 = 8.35.
        assertRow(a, 1, "StaLi1+SlLi4", "8.35");
        assertRow(a, 2, "CoSp4", "6.00");
        assertRow(a, 3, "ChLi1", "1.10");
        // 21.92 is the sum of the four rows: 6.47 + 8.35 + 6.00 + 1.10.
        assertEquals("21.92", text(row(a, -1), R.id.tvTESScore));
    }

    // Job 18: a judged program opened from the skater profile shows its elements but edits nothing; empty slots
    // say "No Element" and the PCS has no Edit button.
    @Test
    public void savedProgramOpensReadOnlyFromTheSkaterProfile() {
        EventEntry entry = entry(Discipline.PAIRS, Level.SENIOR, Season.s2019_2020);
        // Saving the twist with the editor's defaults fills slot 0 before the profile is opened.
        tap(add(judge(entry.getShortProgram()), 0, "Twist Lift"), R.id.btnAction);

        Intent profileIntent = SkaterDetailActivity.Companion.createIntent(RuntimeEnvironment.getApplication(),
                entry.getSkater());
        SkaterDetailActivity profile =
                Robolectric.buildActivity(SkaterDetailActivity.class, profileIntent).setup().get();
        layout(profile.findViewById(R.id.rvEvents)).getChildAt(0).findViewById(R.id.event_nlv_sp).performClick();
        ElementListActivity a = start(shadowOf(profile).getNextStartedActivity());

        assertRow(a, 0, "1TwB", "0.90");               // the editor's default twist; 2018-20 single twist base
        // In read-only mode neither this click on a filled row nor the tap on an empty slot below
        // may open a dialog.
        row(a, 0).performClick();
        assertEquals("No Element", text(row(a, 1), R.id.tvAddElement));
        row(a, 1).findViewById(R.id.tvAddElement).performClick();
        idle();
        for (Fragment f : a.getFragmentManager().getFragments()) {
            assertFalse(f instanceof DialogFragment);  // neither an editor nor the picker opened
        }
        assertEquals(View.GONE, row(a, 7).findViewById(R.id.btnPCSEdit).getVisibility());  // PCS row after 7 slots
    }

    // ---- the rules these jobs rest on

    // The pairs short-program lift slot allows only the season's group (PairElement1718/1819/1920).
    @Test
    public void pairsShortProgramLiftFollowsTheSeasonsGroup() {
        // All five group buttons are checked, so any extra usable group shows up in the result.
        int[] groups = {R.id.lift_group_1, R.id.lift_group_2, R.id.lift_group_3, R.id.lift_group_4, R.id.lift_group_5};
        Season[] seasons = {Season.s2017_2018, Season.s2018_2019, Season.s2019_2020};
        for (int i = 0; i < seasons.length; i++) {
            // Season index 0, 1, 2 maps to group 3, 4, 5. For example, s2019_2020 at i = 2 expects
            // "5".
            String group = String.valueOf(3 + i);
            ElementListActivity sp = calculator(Discipline.PAIRS, SP, seasons[i]);
            assertEquals(group, usable(add(sp, 0, "Lift (Group " + group + ")"), groups));
        }
    }

    // A throw-jump type used in a saved free skate is not offered for the second throw (ThrowJumpHelper), nor a
    // dance-lift type for the next short lift of a free dance (DanceLiftElementHelper).
    @Test
    public void usedThrowAndDanceLiftTypesAreNotOfferedAgain() {
        ElementListActivity pairs = judge(entry(Discipline.PAIRS, Level.SENIOR, Season.s2019_2020).getFreeSkate());
        View firstThrow = add(pairs, 0, "Throw Jump");
        tap(firstThrow, R.id.throw_jump_type_salchow);
        tap(firstThrow, R.id.btnAction);
        // Salchow is missing from the list because slot 0 already holds a salchow throw.
        assertEquals("Toe, Loop, Flip, Lutz, Axel", usable(add(pairs, 1, "Throw Jump"), R.id.throw_jump_type_toe,
                R.id.throw_jump_type_salchow, R.id.throw_jump_type_loop, R.id.throw_jump_type_flip,
                R.id.throw_jump_type_lutz, R.id.throw_jump_type_axel));

        ElementListActivity dance = judge(entry(Discipline.ICE_DANCE, Level.SENIOR, Season.s2019_2020).getFreeSkate());
        tap(add(dance, 0, "Short Lift"), R.id.btnAction);  // the first free type: stationary
        assertRow(dance, 0, "StaLi1", "3.05");              // DanceLiftValues 2019-20 level 1
        // Stationary, used in slot 0, is not in the list.
        assertEquals("Straight Line, Curve, Rotational", usable(add(dance, 1, "Short Lift"), R.id.dlift_stationary,
                R.id.dlift_straight_line, R.id.dlift_curve, R.id.dlift_rotational));
    }

    // Twizzles are one element in 2017-18 (levels 1-4) and a lady-and-man set from 2018-19 on.
    @Test
    public void twizzlesAreSingleIn1718AndALadyAndManSetLater() {
        ElementListActivity sd = calculator(Discipline.ICE_DANCE, SP, Season.s2017_2018);
        View single = add(sd, 0, "Set of Twizzles");
        // isShown is false when the view or any ancestor is not visible, so a hidden man's field
        // means a single element.
        assertFalse(single.findViewById(R.id.tv_element_abbreviation2).isShown());
        // twizzles_level_0 is passed too, so the expected list also shows that button is not
        // usable here.
        assertEquals("1, 2, 3, 4", usable(single, R.id.twizzles_level_0, R.id.twizzles_level_1,
                R.id.twizzles_level_2, R.id.twizzles_level_3, R.id.twizzles_level_4));
        tap(single, R.id.twizzles_level_4);
        tap(single, R.id.btnAction);
        assertRow(sd, 0, "STw4", "6.60");                  // TwizzlesValues 2017-18 level 4

        ElementListActivity rd = fromHome(R.id.btn_home_ice_dance_sp);
        View set = add(rd, 0, "Sequential Twizzles");
        tap(set, R.id.twizzles_level_4);                   // the lady's first
        tap(set, R.id.tv_element_abbreviation);            // then the man's
        tap(set, R.id.twizzles_level_2);
        tap(set, R.id.btnAction);
        assertRow(rd, 0, "SqTwL4+SqTwM2", "6.09");         // TwizzlesValues 2019-20: L4 3.42 + L2 2.67
    }

    // Each step-sequence slot allows only its execution and pattern (StepSequenceEditRules). The one-foot button
    // is shown from 2018-19 on, 2019-20 included (StepSequenceEditorFragment, issue 7 slip 5).
    @Test
    public void stepSequenceSlotsOfferOnlyTheirExecutionAndPattern() {
        int[] options = {R.id.ss_in_hold, R.id.ss_not_touching, R.id.ss_one_foot, R.id.ss_midline,
                R.id.ss_diagonal, R.id.ss_circular, R.id.ss_serpentine, R.id.ss_pattern_dance};
        ElementListActivity fd = fromHome(R.id.btn_home_ice_dance_fs);
        // The label decides which required element's rule the editor gets. Nothing is saved here,
        // so row 0 stays empty for each add.
        assertEquals("One Foot", usable(add(fd, 0, "One Foot Step Sequence"), options));
        assertEquals("In Hold, Midline, Diagonal, Circular, Serpentine",
                usable(add(fd, 0, "Step Sequence in Hold"), options));
        ElementListActivity rd = fromHome(R.id.btn_home_ice_dance_sp);
        assertEquals("In Hold, Not Touching, Midline, Diagonal", usable(add(rd, 0, "Step Sequence"), options));
        assertEquals("Pattern Dance", usable(add(rd, 0, "Pattern Dance Type Step Sequence"), options));
        // The same check for s2018_2019 shows that the one-foot button appears from that season
        // on, not only in the Home tab's season.
        ElementListActivity fd1819 = calculator(Discipline.ICE_DANCE, FS, Season.s2018_2019);
        assertEquals("One Foot", usable(add(fd1819, 0, "One Foot Step Sequence"), options));
    }

    // Choreographic element types (ChoreoElementHelper): lift, spin and twizzles in 2017-18; sliding too from
    // 2018-19 on, 2019-20 included (issue 7 slip 7), and the character step sequence for juniors; a type used in
    // one slot is not offered in the next.
    @Test
    public void choreographicElementTypesFollowTheSeason() {
        int[] types = {R.id.ce_type_dance_lift, R.id.ce_type_spin, R.id.ce_type_twizzles, R.id.ce_type_sliding,
                R.id.ce_type_character_ss};
        String choreo = "Choreographic Element";
        assertEquals("Dance Lift, Spin, Twizzles",
                usable(add(calculator(Discipline.ICE_DANCE, FS, Season.s2017_2018), 0, choreo), types));
        assertEquals("Dance Lift, Spin, Twizzles, Sliding",
                usable(add(calculator(Discipline.ICE_DANCE, FS, Season.s2018_2019), 0, choreo), types));

        // A saved program is used so the first choreographic type is stored and the second slot
        // sees it as used.
        ElementListActivity fd = judge(entry(Discipline.ICE_DANCE, Level.SENIOR, Season.s2019_2020).getFreeSkate());
        View first = add(fd, 0, choreo);
        assertEquals("Dance Lift, Spin, Twizzles, Sliding", usable(first, types));
        tap(first, R.id.ce_type_sliding);
        tap(first, R.id.btnAction);
        assertRow(fd, 0, "ChSL1", "1.10");                 // ChoreoElementValues 2018-20
        // Sliding, saved in slot 0, is no longer offered for slot 1.
        assertEquals("Dance Lift, Spin, Twizzles", usable(add(fd, 1, choreo), types));

        ElementListActivity junior = judge(entry(Discipline.ICE_DANCE, Level.JUNIOR, Season.s2019_2020).getFreeSkate());
        // In the same season, junior level adds the character step type.
        assertEquals("Dance Lift, Spin, Twizzles, Sliding, Character Step", usable(add(junior, 0, choreo), types));
    }

    // Issue 11 mend 2: a choreographic element's or a dance lift's editor closed with X leaves the element's GOE
    @Test
    public void choreoAndDanceLiftEditorsClosedWithXKeepTheGoe() {
        ElementListActivity a = fromHome(R.id.btn_home_ice_dance_fs);
        View lift = add(a, 0, "Short Lift or Combination Lift");
        tap(lift, R.id.checkbox_dlift_combination);
        goe(a, lift, 0, 1);
        tap(lift, R.id.btnAction);
        View choreo = add(a, 1, "Choreographic Element");
        goe(a, choreo, 0, 3);
        tap(choreo, R.id.btnAction);
        for (int slot = 0; slot < 2; slot++) {
            // Each pass reopens the saved element, changes the GOE, and discards the change with
            // X. Reopening must then show the value read before the change.
            View editor = open(a, slot);
            String kept = number(editor, R.id.nlv_goe);
            goe(a, editor, 0, -4);
            tap(editor, R.id.close_button);
            assertEquals(kept, number(open(a, slot), R.id.nlv_goe));
            // Closes the editor that open() brought up in the assert, so the next pass's editor()
            // lookup finds only the new one.
            tap(editor(a), R.id.close_button);
        }
    }

    // Issue 11 mend 3: a choreographic sequence keeps its slot's rule when edited: no step sequence there
    @Test
    public void choreographicSequenceSlotKeepsItsRuleWhenEdited() {
        ElementListActivity fs = fromHome(R.id.btn_home_pairs_fs);
        tap(add(fs, 0, "Choreographic Sequence"), R.id.btnAction);
        // Both buttons are checked, so a step-sequence button that becomes usable in this slot
        // fails the test.
        assertEquals("Choreographic Sequence", usable(open(fs, 0), R.id.step_sequence, R.id.choreo_sequence));
    }

    // Pattern-dance key points toggle N, Y, T; the Finnstep (Constants.RHYTHM_WITH_4KEYPOINTS) has four, the junior
    // Tea Time three.
    @Test
    public void patternDanceKeyPointsFollowTheRhythm() {
        ElementListActivity rd = fromHome(R.id.btn_home_ice_dance_sp);
        View finnstep = add(rd, 0, "Finnstep");
        // Each tap moves a key point on from N to Y to T. Point 1 is tapped once (Y) and point 2
        // twice (T), and 3 and 4 stay N, giving kpYTNN.
        tap(finnstep, R.id.pd_keypoint1);
        tap(finnstep, R.id.pd_keypoint2);
        tap(finnstep, R.id.pd_keypoint2);
        tap(finnstep, R.id.pd_level_3);
        tap(finnstep, R.id.btnAction);
        assertRow(rd, 0, "1FS3+kpYTNN", "6.60");           // PatternDanceValues 2019-20 Finnstep level 3

        ElementListActivity junior =
                judge(entry(Discipline.ICE_DANCE, Level.JUNIOR, Season.s2019_2020).getShortProgram());
        View teaTime = add(junior, 0, "Tea Time Foxtrot Section 2");
        assertFalse(teaTime.findViewById(R.id.pd_keypoint4).isShown());
        // Only three key points exist here. One tap on point 3 gives kpNNY.
        tap(teaTime, R.id.pd_keypoint3);
        tap(teaTime, R.id.btnAction);
        assertRow(junior, 0, "2TTF1+kpNNY", "3.50");       // PatternDanceValues 2019-20 Tea Time level 1
    }

    // ---- helpers

    /** Starts the app as the launcher does and taps a calculator button of the Home tab. */
    private static ElementListActivity fromHome(int homeButton) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        // The Home button starts ElementListActivity through startActivity, and its recorded
        // intent is replayed to build it.
        main.findViewById(homeButton).performClick();
        return start(shadowOf(main).getNextStartedActivity());
    }

    /** A new unsaved program through the intent factory the Home buttons use, for any season. */
    private static ElementListActivity calculator(Discipline discipline, String program, Season season) {
        return start(ElementListActivity.newIntent(RuntimeEnvironment.getApplication(), discipline, program, season));
    }

    /** Saves a team and a one-judge event it is entered in, as the team and event editors do. */
    private static EventEntry entry(Discipline discipline, Level level, Season season) {
        Team team = new Team(new Skater("Bruno", "Massot"), new Skater("Aljona", "Savchenko"), "GER", discipline);
        MyApplication.database().createTeam(team);
        Event event = new Event("Worlds", discipline, level, season,
                new GregorianCalendar(season.getStartingYear(), 11, 1).getTime(), 1);
        event.addSkater(team);
        MyApplication.database().createEvent(event);
        // The event has one team entered, so its only entry is at index 0.
        return event.getEntries().get(0);
    }

    /** Opens a saved program for judging, as EventDetailFragment does. */
    private static ElementListActivity judge(Program program) {
        return start(ElementListActivity.newIntent(RuntimeEnvironment.getApplication(), program.getId(),
                program.getSeason(), 1));
    }

    private static ElementListActivity start(Intent intent) {
        return Robolectric.buildActivity(ElementListActivity.class, intent).setup().get();
    }

    /**
     * A RecyclerView binds no rows until measured and laid out. The tall fixed size binds every
     * row at once, so findViewHolderForAdapterPosition does not return null for rows further down.
     */
    private static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /** The row of an element slot (0-based); slot -1 is the summary row above the elements. */
    private static View row(ElementListActivity a, int slot) {
        // Adapter position is slot + 1 because position 0 is the summary row, so slot -1 maps to
        // 0.
        return layout(a.findViewById(R.id.element_recycler)).findViewHolderForAdapterPosition(slot + 1).itemView;
    }

    private static void assertRow(ElementListActivity a, int slot, String element, String score) {
        assertEquals(element, text(row(a, slot), R.id.tvElementName));
        assertEquals(score, text(row(a, slot), R.id.tvElementScore));
    }

    /** Taps "Add Element" in an empty slot; returns the picker's buttons. */
    private static ViewGroup picker(ElementListActivity a, int slot) {
        tap(row(a, slot), R.id.tvAddElement);
        // The pairs tests find their picker under this same tag too.
        Fragment picker = a.getFragmentManager().findFragmentByTag("Ice Dance Element List");
        return ((DialogFragment) picker).getView().findViewById(R.id.container);
    }

    /** The picker's options in order; disabled (struck-out) ones are marked "x ". */
    private static String offered(ViewGroup picker) {
        List<String> options = new ArrayList<>();
        for (int i = 0; i < picker.getChildCount(); i++) {
            TextView option = (TextView) picker.getChildAt(i);
            boolean struck = (option.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0;
            // The enabled state and the strike-through must agree. A disabled option drawn without
            // the strike fails here.
            assertEquals(option.isEnabled(), !struck);
            options.add((option.isEnabled() ? "" : "x ") + option.getText());
        }
        return String.join(", ", options);
    }

    /** Taps the first enabled picker option with this label; returns the view of the editor it opens. */
    private static View add(ElementListActivity a, int slot, String label) {
        ViewGroup options = picker(a, slot);
        for (int i = 0; i < options.getChildCount(); i++) {
            TextView option = (TextView) options.getChildAt(i);
            // Disabled options are skipped, so a repeated label such as a second "Throw Jump"
            // resolves to the first open slot.
            if (option.isEnabled() && option.getText().toString().equals(label)) {
                option.performClick();
                return editor(a);
            }
        }
        throw new AssertionError(label + " is not offered: " + offered(options));
    }

    /** Taps an element's row; returns the view of the editor it opens. */
    private static View open(ElementListActivity a, int slot) {
        row(a, slot).performClick();
        return editor(a);
    }

    private static View editor(ElementListActivity a) {
        idle();
        View editor = null;
        // This keeps the last BaseEditorFragment in the manager's list, so an editor left open
        // from an earlier step could be returned instead.
        for (Fragment f : a.getFragmentManager().getFragments()) {
            if (f instanceof BaseEditorFragment) editor = f.getView();
        }
        assertNotNull(editor);
        return editor;
    }

    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        // Clicks post dialog shows and list updates. Idling after each tap keeps the next lookup
        // in step.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of those buttons the user can press (shown and enabled). */
    private static String usable(View root, int... buttons) {
        List<String> texts = new ArrayList<>();
        for (int id : buttons) {
            View button = root.findViewById(id);
            // Both checks are needed: a button can be shown but disabled, or enabled inside a
            // hidden parent.
            if (button.isShown() && button.isEnabled()) texts.add(((TextView) button).getText().toString());
        }
        return String.join(", ", texts);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
