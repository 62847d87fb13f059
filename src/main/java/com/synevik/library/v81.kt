package com.synevik.library

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** Glide's Transition under the short name a target's override uses. */
typealias sx7<R> = Transition<R>

/**
 * Glide's CustomTarget with its two callbacks under the short names its subclasses override:
 * g when the resource is ready, i when it is cleared.
 */
abstract class v81<T : Any> : CustomTarget<T>() {

    abstract fun g(resource: T, transition: sx7<in T>?)

    abstract fun i(placeholder: Drawable?)

    override fun onResourceReady(resource: T, transition: Transition<in T>?) {
        g(resource, transition)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        i(placeholder)
    }
}
