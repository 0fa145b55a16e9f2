/*
 * Feeds the sticker pack list: each row shows the pack name, opens the pack through
 * PackItemClickListener when tapped, and shows up to imageColumns sticker images loaded by URI.
 * imageColumns starts at 0 and is set from PackListLayoutListener, so rows show no images until
 * that listener has run. The images are spread across the row by widening the right margin of each
 * image except the last.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import app.network.ConnectionChecker;
import palmeiras.figurinhas.vikkynsnorth.R;
import palmeiras.figurinhas.vikkynsnorth.StickerPack;

public class StickerPackListAdapter extends RecyclerView.Adapter<PackViewHolder> {

    public List<StickerPack> packs;
    /**
     * Number of preview images per row; 0 until PackListLayoutListener sets it.
     */
    public int imageColumns;

    public StickerPackListAdapter(List<StickerPack> packs) {
        this.packs = packs;
    }

    @Override
    public @NonNull
    PackViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pack_list_item, parent, false);

        return new PackViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull PackViewHolder holder, int position) {
        StickerPack strPack = packs.get(position);
        Context context = holder.titleView.getContext();

        holder.titleView.setText(strPack.name);
        holder.root.setOnClickListener(new PackItemClickListener(strPack));

        // Rows are recycled, so old images are cleared first; without this a reused row would keep
        // the previous pack's stickers as well.
        holder.imagesLayout.removeAllViews();
        // Example: 4 columns and a pack of 3 stickers shows 3 images, and 0 columns shows none.
        int len = Math.min(imageColumns, strPack.stickers.size());
        for (int i = 0; i < len; i++) {
            SimpleDraweeView imageView = (SimpleDraweeView) LayoutInflater.from(context)
                    .inflate(R.layout.sticker_image_item, holder.imagesLayout, false);

            imageView.setImageURI(ConnectionChecker.getStickerUri(strPack.identifier, strPack.stickers.get(i).label));

            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            // Measured width is 0 before the row has been laid out, which makes spacing negative
            // and leaves the margins unchanged.
            int lineWidth = holder.imagesLayout.getMeasuredWidth();
            // Example: a 500 px row, 4 columns and 100 px images give (500 - 400) / 3 = 33 px of
            // spacing. With 4 px left and right margins, 25 px is added to the right margin.
            // A single column has no gap to share, so the divisor is kept at 1 or more.
            int spacing = (lineWidth - (imageColumns * holder.imagesLayout.getContext().getResources().getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_size))) / Math.max(imageColumns - 1, 1);
            int remainingSpace = spacing - lp.leftMargin - lp.rightMargin;
            // The last image gets no extra margin, so no gap is added after it.
            if(i!=len-1) {
                if (remainingSpace > 0) {
                    lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin + remainingSpace, lp.bottomMargin);
                    imageView.setLayoutParams(lp);
                }
            }
            holder.imagesLayout.addView(imageView);
        }
    }

    @Override
    public int getItemCount() {
        return packs.size();
    }
}
