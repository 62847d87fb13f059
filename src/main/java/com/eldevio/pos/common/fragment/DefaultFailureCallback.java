/*
 * Supplies the shared failure callback for BarCodeFragmentNew's no-argument constructor; it checks
 * the message for null and then discards it.
 */
package com.eldevio.pos.common.fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class DefaultFailureCallback extends Lambda implements Function1 {
    public static final DefaultFailureCallback INSTANCE = new DefaultFailureCallback();

    public DefaultFailureCallback() {
        super(1);
    }

    public final void accept(@NotNull String it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Object invoke(Object value) {
        // A value that is not a String fails this cast before accept runs.
        this.accept((String) value);
        return Unit.INSTANCE;
    }
}
