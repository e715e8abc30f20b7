/*
 * Fills a container with one banner ad by trying ad networks one after another, moving on when a
 * network has no unit ID or fails to load. initBanner picks the network for position order, using
 * a comma-separated priority list chosen by whether the activity is MainActivity or
 * DetailActivity. Each network function receives order + 1 and, on a missing ID or a failed load,
 * passes that number back to initBanner, so the chain walks forward until an ad loads or the
 * positions run out. Each network clears the container before putting in its own view.
 */
package com.bribetra.bukarekeningbca.ads

import android.app.Activity
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.bribetra.bukarekeningbca.ORDER_ADMOB
import com.bribetra.bukarekeningbca.ORDER_FACEBOOK
import com.bribetra.bukarekeningbca.ORDER_STARTAPP
import com.bribetra.bukarekeningbca.ORDER_UNITY
import com.bribetra.bukarekeningbca.activity.DetailActivity
import com.bribetra.bukarekeningbca.activity.MainActivity
import com.bribetra.bukarekeningbca.helper.ITEM_MODEL
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAdListener
import com.facebook.ads.NativeBannerAd
import com.facebook.ads.NativeBannerAdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.startapp.sdk.ads.banner.Banner
import com.startapp.sdk.ads.banner.BannerListener
import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize

fun initBanner(
    activity: Activity,
    ad_view_container: RelativeLayout,
    order: Int = 0
) {
    Log.d("LOG", "initBanner " + order)

    if (cekVersionEnable()) {
        // Any activity other than the two checked below leaves this empty, which sends it to the
        // default branch.
        var mPriority = ""
        if (activity is MainActivity) mPriority = ITEM_MODEL.home_priority
        if (activity is DetailActivity) mPriority = ITEM_MODEL.detail_priority

        if (mPriority.isNotEmpty()) {
            val priorityString = mPriority.split(",")
            // toInt throws on any entry that is not a plain integer, including one with spaces
            // such as "1, 2". With "2,1", order 0 selects the network coded 2 and passes 1, so a
            // failure there tries the network coded 1 next.
            val priority = priorityString.map { it.toInt() }
            // The order number is the position in the list. Past its end the chain ends without an
            // ad.
            if (order < priority.size) {
                Log.d("LOG", "init Priority " + priority[order])
                if (priority[order] == ORDER_ADMOB) initAdmobBanner(
                    activity,
                    ad_view_container,
                    order + 1
                )
                else if (priority[order] == ORDER_UNITY) initUnityBanner(
                    activity,
                    ad_view_container,
                    order + 1
                )
                else if (priority[order] == ORDER_FACEBOOK) initFacebookBanner(
                    activity,
                    ad_view_container,
                    order + 1
                )
                else if (priority[order] == ORDER_STARTAPP) initStartAppBanner(
                    activity,
                    ad_view_container,
                    order + 1
                )
                else initBanner(activity, ad_view_container, order + 1)
            }
        } else {
            //set default Priority
            if (order == ORDER_ADMOB) initAdmobBanner(activity, ad_view_container, order + 1)
            // With no list, order itself is compared with the ORDER_ constants. Because each
            // network calls back with order + 1, a failure moves to whichever constant equals the
            // next number, and the chain stops when none matches.
            if (order == ORDER_UNITY) initUnityBanner(activity, ad_view_container, order + 1)
            if (order == ORDER_FACEBOOK) initFacebookBanner(activity, ad_view_container, order + 1)
            if (order == ORDER_STARTAPP) initStartAppBanner(activity, ad_view_container, order + 1)
        }
    }
}

fun initAdmobBanner(activity: Activity, ad_view_container: RelativeLayout, order: Int) {
    if (ITEM_MODEL.admob_banner.isEmpty()) {
        Log.d("LOG", "Admob Banner ID Not Set")
        // order is already the next position, so this continues the chain rather than retrying
        // AdMob.
        initBanner(activity, ad_view_container, order)
    } else {
        Log.d("LOG", "Admob Banner Init")
        // Removes any view left by an earlier attempt in the chain, so only one banner is in the
        // container.
        ad_view_container.removeAllViews()
        val adView = AdView(activity)
        ad_view_container.addView(adView)
        adView.adUnitId = ITEM_MODEL.admob_banner
        // The view was just added, so its width can still be 0 before layout; getAdSize falls back
        // to the display width in that case.
        adView.adSize = getAdSize(activity, adView)
        adView.loadAd(AdRequest.Builder().build())
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                Log.d("LOG", "Admob Banner loaded")
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.d("LOG", "Admob Banner failed to load")
                // A failed load hands control back to initBanner with the next position. The empty
                // AdView stays in the container until the next network clears it.
                initBanner(activity, ad_view_container, order)
            }
        }
    }
}

/**
 * Converts the ad width from pixels to dp for an anchored adaptive banner. It uses the view's
 * measured width, or the full display width when the view has not been laid out yet.
 */
fun getAdSize(activity: Activity, adView: AdView): AdSize {
    // Determine the screen width (less decorations) to use for the ad width.
    val windowManager = activity.windowManager
    val display = windowManager.defaultDisplay
    val outMetrics = DisplayMetrics()
    display.getMetrics(outMetrics)
    val density = outMetrics.density

    var adWidthPixels = adView.width.toFloat()
    if (adWidthPixels == 0f) {
        adWidthPixels = outMetrics.widthPixels.toFloat()
    }
    // The result is truncated to whole dp: 1080 px at density 2.75 gives 392.7, so the width
    // becomes 392.
    val adWidth = (adWidthPixels / density).toInt()
    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
}

fun initUnityBanner(activity: Activity, ad_view_container: RelativeLayout, order: Int) {
    if (ITEM_MODEL.unity_banner.isEmpty()) {
        Log.d("LOG", "Unity Banner ID Not Set")
        initBanner(activity, ad_view_container, order)
    } else {
        Log.d("LOG", "Unity banner init")
        // Nothing is added here; the banner view joins the container only after it loads.
        ad_view_container.removeAllViews()
        val bannerView = BannerView(
            activity,
            ITEM_MODEL.unity_banner,
            UnityBannerSize.getDynamicSize(activity)
        )

        bannerView.setListener(object : BannerView.IListener {
            override fun onBannerLeftApplication(bannerView: BannerView?) {
                Log.d("LOG", "Unity onBannerLeftApplication ")
            }

            override fun onBannerClick(bannerView: BannerView?) {
                Log.d("LOG", "Unity onBannerClick ")
            }

            override fun onBannerLoaded(bannerView: BannerView?) {
                Log.d("LOG", "Unity onBannerLoaded ")
                // The banner is added only if the container is still empty, so a view already
                // placed there is never joined by a second one.
                if (ad_view_container.childCount == 0) ad_view_container.addView(bannerView)

            }

            override fun onBannerFailedToLoad(
                bannerView: BannerView?,
                errorInfo: BannerErrorInfo?
            ) {
                Log.d("LOG", "Unity onBannerFailedToLoad ")
                // Moves on to the next position in the priority list.
                initBanner(activity, ad_view_container, order)
            }
        })

        bannerView.load()
    }
}

fun initFacebookBanner(activity: Activity, ad_view_container: RelativeLayout, order: Int) {
    if (ITEM_MODEL.facebook_banner.isEmpty()) {
        Log.d("LOG", "Facebook Banner ID Not Set")
        initBanner(activity, ad_view_container, order)
    } else {
        // The container is cleared before loading, and the rendered view is added only once the ad
        // arrives.
        ad_view_container.removeAllViews()
        Log.d("LOG", "Facebook banner init")
        val nativeBannerAd = NativeBannerAd(activity, ITEM_MODEL.facebook_banner)

        nativeBannerAd.loadAd(
            nativeBannerAd.buildLoadAdConfig().withAdListener(object : NativeAdListener {
                override fun onError(ad: Ad?, adError: AdError?) {
                    Log.d("LOG", "Faceboook Banner onError" + adError?.errorMessage)
                    // adError may be null, in which case the log shows "null"; the chain still
                    // moves on.
                    initBanner(activity, ad_view_container, order)
                }

                override fun onAdLoaded(ad: Ad?) {
                    Log.d("LOG", "Faceboook Banner onAdLoaded")
                    // Builds the view from the loaded ad using the HEIGHT_100 native banner
                    // template.
                    val nativeAdView = NativeBannerAdView.render(
                        activity,
                        nativeBannerAd,
                        NativeBannerAdView.Type.HEIGHT_100
                    )
                    ad_view_container.addView(nativeAdView)
                }

                override fun onAdClicked(ad: Ad?) {
                    Log.d("LOG", "Faceboook Banner onAdClicked")
                }

                override fun onLoggingImpression(ad: Ad?) {
                    Log.d("LOG", "Faceboook Banner onLoggingImpression")
                }

                override fun onMediaDownloaded(ad: Ad?) {
                    Log.d("LOG", "Faceboook Banner onMediaDownloaded")
                }

            }).build()
        )
    }
}

fun initStartAppBanner(activity: Activity, ad_view_container: RelativeLayout, order: Int) {
    // Unlike the other networks, StartApp is switched on by a Boolean flag rather than a unit ID
    // string.
    if (ITEM_MODEL.startapp_banner) {
        ad_view_container.removeAllViews()
        val startAppBanner = Banner(activity)
        startAppBanner.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        var layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Centres the banner horizontally inside the RelativeLayout container.
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)

        ad_view_container.addView(startAppBanner, layoutParams)

        // The banner sits in the container hidden and becomes visible only when an ad is received.
        startAppBanner.visibility = View.GONE
        startAppBanner.setBannerListener(object : BannerListener {
            override fun onReceiveAd(p0: View?) {
                Log.d("LOG", "StartApp Banner onReceiveAd")
                startAppBanner.visibility = View.VISIBLE
            }

            override fun onFailedToReceiveAd(p0: View?) {
                Log.d("LOG", "StartApp Banner onFailedToReceiveAd")
                // The hidden banner remains in the container until the next network's
                // removeAllViews clears it.
                initBanner(activity, ad_view_container, order)
            }

            override fun onImpression(p0: View?) {
                Log.d("LOG", "StartApp Banner onImpression")
            }

            override fun onClick(p0: View?) {
                Log.d("LOG", "StartApp Banner onClick")
            }

        })
    } else {
        Log.d("LOG", "StartApp Banner ID Not Set")
        // A false flag skips StartApp and goes on to the next position.
        initBanner(activity, ad_view_container, order)

    }
}
