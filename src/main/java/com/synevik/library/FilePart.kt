package com.synevik.library

import okhttp3.MultipartBody

/** One file of a multipart upload to the help API. */
typealias FilePart = MultipartBody.Part
