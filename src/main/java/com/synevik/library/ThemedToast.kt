/*
 * Builds a toast around its own padded, centred TextView and repaints that view's rounded
 * background and text colour on demand. The constructor installs the view and applies the default
 * colours, setColors can be called again at any time, and both setText overrides write into that
 * same TextView.
 */
package com.synevik.library

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorInt

/**
 * A toast whose text sits on a rounded background of the given colours. A null colour keeps the
 * default (dark background, white text).
 */
internal class ThemedToast(context: Context) : Toast(context) {

    class Colors(@ColorInt val backgroundColor: Int?, @ColorInt val textColor: Int?)

    private val textView = TextView(context).apply {
        /**
         * Sizes are given in dp and turned into pixels here: at density 2.0 the padding is 32 px
         * left and right and 20 px top and bottom.
         */
        val density = context.resources.displayMetrics.density
        val horizontal = (16 * density).toInt()
        val vertical = (10 * density).toInt()
        setPadding(horizontal, vertical, horizontal, vertical)
        gravity = Gravity.CENTER
    }

    init {
        @Suppress("DEPRECATION")
        view = textView
        setColors(Colors(null, null))
    }

    fun setColors(colors: Colors) {
        textView.background = GradientDrawable().apply {
            cornerRadius = 24 * textView.resources.displayMetrics.density
            setColor(colors.backgroundColor ?: DEFAULT_BACKGROUND)
        }
        textView.setTextColor(colors.textColor ?: DEFAULT_TEXT)
    }

    override fun setText(s: CharSequence?) {
        textView.text = s
    }

    override fun setText(resId: Int) {
        textView.setText(resId)
    }

    private companion object {
        const val DEFAULT_BACKGROUND = 0xFF1D1D26.toInt()
        const val DEFAULT_TEXT = 0xFFFFFFFF.toInt()
    }
}
