package com.google.android.gms.ads;

import android.content.Context;
import standin.StandIn;

/** Stand-in for the Google Mobile Ads SDK's interstitial (stubs/, not the real SDK). */
public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener = new AdListener() {
    };

    public InterstitialAd(Context context) {
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        StandIn.load("admob", "interstitial " + adUnitId, () -> adListener.onAdLoaded(), () -> adListener.noFill());
    }

    /**
     * Only records the call here; the Google Mobile Ads SDK displays the loaded interstitial.
     */
    public void show() {
        StandIn.calls.add("admob interstitial shown");
    }
}
