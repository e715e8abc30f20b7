package com.facebook.ads;

/** Stand-in for the Audience Network SDK's NativeAdListener (stubs/, not the real SDK). */
public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
