/*
 * Robolectric tests for the path from EntryActivity to StickerPackListActivity to the details
 * screen. EntryActivity loads the packs, passes them in the list intent and finishes. The list
 * shows a name and a row of preview images per pack, and a tapped row passes its StickerPack on.
 * Availability is checked against a fake WhatsApp whitelist provider, installed only once a fake
 * WhatsApp package exists. The tests also cover the column count on a narrow screen and the
 * four-second double back press.
 */
package palmeiras.figurinhas.vikkynsnorth;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import java.lang.reflect.Method;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.core.PackViewHolder;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static palmeiras.figurinhas.vikkynsnorth.TestSupport.*;

@RunWith(RobolectricTestRunner.class)
public class PackListTest {

    /** WhatsApp's whitelist provider: only pack "2" is added. */
    public static class Whitelist extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"result"});
            boolean ours = StickerContentProvider.AUTHORITY.equals(uri.getQueryParameter("authority"));
            // The single-column cursor holds one row, because the list reads one result per pack.
            cursor.addRow(new Object[]{ours && "2".equals(uri.getQueryParameter("identifier")) ? 1 : 0});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() {
        freshPrefs();
        entrySecondsAgo(0);
    }

    private static Intent listIntent() {
        // EntryActivity starts the list with the loaded packs in its intent and finishes itself,
        // which the next lines capture and check.
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
        settle();
        Intent intent = nextStarted(entry);
        assertTrue(entry.isFinishing());
        return intent;
    }

    private static StickerPackListActivity list() {
        StickerPackListActivity activity = Robolectric.buildActivity(StickerPackListActivity.class, listIntent()).setup().get();
        settle();
        return activity;
    }

    private static String uriOf(SimpleDraweeView view) throws Exception {
        // getMainUri is not public, so reflection is the way to read which URI the drawee
        // controller will load.
        Method main = PipelineDraweeController.class.getDeclaredMethod("getMainUri");
        main.setAccessible(true);
        return String.valueOf(main.invoke(view.getController()));
    }

    /** Entry loads the packs, the list shows names and previews, a tap opens the details. */
    @Test
    public void entryOpensListWhoseRowsOpenDetails() throws Exception {
        Intent intent = listIntent();
        assertEquals(StickerPackListActivity.class.getName(), intent.getComponent().getClassName());
        ArrayList<StickerPack> packs = intent.getParcelableArrayListExtra("sticker_pack_list");
        // Four packs, the first of which has 30 stickers.
        assertEquals(4, packs.size());
        assertEquals(30, packs.get(0).stickers.size());

        StickerPackListActivity activity = Robolectric.buildActivity(StickerPackListActivity.class, intent).setup().get();
        settle();
        assertTrue(activity.adapter.imageColumns > 0);
        // Row 1 is the second pack, with id "2" and name "Figurinhas do Palmeiras 2".
        PackViewHolder row = (PackViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(1);
        assertEquals("Figurinhas do Palmeiras 2", row.titleView.getText().toString());
        ViewGroup images = row.imagesLayout;
        // The number of preview images in a row equals the adapter's computed column count.
        assertEquals(activity.adapter.imageColumns, images.getChildCount());
        // Preview 1 is the pack's second sticker, a32, served through the content provider's
        // stickers_asset path under pack id 2.
        assertEquals("content://" + StickerContentProvider.AUTHORITY + "/stickers_asset/2/a32.png",
                uriOf((SimpleDraweeView) images.getChildAt(1)));

        // A row tap starts the details screen with that row's StickerPack as a parcelable extra.
        row.root.performClick();
        Intent details = nextStarted(activity);
        assertEquals(StickerPackDetailsActivity.class.getName(), details.getComponent().getClassName());
        StickerPack pack = details.getParcelableExtra("sticker_pack");
        assertEquals("2", pack.identifier);
        assertEquals("Figurinhas do Palmeiras 2", pack.name);
    }

    /** The availability check asks WhatsApp only when it is installed, pack by pack. */
    @Test
    public void availabilityFollowsWhatsAppsWhitelist() {
        // With no com.whatsapp package installed the check never asks WhatsApp, so every pack
        // stays unavailable.
        StickerPackListActivity without = list();
        for (StickerPack pack : without.stickerPacks) {
            assertFalse(pack.available);
        }

        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsApp);
        // The fake provider is registered under WhatsApp's whitelist authority after the package
        // is installed, and the list then asks it about each pack.
        Robolectric.setupContentProvider(Whitelist.class, "com.whatsapp.provider.sticker_whitelist_check");
        StickerPackListActivity with = list();
        // Index 0 has id "1", which the provider answers 0; index 1 has id "2", which it answers
        // 1.
        assertFalse(with.stickerPacks.get(0).available);
        assertTrue(with.stickerPacks.get(1).available);
    }

    /** A screen narrow enough for one preview per row still shows the rows. */
    @Test
    @Config(qualifiers = "w100dp")
    public void narrowScreenShowsOnePreviewPerRow() {
        StickerPackListActivity activity = list();
        assertEquals(1, activity.adapter.imageColumns);
        PackViewHolder row = (PackViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals(1, row.imagesLayout.getChildCount());
    }

    /** One back press warns and stays, a second within 4 s finishes without a warning, a later one warns again. */
    @Test
    public void backTwiceWithinFourSecondsExits() {
        StickerPackListActivity activity = list();
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.restart_app), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Toasts are reset so the next check can prove the second press shows none.
        ShadowToast.reset();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(0, ShadowToast.shownToastCount());

        StickerPackListActivity late = list();
        late.onBackPressed();
        // 4001 ms is past the four-second window, so the next press counts as a first press again.
        advance(4001);
        ShadowToast.reset();
        late.onBackPressed();
        assertEquals(late.getString(R.string.restart_app), ShadowToast.getTextOfLatestToast());
        assertFalse(late.isFinishing());
    }
}
