/*
 * Runs SplashIntro's countdown and interstitial flow against the stubbed ad SDK, which posts its
 * load and dismissal to the main looper, so idling the looper drives the ad to its end without
 * moving the clock. Each test starts from a reset PrefsHelper and checks the started activity
 * through the shadow; the stored entry time tells whether the dismissal path ran.
 */
package palmeiras.figurinhas.vikkynsnorth;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static palmeiras.figurinhas.vikkynsnorth.TestSupport.*;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.gms.ads.LoadAdError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.core.PrefsHelper;
import app.core.SplashAdLoadCallback;
import app.core.StickerUtils;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * A fixed time long past: reading it back unchanged later shows nothing rewrote the entry
     * time.
     */
    private static final String OLD = "2000-01-01 00:00:00";

    private PrefsHelper prefs;

    @Before
    public void setUp() {
        prefs = freshPrefs();
    }

    /** Connected, the countdown shows the loaded ad; its dismissal stores the entry time and opens EntryActivity. */
    @Test
    public void adDismissalStoresEntryTimeAndOpensEntry() {
        SplashIntro splash = Robolectric.buildActivity(SplashIntro.class).create().get();
        prefs.setEntryTime(OLD);
        // Runs only what is due now: the stub's posted onAdLoaded and whatever that posts in turn,
        // up to the dismissal.
        advance(0);
        Intent next = nextStarted(splash);
        assertEquals(EntryActivity.class.getName(), next.getComponent().getClassName());
        // Zero minutes since the stored time means it was rewritten to now in place of OLD.
        assertEquals(0, StickerUtils.getMinutes(prefs.getEntryTime()));
        assertTrue(splash.isFinishing());
    }

    /** A failed ad load opens EntryActivity at once, stores no entry time and stops the countdown. */
    @Test
    public void failedLoadOpensEntryAtOnce() {
        SplashIntro splash = Robolectric.buildActivity(SplashIntro.class).create().get();
        prefs.setEntryTime(OLD);
        // Called directly, since the stubbed InterstitialAd.load always reports a load.
        new SplashAdLoadCallback(splash).onAdFailedToLoad(new LoadAdError("no fill"));
        assertEquals(EntryActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Thirty seconds on the clock lets any countdown still running finish; a second start
        // would then show below.
        advance(30000);
        assertNull(nextStarted(splash));
        assertEquals(OLD, prefs.getEntryTime());
    }

    /** A countdown that ends before the ad loads opens EntryActivity, and a late load failure no second one; leaving the splash early stops the countdown. */
    @Test
    public void countdownEndsWithoutAdOrStopsWithTheScreen() {
        SplashIntro splash = Robolectric.buildActivity(SplashIntro.class).create().get();
        // Still null after create: the stubbed load has only posted onAdLoaded, and the looper has
        // not run yet.
        assertNull(splash.interstitialAd);
        splash.countDownTimer.onFinish();
        assertEquals(EntryActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
        new SplashAdLoadCallback(splash).onAdFailedToLoad(new LoadAdError("late"));
        assertNull(nextStarted(splash));

        // Destroyed right after create, before any looper run.
        SplashIntro left = Robolectric.buildActivity(SplashIntro.class).create().destroy().get();
        advance(30000);
        assertNull(nextStarted(left));
    }

    /** Offline, the not_internet dialog shows and its OK closes the splash without opening anything. */
    @Test
    public void offlineShowsDialogAndOkCloses() {
        // Set before setup, so whatever check runs while the activity is set up sees no active
        // network.
        offline();
        SplashIntro splash = Robolectric.buildActivity(SplashIntro.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(splash.getString(R.string.not_internet), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        advance(30000);
        assertTrue(splash.isFinishing());
        assertNull(nextStarted(splash));
    }
}
