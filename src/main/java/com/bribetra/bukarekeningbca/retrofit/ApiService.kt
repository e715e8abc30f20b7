/*
 * Declares the backend's two GET calls, both keyed by the app's package name. Their relative paths
 * resolve against BASE_URL.
 */
package com.bribetra.bukarekeningbca.retrofit

import com.bribetra.bukarekeningbca.model.ApiResponse
import com.bribetra.bukarekeningbca.model.PostResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiService {
    @GET("posts")
    fun getPosts(@Query("page") page: Int, @Query("package_name") packageName: String): Call<PostResponse>

    @GET("api")
    fun getApi(@Query("package_name") packageName: String): Call<ApiResponse>
}
