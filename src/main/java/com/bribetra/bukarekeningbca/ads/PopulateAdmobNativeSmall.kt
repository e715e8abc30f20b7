/*
 * Fills a small AdMob native ad layout from a loaded ad. It registers the layout's views as the
 * ad's asset views, writes each asset into them, then attaches the ad.
 */
package com.bribetra.bukarekeningbca.ads

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.bribetra.bukarekeningbca.R
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView

/**
 * Binds the loaded ad's assets to the small layout, whose ids StartApp's native ad fills too.
 */
fun populateAdmobNativeSmall(nativeAd: UnifiedNativeAd, adView: UnifiedNativeAdView) {
    // These assignments tell the SDK which view shows which asset. The casts below need the
    // layout's views to be of those types.
    adView.headlineView = adView.findViewById(R.id.primary)
    adView.bodyView = adView.findViewById(R.id.secondary)
    adView.callToActionView = adView.findViewById(R.id.cta)
    adView.iconView = adView.findViewById(R.id.icon)
    adView.starRatingView = adView.findViewById(R.id.rating_bar)
    (adView.headlineView as TextView).text = nativeAd.headline
    (adView.bodyView as TextView).text = nativeAd.body
    // Without a call to action, the button keeps whatever text the layout gives it.
    if (nativeAd.callToAction != null) {
        (adView.callToActionView as Button).text = nativeAd.callToAction
    }
    // A missing icon is GONE, so the text moves into its space. A missing rating is only INVISIBLE
    // and keeps its room.
    if (nativeAd.icon == null) {
        adView.iconView.visibility = View.GONE
    } else {
        (adView.iconView as ImageView).setImageDrawable(nativeAd.icon.drawable)
    }
    if (nativeAd.starRating == null) {
        adView.starRatingView.visibility = View.INVISIBLE
    } else {
        (adView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
    }
    // setNativeAd is called after every asset is bound.
    adView.setNativeAd(nativeAd)
}
