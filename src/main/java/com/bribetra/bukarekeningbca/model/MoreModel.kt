package com.bribetra.bukarekeningbca.model

import java.io.Serializable

/**
 * One "More" link of the navigation drawer.
 */
class MoreModel : Serializable {
    var title: String? = null
    /**
     * Opened as a view intent's data when its drawer entry is tapped.
     */
    var url: String? = null
}
