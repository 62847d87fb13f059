/*
 * Provides a `FrameLayout` placeholder that takes the place of the soft keyboard. The view starts
 * hidden. Once attached to a window, it starts a `KeyboardObserver` on the root view. When the
 * keyboard opens, the view becomes visible and takes the keyboard's height. When the keyboard
 * closes, it hides. The height is never below 250 dp, and the last applied height is saved for
 * later reuse. Keyboard events can be muted with `setAttachedToKeyboardEvents`, and detaching from
 * the window stops the observer.
 */
package com.synevik.library

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import java.lang.ref.WeakReference

open class UnderKeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): FrameLayout(context, attrs, defStyle) {
    private var savedHeight: Int? = null
    private var keyboardObserver: KeyboardObserver? = null
    private var keyboardEventsEnabled: Boolean = true

    /**
     * Before layout, `height` is 0, so this call applies the default height to the layout params.
     */
    init {
        if (layoutParams == null) {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, defaultHeight)
        }

        visibility = View.GONE
        setNewHeight(defaultHeight)
    }

    private val defaultHeight: Int
        get() = context.pxFromDp(250)

    /**
     * A non-positive height falls back to the saved height, or to 250 dp. The result is then
     * raised to at least 250 dp. Example: at density 2, a 400 px keyboard becomes 500 px, while
     * 600 px is kept.
     */
    private fun setNewHeight(height: Int) {
        val newHeight = if (height <= 0) {
            savedHeight ?: context.pxFromDp(250)
        } else {
            height
        }.coerceAtLeast(context.pxFromDp(250))

        // Compares against the laid-out height, not the params, so an unchanged size skips the
        // layout update.
        if (this.height == newHeight) return

        val params = layoutParams
        params.height = newHeight
        layoutParams = params

        savedHeight = newHeight
    }

    fun isDisplayed(): Boolean = visibility == View.VISIBLE

    fun isKeyboardEventsEnabled(): Boolean = keyboardEventsEnabled

    fun show() {
        visibility = View.VISIBLE

        // If the view has not been laid out yet, `height` is 0 and the saved height is reused.
        setNewHeight(height)
    }

    fun hide() {
        visibility = View.GONE
    }

    fun setAttachedToKeyboardEvents(value: Boolean) {
        keyboardEventsEnabled = value
    }

    fun detachKeyboardObserver() {
        keyboardObserver?.stop()
        keyboardObserver = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val rootLayout = rootView

        setRoot(rootLayout)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        detachKeyboardObserver()
    }

    /**
     * Stops any previous observer first, so that only one observer drives this view. The root is
     * passed to the observer through a `WeakReference`.
     */
    fun setRoot(chatRootLayout: View) {
        detachKeyboardObserver()

        val windowManager =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        val attachedKeyboardObserver = KeyboardObserver(
            context,
            windowManager,
            WeakReference(chatRootLayout),
            object : KeyboardObserver.Listener {
                override fun onKeyboardChanged(keyboardHeight: Int, keyboardOpen: Boolean, isLandscape: Boolean) {
                    // When events are muted, visibility and height stay as they are.
                    if (!isKeyboardEventsEnabled()) {
                        return
                    }

                    LogHelper.logDebug(
                        TAG,
                        "keyboardHeight: $keyboardHeight, keyboardOpen: $keyboardOpen, isLandscape: $isLandscape"
                    )

                    visibility = if (keyboardOpen) {
                        View.VISIBLE
                    } else View.GONE

                    // The height is only updated when the keyboard is open, so the saved height
                    // survives while the keyboard is closed.
                    if (keyboardOpen) {
                        setNewHeight(keyboardHeight)
                    }
                }
            }
        )

        // Starting is deferred to a posted runnable. The identity check skips the start if
        // `setRoot` or `detachKeyboardObserver` replaced the observer before the runnable ran.
        // When `setRoot` is called on the UI thread, the field is assigned below before the
        // runnable runs.
        post {
            if (keyboardObserver === attachedKeyboardObserver) {
                attachedKeyboardObserver.start()
            }
        }

        keyboardObserver = attachedKeyboardObserver
    }

    private companion object {
        private const val TAG = "UnderKeyboardView"
    }
}
