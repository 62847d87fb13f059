/*
 * Stateless singleton that takes an x38.b result and ignores it, for callers that need a handler.
 */
package com.eldevio.com.inventory.activity

import com.synevik.library.x38

internal object EmptyResultHandler : (x38.b) -> Unit {
    override fun invoke(result: x38.b) {
        // Do nothing
    }
}
