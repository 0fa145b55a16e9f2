package app.core;

import palmeiras.figurinhas.vikkynsnorth.Splash_Pausa;

/** Runnable que encerra a espera e chama o anúncio intersticial */
public class PausaResumer implements Runnable {
    public final Splash_Pausa pausa;
    public PausaResumer(Splash_Pausa pausa) {
        this.pausa = pausa;
    }

    /**
     * Clears the wave view's running flag before the ad is requested.
     */
    @Override
    public void run() {
        pausa.waveView.isRunning = false;

        Splash_Pausa.showInterstitial(pausa);
    }
}
