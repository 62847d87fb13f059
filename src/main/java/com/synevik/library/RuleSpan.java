/*
 * Draws a horizontal bar through the vertical middle of each line it spans, from x to the canvas
 * edge in the text direction, and reserves no leading margin.
 */
package com.synevik.library;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public class RuleSpan implements LeadingMarginSpan {
    public final Rect rect = RectPaintFactory.createRect();
    public final Paint paint = RectPaintFactory.createPaint();
    public final SpanStyle style;

    public RuleSpan(final SpanStyle style) {
        this.style = style;
    }

    @Override
    public void drawLeadingMargin(final Canvas canvas, final Paint paint, final int x, final int dir, final int top, final int baseline, final int bottom, final CharSequence text, final int start, final int end, final boolean first, final Layout layout) {
        final int middle = top + (bottom - top) / 2;
        // Copies the text paint first so the style only adds to its settings and the caller's
        // paint is left unaltered.
        this.paint.set(paint);
        this.style.apply(this.paint);
        // Rounds the stroke width, halves it and rounds again: stroke 3 gives (int)3.5 = 3, then
        // 1.5 + 0.5 = 2, so the bar runs from middle − 2 to middle + 2.
        final int halfHeight = (int) ((int) (this.paint.getStrokeWidth() + 0.5f) / 2.0f + 0.5f);
        int left = x;
        int right;
        // Positive dir means left-to-right, so the bar runs right from x; otherwise it ends at x
        // and starts one canvas width to its left.
        if (dir > 0) {
            right = canvas.getWidth();
        }
        else {
            right = x;
            left = x - canvas.getWidth();
        }
        this.rect.set(left, middle - halfHeight, right, middle + halfHeight);
        canvas.drawRect(this.rect, this.paint);
    }

    @Override
    public int getLeadingMargin(final boolean first) {
        return 0;
    }
}
