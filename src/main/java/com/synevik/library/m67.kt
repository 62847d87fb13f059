package com.synevik.library

import android.app.Activity
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

/**
 * androidx core-splashscreen's SplashScreen under the short names its callers use:
 * `m67.b_3.a(activity)` is SplashScreen.installSplashScreen(activity) and `c { }` is
 * setKeepOnScreenCondition. Each hands on to the real class.
 */
class m67 private constructor(private val screen: SplashScreen) {

    /** setKeepOnScreenCondition: the splash stays while the condition answers true. */
    fun c(condition: () -> Boolean) {
        screen.setKeepOnScreenCondition { condition() }
    }

    companion object b_3 {
        /** installSplashScreen; called before super.onCreate, as the real one must be. */
        @JvmStatic
        fun a(activity: Activity): m67 = m67(activity.installSplashScreen())
    }
}
