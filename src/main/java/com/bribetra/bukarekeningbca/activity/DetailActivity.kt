/*
 * Shows one post passed in the intent: its HTML title and content, and its image. A banner ad and
 * a native ad are each added only when the settings turn it on. The toolbar's up arrow closes the
 * screen.
 */
package com.bribetra.bukarekeningbca.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.bribetra.bukarekeningbca.R
import com.bribetra.bukarekeningbca.ads.initBanner
import com.bribetra.bukarekeningbca.ads.initNative
import com.bribetra.bukarekeningbca.helper.ITEM_MODEL
import com.bribetra.bukarekeningbca.helper.initImageUrl
import com.bribetra.bukarekeningbca.helper.toHtmlSpanned
import com.bribetra.bukarekeningbca.model.PostModel

class DetailActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The intent must carry a PostModel under "postModel", or the cast fails. A null title or
        // content leaves that TextView empty.
        val postModel = intent.getSerializableExtra("postModel") as PostModel
        findViewById<TextView>(R.id.txtTitle).text = postModel.post_title?.toHtmlSpanned()
        findViewById<ImageView>(R.id.imageView).initImageUrl(postModel.post_image)
        findViewById<TextView>(R.id.txtContent).text = postModel.post_content?.toHtmlSpanned()

        // Both flags are read when the screen is created, so a changed setting takes effect on the
        // next open.
        if (ITEM_MODEL.detail_banner) {
            initBanner(this, findViewById<RelativeLayout>(R.id.lyBannerAds))
        }
        if (ITEM_MODEL.detail_native) {
            initNative(this, findViewById<RelativeLayout>(R.id.lyNativeAds))
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
