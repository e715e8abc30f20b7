package com.bribetra.bukarekeningbca.retrofit

import android.os.Handler
import android.os.Looper
import com.bribetra.bukarekeningbca.BASE_URL
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Each read builds a new Retrofit, so anyone holding an older one keeps the old base URL.
 */
object ApiClient {
    /**
     * Posting to the main looper lets callbacks touch views directly.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    // Built on each use, so a changed BASE_URL takes effect. Callbacks run on the main thread.
    val client: Retrofit
        get() = Retrofit.Builder()
            .baseUrl(BASE_URL)
            .callbackExecutor { mainHandler.post(it) }
            .addConverterFactory(GsonConverterFactory.create())
            .build()
}
