/*
 * Success listener for AddVariantCallback's batch. It ignores the Void result and shows the cw5.B0
 * toast.
 */
package com.eldevio.com.inventory.activity

import android.widget.Toast
import com.synevik.library.cw5

internal class SuccessToastCallback(private val activity: ItemEditorActivity) :
    (Void?) -> Unit {
    override fun invoke(result: Void?) {
        Toast.makeText(activity, cw5.B0, Toast.LENGTH_SHORT)
            .show()
    }
}
