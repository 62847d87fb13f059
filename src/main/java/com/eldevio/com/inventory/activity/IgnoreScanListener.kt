package com.eldevio.com.inventory.activity

import com.synevik.library.ym2

/**
 * Passed as the second scan callback to BarCodeFragmentNew, so those scans are dropped.
 */
internal object IgnoreScanListener : ym2<String, Unit> {
    override fun invoke(barcode: String) {
    }

}
