package com.synevik.library

import com.eldevio.resto.core.model.Table

/**
 * The table of the sale in progress, under the name the cart calls it by; it is the same holder
 * the table counter sets and the status screen clears ([j87]).
 */
object ActiveOrder {
    var current: Table?
        get() = j87.b
        set(value) {
            j87.b = value
        }
}
