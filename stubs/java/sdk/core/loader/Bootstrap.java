/*
 * Stand-in for the outside SDK's loader, which can't be had here.
 * The app calls it at the start of onCreate and reads nothing back, so it does nothing.
 */
package sdk.core.loader;

import android.app.Activity;

public class Bootstrap {
    public static void init(Activity activity) {
    }
}
