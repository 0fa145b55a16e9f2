/*
 * Handles a tap on one sticker thumbnail from StickerPreviewAdapter. If the enlarged preview is
 * already visible the tap only hides it. Otherwise it stores the tapped position in
 * StickerPackDetailsActivity.pendingNote and starts MostrarGif for the pack whose name matches one
 * fixed title or MostrarFig for any other pack. It then loads that sticker into the adapter's
 * preview view, hides the thumbnail, dims the list to 20% opacity and sets a PreviewCloseListener
 * on the preview so hidePreview can undo all of this.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;

import java.util.Objects;

import app.network.ConnectionChecker;
import palmeiras.figurinhas.vikkynsnorth.MostrarFig;
import palmeiras.figurinhas.vikkynsnorth.MostrarGif;
import palmeiras.figurinhas.vikkynsnorth.StickerPack;
import palmeiras.figurinhas.vikkynsnorth.StickerPackDetailsActivity;

public final class PreviewClickListener implements View.OnClickListener {
    public final StickerPreviewAdapter adapter;
    /**
     * Adapter position captured at bind time; used as the index into pack.stickers.
     */
    public final int position;
    public final PreviewViewHolder holder;

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        StickerPreviewAdapter adapter = this.adapter;
        int position = this.position;
        PreviewViewHolder holder = this.holder;
        Objects.requireNonNull(adapter);
        View imageView = holder.imageView;
        ImageView previewView = adapter.previewView;
        boolean previewShown = previewView != null && previewView.getVisibility() == View.VISIBLE;
        if (previewShown) {
            adapter.hidePreview();
        } else {
            // Recorded before the preview opens so hidePreview knows which thumbnail to make
            // visible again.
            adapter.currentView = imageView;
            if (adapter.previewView != null) {
                Log.e(">>>>AQUI<<<<", "Posição: " + position);
                // The position is passed on as a string, for example "3" for the fourth sticker.
                StickerPackDetailsActivity.pendingNote = String.valueOf(position);

                // packName must be non-null here, or equals throws before either screen starts.
                if (StickerPackDetailsActivity.packName.equals("01 - Animadas do Palmeiras")) {
                    Log.e(adapter.tag, "MostrarGif - 119");
                    Intent intent = new Intent(adapter.context, MostrarGif.class);
                    adapter.context.startActivity(intent);
                } else {
                    Log.e(adapter.tag, "MostrarFig - 123");
                    Intent intent = new Intent(adapter.context, MostrarFig.class);
                    adapter.context.startActivity(intent);
                }


                StickerPack strPack = adapter.pack;
                Uri uri = ConnectionChecker.getStickerUri(strPack.identifier, strPack.stickers.get(position).label);
                DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).build();
                // The placeholder is set before the controller so something shows while Fresco
                // loads the sticker, with animations playing once loaded.
                adapter.previewView.setImageResource(adapter.placeholderResId);
                adapter.previewView.setController(controller);
                imageView.setVisibility(View.INVISIBLE);
                adapter.previewView.setVisibility(View.VISIBLE);
                adapter.recyclerView.setAlpha(0.2f);
                adapter.previewView.setOnClickListener(new PreviewCloseListener(adapter));

            }
        }
    }


    public PreviewClickListener(StickerPreviewAdapter adapter, int position, PreviewViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }
}
