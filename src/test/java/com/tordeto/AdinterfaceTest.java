/*
 * Checks adinterface's run counter, kept as lcount in the mlCount preferences with the last day in
 * mlDate. The first setinterface_ts1 call sets the count to 1, and a second call on the same day
 * keeps it at 1. A stored count of 5 from an earlier day is reset to 1 and the date is moved to
 * today. setinterface_ts leaves a count of 0 at 0.
 */
package com.tordeto;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdinterfaceTest {
    @Test
    public void countsRunsADay() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences count = context.getSharedPreferences("mlCount", 0);
        SharedPreferences date = context.getSharedPreferences("mlDate", 0);
        adinterface ads = new adinterface();

        ads.setinterface_ts1(context);
        assertEquals(1, count.getInt("lcount", 0));
        ads.setinterface_ts1(context);
        assertEquals(1, count.getInt("lcount", 0));

        // These two writes make it look as though 5 runs happened on an earlier day.
        count.edit().putInt("lcount", 5).commit();
        date.edit().putString("mlDate", "2000-01-01").commit();
        ads.setinterface_ts1(context);
        assertEquals(1, count.getInt("lcount", 0));
        // The stored date uses the yyyy-MM-dd pattern, so it must match today's date formatted the
        // same way.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
                date.getString("mlDate", null));

        count.edit().putInt("lcount", 0).commit();
        // Unlike setinterface_ts1, setinterface_ts does not raise the count from 0.
        ads.setinterface_ts(context);
        assertEquals(0, count.getInt("lcount", 0));
    }
}
