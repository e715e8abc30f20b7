/*
 * A Serializable response wrapper. status defaults to false, while message, the post list and the
 * single post default to null.
 */
package com.bribetra.bukarekeningbca.model

import java.io.Serializable
import java.util.ArrayList

class PostResponse : Serializable {
    var status: Boolean? = false
    var message: String? = null
    var data:  ArrayList<PostModel>? = null
    var post:  PostModel? = null
}
