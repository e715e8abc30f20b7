/*
 * Checks ad behaviour on the home screen: banner and native fallback along the priority lists,
 * native row positions, the version switch and the start-up SDK calls. Each test sets ITEM_MODEL,
 * launches MainActivity and compares the strings recorded in StandIn.calls. A network listed in
 * StandIn.filled is one whose load succeeds.
 */
package com.bribetra.bukarekeningbca

import android.widget.RelativeLayout
import com.bribetra.bukarekeningbca.helper.ITEM_MODEL
import com.bribetra.bukarekeningbca.holder.AdmobHolder
import com.unity3d.services.banners.BannerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import standin.StandIn

class AdsTest : AppTest() {
    private fun calls(kind: String) = StandIn.calls.filter { kind in it }

    /**
     * Sets an id or flag for every banner and native network, so the order of attempts depends
     * only on the priority setting.
     */
    private fun allIds() = ITEM_MODEL.apply {
        admob_banner = "ab"; unity_banner = "ub"; facebook_banner = "fb"; startapp_banner = true
        admob_native = "an"; facebook_native = "fn"; startapp_native = true
    }

    @Test
    fun bannerWalksItsPriorityListWithNoFill() {
        allIds().home_banner = true
        ITEM_MODEL.home_priority = "2,0"
        launchMain()
        // No network is in StandIn.filled, so both loads fail and the walk ends after Facebook (2)
        // and AdMob (0).
        waitUntil { calls("banner").size == 2 }
        assertEquals(listOf("facebook native banner fb", "admob banner ab"), calls("banner"))
    }

    @Test
    fun bannerWithoutPriorityTriesEveryNetworkInOrder() {
        allIds().home_banner = true
        launchMain()
        // An empty home_priority falls back to all four networks in the order of the ORDER_
        // constants.
        waitUntil { calls("banner").size == 4 }
        assertEquals(listOf("admob banner ab", "unity banner ub", "facebook native banner fb", "startapp banner"), calls("banner"))
    }

    @Test
    fun aFilledBannerStaysInItsContainer() {
        allIds().home_banner = true
        ITEM_MODEL.home_priority = "1,0"
        StandIn.filled.add("unity")
        val activity = launchMain().get()
        val container = activity.findViewById<RelativeLayout>(R.id.lyBannerAds)
        waitUntil { container.childCount > 0 }
        assertTrue(container.getChildAt(0) is BannerView)
        // Unity loads first, so AdMob is never asked and Unity's BannerView is what sits in the
        // container.
        assertEquals(listOf("unity banner ub"), calls("banner"))
    }

    @Test
    fun noAdsWhenThisVersionIsDisabled() {
        allIds().apply { home_banner = true; home_native = true; unity_game_id = "g" }
        // The list contains VERSION_CODE 2, so not even the Unity SDK is started, despite its game
        // id.
        ITEM_MODEL.android_version_ads_disable = "1,2"
        launchMain()
        assertTrue(StandIn.calls.isEmpty())
    }

    @Test
    fun nativeRowsFollowStartThenInterval() {
        ITEM_MODEL.native_start = 2
        ITEM_MODEL.native_interval = 3
        val off = launchMain().get()
        assertTrue((0 until off.groupAdapter.itemCount).none { off.groupAdapter.getItem(it) is AdmobHolder })
        ITEM_MODEL.home_native = true
        val on = launchMain().get()
        // With native_start 2 and native_interval 3, the ad rows sit at positions 2, 6 and 10,
        // with three post rows between ads.
        assertEquals(listOf(2, 6, 10), (0 until on.groupAdapter.itemCount).filter { on.groupAdapter.getItem(it) is AdmobHolder })
    }

    @Test
    fun aFailingStartAppNativePassesOn() {
        allIds().home_native = true
        ITEM_MODEL.home_priority = "3,0"
        ITEM_MODEL.home_native_view = "small"
        StandIn.filled.add("admob")
        val activity = launchMain().get()
        waitUntil { "admob native an" in StandIn.calls }
        assertEquals(listOf("startapp native", "admob native an"), calls("native").take(2))
        val ad = activity.findViewById<RelativeLayout>(R.id.lyNativeAds)
        waitUntil { ad.childCount > 0 }
        // This shows the small layout was used: primary is the view populateAdmobNativeSmall fills
        // with the headline.
        assertEquals("Sponsored", ad.findViewById<android.widget.TextView>(R.id.primary).text.toString())
    }

    @Test
    fun startUpAsksConsentOnlyWithGdprAndInitialisesNetworksWithIds() {
        ITEM_MODEL.apply {
            unity_game_id = "game"; unity_test_mode = true
            startapp_app_id = "app"; startapp_return_ad = true; startapp_splash_ad = false
        }
        launchMain()
        // waitUntil { true } runs the main looper for one 10 ms step, so queued start-up work
        // finishes.
        waitUntil { true }
        // Without AdMob or Facebook ids, neither SDK is started. No consent call appears because
        // admob_gdpr is off.
        assertEquals(listOf("unity init game test mode true", "startapp init app return ads true", "startapp splash disabled"), StandIn.calls)

        StandIn.calls.clear()
        ITEM_MODEL.admob_gdpr = true
        StandIn.filled.add("consent")
        launchMain()
        waitUntil { "consent form shown" in StandIn.calls }
        assertEquals(listOf("consent info update", "consent form", "consent form shown"), StandIn.calls.filter { it.startsWith("consent") })
    }
}
