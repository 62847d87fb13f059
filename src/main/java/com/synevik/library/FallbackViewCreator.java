package com.synevik.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Creates a view the usual way when no interceptor of an {@link InflateRequest} has made one.
 */
public interface FallbackViewCreator {
    View onCreateView(View parent, String name, Context context, AttributeSet attrs);
}
