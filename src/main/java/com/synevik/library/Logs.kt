package com.synevik.library

/** Logs a debug message through LogHelper, which logs it only in debug mode (AppState). */
fun logDebug(tag: String, message: Any) {
    LogHelper.logDebug(tag, message)
}
