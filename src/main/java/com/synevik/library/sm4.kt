package com.synevik.library

import kotlinx.coroutines.sync.Mutex

/** Makes mutexes (kotlinx MutexKt). */
object sm4 {
    /** Mutex(locked); the other two arguments are the Kotlin default-argument mask and marker. */
    @JvmStatic
    fun b(locked: Boolean, mask: Int, marker: Any?): qm4 = qm4(Mutex(locked))
}
