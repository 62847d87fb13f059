package com.synevik.library

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * kotlinx.coroutines.BuildersKt under its obfuscated name: b(scope, context, start, block) = launch,
 * e(context, block) = withContext. A null start is the default start.
 */
object p40 {
    @JvmStatic
    fun b(
        scope: CoroutineScope,
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart? = null,
        block: suspend CoroutineScope.() -> Unit
    ): Job = scope.launch(context, start ?: CoroutineStart.DEFAULT, block)

    @JvmStatic
    suspend fun <T> e(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        withContext(context, block)
}
