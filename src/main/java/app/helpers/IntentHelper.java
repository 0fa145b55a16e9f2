/*
 * Static one-line wrappers with no shared state, so each call stands alone and the order of calls
 * never matters.
 */
package app.helpers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import app.core.PrefsHelper;
import app.core.StickerUtils;

/** Small helpers for intents, store links, preferences and log lines. */
public class IntentHelper {

    public static StringBuilder startBuilder(String text) {
        return builderOf(text);
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }

    /**
     * This is integer division: 125 ticks over a divisor of 60 appends 2. A divisor of 0 throws
     * ArithmeticException before anything is logged. The line is logged at error level.
     */
    public static void appendAndLog(int ticks, int divisor, StringBuilder builder, String tag) {
        builder.append(ticks / divisor);
        Log.e(tag, builder.toString());
    }

    public static Intent intentWithFlags(String action, Uri uri, int flags) {
        Intent intent = new Intent(action, uri);
        intent.addFlags(flags);
        return intent;
    }

    public static Uri toUriWithString(Context context, int resId, StringBuilder builder) {
        // The resource text is appended to the caller's builder, so that builder still holds the
        // text after the call returns.
        return Uri.parse(builder.append(context.getString(resId)).toString());
    }

    public static void putString(SharedPreferences prefs, String key, String value) {
        // apply writes asynchronously. The new value can be read from prefs at once but may not
        // yet be on disk.
        prefs.edit().putString(key, value).apply();
    }

    public static float interpolate(float max, float initial, float fraction, float start) {
        // Example: max 10, initial 2, fraction 0.5 and start 1 give 1 + 8 × 0.5 = 5.
        return start + (max - initial) * fraction;
    }

    /** Minutes since the stored entry time. */
    public static long counterValue(Context context) {
        return StickerUtils.getMinutes(PrefsHelper.getInstance(context.getApplicationContext()).getEntryTime());
    }
}
