/*
 * Shows a portrait pause screen whose window ignores touches and whose back button does nothing.
 * It requests an interstitial and shows it as soon as it loads, attaching PausaAdCallback to the
 * ad. When online, it starts the wave animation once and posts PausaResumer to run after 1500 ms;
 * when offline, a dialog's OK button finishes the activity.
 */
package palmeiras.figurinhas.vikkynsnorth;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.network.ConnectionChecker;

import app.core.PausaAdCallback;
import app.core.PausaResumer;

public class Splash_Pausa extends AppCompatActivity {

    /**
     * Null until a load succeeds, and reset to null when a load fails; showInterstitial relies on
     * this check.
     */
    public InterstitialAd interstitialAd;
    public ViewWave waveView;

    public Splash_Pausa() {
        Bundle mBundle = new Bundle();
    }

    /**
     * Static helper called from the load callback; it does nothing when no ad is held, and
     * PausaAdCallback is attached only to an ad that was shown.
     */
    public static void showInterstitial(Splash_Pausa splashPausa) {
        Log.e("Splash_Pausa", "Chamando AD...");
        if (splashPausa.interstitialAd != null) {
            splashPausa.interstitialAd.show(splashPausa);
            splashPausa.interstitialAd.setFullScreenContentCallback(new PausaAdCallback(splashPausa));
        }
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_splash);
        // FLAG_NOT_TOUCHABLE makes this window ignore touch input.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        AdRequest adParam = new AdRequest.Builder().build();
        // The load is not gated on connectivity, and a successful load shows the ad immediately
        // instead of waiting for the wave.
        InterstitialAd.load(this, getString(R.string.pausa_interstitial_id), adParam, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                showInterstitial(Splash_Pausa.this);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                interstitialAd = null;
            }
        });

        if(ConnectionChecker.isConnected(Splash_Pausa.this)) {
            waveView = findViewById(R.id.waveView);
            // 1500 ms matches the delay passed to postDelayed below, so PausaResumer runs after
            // one wave duration.
            waveView.setDuration(1500L);
            waveView.setStyle(Paint.Style.FILL);
            waveView.setColor(Color.WHITE);
            waveView.setInterpolator(new androidx.interpolator.view.animation.LinearOutSlowInInterpolator());
            // starts the wave animation only once
            if (!waveView.isRunning) {
                // The flag is set before the ticker runs so this guard sees the animation as
                // started.
                waveView.isRunning = true;
                waveView.waveTicker.run();
            }
            waveView.postDelayed(new PausaResumer(this),1500L);
        } else { //SEM INTERNET MOSTRA MSG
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
    public void onBackPressed() {
        // super is not called, so the system does not finish the activity on back press.
        return;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
