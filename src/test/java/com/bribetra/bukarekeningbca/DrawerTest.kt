/*
 * Checks the navigation drawer's menu: each fixed item starts its intent, and each "More" entry
 * from MORE_MODEL_ARRAY_LIST opens its own URL.
 */
package com.bribetra.bukarekeningbca

import android.content.Intent
import com.bribetra.bukarekeningbca.activity.MainActivity
import com.bribetra.bukarekeningbca.helper.ITEM_MODEL
import com.bribetra.bukarekeningbca.helper.MORE_MODEL_ARRAY_LIST
import com.bribetra.bukarekeningbca.model.MoreModel
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class DrawerTest : AppTest() {
    private val store = "https://play.google.com/store/apps/details?id=com.bribetra.bukarekeningbca"

    /**
     * performIdentifierAction runs the item as a tap would. The returned intent is the one the
     * activity started, or null if it started none.
     */
    private fun select(activity: MainActivity, id: Int): Intent? {
        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(id, 0)
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun menuItemsStartTheirIntents() {
        val activity = launchMain().get()
        val share = select(activity, R.id.nav_share)!!
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // Share wraps a send intent in a chooser, so the text sits on the inner intent.
        val text = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.contains("Account Guide") && text.contains(store))
        assertEquals(store, select(activity, R.id.nav_rate)!!.dataString)
        assertEquals(store, select(activity, R.id.nav_next)!!.dataString)
        ITEM_MODEL.more_app = "https://example.com/apps"
        // more_app is set after launch and still takes effect, so it is read at the time of the
        // tap. Before it was set, the store page was used.
        assertEquals("https://example.com/apps", select(activity, R.id.nav_next)!!.dataString)
        select(activity, R.id.nav_privacy_policy)
        assertTrue(ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.bt_accept) != null)
    }

    @Test
    fun eachMoreEntryOpensItsOwnUrl() {
        MORE_MODEL_ARRAY_LIST = arrayListOf(
            MoreModel().apply { title = "First"; url = "https://example.com/1" },
            MoreModel().apply { title = "Second"; url = "https://example.com/2" })
        val activity = launchMain().get()
        val menu = activity.findViewById<NavigationView>(R.id.nav_view).menu
        // The More submenu is the menu's last item.
        val more = menu.getItem(menu.size() - 1)
        assertEquals("More", more.title.toString())
        assertEquals("Second", more.subMenu!!.getItem(1).title.toString())
        // Submenu item ids follow list positions, so id 1 is the second entry.
        more.subMenu!!.performIdentifierAction(1, 0)
        assertEquals("https://example.com/2", shadowOf(activity).nextStartedActivity.dataString)
    }
}
