/*
 * Shows a full-screen ad every few calls, trying ad networks one after another in a configured
 * order until one loads. showInterstitial counts calls in the shared interstitialCount and hands
 * off to initInterstitial, which picks the network at the current position. Each network function
 * either loads and shows its ad or calls initInterstitial again with the next position. The chain
 * therefore ends at the first ad that loads, or at the end of the list. Nothing happens while ads
 * are disabled for this version.
 */
package com.bribetra.bukarekeningbca.ads

import android.app.Activity
import android.util.Log
import com.bribetra.bukarekeningbca.ORDER_ADMOB
import com.bribetra.bukarekeningbca.ORDER_FACEBOOK
import com.bribetra.bukarekeningbca.ORDER_STARTAPP
import com.bribetra.bukarekeningbca.ORDER_UNITY
import com.bribetra.bukarekeningbca.helper.ITEM_MODEL
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAdListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.LoadAdError
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.adlisteners.AdEventListener
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.UnityAds

// Detail opens since the last interstitial.
var interstitialCount = 0

/**
 * Called on each detail open; every interstitial_interval-th call shows one interstitial.
 */
fun showInterstitial(activity: Activity) {
    // The version check comes before the count, so calls made while ads are off do not add up.
    if (!cekVersionEnable()) return
    interstitialCount++
    if (interstitialCount >= ITEM_MODEL.interstitial_interval) {
        // The count is reset before loading. With an interval of 3, calls 1 and 2 only count, call
        // 3 resets to 0 and loads, and call 6 loads again.
        interstitialCount = 0
        initInterstitial(activity)
    }
}

/**
 * Walks interstitial_priority one position per call, as initBanner walks its list; each network
 * gets order + 1 and calls back here when it has no id or fails to load. An empty list tries the
 * networks in the order of their ORDER_ constants.
 */
fun initInterstitial(activity: Activity, order: Int = 0) {
    Log.d("LOG", "initInterstitial $order")
    var priority = listOf(ORDER_ADMOB, ORDER_UNITY, ORDER_FACEBOOK, ORDER_STARTAPP)
    if (ITEM_MODEL.interstitial_priority.isNotEmpty()) {
        // A custom list such as "2,0" means Facebook, then AdMob. It is parsed again on every
        // step, so each fallback follows the settings as they are when that failure arrives.
        priority = ITEM_MODEL.interstitial_priority.split(",").map { it.toInt() }
    }
    // Past the last position the walk stops with no ad. For "2,0", a Facebook failure calls with 1
    // (AdMob), and an AdMob failure calls with 2, which returns here.
    if (order >= priority.size) return
    // A number that matches no ORDER_ constant is skipped by moving on to the next position.
    when (priority[order]) {
        ORDER_ADMOB -> initAdmobInterstitial(activity, order + 1)
        ORDER_UNITY -> initUnityInterstitial(activity, order + 1)
        ORDER_FACEBOOK -> initFacebookInterstitial(activity, order + 1)
        ORDER_STARTAPP -> initStartAppInterstitial(activity, order + 1)
        else -> initInterstitial(activity, order + 1)
    }
}

fun initAdmobInterstitial(activity: Activity, order: Int) {
    // The order passed in is already the next position. An unset id, or a failed load reported
    // later in the listener, therefore moves straight on without trying this network again.
    if (ITEM_MODEL.admob_interstitial.isEmpty()) {
        Log.d("LOG", "Admob Interstitial ID Not Set")
        initInterstitial(activity, order)
        return
    }
    val interstitialAd = InterstitialAd(activity)
    interstitialAd.adUnitId = ITEM_MODEL.admob_interstitial
    interstitialAd.adListener = object : AdListener() {
        override fun onAdLoaded() {
            Log.d("LOG", "Admob Interstitial loaded")
            // The ad is shown as soon as it loads; the loaded ad is not kept for later.
            interstitialAd.show()
        }

        override fun onAdFailedToLoad(adError: LoadAdError) {
            Log.d("LOG", "Admob Interstitial failed to load")
            initInterstitial(activity, order)
        }
    }
    interstitialAd.loadAd(AdRequest.Builder().build())
}

fun initUnityInterstitial(activity: Activity, order: Int) {
    if (ITEM_MODEL.unity_interstitial.isEmpty()) {
        Log.d("LOG", "Unity Interstitial ID Not Set")
        initInterstitial(activity, order)
        return
    }
    // The placement id comes from the Unity interstitial setting, and the loaded callback shows
    // that same placement.
    UnityAds.load(ITEM_MODEL.unity_interstitial, object : IUnityAdsLoadListener {
        override fun onUnityAdsAdLoaded(placementId: String) {
            Log.d("LOG", "Unity Interstitial loaded")
            UnityAds.show(activity, placementId)
        }

        override fun onUnityAdsFailedToLoad(placementId: String, error: UnityAds.UnityAdsLoadError, message: String) {
            Log.d("LOG", "Unity Interstitial failed to load $message")
            initInterstitial(activity, order)
        }
    })
}

fun initFacebookInterstitial(activity: Activity, order: Int) {
    if (ITEM_MODEL.facebook_interstitial.isEmpty()) {
        Log.d("LOG", "Facebook Interstitial ID Not Set")
        initInterstitial(activity, order)
        return
    }
    // The Facebook class is written out in full because the imported InterstitialAd is AdMob's.
    val interstitialAd = com.facebook.ads.InterstitialAd(activity, ITEM_MODEL.facebook_interstitial)
    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(object : InterstitialAdListener {
        override fun onAdLoaded(ad: Ad?) {
            Log.d("LOG", "Facebook Interstitial loaded")
            interstitialAd.show()
        }

        override fun onError(ad: Ad?, adError: AdError?) {
            Log.d("LOG", "Facebook Interstitial onError " + adError?.errorMessage)
            initInterstitial(activity, order)
        }

        // The listener interface requires these callbacks; display, dismissal, clicks and
        // impressions need no action here.
        override fun onInterstitialDisplayed(ad: Ad?) {}
        override fun onInterstitialDismissed(ad: Ad?) {}
        override fun onAdClicked(ad: Ad?) {}
        override fun onLoggingImpression(ad: Ad?) {}
    }).build())
}

fun initStartAppInterstitial(activity: Activity, order: Int) {
    // As for the StartApp banner, a flag turns it on.
    if (!ITEM_MODEL.startapp_interstitial) {
        Log.d("LOG", "StartApp Interstitial not set")
        initInterstitial(activity, order)
        return
    }
    val startAppAd = StartAppAd(activity)
    startAppAd.loadAd(object : AdEventListener {
        override fun onReceiveAd(ad: com.startapp.sdk.adsbase.Ad?) {
            Log.d("LOG", "StartApp Interstitial onReceiveAd")
            startAppAd.showAd()
        }

        override fun onFailedToReceiveAd(ad: com.startapp.sdk.adsbase.Ad?) {
            Log.d("LOG", "StartApp Interstitial onFailedToReceiveAd " + ad?.errorMessage)
            initInterstitial(activity, order)
        }
    })
}
