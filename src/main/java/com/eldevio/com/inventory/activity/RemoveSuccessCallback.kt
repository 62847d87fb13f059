/*
 * Success listener for RemoveVariantCallback's write. It ignores the Void result and shows the
 * cw5.R message as a short toast.
 */
package com.eldevio.com.inventory.activity

import android.widget.Toast
import com.synevik.library.cw5

internal class RemoveSuccessCallback(private val activity: ItemEditorActivity) :
    (Void?) -> Unit {
    override fun invoke(result: Void?) {
        Toast.makeText(activity, cw5.R, Toast.LENGTH_SHORT).show()
    }
}
