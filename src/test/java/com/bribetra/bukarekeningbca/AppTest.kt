package com.bribetra.bukarekeningbca

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import backend.BackendServer
import com.bribetra.bukarekeningbca.activity.MainActivity
import com.bribetra.bukarekeningbca.ads.interstitialCount
import com.bribetra.bukarekeningbca.helper.ITEM_MODEL
import com.bribetra.bukarekeningbca.helper.MORE_MODEL_ARRAY_LIST
import com.bribetra.bukarekeningbca.model.ItemModel
import com.squareup.picasso.PicassoProvider
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.StandIn
import java.time.Duration

/**
 * Base of the app's tests: the host's part (Picasso's provider, as Android creates it at start), a
 * backend server of its own on a free port that BASE_URL points at, and the app's globals reset.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: BackendServer

    @Before
    fun startHost() {
        // Android would create this provider at start, and Picasso needs it before images load.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // Port 0 takes a free port, so parallel runs do not collide.
        server = BackendServer(0)
        BASE_URL = "http://localhost:${server.port}/"
        // These globals are top-level and outlive a test, so each test starts them afresh.
        ITEM_MODEL = ItemModel()
        MORE_MODEL_ARRAY_LIST = ArrayList()
        SHOW_GRID_VIEW = false
        interstitialCount = 0
        StandIn.filled.clear()
        StandIn.calls.clear()
    }

    @After
    fun stopHost() {
        server.stop()
    }

    /** Runs the main looper until the condition holds, as the app's network answers arrive. */
    fun waitUntil(condition: () -> Boolean) {
        // Up to 1000 rounds of a 10 ms idle and a 10 ms sleep, about 20 s in all. Idling moves the
        // looper's clock, and sleeping lets the HTTP threads answer.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** Opens the home screen with the current settings and waits for its first page. */
    fun launchMain(intent: Intent? = null): ActivityController<MainActivity> {
        // setup runs create, start, resume and the first layout.
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        waitUntil { !controller.get().isLoading }
        return controller
    }

    /**
     * The home screen's RecyclerView.
     */
    fun list(activity: MainActivity): RecyclerView = activity.findViewById(R.id.recyclerView)

    val context get() = RuntimeEnvironment.getApplication()
}
