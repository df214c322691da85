package com.aldenix.figureskatingjudge;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldenix.figureskatingjudge.activity.ElementListActivity;
import com.aldenix.figureskatingjudge.model.Season;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.aldenix.figureskatingjudge.CalculatorTest.calculator;
import static com.aldenix.figureskatingjudge.CalculatorTest.click;
import static com.aldenix.figureskatingjudge.CalculatorTest.dialog;
import static com.aldenix.figureskatingjudge.CalculatorTest.eventProgram;
import static com.aldenix.figureskatingjudge.CalculatorTest.goe;
import static com.aldenix.figureskatingjudge.CalculatorTest.idle;
import static com.aldenix.figureskatingjudge.CalculatorTest.judging;
import static com.aldenix.figureskatingjudge.CalculatorTest.layout;
import static com.aldenix.figureskatingjudge.CalculatorTest.number;
import static com.aldenix.figureskatingjudge.CalculatorTest.row;
import static com.aldenix.figureskatingjudge.CalculatorTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 13 and 14: the jump, spin and step editors, opened from the quick calculator or an event's program. */
@RunWith(RobolectricTestRunner.class)
public class ElementEditorTest {

    // Job 13: a three-jump combination with a wrong edge, an Euler and an under-rotation, then made a sequence.
    @Test
    public void jumpEditorScoresCombinationsAndSequences() {
        ElementListActivity calc = calculator(R.id.btn_home_men_fs);
        // Row 0 holds the TES total, so the element slots start at row 1.
        click(row(calc, 1), R.id.tvAddJump);
        View editor = dialog(calc, "fragment_jump_editor");
        click(editor, R.id.rotation_three);
        click(editor, R.id.jump_type_lutz);
        click(editor, R.id.checkbox_wrong_edge);
        jumpAction(editor, R.id.jump_second);          // "+": a second jump, selected
        click(editor, R.id.rotation_three);
        click(editor, R.id.jump_euler);                 // an Euler is a single, even after a triple (issue 11 mend 5)
        jumpAction(editor, R.id.jump_third);
        click(editor, R.id.rotation_three);
        click(editor, R.id.jump_type_salchow);
        click(editor, R.id.checkbox_underrotated);
        goe(calc, editor, 0, -2);
        assertEquals("3Lz", jumpText(editor, R.id.jump_first));
        assertEquals("1Eu", jumpText(editor, R.id.jump_second));
        assertEquals("3S", jumpText(editor, R.id.jump_third));
        // 2019-20: 3Lze 4.72 + 1Eu 0.50 + 3S< 3.44; GOE -2 = -20% of the highest jump's value (3Lze): -0.94
        assertFooter(editor, "8.66", "-0.94", "7.72");
        click(editor, R.id.btnAction);
        assertRow(row(calc, 1), "3Lze+1Eu+3S<", "8.66", "-0.94", "7.72");

        row(calc, 1).performClick();                    // edit: the second jump becomes a sequence
        editor = dialog(calc, "fragment_jump_editor");
        ((ViewGroup) editor.findViewById(R.id.jump_second)).getChildAt(0).performClick();
        click(editor, R.id.jump_sequence);
        click(editor, R.id.btnAction);
        // a sequence counts 80% of its jumps' values: (4.72 + 3.44) x 0.8
        assertRow(row(calc, 1), "3Lze+SEQ+3S<", "6.53", "-0.94", "5.59");
    }

    // Issue 19 find 6: a rotation while a judge's GOE picker is open closes the picker; a new one saves
    @Test
    public void rotationClosesTheGoePicker() {
        // A controller is kept so the activity can be recreated as on a rotation.
        ActivityController<ElementListActivity> rotating = judging(Season.s2019_2020, 1);
        click(row(rotating.get(), 1), R.id.tvAddJump);
        View editor = dialog(rotating.get(), "fragment_jump_editor");
        // Position 0 is the first judge's GOE card; clicking it opens that judge's picker.
        layout((RecyclerView) editor.findViewById(R.id.rv_goe)).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(dialog(rotating.get(), "GOE Dialog").isShown());

        // After recreating, the editor has to be found again in the new activity; the old view is
        // no longer shown.
        ElementListActivity calc = rotating.recreate().get();
        editor = dialog(calc, "fragment_jump_editor");
        assertNull(calc.getFragmentManager().findFragmentByTag("GOE Dialog"));
        click(editor, R.id.rotation_three);
        click(editor, R.id.jump_type_axel);
        goe(calc, editor, 0, 3);
        assertFooter(editor, "8.00", "2.40", "10.40");                  // 3A, GOE +3: 30% of its value
    }

    // Job 13: the error boxes exclude one another as the rules do; invalid scores nothing, repeated 70%.
    @Test
    public void jumpErrorsFollowTheirRules() {
        ElementListActivity calc = calculator(R.id.btn_home_ladies_fs);
        click(row(calc, 1), R.id.tvAddJump);
        View editor = dialog(calc, "fragment_jump_editor");
        assertFalse(editor.findViewById(R.id.checkbox_wrong_edge).isEnabled()); // edges only for Lz and F
        assertFalse(editor.findViewById(R.id.jump_sequence).isEnabled());       // never the first jump
        click(editor, R.id.rotation_three);
        click(editor, R.id.jump_type_flip);
        click(editor, R.id.checkbox_invalid);
        // Invalid zeroes the base value as well as the GOE.
        assertFooter(editor, "0.00", "0.00", "0.00");
        click(editor, R.id.checkbox_not_clear_edge);     // 2019-20 3F! keeps 5.30; invalid is cleared
        assertFalse(checked(editor, R.id.checkbox_invalid));
        assertFooter(editor, "5.30", "0.00", "5.30");
        click(editor, R.id.checkbox_wrong_edge);         // e replaces !: 3Fe 4.24
        assertFalse(checked(editor, R.id.checkbox_not_clear_edge));
        click(editor, R.id.checkbox_underrotated);       // 3F<e 3.18
        // 3.18 is 4.24 x 0.75.
        assertFooter(editor, "3.18", "0.00", "3.18");
        click(editor, R.id.checkbox_downgraded);         // << replaces <: valued as 2Fe, 1.44
        assertFalse(checked(editor, R.id.checkbox_underrotated));
        click(editor, R.id.checkbox_repeated);           // 1.44 x 0.7
        assertFooter(editor, "1.01", "0.00", "1.01");
        click(editor, R.id.btnAction);
        assertRow(row(calc, 1), "3F<<e+REP", "1.01", "0.00", "1.01");
    }

    // Job 13: deleting the first jump moves the next one up with its errors; after a sequence it starts a new 1T.
    @Test
    public void deletingTheFirstJumpKeepsTheOthersAsTheyWere() {
        ElementListActivity calc = calculator(R.id.btn_home_men_fs);
        click(row(calc, 1), R.id.tvAddJump);
        View editor = dialog(calc, "fragment_jump_editor");
        // No rotation is clicked, so this first jump is the 1Lz deleted below.
        click(editor, R.id.jump_type_lutz);
        jumpAction(editor, R.id.jump_second);
        click(editor, R.id.rotation_three);
        click(editor, R.id.checkbox_underrotated);
        jumpAction(editor, R.id.jump_first);             // "x" on 1Lz: 3T< is left
        assertEquals("3T", jumpText(editor, R.id.jump_first));
        assertTrue(checked(editor, R.id.checkbox_underrotated));
        assertFooter(editor, "3.36", "0.00", "3.36");    // 2019-20 3T< 3.36
        jumpAction(editor, R.id.jump_second);
        click(editor, R.id.jump_sequence);
        jumpAction(editor, R.id.jump_first);             // "x" on 3T< of 3T<+SEQ: a new 1T
        click(editor, R.id.rotation_two);
        click(editor, R.id.jump_type_axel);
        assertEquals("2A", jumpText(editor, R.id.jump_first));
        click(editor, R.id.btnAction);
        // The new 2A takes its own value; nothing of the deleted 3T< is kept.
        assertRow(row(calc, 1), "2A", "3.30", "0.00", "3.30");
    }

    // Job 13: several judges (an event's program): one GOE card each, the highest and lowest left out.
    // 2017-18 has no Euler and its own GOE table.
    @Test
    public void jumpGoeOfSeveralJudgesIsTheirTrimmedMean() {
        // An event program with 5 judges gives five GOE cards, which makes trimming possible.
        ElementListActivity judging = eventProgram(Season.s2017_2018, 5);
        click(row(judging, 1), R.id.tvAddJump);
        View editor = dialog(judging, "fragment_jump_editor");
        assertEquals(View.GONE, editor.findViewById(R.id.jump_euler).getVisibility());
        click(editor, R.id.rotation_three);
        click(editor, R.id.jump_type_axel);
        // One grade per judge, in card order; +3 and -3 are the highest and lowest, and they are
        // left out.
        int[] grades = {3, 2, 1, 0, -3};
        for (int judge = 0; judge < grades.length; judge++) {
            goe(judging, editor, judge, grades[judge]);
        }
        // 2017-18 3A: BV 8.50, GOE +2/+1/0 = 2.0/1.0/0 after leaving out +3 and -3: mean 1.00
        assertFooter(editor, "8.50", "1.00", "9.50");
        // A left-out grade still shows on its judge's card (judge 5 at position 4).
        assertEquals("-3", text(layout((RecyclerView) editor.findViewById(R.id.rv_goe)), R.id.goe, 4));
    }

    // Issue 11 mend 4: a jump after the second-half line opens in the editor with its bonus (2017-18: x 1.1)
    @Test
    public void jumpEditorKeepsTheSecondHalfBonus() {
        ElementListActivity judging = eventProgram(Season.s2017_2018, 1);
        click(row(judging, 5), R.id.tvAddJump);            // the first slot after the line
        View editor = dialog(judging, "fragment_jump_editor");
        click(editor, R.id.rotation_three);
        click(editor, R.id.jump_type_lutz);
        click(editor, R.id.btnAction);
        // 6.60 is 6.00 x 1.1.
        assertRow(row(judging, 5), "3Lz", "6.60", "0.00", "6.60");
        row(judging, 5).performClick();
        // Reopening shows the value with the bonus, not without it.
        assertFooter(dialog(judging, "fragment_jump_editor"), "6.60", "0.00", "6.60");
    }

    // Job 14: a flying sit spin and a choreographic sequence from the spin and step editors.
    @Test
    public void spinAndStepEditorsScoreTheirElements() {
        ElementListActivity calc = calculator(R.id.btn_home_men_fs);
        click(row(calc, 1), R.id.tvAddSpin);
        View spin = dialog(calc, "fragment_spin_editor");
        click(spin, R.id.spin_position_sit);
        click(spin, R.id.spin_level_3);
        click(spin, R.id.checkbox_spin_flying);
        goe(calc, spin, 0, 1);
        assertEquals("FSSp3", text(spin, R.id.tv_element_abbreviation));
        // 2.60 x 0.10 = 0.26, and 2.60 + 0.26 = 2.86.
        assertFooter(spin, "2.60", "0.26", "2.86");   // 2019-20 FSSp3 2.60, GOE +1 = 10%
        click(spin, R.id.btnAction);

        click(row(calc, 2), R.id.tvAddStep);
        View step = dialog(calc, "fragment_step_editor");
        click(step, R.id.step_level_3);
        assertEquals("StSq3", text(step, R.id.tv_element_abbreviation));
        click(step, R.id.choreo_sequence);
        goe(calc, step, 0, 2);
        assertFooter(step, "3.00", "1.00", "4.00");   // ChSq1 3.00, GOE +2 = 1.00 from its own table
        click(step, R.id.btnAction);

        assertRow(row(calc, 1), "FSSp3", "2.60", "0.26", "2.86");
        assertRow(row(calc, 2), "ChSq1", "3.00", "1.00", "4.00");
        // Row 0 totals the rows: 2.86 + 4.00 = 6.86.
        assertEquals("6.86", text(row(calc, 0), R.id.tvTESScore));
    }

    // Job 14: in a short program no choreographic sequence; V takes 25% off a spin, invalid elements score nothing.
    @Test
    public void spinAndStepFlagsInAShortProgram() {
        ElementListActivity calc = calculator(R.id.btn_home_men_sp);
        click(row(calc, 1), R.id.tvAddSpin);
        View spin = dialog(calc, "fragment_spin_editor");
        click(spin, R.id.spin_level_4);
        click(spin, R.id.checkbox_spin_combination);
        click(spin, R.id.checkbox_spin_change_of_foot);
        click(spin, R.id.checkbox_v);
        assertEquals("CCoSp4V", text(spin, R.id.tv_element_abbreviation));
        // 3.50 x 0.75 = 2.625, shown as 2.63.
        assertFooter(spin, "2.63", "0.00", "2.63");   // CCoSp4 3.50 x 0.75
        click(spin, R.id.checkbox_spin_invalid);
        assertEquals("CCoSp4V*", text(spin, R.id.tv_element_abbreviation));
        assertFooter(spin, "0.00", "0.00", "0.00");
        click(spin, R.id.btnAction);

        click(row(calc, 2), R.id.tvAddStep);
        View step = dialog(calc, "fragment_step_editor");
        // The choreographic sequence is disabled in a short program, so only step sequence levels
        // can be picked.
        assertFalse(step.findViewById(R.id.choreo_sequence).isEnabled());
        click(step, R.id.step_level_2);
        assertFooter(step, "2.60", "0.00", "2.60");
        click(step, R.id.checkbox_step_invalid);
        assertEquals("StSq2*", text(step, R.id.tv_element_abbreviation));
        assertFooter(step, "0.00", "0.00", "0.00");
    }

    // ---- helpers ----

    private static void jumpAction(View editor, int jumpItem) {
        ((ViewGroup) editor.findViewById(jumpItem)).getChildAt(1).performClick();
        // Waits for the editor to rebuild its jump items before the next click or read.
        idle();
    }

    /**
     * Child 0 of a jump item is its text, such as "3Lz"; the error marks are shown only in the row
     * name after saving.
     */
    private static String jumpText(View editor, int jumpItem) {
        return ((TextView) ((ViewGroup) editor.findViewById(jumpItem)).getChildAt(0)).getText().toString();
    }

    private static boolean checked(View root, int id) {
        return ((CheckBox) root.findViewById(id)).isChecked();
    }

    /**
     * The footer values are compared as text, with two decimals.
     */
    private static void assertFooter(View editor, String baseValue, String goe, String score) {
        assertEquals(baseValue, number(editor, R.id.nlv_bv));
        assertEquals(goe, number(editor, R.id.nlv_goe));
        assertEquals(score, number(editor, R.id.nlv_score));
    }

    private static void assertRow(View row, String name, String baseValue, String goe, String score) {
        assertEquals(name, text(row, R.id.tvElementName));
        assertEquals(baseValue, text(row, R.id.tvBaseValue));
        assertEquals(goe, text(row, R.id.tvGOE));
        assertEquals(score, text(row, R.id.tvElementScore));
    }
}
