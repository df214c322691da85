/*
 * Robolectric tests drive the app's screens the way a user would: they follow the intent each
 * activity starts, click views, push seek-bar changes through their listeners and then read
 * displayed text back to check scores. Tests start from launch(), calculator() or judging();
 * judging() first stores a skater and an event in MyApplication.database() and then opens that
 * event's short program. Clicks and dialog transactions settle on the main looper, so the helpers
 * call idle() after actions and layout() before reading list rows; otherwise findViewById and
 * findViewHolderForAdapterPosition would find nothing.
 */
package com.aldenix.figureskatingjudge;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenix.figureskatingjudge.activity.ElementListActivity;
import com.aldenix.figureskatingjudge.activity.MainPageActivity;
import com.aldenix.figureskatingjudge.activity.SplashActivity;
import com.aldenix.figureskatingjudge.fragment.EventListFragment;
import com.aldenix.figureskatingjudge.fragment.HomeFragment;
import com.aldenix.figureskatingjudge.fragment.InfoListFragment;
import com.aldenix.figureskatingjudge.fragment.SkaterListFragment;
import com.aldenix.figureskatingjudge.model.Discipline;
import com.aldenix.figureskatingjudge.model.Event;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.Skater;
import com.aldenix.figureskatingjudge.model.program.Level;
import com.aldenix.figureskatingjudge.model.program.Program;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.shawnlin.numberpicker.NumberPicker;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1, 2 and 17: the app's start, the quick calculator from the Home tab and PCS. Its helpers drive the screens. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

    // Job 1: the launcher opens the Home tab; the bottom navigation switches tabs and back.
    @Test
    public void launcherOpensHomeAndBottomNavigationSwitchesTabs() {
        // Starts at SplashActivity and follows its intent, so the main page opens as it does from
        // the launcher.
        MainPageActivity main = launch();
        assertTrue(shownTab(main) instanceof HomeFragment);
        assertEquals("Score a program", text(main, R.id.tv_home_create_calculator_header));

        // tapTab idles the looper after the click, so shownTab sees the committed fragment.
        tapTab(main, R.id.tab_menu_skater);
        assertTrue(shownTab(main) instanceof SkaterListFragment);
        assertEquals(View.VISIBLE, main.findViewById(R.id.no_skater_view).getVisibility());

        tapTab(main, R.id.tab_menu_event);
        assertTrue(shownTab(main) instanceof EventListFragment);
        assertEquals(View.VISIBLE, main.findViewById(R.id.no_event_view).getVisibility());

        tapTab(main, R.id.tab_menu_info);
        assertTrue(shownTab(main) instanceof InfoListFragment);
        // The info list must be laid out before getChildAt(0), since an unmeasured RecyclerView
        // binds no rows.
        RecyclerView info = layout(main.findViewById(R.id.rv_info));
        assertEquals(main.getString(R.string.info_app_version), text(info.getChildAt(0), R.id.tv_info_item));

        tapTab(main, R.id.tab_menu_home);
        assertTrue(shownTab(main) instanceof HomeFragment);
    }

    // Job 2: Ladies SP from Home; a jump with its GOE, PCS and a deduction give TES, PCS and total; nothing is saved.
    @Test
    public void quickCalculatorSumsTheProgramWithoutSavingIt() {
        ElementListActivity calc = calculator(R.id.btn_home_ladies_sp);
        assertEquals("SHORT PROGRAM", text(calc, R.id.toolbar_title));

        // Row 1 is the first element slot; its add-jump action opens the jump editor dialog.
        click(row(calc, 1), R.id.tvAddJump);
        View jump = dialog(calc, "fragment_jump_editor");
        click(jump, R.id.rotation_three);
        click(jump, R.id.jump_type_axel);
        // Judge 0's GOE card is set to +3 through the GOE picker.
        goe(calc, jump, 0, 3);
        click(jump, R.id.btnAction);

        click(pcsRow(calc), R.id.btnPCSEdit);
        View pcs = dialog(calc, "fragment_pcs_editor");
        drag(pcs, R.id.seek_bar_skating_skill, 32); // 0.25 steps: 8.00
        drag(pcs, R.id.seek_bar_transitions, 28);   // 7.00
        ((ViewGroup) pcs.findViewById(R.id.deduction_picker)).getChildAt(2).performClick(); // "+": 1 deduction
        click(pcs, R.id.btnAction);

        View summary = row(calc, 0);
        // 3A in 2019-20: BV 8.00, GOE +3 = 30% of BV = 2.40
        assertEquals("10.40", text(summary, R.id.tvTESScore));
        // (8.00 + 7.00) x 0.8, the ladies' short program factor
        assertEquals("12.00", text(summary, R.id.tvPCSScore));
        // Total = TES 10.40 + PCS 12.00 - 1 deduction = 21.40.
        assertEquals("21.40", text(summary, R.id.tvTotalScore));
        // The stored short program id must still equal the empty string, which is how the test
        // sees that nothing was saved.
        assertEquals("", MyApplication.database().getShortProgramId());
    }

    // Job 2: each Home button opens its discipline's program: its name, the way elements are added (jumps, spins
    // and steps for singles, the required-element list for pairs and ice dance) and the PCS factor.
    @Test
    public void everyHomeButtonOpensItsOwnProgram() {
        MainPageActivity main = launch();
        int[] buttons = {R.id.btn_home_men_sp, R.id.btn_home_men_fs, R.id.btn_home_ladies_sp, R.id.btn_home_ladies_fs,
                R.id.btn_home_pairs_sp, R.id.btn_home_pairs_fs, R.id.btn_home_ice_dance_sp, R.id.btn_home_ice_dance_fs};
        String[] titles = {"SHORT PROGRAM", "FREE SKATE", "SHORT PROGRAM", "FREE SKATE",
                "SHORT PROGRAM", "FREE SKATE", "RHYTHM DANCE", "FREE DANCE"};
        // Factors are compared as shown text, so a change in number format fails the test even if
        // the value is right.
        String[] factors = {"1.0", "2.0", "0.8", "1.6", "0.8", "1.6", "0.8", "1.2"};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // The shadow hands over the intent just started and drops it, so each loop turn reads
            // only its own button's intent.
            Intent next = shadowOf(main).getNextStartedActivity();
            ElementListActivity calc = Robolectric.buildActivity(ElementListActivity.class, next).setup().get();
            assertEquals(titles[i], text(calc, R.id.toolbar_title));
            // The first four buttons are singles and show tvAddJump; pairs and ice dance show
            // tvAddElement.
            int add = i < 4 ? R.id.tvAddJump : R.id.tvAddElement;
            assertEquals(View.VISIBLE, row(calc, 1).findViewById(add).getVisibility());
            assertEquals(factors[i], text(pcsRow(calc), R.id.tvPCSFactor));
        }
    }

    // Job 17, one judge: the PCS editor's five components in 0.25 steps, then 0.01 steps, and deductions.
    @Test
    public void pcsEditorOfOneJudge() {
        ElementListActivity calc = calculator(R.id.btn_home_ladies_fs);
        click(pcsRow(calc), R.id.btnPCSEdit);
        View pcs = dialog(calc, "fragment_pcs_editor");
        // Step 40 is dragged only to prove the close button discards it: the editor reopens at
        // 0.00.
        drag(pcs, R.id.seek_bar_skating_skill, 40);
        click(pcs, R.id.dialog_top_image_close);        // closed without saving: nothing changes
        click(pcsRow(calc), R.id.btnPCSEdit);
        pcs = dialog(calc, "fragment_pcs_editor");
        assertEquals("0.00", text(pcs, R.id.pcs_editor_skating_skill));
        drag(pcs, R.id.seek_bar_skating_skill, 32);    // step 0.25: 8.00
        drag(pcs, R.id.seek_bar_transitions, 30);      // 7.50
        drag(pcs, R.id.seek_bar_performace, 31);       // 7.75
        drag(pcs, R.id.seek_bar_composition, 33);      // 8.25
        drag(pcs, R.id.seek_bar_interpretation, 32);   // 8.00
        assertEquals("7.75", text(pcs, R.id.pcs_editor_performance));
        // 39.50 x 1.6, the ladies' free skate factor
        assertEquals("39.50", number(pcs, R.id.nlv_total));
        assertEquals("63.20", number(pcs, R.id.nlv_pcs));
        assertEquals("X1.6", number(pcs, R.id.nlv_factor));

        click(pcs, R.id.checkbox_interval);            // 0.01 steps keep the values
        drag(pcs, R.id.seek_bar_skating_skill, 813);   // 8.13
        // Skating skill moves from 8.00 to 8.13, so the total moves by 0.13 to 39.63.
        assertEquals("39.63", number(pcs, R.id.nlv_total));
        ViewGroup deductions = pcs.findViewById(R.id.deduction_picker);
        deductions.getChildAt(2).performClick();       // "+" twice, "-" once: 1
        deductions.getChildAt(2).performClick();
        deductions.getChildAt(0).performClick();
        click(pcs, R.id.btnAction);

        View pcsRow = pcsRow(calc);
        assertEquals("8.13", text(pcsRow, R.id.tvSkatingSkills));
        // The deduction count 1 is shown with a minus sign.
        assertEquals("-1", text(pcsRow, R.id.tvDeduction));
        View summary = row(calc, 0);
        assertEquals("63.41", text(summary, R.id.tvPCSScore));   // 39.63 x 1.6
        // No elements were added, so TES is 0 and the total is 63.41 - 1 = 62.41.
        assertEquals("62.41", text(summary, R.id.tvTotalScore));
    }

    // Job 17, several judges: the PCS summary takes each judge's mark from the PCS picker and shows trimmed means.
    @Test
    public void pcsSummaryOfSeveralJudges() {
        // An event with five judges, so the PCS editor shows a summary with a card for each judge.
        ElementListActivity judging = eventProgram(Season.s2019_2020, 5);
        click(pcsRow(judging), R.id.btnPCSEdit);
        View summary = dialog(judging, "fragment_pcs_editor");
        float[] skills = {7.00f, 7.50f, 8.00f, 8.50f, 9.75f};
        for (int judge = 0; judge < skills.length; judge++) {
            // The judge index is the card's adapter position in the skating-skills list.
            pcsMark(judging, summary, R.id.rv_skating_skills, judge, skills[judge]);
        }
        // Only judge 2 gets a transitions mark; the other four cards stay at 0.
        pcsMark(judging, summary, R.id.rv_transitions, 2, 6.00f);
        // Card 4 reads back 9.75, the highest mark, though the trimmed mean leaves it out.
        assertEquals("9.75", text(layout((RecyclerView) summary.findViewById(R.id.rv_skating_skills)), R.id.goe, 4));
        // 7.00 and 9.75 left out: (7.50 + 8.00 + 8.50) / 3; transitions 0, 0, 6.00, 0, 0: 0 and 6.00 left out
        assertEquals("8.00", text(summary, R.id.skating_skills_score));
        assertEquals("0.00", text(summary, R.id.tramsitions_score));
        ((ViewGroup) summary.findViewById(R.id.deduction_picker)).getChildAt(2).performClick();
        // close_button, not a save action, ends the summary, and the marks and deduction still
        // persist, as the saved program below shows.
        click(summary, R.id.close_button);

        View total = row(judging, 0);
        assertEquals("6.40", text(total, R.id.tvPCSScore));      // 8.00 x 0.8
        // 6.40 - 1 deduction = 5.40, with no elements scored.
        assertEquals("5.40", text(total, R.id.tvTotalScore));
        // Unlike the quick calculator, an event's program is stored, so its id can be read back
        // from the database.
        Program saved = MyApplication.database().getProgram(MyApplication.database().getShortProgramId());
        // Floats are compared within 0.001, since the trimmed mean is a float.
        assertEquals(8.00f, saved.getPcsSegment().getTrimmedMeanSkatingSkill(), 0.001f);
        assertEquals(1, saved.getDeductions());
    }

    // Issue 19 finds 7 and 26: a rotation while the PCS summary and a judge's PCS picker are open
    @Test
    public void rotationClosesThePcsPickerAndKeepsTheDeduction() {
        // Kept as a controller, not an activity, so the test can recreate it.
        ActivityController<ElementListActivity> rotating = judging(Season.s2019_2020, 3);
        click(pcsRow(rotating.get()), R.id.btnPCSEdit);
        View summary = dialog(rotating.get(), "fragment_pcs_editor");
        ((ViewGroup) summary.findViewById(R.id.deduction_picker)).getChildAt(2).performClick();   // 1 deduction
        // Tapping judge 0's card opens the PCS picker over the summary.
        layout((RecyclerView) summary.findViewById(R.id.rv_skating_skills)).findViewHolderForAdapterPosition(0)
                .itemView.performClick();
        assertTrue(dialog(rotating.get(), "PICKER DIALOG").isShown());

        // recreate() tears the activity down and builds a new one, as a rotation does; the old
        // instance is no longer used.
        ElementListActivity judging = rotating.recreate().get();
        // This first call runs pending fragment transactions so the restored dialogs are in place
        // before the picker is looked up.
        dialog(judging, "fragment_pcs_editor");
        assertNull(judging.getFragmentManager().findFragmentByTag("PICKER DIALOG"));   // its listener is gone
        summary = dialog(judging, "fragment_pcs_editor");
        // Child 1 of the deduction picker is its value text, between "-" at 0 and "+" at 2.
        assertEquals("1", ((TextView) ((ViewGroup) summary.findViewById(R.id.deduction_picker)).getChildAt(1)).getText());
        pcsMark(judging, summary, R.id.rv_skating_skills, 0, 8.00f);                   // a new picker saves
        assertEquals("8.00", text(layout((RecyclerView) summary.findViewById(R.id.rv_skating_skills)), R.id.goe, 0));
    }

    // ---- helpers (ElementEditorTest uses them too) ----

    // the short program of a new event's one entrant, opened for judging as the event detail does
    static ElementListActivity eventProgram(Season season, int judges) {
        return judging(season, judges).get();
    }

    /**
     * Returns the controller so callers such as the rotation test can recreate the activity.
     */
    static ActivityController<ElementListActivity> judging(Season season, int judges) {
        // The returned main page is dropped; the call only runs the startup path before the
        // database is used.
        launch();
        Skater skater = new Skater("Mai", "Mihara");
        skater.setDiscipline(Discipline.LADIES);
        Event event = new Event("Trophy", Discipline.LADIES, Level.SENIOR, season, new Date(), judges);
        event.addSkater(skater);
        MyApplication.database().createSkater(skater);
        MyApplication.database().createEvent(event);
        // With one skater added, entry 0 is that skater's, and its short program id names the
        // program to open.
        String programId = event.getEntries().get(0).getShortProgram().getId();
        Intent judge = ElementListActivity.newIntent(RuntimeEnvironment.getApplication(), programId, season, judges);
        return Robolectric.buildActivity(ElementListActivity.class, judge).setup();
    }

    // a judge's mark on a PCS summary card, set with the PCS picker
    private static void pcsMark(Activity activity, View summary, int list, int judge, float mark) {
        RecyclerView cards = layout((RecyclerView) summary.findViewById(list));
        cards.findViewHolderForAdapterPosition(judge).itemView.performClick();
        View picker = dialog(activity, "PICKER DIALOG");
        // The step is the mark in 0.25 units, rounded: 8.50 gives 34, 9.75 gives 39, 6.00 gives
        // 24.
        drag(picker, R.id.seek_bar_pcs, Math.round(mark / 0.25f));
        click(picker, R.id.pcs_btn_save);
    }

    // text of a view in the given row of a list
    static String text(RecyclerView list, int id, int position) {
        // The row must already be bound, so callers lay the list out first; an unbound position
        // gives null and the call throws.
        return text(list.findViewHolderForAdapterPosition(position).itemView, id);
    }

    static MainPageActivity launch() {
        // Setup runs the splash through its lifecycle; the intent it starts is then taken from its
        // shadow.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(MainPageActivity.class, next).setup().get();
    }

    static ElementListActivity calculator(int homeButton) {
        MainPageActivity main = launch();
        main.findViewById(homeButton).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(ElementListActivity.class, next).setup().get();
    }

    private static Fragment shownTab(MainPageActivity main) {
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    private static void tapTab(MainPageActivity main, int itemId) {
        BottomNavigationView nav = main.findViewById(R.id.navigation);
        // Child 0 of BottomNavigationView is the menu view holding one item view per tab.
        ViewGroup items = (ViewGroup) nav.getChildAt(0);
        for (int i = 0; i < items.getChildCount(); i++) {
            BottomNavigationItemView item = (BottomNavigationItemView) items.getChildAt(i);
            // Items are matched by menu id, not position, so tab order does not matter to tapTab.
            if (item.getItemData().getItemId() == itemId) {
                item.performClick();
            }
        }
        idle();
    }

    static void idle() {
        // Runs the tasks queued on the paused main looper, so posted clicks and fragment commits
        // take effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // lays a view out on a very large screen so that every row of its lists is bound
    static <T extends View> T layout(T view) {
        idle();
        // Exact 4000 by 20000 pixel specs give the lists room for every row these tests read.
        view.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 4000, 20000);
        return view;
    }

    // row of the element list: 0 is the summary, then the element slots, last the PCS
    static View row(ElementListActivity calc, int position) {
        RecyclerView list = layout((RecyclerView) calc.findViewById(R.id.element_recycler));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static View pcsRow(ElementListActivity calc) {
        RecyclerView list = calc.findViewById(R.id.element_recycler);
        // The PCS row is last, at item count minus one, whatever the number of element slots.
        return row(calc, list.getAdapter().getItemCount() - 1);
    }

    static View dialog(Activity activity, String tag) {
        // Commits a just-shown DialogFragment so the tag lookup finds it; if the tag is absent the
        // lookup gives null and getView throws.
        activity.getFragmentManager().executePendingTransactions();
        idle();
        return ((DialogFragment) activity.getFragmentManager().findFragmentByTag(tag)).getView();
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Idles so the click's posted work, such as showing a dialog, happens before the next
        // step.
        idle();
    }

    // sets judge's GOE card in an element editor through the GOE picker
    static void goe(Activity activity, View editor, int judge, int value) {
        // Laid out first so the card at the judge's position is bound.
        RecyclerView cards = layout((RecyclerView) editor.findViewById(R.id.rv_goe));
        cards.findViewHolderForAdapterPosition(judge).itemView.performClick();
        View picker = dialog(activity, "GOE Dialog");
        ((NumberPicker) picker.findViewById(R.id.numberPicker1)).setValue(value);
        click(picker, R.id.goe_btn_save);
    }

    // the user drags a seek bar to the given step
    static void drag(View root, int id, int step) {
        // The seek bar is child 0 of the wrapper with the given id.
        SeekBar bar = (SeekBar) ((ViewGroup) root.findViewById(id)).getChildAt(0);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        // Calls the listener directly, in start, change, stop order with fromUser true, so code
        // reacting only to user changes or on stop still runs; the bar's own progress is never
        // set.
        listener.onStartTrackingTouch(bar);
        listener.onProgressChanged(bar, step, true);
        listener.onStopTrackingTouch(bar);
    }

    // the number a NumberWithLabelView shows
    static String number(View root, int id) {
        // A NumberWithLabelView's number is its child 0.
        return ((TextView) ((ViewGroup) root.findViewById(id)).getChildAt(0)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        // Searches the whole window from the decor view, so any view in it, including the toolbar
        // title, is found.
        return text(activity.getWindow().getDecorView(), id);
    }
}
