package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK's AdListener (stubs/, not the real SDK). */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    void noFill() {
        LoadAdError error = new LoadAdError(LoadAdError.NO_FILL);
        onAdFailedToLoad(error.getCode());
        onAdFailedToLoad(error);
    }
}
