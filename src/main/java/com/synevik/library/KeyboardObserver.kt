package com.synevik.library

import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import java.lang.ref.WeakReference

/**
 * Watches the layout of a root view and tells [listener] when the soft keyboard opens, closes or
 * changes its height: the keyboard is what covers the bottom of the screen below the window's
 * visible frame, and counts as open when it covers more than 15% of the screen.
 */
class KeyboardObserver(
    private val context: Context,
    private val windowManager: WindowManager,
    private val rootView: WeakReference<View>,
    private val listener: Listener,
) {

    interface Listener {
        fun onKeyboardChanged(keyboardHeight: Int, keyboardOpen: Boolean, isLandscape: Boolean)
    }

    private var lastHeight = -1
    private var started = false

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { check() }

    fun start() {
        val view = rootView.get() ?: return
        if (started) return
        started = true
        view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        check()
    }

    fun stop() {
        if (!started) return
        started = false
        rootView.get()?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
    }

    private fun check() {
        val view = rootView.get() ?: return
        val visible = Rect()
        view.getWindowVisibleDisplayFrame(visible)

        val screen = Point()
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getSize(screen)

        val keyboardHeight = (screen.y - visible.bottom).coerceAtLeast(0)
        if (keyboardHeight == lastHeight) return
        lastHeight = keyboardHeight

        val keyboardOpen = keyboardHeight > screen.y * 0.15
        val isLandscape = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        listener.onKeyboardChanged(if (keyboardOpen) keyboardHeight else 0, keyboardOpen, isLandscape)
    }
}
