package com.synevik.library

/** The registered user: the help API's id for it and the token of the device session. */
data class UserResponse(
    val id: Int = 0,
    val userId: String? = null,
    val name: String? = null,
    val email: String? = null,
    val token: String? = null
)
