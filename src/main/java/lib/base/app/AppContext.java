/*
 * Static holder of the application context, for code that has no Context of its own.
 */
package lib.base.app;

import android.content.Context;

/**
 * Holds the application context, set by the application class when it starts.
 */
public final class AppContext {
    private static Context context;

    private AppContext() {
    }

    public static void init(Context context) {
        // Keeps getApplicationContext rather than the argument itself, so the static field never
        // holds an activity; getContext returns null until init has run.
        AppContext.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
