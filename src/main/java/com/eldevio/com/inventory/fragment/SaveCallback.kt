/*
 * a() shows the keyboard then refreshes the fragment's views, and onError shows the given message
 * as a long toast.
 */
package com.eldevio.com.inventory.fragment

import android.widget.Toast
import com.synevik.library.nt1

class SaveCallback(private val fragment: VariantEditFragment) : nt1 {

    override fun a() {
        fragment.showKeyboard()
        fragment.updateViews()
    }

    override fun onError(message: String) {
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_LONG)
            .show()
    }
}
