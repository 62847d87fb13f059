package com.synevik.library

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes the caller's suspended load once, with the loaded bitmap.
 */
class LogoBitmapTarget(private val continuation: Continuation<Bitmap>) : v81<Bitmap>() {
    override fun g(resource: Bitmap, transition: sx7<in Bitmap>?) {
        println("Logo bitmap size: ${resource.width} x ${resource.height}")

        continuation.resume(resource)
    }

    /**
     * Does nothing, so no resume happens here.
     */
    override fun i(placeholder: Drawable?) {}
}
