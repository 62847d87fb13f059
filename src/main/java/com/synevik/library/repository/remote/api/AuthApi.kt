package com.synevik.library.repository.remote.api

/** The help API's sign-in service for the device (ApiConfigKt.getApiUrl); no call of it is made yet. */
interface AuthApi
