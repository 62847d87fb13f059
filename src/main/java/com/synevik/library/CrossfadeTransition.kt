/*
 * Cross-fades a Coil image result into its target view and suspends until the fade ends.
 * transition() sets the result at once, with no fade, for memory-cache hits and for views that are
 * not shown. Otherwise it builds a CrossfadeDrawable from the target's current drawable to the
 * result's drawable and hands it to the target. It then waits on a cancellable coroutine that
 * CrossfadeCallback resumes when the animation ends. If the wait is cancelled or anything throws,
 * the animation is stopped and the exception rethrown.
 */
package com.synevik.library

import coil.decode.DataSource
import coil.drawable.CrossfadeDrawable
import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult
import coil.size.Scale
import coil.transition.Transition
import coil.transition.TransitionTarget
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * A [Transition] that cross-fades from the placeholder image, if any, to the result drawable.
 *
 * @see CrossfadeDrawable
 */
class CrossfadeTransition(
    val durationMillis: Int = 100,
    val preferExactIntrinsicSize: Boolean = false
) : Transition {

    init {
        // A zero or negative duration throws IllegalArgumentException when the transition is
        // constructed.
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override suspend fun transition(target: TransitionTarget, result: ImageResult) {
        // Skip the animation if the result was served from the memory cache.
        if (result is SuccessResult && result.metadata.dataSource == DataSource.MEMORY_CACHE) {
            target.onSuccess(result.drawable)
            return
        }

        // Skip the animation if the view isn't visible.
        if (!target.view.isShown) {
            // Success and error results each set their own drawable directly, and the method
            // returns without waiting.
            when (result) {
                is SuccessResult -> target.onSuccess(result.drawable)
                is ErrorResult -> target.onError(result.drawable)
            }
            return
        }

        // The variable is declared outside the try so the catch block can stop the animation. It
        // is still null if the failure comes before the drawable is built.
        var animation: CrossfadeDrawable? = null
        try {
            suspendCancellableCoroutine<Unit> { continuation ->
                val placeholder = target.drawable
                val drawable = result.drawable
                // Views that are not an ImageView fall back to Scale.FILL.
                val scale = (target.view as? ImageView)?.getScale() ?: Scale.FILL
                // fadeStart is false only for a success whose metadata reports a placeholder
                // memory cache key. Error results, and successes without that key, fade the start
                // drawable out.
                animation = CrossfadeDrawable(
                    start = placeholder, end = drawable, scale = scale,
                    durationMillis = durationMillis,
                    fadeStart = result !is SuccessResult || !result.metadata.isPlaceholderMemoryCacheKeyPresent,
                    preferExactIntrinsicSize = preferExactIntrinsicSize
                )
                // Only this callback resumes the continuation, so transition() stays suspended
                // until the drawable reports that its animation has ended.
                animation!!.registerAnimationCallback(CrossfadeCallback(animation!!, continuation))
                when (result) {
                    is SuccessResult -> target.onSuccess(animation!!)
                    is ErrorResult -> target.onError(animation!!)
                }
            }
        } catch (throwable: Throwable) {
            // On cancellation or failure the drawable is stopped before the exception propagates.
            // Rethrowing keeps cancellation visible to the caller.
            animation?.stop()
            throw throwable
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality uses durationMillis and preferExactIntrinsicSize; hashCode uses only
        // durationMillis, which stays consistent with it.
        return other is CrossfadeTransition && durationMillis == other.durationMillis &&
            preferExactIntrinsicSize == other.preferExactIntrinsicSize
    }

    override fun hashCode(): Int {
        return durationMillis
    }

    override fun toString(): String {
        return "CrossfadeTransition(durationMillis=$durationMillis)"
    }

    /**
     * Links the drawable's end event to the suspended coroutine.
     */
    private class CrossfadeCallback(
        private val animation: CrossfadeDrawable,
        private val continuation: CancellableContinuation<Unit>
    ) : AnimationCallback() {
        override fun onAnimationEnd(drawable: Drawable?) {
            // The callback detaches itself so the drawable no longer holds it, then resumes the
            // waiting coroutine.
            animation.unregisterAnimationCallback(this)
            continuation.resume(Unit)
        }
    }
}
