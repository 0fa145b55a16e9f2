/*
 * Tests the update check of StickerPackListActivity against a fake store page whose content comes
 * from the t4.storePage system property: unset means the connection fails, "stall" means it blocks
 * before failing, and any other value is served as the current version. Each test sets the
 * property, opens the list and settles, then reads latestVersion and the latest platform
 * AlertDialog; an update offer is expected only when the page's version differs from the installed
 * versionName.
 */
package palmeiras.figurinhas.vikkynsnorth;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.widget.Button;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The version check reads the store page, served here by a JVM-wide https handler that
 * answers for play.google.com only (no answer unless a test sets a page) and hands every other
 * host to the JDK's own handler.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {

    private static final String PAGE = "t4.storePage";
    private static final String STALL = "stall";

    @Before
    public void setUp() throws Exception {
        TestSupport.freshPrefs();
        // Cleared so a page left by an earlier test cannot answer this one.
        System.clearProperty(PAGE);
        // URL.setURLStreamHandlerFactory may be called once per JVM and throws an Error after
        // that; the marker is a system property because, unlike a static field of this class, it
        // is shared by every class loader that loads the test.
        synchronized (System.class) {
            if (System.getProperty("t4.storeHandler") == null) {
                // Made before the factory exists, so it keeps the JDK's https handler; a URL built
                // against it with the same protocol reuses that handler and never reaches the
                // factory.
                final URL jdkHttps = new URL("https://example.com/");
                // Null for other protocols leaves them to the JDK's defaults.
                URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                    @Override
                    protected URLConnection openConnection(URL u) throws IOException {
                        return "play.google.com".equals(u.getHost()) ? new StorePage(u) : new URL(jdkHttps, u.toExternalForm()).openConnection();
                    }
                });
                System.setProperty("t4.storeHandler", "installed");
            }
        }
    }

    @After
    public void tearDown() {
        System.clearProperty(PAGE);
    }

    /**
     * connect decides the answer each time it runs, and both getResponseCode and getInputStream
     * call it, so a page set or cleared between reads changes what they see.
     */
    static class StorePage extends HttpURLConnection {
        StorePage(URL url) {
            super(url);
        }

        @Override
        public void connect() throws IOException {
            // A stalled page answers nothing for up to 30 s, or until the test clears it.
            for (int i = 0; i < 600 && STALL.equals(System.getProperty(PAGE)); i++) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
            }
            // Reached when the page is unset, still "stall" after 30 s, or cleared during the
            // stall; all three end without an answer.
            if (System.getProperty(PAGE) == null || STALL.equals(System.getProperty(PAGE))) {
                throw new IOException("no answer");
            }
        }

        @Override
        public int getResponseCode() throws IOException {
            connect();
            return 200;
        }

        @Override
        public String getResponseMessage() {
            return "OK";
        }

        @Override
        public String getContentType() {
            return "text/html; charset=UTF-8";
        }

        @Override
        public String getHeaderFieldKey(int n) {
            // Header 0 is the status line, which has no key; header 1 is the only named one.
            return n == 1 ? "Content-Type" : null;
        }

        @Override
        public String getHeaderField(int n) {
            return n == 0 ? "HTTP/1.1 200 OK" : n == 1 ? getContentType() : null;
        }

        @Override
        public InputStream getInputStream() throws IOException {
            connect();
            // Built from the property at read time: a value of 4.2 becomes the span after the
            // Current Version label.
            String html = "<html><body><div><div>Current Version</div><span>" + System.getProperty(PAGE) + "</span></div></body></html>";
            return new ByteArrayInputStream(html.getBytes(StandardCharsets.UTF_8));
        }

        @Override
        public void disconnect() {}

        @Override
        public boolean usingProxy() {
            return false;
        }
    }

    private static StickerPackListActivity openList() {
        StickerPackListActivity activity = Robolectric.buildActivity(StickerPackListActivity.class, TestSupport.listIntent()).setup().get();
        TestSupport.settle();
        return activity;
    }

    private static String installedVersion() throws PackageManager.NameNotFoundException {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // String.valueOf turns a null versionName into "null" rather than throwing.
        return String.valueOf(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName);
    }

    /** Another version on the store page shows the update dialog; update opens the store. */
    @Test
    public void otherVersionShowsUpdateDialog() throws Exception {
        // A version other than the installed one: the installed name with ".1" appended.
        System.setProperty(PAGE, installedVersion() + ".1");
        StickerPackListActivity list = openList();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog != null && dialog.isShowing());
        String message = shadowOf(dialog).getMessage().toString();
        assertTrue(message.startsWith(list.getString(R.string.new_version_available)));
        assertTrue(message.endsWith(installedVersion() + ".1"));
        assertEquals(list.getString(R.string.string_cancel), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        Button update = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals(list.getString(R.string.action_update), update.getText().toString());
        update.performClick();
        TestSupport.settle();
        // Activity checks are off here, so the market: link is recorded as started though nothing
        // resolves it.
        assertEquals("market://details?id=palmeiras.figurinhas.vikkynsnorth", TestSupport.nextStarted(list).getDataString());
        assertFalse(dialog.isShowing());
    }

    /** The same version, or no answer from the store page, shows no dialog. */
    @Test
    public void sameVersionOrNoAnswerShowsNoDialog() throws Exception {
        System.setProperty(PAGE, installedVersion());
        // The page answered, since latestVersion holds its value, yet no dialog shows: equal
        // versions alone suppress the offer.
        assertEquals(installedVersion(), openList().latestVersion);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        System.clearProperty(PAGE);
        assertNull(openList().latestVersion);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /** A store page that does not answer in time holds the list for at most a few seconds, with no dialog. */
    @Test
    public void stalledStorePageDoesNotHoldTheList() {
        System.setProperty(PAGE, STALL);
        long start = System.nanoTime();
        StickerPackListActivity list = openList();
        // 15 s is well under the 30 s stall, so opening the list must stop waiting on the page.
        assertTrue(System.nanoTime() - start < 15_000_000_000L);
        assertNull(list.latestVersion);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Clearing the page ends the stalled connect at its next 50 ms check, and settle lets that
        // failure post back before the next test.
        System.clearProperty(PAGE);
        TestSupport.settle();
    }
}
