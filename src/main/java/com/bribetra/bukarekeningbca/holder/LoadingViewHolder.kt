/*
 * A Groupie row that only inflates the loading layout; bind is empty because it shows no data.
 */
package com.bribetra.bukarekeningbca.holder

import com.bribetra.bukarekeningbca.R
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder

class LoadingViewHolder : Item() {

    override fun getLayout(): Int {
        return R.layout.item_loading_view
    }

    override fun bind(viewHolder: ViewHolder, position: Int) {
    }
}
