package com.synevik.library

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.RecyclerView
import com.synevik.library.utils.views.search_view.SearchFieldView

// The knowledge-base screens' small view helpers.

fun SearchFieldView.setAfterTextChangedListener(listener: (String) -> Unit) {
    afterTextChangedListener = listener
}

fun SearchFieldView.setEditorActionListener(listener: TextView.OnEditorActionListener) {
    editorActionListener = listener
}

fun SearchFieldView.setOnInputClickListener(listener: () -> Unit) {
    onInputClickListener = listener
}

fun SearchFieldView.setOnFocusChangedListener(listener: (Boolean) -> Unit) {
    onFocusChangedListener = listener
}

fun SearchFieldView.setOnClearIconClick(listener: () -> Unit) {
    onClearIconClick = listener
}

/** Hides the field while the list scrolls down and shows it again at the top. */
fun SearchFieldView.attachTo(recyclerView: RecyclerView) = attachToRecyclerView(recyclerView)

/** Calls [block] with each vertical scroll step. */
fun RecyclerView.onScroll(block: (deltaY: Int) -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = block(dy)
    })
}

/** Pads the list top and bottom (scrolling under the padding) and colours its dividers. */
fun RecyclerView.applySpacing(paddingBottom: Int, paddingTop: Int, @ColorInt dividerColor: Int, adapter: RecyclerView.Adapter<*>) {
    setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    clipToPadding = false
    for (i in 0 until itemDecorationCount) {
        (getItemDecorationAt(i) as? DividerDecoration)?.color = dividerColor
    }
    adapter.notifyDataSetChanged()
}

@ColorInt
fun Int.withAlpha(alpha: Float): Int = ColorUtils.withAlpha(this, alpha)

/** Text colour readable on [background]. */
@ColorInt
fun textColorOn(@ColorInt background: Int): Int = ColorUtils.contrastTextColor(background)

/** Icon colour readable on [background]. */
@ColorInt
fun iconColorOn(@ColorInt background: Int): Int = ColorUtils.contrastIconColor(background)

@ColorInt
fun Context.resolveColor(@ColorRes colorRes: Int): Int = getColorCompat(colorRes)

/** Reports how far a list is scrolled from its top, in pixels, on every scroll. */
object ScrollOffsetHelper {
    fun attach(recyclerView: RecyclerView, onOffset: (Float) -> Unit) {
        recyclerView.onScroll { onOffset(recyclerView.computeVerticalScrollOffset().toFloat()) }
    }
}

/** A line between the articles of a category's page (where the adapter says), inset when asked. */
class DividerDecoration(
    private val adapter: CategoriesDetailsAdapter,
    private val horizontalPadding: Boolean,
    private val topOffsetEnable: Boolean
) : RecyclerView.ItemDecoration() {

    @ColorInt
    var color: Int = 0xFFDCDCDC.toInt()

    private val paint = Paint()

    override fun getItemOffsets(outRect: android.graphics.Rect, view: android.view.View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (topOffsetEnable && position > 0 && adapter.isDivided(position)) {
            outRect.top = 1
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        paint.color = color
        val inset = if (horizontalPadding) parent.resources.getDimensionPixelSize(R.dimen.hcl_dp_padding) else 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position != RecyclerView.NO_POSITION && adapter.isDivided(position)) {
                val top = child.top.toFloat() - 1
                canvas.drawRect((child.left + inset).toFloat(), top, (child.right - inset).toFloat(), top + 1, paint)
            }
        }
    }
}
