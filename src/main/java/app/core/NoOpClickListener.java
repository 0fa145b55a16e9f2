package app.core;

import android.content.DialogInterface;

import palmeiras.figurinhas.vikkynsnorth.StickerPackListActivity;

/** Ação de botão de nunca */
public class NoOpClickListener implements DialogInterface.OnClickListener{
    /**
     * The activity argument is accepted but not kept.
     */
    public NoOpClickListener(StickerPackListActivity activity) {
        // Construtor faz nada
    }
    /**
     * Does nothing itself. An AlertDialog still closes after the button's listener returns.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Método faz nada
    }
}
