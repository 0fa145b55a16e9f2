package app.core;

import android.os.CountDownTimer;
import android.util.Log;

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
