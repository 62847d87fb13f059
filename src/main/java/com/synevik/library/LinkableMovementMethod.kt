package com.synevik.library

import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod

/** The platform's link movement method (LinkMovementMethod) under the name the library calls it by. */
object LinkableMovementMethod {
    @JvmStatic
    fun getInstance(): MovementMethod = LinkMovementMethod.getInstance()
}
