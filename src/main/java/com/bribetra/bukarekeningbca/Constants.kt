package com.bribetra.bukarekeningbca

// Home list layout: a grid of SHOW_GRID_COL columns when SHOW_GRID_VIEW is on, else a list.
var SHOW_GRID_VIEW = false
/**
 * Also the span of ad and loading rows in grid mode, so those rows fill the whole width.
 */
var SHOW_GRID_COL = 2

// Ad networks, as numbered in the settings' priority lists; the default chain tries them in this order.
const val ORDER_ADMOB = 0
/**
 * Stored priority strings name networks by these numbers, so renumbering changes what saved
 * settings select.
 */
const val ORDER_UNITY = 1
const val ORDER_FACEBOOK = 2
const val ORDER_STARTAPP = 3

// This build's versionCode, as in the manifest.
const val VERSION_CODE = 2

// Used when the settings do not give these values.
const val DEFAULT_NATIVE_START = 3
const val DEFAULT_NATIVE_INTERVAL = 5
const val DEFAULT_INTERSTITIAL_INTERVAL = 3

// The backend's base URL: the backend server on this machine, unless -Dbackend.url names another.
var BASE_URL: String = System.getProperty("backend.url") ?: "http://localhost:8080/"
