package com.facebook.ads;

import android.content.Context;
import standin.StandIn;

/** Stand-in for the Audience Network SDK's InterstitialAd (stubs/, not the real SDK). */
public class InterstitialAd implements Ad {
    private final String placementId;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public InterstitialLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        StandIn.load("facebook", "interstitial " + placementId, () -> config.listener.onAdLoaded(this),
                () -> config.listener.onError(this, AdError.NO_FILL));
    }

    /**
     * Only records the call in this stub; the Audience Network SDK displays the loaded ad and
     * calls onInterstitialDisplayed.
     */
    public void show() {
        StandIn.calls.add("facebook interstitial shown");
    }

    public static class InterstitialLoadConfigBuilder {
        private InterstitialAdListener listener;

        public InterstitialLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(listener);
        }
    }

    public static class InterstitialLoadAdConfig {
        private final InterstitialAdListener listener;

        InterstitialLoadAdConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }
}
