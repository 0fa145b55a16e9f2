/*
 * Holds the views of one pack list row: the whole row for clicks, its title text, and the layout
 * that StickerPackListAdapter fills with preview images.
 */
package app.core;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import palmeiras.figurinhas.vikkynsnorth.R;

public class PackViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public LinearLayout imagesLayout;
    public View root;

    public PackViewHolder(View itemView) {
        super(itemView);

        root = itemView;
        titleView = itemView.findViewById(R.id.name);
        imagesLayout = itemView.findViewById(R.id.sticker_packs_list_item_image_list);
    }
}
