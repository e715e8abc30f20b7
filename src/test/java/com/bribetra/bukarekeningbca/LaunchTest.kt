/*
 * Checks the splash screen's start-up under Robolectric: launchSplash runs SplashActivity until it
 * finishes and asserts that it started MainActivity, and each test then inspects the settings left
 * in ITEM_MODEL. Answers from the server must land there and in Prefs; with the server stopped,
 * settings cached in Prefs beforehand must be used.
 */
package com.bribetra.bukarekeningbca

import android.content.Intent
import com.bribetra.bukarekeningbca.activity.MainActivity
import com.bribetra.bukarekeningbca.activity.SplashActivity
import com.bribetra.bukarekeningbca.helper.ITEM_MODEL
import com.bribetra.bukarekeningbca.helper.MORE_MODEL_ARRAY_LIST
import com.bribetra.bukarekeningbca.model.ItemModel
import com.bribetra.newsapplication.helper.Prefs
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class LaunchTest : AppTest() {
    private fun launchSplash(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        waitUntil { splash.get().isFinishing }
        val next = shadowOf(splash.get()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        return next
    }

    @Test
    fun settingsFromTheBackendAreUsedAndCached() {
        launchSplash()
        assertEquals("1234567", ITEM_MODEL.unity_game_id)
        // Reading Prefs back through Gson shows the answer was also cached, not only held in
        // memory.
        assertEquals("1234567", Gson().fromJson(Prefs(context).itemResponse, ItemModel::class.java).unity_game_id)
        assertEquals(listOf("Our website", "Help centre"), MORE_MODEL_ARRAY_LIST.map { it.title })
    }

    @Test
    fun offlineTheCachedSettingsAreUsed() {
        Prefs(context).itemResponse = Gson().toJson(ItemModel().apply { more_app = "https://example.com/cached" })
        // Stopped after caching, so the splash can only take its settings from Prefs.
        server.stop()
        launchSplash()
        assertEquals("https://example.com/cached", ITEM_MODEL.more_app)
    }
}
