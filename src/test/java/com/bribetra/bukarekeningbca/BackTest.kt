/*
 * Checks the home screen's back button. An open drawer takes the press. Otherwise a first press
 * asks for a second one, and only a second press within four seconds finishes the activity,
 * showing the StartApp exit ad when it is enabled.
 */
package com.bribetra.bukarekeningbca

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.bribetra.bukarekeningbca.helper.ITEM_MODEL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import standin.StandIn

class BackTest : AppTest() {
    @Test
    fun backClosesAnOpenDrawer() {
        val activity = launchMain().get()
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
        drawer.openDrawer(GravityCompat.START, false)
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        activity.onBackPressed()
        // The drawer closes by animation, which Robolectric does not draw: back took the drawer's
        // branch when it neither exits nor asks to press again.
        assertNull(ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aSecondPressWithinFourSecondsExits() {
        ITEM_MODEL.startapp_exit_ad = true
        val activity = launchMain().get()
        activity.onBackPressed()
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast())
        // Waiting past the window makes the next press count as a first press again, so that press
        // does not exit.
        Thread.sleep(4100)
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        // Exactly one exit ad is recorded over the three presses.
        assertEquals(listOf("startapp exit ad"), StandIn.calls)
    }
}
