package com.synevik.library;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The context the receipt screens attach instead of their base context
 * (super.attachBaseContext(ah8.c.a(newBase))): a wrapper of that context, made by ah8.c.a.
 */
public class ah8 extends ContextWrapper {

    /** Makes the wrappers. */
    public static final Factory c = new Factory();

    public ah8(Context base) {
        super(base);
    }

    public static final class Factory {
        /** Wraps the base context. */
        public ContextWrapper a(Context base) {
            return new ah8(base);
        }
    }
}
