/*
 * Saves and reads the event list's sort choice in a private SharedPreferences file.
 */
package com.aldenix.figureskatingjudge.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.aldenix.figureskatingjudge.fragment.EventListFragment;

public class AppPreferences {
    private static final String PREFERENCES_NAME = "app_preferences";
    private static final String KEY_EVENT_SORT_TYPE = "event_sort_type";

    /**
     * Each call fetches the preferences again; Android returns one cached instance per name within
     * a process.
     */
    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    // One of EventListFragment.EVENT_SORT_*, most recent first until the user picks another
    public static int getEventSortType(Context context) {
        return getPreferences(context).getInt(KEY_EVENT_SORT_TYPE, EventListFragment.EVENT_SORT_MOST_RECENT);
    }

    /**
     * apply updates memory at once and writes to disk in the background, so a get right afterwards
     * already sees the new value. Any int is stored unchecked.
     */
    public static void setEventSortType(Context context, int eventSortType) {
        getPreferences(context).edit().putInt(KEY_EVENT_SORT_TYPE, eventSortType).apply();
    }
}
