/*
 * Handles a PrinterConfig arriving through u0: it dismisses the dialog, then prints the fragment's
 * current sale in a background IO coroutine. A config whose modelType is not "default" goes to
 * printEstimateToPrinter; "default" goes to printReceipt. In both branches any exception,
 * including a missing current sale, is printed to the log and followed by a short toast on the
 * main thread.
 */
package com.eldevio.pos.salescounter.billing

import com.synevik.library.gb4
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.GlobalScope
import com.synevik.library.yz4
import com.eldevio.pos.common.model.PrinterConfig
import android.widget.Toast
import com.synevik.library.sw5

class PrinterSelectedListener(
    private val dialog: gb4,
    private val fragment: BillingBaseFragment
) : yz4 {
    override fun u0(config: PrinterConfig) {
        dialog.dismiss()
        // GlobalScope is not tied to the fragment's lifecycle, so printing carries on after the
        // fragment goes away; in that case context is null and the toast is skipped.
        GlobalScope.launch(Dispatchers.IO) {
            if (config.modelType != "default") {
                try {
                    val order = fragment.saleViewModel.getSale().value!!
                    fragment.printEstimateToPrinter(config, order)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Toasts must be shown from the main thread, so this switches away from the IO
                    // dispatcher.
                    withContext(Dispatchers.Main) {
                        fragment.context?.let { safeContext ->
                            Toast.makeText(safeContext, sw5.X0, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            } else {
                try {
                    // As in the branch above, a missing current sale lands in the catch, which
                    // shows a toast.
                    val order = fragment.saleViewModel.getSale().value!!
                    fragment.printReceipt(order)
                } catch (e: Exception) {
                    e.printStackTrace()
                    withContext(Dispatchers.Main) {
                        fragment.context?.let { safeContext ->
                            Toast.makeText(safeContext, sw5.X0, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }
}
