package com.synevik.library

import android.util.Base64
import java.io.ByteArrayOutputStream

/**
 * Builds the content of a tax-invoice QR code: the seller's name, tax number, time stamp, total
 * and tax amount as tag-length-value fields (tags 1 to 5, each value UTF-8), Base64 encoded.
 */
class QrCodeContentBuilder {
    private var storeName = ""
    private var taxNumber = ""
    private var timestamp = ""
    private var totalAmount = ""
    private var taxAmount = ""

    fun setStoreName(value: String) = apply { storeName = value }

    fun setTaxNumber(value: String) = apply { taxNumber = value }

    fun setTimestamp(value: String) = apply { timestamp = value }

    fun setTotalAmount(value: String) = apply { totalAmount = value }

    fun setTaxAmount(value: String) = apply { taxAmount = value }

    fun build(): String {
        val out = ByteArrayOutputStream()
        listOf(storeName, taxNumber, timestamp, totalAmount, taxAmount).forEachIndexed { index, value ->
            val bytes = value.toByteArray(Charsets.UTF_8)
            out.write(index + 1)
            out.write(bytes.size)
            out.write(bytes)
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }
}
