/*
 * Shows two switchable lists from the activity-scoped ReceiptBaseViewModel: invoices in one
 * RecyclerView and SfOrder orders in another. onCreateView builds both adapters and layout
 * managers, then observes the invoices, orders, pending-count and missing-timestamp LiveData to
 * update the adapters, the shared empty view, the load-more view and the cloud-sync FAQ link.
 * mOrderView chooses which list is visible. It starts from the activity intent's "order" extra and
 * is flipped by the two tab handlers, each of which then calls updateTabColors and
 * updateListVisibility. Paging goes through loadMoreReceipts, which canLoadMore limits to one
 * older-invoice request until the invoices LiveData emits again.
 */
package com.eldevio.pos.receipt.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.synevik.library.bt5
import kotlin.collections.emptyList
import com.synevik.library.j46
import com.synevik.library.kp5
import com.synevik.library.n25
import com.synevik.library.ow5
import com.synevik.library.qu5
import com.eldevio.pos.common.helper.Common
import com.eldevio.pos.common.helper.Constant
import com.eldevio.pos.common.helper.LocalSave
import com.eldevio.pos.common.helper.StaffHelper
import com.eldevio.pos.common.model.Invoice
import com.eldevio.pos.common.model.storefront.SfOrder
import com.eldevio.pos.common.singleton.StateValue
import com.eldevio.pos.receipt.viewmodels.ReceiptBaseViewModel

class TransactionsBaseFragment : Fragment() {
    private lateinit var mView: View
    private var mRecyclerView: RecyclerView? = null
    private var mInvoiceAdapter: j46? = null
    /**
     * True while the orders list is shown. Both list observers read it so that an emission for the
     * hidden list leaves the shared empty view p1 alone.
     */
    private var mOrderView = false
    private var mRecyclerView1: RecyclerView? = null
    private var mOrderAdapter: n25? = null
    /**
     * Cleared by every loadMoreReceipts call and set again by each invoices emission, so repeated
     * taps before new data arrives issue at most one request.
     */
    private var canLoadMore: Boolean = true

    /**
     * Scoped to the host activity, so the LiveData outlives this fragment's view and is shared
     * with anything else using the same activity's view model.
     */
    private val viewModel: ReceiptBaseViewModel by activityViewModels()

    fun isOrderMode(): Boolean {
        return mOrderView
    }

    /**
     * Builds the URL from the host stored in string resource ow5.b followed by the fixed path
     * "/faq/cloud-sync".
     */
    private fun openCloudSyncFaq(v: View?) {
        Common.openURL(getActivity(), "https://" + getString(ow5.b) + "/faq/cloud-sync")
    }

    private fun onLoadMoreClick(v: View?) {
        // Ignored in order mode, when detached, or when there is no last document. A null last
        // document is also the case in which updateListVisibility and the invoices observer hide
        // this button.
        if (mOrderView || getActivity() == null || viewModel.getLastDocument() == null) return
        Constant.addEventMultiple(
            "loadMore",
            "screen",
            "Today",
            "view",
            "add_more",
            null, null
        )
        loadMoreReceipts()
    }

    private fun onGetOldClick(v: View?) {
        Constant.addEventMultiple(
            "getOld",
            "screen",
            "Today",
            "view",
            "getOld",
            null, null
        )
        // Passes the current mode to the shared home-base listener's O. The listener must already
        // be set before a tap, or the !! throws.
        StateValue.stateHomeBaseListener!!
            .O(mOrderView)
    }

    private fun onInvoicesTabClick(v: View?) {
        mOrderView = false
        updateTabColors()
        updateListVisibility()
    }

    private fun onOrdersTabClick(v: View?) {
        mOrderView = true
        updateTabColors()
        updateListVisibility()
    }

    /**
     * The second argument is true when the staff check refuses viewing all receipts. canLoadMore
     * is cleared even when the request was skipped.
     */
    private fun loadMoreReceipts() {
        if (canLoadMore){
            viewModel.loadOlderInvoices(
                LocalSave.getSelectedBusinessId(getContext()),
                !StaffHelper.checkCanViewALLReceipt(getActivity(), false)
            )
        }
        canLoadMore = false
    }

    private fun loadMascotImage() {
        Constant.loadImage(
            getActivity(),
            Constant.MASCOT_SAD,
            mView.findViewById<ImageView>(bt5.y0)
        )
    }

    /**
     * Applies the same rules as the observers, on demand, for example after a tab switch. Both
     * RecyclerViews must already be assigned by onCreateView. In invoice mode, an invoice list of
     * 5 items with a null last document first shows m and then hides it again further down, so m
     * stays visible only when the list is non-empty and a last document exists.
     */
    fun updateListVisibility() {
        if (mOrderView) {
            mRecyclerView1!!.setVisibility(View.VISIBLE)
            mRecyclerView!!.setVisibility(View.GONE)
            mView.findViewById<View>(bt5.m)
                .setVisibility(View.GONE)

            // A null value counts as empty, so p1 shows before the first orders emission.
            if (viewModel.getOrders().getValue() == null || viewModel.getOrders().getValue()!!.isEmpty()) {
                mView.findViewById<View>(bt5.p1)
                    .setVisibility(View.VISIBLE)
            } else {
                mView.findViewById<View>(bt5.p1)
                    .setVisibility(View.GONE)
            }
        } else {
            mRecyclerView1!!.setVisibility(View.GONE)
            mRecyclerView!!.setVisibility(View.VISIBLE)
            if (viewModel.getInvoices().getValue() == null || viewModel.getInvoices().getValue()!!.isEmpty()) {
                mView.findViewById<View>(bt5.p1)
                    .setVisibility(View.VISIBLE)
                mView.findViewById<View>(bt5.m)
                    .setVisibility(View.GONE)
            } else {
                mView.findViewById<View>(bt5.p1)
                    .setVisibility(View.GONE)
                mView.findViewById<View>(bt5.m)
                    .setVisibility(View.VISIBLE)
            }
            if (viewModel.getLastDocument() == null) {
                mView.findViewById<View>(bt5.m)
                    .setVisibility(View.GONE)
            }
        }
    }

    /**
     * White-label contexts hide tab bar n1 and skip colouring. Otherwise the selected tab gets
     * background kp5.a with text colour kp5.f, and the other tab gets background kp5.e with text
     * colour kp5.a. x0 labels invoices and L1 labels orders.
     */
    fun updateTabColors() {
        if (Common.isWhiteLabel(getContext())) mView.findViewById<View>(bt5.n1)
            .setVisibility(View.GONE)
        else if (!mOrderView) {
            //invoicesTab
            mView.findViewById<RelativeLayout>(bt5.H0)
                .setBackgroundResource(kp5.a)
            //orderTab
            mView.findViewById<RelativeLayout>(bt5.F0)
                .setBackgroundResource(kp5.e)

            mView.findViewById<TextView>(bt5.x0)
                .setTextColor(Constant.getColor(getActivity(), kp5.f))
            mView.findViewById<TextView>(bt5.L1)
                .setTextColor(Constant.getColor(getActivity(), kp5.a))
        } else {
            mView.findViewById<RelativeLayout>(bt5.F0)
                .setBackgroundResource(kp5.a)
            mView.findViewById<RelativeLayout>(bt5.H0)
                .setBackgroundResource(kp5.e)

            mView.findViewById<TextView>(bt5.L1)
                .setTextColor(Constant.getColor(getActivity(), kp5.f))
            mView.findViewById<TextView>(bt5.x0)
                .setTextColor(Constant.getColor(getActivity(), kp5.a))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        mView = inflater.inflate(qu5.i, container, false)
        // The layout is inflated first, but a detached fragment returns null, so none of the
        // wiring below runs without an activity.
        if (getActivity() == null) {
            return null
        }
        mView.findViewById<View>(bt5.C0)
            .setOnClickListener { v: View? -> this.openCloudSyncFaq(v) }

        // The tab bar shows only when the current business exists and getSfId() is non-null.
        // updateTabColors, called at the end, can still hide it in white-label mode.
        mView.findViewById<View>(bt5.n1)
            .visibility = if (StateValue.businessValue != null && StateValue.businessValue!!
                .getSfId() != null
        ) View.VISIBLE else View.GONE
        // StateValue.ReceiptNotSync takes the emitted value on every emission.
        viewModel.getMissingTimestamp()
            .observe(getViewLifecycleOwner(), Observer { aBoolean: Boolean? ->
                StateValue.ReceiptNotSync = aBoolean!!
                // The FAQ link is visible only while the flag is true. A null emission would
                // already have thrown at the !! above.
                mView.findViewById<View>(bt5.C0)
                    .setVisibility(if (aBoolean!!) View.VISIBLE else View.GONE)
            })

        mRecyclerView = mView.findViewById<RecyclerView>(bt5.Q0)
        // Seeded from StateValue.invoiceList. Each invoices emission replaces the content through
        // c0.
        mInvoiceAdapter = j46(getActivity(), StateValue.invoiceList)
        mInvoiceAdapter!!.d0(true)
        mInvoiceAdapter!!.b0(this)
        val layoutManager = LinearLayoutManager(getActivity())
        // Landscape uses a 3-column vertical staggered grid, and portrait a single-column linear
        // list. The orders list below follows the same rule.
        if (Constant.isLandScape(getContext())) mRecyclerView!!.setLayoutManager(
            StaggeredGridLayoutManager(
                3,
                StaggeredGridLayoutManager.VERTICAL
            )
        )
        else mRecyclerView!!.setLayoutManager(layoutManager)
        mRecyclerView!!.setItemAnimator(DefaultItemAnimator())
        mRecyclerView!!.setAdapter(mInvoiceAdapter)
        // Every emission feeds the adapter, even in order mode, but the shared views change only
        // in invoice mode. A null list throws at the !! when it is passed to c0.
        viewModel.getInvoices().observe(getViewLifecycleOwner(), Observer { ls: List<Invoice>? ->
            mInvoiceAdapter!!.c0(ls!!)
            if (!isOrderMode()) {
                if (ls.isEmpty()) {
                    mView.findViewById<View>(bt5.p1)
                        .setVisibility(View.VISIBLE)
                    mView.findViewById<View>(bt5.m)
                        .setVisibility(View.GONE)
                } else {
                    mView.findViewById<View>(bt5.p1)
                        .setVisibility(View.GONE)
                    mView.findViewById<View>(bt5.m)
                        .setVisibility(View.VISIBLE)
                }
                if (viewModel.getLastDocument() == null) {
                    mView.findViewById<View>(bt5.m)
                        .setVisibility(View.GONE)
                }
            }
            // Re-enables paging after any invoices emission, including the result of the previous
            // loadOlderInvoices call.
            canLoadMore = true
        })

        // Read after the observers are registered. LiveData delivers to them only once the view
        // lifecycle is started, so their isOrderMode checks see this value.
        mOrderView = requireActivity().getIntent().getBooleanExtra("order", false)

        mRecyclerView1 = mView.findViewById<RecyclerView>(bt5.S0)
        // Starts with an empty list and receives this fragment. Contents arrive only through d0 in
        // the orders observer below.
        mOrderAdapter = n25(
            getActivity(),
            emptyList(),
            this
        )
        mOrderAdapter!!.f0(true)
        mOrderAdapter!!.c0(this)
        val layoutManager1 = LinearLayoutManager(getActivity())
        if (Constant.isLandScape(getContext())) mRecyclerView1!!.setLayoutManager(
            StaggeredGridLayoutManager(
                3,
                StaggeredGridLayoutManager.VERTICAL
            )
        )
        else mRecyclerView1!!.setLayoutManager(layoutManager1)
        mRecyclerView1!!.setItemAnimator(DefaultItemAnimator())
        mRecyclerView1!!.setAdapter(mOrderAdapter)
        // The adapter is always updated, but in invoice mode the observer returns before touching
        // p1, so the invoice rules stay in charge of it.
        viewModel.getOrders().observe(getViewLifecycleOwner(), Observer { orders: List<SfOrder>? ->
            mOrderAdapter!!.d0(orders!!)
            if (!isOrderMode()) {
                return@Observer
            }
            if (!orders.isEmpty()) {
                mView.findViewById<View>(bt5.p1)
                    .setVisibility(View.GONE)
            } else {
                mView.findViewById<View>(bt5.p1)
                    .setVisibility(View.VISIBLE)
            }
        })
        // Labels the orders tab with the ow5.v0 string followed by the count, for example a count
        // of 3 appends "(3)".
        viewModel.getPendingOrderCount().observe(getViewLifecycleOwner(), Observer { integer: Int? ->
            mView.findViewById<TextView>(bt5.L1)
                .setText(getString(ow5.v0) + "(" + integer!! + ")")
        })

        // Applies the initial mode's visibility before the click listeners are attached, with
        // whatever values the LiveData holds at this point.
        updateListVisibility()
        mView.findViewById<View>(bt5.m)
            .setOnClickListener { v: View? -> this.onLoadMoreClick(v) }
        mView.findViewById<View>(bt5.X)
            .setOnClickListener { v: View? -> this.onGetOldClick(v) }
        loadMascotImage()
        mView.findViewById<RelativeLayout>(bt5.H0)
            .setOnClickListener { v: View? -> this.onInvoicesTabClick(v) }
        mView.findViewById<RelativeLayout>(bt5.F0)
            .setOnClickListener { v: View? -> this.onOrdersTabClick(v) }
        // Colours the tabs for the initial mode last, after the tab click listeners exist.
        updateTabColors()
        return mView
    }

    companion object {
        private val ARG_PARAM1 = "param1"
        private val ARG_PARAM2 = "param2"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment TransactionsBaseFragment.
         */
        fun newInstance(param1: String?, param2: String?): TransactionsBaseFragment {
            // Stores both strings in the arguments Bundle under "param1" and "param2". Null values
            // are stored as null entries.
            val fragment = TransactionsBaseFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            fragment.arguments = args
            return fragment
        }
    }
}
