/*
 * Click handler for the sticker pack details screen that calls enableStickerPack on the activity
 * it was built with.
 */
package app.core;

import android.view.View;

import java.util.Objects;

import palmeiras.figurinhas.vikkynsnorth.StickerPackDetailsActivity;

public final class PackDetailsClickListener implements View.OnClickListener {
    public final StickerPackDetailsActivity activity;

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        StickerPackDetailsActivity activity = this.activity;
        // Throws NullPointerException when built with a null activity, before enableStickerPack is
        // reached.
        Objects.requireNonNull(activity);
        String packName = StickerPackDetailsActivity.stickerPack.name;
        activity.enableStickerPack();
    }

    public PackDetailsClickListener(StickerPackDetailsActivity activity) {
        this.activity = activity;
    }
}
