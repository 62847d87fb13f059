/*
 * Forwards each value downstream while the predicate holds. The first failing value is dropped,
 * and AbortFlowException, carrying this collector, stops the upstream collection.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.synevik.library

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

internal class TakeWhileCollector<T>(
    private val predicate: suspend (T) -> Boolean,
    private val collector: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val shouldContinue = predicate(value)

        if (shouldContinue) {
            collector.emit(value)
        } else {
            throw AbortFlowException(this)
        }
    }
}
