package com.synevik.library

/** The user the device registers as, or the changes to it: the payload of the user calls. */
typealias UpdateUserRequest = UserPayload
