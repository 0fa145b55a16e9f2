package app.core;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.text.SimpleDateFormat;
import java.util.Date;

import palmeiras.figurinhas.vikkynsnorth.Splash_Pausa;

/** Esta classe é um listener de FullScreenContentCallback para o AD apresentado (InterstitialAd) */
public class PausaAdCallback extends FullScreenContentCallback{
    public final Splash_Pausa pausa;
    public PausaAdCallback(Splash_Pausa pausa) {
        this.pausa = pausa;
    }
    /**
     * A dismissal restarts the ad wait by storing the current time, in the same format
     * SplashAdCallback uses, and then closes the pause screen.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        Log.e("Splash_Pausa", "O anúncio foi dispensado.");

        //Gerenciar o tempo para reaparecção/funcionamento do AD persistentemente por meio de preferencias
        //Gravar o tempo atual como marco (ou espera de ticks) de espera para futura guia de abertura da tela de entrada
        //Captura da data e hora corrente
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();

        //Guarda-se em formato string
        String entryTime = dateFormat.format(date);

        //Setar a variavel com a data e hora da entrada inicial
        PrefsHelper.getInstance(pausa.getApplicationContext()).setEntryTime(entryTime);

        pausa.finish();
    }

    /**
     * Closes the screen without storing a time, so the previous wait keeps counting.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        // Called when fullscreen content failed to show.
        Log.e("Splash_Pausa", "O anúncio falhou em mostrar.");

        pausa.finish();
    }

    /**
     * Unlike SplashAdCallback, this keeps the screen open while the ad shows. One of the two
     * handlers above closes it.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        //Set the ad reference to null so you
        // don't show the ad a second time.
        pausa.interstitialAd = null;
        Log.e("Splash_Pausa", "O anúncio foi mostrado.");
    }
}
