/*
 * Runs a countdown whose progress and completion are recorded only in shared preferences obtained
 * through PrefsHelper.getInstance(null). The timer writes the remaining milliseconds on each tick,
 * and its finish handler flips the display flag and lengthens the stored timer value.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.util.Log;

import palmeiras.figurinhas.vikkynsnorth.MAplication;

@SuppressLint("Registered")
public class SessionTimer extends androidx.appcompat.app.AppCompatActivity {

    public static int ticks=0;

    static {
        // Reading MAplication.instance makes MAplication initialize when this class loads.
        MAplication instance = MAplication.instance;
    }

    // Stores "NAO" under ZYMOSTRAR while counting down; when done stores "SIM" and adds 30000 to ZYMEUTIMER
    public static void startCountdown(long segundos){
        SharedPreferences.Editor editor = PrefsHelper.getInstance(null).prefs.edit();
        editor.putString("ZYMOSTRAR", "NAO");
        editor.apply();
        // segundos is used as milliseconds, so 60000 gives a one-minute countdown with ticks about
        // every 1000 ms.
        new CountDownTimer(segundos, 1000) {

            public void onTick(long millisUntilFinished) {
                Log.e("CountDownTimerView", "R E S T A N D O => "+(millisUntilFinished/1000));
                SharedPreferences.Editor editor = PrefsHelper.getInstance(null).prefs.edit();
                // The int cast holds for durations below Integer.MAX_VALUE milliseconds, about
                // 24.8 days.
                editor.putInt("ZYRESTA", (int) millisUntilFinished);
                editor.apply();
            }
            public void onFinish() {
                SharedPreferences.Editor editor = PrefsHelper.getInstance(null).prefs.edit();
                editor.putString("ZYMOSTRAR", "SIM");
                editor.apply();
                PrefsHelper store = PrefsHelper.getInstance(null);
                // The new value builds on the stored one, so a stored 60000 becomes 90000.
                int timer = PrefsHelper.getInstance(null).getTimer() + 30000;
                SharedPreferences.Editor timerEditor = store.prefs.edit();
                timerEditor.putInt("ZYMEUTIMER", timer);
                timerEditor.apply();
                Log.e("CountDownTimerView", "T E R M I N O U ");
            }
        }.start();
    }

}
