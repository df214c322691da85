/*
 * Fans each analytics call out to every registered AnalyticsService in the order the services were
 * added, shared through getInstance. Services must be added before initialize, since only services
 * present at that call get initialized.
 */
package com.aldenix.figureskatingjudge.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsManager implements AnalyticsService {

    private static AnalyticsManager instance;

    private List<AnalyticsService> analyticsServiceList = new ArrayList<>();

    private AnalyticsManager() {

    }

    public void add(AnalyticsService analyticsService) {
        analyticsServiceList.add(analyticsService);
    }

    @Override
    public void initialize(Context context) {
        for(AnalyticsService analyticsService : analyticsServiceList) {
            analyticsService.initialize(context);
        }
    }

    @Override
    public void track(AnalyticsEvent event) {
        for(AnalyticsService analyticsService : analyticsServiceList) {
            analyticsService.track(event);
        }
    }

    /**
     * Creates the shared instance lazily on first call; later calls return the same object.
     */
    public static AnalyticsManager getInstance() {
        if(instance == null) {
            instance = new AnalyticsManager();
        }

        return instance;
    }
}
