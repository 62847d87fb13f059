/*
 * Kotlin property reference base whose getValue returns get(). It takes its reflected form from
 * p66.e, and getGetter asks that reflected object, cast to fu3, for its getter.
 */
package com.synevik.library;

import kotlin.reflect.KCallable;

public abstract class PropertyReferenceBase extends kotlin.jvm.internal.PropertyReference implements fu3 {
    public PropertyReferenceBase() {
        super();
    }

    public PropertyReferenceBase(Object boundReceiver, Class owner, String name, String signature, int flags) {
        super(boundReceiver, owner, name, signature, flags);
    }

    @Override
    public Object getValue() {
        return get();
    }

    @Override
    public KCallable computeReflected() {
        return p66.e(this);
    }

    @Override
    public fu3.a getGetter() {
        return ((fu3) getReflected()).getGetter();
    }
}
