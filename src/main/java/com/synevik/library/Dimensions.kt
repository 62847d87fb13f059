package com.synevik.library

import android.content.Context
import android.util.TypedValue

/** [dp] in pixels of this screen, unrounded, for thresholds and distances. */
fun dpToPx(context: Context, dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
