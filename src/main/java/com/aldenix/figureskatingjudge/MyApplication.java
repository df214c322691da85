package com.aldenix.figureskatingjudge;

import android.app.Application;
import android.graphics.Typeface;
import android.widget.TextView;

import com.aldenix.figureskatingjudge.analytics.AnalyticsManager;
import com.aldenix.figureskatingjudge.analytics.FirebaseAnalyticsService;
import com.aldenix.figureskatingjudge.database.RealmQuery;
import com.shawnlin.numberpicker.NumberPicker;

import io.realm.Realm;

public class MyApplication extends Application {
    // An interstitial ad is due once every this many user actions
    private static final int AD_CLICK_INTERVAL = 5;

    private static RealmQuery sDatabase;
    private static int sAdClickCount = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        Realm.init(this);
        sDatabase = new RealmQuery();
        // JumpRealm looks up its errors in RealmConstant.errors, filled here
        sDatabase.initializeJumpErrors();

        AnalyticsManager.getInstance().add(new FirebaseAnalyticsService());
        AnalyticsManager.getInstance().initialize(this);
    }

    public static RealmQuery database() {
        return sDatabase;
    }

    /**
     * Counts a user action towards the next interstitial ad.
     * This build shows no interstitial ad, so reaching the interval only starts the count again.
     */
    public static void adClick() {
        sAdClickCount++;
        if (sAdClickCount >= AD_CLICK_INTERVAL) {
            sAdClickCount = 0;
        }
    }

    // The app's fonts are not bundled: each setter uses the nearest system typeface

    public static void setFontToBebasBold(TextView... views) {
        setFont(Typeface.create("sans-serif-condensed", Typeface.BOLD), views);
    }

    public static void setFontToOswaldBold(TextView... views) {
        setFont(Typeface.create("sans-serif-condensed", Typeface.BOLD), views);
    }

    public static void setFontToOswaldBold(NumberPicker numberPicker) {
        if (numberPicker != null) {
            numberPicker.setTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD));
        }
    }

    public static void setFontToOswaldRegular(TextView... views) {
        setFont(Typeface.create("sans-serif-condensed", Typeface.NORMAL), views);
    }

    public static void setFontToRalewayBold(TextView... views) {
        setFont(Typeface.create("sans-serif", Typeface.BOLD), views);
    }

    public static void setFontToRalewayExtraBold(TextView... views) {
        setFont(Typeface.create("sans-serif-black", Typeface.NORMAL), views);
    }

    public static void setFontToRalewayRegular(TextView... views) {
        setFont(Typeface.create("sans-serif", Typeface.NORMAL), views);
    }

    // Views looked up before they exist (e.g. a dialog's buttons before show()) may be null: they are passed over
    private static void setFont(Typeface typeface, TextView... views) {
        for (TextView view : views) {
            if (view != null) {
                view.setTypeface(typeface);
            }
        }
    }
}
