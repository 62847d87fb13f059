package com.eldevio.pos.business.activity

import android.util.Pair
import java.util.ArrayList

/** Fixed list of decimal-place options, each a label and its number of places. */
class DecimalPlacesList : ArrayList<Pair<String, Int>>() {
    /**
     * The Int is the count of digits after the decimal point.
     */
    init {
        add(Pair("0 (ex: $234)", 0))
        add(Pair("2 (ex: $234.56)", 2))
        add(Pair("3 (ex: $234.567)", 3))
    }
}
