/*
 * Stores the application context in a static field at startup, so static helpers can reach
 * resources without a context argument.
 */
package takecare.lib.base;

import android.app.Application;
import android.content.Context;

/**
 * Application of apps built on the library: keeps the application context for the library's
 * helpers that are called without one (toasts, resources, preferences).
 */
public class BaseApplication extends Application {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Null until this runs, and set only when this class or a subclass is the running
        // Application.
        context = getApplicationContext();
    }
}
