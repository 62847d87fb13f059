package com.synevik.library

import com.eldevio.pos.common.model.Sale
import com.eldevio.pos.common.model.SaleCharge
import com.eldevio.pos.common.model.SaleItem
import com.eldevio.pos.common.model.SaleState

/*
 * The getter names the receipt printers (ReceiptPrinter2, ReceiptPrinter) call on the Kotlin sale
 * models, whose values are properties there: each hands on to its property or function.
 */

fun Sale.getInvoiceNumber(): String = invoiceNumber

fun SaleState.getTotalAmount(): Double = totalAmount

fun SaleState.getTotalTaxAmount(): Double = totalTaxAmount

fun SaleState.getSubtotal(): Double = subtotal

fun SaleState.getCustomerName(): String? = customerName

fun SaleState.getCustomerPhoneNumber(): String? = customerPhoneNumber

fun SaleState.getCashierName(): String = cashierName

fun SaleState.getAmountSaved(): Double = amountSaved

fun SaleState.getCreatedClientTs(): Long = createdClientTs

fun SaleState.getItems(): MutableList<SaleItem> = items

fun SaleState.getCharges(): MutableList<SaleCharge> = charges

/** The change given back: SaleState.getAmountReturned() under its property name. */
val SaleState.amountReturned: Double
    get() = getAmountReturned()

fun SaleItem.getBaseAmount(): Double = baseAmount

fun SaleItem.getBaseSellingPrice(): Double = baseSellingPrice

fun SaleItem.getQuantity(): Double = quantity

fun SaleItem.getModifiers() = modifiers

fun SaleCharge.getAmount(): Double = amount

fun SaleCharge.getValue(): Double = value

fun SaleCharge.isPercentage(): Boolean = isPercentage
