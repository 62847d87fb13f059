/*
 * Shows receipts and storefront orders on one screen, with two tab buttons that flip orderMode and
 * swap which list is visible. onCreateView builds both lists over the static lists in StateValue,
 * then counts pending orders and sets visibility. updatePendingCount, updateTabColors and
 * updateListVisibility all read rootView, and the first and last also read the adapters, so they
 * need onCreateView to have run with an attached activity. loadReceipts builds a receipts query
 * from the current day's start and end times and appends the results to StateValue.invoiceList.
 * Its cursor lives in StateValue.last, which is static and shared with other code.
 */
package com.eldevio.pos.receiptsaudi.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.Query;
import com.synevik.library.ax7;
import com.synevik.library.ct5;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.android.gms.tasks.OnSuccessListener;
import com.synevik.library.i46;
import com.google.firebase.firestore.SetOptions;
import com.synevik.library.lp5;
import com.synevik.library.m25;
import com.google.firebase.firestore.QuerySnapshot;
import com.synevik.library.pw5;
import com.synevik.library.ru5;
import com.eldevio.pos.common.helper.Common;
import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.helper.StaffHelper;
import com.eldevio.pos.common.model.Invoice;
import com.eldevio.pos.common.model.storefront.SfOrder;
import com.eldevio.pos.common.singleton.StateValue;

import java.util.Calendar;

public class TransactionsBaseFragment extends Fragment implements ax7 {
    public String param1;
    public String param2;

    public RecyclerView orderRecycler;
    public m25 orderAdapter;
    public RecyclerView invoiceRecycler;
    public i46 invoiceAdapter;
    public View rootView;
    /**
     * true shows the storefront order list and false the receipt list; set from the intent's
     * "order" extra (default false), then changed by the two tab clicks.
     */
    public boolean orderMode = false;
    /**
     * Number of orders whose status is null or equals "pending" ignoring case; recomputed from
     * zero on each updatePendingCount call.
     */
    public int pendingCount = 0;

    public TransactionsBaseFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both params stay null.
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(ru5.h, container, false);

        // With no attached activity, the lists, adapters, pending count and the load-more and
        // fetch-older buttons are left unset; only the tab buttons below get wired.
        if (getActivity() != null) {
            // When receipts are not synced, syncIssue is raised and the a1 notice is shown. The
            // home listener, if set, gets a0, and tapping the notice opens the cloud-sync FAQ
            // page.
            if (StateValue.ReceiptNotSync) {
                StateValue.syncIssue = true;
                rootView.findViewById(ct5.a1).setVisibility(View.VISIBLE);
                if (StateValue.stateHomeBaseListener != null) {
                    StateValue.stateHomeBaseListener.a0();
                }
                rootView.findViewById(ct5.a1).setOnClickListener(view ->
                        openSyncFaq(view));
            }
            orderMode = getActivity().getIntent().getBooleanExtra("order", false);
            invoiceRecycler = rootView.findViewById(ct5.x1);
            orderRecycler = rootView.findViewById(ct5.z1);

            // The W1 view appears only when a business is loaded and has a non-null storefront id.
            if (StateValue.businessValue != null && StateValue.businessValue.getSfId() != null) {
                rootView.findViewById(ct5.W1).setVisibility(View.VISIBLE);
            } else {
                rootView.findViewById(ct5.W1).setVisibility(View.GONE);
            }
            // The order adapter gets StateValue.ordersList and this fragment, once in the
            // constructor and once through b0; pendingCount is later read from its e list.
            orderAdapter = new m25(getActivity(), StateValue.ordersList, this);
            orderAdapter.d0(true);
            orderAdapter.b0(this);

            // Each recycler gets its own layout manager because RecyclerView rejects a
            // LayoutManager that is already attached to another RecyclerView.
            LinearLayoutManager horizontalLayoutManagaer1
                    = new LinearLayoutManager(getActivity());

            // In landscape the list becomes a staggered grid of 3 spans with orientation 1, which
            // is StaggeredGridLayoutManager.VERTICAL.
            if (Constant.isLandScape(getContext())) {
                StaggeredGridLayoutManager gaggeredGridLayoutManager
                        = new StaggeredGridLayoutManager(3, 1);
                orderRecycler.setLayoutManager(gaggeredGridLayoutManager);
            } else {
                orderRecycler.setLayoutManager(horizontalLayoutManagaer1);
            }

            orderRecycler.setItemAnimator(new DefaultItemAnimator());
            orderRecycler.setAdapter(orderAdapter);

            // The receipt adapter is given StateValue.invoiceList, the same list loadReceipts
            // appends to.
            invoiceAdapter = new i46(getActivity(), StateValue.invoiceList);
            invoiceAdapter.X(true);
            invoiceAdapter.W(this);

            LinearLayoutManager horizontalLayoutManagaer
                    = new LinearLayoutManager(getActivity());

            // Same landscape rule as the order list: 3 vertical spans instead of a single column.
            if (Constant.isLandScape(getContext())) {
                StaggeredGridLayoutManager gaggeredGridLayoutManager
                        = new StaggeredGridLayoutManager(3, 1);
                invoiceRecycler.setLayoutManager(gaggeredGridLayoutManager);
            } else {
                invoiceRecycler.setLayoutManager(horizontalLayoutManagaer);
            }

            invoiceRecycler.setItemAnimator(new DefaultItemAnimator());
            invoiceRecycler.setAdapter(invoiceAdapter);

            // Both calls must follow adapter creation: the count reads orderAdapter.e and the
            // visibility check reads k() on both adapters.
            updatePendingCount();
            updateListVisibility();

            rootView.findViewById(ct5.k).setOnClickListener(view -> loadMoreClicked(view));

            rootView.findViewById(ct5.Z).setOnClickListener(view -> fetchOlderClicked(view));
            loadMascotImage();
        }

        rootView.findViewById(ct5.j1).setOnClickListener(view ->
                showInvoiceTab(view));
        rootView.findViewById(ct5.d1).setOnClickListener(view ->
                showStoreFrontTab(view));

        // Runs even without an activity, so the tabs match orderMode as read from the intent or
        // its default of false.
        updateTabColors();

        return rootView;
    }

    private void openSyncFaq(View view) {
        Common.openURL(getActivity(), "https://" +
                getString(pw5.f) + "/faq/cloud-sync");
    }

    /**
     * Counting example: statuses null, "Pending" and "paid" give pendingCount 2, because null and
     * any casing of "pending" both count.
     */
    public void updatePendingCount() {
        pendingCount = 0;
        for (SfOrder order : orderAdapter.e) {
            if (order.getStatus() == null) {
                pendingCount++;
            } else if (order.getStatus().equalsIgnoreCase("pending")) {
                pendingCount++;
            }
        }
        // The tab label and the home listener are updated with the current pending count.
        // For example, 3 pending orders give the label text followed by "(3)".
        if (pendingCount > 0) {
            ((TextView) rootView.findViewById(ct5.x2))
                    .setText(getString(pw5.r0) + "(" + pendingCount + ")");
            StateValue.stateHomeBaseListener.S(pendingCount);
        } else {
            ((TextView) rootView.findViewById(ct5.x2)).setText(getString(pw5.r0));
            if (StateValue.stateHomeBaseListener != null) {
                StateValue.stateHomeBaseListener.S(0);
            }
        }
    }

    private void loadMoreClicked(View view) {
        if (orderMode) {
            Reff.getStoreFrontOrders(LocalSave.getSelectedBusinessId(getActivity()))
                    .S(StateValue.invoiceList.get(0).getOId())
                    .x(StateValue.invoiceList.get(0), SetOptions.merge());
        } else {
            // In receipt mode, more receipts load only when StateValue.last holds a cursor from an
            // earlier result; otherwise the click does nothing.
            if (getActivity() != null && StateValue.last != null) {
                Constant.addEventMultiple("loadMore", "screen", "Today", "view", "add_more", null, null);
                loadReceipts();
            }
        }
    }

    private void fetchOlderClicked(View view) {
        Constant.addEventMultiple("getOld", "screen", "Today", "view", "getOld", null, null);
        StateValue.stateHomeBaseListener.O(orderMode);
    }

    /**
     * Switching tabs only changes orderMode and redraws; neither list is reloaded.
     */
    private void showInvoiceTab(View view) {
        orderMode = false;
        updateTabColors();
        updateListVisibility();
    }

    private void showStoreFrontTab(View view) {
        orderMode = true;
        updateTabColors();
        updateListVisibility();
    }

    /**
     * The selected tab's container gets lp5.a and the other gets lp5.h. The x2 label, which
     * carries the pending count, follows the d1 tab and U0 follows j1, and the selected tab's
     * label gets lp5.i.
     */
    public void updateTabColors() {
        if (!orderMode) {
            ((RelativeLayout) rootView.findViewById(ct5.j1)).setBackgroundResource
                    (lp5.a);
            ((RelativeLayout) rootView.findViewById(ct5.d1)).setBackgroundResource
                    (lp5.h);
            ((TextView) rootView.findViewById(ct5.U0)).setTextColor(Constant.getColor(getActivity(),
                    lp5.i));
            ((TextView) rootView.findViewById(ct5.x2)).setTextColor(Constant.getColor(getActivity(),
                    lp5.a));
        } else {
            ((RelativeLayout) rootView.findViewById(ct5.d1)).setBackgroundResource(lp5.a);
            ((RelativeLayout) rootView.findViewById(ct5.j1)).setBackgroundResource(lp5.h);
            ((TextView) rootView.findViewById(ct5.x2)).setTextColor(Constant.getColor(getActivity(),
                    lp5.i));
            ((TextView) rootView.findViewById(ct5.U0)).setTextColor(Constant.getColor(getActivity(),
                    lp5.a));
        }
    }

    /**
     * The k load-more button is hidden in order mode and, in receipt mode, shown only while the
     * receipt adapter is non-empty; the Y1 empty view shows when the visible list's adapter
     * reports 0 from k().
     */
    public final void updateListVisibility() {
        if (orderMode) {
            orderRecycler.setVisibility(View.VISIBLE);
            invoiceRecycler.setVisibility(View.GONE);
            rootView.findViewById(ct5.k).setVisibility(View.GONE);
            if (orderAdapter.k() == 0) {
                rootView.findViewById(ct5.Y1).setVisibility(View.VISIBLE);
            } else {
                rootView.findViewById(ct5.Y1).setVisibility(View.GONE);
            }
        } else {
            orderRecycler.setVisibility(View.GONE);
            invoiceRecycler.setVisibility(View.VISIBLE);
            if (invoiceAdapter.k() == 0) {
                rootView.findViewById(ct5.Y1).setVisibility(View.VISIBLE);
                rootView.findViewById(ct5.k).setVisibility(View.GONE);
            } else {
                rootView.findViewById(ct5.Y1).setVisibility(View.GONE);
                rootView.findViewById(ct5.k).setVisibility(View.VISIBLE);
            }
        }
    }

    public void loadReceipts() {
        if (getActivity() != null) {
            // Example: called at 14:30:12.345, today becomes 00:00:00.000 and todayEnd
            // 23:59:59.999 of the same date.
            Calendar today = Calendar.getInstance();
            Calendar todayEnd = Calendar.getInstance();
            today.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
            // Calendar.set with year through seconds leaves the millisecond field from getInstance
            // in place, so it is set here and to 999 below; otherwise both bounds would carry the
            // current milliseconds.
            today.set(Calendar.MILLISECOND, 0);
            todayEnd.set(todayEnd.get(Calendar.YEAR), todayEnd.get(Calendar.MONTH), todayEnd.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
            todayEnd.set(Calendar.MILLISECOND, 999);

            Query query;
            if (!StaffHelper.checkCanViewALLReceipt(getActivity(), false)) {
                query = Reff.getBusinessReceipt(LocalSave.getSelectedBusinessId(getActivity()))
                        .O("cAt", today.getTime()).Q("cAt", todayEnd.getTime());
            } else {
                // Both branches use the same cAt bounds; this one also adds an M condition on the
                // "by" field.
                query = Reff.getBusinessReceipt(LocalSave.getSelectedBusinessId(getActivity()))
                        .O("cAt", today.getTime())
                        .Q("cAt", todayEnd.getTime())
                        .M("by", FirebaseAuth.getInstance().i().e2());
            }

            // The chain passes cAt with descending direction, the cursor StateValue.last and the
            // number 10. The result arrives later on the success or failure listener, so the
            // method returns before any receipt is added.
            query.x("cAt", Query.Direction.DESCENDING)
                    .C(StateValue.last)
                    .t(10L)
                    .l()
                    .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                        @Override
                        public void onSuccess(QuerySnapshot documentSnapshots) {

                            if (documentSnapshots != null) {
                                // An empty result hides the load-more button and leaves the cursor
                                // as it was; otherwise the last document becomes the cursor, for
                                // example index 9 of a 10-document result.
                                if (documentSnapshots.size() == 0) {
                                    rootView.findViewById(ct5.k).setVisibility(View.GONE);
                                } else {
                                    StateValue.last = documentSnapshots.getDocuments().get(documentSnapshots.getDocuments().size() - 1);
                                }

                                for (DocumentSnapshot snapshot : documentSnapshots) {
                                    Invoice invoice = snapshot.toObject(Invoice.class);
                                    // Documents that map to null or are marked deleted are skipped
                                    // but still moved the cursor, so a result of 10 documents can
                                    // add fewer than 10 receipts.
                                    if (invoice != null && !invoice.isDeleted()) {
                                        StateValue.invoiceList.add(invoice);
                                    }
                                }

                                // u() is called on the adapter once, after every receipt of the
                                // result has been appended.
                                invoiceAdapter.u();
                            }
                        }
                    }).addOnFailureListener(exception -> logError(exception));
        }
    }

    /**
     * Failures are only printed to standard output; the lists and the cursor stay unchanged.
     */
    public static void logError(Exception exception) {
        System.out.println(exception);
    }

    /**
     * Shows the MASCOT_SAD image in the V0 view through Constant.loadImage.
     */
    public final void loadMascotImage() {
        Constant.loadImage(getActivity(), Constant.MASCOT_SAD, (ImageView) rootView.findViewById(ct5.V0));
    }
}
