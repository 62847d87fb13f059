/*
 * Saves and restores the thread-bound state of a coroutine context's ThreadBoundElement entries
 * around a run on some thread. countThreadContext folds the context into 0 when it has no such
 * element, into the element itself when it has exactly one, or into an Int count when it has
 * several. updateThreadContext turns that result into a saved state: a marker, the single
 * element's old value, or a ThreadStateRecord filled by updateState. That saved state must later
 * go to restoreThreadContext with the same context, which undoes the update.
 */
package com.synevik.library

import kotlin.coroutines.CoroutineContext

private object FindThreadElement :
    Function2<ThreadBoundElement<*>?, CoroutineContext.Element, ThreadBoundElement<*>?> {
    override fun invoke(
        found: ThreadBoundElement<*>?,
        element: CoroutineContext.Element
    ): ThreadBoundElement<*>? {
        return if (found != null) found
        else element as? ThreadBoundElement<*>
    }
}

private object UpdateState :
    Function2<ThreadStateRecord, CoroutineContext.Element, ThreadStateRecord> {
    override fun invoke(
        threadState: ThreadStateRecord,
        element: CoroutineContext.Element
    ): ThreadStateRecord {
        if (element is ThreadBoundElement<*>) {
            threadState.append(element, element.updateThreadState(threadState.context))
        }
        return threadState
    }
}

/**
 * Tracing the fold from 0: the first element has count 0 and is returned itself; at the second,
 * the element is not an Int, so count is 1 and 2 is returned; the third gives 3.
 */
private object CountAccumulator :
    Function2<Any?, CoroutineContext.Element, Any?> {
    override fun invoke(
        countObj: Any?,
        element: CoroutineContext.Element
    ): Any? {
        if (element !is ThreadBoundElement<*>) return countObj
        val i = countObj as? Int
        val count = if (i != null) i else 1
        // a zero count yields the single element itself
        return if (count == 0) element else count + 1
    }
}

private val NO_THREAD_ELEMENTS = Scheduler("NO_THREAD_ELEMENTS")
private val countAll = CountAccumulator
private val findOne = FindThreadElement
private val updateState = UpdateState

@Suppress("UNCHECKED_CAST")
internal fun updateThreadContext(
    context: CoroutineContext,
    oldState: Any?
): Any? {
    // A null oldState means the elements are counted here; a caller may pass a result from
    // countThreadContext to skip that fold.
    val oldState = if (oldState == null) countThreadContext(context) else oldState
    return if (oldState == 0) NO_THREAD_ELEMENTS
    else if (oldState is Int) context.fold(ThreadStateRecord(context, oldState), updateState)
    else (oldState as ThreadBoundElement<Any?>).updateThreadState(context)
}

@Suppress("UNCHECKED_CAST")
internal fun restoreThreadContext(
    context: CoroutineContext,
    oldState: Any?
) {
    // The marker means no element changed any thread state, so there is nothing to undo.
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadStateRecord) oldState.restore(context)
    else {
        (context.fold(
            null,
            findOne
        ) as ThreadBoundElement<Any?>).restoreThreadState(
            context,
            oldState
        )
    }
}

internal fun countThreadContext(context: CoroutineContext): Any {
    return context.fold(0, countAll)!!
}
