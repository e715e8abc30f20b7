package com.unity3d.services.banners;

import android.content.Context;

/** Stand-in for the Unity Ads SDK's UnityBannerSize (stubs/, not the real SDK). */
public class UnityBannerSize {
    private final int width;
    private final int height;

    public UnityBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static UnityBannerSize getDynamicSize(Context context) {
        return new UnityBannerSize(320, 50);
    }
}
