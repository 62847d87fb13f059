package com.synevik.library

import android.content.Context
import android.widget.RelativeLayout

/**
 * ReceiptPrinter2 (the Android print of a receipt through a WebView) under the short name the
 * receipt screens use: o prints a receipt (printReceipt).
 */
class re1(localeUtil: LocaleUtil, appContext: Context) : ReceiptPrinter2(localeUtil, appContext) {

    suspend fun o(context: Context, receiptData: ReceiptData, container: RelativeLayout, fileName: String) =
        printReceipt(context, receiptData, container, fileName)
}
