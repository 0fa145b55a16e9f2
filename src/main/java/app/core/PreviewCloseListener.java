/*
 * Click handler set on the enlarged sticker preview that closes it through the adapter's
 * hidePreview, which does nothing when the preview is not showing.
 */
package app.core;

import android.view.View;

public final class PreviewCloseListener implements View.OnClickListener {
    public final StickerPreviewAdapter adapter;

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        this.adapter.hidePreview();
    }

    public PreviewCloseListener(StickerPreviewAdapter adapter) {
        this.adapter = adapter;
    }
}
