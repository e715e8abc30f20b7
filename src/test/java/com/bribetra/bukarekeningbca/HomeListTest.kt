/*
 * Checks the home list: the first page, loading the next page on scroll, pull to refresh, a lone
 * loading row, a failed load and the span sizes in grid mode. activity.halaman is the page last
 * loaded, and groupAdapter holds the rows.
 */
package com.bribetra.bukarekeningbca

import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bribetra.bukarekeningbca.helper.ITEM_MODEL
import com.bribetra.bukarekeningbca.holder.AdmobHolder
import com.bribetra.bukarekeningbca.holder.GridViewHolder
import com.bribetra.bukarekeningbca.holder.ListViewHolder
import com.bribetra.bukarekeningbca.holder.LoadingViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class HomeListTest : AppTest() {
    private fun title(activity: com.bribetra.bukarekeningbca.activity.MainActivity, position: Int) =
        list(activity).findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.txtTitle).text.toString()

    @Test
    fun firstPageScrollingAndRefresh() {
        val activity = launchMain().get()
        // The first page holds ten posts and no ad rows, since home_native is off.
        assertEquals(10, activity.groupAdapter.itemCount)
        assertTrue(activity.groupAdapter.getItem(0) is ListViewHolder)
        assertEquals("1. Choosing an account type", title(activity, 0))

        val inserted = ArrayList<Any>()
        // The observer records the first row of each insertion, so the loading row added before
        // the next page is caught.
        activity.groupAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                inserted.add(activity.groupAdapter.getItem(positionStart))
            }
        })
        list(activity).scrollToPosition(9)
        // Scrolling to the last row asks for page 2. Its ten posts make 20 rows once loading ends.
        waitUntil { activity.groupAdapter.itemCount == 20 && !activity.isLoading }
        assertTrue(inserted.first() is LoadingViewHolder)
        assertEquals(2, activity.halaman)
        // The last row is a post, which shows the loading row was removed.
        assertTrue(activity.groupAdapter.getItem(19) is ListViewHolder)

        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        // The refresh listener is a private field of SwipeRefreshLayout. It is read by reflection
        // to trigger a refresh the way a swipe would.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitUntil { !activity.isLoading }
        assertEquals(1, activity.halaman)
        // Refresh drops page 2 and reloads page 1.
        assertEquals(10, activity.groupAdapter.itemCount)
    }

    @Test
    fun aLoadingRowAloneIsRemovedWhenItsPageArrives() {
        val activity = launchMain().get()
        activity.groupAdapter.clear()
        activity.groupAdapter.add(LoadingViewHolder())
        // With only a loading row in the adapter, the arriving page must remove that row rather
        // than leave it at the top.
        activity.getPosts()
        waitUntil { !activity.isLoading }
        assertFalse(activity.groupAdapter.getItem(0) is LoadingViewHolder)
    }

    @Test
    fun aFailedLoadShowsTheToast() {
        // Stopping the server before launch makes the first request fail.
        server.stop()
        val activity = launchMain().get()
        assertEquals("Failed to load, cek your internet connection", ShadowToast.getTextOfLatestToast())
        assertEquals(0, activity.groupAdapter.itemCount)
    }

    @Test
    fun inGridModeAdAndLoadingRowsSpanTheWholeRow() {
        SHOW_GRID_VIEW = true
        ITEM_MODEL.home_native = true
        ITEM_MODEL.native_start = 2
        val activity = launchMain().get()
        val lookup = (list(activity).layoutManager as GridLayoutManager).spanSizeLookup
        assertTrue(activity.groupAdapter.getItem(0) is GridViewHolder)
        // A post row takes one column, while ad and loading rows take all SHOW_GRID_COL columns.
        assertEquals(1, lookup.getSpanSize(0))
        assertTrue(activity.groupAdapter.getItem(2) is AdmobHolder)
        assertEquals(SHOW_GRID_COL, lookup.getSpanSize(2))
        activity.groupAdapter.add(LoadingViewHolder())
        assertEquals(SHOW_GRID_COL, lookup.getSpanSize(activity.groupAdapter.itemCount - 1))
    }
}
