/*
 * Fetches the app config for this package at startup, fills the shared ITEM_MODEL and
 * MORE_MODEL_ARRAY_LIST, then opens MainActivity. A received item is saved as JSON in Prefs. If
 * the response has no item or the request fails, the saved JSON is parsed back, and if that yields
 * nothing ITEM_MODEL keeps its current value. Both callbacks end in loadMainActivity, so
 * MainActivity always starts after the config step.
 */
package com.bribetra.bukarekeningbca.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import com.bribetra.bukarekeningbca.R
import com.bribetra.bukarekeningbca.helper.ITEM_MODEL
import com.bribetra.bukarekeningbca.helper.MORE_MODEL_ARRAY_LIST
import com.bribetra.bukarekeningbca.model.ApiResponse
import com.bribetra.bukarekeningbca.model.ItemModel
import com.bribetra.bukarekeningbca.retrofit.ApiClient
import com.bribetra.bukarekeningbca.retrofit.ApiService
import com.bribetra.newsapplication.helper.Prefs
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView.
        window.requestFeature(Window.FEATURE_NO_TITLE)

        setContentView(R.layout.activity_splash)
        val prefs = Prefs(this)
        val gson = Gson()

        val apiService = ApiClient.client.create(ApiService::class.java)
        apiService.getApi(
            applicationContext.packageName
        ).enqueue(object : Callback<ApiResponse> {
            override fun onResponse(call: Call<ApiResponse>, response: Response<ApiResponse>) {
                val apiResponse = response.body()
                val item = apiResponse?.item
                if (item != null) {
                    ITEM_MODEL = item

                    // Save to pref
                    prefs.itemResponse = gson.toJson(ITEM_MODEL)
                    // The extra menu list is replaced only when the response carries one.
                    apiResponse.more?.let { MORE_MODEL_ARRAY_LIST = it }
                } else {
                    // Fall back to the saved config
                    val model = gson.fromJson(prefs.itemResponse, ItemModel::class.java)
                    // The null check leaves ITEM_MODEL unchanged when no saved config can be
                    // parsed.
                    if (model != null) {
                        ITEM_MODEL = model
                    }
                }
                loadMainActivity()
            }

            override fun onFailure(call: Call<ApiResponse>, t: Throwable) {
                Log.d("LOG", "Error " + t.message)

                val model = gson.fromJson(prefs.itemResponse, ItemModel::class.java)
                if (model != null) {
                    ITEM_MODEL = model
                }
                loadMainActivity()
            }
        })
    }

    fun loadMainActivity(){
        val intent = Intent(applicationContext, MainActivity::class.java)
        startActivity(intent)
        // Finishing the splash means Back from MainActivity does not return here.
        finish()
    }
}
