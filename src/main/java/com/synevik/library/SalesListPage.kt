/*
 * Base for report pages, each giving a title, an icon resource and the fragment to show. The
 * companion holds shared helpers: currency formatting from stored settings, the fixed list of
 * report pages, rounding to two decimals, and a bottom sheet listing sales. In that sheet,
 * showSalesSheet builds and sizes the dialog, shows it, then fills its list through SalesAdapter.
 * A tap on a row passes that sale's invoice id to the shared home listener.
 */
package com.synevik.library

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.eldevio.pos.common.helper.Common
import com.eldevio.pos.common.helper.LocalSave
import com.eldevio.pos.common.model.Sale
import com.eldevio.pos.common.singleton.StateValue
import java.text.DecimalFormat
import java.util.Locale

/**
 * Subclasses supply the three abstract members below for one report page.
 */
abstract class SalesListPage : xw() {
    abstract val title: String
    abstract val iconResId: Int
    abstract fun createFragment(): Fragment

    companion object {
        /**
         * Formats with the stored number pattern and the shared symbols, then puts the stored
         * currency directly in front with no space; the sheet adapter adds a space instead.
         */
        fun formatCurrency(value: Double, ctx: Context): String {
            val currency: String = LocalSave.getcurrency(ctx)
            val decimalFormat = DecimalFormat(
                LocalSave.getNumberSystem(ctx),
                Common.decimalFormatSymbols
            )
            val text = decimalFormat.format(value)
            return "$currency$text"
        }


        /**
         * Builds a new list on every call, holding 14 pages in a fixed order.
         */
        fun createItems(): ArrayList<SalesListPage> {
            return arrayListOf(
                OverviewReportTab(),
                SecondReportPage(),
                ThirdReportPage(),
                LowStockReportPresenter(),
                FifthReportPage(),
                TopCustomersReport(),
                ProfitReportCache(),
                RemainingStocksReportSource(),
                NinthReportPage(),
                SalesReportTab(),
                TopStocksReportProvider(),
                TwelfthReportPage(),
                SoldByReportProvider(),
                TaxReportTab()
            )
        }

        fun showSalesSheet(activity: BaseActivity, data: List<Sale>) {
            val view = activity.layoutInflater.inflate(AppLayouts.layoutList, null)
            val dialog = BottomSheetDialog(activity)
            dialog.setContentView(view)

            // In landscape the sheet opens fully expanded instead of partly collapsed.
            if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                val b: BottomSheetBehavior<*> =
                    BottomSheetBehavior.from(dialog.findViewById<View>(AppResourceIds.designBottomSheet)!! as FrameLayout)
                b.setState(BottomSheetBehavior.STATE_EXPANDED)
                val configuration = activity.resources.configuration
                // On screens wider than 450dp the window width is capped at 450dp in pixels, where
                // the added 0.5 rounds to nearest; at density 2.0 that is 900.5, so 900 px, with
                // full height kept.
                if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && configuration.screenWidthDp > 450) {
                    dialog.window!!.setLayout(
                        (450 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
            }
            dialog.show()

            // Rows use a vertical linear layout and the default animator, built from the given
            // data and the sale item layout.
            val salesCurrentView = dialog.findViewById<View>(AppResourceIds.salesList) as RecyclerView
            salesCurrentView.layoutManager = LinearLayoutManager(activity)
            salesCurrentView.itemAnimator = DefaultItemAnimator()
            salesCurrentView.adapter = SalesAdapter(data, AppLayouts.itemSale)

            // The close button only dismisses the dialog.
            view.findViewById<View>(AppResourceIds.closeButton)
                .setOnClickListener { view1: View ->
                    dismissSheet(dialog, view1)
                }
        }

        private fun dismissSheet(dialog: BottomSheetDialog, view1: View) {
            dialog.dismiss()
        }

        fun roundToTwoDecimals(value: Double): Double {
            val formattedString = String.format(Locale.US, "%.2f", value)
            return formattedString.toDouble()
        }


        /**
         * Binds each Sale to the row layout and opens the sale's invoice when its row is tapped.
         */
        private class SalesAdapter(list: List<Sale>, layoutId: Int) :
            BaseAdapter<Sale, BaseViewHolder>(layoutId, list) {
            init {

                // StateValue.stateHomeBaseListener must be set before any row is tapped, or the !!
                // in openInvoice throws.
                setOnItemClickListener { adapter, view, position ->
                    openInvoice(adapter as BaseAdapter<*, *>, view, position)
                }
            }

            private fun openInvoice(adapter: BaseAdapter<*, *>, view: View, position: Int) {
                val sale = getItem(position)
                StateValue.stateHomeBaseListener!!.showMessage(sale.state.invoiceId, true)
            }

            /**
             * Fills one row with the amount (currency, a space, then the total in the stored
             * number pattern), the formatted creation date, the bill and the payment mode.
             */
            override fun convert(holder: BaseViewHolder, item: Sale) {
                holder.setText(
                    AppResourceIds.saleAmount,
                    LocalSave.getcurrency(context) + " " + DecimalFormat(
                        LocalSave.getNumberSystem(context),
                        Common.decimalFormatSymbols
                    ).format(item.state.totalAmount)
                )
                holder.setText(
                    AppResourceIds.saleDate,
                    DateFormatter.formatDate(item.state.createdClientTs)
                )
                holder.setText(AppResourceIds.saleBill, item.state.bill)
                holder.setText(AppResourceIds.salePaymentMode, item.state.paymentMode)

                // The icon comes from a case-insensitive match on the payment mode; e.g. "credit
                // card" gets the card icon, and any mode not listed falls back to the cash icon.
                if (item.state.paymentMode.equals("Cash", ignoreCase = true)) {
                    holder.setImageResource(AppResourceIds.salePaymentIcon, AppDrawables.icCash)
                } else if (item.state.paymentMode.equals("Debit Card", ignoreCase = true)
                    || item.state.paymentMode.equals("Credit Card", ignoreCase = true)
                ) {
                    holder.setImageResource(AppResourceIds.salePaymentIcon, AppDrawables.icCard)
                } else if (item.state.paymentMode.equals("UPI / BHIM", ignoreCase = true)) {
                    holder.setImageResource(AppResourceIds.salePaymentIcon, AppDrawables.icUpi)
                } else if (item.state.paymentMode.equals("Store Credit", ignoreCase = true)) {
                    holder.setImageResource(AppResourceIds.salePaymentIcon, AppDrawables.icStoreCredit)
                } else if (item.state.paymentMode.equals("Google Pay", ignoreCase = true)) {
                    holder.setImageResource(AppResourceIds.salePaymentIcon, AppDrawables.icGooglePay)
                } else {
                    holder.setImageResource(AppResourceIds.salePaymentIcon, AppDrawables.icCash)
                }
            }
        }
    }
}
