/* Stand-in for the ad SDK (an ad service that cannot serve here): only the members the app calls. */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public final int width;

    public AdSize(int width) {
        this.width = width;
    }

    public static AdSize getPortraitInlineAdaptiveBannerAdSize(Context context, int width) {
        // Keeps only the width; the SDK also works out a banner height here.
        return new AdSize(width);
    }
}
