/*
 * Robolectric tests for the two-minute gate on actions on the details and list screens. Once two
 * whole minutes have passed since the stored entry time, a gated action stores its code in
 * pendingAction and starts Splash_Pausa. The pause screen runs its wave animation, finishes and
 * resets the entry time; on return, onResume replays the stored code once and clears it to "".
 * When no interstitial ad is loaded, a gated action asks for a new ad and stores nothing. A final
 * test pins the boundary between 119 and 120 seconds.
 */
package palmeiras.figurinhas.vikkynsnorth;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static palmeiras.figurinhas.vikkynsnorth.TestSupport.*;

import android.content.Intent;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.core.PrefsHelper;
import app.core.StickerUtils;

@RunWith(RobolectricTestRunner.class)
public class PauseTest {

    @Before
    public void setUp() {
        freshPrefs();
        // pendingAction on the details screen is static and outlives each activity, so it is
        // cleared before every test.
        StickerPackDetailsActivity.pendingAction = null;
    }

    private ActivityController<StickerPackDetailsActivity> details() {
        // A one-sticker pack with id "1" is enough for the add button's path.
        StickerPack pack = new StickerPack("1", "Figurinhas do Palmeiras", "Vikkyns", "tray.png",
                new ArrayList<>(Arrays.asList(new Sticker("a01.webp", new ArrayList<>()))));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StickerPackDetailsActivity.class)
                .putExtra("sticker_pack", pack);
        ActivityController<StickerPackDetailsActivity> c = Robolectric.buildActivity(StickerPackDetailsActivity.class, intent).setup();
        settle();
        return c;
    }

    /**
     * Returns the class name of the next started activity, or null when nothing was started.
     */
    private static String started(android.app.Activity activity) {
        Intent next = nextStarted(activity);
        return next == null ? null : next.getComponent().getClassName();
    }

    /** 2+ minutes after entry the add button stores "8", Splash_Pausa shows the ad, and onResume replays it. */
    @Test
    public void gatedActionGoesThroughPauseAndReplays() {
        ActivityController<StickerPackDetailsActivity> c = details();
        StickerPackDetailsActivity activity = c.get();
        entrySecondsAgo(180);
        // 180 seconds is three whole minutes, so the add button stores "8" instead of acting.
        activity.addButton.performClick();
        assertEquals("8", StickerPackDetailsActivity.pendingAction);
        Intent pause = nextStarted(activity);
        assertEquals(Splash_Pausa.class.getName(), pause.getComponent().getClassName());

        Splash_Pausa pausa = Robolectric.buildActivity(Splash_Pausa.class, pause).setup().get();
        // The pause screen's wave runs while it is shown; 1500 ms later it has stopped and the
        // screen is finishing.
        assertTrue(pausa.waveView.isRunning);
        advance(1500);
        assertFalse(pausa.waveView.isRunning);
        assertTrue(pausa.isFinishing());
        // Finishing the pause screen resets the entry time, so zero whole minutes have passed and
        // the next actions are ungated.
        assertEquals(0, StickerUtils.getMinutes(PrefsHelper.getInstance(null).getEntryTime()));

        // Returning replays code "8", which starts MostrarFig, and clears the code; a second
        // return finds "" and starts nothing.
        c.pause().resume();
        assertEquals(MostrarFig.class.getName(), started(activity));
        assertEquals("", StickerPackDetailsActivity.pendingAction);
        c.pause().resume();
        assertNull(started(activity));
    }

    /** Gated share: 2+ minutes in, the list's share waits behind Splash_Pausa; on return it shares and the list takes touches again. */
    @Test
    public void gatedListShareReplaysAndGivesTouchBack() {
        ActivityController<StickerPackListActivity> c = Robolectric.buildActivity(StickerPackListActivity.class, listIntent()).setup();
        settle();
        StickerPackListActivity list = c.get();
        // The list may already have started an activity while opening, so it is drained here
        // before the share's start is checked.
        nextStarted(list);
        entrySecondsAgo(180);
        shadowOf(list).clickMenuItem(R.id.action_share);
        assertEquals("6", list.pendingAction);
        assertEquals(Splash_Pausa.class.getName(), started(list));
        // While the share waits behind the pause screen, the list's window is made not touchable.
        assertNotEquals(0, list.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        c.pause().resume();
        // On return the stored "6" replays as a share chooser, and the not-touchable flag is
        // cleared.
        assertEquals(Intent.ACTION_CHOOSER, nextStarted(list).getAction());
        assertEquals("", list.pendingAction);
        assertEquals(0, list.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /** With no ad loaded (the last load failed), a gated add or share asks for a new ad and leaves nothing to replay. */
    @Test
    public void gateWithoutAdRequestsOneAndKeepsNothingPending() {
        ActivityController<StickerPackDetailsActivity> c = details();
        StickerPackDetailsActivity activity = c.get();
        ActivityController<StickerPackListActivity> l = Robolectric.buildActivity(StickerPackListActivity.class, listIntent()).setup();
        settle();
        StickerPackListActivity list = l.get();
        nextStarted(list);
        // A null ad means no ad is loaded, as after a failed load.
        activity.interstitialAd = null;
        list.interstitialAd = null;
        entrySecondsAgo(180);
        activity.findViewById(R.id.action_area).performClick();
        shadowOf(list).clickMenuItem(R.id.action_share);
        // Without an ad, neither gated action starts the pause screen.
        assertNull(started(activity));
        assertNull(started(list));
        settle();
        // Settling lets the ad requests made by the gate finish, so both screens hold an ad object
        // again.
        assertNotNull(activity.interstitialAd);
        assertNotNull(list.interstitialAd);
        c.pause().resume();
        l.pause().resume();
        // Nothing was stored, so the returns replay neither the WhatsApp add nor the share.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertNull(started(list));
    }

    /** The gate opens at two whole minutes: at 1:59 the action runs at once, at 2:00 it waits for the ad. */
    @Test
    public void twoMinuteBoundary() throws InterruptedException {
        StickerPackDetailsActivity activity = details().get();
        // Waiting until the wall clock is within the first 300 ms of a second keeps the elapsed
        // time from crossing into the next whole second between setting the entry time and
        // checking it.
        while (System.currentTimeMillis() % 1000 > 300) {
            Thread.sleep(10);
        }
        // 119 seconds is one whole minute, so the add runs at once, opens MostrarFig and writes ""
        // over the null from setUp.
        entrySecondsAgo(119);
        activity.addButton.performClick();
        assertEquals("", StickerPackDetailsActivity.pendingAction);
        assertEquals(MostrarFig.class.getName(), started(activity));
        // 120 seconds is exactly two whole minutes, the first value the gate catches, so "8" is
        // stored and Splash_Pausa starts.
        entrySecondsAgo(120);
        activity.addButton.performClick();
        assertEquals("8", StickerPackDetailsActivity.pendingAction);
        assertEquals(Splash_Pausa.class.getName(), started(activity));
    }
}
