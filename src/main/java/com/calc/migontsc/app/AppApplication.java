/*
 * The application entry point: it registers the application context with AppContext when the
 * process starts and holds the process-wide ad configuration.
 */
package com.calc.migontsc.app;

import android.app.Application;

import com.iaznl.lib.network.entity.AdInfoEntry;

import lib.base.app.AppContext;

public class AppApplication extends Application {
    /**
     * Ad configuration. It stands in for the ad service's answer, which this program doesn't have:
     * no ad position is set unless a test or a run sets one.
     */
    public static AdInfoEntry adInfoEntry = new AdInfoEntry();

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity is created, so AppContext is set before
        // any screen's code runs.
        AppContext.init(this);
    }
}
