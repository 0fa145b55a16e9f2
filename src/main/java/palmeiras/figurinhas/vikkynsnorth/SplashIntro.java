/*
 * Shows a splash screen that starts the ad SDK, requests an interstitial whose load result goes to
 * SplashAdLoadCallback, and then branches on connectivity. When online, it measures time since the
 * stored entry timestamp and starts a 27-second SplashCountdown. When offline, it shows a dialog
 * whose OK button closes the screen. elapsedMinutesSince both reads an earlier timestamp and
 * overwrites the stored one with the current time, so the stored value must be fetched before it
 * is called. The countDownTimer field links onCreate to cancelTimer, which onDestroy uses to stop
 * the countdown.
 */
package palmeiras.figurinhas.vikkynsnorth;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.helpers.IntentHelper;
import app.network.ConnectionChecker;

import app.core.PrefsHelper;
import app.core.SplashAdLoadCallback;
import app.core.SplashCountdown;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SplashIntro extends AppCompatActivity {

    public InterstitialAd interstitialAd;
    public static final int INITIAL_STATE = 0;
    /**
     * Stays null on the offline path, because only the connected branch of onCreate creates a
     * timer.
     */
    public CountDownTimer countDownTimer = null;
    public ProgressBar progressBar;

    /**
     * Static helper that takes the activity explicitly; the null check covers screens that never
     * started a countdown.
     */
    public static void cancelTimer(SplashIntro splashIntro) {
        CountDownTimer countDownTimer = splashIntro.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Parses the given "yyyy-MM-dd HH:mm:ss" text, subtracts it from the current time and returns
     * whole elapsed minutes as decimal text. As a side effect it stores the current time as the
     * new entry time. Example: entry 10:00:00 and now 10:02:59 give 179000 ms, which returns "2".
     */
    public final String elapsedMinutesSince(String horaEntrada) {
        Date currentDate = Calendar.getInstance().getTime();

        String getHoraEntradaKey = horaEntrada;
        // The same formatter both parses the input and formats the stored value, so what is saved
        // here can be parsed on the next call; it uses the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dateEntrada = null;

        try {
            dateEntrada = sdf.parse(getHoraEntradaKey);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Date dateAtual = new Date();

        //in milliseconds
        long diff = dateAtual.getTime() - dateEntrada.getTime();

        // Each unit uses truncating long division. Example: a diff of 90061000 ms gives 90061
        // seconds, 1501 minutes, 25 hours and 1 day.
        long diffSeconds = diff / 1000;
        long diffMinutes = diff / (60 * 1000);
        long diffHours = diff / (60 * 60 * 1000);
        long diffDays = diff / (24 * 60 * 60 * 1000);

        // Logs only when the entry lies strictly before now; an entry in the future makes diff
        // negative.
        if (dateEntrada.before(dateAtual)) {
            Log.e("Data Ultima Entrada: ", getHoraEntradaKey);
            Log.e("Data Atual.........: ", String.valueOf(dateAtual));
            Log.e("Diferença: ", " Segundos: " + diffSeconds + " - Minutos: " + diffMinutes + " - Horas: " + diffHours + " - Dias: " + diffDays);
        }

        //Alimenta a PrefsHelper com a ultima data registrada
        PrefsHelper prefsHelper = PrefsHelper.getInstance(getApplicationContext());
        // Overwrites the stored entry time with now, so the next call measures from this moment.
        prefsHelper.setEntryTime(sdf.format(dateAtual));
        Log.e("getHoraEntradaKey", " ==>> " + PrefsHelper.getInstance(getApplicationContext()).getEntryTime());
        Log.e("======= Minutos", " :: " + diffHours);

        // Only the minute figure is returned; the other units are used only for logging.
        return String.valueOf(diffMinutes);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_intro);
        // The completion listener is empty, so nothing in this screen waits for SDK
        // initialization.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        progressBar.setVisibility(View.VISIBLE);
        // The ad request runs before the connectivity check, so it is issued on both branches.
        InterstitialAd.load(this, getString(R.string.splash_interstitial_id), new AdRequest.Builder().build(),
                new SplashAdLoadCallback(this));

        if(ConnectionChecker.isConnected(SplashIntro.this)) {
            String minutesSinceEntry;
            // This check reads the stored entry time before either call below replaces it with
            // the current time.
            if (PrefsHelper.getInstance(getApplicationContext()).getEntryTime() != null
                    && !(PrefsHelper.getInstance(getApplicationContext()).getEntryTime().equals(""))) { //verifica se primeira data
                //se não for primeira verificação enviamos a data real do app para verificar
                minutesSinceEntry = elapsedMinutesSince(PrefsHelper.getInstance(getApplicationContext()).getEntryTime());
            } else {
                // First-run branch: a constant in the parse pattern is passed so the call can
                // still parse it and store the current time.
                minutesSinceEntry = elapsedMinutesSince("2021-06-23 14:37:50"); //primeira verificação com data fixa
            }
            //Pausa de 27 seg
            countDownTimer = new SplashCountdown(this, 27000, 1000);
            // Kept in the field so onDestroy can cancel it.
            countDownTimer.start();
        } else { //SEM INTERNET MOSTRA MSG
            // Offline path: no timer is started, and OK dismisses the dialog and finishes the
            // activity.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getString(R.string.not_internet));
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            });
            builder.show();
        }
    }

    @Override
    public void onDestroy() {
        // Cancels before super.onDestroy so a running countdown does not keep firing for a
        // destroyed activity.
        cancelTimer(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        PrefsHelper prefsHelper = PrefsHelper.getInstance(SplashIntro.this);
        // Runs on every resume, writing "NAO" under the key "ZYMOSTRAR" into the helper's
        // preferences.
        IntentHelper.putString(prefsHelper.prefs, "ZYMOSTRAR", "NAO");
    }
}
