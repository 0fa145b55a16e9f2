/*
 * Builds the pack list and the details of pack 0 in setUp. Each test then triggers an outward
 * action through a menu, a drawer or a RateClickListener. It checks the intent the activity
 * started, read back with TestSupport.nextStarted, or the toast shown when nothing can handle that
 * intent. The same list and details instances serve every action within a test, so each assertion
 * must take its own intent before the next action starts another.
 */
package palmeiras.figurinhas.vikkynsnorth;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.core.RateClickListener;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The drawer's and menus' outward actions on the pack list and the pack details: share, rate, feedback and privacy. */
@RunWith(RobolectricTestRunner.class)
public class DrawerActionsTest {

    static final String STORE = "play.google.com/store/apps/details?id=palmeiras.figurinhas.vikkynsnorth";

    private StickerPackListActivity list;
    private StickerPackDetailsActivity details;

    @Before
    public void setUp() {
        TestSupport.entrySecondsAgo(5);
        list = Robolectric.buildActivity(StickerPackListActivity.class, TestSupport.listIntent()).setup().get();
        details = TestSupport.openDetails(0);
        TestSupport.settle();
        // Drains whatever the two activities started during setup, so each test sees only the
        // intents its own actions start.
        TestSupport.nextStarted(list);
        TestSupport.nextStarted(details);
    }

    /** Drawer picks go through the NavigationView's own menu, so the listener the activity set answers. */
    private void listDrawer(int id) {
        list.navigationView.getMenu().performIdentifierAction(id, 0);
    }

    private void detailsDrawer(int id) {
        details.navigationView.getMenu().performIdentifierAction(id, 0);
    }

    /** The ACTION_SEND inside the chooser the activity started last. */
    private static Intent chosen(Activity activity, String type) {
        // Fails the test unless the activity's next started intent is a chooser wrapping a send of
        // the given MIME type.
        Intent chooser = TestSupport.nextStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The actual ACTION_SEND travels inside the chooser as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(type, send.getType());
        return send;
    }

    /** Share from the list's menu, both drawers and the details' menu. */
    @Test
    public void shareAppSendsTheStoreLink() {
        shadowOf(list).clickMenuItem(R.id.action_share);
        // Only the end of the text is checked, so any message may come before the https store
        // link.
        assertTrue(chosen(list, "text/plain").getStringExtra(Intent.EXTRA_TEXT).endsWith("https://" + STORE));
        listDrawer(R.id.nav_share_app);
        assertTrue(chosen(list, "text/plain").getStringExtra(Intent.EXTRA_TEXT).endsWith("https://" + STORE));
        detailsDrawer(R.id.share);
        assertTrue(chosen(details, "text/plain").getStringExtra(Intent.EXTRA_TEXT).endsWith("https://" + STORE));
        shadowOf(details).clickMenuItem(R.id.action_compartilhe);
        assertTrue(chosen(details, "text/plain").getStringExtra(Intent.EXTRA_TEXT).endsWith("https://" + STORE));
    }

    /** Rate opens the market: link, or the http store page when nothing handles market:. */
    @Test
    public void rateAppOpensTheStore() {
        AlertDialog dialog = new AlertDialog.Builder(list).create();
        // Three ways to rate, paired by index with the activity in from that must start the
        // intent.
        Runnable[] rate = {
            () -> listDrawer(R.id.nav_rate_app),
            () -> detailsDrawer(R.id.rateus),
            () -> new RateClickListener(list).onClick(dialog, DialogInterface.BUTTON_POSITIVE)};
        Activity[] from = {list, details, list};
        for (int i = 0; i < rate.length; i++) {
            rate[i].run();
            assertEquals("market://details?id=palmeiras.figurinhas.vikkynsnorth", TestSupport.nextStarted(from[i]).getDataString());
        }
        // From here only the http store page resolves, so the same three actions must fall back to
        // it.
        TestSupport.onlyBrowser("http://" + STORE);
        for (int i = 0; i < rate.length; i++) {
            rate[i].run();
            assertEquals("http://" + STORE, TestSupport.nextStarted(from[i]).getDataString());
        }
    }

    /** Feedback starts a mail chooser with the address; a toast when no mail app is there. */
    @Test
    public void feedbackSendsMailOrToasts() {
        listDrawer(R.id.nav_contact_feed);
        // The list and the details take their address from different string resources,
        // feedback_email and main_zk_email.
        assertArrayEquals(new String[]{list.getString(R.string.feedback_email)}, chosen(list, "message/rfc822").getStringArrayExtra(Intent.EXTRA_EMAIL));
        detailsDrawer(R.id.sendfeedback);
        assertArrayEquals(new String[]{details.getString(R.string.main_zk_email)}, chosen(details, "message/rfc822").getStringArrayExtra(Intent.EXTRA_EMAIL));
        // After this, starting an intent that no installed activity resolves fails, which models
        // having no mail app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        listDrawer(R.id.nav_contact_feed);
        assertEquals(list.getString(R.string.txt_756_error_email), ShadowToast.getTextOfLatestToast());
        // Cleared so the next assertion reads the details' toast rather than the list's toast,
        // which would otherwise still be the latest.
        ShadowToast.reset();
        detailsDrawer(R.id.sendfeedback);
        // Each activity uses its own message resource for a missing mail client.
        assertEquals(details.getString(R.string.main_zk_noemailclient), ShadowToast.getTextOfLatestToast());
    }

    /** Both drawers open the privacy policy: two linked HTML texts and a banner. */
    @Test
    public void privacyPolicyShowsLinkedTextsAndBanner() {
        detailsDrawer(R.id.my_pr);
        // The details' intent is checked only for its target; the list's intent below is the one
        // actually launched.
        assertEquals(My_PPrivacy.class.getName(), TestSupport.nextStarted(details).getComponent().getClassName());
        listDrawer(R.id.nav_privacy_policy);
        Intent intent = TestSupport.nextStarted(list);
        assertEquals(My_PPrivacy.class.getName(), intent.getComponent().getClassName());
        My_PPrivacy privacy = Robolectric.buildActivity(My_PPrivacy.class, intent).setup().get();
        for (int id : new int[]{R.id.txt1, R.id.txt2}) {
            Spanned text = (Spanned) ((TextView) privacy.findViewById(id)).getText();
            // Exactly one URLSpan per text, so each HTML text renders with a single link.
            assertEquals(1, text.getSpans(0, text.length(), URLSpan.class).length);
        }
        assertTrue(privacy.findViewById(R.id.adView) instanceof AdView);
        // isShown also requires every ancestor to be visible, so the banner must be on screen and
        // not merely inflated.
        assertTrue(privacy.findViewById(R.id.adView).isShown());
    }
}
