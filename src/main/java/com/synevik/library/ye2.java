package com.synevik.library;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.AbortFlowException;
import kotlinx.coroutines.flow.internal.FlowExceptions_commonKt;

/**
 * Flow-abort helper of kotlinx-coroutines ({@link FlowLimitKt}): {@code a} rethrows an abort that
 * another collector raised and swallows the one raised by {@code owner}.
 */
public final class ye2 {
    private ye2() {
    }

    public static void a(AbortFlowException exception, FlowCollector<?> owner) {
        FlowExceptions_commonKt.checkOwnership(exception, owner);
    }
}
