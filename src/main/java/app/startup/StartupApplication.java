/*
 * Hands the app's package name to ConfigInitializer once the base context is attached, earlier
 * than onCreate.
 */
package app.startup;

import android.app.Application;
import android.content.Context;

import bootstrap.runtime.setup.ConfigInitializer;

public class StartupApplication extends Application {

    public static void initWithPackageName(Context context) {
        String pkg = null;
        // If this throws, pkg stays null and initialization still runs.
        try { pkg = context.getPackageName(); } catch (Exception ignored) { }
        ConfigInitializer.initialize(context, pkg);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super, since getPackageName on this needs the attached base context.
        initWithPackageName(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
