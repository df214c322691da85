/*
 * Contract for an analytics sink, set up with a Context and then fed events.
 */
package com.aldenix.figureskatingjudge.analytics;

import android.content.Context;

public interface AnalyticsService {
    void initialize(Context context);
    void track(AnalyticsEvent event);
}
