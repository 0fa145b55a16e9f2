/*
 * Robolectric tests for the still-sticker viewer MostrarFig. The viewer is opened in one of two
 * ways: from a tapped cell on the details screen, or by setting the static packName and
 * pendingNote fields on StickerPackDetailsActivity before building it. Each test then presses the
 * arrows and checks both the currentSticker field and the image the zoom view shows. The packs
 * have 30 stickers each and start at a01, a31 and a61, so position p in the pack starting at aN
 * shows aN+p. Other tests cover the two-minute gate that sends a step through Splash_Pausa and
 * replays its code on return, and the dialogs shown without a connection.
 */
package palmeiras.figurinhas.vikkynsnorth;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static palmeiras.figurinhas.vikkynsnorth.TestSupport.*;

@RunWith(RobolectricTestRunner.class)
public class MostrarFigTest {

    /**
     * The arrows are found by these ids: NEXT moves forward one sticker and PREVIOUS moves back
     * one, as the tests below show.
     */
    private static final int NEXT = R.id.arrowdiswatcher;
    private static final int PREVIOUS = R.id.arrowkitswatcher;

    @Before
    public void setUp() {
        // Each test starts from fresh preferences, so entry time or other stored state from an
        // earlier test cannot change which branch the viewer takes.
        freshPrefs();
    }

    /** The sticker tapped on the details screen opens in the viewer; the arrows step one sticker. */
    @Test
    public void tappedStickerShownAndArrowsStep() {
        // Index 1 is the pack that starts at a31, so its cell 3 is a34.
        StickerPackDetailsActivity details = openDetails(1);
        stickerCell(details, 3).performClick();
        Intent viewer = nextStarted(details);
        assertEquals(MostrarFig.class.getName(), viewer.getComponent().getClassName());
        // The viewer is built from the intent the details screen really started, so it sees
        // whatever the tap passed along.
        MostrarFig fig = Robolectric.buildActivity(MostrarFig.class, viewer).setup().get();
        assertShown(fig, "a34");
        fig.findViewById(NEXT).performClick();
        assertShown(fig, "a35");
        fig.findViewById(PREVIOUS).performClick();
        // Two backward steps from a35 pass a34 and land on a33.
        fig.findViewById(PREVIOUS).performClick();
        assertShown(fig, "a33");
    }

    /** Each still pack opens at its own first and last sticker, and the arrows stop there with a toast. */
    @Test
    public void packEndsStopWithToasts() {
        // Each row holds a pack name, then its first sticker, then its last sticker.
        String[][] packs = {{"Figurinhas do Palmeiras", "a01", "a30"}, {"Figurinhas do Palmeiras 2", "a31", "a60"},
            {"Figurinhas do Palmeiras 3", "a61", "a90"}};
        for (String[] pack : packs) {
            MostrarFig fig = open(pack[0], "0").get();
            assertShown(fig, pack[1]);
            // At either end the arrow only shows a toast, and the next line proves the sticker did
            // not move.
            assertEquals("Esta é a primeira figurinha deste pacote!", toastAfterClick(fig, PREVIOUS));
            assertShown(fig, pack[1]);
            // Position 29 is the last of 30, for example a61 + 29 = a90 in the third pack.
            fig = open(pack[0], "29").get();
            assertShown(fig, pack[2]);
            assertEquals("Esta é a última figurinha deste pacote!", toastAfterClick(fig, NEXT));
            assertShown(fig, pack[2]);
        }
    }

    /** Gated arrows: under 2 minutes an arrow steps at once; from 2 it queues its code behind Splash_Pausa and steps once on return. */
    @Test
    public void gatedArrowsStepOnceAfterThePause() {
        // 90 seconds is one whole minute, which is under the gate, so the arrow steps at once and
        // starts nothing.
        entrySecondsAgo(90);
        ActivityController<MostrarFig> controller = open("Figurinhas do Palmeiras 2", "3");
        MostrarFig fig = controller.get();
        settle();
        fig.findViewById(NEXT).performClick();
        assertShown(fig, "a35");
        assertNull(nextStarted(fig));
        // 150 seconds counts as two whole minutes, so from here the arrows are gated.
        entrySecondsAgo(150);
        fig.findViewById(NEXT).performClick();
        // "2" is the code queued for NEXT; the sticker stays on a35 until the viewer comes back.
        assertEquals("2", fig.pendingAction);
        assertEquals(Splash_Pausa.class.getName(), nextStarted(fig).getComponent().getClassName());
        assertShown(fig, "a35");
        // A pause and resume stands in for returning from the pause screen; the one-second clock
        // advance lets the queued step run before the check.
        controller.pause().resume();
        advance(1000);
        assertShown(fig, "a36");
        assertEquals("", fig.pendingAction);
        // A second return with the code already cleared to "" steps nothing, which shows the code
        // is replayed only once.
        controller.pause().resume();
        advance(1000);
        assertShown(fig, "a36");
        // The pause screen was never actually run here, so the entry time is still 150 seconds old
        // and PREVIOUS is gated as well, queuing "1".
        fig.findViewById(PREVIOUS).performClick();
        assertEquals("1", fig.pendingAction);
        assertEquals(Splash_Pausa.class.getName(), nextStarted(fig).getComponent().getClassName());
        controller.pause().resume();
        advance(1000);
        assertShown(fig, "a35");
        assertEquals("", fig.pendingAction);
    }

    /** Opened without a connection the viewer shows the offline message and no sticker. */
    @Test
    public void offlineOpenShowsDialog() {
        // The connection is cut before the viewer is built, so its first load already sees no
        // connection.
        offline();
        MostrarFig fig = open("Figurinhas do Palmeiras", "3").get();
        assertEquals(fig.getString(R.string.offline_message), dialogMessage());
        // With no connection no sticker is loaded, so currentSticker stays null.
        assertNull(fig.currentSticker);
    }

    /** An arrow pressed after the connection is lost shows the error dialog, and its OK closes the viewer. */
    @Test
    public void arrowsOfflineShowDialogAndClose() {
        // Position 3 in the pack starting at a61 is a64, which stays on screen through both failed
        // arrows.
        MostrarFig fig = open("Figurinhas do Palmeiras 3", "3").get();
        offline();
        fig.findViewById(PREVIOUS).performClick();
        // The two arrows report different messages, so each one is checked on its own.
        assertEquals(fig.getString(R.string.no_connectivity_message), dialogMessage());
        fig.findViewById(NEXT).performClick();
        assertEquals(fig.getString(R.string.erro_conexao), dialogMessage());
        assertShown(fig, "a64");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Settling lets the finish triggered by the OK button take effect before the check.
        settle();
        assertTrue(fig.isFinishing());
    }

    /**
     * The viewer reads its pack and position from static fields, not from its intent, so they must
     * be set before setup; the position is passed as a string.
     */
    private static ActivityController<MostrarFig> open(String packName, String position) {
        StickerPackDetailsActivity.packName = packName;
        StickerPackDetailsActivity.pendingNote = position;
        return Robolectric.buildActivity(MostrarFig.class).setup();
    }

    /**
     * The check covers both the name field and the drawable resolved from that name, so the state
     * and the shown image must agree.
     */
    private static void assertShown(MostrarFig fig, String name) {
        assertEquals(name, fig.currentSticker);
        int id = fig.getResources().getIdentifier(name, "drawable", fig.getPackageName());
        assertEquals(id, shadowOf(((ImageView) fig.findViewById(R.id.stickerzoom)).getDrawable()).getCreatedFromResId());
    }
}
