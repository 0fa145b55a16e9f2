/*
 * Checks, under Robolectric, how SessionTimer.startCountdown updates shared preferences as the
 * clock is advanced through a three-second countdown.
 */
package app.core;

import static org.junit.Assert.*;
import static palmeiras.figurinhas.vikkynsnorth.TestSupport.*;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionTimerTest {

    /** NAO while counting, the remaining milliseconds each tick, then SIM and ZYMEUTIMER raised by 30000. */
    @Test
    public void countdownMarksPrefs() {
        SharedPreferences prefs = freshPrefs().prefs;
        // Starting from SIM shows that startCountdown itself writes NAO before any tick runs.
        prefs.edit().putInt("ZYMEUTIMER", 60000).putString("ZYMOSTRAR", "SIM").apply();
        SessionTimer.startCountdown(3000);
        assertEquals("NAO", prefs.getString("ZYMOSTRAR", ""));
        advance(0);
        assertEquals(3000, prefs.getInt("ZYRESTA", -1));
        advance(1000);
        assertEquals(2000, prefs.getInt("ZYRESTA", -1));
        assertEquals("NAO", prefs.getString("ZYMOSTRAR", ""));
        // ZYMEUTIMER keeps its preset value while the countdown is still running.
        assertEquals(60000, prefs.getInt("ZYMEUTIMER", 0));
        advance(2000);
        assertEquals("SIM", prefs.getString("ZYMOSTRAR", ""));
        // The preset 60000 plus 30000, written once the 3000 ms have elapsed.
        assertEquals(90000, prefs.getInt("ZYMEUTIMER", 0));
    }
}
