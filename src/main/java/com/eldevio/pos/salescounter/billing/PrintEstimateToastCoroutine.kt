/*
 * Shows a short toast with sw5.X0 if the fragment still has a context, and otherwise does nothing.
 */
package com.eldevio.pos.salescounter.billing

import android.widget.Toast
import com.synevik.library.sw5

suspend fun printEstimateToast(billingBaseFragment: BillingBaseFragment) {
    val context = billingBaseFragment.context
    if (context != null) {
        Toast.makeText(context, sw5.X0, Toast.LENGTH_SHORT).show()
    }
}
