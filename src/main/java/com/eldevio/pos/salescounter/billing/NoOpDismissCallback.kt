/*
 * Dialog dismiss listener that does nothing when the dialog is dismissed.
 */
package com.eldevio.pos.salescounter.billing

import android.content.DialogInterface

class NoOpDismissCallback : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        // no-op
    }
}
