/*
 * Decides whether ads run for this build and starts the ad SDKs whose settings are filled in. Both
 * functions read the shared ITEM_MODEL, so they see only the values already stored there.
 */
package com.bribetra.bukarekeningbca.ads

import android.app.Activity
import android.util.Log
import com.bribetra.bukarekeningbca.VERSION_CODE
import com.bribetra.bukarekeningbca.helper.ITEM_MODEL
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK
import com.unity3d.ads.UnityAds

/**
 * Ads are off for this build when android_version_ads_disable (comma-separated version codes)
 * names its version code.
 */
fun cekVersionEnable(): Boolean {
    // Entries are trimmed, so "1, 2" disables version 2. An empty setting splits into one empty
    // entry that matches no version, which leaves ads on.
    val disabled = ITEM_MODEL.android_version_ads_disable.split(",").map { it.trim() }
    return !disabled.contains(VERSION_CODE.toString())
}

/**
 * Asks GDPR consent when admob_gdpr is on and starts each network whose id is set.
 */
fun initMobileAds(activity: Activity) {
    if (!cekVersionEnable()) return
    if (ITEM_MODEL.admob_gdpr) initGdpr(activity)

    // One SDK init covers all of a network's formats, so any one of its three ids is enough. Unity
    // and StartApp are started from their own app ids instead.
    if (ITEM_MODEL.admob_banner.isNotEmpty() || ITEM_MODEL.admob_interstitial.isNotEmpty() || ITEM_MODEL.admob_native.isNotEmpty()) {
        Log.d("LOG", "Admob init")
        MobileAds.initialize(activity)
    }
    if (ITEM_MODEL.facebook_banner.isNotEmpty() || ITEM_MODEL.facebook_interstitial.isNotEmpty() || ITEM_MODEL.facebook_native.isNotEmpty()) {
        Log.d("LOG", "Facebook init")
        AudienceNetworkAds.initialize(activity)
    }
    if (ITEM_MODEL.unity_game_id.isNotEmpty()) {
        Log.d("LOG", "Unity init")
        UnityAds.initialize(activity, ITEM_MODEL.unity_game_id, ITEM_MODEL.unity_test_mode)
    }
    if (ITEM_MODEL.startapp_app_id.isNotEmpty()) {
        Log.d("LOG", "StartApp init")
        StartAppSDK.init(activity, ITEM_MODEL.startapp_app_id, ITEM_MODEL.startapp_return_ad)
        if (!ITEM_MODEL.startapp_splash_ad) StartAppAd.disableSplash()
    }
}
