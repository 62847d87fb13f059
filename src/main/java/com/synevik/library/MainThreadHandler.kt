package com.synevik.library

import android.os.Handler

/**
 * A dispatcher of work to the main thread (MainThreadHandlers.mainHandler).
 */
abstract class MainThreadHandler

/**
 * The main-thread dispatcher over the handler that MainThreadHandlers creates.
 */
class MainThreadHandlerImpl(val handler: Handler) : MainThreadHandler()
