package com.eldevio.pos.salescounter.billing

import com.synevik.library.fo1
import kotlin.jvm.internal.Lambda

object ParkedSaleCleaner : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        deleteIfParked(p1 as fo1)
        return Unit
    }

    fun deleteIfParked(document: fo1) {
        // Acts only when d() holds and status is exactly "parked"; null or any other status leaves
        // the document untouched.
        if (document.d()) {
            val status = document.i("status")
            if (status == "parked") {
                document.s().j()
            }
        }
    }
}
