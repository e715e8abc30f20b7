/*
 * Holds the app's settings in one Serializable object: ad unit IDs for each network, on/off flags
 * for placements, intervals and the text of the update prompt. Every field has a default, so a new
 * instance can be read before any value is assigned.
 */
package com.bribetra.bukarekeningbca.model

import com.bribetra.bukarekeningbca.DEFAULT_INTERSTITIAL_INTERVAL
import com.bribetra.bukarekeningbca.DEFAULT_NATIVE_INTERVAL
import com.bribetra.bukarekeningbca.DEFAULT_NATIVE_START
import java.io.Serializable

class ItemModel : Serializable {
    var more_app: String = ""
    var android_version_ads_disable: String = ""

    /**
     * Both interval fields and native_start take their defaults from shared constants, not
     * literals.
     */
    var interstitial_interval: Int = DEFAULT_INTERSTITIAL_INTERVAL
    var interstitial_priority: String = ""

    var native_start: Int = DEFAULT_NATIVE_START
    var native_interval: Int = DEFAULT_NATIVE_INTERVAL
    var home_native_view: String = ""
    var home_priority: String = ""

    var detail_native_view: String = ""
    var detail_priority: String = ""

    /**
     * The ID fields are non-null Strings that start empty.
     */
    var admob_banner: String = ""
    var admob_interstitial: String = ""
    var admob_native: String = ""
    var admob_gdpr: Boolean = false

    var unity_game_id: String = ""
    var unity_banner: String = ""
    var unity_interstitial: String = ""
    var unity_test_mode: Boolean = false

    var facebook_banner: String = ""
    var facebook_interstitial: String = ""
    var facebook_native: String = ""

    var startapp_app_id: String = ""

    /**
     * redirect_title, redirect_content and redirect_button are the only Strings with non-empty
     * defaults. redirect_cancelable is the only Boolean that defaults to true.
     */
    var redirect_title: String = "Update"
    var redirect_content: String = "Please update the application to the latest version to get additional features."
    var redirect_button: String = "Update"
    var redirect_image_url: String = ""
    var redirect_cancelable: Boolean = true
    var redirect_url: String = ""

    var home_native: Boolean = false
    var detail_native: Boolean = false

    var detail_banner: Boolean = false
    var home_banner: Boolean = false

    var startapp_exit_ad: Boolean = false
    var startapp_interstitial: Boolean = false
    var startapp_return_ad: Boolean = false
    var startapp_splash_ad: Boolean = false
    var startapp_banner: Boolean = false
    var startapp_native: Boolean = false

    /**
     * The type is not written, so Kotlin infers Int from the 0.
     */
    var android_latest_version_code = 0
}
