/*
 * Binds a loaded AdMob UnifiedNativeAd into an inflated UnifiedNativeAdView. It first registers
 * each asset view by its layout ID, then writes the ad's headline, body, button text, icon, rating
 * and advertiser into those views. Finally it hands the ad to the view with setNativeAd. The
 * layout must contain every ID looked up here, because the casts and visibility changes assume
 * each view exists.
 */
package com.bribetra.bukarekeningbca.ads

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.bribetra.bukarekeningbca.R
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView

fun populateAdmobNativeMedium(nativeAd: UnifiedNativeAd, adView: UnifiedNativeAdView) {
    // Set the media view.
    adView.mediaView = adView.findViewById<MediaView>( R.id.ad_media)
    // Set other ad assets.
    adView.headlineView = adView.findViewById(R.id.ad_headline)
    adView.bodyView = adView.findViewById(R.id.ad_body)
    adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
    adView.iconView = adView.findViewById(R.id.ad_app_icon)
    adView.starRatingView = adView.findViewById(R.id.ad_stars)
    adView.advertiserView = adView.findViewById(R.id.ad_advertiser)
    (adView.headlineView as TextView).text = nativeAd.headline
    // Optional assets are hidden when the ad doesn't provide them.
    if (nativeAd.body == null) {
        adView.bodyView.visibility = View.INVISIBLE
    } else {
        adView.bodyView.visibility = View.VISIBLE
        (adView.bodyView as TextView).text = nativeAd.body
    }
    if (nativeAd.callToAction == null) {
        adView.callToActionView.visibility = View.INVISIBLE
    } else {
        adView.callToActionView.visibility = View.VISIBLE
        (adView.callToActionView as Button).text = nativeAd.callToAction
    }
    // A missing icon uses GONE so its space collapses, while the other missing assets use
    // INVISIBLE and keep their space.
    if (nativeAd.icon == null) {
        adView.iconView.visibility = View.GONE
    } else {
        (adView.iconView as ImageView).setImageDrawable(nativeAd.icon.drawable)
        adView.iconView.visibility = View.VISIBLE
    }
    if (nativeAd.starRating == null) {
        adView.starRatingView.visibility = View.INVISIBLE
    } else {
        (adView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
        adView.starRatingView.visibility = View.VISIBLE
    }
    if (nativeAd.advertiser == null) {
        adView.advertiserView.visibility = View.INVISIBLE
    } else {
        (adView.advertiserView as TextView).text = nativeAd.advertiser
        adView.advertiserView.visibility = View.VISIBLE
    }
    // This method tells the Google Mobile Ads SDK that you have finished populating your
    // native ad view with this native ad.
    adView.setNativeAd(nativeAd)
}
