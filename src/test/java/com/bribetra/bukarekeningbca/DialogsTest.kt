/*
 * Checks the dialogs MainActivity shows at launch and their buttons: the privacy policy until it
 * is accepted, the redirect prompt and the update prompt. The stored answer is read through Prefs,
 * and latest() returns the last dialog shown.
 */
package com.bribetra.bukarekeningbca

import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.bribetra.bukarekeningbca.helper.ITEM_MODEL
import com.bribetra.newsapplication.helper.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class DialogsTest : AppTest() {
    private fun latest(): Dialog? = ShadowDialog.getLatestDialog()

    private fun click(dialog: Dialog, id: Int) = dialog.findViewById<Button>(id).performClick()

    @Test
    fun privacyPolicyShowsUntilAccepted() {
        launchMain()
        val first = latest()!!
        assertTrue(first.isShowing)
        click(first, R.id.bt_decline)
        assertFalse(Prefs(context).privacy_policy)
        launchMain()
        val second = latest()!!
        // Declining stores nothing, so the next launch shows a new policy dialog.
        assertTrue(second !== first && second.isShowing)
        click(second, R.id.bt_accept)
        assertTrue(Prefs(context).privacy_policy)
        launchMain()
        // After acceptance no new dialog opens, so the latest one is still the second.
        assertTrue(latest() === second)
    }

    @Test
    fun redirectNeedsAnIdParameter() {
        // Accepting the policy in advance keeps its dialog from being the latest one.
        Prefs(context).privacy_policy = true
        ITEM_MODEL.redirect_url = "https://example.com/app"
        launchMain()
        assertNull(latest())

        ITEM_MODEL.redirect_url = "https://example.com/app?id=com.example.other"
        ITEM_MODEL.redirect_title = "Moved"
        val activity = launchMain().get()
        val dialog = latest()!!
        assertEquals("Moved", dialog.findViewById<TextView>(R.id.txtTitle).text.toString())
        assertEquals("Update", dialog.findViewById<TextView>(R.id.btnUpdate).text.toString())
        click(dialog, R.id.btnUpdate)
        assertEquals(ITEM_MODEL.redirect_url, shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun updatePromptAndCloseFinishesWhenNotCancelable() {
        Prefs(context).privacy_policy = true
        // Version 3 is above this build's VERSION_CODE of 2, so the update prompt appears.
        ITEM_MODEL.android_latest_version_code = 3
        ITEM_MODEL.redirect_cancelable = false
        val activity = launchMain().get()
        val dialog = latest()!!
        click(dialog, R.id.btnUpdate)
        // The Play Store link carries the app's own package name.
        assertEquals("https://play.google.com/store/apps/details?id=com.bribetra.bukarekeningbca",
            shadowOf(activity).nextStartedActivity.dataString)
        click(dialog, R.id.btnClose)
        assertFalse(dialog.isShowing)
        // With redirect_cancelable false, Close both dismisses the dialog and finishes the
        // activity.
        assertTrue(activity.isFinishing)
    }
}
