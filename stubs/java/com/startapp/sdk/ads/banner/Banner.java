package com.startapp.sdk.ads.banner;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;
import standin.StandIn;

/** Stand-in for the StartApp SDK's banner (stubs/, not the real SDK): a plain view that loads when created. */
public class Banner extends FrameLayout {
    private BannerListener listener;

    public Banner(Activity activity) {
        super(activity);
        StandIn.load("startapp", "banner", () -> {
            TextView text = new TextView(activity);
            text.setText(StandIn.headline);
            addView(text);
            if (listener != null) listener.onReceiveAd(this);
        }, () -> {
            if (listener != null) listener.onFailedToReceiveAd(this);
        });
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }
}
