package com.bribetra.bukarekeningbca

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import backend.BackendServer
import com.bribetra.bukarekeningbca.activity.MainActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The start command's host (not a test; left out of the test run): starts the backend server on
 * BASE_URL's port, launches the manifest's launcher activity as a phone's launcher would, follows it
 * to the home screen, waits for the first page and prints what the screen shows.
 */
class Launcher : AppTest() {
    @Test
    fun launch() {
        // Stop the server AppTest started before replacing it with one on BASE_URL's port.
        server.stop()
        // Set before start(), which takes its port from BASE_URL; a URL with no port gives -1.
        BASE_URL = System.getProperty("backend.url") ?: "http://localhost:8080/"
        server = BackendServer.start()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup()
        waitUntil { splash.get().isFinishing }
        val main = launchMain(shadowOf(splash.get()).nextStartedActivity)
        val activity: MainActivity = main.get()
        println("== " + activity.findViewById<Toolbar>(R.id.toolbar).title)
        val rows = list(activity)
        for (i in 0 until rows.childCount) println("  " + texts(rows.getChildAt(i)).joinToString(" | "))
        println("  (${rows.adapter!!.itemCount} rows loaded)")
        val dialog = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) {
            println("== dialog")
            texts(dialog.window!!.decorView).forEach { println("  $it") }
        }
    }

    /**
     * Only visible, non-blank TextViews count; a hidden ViewGroup drops its whole subtree.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> if (view.text.isNullOrBlank()) emptyList() else listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
