package com.synevik.library

import kotlin.coroutines.CoroutineContext

/**
 * A coroutine-context element that sets some thread-local state of its own while a coroutine runs
 * on a thread ([updateThreadState], which returns the state it replaced) and puts that old state
 * back when the coroutine leaves the thread ([restoreThreadState]); see ThreadContextKt.
 */
interface ThreadBoundElement<S> : CoroutineContext.Element {
    fun updateThreadState(context: CoroutineContext): S

    fun restoreThreadState(context: CoroutineContext, oldState: S)
}
