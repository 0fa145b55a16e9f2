/*
 * Static helpers for the Robolectric tests: they reset the PrefsHelper singleton, drive the main
 * looper either by real waiting (settle) or by moving its clock (advance), fake a missing network
 * or a browser-only device, build the intents that EntryActivity and pack rows hand on, and read
 * back dialogs, toasts and started activities. The screen opener calls settle after setup so work
 * on other threads has posted its result before the test asserts.
 */
package palmeiras.figurinhas.vikkynsnorth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.core.PrefsHelper;
import app.core.PreviewViewHolder;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the tests: fresh preferences, the stored entry time, the clock, the network. */
public final class TestSupport {

    private TestSupport() {}

    /** PrefsHelper keeps its first context in a static field: each test starts from a new one. */
    public static PrefsHelper freshPrefs() {
        // Robolectric gives every test a new Application; without clearing instance, getInstance
        // would keep the previous test's context.
        PrefsHelper.instance = null;
        return PrefsHelper.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Stores the entry time as the given number of seconds ago. */
    public static void entrySecondsAgo(long seconds) {
        // Same pattern as the stored entry times, in the default time zone: seconds = 90 gives the
        // time 90 s before now.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - seconds * 1000));
        freshPrefs().setEntryTime(time);
    }

    /** Runs what is due on the main looper, letting background tasks post back first. */
    public static void settle() {
        // 25 rounds of a 10 ms sleep and an idle, about 250 ms in all; work on other threads that
        // takes longer is not waited for.
        for (int i = 0; i < 25; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Moves the looper clock by millis and runs everything that falls due; 0 runs only what is due
     * now.
     */
    public static void advance(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    public static Intent nextStarted(Activity activity) {
        // Each call takes the next recorded start off the list, so a later call gives null when
        // nothing else was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    public static void offline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Leaves no active network info, so getActiveNetworkInfo returns null.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /** The pack list's intent with the provider's packs, as EntryActivity hands it on. */
    public static Intent listIntent() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        return new Intent(app, StickerPackListActivity.class).putParcelableArrayListExtra("sticker_pack_list", EntryActivity.fetchStickerPacks(app.getContentResolver()));
    }

    /** The details screen's intent for the provider's pack at this index, as a pack row sends it. */
    public static Intent detailsIntent(int pack) {
        // pack indexes the fetched list, not a pack identifier; an index past its end throws
        // IndexOutOfBoundsException.
        return new Intent().putExtra("sticker_pack", EntryActivity.fetchStickerPacks(RuntimeEnvironment.getApplication().getContentResolver()).get(pack))
                .putExtra("show_up_button", true);
    }

    /** Opens the details screen of the provider's pack at this index, as a pack row does. */
    public static StickerPackDetailsActivity openDetails(int pack) {
        StickerPackDetailsActivity activity = Robolectric.buildActivity(StickerPackDetailsActivity.class, detailsIntent(pack)).setup().get();
        settle();
        return activity;
    }

    /** Only a browser is installed: nothing handles market: links, the web store page opens. */
    public static void onlyBrowser(String url) {
        // With activity checks on, startActivity throws ActivityNotFoundException for any intent
        // nothing resolves, such as a market: link.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        // Only a VIEW intent for exactly this url resolves to the browser.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
    }

    public static View stickerCell(StickerPackDetailsActivity activity, int position) {
        // The cell must be laid out: findViewHolderForAdapterPosition gives null otherwise, and
        // this line throws NullPointerException.
        return ((PreviewViewHolder) activity.stickerList.findViewHolderForAdapterPosition(position)).imageView;
    }

    /** The message of the dialog on screen. */
    public static String dialogMessage() {
        // Casts to the androidx AlertDialog; a platform android.app.AlertDialog would fail this
        // cast.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Clicks the view and answers the toast that click shows. */
    public static String toastAfterClick(Activity activity, int viewId) {
        // Cleared first so a toast shown before the click is not returned; null means the click
        // showed none.
        ShadowToast.reset();
        activity.findViewById(viewId).performClick();
        return ShadowToast.getTextOfLatestToast();
    }
}
