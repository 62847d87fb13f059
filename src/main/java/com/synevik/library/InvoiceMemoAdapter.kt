/*
 * Renders a list of credit and debit invoice memos as cards, labels each card in a primary and an
 * optional secondary language, can add a QR code, and lets the user send a memo to a saved
 * printer. Binding flows from onBindViewHolder into MemoViewHolder.bind, which fills every view
 * from the memo and from LocalSave preferences. The card's print button opens printDialog, which
 * loads the saved printers and, once one is picked, builds EstimateOptions in buildPrintSettings
 * and hands everything to receiptPrintService on the IO dispatcher. Binding, option building and
 * printing all read StateValue.businessValue with a non-null assertion, so it must be set before
 * any of them run.
 */
package com.synevik.library

import android.content.Intent
import android.content.res.Resources
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eldevio.pos.common.helper.Common
import com.eldevio.pos.common.helper.LocalSave
import com.eldevio.pos.common.model.InvoiceMemo
import com.eldevio.pos.common.model.PrinterConfig
import com.eldevio.pos.common.model.ReceiptPrintSettings
import com.eldevio.pos.common.singleton.StateValue
import com.eldevio.pos.printer.activity.PrinterHomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

open class InvoiceMemoAdapter internal constructor(
    private val context: FragmentActivity,
    private val memos: List<InvoiceMemo>,
    private val receiptPrintService: ReceiptPrintService,
    private val savedPrinters: SavedPrinters,
    private val localeUtil: LocaleUtil
) : RecyclerView.Adapter<InvoiceMemoAdapter.MemoViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemoViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = InvoiceMemoItemBinding.inflate(inflater, parent, false)
        return MemoViewHolder(binding)
    }

    /**
     * Merges the chosen printer's layout settings with the business's receipt settings. If the
     * business has none, a default ReceiptPrintSettings is used. The currency starts as the
     * LocalSave currency and is replaced by the printer's currency text only when that text is
     * non-empty. For example, a saved "$" with printer text "USD " prints as "USD ", but with
     * empty printer text it stays "$".
     */
    private fun buildPrintSettings(printerConfig: PrinterConfig): EstimateOptions {
        var currencySymbol = LocalSave.getcurrency(context)
        val business = StateValue.businessValue!!
        val printSettings = business.getReceiptPrintSettings()
            ?: com.eldevio.pos.common.model.ReceiptPrintSettings()

        val options = EstimateOptions().apply {
            setPrintWidthInMm(printerConfig.getPrintWidthInMm())
            setSpaceBetweenLinesInMm(printerConfig.getSpaceBetweenLinesInMm())
            setAddLineSpaceBetweenItems(printerConfig.getAddLineSpaceBetweenItems())
            if (printerConfig.getCurrencyText().isNotEmpty()) {
                currencySymbol = printerConfig.getCurrencyText()
            }
            setCurrencySymbol(currencySymbol)
            setFontSize(printerConfig.getFontSize())
            setShowAmountSaved(printSettings.getShowAmountSaved())
            // The template is only copied when amount saved is switched on, so a disabled setting
            // leaves the options' template untouched.
            if (isShowAmountSaved()) {
                setAmountSavedTemplate(printSettings.getAmountSavedTemplate())
            }
            setShowListPrice(printSettings.getShowListPrice())
            if (isShowListPrice()) {
                // An empty label from the settings falls back to the literal "List Price".
                setListPriceLabel(
                    printSettings.getListPriceLabel().let { label ->
                        if (label.isNotEmpty()) label else "List Price"
                    }
                )
            }
            setShowCustomerPhone(printSettings.getShowCustomerPhone())
            setShowCustomerAddress(printSettings.getShowCustomerAddress())
            setShowLogo(printSettings.getShowLogo())
            setShowBusinessAddress(printSettings.getShowBusinessAddress())
            setShowBusinessPhone(printSettings.getShowBusinessPhone())
            setShowBusinessWebsite(printSettings.getShowBusinessWebsite())
            setShowBusinessTaxNo(printSettings.getShowBusinessTaxNo())
            setShowNumberOfItems(printSettings.getShowNumberOfItems())
            // Both the setting and its override must be true for the powered-by line to print.
            setShowPoweredBy(printSettings.getShowPoweredBy() && printSettings.getShowPoweredByOverride())
            setShowPaymentDetails(printSettings.getShowPaymentDetails())
            setShowChangeReturned(printSettings.getShowChangeReturned())
            // A null business message falls back to the localized thank-you string.
            setLastMessage(business.lastMessage ?: context.getString(R.string.thank_you))
            // A missing cashierSettings map or a missing "name" entry both mean the cashier name
            // is not shown.
            setShowCashierName(business.cashierSettings?.get("name") ?: false)
        }

        return options
    }

    /**
     * The printer list starts empty and is filled inside a coroutine. The selection listener is
     * attached in that same coroutine, after the printers are set. The memo is captured by the
     * listener, so the memo printed is the one whose button was tapped.
     */
    private fun printDialog(memo: InvoiceMemo) {
        val bottomSheet = CustomViewDialog.DialogBuilder(context)
            .setAccentColor(R.color.dialog_accent)
            .setLayout(R.layout.dialog_select_printer, false)
            .build()

        // Throws if the dialog has no inflated view.
        val view = bottomSheet.getView()!!
        view.findViewById<View>(R.id.btn_close).setOnClickListener { bottomSheet.dismiss() }
        // Leaving for printer settings closes the sheet, so the user must tap print again after
        // adding a printer.
        view.findViewById<View>(R.id.btn_printer_settings).setOnClickListener {
            context.startActivity(Intent(context, PrinterHomeActivity::class.java))
            bottomSheet.dismiss()
        }

        val recyclerView = view.findViewById<RecyclerView>(R.id.recycle_view)
        val allPrinterNames = mutableListOf<PrinterConfig>()
        val printerAdapter = PrinterListAdapter(context, allPrinterNames)

        recyclerView.setLayoutManager(LinearLayoutManager(context))
        recyclerView.setItemAnimator(DefaultItemAnimator())
        recyclerView.setAdapter(printerAdapter)
        recyclerView.setNestedScrollingEnabled(false)
        printerAdapter.setSelectionMode(true, bottomSheet)

        context.lifecycleScope.launch(Dispatchers.Main) {
            val printerNames = savedPrinters.getPrinters()
            printerAdapter.setPrinters(printerNames)
            printerAdapter.setPrinterListener(object : PrinterSelectionListener {
                override fun onPrinterSelected(printerConfig: PrinterConfig) {
                    bottomSheet.dismiss()
                    // Option building and printing run on Dispatchers.IO, off the main thread,
                    // after the sheet is already dismissed.
                    context.lifecycleScope.launch(Dispatchers.IO) {
                        val estimateOptions = buildPrintSettings(printerConfig)
                        val business = StateValue.businessValue!!
                        // A null phone or website is sent as an empty string. The name, address
                        // and tax number are passed through unchanged.
                        receiptPrintService.print(
                            printerConfig,
                            estimateOptions,
                            business.name,
                            business.address,
                            business.phone ?: "",
                            business.website ?: "",
                            business.tax_no,
                            estimateOptions.getSummary(),
                            memo
                        )
                    }
                }
            })
        }
    }

    override fun onBindViewHolder(holder: MemoViewHolder, position: Int) {
        holder.bind(memos[position])
    }

    override fun getItemCount(): Int = memos.size

    /**
     * Declared inner so it can reach the adapter's context and localeUtil.
     */
    inner class MemoViewHolder(val binding: InvoiceMemoItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Views are recycled, so every field that varies per memo is set on each bind, with both
         * branches of each choice writing a value.
         */
        fun bind(memo: InvoiceMemo) {
            // Only the exact string "credit" counts as credit. Any other value, including null, is
            // styled and labelled as a debit note.
            if (memo.memoType == "credit") {
                binding.card.setCardBackgroundColor(
                        ContextCompat.getColor(context, 
                        R.color.credit_note
                    )
                )
            } else {
                binding.card.setCardBackgroundColor(
                        ContextCompat.getColor(context, 
                        R.color.debit_note
                    )
                )
            }

            binding.memoType.text = if (memo.memoType == "credit") "Credit Note" else "Debit Note"
            binding.invoiceNumber.text = memo.invoiceNumber
            binding.memoNumber.text = memo.memoNumber

            // The pattern comes from LocalSave, and US symbols keep '.' as the decimal point
            // whatever the device locale is. With a saved pattern of "#,##0.00", 1234.5 shows as
            // "1,234.50", and the currency is prefixed with no space.
            val mydecimalFormat = DecimalFormat(
                LocalSave.getNumberSystem(context),
                DecimalFormatSymbols(Locale.US)
            )
            binding.subtotal.text = LocalSave.getcurrency(context) + mydecimalFormat.format(memo.subtotal)
            binding.total.text = LocalSave.getcurrency(context) + mydecimalFormat.format(memo.total)

            val chargeAdapter = ChargeAdapter(context, localeUtil)
            chargeAdapter.setMemo(memo)
            binding.charges.setAdapter(chargeAdapter)

            // createdServerTs is read as epoch milliseconds. The QR code further down uses
            // createdClientTs instead.
            binding.date.text = SimpleDateFormat(getDateFormatPattern(), Locale.US)
                .format(Date(memo.createdServerTs))

            val adapter = InvoiceItemAdapter(context)
            adapter.applyMemo(memo)
            binding.items.setAdapter(adapter)

            // The empty placeholder replaces the item list only when nothing was added and nothing
            // was removed.
            if (memo.itemsAdded.isEmpty() && memo.itemsRemoved.isEmpty()) {
                binding.emptyItems.visibility = View.VISIBLE
                binding.items.visibility = View.GONE
            } else {
                binding.emptyItems.visibility = View.GONE
                binding.items.visibility = View.VISIBLE
            }

            // The listener captures this bind's memo, so a recycled holder prints the memo it
            // currently shows.
            binding.print.setOnClickListener {
                context.lifecycleScope.launch {
                    printDialog(memo)
                }
            }

            // Labels are shown in the invoice's primary and secondary language
            val business = StateValue.businessValue!!
            val printSettings = business.getReceiptPrintSettings() ?: ReceiptPrintSettings()
            val primaryLanguageCode = printSettings.getInvoicePrimaryLanguage()
            val secondaryLanguageCode = printSettings.getInvoiceSecondaryLanguage()
            val primaryLocale = localeUtil.toLocale(primaryLanguageCode)
            val secondaryLocale = localeUtil.toLocale(secondaryLanguageCode)
            // The primary resources are asserted non-null. Secondary resources may be null, and in
            // that case every secondary label is hidden.
            val primaryResources = localeUtil.localizedResources(context, primaryLocale)!!
            val secondaryResources = localeUtil.localizedResources(context, secondaryLocale)

            bindLabels(primaryResources, secondaryResources)

            // Both calls target the same view. When secondary resources exist their text
            // overwrites the primary text. When they are null, the second call hides the title
            // view.
            if (memo.memoType == "credit") {
                setLocalizedText(primaryResources, R.id.memo_title, R.string.invoice_memo_title_credit)
                setLocalizedText(secondaryResources, R.id.memo_title, R.string.invoice_memo_title_credit)
            } else {
                setLocalizedText(primaryResources, R.id.memo_title, R.string.invoice_memo_title_debit)
                setLocalizedText(secondaryResources, R.id.memo_title, R.string.invoice_memo_title_debit)
            }

            showQrCode(memo)
        }

        /**
         * Does nothing unless Common.isEjmaly returns true. The payload is built from the business
         * name, the cleaned tax number, the ISO client creation time, the total and the total tax.
         * The QR view is made visible only when a bitmap is produced, and nothing here hides it
         * again.
         */
        private fun showQrCode(memo: InvoiceMemo) {
            if (!Common.isEjmaly(context)) return

            val business = StateValue.businessValue!!
            val name = business.name
            val taxNo = formatTaxNo(business.tax_no)
            val date = Common.isoDateFromDate(Date(memo.createdClientTs))
            val total = localeUtil.formatMoney(memo.total, MoneyFormatOptions(false))
            val totalTax = localeUtil.formatMoney(memo.totalTax, MoneyFormatOptions(false))

            val bill = memo.invoiceNumber

            val qrCodeBuilder = QrCodeBuilder()
            qrCodeBuilder.setName(name)
                .setTaxNo(taxNo)
                .setDate(date)
                .setTotal(total)
                .setTotalTax(totalTax)

            val encryptedQr = qrCodeBuilder.build()
            val bitmap = Common.getQRBitmapFromString(encryptedQr)
            bitmap?.let {
                binding.qr.setImageBitmap(it)
                binding.qr.visibility = View.VISIBLE
            }
        }

        /**
         * A view id missing from the layout is skipped silently. Null resources hide the view.
         * Otherwise the view is shown, and its text is set only when it is a TextView.
         */
        private fun setLocalizedText(resources: Resources?, viewId: Int, stringId: Int) {
            val view = binding.root.findViewById<View>(viewId) ?: return
            if (resources == null) {
                view.visibility = View.GONE
                return
            }
            view.visibility = View.VISIBLE
            if (view is TextView) {
                view.text = resources.getString(stringId)
            }
        }

        /**
         * Each label has a primary and a secondary view, filled from the matching resources with
         * the same string id.
         */
        private fun bindLabels(primaryResources: Resources, secondaryResources: Resources?) {
            setLocalizedText(primaryResources, R.id.invoice_info_primary, R.string.invoice_info)
            setLocalizedText(secondaryResources, R.id.invoice_info_secondary, R.string.invoice_info)
            setLocalizedText(primaryResources, R.id.bill_to_primary, R.string.bill_to)
            setLocalizedText(secondaryResources, R.id.bill_to_secondary, R.string.bill_to)
            setLocalizedText(primaryResources, R.id.due_date_primary, R.string.due_date_label)
            setLocalizedText(secondaryResources, R.id.due_date_secondary, R.string.due_date_label)
            setLocalizedText(primaryResources, R.id.items_label_primary, R.string.invoice_field_items_label)
            setLocalizedText(secondaryResources, R.id.items_label_secondary, R.string.invoice_field_items_label)
            setLocalizedText(primaryResources, R.id.price_label_primary, R.string.invoice_field_price_label)
            setLocalizedText(secondaryResources, R.id.price_label_secondary, R.string.invoice_field_price_label)
            setLocalizedText(primaryResources, R.id.quantity_label_primary, R.string.invoice_field_quantity_label)
            setLocalizedText(secondaryResources, R.id.quantity_label_secondary, R.string.invoice_field_quantity_label)
            setLocalizedText(primaryResources, R.id.total_primary, R.string.total)
            setLocalizedText(secondaryResources, R.id.total_secondary, R.string.total)
            setLocalizedText(primaryResources, R.id.memo_note_primary, R.string.memo_note_label)
            setLocalizedText(secondaryResources, R.id.memo_note_secondary, R.string.memo_note_label)
        }

        private fun isDdMmYyyyFormat(): Boolean {
            // The match is exact and case-sensitive, and TextUtils.equals returns false for a null
            // preference, so anything else gives month-first dates.
            return TextUtils.equals(LocalSave.getTimestampSystem(context), "dd-mm-yyyy")
        }

        private fun getDateFormatPattern(): String {
            // Both patterns use US month abbreviations and a 12-hour clock with an AM/PM marker.
            // Only the order of day and month changes.
            return if (isDdMmYyyyFormat()) {
                "dd MMM yyyy - h:mm a"
            } else {
                "MMM dd yyyy - h:mm a"
            }
        }

        /**
         * A null or blank value becomes "UNSET". Otherwise every "VAT:" occurrence is removed and
         * any surrounding spaces are kept, so "VAT:12345" becomes "12345" and "VAT: 12" becomes "
         * 12".
         */
        private fun formatTaxNo(taxNo: String?): String {
            if (taxNo.isNullOrBlank()) return "UNSET"
            return taxNo.replace("VAT:", "")
        }
    }
}
