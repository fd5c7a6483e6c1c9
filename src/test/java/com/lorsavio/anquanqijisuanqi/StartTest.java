/*
 * Launches the activity under Robolectric and checks the application class and which views are
 * visible. In the default locale the start button and adadmob are visible and addomob is gone.
 * Under the zh-rCN qualifier adadmob is hidden.
 */
package com.lorsavio.anquanqijisuanqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.startup.StartupApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startsWithTheAdContainerForTheDefaultLocale() {
        anquanqi activity = Robolectric.buildActivity(anquanqi.class).setup().get();

        assertTrue(RuntimeEnvironment.getApplication() instanceof StartupApplication);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.start).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adadmob).getVisibility());
        // addomob is gone even in the default locale, so only adadmob depends on the locale here.
        assertEquals(View.GONE, activity.findViewById(R.id.addomob).getVisibility());
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void hidesAdadmobInSimplifiedChinese() {
        anquanqi activity = Robolectric.buildActivity(anquanqi.class).setup().get();

        assertEquals(View.GONE, activity.findViewById(R.id.adadmob).getVisibility());
    }
}
