/*
 * Reaches Mais_Apps through both drawers, checks its twelve rows, and taps rows to see whether the
 * store page opens at once or after Splash_Pausa. Mais_Apps.sPendingAction is static state shared
 * across instances. It holds the code of a tap that is waiting for the pause screen, and it is
 * empty once a store page has been opened.
 */
package palmeiras.figurinhas.vikkynsnorth;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.*;

/** The drawers open Mais_Apps; its 12 rows open their store pages, at once or after the ad. */
@RunWith(RobolectricTestRunner.class)
public class MaisAppsTest {

    @Before
    public void setUp() {
        TestSupport.freshPrefs();
        // Static, so new activities do not reset it; it is cleared here so one test's pending code
        // cannot leak into the next.
        Mais_Apps.sPendingAction = null;
    }

    /**
     * Opens Mais_Apps from the details drawer and from the list drawer, and returns the list's
     * intent for building the screen.
     */
    private static Intent fromDrawers() {
        StickerPackListActivity list = Robolectric.buildActivity(StickerPackListActivity.class, TestSupport.listIntent()).setup().get();
        StickerPackDetailsActivity details = TestSupport.openDetails(0);
        TestSupport.settle();
        details.navigationView.getMenu().performIdentifierAction(R.id.myapps, 0);
        assertEquals(Mais_Apps.class.getName(), TestSupport.nextStarted(details).getComponent().getClassName());
        list.navigationView.getMenu().performIdentifierAction(R.id.nav_more_apps, 0);
        Intent intent = TestSupport.nextStarted(list);
        assertEquals(Mais_Apps.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void tapRow(Mais_Apps apps, int position) {
        RecyclerView rows = apps.findViewById(R.id.my_recycler_view);
        // Scrolling and settling first binds the row; findViewHolderForAdapterPosition returns
        // null for a position that is not laid out.
        rows.scrollToPosition(position);
        TestSupport.settle();
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Drawers -> Mais_Apps with 12 rows, each titled as its description; a fresh tap opens that app's store page. */
    @Test
    public void drawersOpenMoreAppsAndTapOpensStore() {
        Mais_Apps apps = Robolectric.buildActivity(Mais_Apps.class, fromDrawers()).setup().get();
        TestSupport.settle();
        assertEquals(12, apps.recyclerView.getAdapter().getItemCount());
        for (int i = 0; i < 12; i++) {
            apps.recyclerView.scrollToPosition(i);
            // Runs pending work so the scrolled-to row is bound before its holder is looked up.
            TestSupport.advance(0);
            View row = apps.recyclerView.findViewHolderForAdapterPosition(i).itemView;
            String title = ((TextView) row.findViewById(R.id.app_title)).getText().toString().toLowerCase();
            String description = ((TextView) row.findViewById(R.id.app_description)).getText().toString();
            // Case-insensitive: the description must end with the title, e.g. the title "Foo" fits
            // "Stickers by foo".
            assertTrue(title + " / " + description, description.toLowerCase().endsWith(title));
        }
        tapRow(apps, 0);
        Intent store = TestSupport.nextStarted(apps);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Row 0 maps to app_name1, so the resource names count from one; row 8 in the next test
        // maps to app_name9.
        assertEquals("market://details?id=" + apps.getString(R.string.app_name1), store.getDataString());
        // An immediate open leaves no pending code, only "".
        assertEquals("", Mais_Apps.sPendingAction);
    }

    /** Gated: 2+ minutes in, a tap stores its code, opens the pause screen and the store on return. */
    @Test
    public void lateTapOpensStoreAfterThePause() {
        // 150 seconds is past the two-minute mark, so taps go through the pause screen.
        TestSupport.entrySecondsAgo(150);
        // Built without an intent and kept as a controller, so the return from the pause screen
        // can be replayed.
        ActivityController<Mais_Apps> controller = Robolectric.buildActivity(Mais_Apps.class).setup();
        Mais_Apps apps = controller.get();
        TestSupport.settle();
        tapRow(apps, 8);
        // The code stored for row 8 is "11", not the row's position.
        assertEquals("11", Mais_Apps.sPendingAction);
        assertEquals(Splash_Pausa.class.getName(), TestSupport.nextStarted(apps).getComponent().getClassName());
        // Pausing and resuming plays the return from Splash_Pausa; on resume the pending store
        // page opens and the code is cleared.
        controller.pause().resume();
        assertEquals("market://details?id=" + apps.getString(R.string.app_name9), TestSupport.nextStarted(apps).getDataString());
        assertEquals("", Mais_Apps.sPendingAction);
    }
}
