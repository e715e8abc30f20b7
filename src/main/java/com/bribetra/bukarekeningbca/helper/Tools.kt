/*
 * Shared helpers for images, store links, sharing and two dialogs, several of which read the
 * app-wide ITEM_MODEL. goNextApp and goRateApp both open their URLs through shareIntentForUrl.
 * dialogRedirect builds an update prompt or a promotion for another package from ITEM_MODEL, so
 * ITEM_MODEL must be filled before it is called.
 */
package com.bribetra.bukarekeningbca.helper

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.Window
import android.view.WindowManager
import android.webkit.URLUtil
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bribetra.bukarekeningbca.R
import com.bribetra.bukarekeningbca.VERSION_CODE
import com.bribetra.bukarekeningbca.model.ItemModel
import com.bribetra.bukarekeningbca.model.MoreModel
import com.bribetra.newsapplication.helper.Prefs
import com.squareup.picasso.Picasso

/**
 * Shared mutable state read by goNextApp and dialogRedirect; until it is replaced, it is a
 * default-constructed ItemModel.
 */
var ITEM_MODEL = ItemModel()
var MORE_MODEL_ARRAY_LIST: ArrayList<MoreModel> = ArrayList()

/**
 * Loads imageUrl into this view, scaled to the view's bounds by fit(), and shows ic_thumbnail
 * while loading and on failure.
 */
fun ImageView.initImageUrl(imageUrl: String?) {
    Picasso.get()
        .load(imageUrl)
        .placeholder(R.drawable.ic_thumbnail) // optional
        .error(R.drawable.ic_thumbnail)      // optional
        .fit()
        .into(this)
}

/**
 * If URLUtil rejects more_app, including when it is null or empty, the user is sent to this app's
 * own store page instead.
 */
fun goNextApp(context: Context) {
    val url = ITEM_MODEL.more_app
    if (URLUtil.isValidUrl(url)) {
        shareIntentForUrl(context, url)
    } else {
        goRateApp(context)
    }
}

fun goShareApp(context: Context) {
    val message = "Get ${context.resources?.getString(R.string.app_name)} application on Google Play \n https://play.google.com/store/apps/details?id=${context.packageName}"
    shareString(context, message)
}
fun goRateApp(context: Context) {
    shareIntentForUrl(context, "https://play.google.com/store/apps/details?id=${context.packageName}")
}
/**
 * Opens url in whichever app handles ACTION_VIEW; NO_HISTORY keeps the opened activity out of
 * history once the user leaves it.
 */
fun shareIntentForUrl(context: Context, url: String?) {
    Log.d("LOG", "Open URL $url")
    val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
        i.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_NO_HISTORY)
    } else {
        i.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET or Intent.FLAG_ACTIVITY_NO_HISTORY)
    }
    context.startActivity(i)
}

/**
 * Sends text as text/plain through the system chooser, so the user picks the target app on every
 * call.
 */
fun shareString(context: Context, text: String?) {
    val intent = Intent()
    intent.action = Intent.ACTION_SEND
    intent.putExtra(Intent.EXTRA_TEXT, text)
    intent.type = "text/plain"
    context.startActivity(Intent.createChooser(intent, "Share using..."))
}

/**
 * Accept stores privacy_policy = true and decline stores false; cancelling with back or an outside
 * touch closes the dialog without writing either value.
 */
fun dialogPrivacyPolicy(context: Context) {
    val db = Prefs(context)
    val dialog = Dialog(context)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(R.layout.dialog_privacy_policy)
    dialog.setCancelable(true)
    val lp = WindowManager.LayoutParams()
    lp.copyFrom(dialog.window?.attributes)
    lp.width = WindowManager.LayoutParams.MATCH_PARENT
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT
    dialog.findViewById<TextView>(R.id.tv_content).movementMethod = LinkMovementMethod.getInstance()
    dialog.findViewById<Button>(R.id.bt_accept).setOnClickListener {
        db.privacy_policy = true
        dialog.dismiss()
    }
    dialog.findViewById<Button>(R.id.bt_decline).setOnClickListener {
        db.privacy_policy = false
        dialog.dismiss()
    }
    dialog.show()
    // The width and height are applied only after show(), on a copy of the window's own
    // attributes.
    dialog.window?.attributes = lp
}


fun dialogRedirect(activity: Activity) {

    var url = ITEM_MODEL.redirect_url

    // Any version code above this build's overrides redirect_url with this app's own store page,
    // so the dialog becomes an update prompt.
    if (ITEM_MODEL.android_latest_version_code > VERSION_CODE) {
        url = "https://play.google.com/store/apps/details?id=" + activity.packageName
    } else {
        url = ITEM_MODEL.redirect_url
    }

    // An invalid URL ends the call silently, and no dialog is shown.
    if (!URLUtil.isValidUrl(url)) {return}

    val uri = Uri.parse(url)

    // Only URLs with an id query parameter go on; for example, ...details?id=com.example gives pkg
    // com.example, while a URL without id stops here.
    var pkg:String? = uri.getQueryParameter("id")
    if (pkg.isNullOrEmpty()) {
        return
    }

    val dialog = Dialog(activity)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(R.layout.dialog_redirect)
    // redirect_cancelable sets both dismissal by back here and, below, whether closing finishes
    // the activity.
    if (ITEM_MODEL.redirect_cancelable) {
        dialog.setCancelable(true)
    } else {
        dialog.setCancelable(false)
    }
    val lp = WindowManager.LayoutParams()
    lp.copyFrom(dialog.window?.attributes)
    lp.width = WindowManager.LayoutParams.MATCH_PARENT
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT
    if (!ITEM_MODEL.redirect_image_url.isNullOrEmpty()) {
        Picasso.get()
                .load(ITEM_MODEL.redirect_image_url)
                .placeholder(R.mipmap.ic_launcher)   // optional

            .error(R.mipmap.ic_launcher)      // optional
            .fit()
            .into(dialog.findViewById<ImageView>(R.id.imgThumbnail))
    }
    dialog.findViewById<TextView>(R.id.txtTitle).text = ITEM_MODEL.redirect_title
    dialog.findViewById<TextView>(R.id.txtContent).text = ITEM_MODEL.redirect_content
    val btUpdate = dialog.findViewById<Button>(R.id.btnUpdate)

    // For an update prompt the intent stays null, so the button always opens the store URL;
    // otherwise a launch intent exists only when pkg is installed.
    val intent: Intent? = if (ITEM_MODEL.android_latest_version_code > VERSION_CODE) {
        null
    } else {
        activity.packageManager.getLaunchIntentForPackage(pkg)
    }
    // For an installed package the button reads Open and launches it; otherwise it shows
    // redirect_button and opens url.
    if (intent == null) {
        btUpdate.text = ITEM_MODEL.redirect_button
    } else {
        btUpdate.text = "Open"
    }
    btUpdate.setOnClickListener {
        if (intent == null) {
            shareIntentForUrl(activity, url)
        } else {
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            activity.startActivity(intent)
        }
    }
    dialog.findViewById<Button>(R.id.btnClose).setOnClickListener {
                dialog.dismiss()
                // A non-cancelable redirect ends the calling activity when closed, so the user
                // cannot continue past it.
                if (!ITEM_MODEL.redirect_cancelable) activity.finish()
            }
    dialog.show()
    dialog.window?.attributes = lp
}

/**
 * Uses the flag-taking overload on API 24 and later and the one-argument form on older releases.
 */
fun String.toHtmlSpanned(): Spanned {
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
        return Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        return Html.fromHtml(this)
    }
}
