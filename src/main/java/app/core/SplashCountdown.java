package app.core;

import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;

import palmeiras.figurinhas.vikkynsnorth.EntryActivity;
import palmeiras.figurinhas.vikkynsnorth.SplashIntro;

/** Esta classe processa a contagem regressiva antes de mostrar o AD */
public class SplashCountdown extends CountDownTimer{

    public final SplashIntro splashIntro;

    public SplashCountdown(SplashIntro splashIntro, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.splashIntro = splashIntro;
    }

    @Override
    public void onFinish() {

        SplashIntro.cancelTimer(splashIntro);

        if (splashIntro.countDownTimer!= null) {
            splashIntro.countDownTimer.cancel();
        }

        // An ad that loaded after the last tick is shown now. With none loaded yet, the entry
        // screen opens, so the splash never stays past its countdown.
        if (splashIntro.interstitialAd != null) {
            onTick(0);
        } else {
            splashIntro.startActivity(new Intent(splashIntro, EntryActivity.class));
            splashIntro.finish();
        }
    }

    /**
     * Runs once per interval. After a successful show, the ad callback clears interstitialAd, so
     * later ticks only log the null case instead of showing the ad again.
     */
    @Override
    public void onTick(long millisUntilFinished) {

        Log.e("SplashIntro", "Chamando AD...");

        if (splashIntro.interstitialAd != null) {
            splashIntro.interstitialAd.show(splashIntro);

            splashIntro.interstitialAd.setFullScreenContentCallback(new SplashAdCallback(splashIntro));
        } else {
            Log.e("SplashIntro", "interstitial NULL");
        }

    }
}
