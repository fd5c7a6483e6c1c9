/*
 * Drives the anquanqi activity the way a user would and checks the text it shows. It types a cycle
 * length, sets the date picker, presses start and reads the result view. calculate is static and
 * package-visible so other tests can reuse it, and start() builds a fresh activity before each
 * test. With cycle 28, every expected range begins 9 days and ends 18 days after the entered date,
 * which the tests push across month ends, leap years and the year end.
 */
package com.lorsavio.anquanqijisuanqi;

import static org.junit.Assert.assertEquals;

import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalculationTest {
    private anquanqi activity;

    static String calculate(anquanqi activity, String cycle, int year, int month, int day) {
        ((EditText) activity.findViewById(R.id.edit)).setText(cycle);
        ((DatePicker) activity.findViewById(R.id.date)).updateDate(year, month - 1, day);
        activity.findViewById(R.id.start).performClick();
        return ((TextView) activity.findViewById(R.id.result)).getText().toString();
    }

    private void assertPeriod(String period, int year, int month, int day) {
        // Every period check uses a 28-day cycle, so only the date varies.
        assertEquals("Danger period: " + period + ". Outside it is the safe period.",
                calculate(activity, "28", year, month, day));
    }

    @Before
    public void start() {
        activity = Robolectric.buildActivity(anquanqi.class).setup().get();
    }

    @Test
    public void withinOneMonth() {
        assertPeriod("5.19 to 5.28", 2024, 5, 10);
        assertPeriod("1.22 to 1.31", 2023, 1, 13);
    }

    @Test
    public void intoTheNextMonth() {
        // Example: 4.15 + 9 = 4.24, and + 18 crosses April's 30 days to 5.3.
        assertPeriod("4.24 to 5.3", 2023, 4, 15);
        assertPeriod("5.4 to 5.13", 2023, 4, 25);
        // The 2024 leap year gives 3.4, while 2023's 28-day February below gives 3.5.
        assertPeriod("2.24 to 3.4", 2024, 2, 15);
        assertPeriod("3.5 to 3.14", 2024, 2, 25);
        assertPeriod("2.24 to 3.5", 2023, 2, 15);
        assertPeriod("3.6 to 3.15", 2023, 2, 25);
    }

    @Test
    public void decemberIntoJanuary() {
        assertPeriod("12.29 to 1.7", 2023, 12, 20);
        assertPeriod("1.6 to 1.15", 2023, 12, 28);
    }

    @Test
    public void cycleOutsideTheRangeIsRefused() {
        // A cycle of 50 and an empty field both leave the result equal to the jieguo string.
        assertEquals(activity.getString(R.string.jieguo), calculate(activity, "50", 2024, 5, 10));
        assertEquals(activity.getString(R.string.jieguo), calculate(activity, "", 2024, 5, 10));
    }

    @Test
    public void theDateIsShownOnTheNextStart() {
        calculate(activity, "28", 2024, 5, 10);
        // A second activity shows the last entered date, unpadded as 2024-5-10, so the date must
        // outlive the first activity.
        anquanqi next = Robolectric.buildActivity(anquanqi.class).setup().get();

        assertEquals(activity.getString(R.string.pref_datatime) + "2024-5-10",
                ((TextView) next.findViewById(R.id.result)).getText().toString());
    }
}
