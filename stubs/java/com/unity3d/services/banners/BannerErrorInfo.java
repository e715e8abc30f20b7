package com.unity3d.services.banners;

/** Stand-in for the Unity Ads SDK's BannerErrorInfo (stubs/, not the real SDK). */
public class BannerErrorInfo {
}
