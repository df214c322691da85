/*
 * Sends AnalyticsEvent records to Firebase Analytics. initialize obtains the client from the
 * Context and must run before track. track copies each event's parameters into a Bundle and logs
 * it under the event name.
 */
package com.aldenix.figureskatingjudge.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseAnalyticsService implements AnalyticsService {

    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void initialize(Context context) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public void track(AnalyticsEvent event) {
        Bundle analyticsBundle = new Bundle();

        for(String key : event.getProperties().keySet()) {
            Object object = event.getProperties().get(key);
            // Only String, Integer, Boolean and Float values are copied; null values and any other
            // type are left out of the bundle without error.
            if(object instanceof String) {
                analyticsBundle.putString(key, (String)object);
            } else if(object instanceof Integer) {
                analyticsBundle.putInt(key, (Integer)object);
            } else if(object instanceof Boolean) {
                analyticsBundle.putBoolean(key, (Boolean)object);
            } else if(object instanceof Float) {
                analyticsBundle.putFloat(key, (Float)object);
            }
        }

        mFirebaseAnalytics.logEvent(event.getEventName(), analyticsBundle);
    }
}
