package com.eldevio.pos.core.models

import java.io.Serializable

/**
 * One image of a product variant: its id and its download url.
 */
class VariantImages : Serializable {
    var id: String? = null
    var url: String? = null
}
