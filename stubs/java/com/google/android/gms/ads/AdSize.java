package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the Google Mobile Ads SDK's AdSize (stubs/, not the real SDK). */
public class AdSize {
    /**
     * The width is ignored here; the real SDK derives the banner size from it.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
