package com.synevik.library

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes the caller's suspended load once, with the loaded bitmap.
 */
class LogoBitmapTarget(private val continuation: Continuation<Bitmap>) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        println("Logo bitmap size: ${resource.width} x ${resource.height}")

        continuation.resume(resource)
    }

    /**
     * Does nothing, so no resume happens here.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}
}
