package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/** Stand-in for the Audience Network SDK's NativeBannerAdView (stubs/, not the real SDK): a plain view. */
public class NativeBannerAdView {
    public enum Type {
        HEIGHT_100
    }

    /**
     * The type is ignored; the view is only a TextView of the advertiser name.
     */
    public static View render(Context context, NativeBannerAd ad, Type type) {
        TextView view = new TextView(context);
        view.setText(ad.getAdvertiserName());
        return view;
    }
}
