package com.synevik.library

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

/** The coroutine scope of a lifecycle owner (androidx's LifecycleOwner.lifecycleScope). */
object kz3 {
    @JvmStatic
    fun a(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope
}
