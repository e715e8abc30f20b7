package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import standin.StandIn;

/** Stand-in for the Unity Ads SDK's entry point (stubs/, not the real SDK). */
public class UnityAds {
    public enum UnityAdsLoadError {
        NO_FILL
    }

    public static void initialize(Context context, String gameId, boolean testMode) {
        StandIn.calls.add("unity init " + gameId + " test mode " + testMode);
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        StandIn.load("unity", "interstitial " + placementId, () -> listener.onUnityAdsAdLoaded(placementId),
                () -> listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "No fill"));
    }

    /**
     * Only records the call; Unity Ads would show the full-screen ad for this placement, while
     * this stub shows nothing.
     */
    public static void show(Activity activity, String placementId) {
        StandIn.calls.add("unity interstitial shown");
    }
}
