package com.synevik.library

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope

/** kotlinx.coroutines.GlobalScope under its obfuscated name: a = the INSTANCE, a scope bound to no lifecycle. */
@OptIn(DelicateCoroutinesApi::class)
object pr2 {
    @JvmField
    val a: CoroutineScope = GlobalScope
}
