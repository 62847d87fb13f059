package com.synevik.library

/** The help-centre application (project) the SDK was initialized for, as the help API answers it. */
data class ApplicationResponse(
    val id: Int = 0,
    val name: String? = null,
    val language: String? = null,
    val isEnabled: Boolean = true,
    val isKbDisabled: Boolean = false,
    val isWriteEnabled: Boolean = true,
    val isFileUploadEnabled: Boolean = true,
    val isOnline: Boolean? = null
)
