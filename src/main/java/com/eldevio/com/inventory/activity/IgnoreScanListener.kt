/*
 * Singleton string callback that discards every barcode it is given.
 */
package com.eldevio.com.inventory.activity


internal object IgnoreScanListener : Function1<String, Unit> {
    override fun invoke(barcode: String) {
    }

}
