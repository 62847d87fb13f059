/*
 * Draws a round check box with an outlined circle, a fill and a tick, and implements Checkable.
 * checked holds the logical state, while fraction (0 to 1) is what onDraw actually paints, so the
 * picture can lag behind the state during a fade. setChecked updates both values, either at once
 * or through a ValueAnimator. Each animation frame sets fraction and redraws. The listener hears
 * about every real change of state.
 */
package com.synevik.library.utils.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable

/**
 * The round tick of the file picker's rows: an outlined circle, filled and ticked when checked.
 * setChecked(checked, true) fades the change in.
 */
class HCSmoothCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs), Checkable {

    interface OnCheckedChangeListener {
        fun onCheckedChanged(checkBox: HCSmoothCheckBox, isChecked: Boolean)
    }

    private var checked = false
    /**
     * This is 0 when unchecked and 1 when checked, with values in between only while an animation
     * runs.
     */
    private var fraction = 0f
    private var listener: OnCheckedChangeListener? = null
    private var animator: ValueAnimator? = null

    private val density = resources.displayMetrics.density
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF1D1D26.toInt() }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
        color = 0xFFA5A5B2.toInt()
    }
    private val tickPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
        strokeCap = Paint.Cap.ROUND
        color = 0xFFFFFFFF.toInt()
    }
    private val tick = Path()

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        this.listener = listener
    }

    fun setCheckedColor(color: Int) {
        fillPaint.color = color
        invalidate()
    }

    override fun isChecked(): Boolean = checked

    override fun setChecked(checked: Boolean) {
        setChecked(checked, false)
    }

    fun setChecked(checked: Boolean, animate: Boolean) {
        // Setting the same state again returns here, so the listener is not called and no
        // animation restarts.
        if (this.checked == checked) return
        this.checked = checked
        // Cancelling first keeps two animators from writing fraction at once. The new animation
        // starts from the current fraction, so a reversal at 0.4 runs from 0.4 back to 0 over the
        // full 200 ms.
        animator?.cancel()
        val target = if (checked) 1f else 0f
        if (animate) {
            animator = ValueAnimator.ofFloat(fraction, target).apply {
                duration = 200
                addUpdateListener {
                    fraction = it.animatedValue as Float
                    invalidate()
                }
                start()
            }
        } else {
            fraction = target
            invalidate()
        }
        // The listener is called as soon as the state changes, before any fade has finished.
        listener?.onCheckedChanged(this, checked)
    }

    override fun toggle() {
        // toggle always animates, while the one-argument setChecked never does.
        setChecked(!checked, true)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The preferred size is 22 dp, for example 44 px at density 2; resolveSize still follows
        // an exact or at-most spec from the parent.
        val size = (22 * density).toInt()
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        // Subtracting the full stroke width keeps the outline inside the view. For example, 44 px
        // with a 4 px stroke gives radius 18.
        val radius = minOf(width, height) / 2f - strokePaint.strokeWidth
        canvas.drawCircle(cx, cy, radius, strokePaint)
        if (fraction > 0f) {
            // The fill and the tick fade together. A fraction of 0.5 gives alpha 127, and this
            // replaces any alpha in the colour from setCheckedColor.
            fillPaint.alpha = (255 * fraction).toInt()
            canvas.drawCircle(cx, cy, radius, fillPaint)
            tick.reset()
            // The tick's points are fractions of the radius, so the tick scales with the view.
            tick.moveTo(cx - radius * 0.45f, cy)
            tick.lineTo(cx - radius * 0.1f, cy + radius * 0.35f)
            tick.lineTo(cx + radius * 0.45f, cy - radius * 0.3f)
            tickPaint.alpha = (255 * fraction).toInt()
            canvas.drawPath(tick, tickPaint)
        }
    }
}
