/*
 * Drives the main screen's Info tab under Robolectric and checks what each of its rows does. The
 * test launches through the splash activity and switches the bottom navigation to the Info tab. It
 * then reads the visible texts of the list and clicks rows in turn: two rows open dialog fragments
 * that are looked up by tag, and three record started intents. The order of steps matters, because
 * each started intent is taken from the activity shadow's queue right after the click that
 * produced it.
 */
package com.aldenix.figureskatingjudge;

import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldenix.figureskatingjudge.activity.MainPageActivity;
import com.aldenix.figureskatingjudge.activity.SplashActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 19: the Info tab's pages and the intents it starts. */
@RunWith(RobolectricTestRunner.class)
public class InfoTest {

    @Test
    public void infoTabOpensItsPagesAndStartsTheStoreMailAndPrivacyIntents() {
        MainPageActivity main = start();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.tab_menu_info);
        // The tab switch may queue fragment and list work on the main looper, so idling here runs
        // it before the list is read.
        idle();
        RecyclerView items = main.findViewById(R.id.rv_info);
        // Visible, non-empty texts are collected depth-first, so the order of the labels is the
        // order of the rows.
        assertEquals(Arrays.asList("App Releases", "Rate on Play Store", "Give App Feedback", "Attributions", "Privacy Policy"),
                texts(items));

        items.getChildAt(0).performClick();
        // dialog() commits pending fragment transactions before the lookup. Only the first two
        // texts are compared, the title and then the version line, so the longer text below them
        // can change freely.
        List<String> releases = texts(((DialogFragment) dialog(main, "APP_RELEASE_FRAGMENT")).getView());
        assertEquals(Arrays.asList("App Releases", "Version 2.6.1"), releases.subList(0, 2));
        items.getChildAt(3).performClick();
        List<String> attributions = texts(((DialogFragment) dialog(main, "APP_ATTRIBUTION_FRAGMENT")).getView());
        assertEquals(Arrays.asList("Attributions", "Sectioned RecyclerView"), attributions.subList(0, 2));

        items.getChildAt(1).performClick();
        // getNextStartedActivity removes and returns the oldest recorded intent, so each assert
        // consumes exactly the intent of the click just before it.
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " https://play.google.com/store/apps/details?id=com.aldenix.figureskatingjudge",
                store.getAction() + " " + store.getData());

        // the feedback mail starts only when a mail app can take it
        items.getChildAt(2).performClick();
        // The store intent was already taken off the queue, so null here means this click recorded
        // nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "com.example.mail";
        mailApp.activityInfo.name = "com.example.mail.Compose";
        // With a resolve info registered for a SENDTO intent on "mailto:", the package manager
        // shadow reports a handler for that intent, so the same click now starts an activity.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mailApp);
        items.getChildAt(2).performClick();
        Intent mail = shadowOf(main).getNextStartedActivity();
        // Action, data and recipient array are joined into one string, so a single failure message
        // shows all three.
        assertEquals(Intent.ACTION_SENDTO + " mailto: [feedback@app-support.example]",
                mail.getAction() + " " + mail.getData() + " " + Arrays.toString(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)));

        items.getChildAt(4).performClick();
        Intent privacy = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " https://app-privacy.example/website", privacy.getAction() + " " + privacy.getData());
    }

    private static MainPageActivity start() {
        // setup() runs the create-to-resume lifecycle, and the intent the splash records is the
        // one the main activity is built from.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(MainPageActivity.class, next).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static <T extends DialogFragment> T dialog(android.app.Activity activity, String tag) {
        // Committing queued show() transactions first keeps the tag lookup from missing a dialog
        // that was just requested; the lookup returns null when no fragment has the tag.
        activity.getFragmentManager().executePendingTransactions();
        idle();
        return (T) activity.getFragmentManager().findFragmentByTag(tag);
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE (INVISIBLE or GONE) is skipped together with all of its
        // children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons extend TextView, so their labels are collected too; views with empty text add
        // nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
