package app.core;

import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.text.SimpleDateFormat;
import java.util.Date;

import palmeiras.figurinhas.vikkynsnorth.EntryActivity;
import palmeiras.figurinhas.vikkynsnorth.SplashIntro;

/** Esta classe é um listener de FullScreenContentCallback para o AD apresentado (InterstitialAd) */
public class SplashAdCallback extends FullScreenContentCallback{
    public final SplashIntro splashIntro;
    public SplashAdCallback(SplashIntro splashIntro) {
        this.splashIntro = splashIntro;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        Log.e("SplashIntro", "O anúncio foi dispensado.");

        //Gerenciar o tempo para reaparecção/funcionamento do AD persistentemente por meio de preferencias
        //Gravar o tempo atual como marco (ou espera de ticks) de espera para futura guia de abertura da tela de entrada
        //Captura da data e hora corrente
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The stamp uses the default locale and time zone in the shape yyyy-MM-dd HH:mm:ss.
        // NavigationListener reads it back to count minutes since the last ad. It is written only
        // on dismissal, so a failed show does not restart that wait.
        Date date = new Date();

        //Guarda-se em formato string
        String entryTime = dateFormat.format(date);

        //Setar a variavel com a data e hora da entrada inicial
        PrefsHelper.getInstance(splashIntro.getApplicationContext()).setEntryTime(entryTime);

        SplashIntro.cancelTimer(splashIntro);
        Intent intent = new Intent(splashIntro, EntryActivity.class);
        splashIntro.startActivity(intent);

        if (splashIntro.countDownTimer!= null) {
            splashIntro.countDownTimer.cancel();
        }
        splashIntro.finish();

    }

    /**
     * Same exit as a dismissal, but no new entry time is stored.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        // Called when fullscreen content failed to show.
        Log.e("SplashIntro", "O anúncio falhou em mostrar.");
        SplashIntro.cancelTimer(splashIntro);
        Intent intent = new Intent(splashIntro, EntryActivity.class);
        splashIntro.startActivity(intent);

        if (splashIntro.countDownTimer!= null) {
            splashIntro.countDownTimer.cancel();
        }
        splashIntro.finish();

    }

    /**
     * The splash finishes as soon as the ad appears. The dismiss handler still starts
     * EntryActivity from it afterwards.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        //Set the ad reference to null so you
        // don't show the ad a second time.
        splashIntro.interstitialAd = null;
        Log.e("SplashIntro", "O anúncio foi mostrado.");
        splashIntro.finish();
    }
}
