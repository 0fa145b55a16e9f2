/*
 * Answers two questions through platform services. ConnectivityManager tells whether a network is
 * up, and WhatsApp's whitelist provider tells whether a pack is added. getStickerUri builds the
 * content URI for one sticker file under this app's authority.
 */
package app.network;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

/** Network state, sticker URIs of this app's provider and WhatsApp's whitelist answer. */
public class ConnectionChecker {

    public static final String AUTHORITY = "palmeiras.figurinhas.vikkynsnorth.stickercontentprovider";

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and a missing active network both become null, and both report false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static Uri getStickerUri(String identifier, String fileName) {
        // The identifier and the file name become the last two path segments, after
        // stickers_asset. For example, identifier 1 and file 01.webp give the path
        // stickers_asset/1/01.webp.
        return new Uri.Builder().scheme("content").authority(AUTHORITY)
                .appendPath("stickers_asset").appendPath(identifier).appendPath(fileName).build();
    }

    public static boolean isAvailable(Context context, String identifier) {
        return isPackAdded(context, identifier);
    }

    /** Asks WhatsApp's whitelist provider whether the pack is added; false when WhatsApp is absent. */
    public static boolean isPackAdded(Context context, String identifier) {
        try {
            // Only the presence of the package is checked, and the returned info is discarded.
            context.getPackageManager().getPackageInfo("com.whatsapp", 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        Uri uri = new Uri.Builder().scheme("content").authority("com.whatsapp.provider.sticker_whitelist_check")
                .appendPath("is_whitelisted").appendQueryParameter("authority", AUTHORITY)
                .appendQueryParameter("identifier", identifier).build();
        // try-with-resources closes the cursor when one exists. A null cursor gives false. A
        // result column that is missing makes getColumnIndexOrThrow throw
        // IllegalArgumentException.
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            return cursor != null && cursor.moveToFirst()
                    && cursor.getInt(cursor.getColumnIndexOrThrow("result")) == 1;
        }
    }
}
