/*
 * Fills a StartApp native ad layout. It binds the icon, title, description and rating, labels the
 * button by whether the ad is an app, and registers the root view with the SDK so it can track
 * taps.
 */
package com.bribetra.bukarekeningbca.ads

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.bribetra.bukarekeningbca.R
import com.startapp.sdk.ads.nativead.NativeAdDetails

fun populateStartAppNative(nativeAd: NativeAdDetails, adView: View) {

    val primary = adView.findViewById<TextView>(R.id.primary)
    val secondary = adView.findViewById<TextView>(R.id.secondary)
    val ratingBar = adView.findViewById<RatingBar>(R.id.rating_bar)
    val button = adView.findViewById<Button>(R.id.cta)
    adView.findViewById<ImageView>(R.id.icon).setImageBitmap(nativeAd.imageBitmap)
    primary.text = nativeAd.title
    secondary.text = nativeAd.description

    val btnLabel: String = if (nativeAd.isApp) {
        "Install"
    } else {
        "Open"
    }

    button.text = btnLabel

    ratingBar.rating = nativeAd.rating

    ratingBar.visibility = View.VISIBLE
    // The button forwards its tap to adView, so the click handling registered on the root in the
    // last step also covers the button.
    button.setOnClickListener {
        adView.performClick()
    }

    nativeAd.registerViewForInteraction(adView)
}
