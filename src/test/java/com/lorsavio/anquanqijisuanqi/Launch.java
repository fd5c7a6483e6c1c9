package com.lorsavio.anquanqijisuanqi;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start: Robolectric launches the application and the anquanqi activity as the manifest
 * declares them and this prints what the screen shows. Run it with {@code mvn -q test -Dtest=Launch},
 * adding {@code -Dcycle=N -Ddate=YYYY-MM-DD} to enter them and press the start button.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        anquanqi activity = Robolectric.buildActivity(anquanqi.class).setup().get();
        // Waits for the update check so its dialog or toast, if any, exists before printing.
        UpdateCheckTest.awaitUpdateCheck();
        System.out.println("Result: " + ((TextView) activity.findViewById(R.id.result)).getText());
        // Null when the check showed no dialog.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null) {
            System.out.println("Update dialog: " + shadowOf(dialog).getMessage());
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        String cycle = System.getProperty("cycle");
        String date = System.getProperty("date");
        // Both properties are needed; the date splits on '-' into year, 1-based month and day, and
        // a missing or non-numeric part throws.
        if (cycle != null && date != null) {
            String[] ymd = date.split("-");
            System.out.println("Result: " + CalculationTest.calculate(activity, cycle,
                    Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2])));
        }
    }
}
