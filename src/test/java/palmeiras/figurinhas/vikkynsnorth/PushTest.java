/*
 * Feeds hand-built RemoteMessage bundles to MyFirebaseMessagingService.onMessageReceived and reads
 * back what the service posted under id 0 through the shadow NotificationManager. The one-argument
 * receive adds a notification part with title and body, then hands on to the two-argument form,
 * which adds the sender and, when given, the "picture" data key. Passing an empty bundle to the
 * two-argument form gives a message with no notification part.
 */
package palmeiras.figurinhas.vikkynsnorth;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static Notification receive(String picture) {
        Bundle b = new Bundle();
        b.putString("gcm.n.e", "1");
        b.putString("gcm.notification.title", "Novas figurinhas");
        b.putString("gcm.notification.body", "Abra o app");
        return receive(picture, b);
    }

    private static Notification receive(String picture, Bundle b) {
        b.putString("from", "server");
        // A null picture leaves the key out; the data-only test passes "" instead, so an empty
        // picture key must still give a plain notification.
        if (picture != null) {
            b.putString("picture", picture);
        }
        // The notification is read right after this call, so the test relies on the service
        // posting it, picture fetch included, before onMessageReceived returns.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(b));
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Every message is read from id 0, so a later receive in the same test replaces the
        // earlier notification, as in the missing-picture check.
        return shadowOf(nm).getNotification(0);
    }

    /** A pushed notification is posted with its title and body and opens SplashIntro. */
    @Test
    public void pushPostsNotificationOpeningSplash() {
        Notification n = receive(null);
        assertEquals("Novas figurinhas", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Abra o app", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // No template extra means no style was set: a plain notification.
        assertNull(n.extras.getString(Notification.EXTRA_TEMPLATE));
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(SplashIntro.class.getName(), open.getComponent().getClassName());
    }

    /** A data-only message, with no notification part, still posts one that opens SplashIntro. */
    @Test
    public void dataOnlyMessagePostsNotification() {
        Notification n = receive("", new Bundle());
        assertNull(n.extras.getCharSequence(Notification.EXTRA_TITLE));
        assertEquals(SplashIntro.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /** Data "picture" gives a big-picture notification; a picture that cannot be fetched still posts a plain one. */
    @Test
    public void pictureGivesBigPicture() throws Exception {
        File png = tmp.newFile("pic.png");
        // An 8 by 6 PNG behind a file: URI, so the fetch needs no network and the bitmap size can
        // be checked exactly.
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", png);
        Notification n = receive(png.toURI().toString());
        assertEquals("android.app.Notification$BigPictureStyle", n.extras.getString(Notification.EXTRA_TEMPLATE));
        Bitmap picture = (Bitmap) n.extras.getParcelable(Notification.EXTRA_PICTURE);
        assertEquals(8, picture.getWidth());
        assertEquals(6, picture.getHeight());
        // The body is also given as the big-picture summary text.
        assertEquals("Abra o app", n.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT).toString());
        assertEquals(png.toURI().toString(), shadowOf(n.contentIntent).getSavedIntent().getStringExtra("picture"));

        // A file that does not exist makes the fetch fail.
        Notification missing = receive(new File(tmp.getRoot(), "none.png").toURI().toString());
        assertNull(missing.extras.getString(Notification.EXTRA_TEMPLATE));
        assertEquals("Novas figurinhas", missing.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }
}
