package com.unity3d.ads;

/** Stand-in for the Unity Ads SDK's load listener (stubs/, not the real SDK). */
public interface IUnityAdsLoadListener {
    void onUnityAdsAdLoaded(String placementId);

    void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message);
}
