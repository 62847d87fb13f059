package com.eldevio.pos.business.activity

/** No-op callback for a Void result that needs no handling. */
object EmptyVoidCallback : (Void?) -> Unit {
    /**
     * Discards the result; the single object serves every caller.
     */
    override fun invoke(data: Void?) {}
}
