/*
 * Checks opening a post from the home list: the intent a row tap starts, the detail screen's
 * content and ad switches, and the interstitial shown every few taps.
 */
package com.bribetra.bukarekeningbca

import android.content.Intent
import android.widget.TextView
import com.bribetra.bukarekeningbca.activity.DetailActivity
import com.bribetra.bukarekeningbca.activity.MainActivity
import com.bribetra.bukarekeningbca.helper.ITEM_MODEL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.StandIn

class DetailTest : AppTest() {
    /**
     * Robolectric records the started intent instead of opening the screen, so the tests build
     * DetailActivity from that intent themselves.
     */
    private fun tapRow(activity: MainActivity, position: Int): Intent {
        list(activity).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun aTapOpensThatPostsDetail() {
        val intent = tapRow(launchMain().get(), 1)
        assertEquals(DetailActivity::class.java.name, intent.component!!.className)
        val detail = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
        // Row 1 holds the backend's second post.
        assertEquals("2. Documents you need", detail.findViewById<TextView>(R.id.txtTitle).text.toString())
        assertTrue(detail.findViewById<TextView>(R.id.txtContent).text.contains("Step 2 of the guide: documents you need."))
        assertTrue(StandIn.calls.isEmpty())
    }

    @Test
    fun bannerAndNativeAdStartOnlyWhenTheirSettingsAreOn() {
        ITEM_MODEL.admob_banner = "detail-banner"
        ITEM_MODEL.admob_native = "detail-native"
        // Only AdMob is in the detail priority list, so each ad records a single call.
        ITEM_MODEL.detail_priority = "0"
        val intent = tapRow(launchMain().get(), 0)
        // Clears what the home screen recorded, so only the detail screen's calls are compared.
        StandIn.calls.clear()
        Robolectric.buildActivity(DetailActivity::class.java, intent).setup()
        assertTrue(StandIn.calls.isEmpty())

        ITEM_MODEL.detail_banner = true
        Robolectric.buildActivity(DetailActivity::class.java, intent).setup()
        assertEquals(listOf("admob banner detail-banner"), StandIn.calls)

        StandIn.calls.clear()
        ITEM_MODEL.detail_banner = false
        ITEM_MODEL.detail_native = true
        Robolectric.buildActivity(DetailActivity::class.java, intent).setup()
        assertEquals(listOf("admob native detail-native"), StandIn.calls)
    }

    @Test
    fun anInterstitialEveryIntervalOpensFallingBackAlongItsPriority() {
        ITEM_MODEL.interstitial_interval = 2
        ITEM_MODEL.interstitial_priority = "2,0"
        ITEM_MODEL.facebook_interstitial = "fb-inter"
        ITEM_MODEL.admob_interstitial = "admob-inter"
        StandIn.filled.add("admob")
        val activity = launchMain().get()
        StandIn.calls.clear()
        tapRow(activity, 0)
        waitUntil { true }
        // The first tap only brings interstitialCount to 1, below the interval of 2, so no network
        // is asked.
        assertTrue(StandIn.calls.isEmpty())
        tapRow(activity, 0)
        waitUntil { "admob interstitial shown" in StandIn.calls }
        // The second tap reaches the interval. Facebook is tried first and fails because it is not
        // in StandIn.filled; then AdMob loads and is shown.
        assertEquals(listOf("facebook interstitial fb-inter", "admob interstitial admob-inter", "admob interstitial shown"), StandIn.calls)
    }
}
