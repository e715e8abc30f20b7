/*
 * Shows a paged feed of posts from the API, as a grid or a list depending on SHOW_GRID_VIEW, with
 * native ad rows mixed in and a loading row at the end while the next page arrives. onCreate
 * builds the drawer and the recycler and fetches page 1. Later pages come from the scroll
 * listener, which calls initLoadMore, which calls getPosts. isLoading, halaman, adsCount and
 * postsCall are shared by these paths: getPosts sets isLoading and stores the call, and finishLoad
 * clears the flag, stops the spinner and drops the loading row. A swipe refresh cancels the stored
 * call and resets the state.
 */
package com.bribetra.bukarekeningbca.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bribetra.bukarekeningbca.R
import com.bribetra.bukarekeningbca.SHOW_GRID_COL
import com.bribetra.bukarekeningbca.SHOW_GRID_VIEW
import com.bribetra.bukarekeningbca.ads.cekVersionEnable
import com.bribetra.bukarekeningbca.ads.initBanner
import com.bribetra.bukarekeningbca.ads.initMobileAds
import com.bribetra.bukarekeningbca.ads.showInterstitial
import com.bribetra.bukarekeningbca.helper.ITEM_MODEL
import com.bribetra.bukarekeningbca.helper.MORE_MODEL_ARRAY_LIST
import com.bribetra.bukarekeningbca.helper.dialogPrivacyPolicy
import com.bribetra.bukarekeningbca.helper.dialogRedirect
import com.bribetra.bukarekeningbca.helper.goNextApp
import com.bribetra.bukarekeningbca.helper.goRateApp
import com.bribetra.bukarekeningbca.helper.goShareApp
import com.bribetra.bukarekeningbca.helper.shareIntentForUrl
import com.bribetra.bukarekeningbca.holder.AdmobHolder
import com.bribetra.bukarekeningbca.holder.EndlessRecyclerViewScrollListener
import com.bribetra.bukarekeningbca.holder.GridViewHolder
import com.bribetra.bukarekeningbca.holder.ListViewHolder
import com.bribetra.bukarekeningbca.holder.LoadingViewHolder
import com.bribetra.bukarekeningbca.model.PostModel
import com.bribetra.bukarekeningbca.model.PostResponse
import com.bribetra.bukarekeningbca.retrofit.ApiClient
import com.bribetra.bukarekeningbca.retrofit.ApiService
import com.bribetra.newsapplication.helper.Prefs
import com.google.android.material.navigation.NavigationView
import com.startapp.sdk.adsbase.StartAppAd
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder
import kotlinx.android.synthetic.main.activity_main.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {

    /**
     * True from getPosts until finishLoad; initLoadMore checks it so scrolling cannot start a
     * second page while one is in flight.
     */
    var isLoading = false
    /**
     * Time in milliseconds of the last back press that showed the exit prompt; starting at 0 means
     * the first press never exits.
     */
    private var mBackPressed: Long = 0
    private val timeInterval = 4000 // Click again to exit
    /**
     * Page number sent to the API; value 1 is also what makes getPosts show the pull-to-refresh
     * spinner instead of a loading row.
     */
    var halaman = 1
    /**
     * Posts left before the next ad slot, counted down per post and carried across pages; with
     * native_start 3 and native_interval 5 an ad follows posts 3, 8, 13 and so on.
     */
    var adsCount = 0
    /**
     * Latest page request, kept only so a refresh can cancel it.
     */
    private var postsCall: Call<PostResponse>? = null
    /**
     * Holds post rows, ad rows and the loading row together; the span lookup and finishLoad tell
     * them apart by type.
     */
    val groupAdapter = GroupAdapter<ViewHolder>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        initNavigationDrawer() // init navigation drawer
        initComponent()
        val prefs = Prefs(this)

        // The policy dialog appears on every launch until the stored flag is set.
        if (!prefs.privacy_policy) {
            dialogPrivacyPolicy(this)
        }

        // init ads
        initMobileAds(this)
        // ITEM_MODEL was filled by SplashActivity before this activity started, so the banner
        // choice follows the fetched or saved config.
        if (ITEM_MODEL.home_banner) {
            val lyBannerAds = findViewById<RelativeLayout>(R.id.lyBannerAds)
            initBanner(this, lyBannerAds)
        }

        // show dialog redirect url
        dialogRedirect(this)

        // Set before the first fetch so page 1 is requested and the first ad lands after
        // native_start posts.
        halaman = 1
        adsCount = ITEM_MODEL.native_start // Reset count ads load
        getPosts()


    }

    private fun initComponent() {

        if (SHOW_GRID_VIEW) { // show grid view
            // grid view
            val gridLayoutManager = GridLayoutManager(this, SHOW_GRID_COL, GridLayoutManager.VERTICAL, false)
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when {
                        groupAdapter.getItem(position) is AdmobHolder -> SHOW_GRID_COL // ads take the full row
                        groupAdapter.getItem(position) is LoadingViewHolder -> SHOW_GRID_COL // loading takes the full row
                        else -> 1 // everything else takes one column
                    }
                }
            }

            recyclerView?.layoutManager = gridLayoutManager
            // page and totalItemsCount are ignored; the page to load is tracked in halaman
            // instead.
            recyclerView?.addOnScrollListener(object : EndlessRecyclerViewScrollListener(gridLayoutManager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int) {
                    initLoadMore()
                }
            })

        } else {

            // list view
            val listLayoutManager = LinearLayoutManager(this)
            listLayoutManager.orientation = LinearLayoutManager.VERTICAL
            listLayoutManager.generateDefaultLayoutParams()
            // Dividers are added only in list mode; grid cells get none.
            recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, listLayoutManager.orientation))
            recyclerView?.layoutManager = listLayoutManager
            recyclerView?.addOnScrollListener(object : EndlessRecyclerViewScrollListener(listLayoutManager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int) {
                    initLoadMore()
                }
            })
        }

        recyclerView?.adapter = groupAdapter
        // Only post rows react to taps; ad and loading rows fall through the when without action.
        groupAdapter.setOnItemClickListener { item, _ ->
            when (item) {
                is ListViewHolder -> {
                    goToDetail(item.postModel)
                }
                is GridViewHolder -> {
                    goToDetail(item.postModel)
                }
            }
        }

        // A refresh cancels a page still in flight, clears every row and restarts the page number
        // and the ad counter, so paging and ad spacing begin again as on first launch.
        swipeRefresh?.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                postsCall?.cancel()
                groupAdapter.clear()
                halaman = 1
                adsCount = ITEM_MODEL.native_start // Reset count ads load
                getPosts()
            }
        })
    }

    /**
     * The loading row is added before the fetch so finishLoad finds it as the last row, and
     * halaman is raised first so the request asks for the next page.
     */
    private fun initLoadMore() {
        if (!isLoading) {
            groupAdapter.add(LoadingViewHolder())
            halaman++
            getPosts()
        }
    }

    private fun goToDetail(postModel: PostModel) {
        val intent = Intent(this, DetailActivity::class.java)
        val bundle = Bundle()
        // DetailActivity reads the post back from the Serializable under the key "postModel".
        bundle.putSerializable("postModel", postModel)
        intent.putExtras(bundle)
        startActivity(intent)
        // The interstitial is requested after the detail screen is started, so it shows over the
        // new screen.
        showInterstitial(this)
    }

    private fun initNavigationDrawer() {

        this.drawer_layout.also {
            val toggle = ActionBarDrawerToggle(
                this, it, toolbar, 0, 0
            )
            it.addDrawerListener(toggle)
            toggle.syncState()
        }

        nav_view.setNavigationItemSelectedListener(this)

        // Builds a "more" submenu from MORE_MODEL_ARRAY_LIST, which SplashActivity fills; each
        // entry uses its list index as both id and order.
        if (MORE_MODEL_ARRAY_LIST.size > 0) {
            val menu = nav_view.menu
            val sub = menu.addSubMenu(getString(R.string.menu_more))

            var i = 0
            for (moreModel in MORE_MODEL_ARRAY_LIST) {
                // Copied per iteration so each menu item's click opens its own entry's URL.
                val urlStr = moreModel.url
                val item = sub.add(Menu.NONE, i, i, moreModel.title)
                item.setIcon(R.drawable.ic_menu_send)

                item.setOnMenuItemClickListener {
                    shareIntentForUrl(this, urlStr)
                    // Returning true consumes the click, so onNavigationItemSelected is not called
                    // for these items.
                    true
                }

                i++
            }
        }
    }

    /**
     * Unknown ids do nothing but close the drawer; returning true marks the tapped item as
     * selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_share -> goShareApp(this)
            R.id.nav_rate -> goRateApp(this)
            R.id.nav_next -> goNextApp(this)
            R.id.nav_privacy_policy -> dialogPrivacyPolicy(this)
        }
        drawer_layout.closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * An open drawer is closed first; otherwise two presses within timeInterval exit. A press at
     * 10000 ms shows the toast, one at 12500 ms exits, one at 15000 ms shows the toast again.
     */
    override fun onBackPressed() {
        if (drawer_layout.isDrawerOpen(GravityCompat.START)) {
            drawer_layout.closeDrawer(GravityCompat.START)
        } else {
            if (mBackPressed + timeInterval > System.currentTimeMillis()) {
                // Show exit ad
                if (cekVersionEnable() && ITEM_MODEL.startapp_exit_ad) {
                    StartAppAd.onBackPressed(this)
                }


                super.onBackPressed()
                return
            } else {
                Toast.makeText(applicationContext, getString(R.string.exit_confirm), Toast.LENGTH_SHORT).show()
            }

            mBackPressed = System.currentTimeMillis()

        }
    }

    /**
     * The call is stored in postsCall before it is enqueued, so a refresh can cancel it at any
     * time after this point.
     */
    fun getPosts() {

        isLoading = true

        if (this.halaman == 1) {
            swipeRefresh?.isRefreshing = true
        }

        val apiService = ApiClient.client.create(ApiService::class.java)
        apiService.getPosts(
            halaman,
            applicationContext.packageName
        ).also { postsCall = it }.enqueue(object : Callback<PostResponse> {
            override fun onResponse(call: Call<PostResponse>, response: Response<PostResponse>) {
                // A page cancelled by a refresh adds nothing to the new list.
                if (call.isCanceled) return

                // body() is null for an error response; finishLoad still runs, so the spinner and
                // loading row clear either way.
                val postResponse = response.body()

                // Runs before new rows are added, while the loading row is still the last item;
                // after adding posts finishLoad would not find it.
                finishLoad()

                if (postResponse != null) {

                    val postModels = postResponse.data

                    // loop the data
                    if (postModels != null) {
                        for (postModel in postModels) {

                            if(SHOW_GRID_VIEW) {
                                groupAdapter.add(GridViewHolder(postModel))
                            } else {
                                groupAdapter.add(ListViewHolder(postModel))
                            }

                            // Native ads
                            adsCount--
                            if (adsCount <= 0) {
                                // The slot is used up even when native ads are off, so the spacing
                                // does not change when the flag is toggled.
                                if (ITEM_MODEL.home_native) {
                                    groupAdapter.add(AdmobHolder(this@MainActivity))
                                }
                                adsCount = ITEM_MODEL.native_interval
                            }
                        }
                    }
                }
            }

            // Cancelled calls are ignored; any other failure clears the loading state and tells
            // the user.
            override fun onFailure(call: Call<PostResponse>, t: Throwable) {
                if (call.isCanceled) return
                finishLoad()
                Log.d("LOG", "Error " + t.message)
                Toast.makeText(applicationContext, "Failed to load, cek your internet connection", Toast.LENGTH_SHORT)
                    .show()
            }
        })
    }

    private fun finishLoad() {

        swipeRefresh?.isRefreshing = false
        isLoading = false

        // Remove loading view
        val index = groupAdapter.itemCount - 1
        // An empty adapter gives index -1 and is skipped; only a trailing loading row is removed,
        // never a post or ad.
        if (index >= 0) {
            if (groupAdapter.getItem(index) is LoadingViewHolder) {
                groupAdapter.removeGroup(index)
            }
        }
    }

}
