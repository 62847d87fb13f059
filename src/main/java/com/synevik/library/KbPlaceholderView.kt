/*
 * Adds an indeterminate progress circle to PlaceholderView as its first child, hidden at first,
 * and starts with the whole view gone. showProgress shows the circle and hides the message, or
 * hides everything through hide. showEmpty hides the circle and shows the message.
 * showSearchLoader and tintProgress only forward to showProgress and setProgressColor. Message
 * text colour and progress tint are set separately.
 */
package com.synevik.library

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.synevik.library.utils.views.placeholder.PlaceholderView

/**
 * The knowledge base's placeholder: a progress circle while a list loads or a search runs, or a
 * message (title and description) with an icon where a list is empty.
 */
class KbPlaceholderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    PlaceholderView(context, attrs) {

    private val progress = ProgressBar(context).also {
        it.isIndeterminate = true
        it.visibility = View.GONE
        // Index 0 places the circle before any children already added.
        addView(it, 0, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    init {
        visibility = View.GONE
    }

    fun showProgress(show: Boolean) {
        progress.visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            // The circle and the message are never shown together: showing progress hides the
            // message.
            messageView.visibility = View.GONE
            visibility = View.VISIBLE
        } else {
            hide()
        }
    }

    fun showSearchLoader(show: Boolean) = showProgress(show)

    fun showEmpty(@StringRes title: Int, @StringRes description: Int, @DrawableRes icon: Int) {
        progress.visibility = View.GONE
        // show receives the title and icon, then the text is replaced by the title, a line break
        // and the description. For example, titles "No articles" and "Try later" give two lines.
        show(title, icon)
        messageView.visibility = View.VISIBLE
        messageView.text = context.getString(title) + "\n" + context.getString(description)
    }

    fun setProgressColor(@ColorInt color: Int) {
        // The tint applies to the indeterminate drawable only.
        progress.indeterminateTintList = ColorStateList.valueOf(color)
    }

    fun tintProgress(@ColorInt color: Int) = setProgressColor(color)

    fun setPlaceholderColor(@ColorInt color: Int) {
        messageView.setTextColor(color)
    }
}
