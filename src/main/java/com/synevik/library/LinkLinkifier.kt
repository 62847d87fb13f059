/*
 * Builds clickable, styled spans over regex matches in a text and installs them on a TextView.
 * Rules pair a pattern with an optional style and click listener and are kept in the order added.
 * buildSpannable runs each rule's matcher over the text, keys each match by its range, can discard
 * ranges nested in others, then sets the spans shortest first. Each LinkSpan draws itself through
 * its rule's style and, when clicked, passes the text it covers to its rule's listener.
 */
package com.synevik.library

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import java.util.Random
import java.util.regex.Pattern

class LinkLinkifier {
    var removeOverlaps: Boolean = false
    var rules = mutableListOf<LinkRule>()
    var underlineLinks: Boolean = true
    var randomColors: Boolean = false

    fun addStyledPattern(pattern: Pattern, defaultColor: Int, listener: LinkClickListener?): LinkLinkifier {
        return addRule(pattern, object : LinkStyle(defaultColor) {
            override fun applyStyle(ds: TextPaint) {
                // With randomColors set, each draw picks new red and blue values with green fixed
                // at 100, so the color can change between redraws.
                ds.color = if (!randomColors) {
                    color
                } else {
                    val rnd = Random()
                    Color.argb(255, rnd.nextInt(256), 100, rnd.nextInt(256))
                }
                ds.isUnderlineText = underlineLinks
            }
        }, listener)
    }

    fun buildSpannable(editable: CharSequence): SpannableStringBuilder {
        // Keyed by range, so a later rule matching exactly the same span replaces the earlier
        // rule's span.
        val spanRangeMap = mutableMapOf<IntRange, LinkSpan>()
        for (rule in rules) {
            val matcher = rule.pattern.matcher(editable)
            while (matcher.find()) {
                // The range's last holds the matcher's exclusive end, and setSpan below uses it as
                // the exclusive end too.
                spanRangeMap[IntRange(matcher.start(), matcher.end())] = LinkSpan(rule)
            }
        }

        if (removeOverlaps) {
            // Drop every range that lies entirely inside another one
            val overlappedRangesToRemove = mutableSetOf<IntRange>()
            spanRangeMap.keys.forEach { range1 ->
                spanRangeMap.keys.forEach { range2 ->
                    if (range1 == range2) return@forEach
                    // The test is inclusive, so a range sharing one endpoint with a longer range
                    // still counts as contained.
                    if ((range1.first <= range2.first) && (range2.first <= range1.last) && (range1.first <= range2.last) && (range2.last <= range1.last)) {
                        overlappedRangesToRemove.add(range2)
                    }
                }
            }

            overlappedRangesToRemove.forEach {
                spanRangeMap.remove(it)
            }
        }

        val spannable = SpannableStringBuilder(editable)
        // Spans are set from the shortest range to the longest.
        for (entry in spanRangeMap.keys.sortedWith(LengthComparator())) {
            spannable.setSpan(spanRangeMap[entry], entry.first, entry.last, 0)
        }

        return spannable
    }

    fun linkify(textView: TextView) {
        val text = textView.text
        textView.text = buildSpannable(text)
        textView.movementMethod = LinkableMovementMethod.getInstance()
    }

    fun addRule(pattern: Pattern, style: LinkStyle?, listener: LinkClickListener?): LinkLinkifier {
        rules.add(LinkRule(pattern, style, listener))
        return this
    }

    inner class LinkSpan(private val rule: LinkRule): ClickableSpan() {
        override fun onClick(widget: View) {
            rule.listener?.onLinkClick(
                (widget as TextView).text.let {
                    it as Spanned
                    it.subSequence(
                        it.getSpanStart(this),
                        it.getSpanEnd(this)
                    ).toString()
                }
            )
            widget.invalidate()
        }

        override fun updateDrawState(ds: TextPaint) {
            rule.style?.applyStyle(ds)
        }
    }

    interface LinkClickListener {
        fun onLinkClick(text: String)
    }

    inner class LinkRule(val pattern: Pattern, val style: LinkStyle?, val listener: LinkClickListener?)

    abstract class LinkStyle(val color: Int) {
        abstract fun applyStyle(paint: TextPaint)
    }

}
