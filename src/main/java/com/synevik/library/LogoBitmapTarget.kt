package com.synevik.library

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes the caller's suspended load once, with the loaded bitmap, or with null when the load
 * fails or is cleared before it.
 */
class LogoBitmapTarget(private val continuation: Continuation<Bitmap?>) : CustomTarget<Bitmap>() {
    private var resumed = false

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        println("Logo bitmap size: ${resource.width} x ${resource.height}")

        resumeOnce(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) = resumeOnce(null)

    /**
     * A clear after the bitmap arrived does nothing.
     */
    override fun onLoadCleared(placeholder: Drawable?) = resumeOnce(null)

    private fun resumeOnce(bitmap: Bitmap?) {
        if (!resumed) {
            resumed = true
            continuation.resume(bitmap)
        }
    }
}
