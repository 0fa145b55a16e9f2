/*
 * Receives the interstitial load result for SplashIntro. A loaded ad is stored in
 * splashIntro.interstitialAd, where SplashCountdown shows it on its next tick or at onFinish. A
 * failed load, unless the splash is already finishing, drops the ad and moves straight to the
 * entry screen instead of waiting out the countdown.
 */
package app.core;

import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import palmeiras.figurinhas.vikkynsnorth.EntryActivity;
import palmeiras.figurinhas.vikkynsnorth.SplashIntro;

/** Esta classe é um listener de InterstitialAd */
public class SplashAdLoadCallback extends InterstitialAdLoadCallback{

    public final SplashIntro splashIntro;

    public SplashAdLoadCallback(SplashIntro splashIntro) {
        this.splashIntro = splashIntro;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        splashIntro.interstitialAd = interstitialAd;
        Log.e("SplashIntro", "Ad PRONTO");
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // Handle the error
        // After the countdown ended, the splash has already opened the entry screen.
        if (splashIntro.isFinishing()) {
            return;
        }

        Log.e("SplashIntro", "Ad Falhou: " + loadAdError.getMessage());
        splashIntro.interstitialAd = null;
        // Both timers are stopped first so onFinish cannot later open EntryActivity a second time.
        SplashIntro.cancelTimer(splashIntro);
        Intent intent = new Intent(splashIntro, EntryActivity.class);
        splashIntro.startActivity(intent);

        if (splashIntro.countDownTimer!= null) {
            splashIntro.countDownTimer.cancel();
        }

        splashIntro.finish();
    }
}
