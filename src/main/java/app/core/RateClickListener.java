/*
 * Positive-button action of a rating dialog: opens this app's store page through a market: link,
 * falls back to the web page when no app can take that link, then dismisses the dialog.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import palmeiras.figurinhas.vikkynsnorth.StickerPackListActivity;

/** Ação de botão de avaliar */
public class RateClickListener implements DialogInterface.OnClickListener{
    public final StickerPackListActivity activity;
    public RateClickListener(StickerPackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // NO_HISTORY keeps the store out of the back stack; NEW_DOCUMENT with MULTIPLE_TASK gives
        // it its own task.
        final Intent gotomarket = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getApplicationContext().getPackageName()))
                .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

        try {
            activity.startActivity(gotomarket);
        } catch (ActivityNotFoundException e) {
            // Same page by web address, for devices with no market: handler.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getApplicationContext().getPackageName())));
        }

        //finaliza a ação e abandona o dialogo
        dialog.dismiss();
    }
}
