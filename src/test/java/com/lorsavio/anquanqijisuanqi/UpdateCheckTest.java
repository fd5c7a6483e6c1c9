/*
 * Runs the activity's update check against a local UpdateServer on port 8080 and checks the dialog
 * or toast that follows. startWithRelease writes a releases file into a temporary folder, starts
 * the server, launches the activity and waits for the check. awaitUpdateCheck joins the background
 * "update-check" thread, then idles the main looper so the dialog or toast it posted is shown.
 * stopServer frees the port after each test, because each new server binds port 8080 again.
 */
package com.lorsavio.anquanqijisuanqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import update.UpdateServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    /**
     * The started view intent must carry exactly this string as its data.
     */
    private static final String DOWNLOAD = "http://localhost:8080/download/SafePeriod-2.apk";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;

    private anquanqi startWithRelease(String version) throws Exception {
        File releases = folder.newFile("releases.properties");
        // Keys use the SafePeriod prefix because the server answers 404 for any app_name the file
        // does not list.
        Files.writeString(releases.toPath(), "SafePeriod.version=" + version + "\nSafePeriod.download=" + DOWNLOAD
                + "\nSafePeriod.information=Version " + version + " is out.\n");
        server = UpdateServer.start(8080, releases.toPath());
        anquanqi activity = Robolectric.buildActivity(anquanqi.class).setup().get();
        awaitUpdateCheck();
        return activity;
    }

    static void awaitUpdateCheck() throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("update-check")) {
                // Joining a thread only waits for a check that is still running; if no thread has
                // this name, nothing waits.
                thread.join();
            }
        }
        // Without idling, a dialog or toast posted from the check thread would not yet exist.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void newerVersionOpensTheDownload() throws Exception {
        // Release "2" brings up a dialog, while "1" in sameVersionShowsNoDialog does not, so only
        // a version differing from the installed one prompts.
        anquanqi activity = startWithRelease("2");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Version 2 is out.", shadowOf(dialog).getMessage().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click's handler runs on the main looper, so the started activity appears only after
        // idling.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(DOWNLOAD, intent.getDataString());
    }

    @Test
    public void cancelOnlyClosesTheDialog() throws Exception {
        anquanqi activity = startWithRelease("2");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void sameVersionShowsNoDialog() throws Exception {
        startWithRelease("1");

        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unreachableServerShowsTheExceptionToast() throws Exception {
        // No server is started, so the connection fails and the Exception toast appears. The
        // calculation still works afterwards.
        anquanqi activity = Robolectric.buildActivity(anquanqi.class).setup().get();
        awaitUpdateCheck();

        assertEquals(activity.getString(R.string.Exception), ShadowToast.getTextOfLatestToast());
        assertEquals("Danger period: 5.19 to 5.28. Outside it is the safe period.",
                CalculationTest.calculate(activity, "28", 2024, 5, 10));
    }

    @Test
    public void aSilentServerDoesNotHoldUpTheStart() throws Exception {
        // The socket holds port 8080 but never answers, so the check stalls. The helper thread
        // closes it after 5 s in case the test stops early.
        ServerSocket silent = new ServerSocket(8080);
        new Thread(() -> {
            try {
                Thread.sleep(5000);
                silent.close();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }).start();
        anquanqi activity = Robolectric.buildActivity(anquanqi.class).setup().get();

        // setup() has returned while the check is still stalled, so the check cannot block the
        // start.
        assertNull(ShadowToast.getTextOfLatestToast());
        // Closing the socket makes the stalled check fail, which then shows the Exception toast.
        silent.close();
        awaitUpdateCheck();
        assertEquals(activity.getString(R.string.Exception), ShadowToast.getTextOfLatestToast());
    }
}
