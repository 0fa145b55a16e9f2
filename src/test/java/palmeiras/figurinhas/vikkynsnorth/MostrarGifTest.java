/*
 * Robolectric tests for the animated viewer MostrarGif, following the same plan as the still
 * viewer's tests but with a single pack, "01 - Animadas do Palmeiras", whose 30 stickers run from
 * a91 to a120. The viewer is built either from the intent a tapped details cell starts or from the
 * static pack and position fields on StickerPackDetailsActivity. After each step the tests check
 * currentGif and the resource id held by the GifImageView. They also cover the two-minute gate
 * through Splash_Pausa and the connection dialogs, whose messages differ from the still viewer's.
 */
package palmeiras.figurinhas.vikkynsnorth;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import palmeiras.figurinhas.vikkynsnorth.util.GifImageView;

import static org.junit.Assert.*;
import static palmeiras.figurinhas.vikkynsnorth.TestSupport.*;

@RunWith(RobolectricTestRunner.class)
public class MostrarGifTest {

    /**
     * Every direct open uses this pack, so only the position changes between tests.
     */
    private static final String PACK = "01 - Animadas do Palmeiras";
    private static final int NEXT = R.id.next_button;
    private static final int PREVIOUS = R.id.previous_button;

    @Before
    public void setUp() {
        // Each test starts from fresh preferences so stored state cannot leak between tests.
        freshPrefs();
    }

    /** The animated sticker tapped on the details screen opens in the GIF viewer; the arrows step one sticker. */
    @Test
    public void tappedGifShownAndArrowsStep() {
        // Index 3 is the animated pack starting at a91, so cell 3 is a94.
        StickerPackDetailsActivity details = openDetails(3);
        stickerCell(details, 3).performClick();
        Intent viewer = nextStarted(details);
        assertEquals(MostrarGif.class.getName(), viewer.getComponent().getClassName());
        MostrarGif gif = Robolectric.buildActivity(MostrarGif.class, viewer).setup().get();
        assertShown(gif, "a94");
        gif.findViewById(NEXT).performClick();
        assertShown(gif, "a95");
        // Two backward steps from a95 give a94, then a93.
        gif.findViewById(PREVIOUS).performClick();
        gif.findViewById(PREVIOUS).performClick();
        assertShown(gif, "a93");
    }

    /** The pack opens at a91 and a120 at its ends, and the arrows stop there with a toast. */
    @Test
    public void packEndsStopWithToasts() {
        MostrarGif gif = open("0").get();
        assertShown(gif, "a91");
        assertEquals("Esta é a primeira figurinha deste pacote!", toastAfterClick(gif, PREVIOUS));
        assertShown(gif, "a91");
        // Position 29 is the pack's last sticker: a91 + 29 = a120.
        gif = open("29").get();
        assertShown(gif, "a120");
        assertEquals("Esta é a última figurinha deste pacote!", toastAfterClick(gif, NEXT));
        assertShown(gif, "a120");
    }

    /** Gated arrows: under 2 minutes an arrow steps at once; from 2 it queues its code behind Splash_Pausa and steps once on return. */
    @Test
    public void gatedArrowsStepOnceAfterThePause() {
        // At 90 seconds, which is under two whole minutes, NEXT moves from a94 to a95 with no
        // pause screen.
        entrySecondsAgo(90);
        ActivityController<MostrarGif> controller = open("3");
        MostrarGif gif = controller.get();
        settle();
        gif.findViewById(NEXT).performClick();
        assertShown(gif, "a95");
        assertNull(nextStarted(gif));
        // At 150 seconds the gate applies: NEXT stores "2" and starts Splash_Pausa instead of
        // stepping.
        entrySecondsAgo(150);
        gif.findViewById(NEXT).performClick();
        assertEquals("2", gif.pendingAction);
        assertEquals(Splash_Pausa.class.getName(), nextStarted(gif).getComponent().getClassName());
        assertShown(gif, "a95");
        // Returning to the viewer, with one second of clock advance, replays the stored step once
        // and clears the code to "".
        controller.pause().resume();
        advance(1000);
        assertShown(gif, "a96");
        assertEquals("", gif.pendingAction);
        // Returning again with nothing stored leaves the GIF on a96.
        controller.pause().resume();
        advance(1000);
        assertShown(gif, "a96");
        // The entry time was not reset because the pause screen never ran, so PREVIOUS is gated
        // too and stores "1".
        gif.findViewById(PREVIOUS).performClick();
        assertEquals("1", gif.pendingAction);
        assertEquals(Splash_Pausa.class.getName(), nextStarted(gif).getComponent().getClassName());
        controller.pause().resume();
        advance(1000);
        assertShown(gif, "a95");
        assertEquals("", gif.pendingAction);
    }

    /** Opened without a connection the viewer shows the connection error and no sticker. */
    @Test
    public void offlineOpenShowsDialog() {
        // With no connection at open, this viewer reports erro_conexao and leaves currentGif null.
        offline();
        MostrarGif gif = open("3").get();
        assertEquals(gif.getString(R.string.erro_conexao), dialogMessage());
        assertNull(gif.currentGif);
    }

    /** An arrow pressed after the connection is lost shows the offline dialog, and its OK closes the viewer. */
    @Test
    public void arrowsOfflineShowDialogAndClose() {
        MostrarGif gif = open("3").get();
        offline();
        gif.findViewById(PREVIOUS).performClick();
        // Here both arrows show internet_offline, unlike the still viewer, which uses two
        // different messages.
        assertEquals(gif.getString(R.string.internet_offline), dialogMessage());
        gif.findViewById(NEXT).performClick();
        assertEquals(gif.getString(R.string.internet_offline), dialogMessage());
        assertShown(gif, "a94");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Settling lets the OK button's finish complete before isFinishing is checked.
        settle();
        assertTrue(gif.isFinishing());
    }

    /**
     * The position is set through the static pendingNote field before setup, because the viewer
     * reads it from there.
     */
    private static ActivityController<MostrarGif> open(String position) {
        StickerPackDetailsActivity.packName = PACK;
        StickerPackDetailsActivity.pendingNote = position;
        return Robolectric.buildActivity(MostrarGif.class).setup();
    }

    /**
     * gifResource must equal the drawable id looked up by the sticker's name, tying the field to
     * what the view plays.
     */
    private static void assertShown(MostrarGif gif, String name) {
        assertEquals(name, gif.currentGif);
        int id = gif.getResources().getIdentifier(name, "drawable", gif.getPackageName());
        assertEquals(id, ((GifImageView) gif.findViewById(R.id.gifImage)).gifResource);
    }
}
