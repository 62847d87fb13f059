package com.synevik.library;

import android.graphics.Paint;

/**
 * Style a RuleSpan applies to its paint.
 */
public interface SpanStyle {

    void apply(Paint paint);
}
