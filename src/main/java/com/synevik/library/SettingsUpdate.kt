package com.synevik.library

/** A change of the chat settings; a null field leaves that setting as it is. */
data class SettingsUpdate(
    val title: String? = null,
    val enabled: Boolean? = null,
    val writeEnabled: Boolean? = null,
    val kbEnabled: Boolean? = null,
    val filesEnabled: Boolean? = null
)
