package com.synevik.library

/**
 * The tax-invoice QR payload under the names the invoice memo list uses: seller name, tax number,
 * time stamp, total with tax and tax total, built as QrCodeContentBuilder's tag-length-value
 * fields, Base64 encoded. Null values count as empty.
 */
class QrCodeBuilder {
    private val builder = QrCodeContentBuilder()

    fun setName(name: String?) = apply { builder.setStoreName(name ?: "") }

    fun setTaxNo(taxNo: String?) = apply { builder.setTaxNumber(taxNo ?: "") }

    fun setDate(date: String?) = apply { builder.setTimestamp(date ?: "") }

    fun setTotal(total: String?) = apply { builder.setTotalAmount(total ?: "") }

    fun setTotalTax(totalTax: String?) = apply { builder.setTaxAmount(totalTax ?: "") }

    fun build(): String = builder.build()
}
