/*
 * Opens the details screen for the one StickerPack given at construction, started from the clicked
 * view's own Context.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import palmeiras.figurinhas.vikkynsnorth.StickerPack;
import palmeiras.figurinhas.vikkynsnorth.StickerPackDetailsActivity;

/**
 * Tap on one pack row. It opens the details page of that pack, with the up button shown.
 */
public final class PackItemClickListener implements View.OnClickListener {
    public final StickerPack pack;

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        // The Context comes from the view at click time, so the listener holds no activity
        // reference.
        Context context = view.getContext();
        Intent intent = new Intent(context, StickerPackDetailsActivity.class);
        intent.putExtra("show_up_button", true);
        // The pack goes in as an extra under the key sticker_pack. The receiving screen reads it
        // by that key.
        intent.putExtra("sticker_pack", this.pack);
        context.startActivity(intent);
    }

    public PackItemClickListener(StickerPack pack) {
        this.pack = pack;
    }
}
