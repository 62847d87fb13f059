package com.synevik.library

import androidx.fragment.app.FragmentActivity
import com.eldevio.pos.common.model.InvoiceMemo

/**
 * The tax-invoice screen's list of credit and debit notes (InvoiceMemoAdapter) under the short
 * name the screen uses, built from the objects the screen is injected with: the print service,
 * the saved printers (tq6, over SavedPrinters) and the locale util (the app's t34 is LocaleUtil).
 */
class ti3(
    context: FragmentActivity,
    memos: List<InvoiceMemo>,
    receiptPrintService: r46,
    savedPrinters: tq6,
    localeUtil: t34
) : InvoiceMemoAdapter(context, memos, receiptPrintService, savedPrinters.printers, localeUtil as LocaleUtil)
