/*
 * Robolectric tests drive the app's real activities and dialog fragments by clicking views, typing
 * into fields and handing back activity results, then check both the database reached through
 * MyApplication.database() and the texts the screens show. Each test starts from the splash
 * activity, and the intent it starts builds the main page kept in main. Helpers open a skater's
 * profile from the Skaters grid, keep the intent that started it in profileIntent, and later pass
 * the profile's result back to main so the grid refreshes. Clicks, spinner selections and tab
 * switches end with idle(), so dialogs, tabs and lists settle before anything is asserted. Gallery
 * stands in as the media content provider, and imageLoadingInto reads Picasso's pending request to
 * tell which image a view is being given.
 */
package com.aldenix.figureskatingjudge;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.aldenix.figureskatingjudge.activity.MainPageActivity;
import com.aldenix.figureskatingjudge.activity.SkaterDetailActivity;
import com.aldenix.figureskatingjudge.activity.SplashActivity;
import com.aldenix.figureskatingjudge.fragment.BaseSkaterEditorFragment;
import com.aldenix.figureskatingjudge.model.BaseSkater;
import com.aldenix.figureskatingjudge.model.Discipline;
import com.aldenix.figureskatingjudge.model.Event;
import com.aldenix.figureskatingjudge.model.PCS;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.Skater;
import com.aldenix.figureskatingjudge.model.Team;
import com.aldenix.figureskatingjudge.model.program.Level;
import com.aldenix.figureskatingjudge.model.program.Program;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Skaters and teams (issue 8 jobs 3-7) and the skater editors' slips (issue 7 slips 4 and 6). */
@RunWith(RobolectricTestRunner.class)
public class SkaterTest {
    /**
     * Granted or denied through the shadow application, so the app's own permission checks see it
     * without any system dialog.
     */
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /**
     * Rebuilt by startApp before each test; idle() and the editor lookups in
     * assertGrantingOpensPhotoPicker work through its fragment manager even while a profile is on
     * top.
     */
    private MainPageActivity main;
    /**
     * Overwritten by each openProfile; closeProfile passes it to receiveResult so the profile's
     * result reaches main as the answer to that start.
     */
    private Intent profileIntent;

    @Before
    public void startApp() {
        // The main page is built from whatever intent the splash started, so it gets the same
        // intent the app would pass it.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        main = Robolectric.buildActivity(MainPageActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    // Job 3: Home "create skater"
    @Test
    public void skaterCreatedFromHomeIsSavedAndShownUnderItsDiscipline() {
        click(main.findViewById(R.id.tv_home_create_skater_button));
        View editor = editor(main, "Skater_Editor").getView();
        type(editor, R.id.player_editor_first_name_edit, "Kaori");
        type(editor, R.id.player_editor_last_name_edit, "Sakamoto");
        type(editor, R.id.player_editor_affiliation_edit, "JPN");
        // Position 1 makes the skater a ladies' entry, so the database lookup below must use
        // LADIES, not MEN.
        select(editor, R.id.player_editor_discipline_spinner, 1); // Men, Ladies
        click(editor.findViewById(R.id.player_editor_save));

        List<BaseSkater> ladies = MyApplication.database().getSkatersByDiscipline(Discipline.LADIES);
        assertEquals(1, ladies.size());
        assertEquals("Kaori Sakamoto", ladies.get(0).getFullName());
        assertEquals("JPN", ladies.get(0).getAffliation());
        // The grid's texts come as the discipline header, then each cell's name and affiliation;
        // empty or hidden views add nothing.
        assertEquals(Arrays.asList("Ladies", "Kaori Sakamoto", "JPN"), texts(showSkatersTab()));
    }

    // Job 4: the Skaters tab's button, an ice-dance team
    @Test
    public void teamCreatedFromSkatersTabIsSavedWithBothPartnersAndShown() {
        // Fetched before the editor opens and read after saving, so the check shows this same list
        // view was refreshed in place.
        View grid = showSkatersTab();
        click(main.findViewById(R.id.fab_add_skater));
        View editor = editor(main, "Skater_Editor").getView();
        // Index 3 is what lets getTeamsByDiscipline with ICE_DANCE find the saved team below.
        select(editor, R.id.team_editor_discipline_spinner, 3); // Men, Ladies, Pairs, Ice Dance
        type(editor, R.id.player_editor_first_name_men_edit, "Guillaume");
        type(editor, R.id.player_editor_last_name_men_edit, "Cizeron");
        type(editor, R.id.player_editor_first_name_female_edit, "Gabriella");
        type(editor, R.id.player_editor_last_name_female_edit, "Papadakis");
        type(editor, R.id.team_editor_affiliation_edit, "FRA");
        click(editor.findViewById(R.id.team_editor_save));

        List<BaseSkater> teams = MyApplication.database().getTeamsByDiscipline(Discipline.ICE_DANCE, false);
        assertEquals(1, teams.size());
        Team team = (Team) teams.get(0);
        assertEquals("Guillaume Cizeron", team.getSkaterMale().getFullName());
        assertEquals("Gabriella Papadakis", team.getSkaterFemale().getFullName());
        assertEquals("FRA", team.getAffliation());
        // The grid names a team by the partners' last names, the female partner's first, joined by
        // " / ".
        assertEquals(Arrays.asList("Ice Dance", "Papadakis / Cizeron", "FRA"), texts(grid));
    }

    // Job 5: the profile lists the skater's events with segment scores and ranks
    @Test
    public void profileShowsEventsWithScoresAndRanks() {
        // GregorianCalendar counts months from zero, so 11 is the twelfth month.
        Event event = new Event("Grand Prix Final", Discipline.MEN, Level.SENIOR, Season.s2019_2020,
                new GregorianCalendar(2019, 11, 7).getTime(), 1);
        // The order of addSkater fixes the entry indices: entry 0 is the first skater added and
        // entry 1 the second, which the setMarks calls rely on.
        event.addSkater(skater("Nathan", "Chen", "USA", Discipline.MEN));
        event.addSkater(skater("Yuzuru", "Hanyu", "JPN", Discipline.MEN));
        MyApplication.database().createEvent(event);
        // One judge giving the same mark to all five components: PCS = 5 x mark x factor (men: SP 1.0, FS 2.0)
        setMarks(event.getEntries().get(0).getShortProgram(), 8f); // 40.00
        setMarks(event.getEntries().get(0).getFreeSkate(), 7f);    // 70.00, total 110.00
        setMarks(event.getEntries().get(1).getShortProgram(), 7f); // 35.00
        setMarks(event.getEntries().get(1).getFreeSkate(), 8f);    // 80.00, total 115.00

        // Ranks come from comparing both entries: 40.00 beats 35.00 in the short program (1st),
        // 70.00 loses to 80.00 in the free skate (2nd), and the total 110.00 loses to 115.00
        // (2nd).
        SkaterDetailActivity profile = openProfile("Nathan Chen");
        assertEquals("Nathan Chen", ((TextView) profile.findViewById(R.id.tvSkaterName)).getText().toString());
        assertEquals("USA", ((TextView) profile.findViewById(R.id.tvSkaterAffiliation)).getText().toString());
        // Per event: its name, then score, segment label and rank for each segment, then total
        // score and rank, then the button's label.
        assertEquals(Arrays.asList("Grand Prix Final", "40.00", "SHORT PROGRAM", "1st", "70.00", "FREE SKATE", "2nd",
                "110.00", "2nd", "View Event"), texts(profile.findViewById(R.id.rvEvents)));
    }

    // Job 6: a team edited from its profile is saved on return; a skater deleted (after confirming) leaves the grid
    @Test
    public void editedTeamIsSavedOnReturnAndDeletedSkaterLeavesTheGrid() {
        // Created straight in the database, so the grid shows it once the Skaters tab is built.
        Team team = team("Cong", "Hann", "Wenjing", "Sui", "CHN", Discipline.PAIRS);
        Skater skater = skater("Nathan", "Chen", "USA", Discipline.MEN);

        SkaterDetailActivity profile = openProfile("Sui / Hann");
        click(profile.findViewById(R.id.btnEditProfile));
        View editor = editor(profile, "Team_Editor").getView();
        // Only the male partner's last name changes; the profile header updates at once, while the
        // grid shows it only after closeProfile hands the result back.
        type(editor, R.id.player_editor_last_name_men_edit, "Han");
        click(editor.findViewById(R.id.team_editor_save));
        assertEquals("Sui / Han", ((TextView) profile.findViewById(R.id.tvSkaterName)).getText().toString());
        // The profile has not finished, so closeProfile presses back before passing its result to
        // main.
        View grid = closeProfile(profile);
        // Sections run Men before Pairs, each header followed by its cells.
        assertEquals(Arrays.asList("Men", "Nathan Chen", "USA", "Pairs", "Sui / Han", "CHN"), texts(grid));
        assertEquals("Han", MyApplication.database().getTeam(team.getId()).getSkaterMale().getLastName());

        profile = openProfile("Nathan Chen");
        click(profile.findViewById(R.id.btnEditProfile));
        // The first delete is cancelled with the negative button, so isDeleted must stay false.
        click(editor(profile, "Skater_Editor").getView().findViewById(R.id.tv_delete_skater));
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        click(confirm.getButton(DialogInterface.BUTTON_NEGATIVE));
        // getSkater still returns a deleted skater, so deletion is a flag on the record rather
        // than a removal.
        assertFalse(MyApplication.database().getSkater(skater.getId()).isDeleted());
        // The editor is looked up again because cancelling the dialog leaves it open.
        click(editor(profile, "Skater_Editor").getView().findViewById(R.id.tv_delete_skater));
        click(((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // A confirmed delete finishes the profile itself, so closeProfile skips onBackPressed and
        // only forwards the result.
        assertTrue(profile.isFinishing());
        closeProfile(profile);
        // With its one skater gone, the Men header disappears too.
        assertEquals(Arrays.asList("Pairs", "Sui / Han", "CHN"), texts(grid));
        assertTrue(MyApplication.database().getSkater(skater.getId()).isDeleted());
    }

    // Job 7: a photo picked from the gallery is copied under the storage folder by the skater's id and shown
    @Test
    public void photoPickedFromGalleryIsCopiedByTheSkaterIdAndShown() throws Exception {
        // Granted up front, so the image button goes straight to the picker instead of asking for
        // the permission.
        shadowOf(main.getApplication()).grantPermissions(STORAGE);
        File photo = new File(main.getCacheDir(), "IMG_0001.jpg");
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3};
        // These exact bytes are compared with the stored copy later, so the check is byte for
        // byte.
        Files.write(photo.toPath(), bytes);
        // Registers Gallery under the authority "media", which the picked URI below names, and
        // points every query at this file.
        Robolectric.buildContentProvider(Gallery.class).create("media").get().path = photo.getPath();
        Skater skater = skater("Alina", "Zagitova", "RUS", Discipline.LADIES);

        SkaterDetailActivity profile = openProfile("Alina Zagitova");
        click(profile.findViewById(R.id.btnEditProfile));
        View editor = editor(profile, "Skater_Editor").getView();
        click(editor.findViewById(R.id.btn_change_image));
        // The editor's host, the profile, is the activity that starts the picker for a result.
        Intent picker = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        assertEquals("image/*", picker.getType());
        // Resolving this URI reaches Gallery.query, whose DATA column gives the file to copy.
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        click(editor.findViewById(R.id.player_editor_save));

        // The copy is named by the skater's id alone, with no extension, in the fsjudge folder of
        // external storage.
        File stored = new File(Environment.getExternalStorageDirectory(), "fsjudge/" + skater.getId());
        assertArrayEquals(bytes, Files.readAllBytes(stored.toPath()));
        // The profile shows the copy, not the gallery's file.
        assertEquals(Uri.fromFile(stored), imageLoadingInto(profile.findViewById(R.id.ivSkaterImage)));
    }

    // Issue 17 find 32: a picked image the gallery gives no file for leaves the skater saved, without a photo
    @Test
    public void photoWithoutAFileIsNotCopiedAndTheSkaterIsSaved() {
        shadowOf(main.getApplication()).grantPermissions(STORAGE);
        // Its path stays null, so the one row the query returns has a null DATA value.
        Robolectric.buildContentProvider(Gallery.class).create("media");     // its one image has no file path
        click(main.findViewById(R.id.tv_home_create_skater_button));
        View editor = editor(main, "Skater_Editor").getView();
        type(editor, R.id.player_editor_first_name_edit, "Kaori");
        type(editor, R.id.player_editor_last_name_edit, "Sakamoto");
        click(editor.findViewById(R.id.btn_change_image));
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        click(editor.findViewById(R.id.player_editor_save));

        // The discipline spinner was left untouched, and the lookup expects that default to be
        // MEN.
        String id = MyApplication.database().getSkatersByDiscipline(Discipline.MEN).get(0).getId();
        assertFalse(new File(Environment.getExternalStorageDirectory(), "fsjudge/" + id).exists());
        // A null lookup means the editor was dismissed, that is, the save ran to the end.
        assertTrue(editor(main, "Skater_Editor") == null);
    }

    // Issue 19 find 4: the editor opened for a single skater shows the affiliation it saves back
    @Test
    public void skaterEditorShowsTheSkatersAffiliation() {
        Skater skater = skater("Nathan", "Chen", "USA", Discipline.MEN);
        BaseSkaterEditorFragment fragment = BaseSkaterEditorFragment.newInstance(skater);
        // A proxy that answers every listener call with null lets the fragment report to a
        // listener without a real host.
        fragment.addListener((BaseSkaterEditorFragment.BaseSkaterEditorListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{BaseSkaterEditorFragment.BaseSkaterEditorListener.class},
                (proxy, method, args) -> null));
        // Shown under the tag that editor() looks up.
        fragment.show(main.getFragmentManager(), "Skater_Editor");
        View editor = editor(main, "Skater_Editor").getView();
        // The single-skater editor here shows its affiliation in the field with the team editor's
        // affiliation id.
        assertEquals("USA", ((EditText) editor.findViewById(R.id.team_editor_affiliation_edit)).getText().toString());
    }

    // Issue 7 slip 4: the form watcher was on the ladies' last name twice and never on a single skater's first name.
    // Also the mistake the form checks for: an empty name keeps Save disabled.
    @Test
    public void saveIsEnabledOnceBothNamesAreTypedInAnyOrder() {
        showSkatersTab();
        click(main.findViewById(R.id.fab_add_skater));
        View editor = editor(main, "Skater_Editor").getView();
        // The editor opened from the Skaters tab saves through the team editor's button id.
        View save = editor.findViewById(R.id.team_editor_save);
        // The last name goes in first, so enabling Save depends on the watcher on the first name.
        type(editor, R.id.player_editor_last_name_edit, "Trusova");
        // No idle is needed: setText runs the text watchers before it returns.
        assertFalse("first name empty", save.isEnabled());
        type(editor, R.id.player_editor_first_name_edit, "Alexandra");
        assertTrue("both names typed", save.isEnabled());
    }

    // Issue 7 slip 6: each editor asks for the storage permission itself, so its own onRequestPermissionsResult runs
    @Test
    public void grantingTheStoragePermissionOpensThePhotoPickerInEveryEditor() {
        // Each editor is opened only after the helper has dismissed the one before it.
        click(main.findViewById(R.id.tv_home_create_skater_button));
        assertGrantingOpensPhotoPicker("Skater_Editor"); // SkaterEditorFragment
        click(main.findViewById(R.id.tv_home_create_team_button));
        assertGrantingOpensPhotoPicker("Team_Editor");   // TeamEditorFragment
        showSkatersTab();
        click(main.findViewById(R.id.fab_add_skater));
        assertGrantingOpensPhotoPicker("Skater_Editor"); // BaseSkaterEditorFragment
    }

    /**
     * Leaves the permission denied and the editor dismissed, so the next editor starts from the
     * same state.
     */
    private void assertGrantingOpensPhotoPicker(String tag) {
        DialogFragment editor = editor(main, tag);
        // After clearing, the picker check below sees only what was started after the grant.
        shadowOf(main).clearNextStartedActivities(); // a request made on opening
        // The permission is not held here, so this tap asks for it rather than opening the picker.
        click(editor.getView().findViewById(R.id.btn_change_image));
        String[] permissions = {STORAGE};
        int[] granted = {PackageManager.PERMISSION_GRANTED};
        // Granted in the shadow application too, so a check made inside the result handler also
        // passes.
        shadowOf(main.getApplication()).grantPermissions(STORAGE);
        // The system answers whoever asked: the activity (Activity.requestPermissions), or a framework fragment,
        // whose request is started as an activity for result on its behalf
        ShadowActivity.PermissionsRequest askedByActivity = shadowOf(main).getLastRequestedPermission();
        if (askedByActivity != null) {
            // A request made by the activity is answered through main's own handler, which must
            // pass it on for the editor to react.
            main.onRequestPermissionsResult(askedByActivity.requestCode, permissions, granted);
        } else {
            // A fragment's request came as an activity for result; these extras are the keys the
            // framework puts on a permission result.
            shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
                            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", granted));
        }
        // Lets any work posted by the result handler run before the next started activity is read.
        idle();
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertTrue(editor.getClass().getSimpleName() + " opens the photo picker once granted",
                picker != null && Intent.ACTION_PICK.equals(picker.intent.getAction()));
        // Denied again so the next editor's tap asks for the permission once more.
        shadowOf(main.getApplication()).denyPermissions(STORAGE);
        // Dismissed so the next lookup under the same tag cannot find this editor.
        editor.dismiss();
        idle();
    }

    /** The gallery's media provider: every picked image is the file at {@link #path}. */
    public static class Gallery extends ContentProvider {
        /**
         * Null until a test sets it; a null path gives a row with a null DATA value.
         */
        String path;

        /**
         * Returning true reports the provider as loaded.
         */
        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query, whatever its URI, projection or selection, gets one DATA column with
            // one row.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override public String getType(Uri uri) { return "image/jpeg"; }
        /**
         * Writes are not supported: insert gives null, and delete and update report zero rows.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Saved straight through the database, without the UI; tests read the returned object's id
     * after createSkater.
     */
    private static Skater skater(String first, String last, String affiliation, Discipline discipline) {
        Skater skater = new Skater(first, last);
        skater.setAffliation(affiliation);
        skater.setDiscipline(discipline);
        MyApplication.database().createSkater(skater);
        return skater;
    }

    private static Team team(String maleFirst, String maleLast, String femaleFirst, String femaleLast,
                             String affiliation, Discipline discipline) {
        // The affiliation goes to the team and is also set on each partner.
        Team team = new Team(new Skater(maleFirst, maleLast), new Skater(femaleFirst, femaleLast), affiliation, discipline);
        team.getSkaterMale().setAffliation(affiliation);
        team.getSkaterFemale().setAffliation(affiliation);
        MyApplication.database().createTeam(team);
        return team;
    }

    private static void setMarks(Program program, float mark) {
        // Index 0 is the first judge of the segment's panel.
        PCS judge = program.getPcsSegment().getPCS(0);
        judge.setSkatingSkills(mark);
        judge.setTransitions(mark);
        judge.setPerformance(mark);
        judge.setComposition(mark);
        judge.setInterpretation(mark);
        // Saving the segment lets the profile read the marks back from the database.
        MyApplication.database().updatePCSSegment(program);
    }

    private View showSkatersTab() {
        BottomNavigationView tabs = main.findViewById(R.id.navigation);
        // Selecting only on a change skips a needless reselection when the tab is already shown.
        if (tabs.getSelectedItemId() != R.id.tab_menu_skater) {
            tabs.setSelectedItemId(R.id.tab_menu_skater);
            // Lets the tab's content be attached and laid out before the list is looked up.
            idle();
        }
        return main.findViewById(R.id.recycler_view_skater_list);
    }

    /** Taps the skater's picture in the Skaters grid and starts the profile it opens. */
    private SkaterDetailActivity openProfile(String name) {
        ViewGroup grid = (ViewGroup) showSkatersTab();
        // Only cells already laid out as children are searched; a name that matches several cells
        // clicks each of them.
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView cellName = grid.getChildAt(i).findViewById(R.id.tv_cell_skater_name);
            if (cellName != null && cellName.getText().toString().equals(name)) {
                click(grid.getChildAt(i).findViewById(R.id.iv_skater_cell));
            }
        }
        // The profile is not started by the shadow, so it is built here from the captured intent.
        profileIntent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(SkaterDetailActivity.class, profileIntent).setup().get();
    }

    /** Leaves the profile (back, unless it finished itself) and hands its result to the Skaters tab. */
    private View closeProfile(SkaterDetailActivity profile) {
        // Back finishes the profile and lets it set its result as the app would.
        if (!profile.isFinishing()) {
            profile.onBackPressed();
        }
        // Main receives the profile's result code and data as the answer to profileIntent.
        shadowOf(main).receiveResult(profileIntent, shadowOf(profile).getResultCode(), shadowOf(profile).getResultIntent());
        idle();
        // Looked up after idle, as the list may have been rebuilt while handling the result.
        return main.findViewById(R.id.recycler_view_skater_list);
    }

    private DialogFragment editor(Activity activity, String tag) {
        // Runs pending transactions first, so a dialog just shown is found; a missing tag gives
        // null.
        activity.getFragmentManager().executePendingTransactions();
        return (DialogFragment) activity.getFragmentManager().findFragmentByTag(tag);
    }

    /**
     * The image Picasso is loading into the view: it hands a loaded bitmap to the view only after its 200 ms batch
     * delay, which the paused test clock never reaches, so the request it holds for the view names what is shown.
     */
    private static Uri imageLoadingInto(View view) throws Exception {
        // Picasso's private map from each target to its pending action.
        Field actions = Picasso.class.getDeclaredField("targetToAction");
        actions.setAccessible(true);
        // Picasso.with hands back the shared instance the app loaded through.
        Object action = ((Map<?, ?>) actions.get(Picasso.with(view.getContext()))).get(view);
        // No pending action means nothing is being loaded into the view.
        if (action == null) {
            return null;
        }
        // Action is not public, so it and its getRequest are looked up by name.
        Method request = Class.forName("com.squareup.picasso.Action").getDeclaredMethod("getRequest");
        request.setAccessible(true);
        return ((Request) request.invoke(action)).uri;
    }

    private void click(View view) {
        // performClick would run the listener even on a disabled view, so the assertion keeps
        // tests from tapping what a user could not.
        assertTrue(view + " is enabled", view.isEnabled());
        view.performClick();
        idle();
    }

    private void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private void select(View root, int id, int position) {
        ((Spinner) root.findViewById(id)).setSelection(position);
        // Lets the selection callback run before the next step.
        idle();
    }

    private void idle() {
        // Main's fragment transactions run first, then every task queued on the paused main
        // looper.
        main.getFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts shown under the view, in screen order. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not visible hides its whole subtree, children included.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Buttons and edit fields are TextViews too, so their labels and contents count; empty
        // texts are skipped.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Children are walked depth first in index order, which is taken as screen order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
