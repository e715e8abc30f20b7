package com.unity3d.services.banners;

import android.content.Context;

/** Stand-in for the Unity Ads SDK's UnityBannerSize (stubs/, not the real SDK). */
public class UnityBannerSize {
    /**
     * Unlike Unity's size, this one holds no width or height.
     */
    public static UnityBannerSize getDynamicSize(Context context) {
        return new UnityBannerSize();
    }
}
