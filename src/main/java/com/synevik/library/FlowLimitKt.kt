/*
 * Builds a flow that passes on upstream values while the predicate holds. Each value goes through
 * TakeWhileCollector, which throws AbortFlowException to stop the upstream collection, and that
 * exception is caught here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.synevik.library

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

public fun <T> Flow<T>.takeWhile(predicate: suspend (T) -> Boolean): Flow<T> = object : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        val limitCollector: TakeWhileCollector<T> = TakeWhileCollector(predicate, collector)

        try {
            this@takeWhile.collect(limitCollector)
        } catch (e: AbortFlowException) {
            ye2.a(e, limitCollector)
        }
    }
}
