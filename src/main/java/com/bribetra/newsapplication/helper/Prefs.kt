package com.bribetra.newsapplication.helper

import android.content.Context

/**
 * The app's stored choices: the privacy policy answer and the cached settings (JSON).
 */
class Prefs(context: Context) {
    /**
     * One private file, "prefs", holds both values.
     */
    private val preferences = context.getSharedPreferences("prefs", Context.MODE_PRIVATE)

    /**
     * Defaults to false, so the policy dialog shows until it is accepted.
     */
    var privacy_policy: Boolean
        get() = preferences.getBoolean("privacy_policy", false)
        set(value) = preferences.edit().putBoolean("privacy_policy", value).apply()

    /**
     * Null until settings were first cached. apply writes in the background.
     */
    var itemResponse: String?
        get() = preferences.getString("item_response", null)
        set(value) = preferences.edit().putString("item_response", value).apply()
}
