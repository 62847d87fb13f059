package com.synevik.library

import android.widget.ImageView
import android.widget.ImageView.ScaleType.CENTER_INSIDE
import android.widget.ImageView.ScaleType.FIT_CENTER
import android.widget.ImageView.ScaleType.FIT_END
import android.widget.ImageView.ScaleType.FIT_START
import coil.size.Scale

/**
 * The [Scale] a crossfade uses for an ImageView (CrossfadeTransition): coil 1.x's own
 * `ImageView.scale` is internal to coil, so this is its twin. The fitting scale types fit, the
 * others fill.
 */
internal fun ImageView.getScale(): Scale = when (scaleType) {
    FIT_START, FIT_CENTER, FIT_END, CENTER_INSIDE -> Scale.FIT
    else -> Scale.FILL
}
