package com.facebook.ads;

import android.content.Context;

/** Stand-in for the Audience Network SDK's NativeBannerAd (stubs/, not the real SDK). */
public class NativeBannerAd extends NativeAdBase {
    public NativeBannerAd(Context context, String placementId) {
        super(placementId, "native banner");
    }
}
