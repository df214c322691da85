/*
 * Drives the app through Robolectric from the splash screen into the main page to exercise events
 * end to end: creating one in the editor dialog, listing them under discipline headers, opening
 * the detail dialog, editing and deleting it, and judging an entrant's program in the element
 * list. Each test seeds skaters, events, programs and marks straight through
 * MyApplication.database(), then calls start() so the screens read that data, clicks views, and
 * checks both the rows on screen and what the database returns afterwards. Dialog fragments are
 * found by tag through dialog(), which first flushes pending fragment transactions and the main
 * looper. Most UI steps are followed by idle() so posted work lands before the next assertion.
 */
package com.aldenix.figureskatingjudge;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenix.figureskatingjudge.activity.ElementListActivity;
import com.aldenix.figureskatingjudge.activity.MainPageActivity;
import com.aldenix.figureskatingjudge.activity.SplashActivity;
import com.aldenix.figureskatingjudge.adapter.AddSkaterListAdapter;
import com.aldenix.figureskatingjudge.adapter.element.ElementsAdapter;
import com.aldenix.figureskatingjudge.helper.ItemTouchHelperCallback;
import com.aldenix.figureskatingjudge.model.CustomSeekBar;
import com.aldenix.figureskatingjudge.model.Discipline;
import com.aldenix.figureskatingjudge.model.Event;
import com.aldenix.figureskatingjudge.model.EventEntry;
import com.aldenix.figureskatingjudge.model.GOE;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.Skater;
import com.aldenix.figureskatingjudge.model.element.jump.Jump;
import com.aldenix.figureskatingjudge.model.element.jump.JumpElement;
import com.aldenix.figureskatingjudge.model.program.Level;
import com.aldenix.figureskatingjudge.model.program.Program;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 8-12 of issue 8 (create, list, view, edit/delete and judge events) and issue 7 slip 8, run from the app's
 * start. A tall screen so that every row of the lists is laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class EventTest {

    /**
     * Runs before every test and so before start(), which puts the handler in place before the
     * Events tab first subscribes; the trampoline executes each scheduled task on the calling
     * thread instead of a pool thread.
     */
    @Before
    public void ioInPlace() {
        // The Events tab loads its events on Schedulers.io(); run that work in place so idle() delivers it
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void resetRx() {
        // RxJavaPlugins holds its handlers statically, so the io handler set above would otherwise
        // stay in force for later tests in the same JVM.
        RxJavaPlugins.reset();
    }

    // Job 8
    @Test
    public void createEventWithEntrantsAndASkaterMadeInline() {
        // Seeded before start() so the editor's skater list already holds one skater when it
        // opens; the helper gives the skater the ladies discipline, the same one chosen in the
        // spinner below.
        skater("Anna", "Ice");
        MainPageActivity main = start();
        tab(main, R.id.tab_menu_event);
        // The add button shows the editor as a dialog fragment, which dialog() looks up by its tag
        // on the next line.
        main.findViewById(R.id.fab_add_event).performClick();
        DialogFragment editor = dialog(main, "Event_Editor");
        View v = editor.getView();
        ((EditText) v.findViewById(R.id.event_editor_event_name_edit)).setText("Nationals");
        // select() idles after each setSelection, so each spinner's selection listener has run
        // before the next field is changed.
        select(v, R.id.event_editor_discipline_spinner, 1);   // Ladies
        select(v, R.id.event_editor_level_spinner, 1);        // Junior
        select(v, R.id.event_editor_season_spinner, 1);       // 2018-2019
        select(v, R.id.event_editor_event_no_of_judges, 2);   // 3 judges

        v.findViewById(R.id.event_editor_event_date_text).performClick();
        // Tapping the date field shows the picker as a DialogFragment; the DatePickerDialog itself
        // is that fragment's getDialog().
        DatePickerDialog picker = (DatePickerDialog) ((DialogFragment) dialog(main, "EVENT DATE FRAGMENT")).getDialog();
        DatePicker dp = picker.getDatePicker();
        // DatePicker months are zero-based and ymd() adds one, so month 6 prints as 07; with no
        // date chosen yet the picker is expected to open on the season's first day.
        assertEquals("2018-07-01", ymd(dp.getYear(), dp.getMonth(), dp.getDayOfMonth()));
        assertEquals("2018-07-01", ymd(new Date(dp.getMinDate())));   // the season runs July 1 to June 30
        assertEquals("2019-06-30", ymd(new Date(dp.getMaxDate())));
        // Calendar.FEBRUARY is 1, and February 10, 2019 lies inside the min and max dates checked
        // above; the positive button hands the date to the editor.
        picker.updateDate(2019, Calendar.FEBRUARY, 10);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The editor shows only month and day; the year appears later in the event list row as
        // "February 10, 2019".
        assertEquals("February 10", text(v, R.id.event_editor_event_date_text));

        RecyclerView skaters = v.findViewById(R.id.recycler_view_skater_list);
        // texts() walks the visible views of the list and keeps every non-empty TextView, so this
        // is one skater row followed by the row that opens the skater creator.
        assertEquals(Arrays.asList("Anna Ice", "Create New Skater"), texts(skaters));
        skaters.getChildAt(0).performClick();                 // enter Anna
        skaters.getChildAt(1).performClick();                 // make a new skater
        // The inline creator is a separate dialog fragment with its own tag; saving it is expected
        // to add the new skater both to the database and to the event's entrants, as the last
        // three assertions check.
        View skaterEditor = ((DialogFragment) dialog(main, "Create_Skater_For_Event")).getView();
        ((EditText) skaterEditor.findViewById(R.id.player_editor_first_name_edit)).setText("Bea");
        ((EditText) skaterEditor.findViewById(R.id.player_editor_last_name_edit)).setText("Snow");
        skaterEditor.findViewById(R.id.player_editor_save).performClick();
        idle();
        v.findViewById(R.id.event_editor_create_event).performClick();
        idle();

        // texts() over the event list yields the discipline header, then the event's name and its
        // full date, in view order.
        assertEquals(Arrays.asList("Ladies", "Nationals", "February 10, 2019"),
                texts(main.findViewById(R.id.recycler_view_event_list)));
        // The database holds only this event, so index 0 is the one just created.
        Event saved = MyApplication.database().getAllEvents().get(0);
        // Season prints by its enum name and the date through ymd(), so one string pins name,
        // discipline, level, season, date and judge count together.
        assertEquals("Nationals LADIES JUNIOR s2018_2019 2019-02-10 3",
                saved.getName() + " " + saved.getDiscipline() + " " + saved.getLevel() + " " + saved.getSeason()
                        + " " + ymd(saved.getDate()) + " " + saved.getNoOfJudges());
        assertEquals(Arrays.asList("Anna Ice", "Bea Snow"), names(saved.getEntries()));
        // The judge count reaches each entrant's programs as well, checked here on the second
        // entrant's free skate.
        assertEquals(3, saved.getEntries().get(1).getFreeSkate().getNoOfJudges());
        // Two skaters: the seeded one plus the one made in the creator, so the inline save created
        // exactly one new skater.
        assertEquals(2, MyApplication.database().getSkaterList(Discipline.LADIES).size());
    }

    // Job 9
    @Test
    public void eventsTabGroupsByDisciplineInTheChosenOrderAndKeepsIt() {
        // Seeded out of date order and across two seasons, so the default order must come from the
        // dates and not from insertion; date() takes a 1-based month.
        event("Worlds", Discipline.LADIES, Season.s2019_2020, date(2020, 2, 18), 1);
        event("Bavarian Open", Discipline.LADIES, Season.s2018_2019, date(2019, 1, 4), 1);
        event("Autumn Classic", Discipline.LADIES, Season.s2019_2020, date(2019, 8, 12), 1);
        event("Skate America", Discipline.MEN, Season.s2018_2019, date(2018, 9, 19), 1);
        MainPageActivity main = start();
        tab(main, R.id.tab_menu_event);
        // most recent first until another order is chosen; disciplines without events have no header
        assertEquals(Arrays.asList("Men", "Skate America", "Ladies", "Worlds", "Autumn Classic", "Bavarian Open"),
                eventList(main));

        // The sort menu item opens a single-choice AlertDialog, and ShadowAlertDialog returns the
        // most recent one shown.
        shadowOf(main).clickMenuItem(R.id.menu_sort);
        AlertDialog sort = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(sort).clickOnItem(2);                         // Name
        sort.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The sort leaves the group order as it was; only the events inside each group move, here
        // alphabetically.
        List<String> byName = Arrays.asList("Men", "Skate America", "Ladies", "Autumn Classic", "Bavarian Open", "Worlds");
        assertEquals(byName, eventList(main));

        // A second main activity built from a fresh splash start must read the chosen order back,
        // so the choice has to be persisted and not just held by the first activity.
        MainPageActivity nextVisit = start();
        tab(nextVisit, R.id.tab_menu_event);
        assertEquals(byName, eventList(nextVisit));
    }

    // Job 10
    @Test
    public void eventDetailShowsPodiumAndRanksAndSortsBySegment() {
        // Skaters are created inline and entered in argument order, which fixes the entry indexes
        // used below.
        Event e = event("Worlds", Discipline.LADIES, Season.s2019_2020, date(2020, 2, 18), 1,
                skater("Anna", "Ice"), skater("Bea", "Snow"), skater("Cara", "Frost"));
        // one judge's skating skills; ladies factors SP 0.8, FS 1.6
        skatingSkills(e.getEntries().get(0), 10f, 2.5f);    // Anna SP 8.00 FS 4.00  total 12.00
        // Each total is the SP mark times 0.8 plus the FS mark times 1.6, for example 2.5 x 0.8 =
        // 2.00 and 7.5 x 1.6 = 12.00.
        skatingSkills(e.getEntries().get(1), 2.5f, 7.5f);    // Bea  SP 2.00 FS 12.00 total 14.00
        skatingSkills(e.getEntries().get(2), 7.5f, 6.25f);   // Cara SP 6.00 FS 10.00 total 16.00
        MainPageActivity main = start();
        // openEvent() clicks the first event row, which here is the only event.
        DialogFragment detail = openEvent(main);
        View v = detail.getView();

        // The podium follows the totals 16.00, 14.00 and 12.00.
        assertEquals("Cara Frost|Bea Snow|Anna Ice", text(v, R.id.tv_event_skater_first) + "|"
                + text(v, R.id.tv_event_skater_second) + "|" + text(v, R.id.tv_event_skater_third));
        assertEquals(Arrays.asList("Cara Frost", "Bea Snow", "Anna Ice"), rowNames(v));
        View cara = rows(v).getChildAt(0);
        // score() joins each number with its rank: the leader's SP of 6.00 ranks 2nd behind 8.00,
        // the FS of 10.00 ranks 2nd behind 12.00, and the total of 16.00 ranks 1st.
        assertEquals("6.00 2nd|10.00 2nd|16.00 1st", score(cara, R.id.event_nlv_sp) + "|"
                + score(cara, R.id.event_nlv_fs) + "|" + score(cara, R.id.event_nlv_total));

        sortEntries(detail, 1);                                 // Short Program
        // By short program the marks run 8.00, 6.00, 2.00.
        assertEquals(Arrays.asList("Anna Ice", "Cara Frost", "Bea Snow"), rowNames(v));
        sortEntries(detail, 2);                                 // Free Skate
        // By free skate the marks run 12.00, 10.00, 4.00.
        assertEquals(Arrays.asList("Bea Snow", "Cara Frost", "Anna Ice"), rowNames(v));
        v.findViewById(R.id.btn_edit_event).performClick();    // saved unchanged: still by free skate
        ((DialogFragment) dialog(main, "EditEvent")).getView().findViewById(R.id.event_editor_create_event).performClick();
        idle();
        // Saving the editor rebuilds the detail rows, and they must come back in the free-skate
        // order chosen before, not the default order by total.
        assertEquals(Arrays.asList("Bea Snow", "Cara Frost", "Anna Ice"), rowNames(v));
    }

    // Issue 17 find 1: the deleted entrant's warning goes with its row when the row is bound to another skater
    @Test
    public void deletedEntrantsWarningStaysWithItsRow() {
        Skater anna = skater("Anna", "Ice");
        event("Worlds", Discipline.LADIES, Season.s2019_2020, date(2020, 2, 18), 1, anna, skater("Bea", "Snow"));
        // Deleting the skater after entering them leaves the entry pointing at a skater no longer
        // in the skater list, which the editor's row is expected to flag with the deleted icon.
        MyApplication.database().deleteSkater(anna);
        MainPageActivity main = start();
        openEvent(main).getView().findViewById(R.id.btn_edit_event).performClick();
        RecyclerView skaters = ((DialogFragment) dialog(main, "EditEvent")).getView().findViewById(R.id.recycler_view_skater_list);
        // Adapter position 0 holds the deleted skater's entry; the warning view is kept so it can
        // be checked again after rebinding.
        RecyclerView.ViewHolder annaRow = skaters.findViewHolderForAdapterPosition(0);
        View warning = annaRow.itemView.findViewById(R.id.iv_deleted_icon);
        assertEquals(View.VISIBLE, warning.getVisibility());
        ((AddSkaterListAdapter) skaters.getAdapter()).onBindViewHolder(annaRow, 1);   // recycled for Bea
        // Binding position 1 into the same holder, as recycling would, must hide the icon again
        // because the second skater still exists.
        assertEquals(View.GONE, warning.getVisibility());
    }

    // Job 11 (and the fix in EventEditorFragment: removing an entrant while changing the number of judges crashed)
    @Test
    public void editEventNameDateJudgesAndEntrantsThenDeleteIt() {
        // The third skater is not entered but exists in the skater list, so the editor can add
        // them later.
        Skater anna = skater("Anna", "Ice"), bea = skater("Bea", "Snow");
        skater("Cara", "Frost");
        Event e = event("Worlds", Discipline.LADIES, Season.s2019_2020, date(2020, 2, 18), 1, anna, bea);
        Program annaSp = e.getEntries().get(0).getShortProgram();
        addJump(annaSp, 0, Jump.JumpType.LUTZ, 2);            // 3Lz, GOE +2 from the one judge
        annaSp.getPcsScore().setHasInterval(false);           // PCS typed without the 0.25 interval
        annaSp.getPcsScore().setSkatingSkills(7.1f);
        // updatePCS saves the single PCS mark exactly as typed, 7.1.
        MyApplication.database().updatePCS(annaSp);
        // Only the id is kept, because this program is expected to be gone from the database once
        // its entrant is removed.
        String beaSp = e.getEntries().get(1).getShortProgram().getId();

        MainPageActivity main = start();
        DialogFragment detail = openEvent(main);
        detail.getView().findViewById(R.id.btn_edit_event).performClick();
        View v = ((DialogFragment) dialog(main, "EditEvent")).getView();
        ((EditText) v.findViewById(R.id.event_editor_event_name_edit)).setText("World Championships");
        v.findViewById(R.id.event_editor_event_date_text).performClick();
        DatePickerDialog picker = (DatePickerDialog) ((DialogFragment) dialog(main, "EVENT DATE FRAGMENT")).getDialog();
        picker.updateDate(2020, Calendar.MARCH, 16);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        select(v, R.id.event_editor_event_no_of_judges, 2);  // 3 judges
        RecyclerView skaters = v.findViewById(R.id.recycler_view_skater_list);
        skaters.getChildAt(1).performClick();                 // Bea out
        skaters.getChildAt(2).performClick();                 // Cara in
        // The judge count and the entrants change in the same save, the combination this test
        // covers.
        v.findViewById(R.id.event_editor_create_event).performClick();
        idle();

        Event saved = MyApplication.database().getEvent(e.getId());
        assertEquals("World Championships 2020-03-16 3", saved.getName() + " " + ymd(saved.getDate()) + " " + saved.getNoOfJudges());
        assertEquals(Arrays.asList("Anna Ice", "Cara Frost"), names(saved.getEntries()));
        // Removing an entrant also removes that entrant's programs from the database.
        assertNull(MyApplication.database().getProgram(beaSp));
        Program sp = saved.getEntries().get(0).getShortProgram();
        // the judge's GOE is kept and the new judges start at 0; the PCS mark becomes judge 1's, rounded up to 0.25
        assertEquals(Arrays.asList(2, 0, 0), goes(sp));
        // After the change PCS is kept per judge: getPCS(i) for i = 0 to 2 gives one mark for each
        // of the three judges.
        assertEquals(Arrays.asList(7.25f, 0f, 0f), Arrays.asList(sp.getPcsSegment().getPCS(0).getSkatingSkills(),
                sp.getPcsSegment().getPCS(1).getSkatingSkills(), sp.getPcsSegment().getPCS(2).getSkatingSkills()));
        // The open detail dialog refreshes after the edit, and its toolbar shows the new name
        // upper-cased.
        assertEquals("WORLD CHAMPIONSHIPS", text(detail.getView(), R.id.toolbar_title));
        // The detail list drops the removed entrant and shows the added one.
        assertEquals(Arrays.asList("Anna Ice", "Cara Frost"), rowNames(detail.getView()));
        // 3Lz 5.90 + GOE mean (1.18 + 0 + 0) / 3 = 0.39 + PCS mean 7.25 / 3 = 2.42 x 0.8 = 1.936
        assertEquals("8.23 1st", score(rows(detail.getView()).getChildAt(0), R.id.event_nlv_sp));

        // Deletion goes through the editor's trash button and then the positive button of a
        // confirming AlertDialog.
        detail.getView().findViewById(R.id.btn_edit_event).performClick();
        ((DialogFragment) dialog(main, "EditEvent")).getView().findViewById(R.id.btn_trash).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(MyApplication.database().getAllEvents().isEmpty());
        // Deleting the event also removes its entrants' programs.
        assertNull(MyApplication.database().getProgram(sp.getId()));
        // With no events left the tab shows its empty view.
        assertEquals(View.VISIBLE, main.findViewById(R.id.no_event_view).getVisibility());
    }

    // Issue 11 mend 1: the Events tab updates and then removes the event that was opened, though the edit moved it
    @Test
    public void anEventMovedByItsEditIsTheOneDeleted() {
        // Three events of one discipline in date order, so moving the opened event's date moves
        // its row.
        event("Skate Canada", Discipline.MEN, Season.s2019_2020, date(2019, 10, 25), 1);
        event("Cup of China", Discipline.MEN, Season.s2019_2020, date(2019, 11, 8), 1);
        event("Nationals", Discipline.MEN, Season.s2019_2020, date(2019, 11, 20), 1);
        MainPageActivity main = start();
        DialogFragment detail = openEvent(main);               // Nationals, the most recent
        detail.getView().findViewById(R.id.btn_edit_event).performClick();
        View v = ((DialogFragment) dialog(main, "EditEvent")).getView();
        ((EditText) v.findViewById(R.id.event_editor_event_name_edit)).setText("National Championships");
        v.findViewById(R.id.event_editor_event_date_text).performClick();
        DatePickerDialog picker = (DatePickerDialog) ((DialogFragment) dialog(main, "EVENT DATE FRAGMENT")).getDialog();
        picker.updateDate(2019, Calendar.NOVEMBER, 1);         // now after Cup of China
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle() lets the picked date reach the editor before it is saved.
        idle();
        v.findViewById(R.id.event_editor_create_event).performClick();
        idle();
        // November 1 falls between October 25 and November 8, so the renamed event now sits in the
        // middle.
        assertEquals(Arrays.asList("Men", "Cup of China", "National Championships", "Skate Canada"), eventList(main));

        // The same detail dialog, still tied to the moved event, opens the editor again, and the
        // delete must remove that event from its new row and leave the other two.
        detail.getView().findViewById(R.id.btn_edit_event).performClick();
        ((DialogFragment) dialog(main, "EditEvent")).getView().findViewById(R.id.btn_trash).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The two untouched events remain, in date order.
        assertEquals(Arrays.asList("Men", "Cup of China", "Skate Canada"), eventList(main));
    }

    // Issue 19 finds 24 and 25: a rotation while the event editor and its date picker are open
    @Test
    public void eventEditorRecreatedByARotationStillDeletesTheEvent() {
        event("Worlds", Discipline.LADIES, Season.s2019_2020, date(2020, 2, 18), 1, skater("Anna", "Ice"));
        // Built by hand instead of through start() so the controller is kept and the activity can
        // be recreated later.
        Intent next = shadowOf(Robolectric.buildActivity(SplashActivity.class).setup().get()).getNextStartedActivity();
        ActivityController<MainPageActivity> rotating = Robolectric.buildActivity(MainPageActivity.class, next).setup();
        MainPageActivity main = rotating.get();
        openEvent(main).getView().findViewById(R.id.btn_edit_event).performClick();
        ((DialogFragment) dialog(main, "EditEvent")).getView().findViewById(R.id.event_editor_event_date_text).performClick();
        assertTrue(dialog(main, "EVENT DATE FRAGMENT") != null);
        // recreate() destroys and rebuilds the activity as a configuration change would; fragments
        // are looked up again in the new instance.
        main = rotating.recreate().get();
        assertNull(dialog(main, "EVENT DATE FRAGMENT"));        // its listener is gone: closed, not ignoring a pick
        ((DialogFragment) dialog(main, "EditEvent")).getView().findViewById(R.id.btn_trash).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(MyApplication.database().getAllEvents().isEmpty());
        // The editor closes after the delete, so no fragment with its tag is left.
        assertNull(dialog(main, "EditEvent"));
    }

    // Job 12
    @Test
    public void judgingFromEventDetailSavesEachChangeAndReranks() {
        Event e = event("Worlds", Discipline.LADIES, Season.s2019_2020, date(2020, 2, 18), 1,
                skater("Anna", "Ice"), skater("Bea", "Snow"));
        // Only the first entrant has a mark, so that entrant leads before any judging.
        skatingSkills(e.getEntries().get(0), 5f, 0f);        // Anna SP 4.00
        MainPageActivity main = start();
        DialogFragment detail = openEvent(main);
        assertEquals(Arrays.asList("Anna Ice", "Bea Snow"), rowNames(detail.getView()));
        // Tapping the second entrant's SP score starts the element list for a result; the shadow
        // records that intent instead of launching it.
        rows(detail.getView()).getChildAt(1).findViewById(R.id.event_nlv_sp).performClick();
        ShadowActivity.IntentForResult judging = shadowOf(main).getNextStartedActivityForResult();
        // The element list is built from the recorded intent, so it opens that entrant's short
        // program.
        ElementListActivity list = Robolectric.buildActivity(ElementListActivity.class, judging.intent).setup().get();
        RecyclerView elements = list.findViewById(R.id.element_recycler);

        addJumpOnScreen(list, 0, R.id.jump_type_lutz);         // 3Lz
        addJumpOnScreen(list, 1, R.id.jump_type_toe);          // 3T
        // Adapter position 2 is slot 1, the 3T added on the previous line.
        elements.findViewHolderForAdapterPosition(2).itemView.performClick();   // edit the 3T into a 3F
        View jumpEditor = ((DialogFragment) dialog(list, "fragment_jump_editor")).getView();
        jumpEditor.findViewById(R.id.jump_type_flip).performClick();
        jumpEditor.findViewById(R.id.btnAction).performClick();
        idle();
        // The callback is built over the list's adapter and driven directly: onMove moves the row,
        // and clearView finishes the drag as releasing it would.
        ItemTouchHelperCallback drag = new ItemTouchHelperCallback((ElementsAdapter) elements.getAdapter());
        // Position 1 is slot 0, the 3Lz.
        RecyclerView.ViewHolder lutz = elements.findViewHolderForAdapterPosition(1);
        drag.onMove(elements, lutz, elements.findViewHolderForAdapterPosition(2));          // 3Lz below the 3F
        drag.clearView(elements, lutz);
        // The PCS edit button opens its editor as a dialog fragment with its own tag.
        elements.findViewById(R.id.btnPCSEdit).performClick();
        View pcsEditor = ((DialogFragment) dialog(list, "fragment_pcs_editor")).getView();
        ((CustomSeekBar) pcsEditor.findViewById(R.id.seek_bar_skating_skill)).setProgess(7.5f);
        pcsEditor.findViewById(R.id.btnAction).performClick();
        idle();

        // Read back from the database, not from the screen, so every edit above must already be
        // saved.
        Program saved = MyApplication.database().getProgram(e.getEntries().get(1).getShortProgram().getId());
        // Slot 2 is left empty, so get(2) returns null.
        assertEquals("3F 3Lz null", saved.getBaseElements().get(0).getAbbreviation() + " "
                + saved.getBaseElements().get(1).getAbbreviation() + " " + saved.getBaseElements().get(2));
        assertEquals(17.20f, saved.getTotalScore(), 0.001f);   // 3F 5.30 + 3Lz 5.90 + 7.5 x 0.8

        // Back finishes the element list with a result, and the main activity's shadow is handed
        // that result the way the framework would deliver it.
        list.onBackPressed();
        shadowOf(main).receiveResult(judging.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        idle();
        // 17.20 now beats the first entrant's 4.00, so the order flips.
        assertEquals(Arrays.asList("Bea Snow", "Anna Ice"), rowNames(detail.getView()));
        assertEquals("17.20 1st", score(rows(detail.getView()).getChildAt(0), R.id.event_nlv_sp));
        assertEquals("Bea Snow", text(detail.getView(), R.id.tv_event_skater_first));
    }

    // Issue 7 slip 8: a saved program's jumps get the second-half bonus by its season's rule, as in the element list
    @Test
    public void savedProgramsGetTheirSeasonsSecondHalfBonus() {
        // a ladies SP with a 3T before the line and a 3Lz as the first jump after it
        assertEquals(10.90f, savedTES(Season.s2017_2018), 0.001f);   // 4.30 + 6.00 x 1.1: every jump after the line
        assertEquals(10.10f, savedTES(Season.s2018_2019), 0.001f);   // 4.20 + 5.90: the bonus starts at the 3rd jump

        // An event in the third season to check that a program saved through an event is scored
        // with that season's rule.
        Event e = event("Worlds", Discipline.LADIES, Season.s2019_2020, date(2020, 2, 18), 1,
                skater("Anna", "Ice"), skater("Bea", "Snow"));
        Program anna = e.getEntries().get(0).getShortProgram(), bea = e.getEntries().get(1).getShortProgram();
        // Slots 0 and 4 put the 3T before the second-half line and the 3Lz after it, as in
        // savedTES; the 3Lz is only the second jump, so it earns no bonus this season.
        addJump(anna, 0, Jump.JumpType.TOE, 0);
        addJump(anna, 4, Jump.JumpType.LUTZ, 0);              // Anna 4.20 + 5.90 = 10.10
        addJump(bea, 0, Jump.JumpType.LUTZ, 0);
        addJump(bea, 1, Jump.JumpType.TOE, 0);
        // 0.5 x 0.8 = 0.40 of PCS lifts the second entrant above the first, who has the same two
        // jumps in the other slots.
        skatingSkills(e.getEntries().get(1), 0.5f, 0f);       // Bea 5.90 + 4.20 + 0.40 = 10.50
        DialogFragment detail = openEvent(start());
        assertEquals("Bea Snow", text(detail.getView(), R.id.tv_event_skater_first));
        assertEquals(Arrays.asList("Bea Snow", "Anna Ice"), rowNames(detail.getView()));
        // Row 1 is the runner-up; 10.10 shows the saved program's jumps are valued as the list
        // values them.
        assertEquals("10.10 2nd", score(rows(detail.getView()).getChildAt(1), R.id.event_nlv_total));
    }

    // ---- helpers ----

    private static MainPageActivity start() {
        // The splash screen is set up only to capture the intent it starts, so the main page opens
        // with the extras the app itself passes.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(MainPageActivity.class, next).setup().get();
    }

    private static void idle() {
        // Runs every task already queued on the paused main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Selecting the bottom navigation item switches the tab, and idle() lets it load before its
     * rows are read.
     */
    private static void tab(MainPageActivity main, int id) {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(id);
        idle();
    }

    /**
     * The unchecked cast lets callers assign straight to a DialogFragment subtype; the result is
     * null when no fragment has the tag, which the rotation test relies on.
     */
    @SuppressWarnings("unchecked")
    private static <T extends DialogFragment> T dialog(Activity activity, String tag) {
        // Without executePendingTransactions a dialog shown in the same step would not yet be
        // found by its tag.
        activity.getFragmentManager().executePendingTransactions();
        idle();
        return (T) activity.getFragmentManager().findFragmentByTag(tag);
    }

    /**
     * idle() after setSelection gives the spinner's selection listener its chance to run before
     * the next step.
     */
    private static void select(View parent, int spinner, int position) {
        ((Spinner) parent.findViewById(spinner)).setSelection(position);
        idle();
    }

    // The Events tab, then the only event's row
    private static DialogFragment openEvent(MainPageActivity main) {
        tab(main, R.id.tab_menu_event);
        // findViewById returns the first row's container, the top event in the list.
        main.findViewById(R.id.event_container).performClick();
        return dialog(main, "EventListFragment");
    }

    /**
     * which indexes the sort dialog's choices; the action is performed on the detail dialog's own
     * toolbar menu, not the activity's.
     */
    private static void sortEntries(DialogFragment detail, int which) {
        ((Toolbar) detail.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_sort, 0);
        AlertDialog sort = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(sort).clickOnItem(which);
        sort.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    // In the element list: "Add Jump" on an empty slot, then a triple of the given type in the jump editor
    private static void addJumpOnScreen(ElementListActivity list, int slot, int type) {
        RecyclerView elements = list.findViewById(R.id.element_recycler);
        // Element slots sit one adapter position lower, so slot 0 is position 1.
        elements.findViewHolderForAdapterPosition(slot + 1).itemView.findViewById(R.id.tvAddJump).performClick();
        View editor = ((DialogFragment) dialog(list, "fragment_jump_editor")).getView();
        // Rotation three makes the jump a triple before its type is picked.
        editor.findViewById(R.id.rotation_three).performClick();
        editor.findViewById(type).performClick();
        editor.findViewById(R.id.btnAction).performClick();
        idle();
    }

    private static Skater skater(String first, String last) {
        Skater s = new Skater(first, last);
        // Every helper-made skater has the ladies discipline, whatever the event's discipline.
        s.setDiscipline(Discipline.LADIES);
        s.setAffliation(first + " Club");
        MyApplication.database().createSkater(s);
        return s;
    }

    private static Event event(String name, Discipline discipline, Season season, Date date, int judges, Skater... skaters) {
        // Seeded events are always senior; addSkater enters each skater in argument order, and the
        // returned object exposes those entries and their programs.
        Event e = new Event(name, discipline, Level.SENIOR, season, date, judges);
        for (Skater s : skaters) e.addSkater(s);
        MyApplication.database().createEvent(e);
        return e;
    }

    // A triple jump saved into the program's slot, with the given GOE from the first judge
    private static void addJump(Program program, int slot, Jump.JumpType type, int goe) {
        // Jump(3, type) is a triple of the given type.
        JumpElement jump = new JumpElement(new Jump(3, type));
        // The GOE list is set to the program's judge count before its first mark is replaced.
        jump.setNoOfJudges(program.getNoOfJudges());
        jump.getElementGOE().getGoeList().set(0, new GOE(goe));
        // The slot is the element index that getBaseElements() later reads back.
        MyApplication.database().addElementToProgram(program, jump, slot);
    }

    // The first judge's skating skills for the entry's short program and free skate (the other components stay 0)
    private static void skatingSkills(EventEntry entry, float sp, float fs) {
        // PCS index 0 is the first judge; each program is saved right after its mark is set.
        entry.getShortProgram().getPcsSegment().getPCS(0).setSkatingSkills(sp);
        MyApplication.database().updatePCSSegment(entry.getShortProgram());
        entry.getFreeSkate().getPcsSegment().getPCS(0).setSkatingSkills(fs);
        MyApplication.database().updatePCSSegment(entry.getFreeSkate());
    }

    private static float savedTES(Season season) {
        // Dated October 1 of the season's starting year so the event falls inside the season.
        Event e = event("E", Discipline.LADIES, season, date(season.getStartingYear(), 10, 1), 1, skater("Dana", "Lee"));
        Program sp = e.getEntries().get(0).getShortProgram();
        addJump(sp, 0, Jump.JumpType.TOE, 0);
        addJump(sp, 4, Jump.JumpType.LUTZ, 0);
        // TES comes from a fresh database load, so the bonus must come from how saved programs are
        // scored.
        return MyApplication.database().getProgram(sp.getId()).getTES();
    }

    private static List<Integer> goes(Program program) {
        List<Integer> out = new ArrayList<>();
        // Collects the first element's GOE scales in judge order.
        for (GOE goe : program.getBaseElements().get(0).getElementGOE().getGoeList()) out.add(goe.getScale());
        return out;
    }

    private static Date date(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        // clear() zeroes the time fields so two dates built for the same day are equal; month is
        // 1-based here, so date(2019, 2, 10) is February 10.
        c.clear();
        c.set(year, month - 1, day);
        return c.getTime();
    }

    private static String ymd(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar.MONTH is zero-based, the form the other ymd() expects.
        return ymd(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    private static String ymd(int year, int month, int day) {
        // month is Calendar's zero-based value, so ymd(2018, 6, 1) gives 2018-07-01.
        return String.format("%d-%02d-%02d", year, month + 1, day);
    }

    private static List<String> names(List<EventEntry> entries) {
        List<String> out = new ArrayList<>();
        // Keeps the entries' order, so list assertions check order as well as membership.
        for (EventEntry entry : entries) out.add(entry.getSkater().getFullName());
        return out;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    // The Events tab's discipline headers and event names, top to bottom
    private static List<String> eventList(Activity main) {
        List<String> out = new ArrayList<>();
        RecyclerView list = main.findViewById(R.id.recycler_view_event_list);
        // Only laid-out children are seen; the tall screen in @Config lets every row be laid out.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row that has the header text view is a discipline header, otherwise it is an event
            // row.
            TextView t = row.findViewById(R.id.tv_discipline_header) != null
                    ? row.findViewById(R.id.tv_discipline_header) : row.findViewById(R.id.tv_event_name);
            out.add(t.getText().toString());
        }
        return out;
    }

    private static RecyclerView rows(View detail) {
        return detail.findViewById(R.id.rv_event_detail_entry_list);
    }

    private static List<String> rowNames(View detail) {
        List<String> out = new ArrayList<>();
        // Names of the detail rows in on-screen order, top to bottom.
        for (int i = 0; i < rows(detail).getChildCount(); i++) out.add(text(rows(detail).getChildAt(i), R.id.tv_event_entry_skater));
        return out;
    }

    // A NumberWithLabelView's number and its rank (sublabel)
    private static String score(View row, int id) {
        ViewGroup nlv = row.findViewById(id);
        // Child 0 holds the number and child 2 the rank.
        return ((TextView) nlv.getChildAt(0)).getText() + " " + ((TextView) nlv.getChildAt(2)).getText();
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Views that are not visible are skipped with their whole subtree, so hidden rows and
        // icons add nothing.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are skipped, so blank labels do not appear in the lists compared above.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
