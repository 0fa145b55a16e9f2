/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification that opens
 * SplashIntro. onMessageReceived copies the message's "picture" data value into the launch intent
 * and takes title and text from the notification part when present. If that value is a non-empty
 * URL, it downloads the image into a big-picture style. It then creates the notification channel
 * on Android O and later and posts the notification under a fixed id.
 */
package palmeiras.figurinhas.vikkynsnorth;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * An instance field, so the badge number counts messages handled by this service object and
     * starts again at 1 on a new instance.
     */
    public int notificationCount = 0;
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        Map<String, String> data = remoteMessage.getData();
        Log.d("FROM", remoteMessage.getFrom());
        Bundle bundle = new Bundle();
        // The value is null for messages without a "picture" key and is forwarded as is.
        bundle.putString("picture",  data.get("picture"));
        Intent intent = new Intent(this, SplashIntro.class);
        intent.putExtras(bundle);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so its extras are
        // overwritten by the latest message's picture value.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, getString(R.string.default_notification_channel_id));

        // A data-only message has no notification part: it is posted without title and text.
        builder.setContentTitle(notification == null ? null : notification.getTitle());
        builder.setContentText(notification == null ? null : notification.getBody());
        builder.setAutoCancel(true);
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        builder.setContentIntent(contentIntent);
        builder.setContentInfo("Hello");
        builder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_logo_push));
        builder.setColor(this.getColor(R.color.colorAccent));
        builder.setLights(Color.RED, 1000, 300);
        builder.setDefaults(Notification.DEFAULT_VIBRATE);
        builder.setNumber(++notificationCount);
        builder.setSmallIcon(R.mipmap.ic_notification);

        // The download runs synchronously on the thread calling onMessageReceived. An IOException,
        // including a malformed URL or a failed connection, is printed and the notification goes
        // out without the picture.
        try {
            String picture = data.get("picture");
            if (picture != null && !"".equals(picture)) {
                URL url = new URL(picture);
                InputStream pictureStream = url.openConnection().getInputStream();
                Bitmap bigPicture = BitmapFactory.decodeStream(pictureStream);
                pictureStream.close();

                NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                bigPictureStyle.bigPicture(bigPicture);
                bigPictureStyle.setSummaryText((notification == null ? null : notification.getBody()));

                builder.setStyle(bigPictureStyle);
            }
        } catch(IOException e) {
            e.printStackTrace();
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from API 26. Re-creating one with an id that already exists does not
        // reset settings it already has, such as importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel(getString(R.string.default_notification_channel_id), "FCM", importance);

            notificationChannel.setDescription("Firebase Cloud Messaging");
            notificationChannel.setShowBadge(true);
            notificationChannel.canShowBadge();
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});

            notificationManager.createNotificationChannel(notificationChannel);
        }

        // The fixed id 0 makes each new message replace the notification still showing from the
        // previous one.
        notificationManager.notify(/*notification id*/0, builder.build());
    }


}
