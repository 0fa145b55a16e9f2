/*
 * Robolectric tests for StickerPackDetailsActivity. They check the grid size, the tap preview and
 * the choice of viewer, the add intent sent to WhatsApp and its result, the pack a page keeps
 * after another page has opened, and the rating prompt. The prompt is controlled by a DISABLED
 * flag in the APP_RATER preferences: helpers write that flag before each screen is built, and the
 * tests read it back after the prompt's buttons are pressed. Entry time is set to now in setUp so
 * that no gated path with a pause screen gets in the way.
 */
package palmeiras.figurinhas.vikkynsnorth;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import java.util.ArrayList;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.core.RateDialogFragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static palmeiras.figurinhas.vikkynsnorth.TestSupport.*;

@RunWith(RobolectricTestRunner.class)
public class PackDetailsTest {

    @Before
    public void setUp() {
        freshPrefs();
        // Zero seconds keeps every tap ungated, so actions run at once instead of waiting behind
        // the pause screen.
        entrySecondsAgo(0);
    }

    /**
     * The rating prompt keeps its DISABLED flag in this preferences file, which the tests write
     * before opening a screen and read after a button press.
     */
    private static SharedPreferences rater() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("APP_RATER", 0);
    }

    private static StickerPackDetailsActivity details(int pack, boolean prompt) {
        // The flag is committed synchronously before the screen opens, so its onCreate sees it;
        // for example prompt=false writes DISABLED=true and no dialog appears.
        rater().edit().putBoolean("DISABLED", !prompt).commit();
        return openDetails(pack);
    }

    /** Grid columns from the width; a tap previews and opens the viewer; tap or scroll hides it. */
    @Test
    public void stickerTapPreviewsAndOpensViewer() {
        StickerPackDetailsActivity activity = details(0, false);
        int size = activity.getResources().getDimensionPixelSize(R.dimen.sticker_pack_details_image_size);
        // The first pack has 30 stickers, one grid cell each.
        assertEquals(30, activity.adapter.getItemCount());
        assertTrue(activity.gridLayoutManager.getSpanCount() > 1);
        // The column count is the list width divided by the cell size with integer division; for
        // example a 1080-pixel list with 270-pixel cells gives 4 columns.
        assertEquals(activity.stickerList.getWidth() / size, activity.gridLayoutManager.getSpanCount());

        View preview = activity.findViewById(R.id.sticker_pack_tray_icon);
        // The tap both shows the preview and starts MostrarFig, leaving the tapped position "2" in
        // the static pendingNote.
        stickerCell(activity, 2).performClick();
        assertEquals(View.VISIBLE, preview.getVisibility());
        assertEquals(MostrarFig.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertEquals("2", StickerPackDetailsActivity.pendingNote);
        // Tapping the preview hides it again, and the tapped cell stays visible.
        preview.performClick();
        assertNotEquals(View.VISIBLE, preview.getVisibility());
        assertEquals(View.VISIBLE, stickerCell(activity, 2).getVisibility());

        stickerCell(activity, 4).performClick();
        assertEquals(View.VISIBLE, preview.getVisibility());
        // Scrolling also hides an open preview and shows the scroll-to-top control.
        activity.stickerList.scrollBy(0, 200);
        assertNotEquals(View.VISIBLE, preview.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.scroll_top).getVisibility());
    }

    /** The animated pack's stickers open the GIF viewer. */
    @Test
    public void animatedPackOpensGifViewer() {
        StickerPackDetailsActivity activity = details(3, false);
        // Opening pack index 3 stores the animated pack's name in the static packName, which the
        // GIF viewer reads.
        assertEquals("01 - Animadas do Palmeiras", StickerPackDetailsActivity.packName);
        stickerCell(activity, 5).performClick();
        assertEquals(MostrarGif.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertEquals("5", StickerPackDetailsActivity.pendingNote);
    }

    /** The add area, the one labelled as adding to WhatsApp, sends ENABLE_STICKER_PACK for result 200; WhatsApp's validation error is logged. */
    @Test
    public void addSendsEnableIntentToWhatsApp() {
        StickerPackDetailsActivity activity = details(1, false);
        ArrayList<View> labels = new ArrayList<>();
        // Exactly one view carries the add label, and it is not clickable itself; the click is
        // handled by its parent, action_area.
        activity.getWindow().getDecorView().findViewsWithText(labels, activity.getString(R.string.add_to_whatsapp), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, labels.size());
        assertFalse(labels.get(0).isClickable());
        assertSame(activity.findViewById(R.id.action_area), labels.get(0).getParent());
        activity.findViewById(R.id.action_area).performClick();
        ShadowActivity.IntentForResult sent = shadowOf(activity).getNextStartedActivityForResult();
        // The request code is 200, and the extras name the pack by id, provider authority and
        // name; index 1 is the pack with id "2".
        assertEquals(200, sent.requestCode);
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", sent.intent.getAction());
        assertEquals("2", sent.intent.getStringExtra("sticker_pack_id"));
        assertEquals(StickerContentProvider.AUTHORITY, sent.intent.getStringExtra("sticker_pack_authority"));
        assertEquals("Figurinhas do Palmeiras 2", sent.intent.getStringExtra("sticker_pack_name"));

        // A cancelled result carrying validation_error makes the screen write that error to the
        // log under the tag StickerPackDetails.
        shadowOf(activity).receiveResult(sent.intent, Activity.RESULT_CANCELED, new Intent().putExtra("validation_error", "bad tray"));
        assertTrue(ShadowLog.getLogsForTag("StickerPackDetails").stream().anyMatch(l -> l.msg.contains("bad tray")));
    }

    /** A page shown again after another pack's page adds, and opens, its own pack. */
    @Test
    public void pageShownAgainKeepsItsOwnPack() {
        rater().edit().putBoolean("DISABLED", true).commit();
        // The first page shows pack index 0, whose id is "1"; it is stopped while a page for pack
        // index 1 opens, which rewrites the shared static fields.
        ActivityController<StickerPackDetailsActivity> first = Robolectric.buildActivity(StickerPackDetailsActivity.class, detailsIntent(0)).setup();
        first.pause().stop();
        details(1, false);
        // After the first page is brought back to the front, its add must still send its own pack,
        // "1", and not the one the other page left in the static fields.
        first.restart().start().resume();
        settle();
        first.get().findViewById(R.id.action_area).performClick();
        Intent sent = shadowOf(first.get()).getNextStartedActivityForResult().intent;
        assertEquals("1", sent.getStringExtra("sticker_pack_id"));
        assertEquals("Figurinhas do Palmeiras", sent.getStringExtra("sticker_pack_name"));
    }

    /** Without WhatsApp the add area shows the error toast. */
    @Test
    public void addWithoutWhatsAppShowsError() {
        StickerPackDetailsActivity activity = details(0, false);
        // With activity checking on, Robolectric throws when no app can handle the intent,
        // standing in for a device without WhatsApp; the screen turns that into the error toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.action_area).performClick();
        assertEquals(activity.getString(R.string.error_adding_sticker_pack), ShadowToast.getTextOfLatestToast());
    }

    /** The prompt shows until "rate" opens the store; then it stays away. */
    @Test
    public void rateButtonOpensStoreAndStopsPrompt() {
        // prompt=true clears DISABLED, so the rating dialog shows as soon as the screen opens.
        StickerPackDetailsActivity activity = details(0, true);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        Intent store = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The positive button opens a market: link built from the app's package name and sets
        // DISABLED to true.
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        assertTrue(rater().getBoolean("DISABLED", false));

        // A new screen built from the same intent finds DISABLED set and adds no
        // RateDialogFragment.
        StickerPackDetailsActivity again = Robolectric.buildActivity(StickerPackDetailsActivity.class, activity.getIntent()).setup().get();
        settle();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("RateDialogFragment"));
    }

    /** With no app for market: links, "rate" opens the web store page and stops the prompt. */
    @Test
    public void rateWithoutStoreAppOpensWebPage() {
        StickerPackDetailsActivity activity = details(0, true);
        // Only a browser can handle links, so the market: link has no handler and the screen falls
        // back to the http store address.
        onlyBrowser("http://" + DrawerActionsTest.STORE);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("http://" + DrawerActionsTest.STORE, nextStarted(activity).getDataString());
        assertTrue(rater().getBoolean("DISABLED", false));
    }

    /** A recreated screen (theme, font size, locale) keeps its one prompt and adds none. */
    @Test
    public void recreatedScreenShowsOnePrompt() {
        Intent intent = details(0, true).getIntent();
        // Recreating the activity must keep the existing fragment rather than add a second one, so
        // exactly one RateDialogFragment remains.
        StickerPackDetailsActivity recreated = Robolectric.buildActivity(StickerPackDetailsActivity.class, intent).setup().recreate().get();
        settle();
        assertEquals(1, recreated.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof RateDialogFragment).count());
    }

    /** "not now" leaves the prompt for next time; the neutral button stops it. */
    @Test
    public void negativeKeepsPromptNeutralStopsIt() {
        details(0, true);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        // The negative button leaves DISABLED false, so the next screen prompts again.
        assertFalse(rater().getBoolean("DISABLED", false));

        StickerPackDetailsActivity again = details(0, true);
        assertNotNull(again.getSupportFragmentManager().findFragmentByTag("RateDialogFragment"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        settle();
        assertTrue(rater().getBoolean("DISABLED", false));
    }
}
