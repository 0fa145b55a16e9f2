/*
 * Re-exposes IntentHelper operations and the PrefsHelper singleton under one-letter static names.
 * Every method except A passes its arguments straight on and returns what it receives.
 */
package d.a.a.a;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import app.core.PrefsHelper;
import app.core.SessionTimer;
import app.helpers.IntentHelper;

/** The helper under the short name its callers use; it hands on to IntentHelper. */
public class a_2 {

    public static PrefsHelper A(int ticks, Context context) {
        // The countdown starts before the PrefsHelper lookup, so it runs on every call even though
        // only the helper is returned.
        SessionTimer.startCountdown(ticks);
        return PrefsHelper.getInstance(context);
    }

    public static void B(int ticks, int divisor, StringBuilder builder, String tag) {
        IntentHelper.appendAndLog(ticks, divisor, builder, tag);
    }

    public static void G(SharedPreferences prefs, String key, String value) {
        IntentHelper.putString(prefs, key, value);
    }

    public static Intent O(String action, Uri uri, int flags) {
        return IntentHelper.intentWithFlags(action, uri, flags);
    }

    public static Uri P(Context context, int resId, StringBuilder builder) {
        return IntentHelper.toUriWithString(context, resId, builder);
    }

    /**
     * This call and IntentHelper.startBuilder both end in builderOf, so they return equal builders
     * for the same text.
     */
    public static StringBuilder w(String text) {
        return IntentHelper.builderOf(text);
    }
}
