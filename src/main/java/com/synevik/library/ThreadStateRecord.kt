package com.synevik.library

import kotlin.coroutines.CoroutineContext

/**
 * The states saved from several [ThreadBoundElement]s of one context (ThreadContextKt): [append]
 * keeps each element with the state it replaced, and [restore] hands them back in reverse order.
 */
class ThreadStateRecord(@JvmField val context: CoroutineContext, n: Int) {
    private val values = arrayOfNulls<Any>(n)
    private val elements = arrayOfNulls<ThreadBoundElement<Any?>>(n)
    private var i = 0

    @Suppress("UNCHECKED_CAST")
    fun append(element: ThreadBoundElement<*>, value: Any?) {
        values[i] = value
        elements[i++] = element as ThreadBoundElement<Any?>
    }

    fun restore(context: CoroutineContext) {
        for (index in elements.indices.reversed()) {
            elements[index]!!.restoreThreadState(context, values[index])
        }
    }
}
