package com.synevik.library

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.eldevio.pos.common.model.Sale

/**
 * The report page ([SalesListPage]) under the short names the report v2 Java code calls: a() its
 * fragment, b() its title, c() its tab label; the companion [a] hands on to SalesListPage's.
 */
abstract class xw {
    fun a(): Fragment = (this as SalesListPage).createFragment()

    fun b(): String = (this as SalesListPage).title

    fun c(): Int = (this as SalesListPage).iconResId

    companion object a {
        /** formatCurrency */
        fun b(value: Double, ctx: Context): String = SalesListPage.formatCurrency(value, ctx)

        /** createItems: a new list of every page, in the default order. */
        @Suppress("UNCHECKED_CAST")
        fun c(): ArrayList<xw> = SalesListPage.createItems() as ArrayList<xw>

        /** roundToTwoDecimals */
        fun d(value: Double): Double = SalesListPage.roundToTwoDecimals(value)

        /** showSalesSheet: the sales of one row in a bottom sheet (the page's host is a BaseActivity). */
        fun e(activity: FragmentActivity, data: List<Sale>) =
            SalesListPage.showSalesSheet(activity as BaseActivity, data)
    }
}
