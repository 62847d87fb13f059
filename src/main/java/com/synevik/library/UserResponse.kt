package com.synevik.library

import com.synevik.library.core.models.user.HCUser

/** The registered user: the help API's id for it and the token of the device session. */
data class UserResponse(
    val id: Int = 0,
    val userId: String? = null,
    val name: String? = null,
    val email: String? = null,
    val token: String? = null,
    /** The records the registration made (type "customers" is the user), and the visitor. */
    val userData: List<UserData> = emptyList(),
    val visitor: Visitor = Visitor()
) {
    data class UserData(val type: String? = null, val serverId: Int? = null, val user: HCUser? = null)

    data class Visitor(val id: String? = null)
}
