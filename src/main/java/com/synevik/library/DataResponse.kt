package com.synevik.library

/** The help API's envelope: the answer sits under "data". */
data class DataResponse<T>(
    val data: T
)
