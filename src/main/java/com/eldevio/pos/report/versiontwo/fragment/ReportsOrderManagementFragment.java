/*
 * Shows every report in a draggable list where each can be marked visible or hidden, keeping both
 * lists of report keys on the fragment. onViewCreated calls setupReportList, which attaches the
 * adapter and loads the current user's Firestore document. onUserLoaded fills the two lists,
 * treats unlisted keys as visible, sorts the items with ReportOrderComparator and hands them to
 * the adapter. A click moves a key between the lists. A click or the end of a drag calls
 * saveReportOrder, which reorders the visible keys to match the adapter and passes both lists to
 * the view model.
 */
package com.eldevio.pos.report.versiontwo.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synevik.library.ap1;
import com.synevik.library.aw;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.synevik.library.bm2;
import com.synevik.library.cc6;
import com.google.android.gms.tasks.Task;
import com.synevik.library.dt5;
import com.google.firebase.firestore.DocumentSnapshot;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import com.synevik.library.su5;
import com.synevik.library.FragmentReportsOrderManagementBinding;
import com.synevik.library.uw;
import com.synevik.library.xw;
import kotlin.Lazy;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.Users;

import java.util.ArrayList;
import java.util.Iterator;

public final class ReportsOrderManagementFragment extends Hilt_ReportsOrderManagementFragment {
    /**
     * createInstance gives each new fragment an empty arguments bundle.
     */
    public static final Companion factory = new Companion(null);
    /**
     * Set in onCreateView. setupReportList throws if it is still unset.
     */
    public FragmentReportsOrderManagementBinding binding;
    /**
     * Resolved on first use through getViewModel.
     */
    public final Lazy viewModel;
    /**
     * These two lists stay null until onUserLoaded succeeds. Items reach the adapter only after
     * both are assigned there, so the bind, click and comparator code that reads them depends on
     * that order.
     */
    public ArrayList<String> visibleReports;
    public ArrayList<String> hiddenReports;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ReportsOrderManagementFragment createInstance() {
            ReportsOrderManagementFragment reportsOrderManagementFragment = new ReportsOrderManagementFragment();
            reportsOrderManagementFragment.setArguments(new Bundle());
            return reportsOrderManagementFragment;
        }
    }

    /**
     * Rows of report items that can be dragged but not swiped. A drag end and a click both persist
     * the lists immediately.
     */
    public final class ReportAdapter extends uw<xw, BaseViewHolder> implements ap1 {
        public ReportAdapter() {
            super(su5.P, null, 2, null);
            n0().setSwipeEnabled(false);
            n0().setDragEnabled(true);
            n0().setOnItemDragListener(new OnItemDragListener() {
                @Override
                public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int i) {
                }

                @Override
                public void onItemDragMoving(RecyclerView.ViewHolder viewHolder, int i, RecyclerView.ViewHolder target, int i2) {
                }

                @Override
                public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int i) {
                    Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
                    // Saves once the drag is released, so the visible list is re-sorted against
                    // the adapter's new item order.
                    ReportAdapter.this.saveReportOrder();
                }
            });
            P0((baseAdapter, view, position) -> onReportClicked(ReportsOrderManagementFragment.this, this, baseAdapter, view, position));
        }

        // Moves the clicked report between the visible and hidden lists
        public static final void onReportClicked(ReportsOrderManagementFragment fragment, ReportAdapter reportAdapter, uw baseAdapter, View view, int position) {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullParameter(reportAdapter, "this$1");
            Intrinsics.checkNotNullParameter(baseAdapter, "<anonymous parameter 0>");
            Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
            // The key comes from the item at the clicked position. It is removed by index from one
            // list and appended to the end of the other. A key found in neither list changes
            // nothing, but the row is still passed to v and the lists are still saved.
            if (ReportsOrderManagementFragment.visibleReportsOf(fragment).contains(reportAdapter.u0(position).b())) {
                ReportsOrderManagementFragment.visibleReportsOf(fragment).remove(ReportsOrderManagementFragment.visibleReportsOf(fragment).indexOf(reportAdapter.u0(position).b()));
                ReportsOrderManagementFragment.hiddenReportsOf(fragment).add(reportAdapter.u0(position).b());
            } else if (ReportsOrderManagementFragment.hiddenReportsOf(fragment).contains(reportAdapter.u0(position).b())) {
                ReportsOrderManagementFragment.hiddenReportsOf(fragment).remove(ReportsOrderManagementFragment.hiddenReportsOf(fragment).indexOf(reportAdapter.u0(position).b()));
                ReportsOrderManagementFragment.visibleReportsOf(fragment).add(reportAdapter.u0(position).b());
            }
            reportAdapter.v(position);
            reportAdapter.saveReportOrder();
        }

        @Override
        public void c0(BaseViewHolder helper, xw item) {
            Intrinsics.checkNotNullParameter(helper, "helper");
            Intrinsics.checkNotNullParameter(item, "item");
            helper.setText(dt5.x1, item.c());
            helper.getView(dt5.u2).setAlpha(ReportsOrderManagementFragment.hiddenReportsOf(ReportsOrderManagementFragment.this).contains(item.b()) ? 0.5f : 1.0f);
        }

        /**
         * Sorts the visible keys in place by their position in the adapter's data, so dragging
         * rows changes the saved order. The hidden list keeps its own order. Both lists are then
         * passed to the view model with the host activity.
         */
        public final void saveReportOrder() {
            Function2 indexComparator = new IndexComparator();
            CollectionsKt.sortWith(ReportsOrderManagementFragment.visibleReportsOf(ReportsOrderManagementFragment.this), (obj, obj2) -> compareByIndex(indexComparator, obj, obj2));
            cc6 reportsViewModel = ReportsOrderManagementFragment.viewModelOf(ReportsOrderManagementFragment.this);
            FragmentActivity activity = ReportsOrderManagementFragment.this.getActivity();
            // Throws if the fragment is no longer attached to an activity.
            Intrinsics.checkNotNull(activity);
            reportsViewModel.Y(activity, ReportsOrderManagementFragment.visibleReportsOf(ReportsOrderManagementFragment.this), ReportsOrderManagementFragment.hiddenReportsOf(ReportsOrderManagementFragment.this));
        }

        // Compares two report keys by their position in the adapter's data; unknown keys get -1
        public final class IndexComparator extends Lambda<Integer> implements Function2<String, String, Integer> {
            public IndexComparator() {
                super(2);
            }

            @Override
            public final Integer invoke(String o1, String o2) {
                // The first loop finds o1's index and the second finds o2's. With data keys [A, B,
                // C], comparing C to A gives 2 against 0 and a positive result, so C sorts after
                // A. A key not in the data gets -1 and sorts before every found key.
                Iterator<xw> it = ReportAdapter.this.k0().iterator();
                int i = 0;
                while (true) {
                    if (!it.hasNext()) {
                        i = -1;
                        break;
                    } else if (Intrinsics.areEqual(it.next().b(), o1)) {
                        break;
                    } else {
                        i++;
                    }
                }
                Iterator<xw> it2 = ReportAdapter.this.k0().iterator();
                int i2 = -1;
                int index = 0;
                while (it2.hasNext()) {
                    if (Intrinsics.areEqual(it2.next().b(), o2)) {
                        i2 = index;
                        break;
                    }
                    index++;
                }
                return Integer.valueOf(Intrinsics.compare(i, i2));
            }
        }

        /**
         * Unwraps the Integer returned by the Function2, so IndexComparator can serve as the
         * Comparator that sortWith needs.
         */
        public static final int compareByIndex(Function2 comparator, Object obj, Object obj2) {
            Intrinsics.checkNotNullParameter(comparator, "$tmp0");
            return ((Number) comparator.invoke(obj, obj2)).intValue();
        }

        @Override
        public aw c(uw<?, ?> baseAdapter) {
            return ap1.a.a(this, baseAdapter);
        }
    }

    public ReportsOrderManagementFragment() {
        final ReportsOrderManagementFragment reportsOrderManagementFragment = this;
        // Passes a null extras producer, so ViewModelCreationExtrasProvider falls back to the host
        // activity's default creation extras.
        this.viewModel = bm2.a(reportsOrderManagementFragment, Reflection.getOrCreateKotlinClass(cc6.class), new ViewModelStoreProvider(reportsOrderManagementFragment), new ViewModelCreationExtrasProvider(null, reportsOrderManagementFragment), new ViewModelFactoryProvider(reportsOrderManagementFragment));
    }

    /**
     * Static accessors that the nested adapter, its lambdas and ReportOrderComparator use to reach
     * the fragment's lists and view model.
     */
    public static final ArrayList hiddenReportsOf(ReportsOrderManagementFragment fragment) {
        return fragment.hiddenReports;
    }

    public static final cc6 viewModelOf(ReportsOrderManagementFragment fragment) {
        return fragment.getViewModel();
    }

    public static final ArrayList visibleReportsOf(ReportsOrderManagementFragment fragment) {
        return fragment.visibleReports;
    }

    public final cc6 getViewModel() {
        // The Lazy creates or fetches the view model on first access and returns the same instance
        // afterwards.
        return (cc6) this.viewModel.getValue();
    }

    /**
     * The adapter is attached before any data arrives, so the list stays empty until the Firestore
     * read completes.
     */
    public final void setupReportList() {
        final ReportAdapter reportAdapter = new ReportAdapter();
        final ReportsOrderManagementFragment reportsOrderManagementFragment = this;
        FragmentReportsOrderManagementBinding uk2Var = this.binding;
        // Throws an uninitialized-property exception if called before onCreateView has stored the
        // binding.
        if (uk2Var == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            uk2Var = null;
        }
        uk2Var.b.setAdapter(reportAdapter);
        xw.a.c();
        // Reads the users document for the current user's id. The callback receives this same
        // adapter, so the loaded items land in the attached list.
        Reff.users.S(Reff.getUserId(getActivity())).l().addOnCompleteListener(task -> onUserLoaded(reportsOrderManagementFragment, reportAdapter, task));
    }

    public static final void onUserLoaded(ReportsOrderManagementFragment fragment, ReportAdapter adapter, Task task) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "$adapter");
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            Object x = ((DocumentSnapshot) task.getResult()).toObject(Users.class);
            // Throws a NullPointerException when the snapshot cannot be mapped to Users, for
            // example when the document does not exist.
            Intrinsics.checkNotNull(x);
            Users users = (Users) x;
            ArrayList<String> visibleReports = users.getVisibleReports();
            // A user with no stored lists starts with empty ones, so the loop below makes every
            // report visible.
            if (visibleReports == null) {
                visibleReports = new ArrayList<>();
            }
            fragment.visibleReports = visibleReports;
            ArrayList<String> hiddenReports = users.getHiddenReports();
            if (hiddenReports == null) {
                hiddenReports = new ArrayList<>();
            }
            fragment.hiddenReports = hiddenReports;
            ArrayList<xw> createItems = xw.a.c();
            Iterator<xw> it = createItems.iterator();
            // Reports in neither list are treated as visible
            while (it.hasNext()) {
                xw next = it.next();
                // With visible [A], hidden [B] and all reports [A, B, C], C is appended and
                // visible becomes [A, C].
                if (!fragment.visibleReports.contains(next.b())) {
                    ArrayList<String> arrayList = fragment.hiddenReports;
                    if (arrayList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("hiddenReports");
                        arrayList = null;
                    }
                    if (!arrayList.contains(next.b())) {
                        fragment.visibleReports.add(next.b());
                    }
                }
            }
            // Hidden items move to the end, and visible items follow the order of the visible
            // list, including any just appended.
            CollectionsKt.sortWith(createItems, new ReportOrderComparator(fragment));
            adapter.L0(createItems);
        } else {
            // On failure the lists stay null and the adapter gets no items, so no row can be
            // clicked or bound.
            Log.w("ReportsOrderManagement", "Could not load the user record; the report list stays empty.");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentReportsOrderManagementBinding ui = FragmentReportsOrderManagementBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(ui, "inflate(inflater)");
        // The binding is stored before the view is returned, so setupReportList, called from
        // onViewCreated, can use it.
        this.binding = ui;
        FrameLayout root = ui.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "ui.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        setupReportList();
    }
}
