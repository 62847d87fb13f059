/*
 * Converts the digits typed into D into a quantity and applies it to the sale on every edit. Each
 * non-empty change strips dots, divides by 1000, may cap the value at the variant's f, formats it
 * through localeUtil, writes it back into D, and calls saleViewModel.C then s. The watcher removes
 * itself around its own setText so the rewrite does not trigger it again. afterTextChanged keeps
 * the cursor at the end.
 */
package com.eldevio.pos.salescounter.activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import com.synevik.library.jm5
import com.synevik.library.sw5
import com.synevik.library.vj1
import com.eldevio.pos.common.model.FirestoreVariant
import com.eldevio.pos.common.singleton.StateValue

class PriceTextWatcher(
    private val dialogBinding: vj1,
    private val variant: FirestoreVariant,
    private val activity: BarcodeActivity
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    /**
     * An empty change does nothing. For example, text "1.500" becomes "1500", and 1500 / 1000
     * gives 1.5.
     */
    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        if (charSequence.isNotEmpty()) {
            // de-register the text change listener
            dialogBinding.D.removeTextChangedListener(this)
            try {
                val filteredString = charSequence.toString().replace(".", "")
                var number = filteredString.toDouble() / 1000

                // Caps the number at f only when both u and c are set. The sw5.j toast shows
                // whenever both are set, whether or not capping happened.
                if (variant.u && variant.c) {
                    if (variant.f < number) {
                        number = variant.f
                    }
                    Toast.makeText(
                        activity.applicationContext,
                        sw5.j,
                        Toast.LENGTH_LONG
                    ).show()
                }

                val filtered: String = activity.localeUtil.c(
                    number,
                    jm5.b.a()
                )
                dialogBinding.D.setText(filtered)

                val business = StateValue.businessValue!!
                activity.saleViewModel.C(business)
                activity.saleViewModel.s(variant, number)
            } catch (e: Exception) {
                Toast.makeText(
                    activity.applicationContext,
                    sw5.X0,
                    Toast.LENGTH_LONG
                ).show()
            }

            // Re-registers on both the success path and the failure path.
            dialogBinding.D.addTextChangedListener(this)
        }
    }

    /**
     * Runs after the original edit, once the reformatted text is already in place. It puts the
     * cursor after the last character.
     */
    override fun afterTextChanged(editable: Editable) {
        // Enforce cursor position after text change
        dialogBinding.D.setSelection(dialogBinding.D.text?.length ?: 0)
    }
}
