/*
 * Base for flows whose subclasses emit in collectValues, while collect sends every emission
 * through the coroutines library's internal SafeCollector, which the suppression makes reachable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.synevik.library

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlin.coroutines.coroutineContext

internal abstract class BaseFlow<T> : Flow<T> {

    abstract suspend fun collectValues(collector: FlowCollector<T>)

    final override suspend fun collect(collector: FlowCollector<T>) {
        // Wraps the collector so emissions are checked against the collecting coroutine's context
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            collectValues(safeCollector)
        } finally {
            // Runs in finally, so the wrapper is released even when collection throws or is
            // cancelled.
            safeCollector.releaseIntercepted()
        }
    }
}
