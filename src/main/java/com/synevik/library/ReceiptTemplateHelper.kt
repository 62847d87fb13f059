/*
 * Builds the ReceiptData that a printer layer uses. There are two sources: a real sale, or a fixed
 * sample sale for previewing the layout. For a real sale, getReceiptPrintTemplate reads the
 * current business from StateValue and turns the printer config and receipt settings into
 * EstimateOptions through createPrintSettings. It then copies business details and currency, and
 * loads the logo through getBitmapFromUrl, all on the IO dispatcher. getSampleSaleReceipt takes
 * the business as a parameter and fills its options inline instead, so a few defaults differ. The
 * logo loader suspends on the main thread until Glide reports a bitmap or a failure, and returns
 * null rather than throwing.
 */
package com.synevik.library

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.eldevio.pos.common.helper.LocalSave
import com.eldevio.pos.common.helper.Reff
import com.eldevio.pos.common.model.Business
import com.eldevio.pos.common.model.PrinterConfig
import com.eldevio.pos.common.model.ReceiptPrintSettings
import com.eldevio.pos.common.model.Sale
import com.eldevio.pos.common.model.SaleCharge
import com.eldevio.pos.common.model.SaleItem
import com.eldevio.pos.common.model.SaleItemDiscount
import com.eldevio.pos.common.model.SaleItemTax
import com.eldevio.pos.common.model.SalePayment
import com.eldevio.pos.common.model.SaleState
import com.eldevio.pos.common.singleton.StateValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Holds only the Context, which is used for string resources, LocalSave lookups and Glide
 * requests; other inputs are read on each call.
 */
class ReceiptTemplateHelper(val context: Context) {


     suspend fun getReceiptPrintTemplate(
        printerConfig: PrinterConfig,
        sale: Sale
    ): ReceiptData {
        // Read before switching dispatchers, so a missing business fails at once with
        // IllegalStateException and nothing is built.
        val business = StateValue.businessValue  ?: throw IllegalStateException("Business value is null")
        // Falls back to a default ReceiptPrintSettings so options can still be built; the title
        // below reads business.receiptPrintSettings directly and becomes an empty string when
        // those settings are null.
        val printSettings = business. receiptPrintSettings ?: ReceiptPrintSettings()
        // The body runs on Dispatchers.IO; getBitmapFromUrl switches to Main on its own, so it can
        // be called from inside this block.
        return withContext(Dispatchers.IO) {
            val receiptData = ReceiptData()

            receiptData.options = createPrintSettings(printerConfig ,printSettings)

// Receipt title
            receiptData.title = business.receiptPrintSettings?.title ?: ""


// Business details
            receiptData.name = business.name ?: ""

            receiptData.address = business.address ?: ""

            receiptData.taxNo = business.tax_no ?: ""

            receiptData.website = business.website ?: ""

            receiptData.phone = business.phone ?: ""

            var logo: Bitmap? = null
            // The logo URL is receiptPrintLogo when that is non-blank, else icon. With icon set
            // and receiptPrintLogo blank, icon loads; with both set, receiptPrintLogo loads; with
            // icon blank, nothing loads even if receiptPrintLogo is set.
            if(receiptData.getOptions().isShowLogo()) {

                if(business.icon.isNullOrBlank().not()) {
                    logo = getBitmapFromUrl(
                        if(business.receiptPrintLogo.isNullOrBlank())  business.icon else business.receiptPrintLogo
                    )
                }
            }
            // Stays null when the option is off, the icon is blank, or Glide fails to load.
            receiptData.logo = logo

// Currency
            receiptData.currency = LocalSave.getcurrency(context)

// Bill details
            receiptData.sale = sale.clone()

            // The last expression of the block is the value withContext returns to the caller.
            receiptData
        }

    }

     /**
      * Maps printer hardware settings and the receipt settings onto a new EstimateOptions. It also
      * needs StateValue.businessValue for the last message and cashier flag, and throws
      * IllegalStateException when that is null.
      */
     fun createPrintSettings(
        printerConfig: PrinterConfig, receiptSettings: ReceiptPrintSettings , ): EstimateOptions {
        val business = StateValue.businessValue  ?: throw IllegalStateException("Business value is null")
        var currencySymbol = LocalSave.getcurrency(this.context)
        val options = EstimateOptions()

        options.printWidthInMm = printerConfig.printWidthInMm
        options.spaceBetweenLinesInMm = printerConfig.spaceBetweenLinesInMm
        options.addLineSpaceBetweenItems = printerConfig.addLineSpaceBetweenItems
        // A non-empty currencyText on the printer overrides the locally saved currency. With a
        // saved "$" and currencyText "USD", the receipt prints "USD"; with an empty currencyText
        // it keeps "$".
        if(printerConfig.currencyText.isNotEmpty())
            currencySymbol = printerConfig.currencyText
        options.currencySymbol = currencySymbol
        options.fontSize = printerConfig.fontSize

        //Print settings
        options.isShowAmountSaved = receiptSettings.showAmountSaved
        // The template is copied only when the flag is on; otherwise amountSavedTemplate keeps
        // whatever EstimateOptions starts with.
        if (options.isShowAmountSaved)
            options.amountSavedTemplate = receiptSettings.amountSavedTemplate
        options.isShowListPrice = receiptSettings.showListPrice
        if (options.isShowListPrice)
            // An empty configured label falls back to "List Price"; when the flag is off the label
            // is left untouched.
            options.listPriceLabel =
                receiptSettings.listPriceLabel.takeIf { it.isNotEmpty() } ?: "List Price"

        options.isShowCustomerPhone = receiptSettings.showCustomerPhone
        options.isShowCustomerAddress = receiptSettings.showCustomerAddress
        options.isShowLogo = receiptSettings.showLogo
        options.isShowBusinessAddress = receiptSettings.showBusinessAddress
        options.isShowBusinessPhone = receiptSettings.showBusinessPhone
        options.isShowBusinessWebsite = receiptSettings.showBusinessWebsite
        options.isShowBusinessTaxNo = receiptSettings.showBusinessTaxNo
        options.isShowNumberOfItems = receiptSettings.showNumberOfItems
        // The powered-by line needs both flags true; either one false hides it.
        options.isShowPoweredBy = receiptSettings.showPoweredBy && receiptSettings.showPoweredByOverride
        options.isShowPaymentDetails = receiptSettings.showPaymentDetails
        options.isShowChangeReturned = receiptSettings.showChangeReturned
        // Uses the default last message string when the business has none. The cashier flag after
        // it is false when cashierSettings is null or has no "name" key.
        options.lastMessage = business.lastMessage ?: context.getString(R.string.default_last_message)
        // Cashier settings
        options.isShowCashierName = business.cashierSettings?.get("name") ?: false
        options.isShowRate = receiptSettings.showRate
        // langCode is set only when the app's own language is requested; otherwise it keeps the
        // EstimateOptions default.
        if (receiptSettings.setAppLocalLang) {
            val langCode = LocalSave.getLangCode(context)
            options.langCode = langCode
        }
        return options
    }


     /**
      * Builds a preview receipt from fixed sample data without reading StateValue. Unlike
      * createPrintSettings, it copies amountSavedTemplate and listPriceLabel unconditionally, with
      * no "List Price" fallback. It also never sets langCode, uses the sample last message, and
      * shows the cashier name when the setting is absent. Apart from logo loading, it runs on the
      * caller's dispatcher.
      */
     suspend fun getSampleSaleReceipt(business: Business , printerConfig: PrinterConfig): ReceiptData {
        val printSettings = business.receiptPrintSettings ?: ReceiptPrintSettings()
        val currencySymbol = LocalSave.getcurrency(context)

        val receiptData = ReceiptData()

// Print Options
        //Configuration
        val options = EstimateOptions()
        options.printWidthInMm = printerConfig.printWidthInMm
        options.spaceBetweenLinesInMm = printerConfig.spaceBetweenLinesInMm
        options.addLineSpaceBetweenItems = printerConfig.addLineSpaceBetweenItems
        // Same override rule as createPrintSettings: a non-empty printer currencyText wins over
        // the saved symbol.
        val currencyText = if(printerConfig.currencyText.isNotEmpty()) printerConfig.currencyText else currencySymbol
        options.currencySymbol = currencyText
        options.fontSize = printerConfig.fontSize

        //Print settings
        options.isShowAmountSaved = printSettings.showAmountSaved
        options.isShowListPrice = printSettings.showListPrice
        options.isShowRate = printSettings.showRate
        options.listPriceLabel = printSettings.listPriceLabel

        options.amountSavedTemplate = printSettings.amountSavedTemplate
        options.isShowCustomerPhone = printSettings.showCustomerPhone
        options.isShowCustomerAddress = printSettings.showCustomerAddress
        options.isShowLogo = printSettings.showLogo
        options.isShowBusinessAddress = printSettings.showBusinessAddress
        options.isShowBusinessPhone = printSettings.showBusinessPhone
        options.isShowBusinessWebsite = printSettings.showBusinessWebsite
        options.isShowBusinessTaxNo = printSettings.showBusinessTaxNo
        options.isShowNumberOfItems = printSettings.showNumberOfItems
        options.isShowPoweredBy = printSettings.showPoweredBy && printSettings.showPoweredByOverride
        options.isShowPaymentDetails = printSettings.showPaymentDetails
        options.isShowChangeReturned = printSettings.showChangeReturned
        options.lastMessage = business.lastMessage ?: context.getString(R.string.sample_last_message)
        // Cashier Settings
        options.isShowCashierName =
            business.cashierSettings?.get("name") ?: true

        receiptData.options = options


// Business details

// Receipt title
        receiptData.title = business.receiptPrintSettings?.title ?: ""
        // name is assigned as is, without the empty-string fallback used for the fields below.
        receiptData.name = business.name
        receiptData.address = business.address ?: ""
        receiptData.taxNo = business.tax_no ?: ""
        // currency keeps the saved symbol even when currencyText overrides the symbol printed
        // through options.
        receiptData.currency = currencySymbol ?: ""
        // Same logo choice as real receipts: receiptPrintLogo if non-blank, else icon, and only
        // when icon is non-blank.
        if(receiptData.getOptions().isShowLogo()) {

            if(business.icon.isNullOrBlank().not()) {
                receiptData.logo = getBitmapFromUrl(
                    if(business.receiptPrintLogo.isNullOrBlank())  business.icon else business.receiptPrintLogo
                )
            }
        }

// Bill details
        val sale = Sale().apply {
            invoiceNumber = "ABC-123"
            createdClientTs = Date().time
        }

        val saleState = SaleState().apply {
            bill = "ABC-123"
            // The cashier name comes from the signed-in user's display name, trimmed of
            // surrounding spaces.
            cashierName = Reff.getUserDisplayName().trim()
            customerName = "Sample Customer"
            customerPhoneCode = "+01"
            customerPhoneNumber = "9999999999"
            customerPhoneWithCode = "+019999999999"
            customerAddress = "123 Main Street, New York, NY"
            createdClientTs = Date().time

            // Create sample items
            val items = arrayOf(
                SaleItem().apply {
                    id = "1"
                    itemName = "Coco Cola"
                    variantName = "Regular"
                    // Add tax details
                    taxes = mutableListOf(
                        SaleItemTax().apply {
                            value = 10.0 // 10% tax
                            amount = 45.6
                            taxType = context.getString(R.string.config_default_tax_type)
                        }
                    )
                    // Add discount
                    discounts = mutableListOf(
                        SaleItemDiscount().apply {
                            isPercentage = true
                            value = 5.0 // 5% discount
                            name = "Special Offer"
                            amount = 24.0
                        }
                    )
                    // The figures for this item agree with each other: 5% of 480 gives the 24
                    // discount, 480 - 24 = 456 is the baseAmount, and 10% of 456 gives the 45.6
                    // tax.
                    listPrice = 0.0
                    sellingPrice = 480.0
                    quantity = 1.0
                    baseAmount = 456.0
                    itemAmount = 472.0
                    discountedAmount = 448.0
                },

                SaleItem().apply {
                    id = "2"
                    itemName = "Lays Chips"
                    variantName = "Classic Salted"
                    // Add tax details
                    taxes = mutableListOf(
                        SaleItemTax().apply {
                            value = 5.0 // 5% tax
                            name = "VAT"
                            amount = 5.4
                        }
                    )

                    // Add discount
                    discounts = mutableListOf(
                        SaleItemDiscount().apply {
                            isPercentage = true
                            value = 10.0 // 10% discount
                            name = "Special Offer"
                            amount = 12.0
                        }
                    )
                    // For this item, 20 × 6 = 120 and 10% of that gives the 12 discount; 5% of 120
                    // - 12 = 108 gives the 5.4 tax.
                    listPrice = 0.0
                    sellingPrice = 20.0
                    quantity = 6.0
                    baseAmount = 103.6
                    itemAmount = 103.6
                    discountedAmount = 91.6
                }
            )

            // The spread operator copies the array elements into a new MutableList, as the model
            // expects a list.
            this.items = mutableListOf(*items)

            // Add charge
            val charges = arrayOf(
                SaleCharge().apply {
                    isPercentage = true
                    value = 20.0
                    amount = 200.0
                    chargeId = "delivery"
                }
            )
            this.charges = mutableListOf(*charges)

            // Add payment
            val payments = arrayOf(
                SalePayment().apply {
                    // Two payments, cash 610 with 700 tendered and credit 240.6; together 610 +
                    // 240.6 = 850.6 matches totalAmount.
                    amount = 610.0
                    tenderedAmount = 700.0
                    modeId = "Cash"
                },

                SalePayment().apply {
                    amount = 240.6
                    modeId = "Credit"
                },
            )
            this.payments = mutableListOf(*payments)

            // Totals
            totalQuantity = 7.0
            // The totalQuantity above is 1 + 6 from the two sample items.
            subtotal =  599.6
            totalAmount = 850.6
        }

        // The state must be attached before returning, since the receipt reads all bill details
        // through sale.state.
        sale.state = saleState
        receiptData.sale = sale
        return receiptData
    }

     /**
      * Suspends until Glide delivers a bitmap or reports failure. It returns null on a load
      * failure or when starting the request throws.
      */
     suspend fun getBitmapFromUrl(url: String): Bitmap? {
        // Glide requires into() to be called on the main thread, hence the switch to
        // Dispatchers.Main.
        return withContext(Dispatchers.Main) {
            suspendCoroutine { cont ->
                try {
                    Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // Logs the decoded logo dimensions to standard output before handing
                            // the bitmap back.
                            println("Logo bitmap size: ${resource.width} x ${resource.height}")

                            cont.resume(resource)
                        }
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            cont.resume(null)
                        }
                        // No action on clear; the continuation is resumed only by the two
                        // callbacks above or the catch block.
                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
                } catch (e: Exception) {
                    cont.resume(null)
                }
            }
        }
    }
}
