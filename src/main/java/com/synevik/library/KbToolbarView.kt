/*
 * A horizontal toolbar built in code rather than from a layout: a home button, a title that takes
 * the remaining width, and a close button, each given an R id. bindTheme picks a background colour
 * and derives the title's text colour from it. The listener setters wrap Kotlin lambdas in click
 * listeners, and the visibility setters hide buttons without collapsing their space.
 */
package com.synevik.library

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.synevik.library.core.options.design.HCTheme

/** The knowledge-base screen's toolbar: back (home) button, title and close button. */
class KbToolbarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val homeButton = ImageButton(context).apply {
        id = R.id.hckb_toolbar_home
        setImageResource(android.R.drawable.ic_media_previous)
        setBackgroundColor(Color.TRANSPARENT)
    }
    val titleView = TextView(context).apply {
        id = R.id.hckb_toolbar_title
        textSize = 18f
    }
    val closeButton = ImageButton(context).apply {
        id = R.id.hckb_toolbar_close
        setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        setBackgroundColor(Color.TRANSPARENT)
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(homeButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // Width 0 with weight 1 lets the title fill whatever space the two buttons leave at their
        // natural size.
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(closeButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /** Colours from the theme's toolbar area, where it sets them; else the message area's. */
    fun bindTheme(theme: HCTheme) {
        // toolbarArea.backgroundColor is nullable, and the message area's colour is used when it
        // is null. Either value goes through getColorCompat.
        val background = context.getColorCompat(theme.toolbarArea.backgroundColor ?: theme.messageArea.backgroundColor)
        setBackgroundColor(background)
        // The title colour comes from the resolved background through textColorOn, so a theme
        // change updates both together.
        titleView.setTextColor(textColorOn(background))
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    fun setCloseButtonListener(listener: () -> Any?) {
        // The lambda's result is ignored. Typing it as Any? lets callers pass functions that
        // return anything.
        closeButton.setOnClickListener { listener() }
    }

    fun setHomeButtonListener(listener: () -> Any?) {
        homeButton.setOnClickListener { listener() }
    }

    /** Hidden buttons keep their place (INVISIBLE). */
    fun setHomeButtonVisible(visible: Boolean) {
        homeButton.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun setCloseButtonVisible(visible: Boolean) {
        closeButton.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }
}
