/*
 * On each global layout pass, works out how many preview images fit in the first visible row of
 * the pack list and gives that count to the list adapter, kept between 1 and 5. The adapter is
 * only rebound when the count differs from what it already has.
 */
package app.core;

import android.view.ViewTreeObserver;

import palmeiras.figurinhas.vikkynsnorth.R;
import palmeiras.figurinhas.vikkynsnorth.StickerPackListActivity;

public final class PackListLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final StickerPackListActivity activity;

    @Override  // android.view.ViewTreeObserver$OnGlobalLayoutListener
    public final void onGlobalLayout() {
        StickerPackListActivity activity = this.activity;
        int defaultCode = StickerPackListActivity.defaultCode;
        int imageSize = activity.getResources().getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_size);
        int position = activity.layoutManager.findFirstVisibleItemPosition();
        // Null when no bound holder exists at that position, such as position -1 for an empty
        // list, and then nothing changes.
        PackViewHolder packViewHolder = (PackViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(position);
        if (packViewHolder != null) {
            int firstVisibleItemWidth = packViewHolder.imagesLayout.getMeasuredWidth();
            // Example: a 320 px image row with 64 px images gives 5 columns, 700 px would give 10
            // but is capped at 5, and a row narrower than one image still gets 1.
            int requestedColumNos = Math.max((firstVisibleItemWidth / imageSize), 1);
            int columnNos = Math.min(5, requestedColumNos);
            StickerPackListAdapter adapter = activity.adapter;
            // Checking first avoids a full rebind on every layout pass, since the rebind itself
            // leads to another layout.
            if (adapter.imageColumns != columnNos) {
                adapter.imageColumns = columnNos;
                adapter.notifyDataSetChanged();
            }
        }
    }

    public PackListLayoutListener(StickerPackListActivity activity) {
        this.activity = activity;
    }
}
