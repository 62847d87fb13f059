package com.eldevio.pos.core.models

import java.io.Serializable

/**
 * One image of a product variant: its id, its download url and, where one was made, a thumbnail
 * url.
 */
class VariantImages : Serializable {
    var id: String? = null
    var url: String? = null
    var thumbnail: String? = null
}
