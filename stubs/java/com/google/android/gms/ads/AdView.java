package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;
import standin.StandIn;

/** Stand-in for the Google Mobile Ads SDK's banner view (stubs/, not the real SDK): a plain view. */
public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener = new AdListener() {
    };

    public AdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * No check here that the size and ad unit ID are set, unlike the Google Mobile Ads SDK, which
     * throws then.
     */
    public void loadAd(AdRequest request) {
        StandIn.load("admob", "banner " + adUnitId, () -> {
            TextView text = new TextView(getContext());
            text.setText(StandIn.headline);
            addView(text);
            adListener.onAdLoaded();
        }, () -> adListener.noFill());
    }
}
