package com.synevik.library

/** The GDPR consent the help centre asks for before a chat: when to ask, and the checkbox text. */
data class GdprSettings(
    val checkBoxText: String? = null,
    val askWhenOnline: Boolean = false,
    val askWhenOffline: Boolean = false
) {
    fun shouldAsk(isOnline: Boolean): Boolean = if (isOnline) askWhenOnline else askWhenOffline
}
