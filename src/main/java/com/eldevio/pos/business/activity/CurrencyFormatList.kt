package com.eldevio.pos.business.activity

import android.util.Pair
import java.util.ArrayList

/** Fixed list of currency display formats, each a label and its number pattern. */
class CurrencyFormatList : ArrayList<Pair<String, String>>() {
    /**
     * Each label shows a sample amount; the second element is its pattern.
     */
    init {
        add(Pair("$99,99,999", "##,##,##0"))
        add(Pair("$9,999,999", "#,###,##0"))
    }
}
