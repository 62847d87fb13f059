/*
 * Accepts an x38.b result and discards it, doing nothing.
 */
package com.eldevio.com.inventory.fragment

import com.synevik.library.x38

object NoOpConsumer : (x38.b) -> Unit {
    override fun invoke(result: x38.b) {
    }
}
