package com.synevik.library

import com.eldevio.pos.common.model.SaleState

/**
 * The payment mode a report row shows for a sale (SalesListPage's sales sheet): the mode of its
 * first payment, or "" for a sale with no payment.
 */
val SaleState.paymentMode: String
    get() = payments.firstOrNull()?.modeId ?: ""
