/*
 * Holds the single image view of one sticker preview cell, looked up once when the holder is
 * created rather than on every bind.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import palmeiras.figurinhas.vikkynsnorth.R;

public class PreviewViewHolder extends RecyclerView.ViewHolder {
    public SimpleDraweeView imageView;

    public PreviewViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.sticker_details_image);
    }
}
