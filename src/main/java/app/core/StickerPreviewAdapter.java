/*
 * Binds a pack's stickers into fixed-size, padded thumbnails and manages one shared enlarged
 * preview view. Each bound cell gets a PreviewClickListener that opens the preview. The adapter
 * keeps the RecyclerView it is attached to so hidePreview can restore its opacity, and keeps the
 * last tapped thumbnail in currentView so it can be shown again. Any scroll movement hides the
 * preview, and the scroll listener is registered only while the adapter is attached.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import app.network.ConnectionChecker;
import palmeiras.figurinhas.vikkynsnorth.R;
import palmeiras.figurinhas.vikkynsnorth.StickerPack;

// Adapter for the sticker previews of a pack; also shows and hides the enlarged preview
public class StickerPreviewAdapter extends RecyclerView.Adapter<PreviewViewHolder> {
    /**
     * May be null; then taps on thumbnails open nothing and hidePreview does nothing.
     */
    public final SimpleDraweeView previewView;
    public final int placeholderResId;
    public final LayoutInflater inflater;
    public final int imageSize;
    public final int padding;
    public final StickerPack pack;
    /**
     * Thumbnail hidden while the preview shows; set by PreviewClickListener and made visible again
     * by hidePreview.
     */
    public View currentView;
    /**
     * Null while detached; hidePreview and PreviewClickListener both use it, so a preview must
     * only be shown while attached.
     */
    public RecyclerView recyclerView;
    public Context context;
    public String tag = "StickerPreviewAdapter";

    public StickerPreviewAdapter(Context ctx, LayoutInflater inflater, int placeHolderResId, int imageSize, int padding, @NonNull StickerPack pack, SimpleDraweeView previewView) {
        this.context = ctx;
        this.imageSize = imageSize;
        this.padding = padding;
        this.inflater = inflater;
        this.placeholderResId = placeHolderResId;
        this.pack = pack;
        this.previewView = previewView;
    }

    @Override
    public @NonNull
    PreviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // we have only one viewtype

        View view = inflater.inflate(R.layout.preview_item, parent, false);
        PreviewViewHolder previewViewHolder = new PreviewViewHolder(view);

        ViewGroup.LayoutParams lp = previewViewHolder.imageView.getLayoutParams();
        // Width and height both take imageSize, so every cell is a square of that size.
        lp.width = lp.height = imageSize;
        previewViewHolder.imageView.setLayoutParams(lp);
        previewViewHolder.imageView.setPadding(padding, padding, padding, padding);
        return previewViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull PreviewViewHolder holder, int position) {
        // The placeholder first keeps a recycled cell from showing its previous sticker while the
        // new one loads.
        holder.imageView.setImageResource(placeholderResId);
        holder.imageView.setImageURI(ConnectionChecker.getStickerUri(pack.identifier, pack.stickers.get(position).label));
        // A new listener on each bind captures this position and holder, replacing the one from
        // the cell's earlier use.
        holder.imageView.setOnClickListener(new PreviewClickListener(this, position, holder));
    }

    @Override
    public int getItemCount() {
        return pack.stickers.size();
    }

    // add listener to listen changes/scroll action on recycler view
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(scrollListener);
    }

    // remove listener when detached from the recycler view
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        recyclerView.removeOnScrollListener(scrollListener);
        this.recyclerView = null;
    }

    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            // RecyclerView also calls onScrolled with both deltas 0 after a layout change, so this
            // check keeps a relayout alone from closing the preview.
            if (dx != 0 || dy != 0) {
                // scrolled, we must hide the preview
                hidePreview();
            }
        }

    };

    public void hidePreview() {
        ImageView previewView = this.previewView;
        boolean previewShown = previewView != null && previewView.getVisibility() == View.VISIBLE;
        if (previewShown && this.previewView != null) {
            // Undoes what PreviewClickListener did: the tapped thumbnail is shown again, the
            // preview is hidden and the list returns to full opacity.
            currentView.setVisibility(View.VISIBLE);
            this.previewView.setVisibility(View.INVISIBLE);
            this.recyclerView.setAlpha(1.0f);
        }
    }
}
