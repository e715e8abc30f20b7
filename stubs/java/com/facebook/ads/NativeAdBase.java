package com.facebook.ads;

import standin.StandIn;

/**
 * Stand-in for the Audience Network SDK's native ad base (stubs/, not the real SDK): a plain ad
 * whose advertiser name is the stand-ins' headline.
 */
public abstract class NativeAdBase implements Ad {
    private final String placementId;
    private final String kind;

    NativeAdBase(String placementId, String kind) {
        this.placementId = placementId;
        this.kind = kind;
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    public void loadAd(NativeLoadAdConfig config) {
        StandIn.load("facebook", kind + " " + placementId, () -> config.listener.onAdLoaded(this),
                () -> config.listener.onError(this, AdError.NO_FILL));
    }

    public String getAdvertiserName() {
        return StandIn.headline;
    }

    /**
     * This and getAdCallToAction give null in this stub, while the Audience Network SDK returns
     * the loaded ad's text.
     */
    public String getAdBodyText() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public void unregisterView() {
    }

    public static class NativeAdLoadConfigBuilder {
        private NativeAdListener listener;

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener);
        }
    }

    public static class NativeLoadAdConfig {
        private final NativeAdListener listener;

        NativeLoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }
}
