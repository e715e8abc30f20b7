/*
 * A Groupie row for one PostModel in list form. Each bind looks up the title and image views in
 * the list layout and fills them from the held post.
 */
package com.bribetra.bukarekeningbca.holder

import android.widget.ImageView
import android.widget.TextView
import com.bribetra.bukarekeningbca.R
import com.bribetra.bukarekeningbca.helper.initImageUrl
import com.bribetra.bukarekeningbca.helper.toHtmlSpanned
import com.bribetra.bukarekeningbca.model.PostModel
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder

class ListViewHolder(var postModel: PostModel) : Item() {

    override fun getLayout(): Int {
        return R.layout.item_list_views
    }

    override fun bind(viewHolder: ViewHolder, position: Int) {
        viewHolder.itemView.apply {
            val txtTitle = findViewById<TextView>(R.id.txtTitle)
            // The safe call yields null for a missing title, and a TextView shows null text as
            // empty.
            txtTitle.text = postModel.post_title?.toHtmlSpanned()
            val imageView = findViewById<ImageView>(R.id.imageView)
            imageView.initImageUrl(postModel.post_image)
        }
    }
}
