/*
 * Turns the quick-add form into an item entry on submit. If the ts5.l0 price is positive, it
 * replaces the price_unit list of items.a with one FirestoreVariant built from that price, an id
 * from Reff.getBusinessItems for the business saved in LocalSave, and the optional unit text. It
 * then selects that variant, dismisses the dialog and passes the item, the ts5.a checkbox state
 * and a quantity to instantQuickAddListener.a. A price of zero or less shows a warning toast and
 * leaves the item and dialog unchanged.
 */
package com.eldevio.pos.common.helper

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.synevik.library.ew5
import com.synevik.library.ff3
import com.synevik.library.i66
import com.synevik.library.ts5
import com.eldevio.pos.common.model.FirestoreVariant
import com.eldevio.pos.common.model.Items
import com.eldevio.pos.common.ui.CurrencyEditText

class QuickAddSubmitListener(
    private val views: View,
    private val items: i66<Items>,
    private val activity: Context,
    private val dialog: BottomSheetDialog,
    private val instantQuickAddListener: ff3
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (views.findViewById<CurrencyEditText>(ts5.l0).numericValue > 0) {
            items.a.setF(false)
            val priceUnits: MutableList<FirestoreVariant> = ArrayList()
            priceUnits.add(FirestoreVariant().apply {
                this.price = views.findViewById<CurrencyEditText>(
                    ts5.l0
                ).numericValue
                this.id =
                    Reff.getBusinessItems(LocalSave.getSelectedBusinessId(activity)).R().o()
                // An empty unit field leaves unitString at the FirestoreVariant default.
                if (views.findViewById<EditText>(ts5.p0).text.isNotEmpty()) {
                    this.unitString =
                        views.findViewById<EditText>(ts5.p0).text.toString()
                }
            })
            items.a.setPrice_unit(priceUnits)
            // The new list holds exactly one variant, so index 0 is the one just built.
            items.a.selected_list = items.a.getPrice_unit()[0]
            dialog.dismiss()
            // The quantity must parse as a positive Int: "3" is passed as 3, while "", "0" or
            // "1.5" (toIntOrNull gives null, read as 0) fall back to 1.
            if (views.findViewById<EditText>(ts5.q0).text.isNotEmpty() && (views.findViewById<EditText>(
                    ts5.q0
                ).text.toString().toIntOrNull() ?: 0) > 0
            ) instantQuickAddListener.a(
                items.a,
                views.findViewById<CheckBox>(ts5.a).isChecked,
                views.findViewById<EditText>(ts5.q0).text.toString().toInt()
            )
            else instantQuickAddListener.a(
                items.a,
                views.findViewById<CheckBox>(ts5.a).isChecked,
                1
            )
        } else Constant.toastWarning(
            activity,
            activity.getString(ew5.A0)
        )
    }
}
