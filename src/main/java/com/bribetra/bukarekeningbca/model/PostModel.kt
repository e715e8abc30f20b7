package com.bribetra.bukarekeningbca.model

import java.io.Serializable

/**
 * One post of the backend; the title and content are HTML.
 */
class PostModel : Serializable {
    var post_title: String? = null
    /**
     * Serializable, so a post can travel in the Intent to DetailActivity.
     */
    var post_image: String? = null
    var post_content: String? = null
}
