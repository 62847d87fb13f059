/*
 * Shows an overview report. It observes pairs of report summaries from a cc6 view model that is
 * scoped to the host activity, and hides view h when data arrives. It then fills each card with
 * the current figure and, when the comparison figure is above zero, with the earlier figure plus a
 * percentage change. Each card click, and the footer button under the tab list, sends a
 * report-type string to the view model's X method. A TabLayout chooses which stock list of the
 * current summary fills list view c. The tab positions must line up with the report types in
 * onExportClick. u0 renders the whole screen into a PDF once data has been shown.
 */
package com.eldevio.pos.report.versiontwo.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.synevik.library.b55;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.synevik.library.bm2;
import com.synevik.library.cc6;
import com.google.android.gms.tasks.Task;
import com.synevik.library.d64;
import com.synevik.library.dt5;
import com.synevik.library.g24;
import com.synevik.library.ga;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.jvm.internal.Reflection;
import com.synevik.library.FragmentOverViewReportBinding;
import com.synevik.library.su5;
import com.google.firebase.firestore.Source;
import com.synevik.library.uw;
import androidx.lifecycle.viewmodel.CreationExtras;
import com.synevik.library.vb6;
import kotlin.jvm.functions.Function0;
import com.synevik.library.xw;
import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import com.eldevio.pos.common.dialog.FileActionDialog;
import com.eldevio.pos.common.helper.BitmapUtil;
import com.eldevio.pos.common.helper.FileUtil;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;

import java.io.File;
import java.util.ArrayList;

public final class OverViewReportFragment extends Hilt_OverViewReportFragment implements vb6 {
    /**
     * The marker argument is ignored, so null is all that callers pass.
     */
    public static final ReportFragmentFactory factory = new ReportFragmentFactory(null);
    /**
     * Set in onCreateView. Every reader checks it for null and throws an uninitialized-property
     * exception, so no method here may touch views before onCreateView has run.
     */
    public FragmentOverViewReportBinding binding;
    /**
     * Resolved on the first getViewModel call. The store, the creation extras and the factory all
     * come from the host activity, so the cc6 instance is shared at activity scope and outlives
     * this fragment's view. requireActivity() throws if that first access happens while the
     * fragment is detached.
     */
    public final Lazy viewModel = bm2.a(
            this,
            Reflection.getOrCreateKotlinClass(cc6.class),
            new Function0<ViewModelStore>() {
                @Override
                public final ViewModelStore invoke() {
                    ViewModelStore viewModelStore = requireActivity().getViewModelStore();
                    Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                    return viewModelStore;
                }
            },
            new Function0<CreationExtras>() {
                @Override
                public final CreationExtras invoke() {
                    CreationExtras v = requireActivity().getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(v, "requireActivity().defaultViewModelCreationExtras");
                    return v;
                }
            },
            new Function0<ViewModelProvider.Factory>() {
                @Override
                public final ViewModelProvider.Factory invoke() {
                    ViewModelProvider.Factory defaultViewModelProviderFactory = requireActivity().getDefaultViewModelProviderFactory();
                    Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                    return defaultViewModelProviderFactory;
                }
            }
    );

    /**
     * The first call creates or looks up the activity-scoped cc6; later calls return the same
     * object.
     */
    public final cc6 getViewModel() {
        return (cc6) viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Inflated without a parent; the fragment system attaches the returned root FrameLayout
        // itself.
        FragmentOverViewReportBinding c = FragmentOverViewReportBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(c, "inflate(inflater)");
        binding = c;

        FrameLayout root = c.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "ui.root");

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Runs after super.onViewCreated, when the view lifecycle owner that observeReport reads
        // is available.
        observeReport();
    }

    public final void observeReport() {
        // Tied to this view: a report that arrives after the view is destroyed is dropped rather
        // than written into its stale binding.
        final Lifecycle viewLifecycle = getViewLifecycleOwner().getLifecycle();
        // The callback receives a (comparison, current) pair and rebinds the whole screen each
        // time a is called with new data.
        getViewModel().M().j(
                new g24<Pair<b55.b, b55.b>>() {
                    @Override
                    public void a(Pair<b55.b, b55.b> data) {
                        Intrinsics.checkNotNullParameter(data, "data");
                        if (viewLifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                            return;
                        }
                        FragmentOverViewReportBinding ui = binding;
                        if (ui == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ui");
                            ui = null;
                        }
                        // 8 is View.GONE. Hiding h here is what u0 later tests to know that a
                        // report has been bound.
                        ui.h.setVisibility(8);

                        bindSummary(data);
                    }
                }
        );
    }

    public final void bindSummary(Pair<b55.b, b55.b> m) {
        // The pair holds the current period in getSecond() and the comparison period in getFirst().
        final b55.b current = m.getSecond();
        b55.b previous = m.getFirst();

        FragmentOverViewReportBinding ui = binding;
        if (ui == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            ui = null;
        }
        ui.H.setText("$" + xw.a.d(current.s()));
        // The earlier figure and its change are written only when the comparison total is above
        // zero. Otherwise F keeps whatever text it already held.
        if (previous.s() > 0) {
            ui = binding;
            if (ui == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ui");
                ui = null;
            }
            // Example: a comparison of 80 and a current total of 100 shows the formatted 80
            // followed by formatChange's bracketed plus-25 change with an up triangle.
            ui.F.setText("$" + xw.a.d(previous.s()) + " " + formatChange(previous.s(), current.s()));
        }

        ui = binding;
        if (ui == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            ui = null;
        }
        // Each card click forwards a fixed report-type string to the view model's X; the footer
        // export makes the same call.
        ui.G.setOnClickListener(createClickListener("sales"));

        ui = binding;
        if (ui == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            ui = null;
        }
        ui.k.setText("$" + xw.a.d(current.q()));
        if (previous.q() > 0) {
            ui = binding;
            if (ui == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ui");
                ui = null;
            }
            ui.i.setText("$" + xw.a.d(previous.q()) + " " + formatChange(previous.q(), current.q()));
        }

        ui = binding;
        if (ui == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            ui = null;
        }
        ui.j.setOnClickListener(createClickListener("profits"));

        ui = binding;
        if (ui == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            ui = null;
        }
        // A null n() becomes an empty string, so the label is cleared rather than left unset.
        String topTable = current.n();
        ui.E.setText(topTable == null ? "" : topTable);

        ui = binding;
        if (ui == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            ui = null;
        }
        // o() is concatenated directly, so a value of 5 reads "5 Orders".
        ui.C.setText(current.o() + " Orders");

        ui = binding;
        if (ui == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            ui = null;
        }
        ui.D.setOnClickListener(createClickListener("topTables"));


        ui = binding;
        if (ui == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            ui = null;
        }
        ui.n.setText("$" + xw.a.d(current.t()));
        if (previous.t() > 0) {
            ui = binding;
            if (ui == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ui");
                ui = null;
            }
            ui.l.setText("$ " + xw.a.d(previous.t()) + " " + formatChange(previous.t(), current.t()));
        }
        ui = binding;
        if (ui == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            ui = null;
        }
        ui.m.setOnClickListener(createClickListener("tax"));

        ui = binding;
        if (ui == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            ui = null;
        }
        ui.g.setText("$" + xw.a.d(current.p()));
        if (previous.p() > 0) {
            ui = binding;
            if (ui == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ui");
                ui = null;
            }
            ui.e.setText("$" + xw.a.d(previous.p()) + " " + formatChange(previous.p(), current.p()));
        }
        ui = binding;
        if (ui == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            ui = null;
        }
        ui.f.setOnClickListener(createClickListener("discount"));

        ui = binding;
        if (ui == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            ui = null;
        }
        ui.t.setText(current.e());

        ui = binding;
        if (ui == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            ui = null;
        }
        ui.s.setOnClickListener(createClickListener("topCustomers"));

        ui = binding;
        if (ui == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            ui = null;
        }
        String topCategory = current.d();
        ui.q.setText(topCategory != null ? topCategory : "");

        ui = binding;
        if (ui == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            ui = null;
        }
        // f() is printed as it is after the dollar sign and is not passed through xw.a.d like the
        // totals above.
        ui.o.setText("$" + current.f());

        ui = binding;
        if (ui == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            ui = null;
        }
        ui.p.setOnClickListener(createClickListener("topCategory"));

        ui = binding;
        if (ui == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            ui = null;
        }
        ui.w.setText(current.i());

        ui = binding;
        if (ui == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            ui = null;
        }
        ui.u.setText("$" + current.j());

        ui = binding;
        if (ui == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            ui = null;
        }
        ui.v.setOnClickListener(createClickListener("paymentModes"));

        ui = binding;
        if (ui == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            ui = null;
        }
        ui.B.setText(current.m());

        ui = binding;
        if (ui == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            ui = null;
        }
        // String.valueOf keeps an int l() from being taken as a string resource id by
        // TextView.setText(int).
        ui.z.setText(String.valueOf(current.l()));

        ui = binding;
        if (ui == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            ui = null;
        }
        ui.A.setOnClickListener(createClickListener("topStocks"));

        ui = binding;
        if (ui == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            ui = null;
        }
        // The listener captures this emission's current summary, so selecting or reselecting a tab
        // rebuilds the list from it. Another listener is added each time bindSummary runs.
        ui.d.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab p0) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab p0) {
                bindTabList(current);
            }

            @Override
            public void onTabReselected(TabLayout.Tab p0) {
                bindTabList(current);
            }
        });
        ui = binding;
        if (ui == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            ui = null;
        }
        // Selecting tab 0 fires onTabSelected, or onTabReselected when tab 0 is already selected.
        // Either way bindTabList runs for the new summary even without a tab change.
        ui.d.selectTab(ui.d.getTabAt(0));
    }

    /**
     * Position 0 binds g() through ExpiredStocksAdapter, 1 binds h() through the inline adapter,
     * and 2 binds k() through RemainingStocksAdapter, in the same order onExportClick maps
     * positions to report types. Any other position, such as -1 with no tab selected, leaves the
     * adapter null: c is cleared and no footer is added.
     */
    public final void bindTabList(b55.b data) {
        FragmentOverViewReportBinding ui = binding;
        if (ui == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            ui = null;
        }

        uw adapter = null;
        switch (ui.d.getSelectedTabPosition()) {
            case 1:
                // Rows show b() at once, and the rest of the row is filled later from a Task
                // looked up by item.a().
                adapter = new uw<d64, BaseViewHolder>(su5.M, data.h()) {
                    {
                        H0(new ga(0, 1, null));
                    }

                    @Override
                    public void c0(BaseViewHolder holder, d64 item) {
                        Intrinsics.checkNotNullParameter(holder, "holder");
                        Intrinsics.checkNotNullParameter(item, "item");
                        holder.setText(dt5.z, String.valueOf(item.b()));
                        // The item is stored as the row's tag under dt5.z, so the async callback
                        // can tell whether this holder still shows the same item.
                        holder.itemView.setTag(dt5.z, item);

                        // The lookup is keyed by the business id saved for the current activity
                        // and by item.a(), and Firestore's Source.CACHE is passed to the final
                        // call.
                        Task task = Reff.getBusinessItems(LocalSave.getSelectedBusinessId(OverViewReportFragment.this.getActivity()))
                                .S(item.a())
                                .m(Source.CACHE);
                        Function1 itemNameBinder = new ItemNameBinder(item, holder);
                        task.addOnSuccessListener(o -> {
                            // Holders are recycled while the Task is pending. If the row has since
                            // been bound to another item, the tag no longer matches and the late
                            // result is dropped instead of overwriting the new row. The comparison
                            // is by identity, so an equal but distinct item object also counts as
                            // a mismatch.
                            if (holder.itemView.getTag(dt5.z) == item) {
                                itemNameBinder.invoke(o);
                            }
                        });
                    }
                };
                break;
            case 0:
                adapter = new ExpiredStocksAdapter(su5.L, data.g());
                break;
            case 2:
                adapter = new RemainingStocksAdapter(su5.M, data.k());
                break;
        }

        // A new footer is inflated on every call; clicking its dt5.m child exports the report for
        // whichever tab is selected at the time of the click.
        View exploreFooter = LayoutInflater.from(getContext()).inflate(su5.f, null, false);
        exploreFooter.findViewById(dt5.m).setOnClickListener(this::onExportClick);

        ui = binding;
        if (ui == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            ui = null;
        }

        // The adapter is set first. Only a non-null adapter then gets G0, the footer through J0
        // and another H0 call.
        ui.c.setAdapter(adapter);
        if (adapter != null) {
            adapter.G0();

            Intrinsics.checkNotNullExpressionValue(exploreFooter, "exploreFooter");
            uw.J0(adapter, exploreFooter, 0, 0, 6, null);

            adapter.H0(new ga(0, 1, null));
        }
    }

    /**
     * Maps the selected tab to a report type and hands it to X with the context. These strings
     * must stay in step with the tab order that bindTabList uses.
     */
    public final void onExportClick(View view) {
        String reportType;
        cc6 vm = getViewModel();
        Context ctx = requireContext();

        FragmentOverViewReportBinding ui = binding;
        if (ui == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            ui = null;
        }

        switch (ui.d.getSelectedTabPosition()) {
            case 0:
                reportType = "expiredStocks";
                break;
            case 1:
                reportType = "lowStocks";
                break;
            case 2:
                reportType = "remainingStocks";
                break;
            default:
                // getSelectedTabPosition returns -1 when no tab is selected, which lands here and
                // throws.
                throw new IllegalStateException("Only 3 reports configured in tabs");
        }
        vm.X(ctx, reportType);
    }

    public final View.OnClickListener createClickListener(String reportType) {
        // Each listener captures its own string, so every card keeps its own report type.
        return view -> onReportClick(reportType, view);
    }

    public final void onReportClick(String reportType, View v) {
        // The clicked view is ignored; only the report type decides what X receives.
        getViewModel().X(requireContext(), reportType);
    }

    /**
     * Returns a String typed as Object, which callers concatenate into card text. A previous value
     * of zero or less gives an empty string, which also keeps the division below from dividing by
     * zero.
     */
    public final Object formatChange(double previous, double current) {
        if (previous <= 0) {
            return "";
        }

        // Example: previous = 80, current = 100 => (100 / 80) * 100 - 100 = 25
        String signal = previous < current ? "\u25B2" : "\u25BC";
        double change = ((current / previous) * 100) - 100;
        double changePercent = xw.a.d(change);
        String changeText = changePercent + "% " + signal;

        // Only a positive change gets a leading plus. A negative one already carries its minus
        // sign, and zero gets neither.
        return "(" + (changePercent > 0 ? "+" + changeText : changeText) + ")";
    }

    /**
     * Does nothing until observeReport has hidden h, that is, until a report has been bound. The
     * whole root is captured as one bitmap and stitched into a new unique PDF file in the cache,
     * and the callback receives the success flag and the file.
     */
    @Override
    public void u0() {
        if (binding.h.getVisibility() != View.GONE) {
            return;
        }
        ArrayList<Bitmap> splits = CollectionsKt.arrayListOf(BitmapUtil.viewToBitmap(binding.getRoot()));
        BitmapUtil.stitchBitmapsToPDFFile(
                getContext(),
                splits,
                FileUtil.createUniquePDFCacheFile(getContext()),
                (success, file) -> showExportDialog(this, success, file));
    }

    /**
     * Takes the fragment explicitly from the callback. It stops on failure, or once the fragment
     * is no longer added or has no context, because requireActivity would otherwise throw.
     */
    public static final void showExportDialog(OverViewReportFragment fragment, boolean success, File file) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (!success || !fragment.isAdded() || fragment.getContext() == null) {
            return;
        }
        FileActionDialog.newInstance(file, fragment.requireActivity().getSupportFragmentManager());
    }

    /**
     * Creates new instances of the fragment. The DefaultConstructorMarker argument is not used.
     */
    public static final class ReportFragmentFactory {
        private ReportFragmentFactory() {
        }

        public ReportFragmentFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * No arguments bundle is set, so the new fragment gets all its data from the shared view
         * model.
         */
        public final OverViewReportFragment create() {
            return new OverViewReportFragment();
        }
    }
}
