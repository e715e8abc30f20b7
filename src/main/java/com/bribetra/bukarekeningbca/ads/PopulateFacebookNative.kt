/*
 * Fills a Facebook native ad layout with the advertiser name, body text and call to action, and
 * ties the ad to that layout.
 */
package com.bribetra.bukarekeningbca.ads

import android.widget.Button
import android.widget.TextView
import com.bribetra.bukarekeningbca.R
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd

/**
 * Binds the loaded ad to the Facebook layout and registers it for clicks.
 */
fun populateFacebookNative(nativeAd: NativeAd, adView: android.view.View) {
    val title = adView.findViewById<TextView>(R.id.native_ad_title)
    val body = adView.findViewById<TextView>(R.id.native_ad_body)
    val callToAction = adView.findViewById<Button>(R.id.native_ad_call_to_action)
    val media = adView.findViewById<MediaView>(R.id.native_ad_media)
    title.text = nativeAd.advertiserName
    body.text = nativeAd.adBodyText
    callToAction.text = nativeAd.adCallToAction
    // Only the title and the call-to-action button are registered for clicks; the body text takes
    // no clicks for the ad.
    nativeAd.registerViewForInteraction(adView, media, listOf(title, callToAction))
}
