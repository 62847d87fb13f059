package com.synevik.library

/** The user the device registers as, or the changes to the registered user. */
data class UserPayload(
    val userId: String? = null,
    val name: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val company: String? = null,
    val customData: Map<String, Any>? = null
)
