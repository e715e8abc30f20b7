/*
 * A Groupie list item for a native ad slot: it inflates the ads layout and, on each bind, passes
 * the held activity and the row's lyNativeAds container to initNative, which receives them.
 */
package com.bribetra.bukarekeningbca.holder

import android.app.Activity
import android.widget.RelativeLayout
import com.bribetra.bukarekeningbca.R
import com.bribetra.bukarekeningbca.ads.initNative
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder

class AdmobHolder(var activity: Activity) : Item() {

    override fun getLayout(): Int {
        return R.layout.item_ads_view
    }

    override fun bind(viewHolder: ViewHolder, position: Int) {
        viewHolder.itemView.apply {
            val lyNativeAds = findViewById<RelativeLayout>(R.id.lyNativeAds)
            initNative(activity, lyNativeAds)
        }
    }
}
