/*
 * Keeps one shared main-thread handler wrapper, built when the object is first initialized from an
 * asynchronous Handler on the main looper. createMainHandler uses the createAsync factory on API
 * 28 and later and a reflected three-argument constructor on older releases.
 */
package com.synevik.library

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainThreadHandlers {

    /**
     * Any Throwable while building, including reflection failures, leaves this null.
     */
    val mainHandler: MainThreadHandler? = try {
        MainThreadHandlerImpl(createMainHandler(Looper.getMainLooper(), true))
    } catch (e: Throwable) {
        null
    }

    @Volatile
    private var choreographer: Choreographer? = null

    // Async handlers skip vsync barriers; falls back to a plain handler when unavailable
    fun createMainHandler(looper: Looper, async: Boolean): Handler {
        return if (async) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Handler::class.java
                    .getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            } else {
                try {
                    val constructor = Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                    // Passes a null callback and true for the async flag.
                    constructor.newInstance(looper, null, true)
                } catch (e: NoSuchMethodException) {
                    Handler(looper)
                }
            }
        } else {
            Handler(looper)
        }
    }
}
