package com.bribetra.bukarekeningbca.model

import java.io.Serializable
import java.util.ArrayList

/**
 * The app's settings from the backend, with the "More" links of the drawer.
 */
class ApiResponse : Serializable {
    /**
     * Each stays null when the JSON lacks it.
     */
    var item: ItemModel? = null
    var more: ArrayList<MoreModel>? = null
}
