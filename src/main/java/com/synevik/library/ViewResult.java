package com.synevik.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewPump's InflateResult: the inflated view (or null) with the name, context and attributes it was
 * inflated for.
 */
public final class ViewResult {
    private final View view;
    private final String name;
    private final Context context;
    private final AttributeSet attrs;

    public ViewResult(View view, String name, Context context, AttributeSet attrs) {
        this.view = view;
        this.name = name;
        this.context = context;
        this.attrs = attrs;
    }

    public View view() {
        return this.view;
    }

    public String name() {
        return this.name;
    }

    public Context context() {
        return this.context;
    }

    public AttributeSet attrs() {
        return this.attrs;
    }
}
