/*
 * Turns the business state and the receipt print settings into an EstimateInfo for one sale.
 * getSaleEstimateTemplate reads StateValue.businessValue and builds the options through
 * createReceiptPrintSettings. It then copies the business details and, when the logo is shown,
 * loads it through getBitmapFromUrl before attaching a clone of the sale. Both builders throw
 * IllegalStateException while StateValue.businessValue is null, so that state must be set before
 * either is called. The template is assembled on Dispatchers.Default, and the logo load switches
 * to Dispatchers.IO.
 */
package com.synevik.library

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.eldevio.pos.common.helper.LocalSave
import com.eldevio.pos.common.model.ReceiptPrintSettings
import com.eldevio.pos.common.model.Sale
import com.eldevio.pos.common.singleton.StateValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Helper class for printing receipts
 */
class ReceiptEstimateHelper(val context: Context) {

    /**
     * Build the estimate options from the receipt print settings
     */
    fun createReceiptPrintSettings(
        receiptSettings: ReceiptPrintSettings,
        currencyTextOverride: String,
    ): EstimateOptions {
        // The footer message and cashier settings below come from this value, so building options
        // without it is refused.
        val businessValue = StateValue.businessValue ?: throw IllegalStateException("Business value is null")

        // Determine currency
        var currency = LocalSave.getcurrency(context)

        val templateOptions = EstimateOptions()

        // Any non-empty override replaces the locally saved currency, and an empty string keeps
        // the saved one.
        if (currencyTextOverride.isNotEmpty()) {
            currency = currencyTextOverride
        }

        // Set basic fields
        templateOptions.currencySymbol = currency

        // Set field visibility settings
        templateOptions.showAmountSaved = receiptSettings.showAmountSaved
        // The template is copied only when the amount saved is shown, so a hidden flag leaves the
        // field as EstimateOptions initialised it.
        if (templateOptions.showAmountSaved) {
            templateOptions.amountSavedTemplate = receiptSettings.amountSavedTemplate
        }
        templateOptions.showListPrice = receiptSettings.showListPrice
        if (templateOptions.showListPrice) {
            // Only an empty label falls back to the fixed "List Price"; a label made only of
            // spaces is kept as it is.
            val listPriceLabel = if (receiptSettings.listPriceLabel.isNotEmpty())
                receiptSettings.listPriceLabel
            else "List Price"

            templateOptions.listPriceLabel = listPriceLabel
        }
        templateOptions.showCustomerPhone = receiptSettings.showCustomerPhone
        templateOptions.showCustomerAddress = receiptSettings.showCustomerAddress
        templateOptions.showLogo = receiptSettings.showLogo
        templateOptions.showBusinessAddress = receiptSettings.showBusinessAddress
        templateOptions.showBusinessPhone = receiptSettings.showBusinessPhone
        templateOptions.showBusinessWebsite = receiptSettings.showBusinessWebsite
        templateOptions.showBusinessTaxNo = receiptSettings.showBusinessTaxNo
        templateOptions.showNumberOfItems = receiptSettings.showNumberOfItems
        // Powered-by shows only when both the setting and its override are true; for example, true
        // and false hide it.
        templateOptions.showPoweredBy = receiptSettings.showPoweredBy && receiptSettings.showPoweredByOverride
        templateOptions.showPaymentDetails = receiptSettings.showPaymentDetails
        templateOptions.showChangeReturned = receiptSettings.showChangeReturned

        // Footer message from the business, or the default one
        val footerMessage = businessValue.lastMessage ?: context.getString(StringRes.default_footer_message)
        templateOptions.footerMessage = footerMessage
        // A missing cashier settings map and a missing "name" key both leave the cashier name
        // hidden.
        val showCashierName = businessValue.cashierSettings?.get("name") ?: false
        templateOptions.showCashierName = showCashierName
        templateOptions.showRate = receiptSettings.showRate

        return templateOptions
    }

    /**
     * Get a sale estimate template with business details
     */
    suspend fun getSaleEstimateTemplate(
        sale: Sale,
        currency: String,
    ): EstimateInfo {
        val businessValue = StateValue.businessValue ?: throw IllegalStateException("Business value is null")
        val receiptSettings = businessValue.receiptPrintSettings ?: ReceiptPrintSettings()

        // The whole template is built on the Default dispatcher, and this block suspends here
        // while the logo loads on IO.
        return withContext(Dispatchers.Default) {
            EstimateInfo().apply {
                options = createReceiptPrintSettings(receiptSettings, currency)

                // Business details
                title = businessValue.receiptPrintSettings?.title ?: ""
                businessName = businessValue.name ?: ""
                businessAddress = businessValue.address ?: ""
                businessTaxNo = businessValue.tax_no ?: ""
                businessWebsite = businessValue.website ?: ""
                businessPhone = businessValue.phone ?: ""

                // Logo
                var image: Bitmap? = null
                // This reads the flag from the options just built. A non-blank icon is required
                // even when a receipt logo is set, so an empty icon with a receipt logo URL skips
                // the load.
                if (options.showLogo) {
                    val icon = businessValue.icon
                    if (!icon.isNullOrBlank()) {
                        val overrideLogo = businessValue.receiptPrintLogo

                        // Use the receipt logo if set, else the icon
                        val logoUrl = overrideLogo.let { baseUrl ->
                            if (!baseUrl.isNullOrBlank()) baseUrl else icon
                        }
                        // A failed or cleared load returns null, so logo stays null and no
                        // exception reaches the caller.
                        image = getBitmapFromUrl(logoUrl)
                    }
                }

                logo = image


                // This currency always comes from local storage, even when an override was passed.
                // In that case it can differ from options.currencySymbol.
                this.currency = LocalSave.getcurrency(context)
                // Sale
                this.sale = sale.clone()
            }
        }
    }

    /**
     * Suspends until LogoBitmapTarget resumes with the bitmap, or with null when the load fails or
     * is cleared; if starting the Glide request throws, returns null instead.
     */
    suspend fun getBitmapFromUrl(url: String): Bitmap? = withContext(Dispatchers.IO) {
        suspendCoroutine<Bitmap?> { continuation ->
            try {
                Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .into(LogoBitmapTarget(continuation))
            } catch (e: Exception) {
                continuation.resume(null)
            }
        }
    }
}
