package com.facebook.ads;

/** Stand-in for the Audience Network SDK's InterstitialAdListener (stubs/, not the real SDK). */
public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
