package com.startapp.sdk.ads.nativead;

/** Stand-in for the StartApp SDK's NativeAdPreferences (stubs/, not the real SDK). */
public class NativeAdPreferences {
    private int adsNumber = 1;

    public NativeAdPreferences setAdsNumber(int adsNumber) {
        this.adsNumber = adsNumber;
        return this;
    }

    /**
     * Ignored in this stub; in the SDK, true makes it download the ad images.
     */
    public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) {
        return this;
    }

    public NativeAdPreferences setPrimaryImageSize(int size) {
        return this;
    }

    int getAdsNumber() {
        return adsNumber;
    }
}
