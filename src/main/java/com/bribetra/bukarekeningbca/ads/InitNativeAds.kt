/*
 * Fills a RelativeLayout with a native ad by walking a chain of ad providers. initNative picks the
 * provider for position order, either from the current screen's comma-separated priority list or,
 * when that list is empty, by comparing order directly with the ORDER_ constants. Each provider
 * loader receives order+1. When its unit ID or flag is unset, or its load fails, it calls
 * initNative again with that value, so the next provider is tried. A successful load clears
 * lyNativeAds and adds the rendered ad view. The chain ends once order passes the end of the list,
 * or when no constant matches.
 */
package com.bribetra.bukarekeningbca.ads

import android.app.Activity
import android.util.Log
import android.widget.RelativeLayout
import com.bribetra.bukarekeningbca.ORDER_ADMOB
import com.bribetra.bukarekeningbca.ORDER_FACEBOOK
import com.bribetra.bukarekeningbca.ORDER_STARTAPP
import com.bribetra.bukarekeningbca.ORDER_UNITY
import com.bribetra.bukarekeningbca.R
import com.bribetra.bukarekeningbca.activity.DetailActivity
import com.bribetra.bukarekeningbca.activity.MainActivity
import com.bribetra.bukarekeningbca.helper.ITEM_MODEL
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdListener
import com.facebook.ads.NativeBannerAd
import com.facebook.ads.NativeBannerAdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.startapp.sdk.ads.nativead.NativeAdPreferences
import com.startapp.sdk.ads.nativead.StartAppNativeAd
import com.startapp.sdk.adsbase.adlisteners.AdEventListener

/**
 * Callers start the chain at order 0, the default. Nothing loads unless cekVersionEnable() returns
 * true. MainActivity reads home_priority and DetailActivity reads detail_priority. Any other
 * activity leaves priority empty and falls to the constant-matching branch.
 */
fun initNative(activity: Activity,lyNativeAds: RelativeLayout,order:Int = 0){
    Log.d("LOG","initNative ${order}")
    var priority=""
    if(cekVersionEnable()) {
        if(activity is MainActivity)
            priority = ITEM_MODEL.home_priority
        if(activity is DetailActivity)
            priority = ITEM_MODEL.detail_priority
        if(!priority.isNullOrEmpty()){
            // Every entry must parse as an Int, or toInt throws NumberFormatException. Example:
            // priority "2,1" gives [2, 1]. Order 0 picks code 2 and passes order 1; if that
            // provider fails, code 1 is tried with order 2; if that also fails, the chain stops
            // because 2 equals the list size.
            val arrayPriority=priority.split(",").map { it.toInt() }
            // order is the position in the list; past its end the chain stops.
            if(order < arrayPriority.size){
                Log.d("LOG","init Priority ${arrayPriority[order]}")
                if(arrayPriority[order] == ORDER_ADMOB){
                    initAdmobNative(activity,lyNativeAds,order+1)
                }else if(arrayPriority[order] == ORDER_UNITY){
                    // The Unity code has no native loader here, so it skips straight to the next
                    // position.
                    initNative(activity,lyNativeAds,order+1)
                }else if(arrayPriority[order] == ORDER_FACEBOOK ){
                    initFacebookNative(activity,lyNativeAds,order+1)
                }else if(arrayPriority[order] == ORDER_STARTAPP ){
                    initStartAppNative(activity,lyNativeAds,order+1)
                }else{
                    // Unrecognised codes are skipped the same way, so one bad entry does not end
                    // the chain.
                    initNative(activity,lyNativeAds,order+1)
                }
            }
        }else{
            // With no priority list, order itself is the provider code. Each fallback with order+1
            // therefore tries whichever provider's code equals the next number. The checks are
            // separate ifs, but each compares the unchanged order, so only one branch runs per
            // call.
            if(order == ORDER_ADMOB){
                initAdmobNative(activity,lyNativeAds,order+1)
            }
            if(order == ORDER_UNITY){
                initNative(activity,lyNativeAds,order+1)
            }
            if(order == ORDER_FACEBOOK ) {
                initFacebookNative(activity,lyNativeAds,order+1)
            }
            if(order == ORDER_STARTAPP ) {
                initStartAppNative(activity,lyNativeAds,order+1)
            }
        }
    }
}
/**
 * An unset admob_native falls back with the already-advanced order. Otherwise the screen's
 * native_view setting picks the layout: exactly "small" selects the small loader. Anything else,
 * including the empty value used for other activities, selects the medium one.
 */
fun initAdmobNative(activity: Activity,lyNativeAds: RelativeLayout,order:Int = 0){
    if(ITEM_MODEL.admob_native.isNullOrEmpty()) {
        Log.d("LOG","Admob Native ID not set ")
        initNative(activity,lyNativeAds,order)
    }else {
        var homeOrDetail = ""
        if(activity is MainActivity){
            homeOrDetail = ITEM_MODEL.home_native_view
        }
        if(activity is DetailActivity){
            homeOrDetail = ITEM_MODEL.detail_native_view
        }
        if(homeOrDetail.equals("small")){
            initAdmobNativeSmall(activity,lyNativeAds,order)
        }else{
            initAdmobNativeMedium(activity,lyNativeAds,order)
        }
    }
}
/**
 * Loads one AdMob unified native ad into the medium layout, with video set to start unmuted. Each
 * successful ad gets a freshly inflated view that replaces lyNativeAds' contents. onAdFailedToLoad
 * resumes the chain at order.
 */
fun initAdmobNativeMedium(activity: Activity,lyNativeAds: RelativeLayout,order:Int = 0){
    Log.d("LOG","Admob Native medium init ")
    val builder = AdLoader.Builder(activity, ITEM_MODEL.admob_native)
    builder.forUnifiedNativeAd { unifiedNativeAd ->
        val adView =  activity.layoutInflater.inflate(R.layout.native_ads_layout_admob_medium,null) as UnifiedNativeAdView
        populateAdmobNativeMedium(unifiedNativeAd, adView)
        lyNativeAds.removeAllViews()
        lyNativeAds.addView(adView)
    }
    val videoOptions = VideoOptions.Builder()
        .setStartMuted(false)
        .build()
    val adOptions = NativeAdOptions.Builder()
        .setVideoOptions(videoOptions)
        .build()
    builder.withNativeAdOptions(adOptions)
    val adListener = object : AdListener() {
        override fun onAdFailedToLoad(errorCode: Int) {
            Log.d("LOG","Failed to load Admob native medium ${errorCode}")
            initNative(activity,lyNativeAds,order)
        }
    }
    val adLoader = builder.withAdListener(adListener).build()
    adLoader.loadAd(AdRequest.Builder().build())
}
/**
 * Same flow as the medium loader, but with the small layout and no video options.
 */
fun initAdmobNativeSmall(activity: Activity,lyNativeAds: RelativeLayout,order:Int = 0){
    Log.d("LOG","Admob Native small init ")
    val builder = AdLoader.Builder(activity, ITEM_MODEL.admob_native)
    builder.forUnifiedNativeAd { unifiedNativeAd ->
        val adView =  activity.layoutInflater.inflate(R.layout.native_ads_layout_admob_small,null) as UnifiedNativeAdView
        populateAdmobNativeSmall(unifiedNativeAd, adView)
        lyNativeAds.removeAllViews()
        lyNativeAds.addView(adView)
    }
    val adListener = object : AdListener() {
        override fun onAdFailedToLoad(errorCode: Int) {
            Log.d("LOG","Failed to load Admob native small ${errorCode}")
            initNative(activity,lyNativeAds,order)
        }
    }
    val adLoader = builder.withAdListener(adListener).build()
    adLoader.loadAd(AdRequest.Builder().build())
}
/**
 * Uses the same ID gate and small/medium choice as initAdmobNative, keyed on facebook_native.
 * "small" renders a NativeBannerAd through NativeBannerAdView's HEIGHT_100 template. Any other
 * value binds a full NativeAd into the inflated Facebook layout.
 */
fun initFacebookNative(activity: Activity,lyNativeAds: RelativeLayout,order:Int = 0){
    if(ITEM_MODEL.facebook_native.isNullOrEmpty()) {
        Log.d("LOG","Facebook Native ID not set ")
        initNative(activity,lyNativeAds,order)
    }else {
        var homeOrDetail = ""
        if(activity is MainActivity){
            homeOrDetail = ITEM_MODEL.home_native_view
        }
        if(activity is DetailActivity){
            homeOrDetail = ITEM_MODEL.detail_native_view
        }
        if(homeOrDetail.equals("small")){
            Log.d("LOG","Facebook Native small init")
            val nativeBannerAd = NativeBannerAd(activity, ITEM_MODEL.facebook_native)
            val loadAdConfig = nativeBannerAd.buildLoadAdConfig().withAdListener(object :
                NativeAdListener {
                override fun onAdLoaded(ad: Ad?) {
                    Log.d("LOG","Faceboook Native Banner onAdLoaded")
                    val adView = NativeBannerAdView.render(activity, nativeBannerAd,
                        NativeBannerAdView.Type.HEIGHT_100
                    )
                    lyNativeAds.removeAllViews()
                    lyNativeAds.addView(adView)
                }
                override fun onError(ad: Ad?, adError: AdError?) {
                    Log.d("LOG","Faceboook Native Banner onError" + adError?.errorMessage)
                    initNative(activity,lyNativeAds,order)
                }
                override fun onAdClicked(ad: Ad?) {
                    Log.d("LOG","Faceboook Native Banner onAdClicked")
                }

                override fun onLoggingImpression(ad: Ad?) {
                    Log.d("LOG","Faceboook Native Banner onLoggingImpression")
                }

                override fun onMediaDownloaded(ad: Ad?) {
                    Log.d("LOG","Faceboook Native Banner onMediaDownloaded")
                }
            }).build()
            nativeBannerAd.loadAd(loadAdConfig)
        }else{
            Log.d("LOG","Facebook Native medium init")
            // Inflated with lyNativeAds as parent only for layout params and not attached (false);
            // it is added only after an ad loads.
            val mAdView = activity.layoutInflater.inflate(R.layout.native_ads_layout_facebook,lyNativeAds,false)
            val nativeAd = NativeAd(activity, ITEM_MODEL.facebook_native)
            val loadAdConfig = nativeAd.buildLoadAdConfig().withAdListener(object : NativeAdListener {
                override fun onAdLoaded(ad: Ad?) {
                    Log.d("LOG","Faceboook Native onAdLoaded")
                    // Ignores callbacks for any ad other than the one this listener was built for.
                    if (nativeAd !== ad) {
                        return
                    }
                    if (mAdView == null) {
                        return
                    }
                    // Create native UI using the ad metadata.
                    // Unregister last ad
                    nativeAd.unregisterView()
                    populateFacebookNative(nativeAd, mAdView)
                    lyNativeAds.removeAllViews()
                    lyNativeAds.addView(mAdView)
                }

                override fun onError(ad: Ad?, adError: AdError?) {
                    Log.d("LOG","Faceboook Native onError" + adError?.errorMessage)
                    initNative(activity,lyNativeAds,order)
                }

                override fun onAdClicked(ad: Ad?) {
                    Log.d("LOG","Faceboook Native onAdClicked")
                }

                override fun onLoggingImpression(ad: Ad?) {
                    Log.d("LOG","Faceboook Native onLoggingImpression")
                }

                override fun onMediaDownloaded(ad: Ad?) {
                    Log.d("LOG","Faceboook Native onMediaDownloaded")
                }
            }).build()
            nativeAd.loadAd(loadAdConfig)
        }

    }
}
/**
 * Runs only when the startapp_native flag is true; otherwise the chain moves on. The view reuses
 * the AdMob small layout and is filled by populateStartAppNative.
 */
fun initStartAppNative(activity: Activity,lyNativeAds: RelativeLayout,order:Int = 0){
    if(ITEM_MODEL.startapp_native) {
        val mAdView = activity.layoutInflater.inflate(R.layout.native_ads_layout_admob_small,lyNativeAds,false)
        val startAppNativeAd = StartAppNativeAd(activity)
        // Requests a single ad and prefetches its bitmaps so the view can show images as soon as
        // it is filled.
        startAppNativeAd.loadAd(NativeAdPreferences()
            .setAdsNumber(1)
            .setAutoBitmapDownload(true) // set if bitmap should be prefetched
            .setPrimaryImageSize(2), object : AdEventListener {
            override fun onReceiveAd(ad: com.startapp.sdk.adsbase.Ad?) {
                Log.d("LOG","StratApp Native onReceiveAd")
                val nativeAds = startAppNativeAd.nativeAds // get NativeAds list
                // Each returned ad fills the same mAdView and replaces the container's contents,
                // so if several arrived the last one would stay shown. The request asks for one.
                nativeAds.forEach {
                    populateStartAppNative(it,mAdView)
                    lyNativeAds.removeAllViews()
                    lyNativeAds.addView(mAdView)
                }
            }
            // A failure moves on to the next provider in the chain.
            override fun onFailedToReceiveAd(ad: com.startapp.sdk.adsbase.Ad?) {
                Log.d("LOG","StratApp Native onFailedToReceiveAd " + ad?.errorMessage)
                initNative(activity,lyNativeAds,order)
            }

        })
    }else{
        Log.d("LOG","StratApp Native not set ")
        initNative(activity,lyNativeAds,order)
    }
}
