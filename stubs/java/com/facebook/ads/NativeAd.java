package com.facebook.ads;

import android.content.Context;
import android.view.View;
import java.util.List;

/** Stand-in for the Audience Network SDK's NativeAd (stubs/, not the real SDK). */
public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
        super(placementId, "native");
    }

    /**
     * Empty here; clicks and impressions are never reported.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, List<View> clickableViews) {
    }
}
