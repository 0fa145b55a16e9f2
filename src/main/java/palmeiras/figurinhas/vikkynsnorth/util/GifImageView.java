/*
 * Decodes a GIF resource into a drawable and starts it when it is animated, otherwise falling back
 * to ordinary resource loading.
 */
package palmeiras.figurinhas.vikkynsnorth.util;

import android.content.Context;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;

/**
 * ImageView that plays an animated GIF resource with the platform's ImageDecoder. If the GIF
 * cannot be decoded as an animation, its first frame is shown as a plain image instead.
 */
public class GifImageView extends ImageView {

    /** The GIF resource last given to setGifImageResource, 0 before that. */
    public int gifResource;

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the GIF with the given resource id and starts its animation. */
    public void setGifImageResource(int resId) {
        // Recorded before decoding, so gifResource names the requested resource even when decoding
        // fails.
        this.gifResource = resId;
        Drawable drawable;
        try {
            // ImageDecoder exists only from API 28; for an animated GIF it returns an
            // AnimatedImageDrawable.
            drawable = ImageDecoder.decodeDrawable(ImageDecoder.createSource(getResources(), resId));
        } catch (IOException | RuntimeException e) {
            Log.e("GifImageView", "GIF not decoded, showing a still image: " + e);
            setImageResource(resId);
            return;
        }
        setImageDrawable(drawable);
        // An AnimatedImageDrawable does not play until start is called; a drawable of any other
        // type is shown still.
        if (drawable instanceof AnimatedImageDrawable) {
            ((AnimatedImageDrawable) drawable).start();
        }
    }
}
