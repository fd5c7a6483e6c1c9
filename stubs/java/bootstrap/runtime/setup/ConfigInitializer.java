/*
 * Stand-in for the outside SDK's config initializer, which can't be had here.
 * StartupApplication calls it before onCreate (the package name may be null) and reads nothing back.
 */
package bootstrap.runtime.setup;

import android.content.Context;

public class ConfigInitializer {
    public static void initialize(Context context, String packageName) {
    }
}
