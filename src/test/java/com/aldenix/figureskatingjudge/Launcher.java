package com.aldenix.figureskatingjudge;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aldenix.figureskatingjudge.activity.MainPageActivity;
import com.aldenix.figureskatingjudge.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric as Android does at launch (MyApplication, then the launcher SplashActivity,
 * then the activity its intent starts) and prints what the screen shows.
 * Run: mvn -B -q test -Dtest=Launcher (the normal test run leaves it out).
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash only starts the next activity. Its recorded intent is replayed so
        // MainPageActivity gets the same extras as at launch.
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class, next).setup().get();
        System.out.println("Started " + next.getComponent().getShortClassName() + " from SplashActivity");
        print(main.getWindow().getDecorView());
    }

    private static void print(View view) {
        // This uses the same filter as InfoTest.collect (visible views, non-empty texts), printed
        // depth first in child order.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
