package com.synevik.library

import com.eldevio.resto.core.model.Table

/**
 * Holds the table the current table order belongs to (set by the table counter, read and cleared
 * by the sale status screen); its companion is what the callers name.
 */
class j87 {
    companion object a {
        var b: Table? = null
    }
}
