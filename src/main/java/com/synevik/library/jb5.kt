package com.synevik.library

/** PickVisualMediaRequestKt under its obfuscated name: a(mediaType) = PickVisualMediaRequest(mediaType). */
object jb5 {
    @JvmStatic
    fun a(mediaType: o6.f): ib5 = ib5.a().b(mediaType).a()
}
