/*
 * Loads reports through the view model's C call and turns the list it receives into pager tabs,
 * rebuilding everything each time observeReports runs. observeReports saves the current page,
 * clears the tabs and the position-to-fragment map, and registers a selection observer before
 * calling C. The success callback runs setupTabs, which attaches a ReportPagerAdapter; that
 * adapter then fills the shared fragments map as pages are created and destroyed. The selection
 * observer either jumps to the last page or reruns C with a ReportSelectCallback. The refresh
 * click reads the map at the current page.
 */
package com.eldevio.pos.report.versiontwo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.synevik.library.bm2;
import com.synevik.library.cc6;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import com.synevik.library.FragmentReportBaseBinding;
import com.synevik.library.rw5;
import com.synevik.library.vb6;
import com.synevik.library.xw;
import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import com.eldevio.pos.report.versiontwo.dialog.ReportFilterDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/*
 * Hosts the report fragments in a tabbed ViewPager, with an extra
 * order management page as the last tab.
 */
public final class ReportBaseFragment extends Hilt_ReportBaseFragment {
    public static final Companion COMPANION = new Companion(null);
    public FragmentReportBaseBinding binding;
    /**
     * Resolved lazily on the first getViewModel call; the CreationExtrasSupplier gets no supplier,
     * so the extras always come from the host activity's defaults.
     */
    public final Lazy viewModel =
            bm2.a(
                    this,
                    Reflection.getOrCreateKotlinClass(cc6.class),
                    new ViewModelStoreSupplier(this),
                    new CreationExtrasSupplier(null, this),
                    new ViewModelFactorySupplier(this));
    public FragmentPagerAdapter pagerAdapter;
    /**
     * Keyed by pager position in insertion order. ReportPagerAdapter adds report pages when they
     * are created or reattached and removes them when destroyed, and never stores the order
     * management page, so a lookup at the last position gives null.
     */
    public final Map<Integer, Fragment> fragments = new LinkedHashMap<>();
    /**
     * Read only by setupTabs; observeReports sets it from the current page, and the selection
     * observer may set it to Integer.MAX_VALUE.
     */
    public int savedPosition = 0;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        binding = FragmentReportBaseBinding.inflate(inflater);
        return binding.d;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, so a recreated view reloads the reports and rebuilds its
        // tabs.
        observeReports();
    }

    public final void observeReports() {
        // Captured before anything is cleared so setupTabs can return to the same page after the
        // reload; on a fresh view with no adapter yet this is 0.
        savedPosition = binding.g.getCurrentItem();
        binding.c.setVisibility(View.VISIBLE);

        // Emptied first so that entries from an earlier load do not mix with the new adapter's
        // positions.
        binding.f.removeAllTabs();
        fragments.clear();

        Function1 noOpObserver = new NoOpObserver();
        getViewModel()
                .I()
                .removeObserver(o -> dispatchFirst(noOpObserver, o));
        Function1 reportSelectionObserver = new ReportSelectionObserver();
        getViewModel()
                .I()
                .observe(
                        getViewLifecycleOwner(),
                        o -> dispatchSecond(reportSelectionObserver, o));
        // The a branch hides binding.c and builds tabs from the list it receives; the b branch
        // shows the rw5.e0 toast only while getContext is non-null, which it is not once the
        // fragment is detached.
        getViewModel()
                .C(
                        requireActivity(),
                        new cc6.b() {
                            @Override
                            public void a(ArrayList<xw> reports) {
                                binding.c.setVisibility(View.GONE);
                                setupTabs(reports);
                            }

                            @Override
                            public void b() {
                                if (getContext() == null) {
                                    return;
                                }
                                Toast.makeText(
                                                getContext(), rw5.e0, Toast.LENGTH_SHORT)
                                        .show();
                            }
                        });
    }

    public final void setupTabs(ArrayList<xw> reports) {
        for(xw page: reports){
            // Each tab's text is page.c() resolved through getString, or null when the fragment
            // has no context.
            binding.f.addTab(binding.f.newTab().setText(getContext() != null? getContext().getString(page.c()): null));
        }
        FragmentManager fragmentManager = getChildFragmentManager();
        // Built on the child fragment manager, so the page fragments are owned by this fragment.
        pagerAdapter = new ReportPagerAdapter(reports, this, fragmentManager);

        binding.g.setAdapter(pagerAdapter);
        binding.f.setupWithViewPager(binding.g);
        // Example: with three reports the adapter has four pages, so a saved Integer.MAX_VALUE
        // ends on page 3, the order management tab.
        binding.g.setCurrentItem(savedPosition);
        // These click listeners are attached only after a report list has arrived.
        binding.e.setOnClickListener(view -> onRefreshClick(this, view));
        binding.b.setOnClickListener(view -> onFilterClick(this, view));
    }

    public final Map<Integer, Fragment> getFragments() {
        return fragments;
    }

    public final cc6 getViewModel() {
        return (cc6) viewModel.getValue();
    }

    private final class NoOpObserver extends Lambda implements Function1 {
        public NoOpObserver() {
            super(1);
        }

        public final void ignore(String str) {
            getViewLifecycleOwner();
        }

        @Override
        public Object invoke(Object obj) {
            ignore((String) obj);
            return Unit.INSTANCE;
        }
    }

    private final class ReportSelectionObserver extends Lambda implements Function1 {
        /**
         * Any other value, null included, reruns C with a ReportSelectCallback that moves the
         * pager to the report whose b() equals it.
         */
        public final void onReportTypeSelected(String str) {
            if (Intrinsics.areEqual(str, "manager")) {
                // The order management page is always the last tab
                if (pagerAdapter == null) {
                    // Tabs not loaded yet; ViewPager clamps this to the last page in setupTabs.
                    savedPosition = Integer.MAX_VALUE;
                } else {
                    // With three reports getCount is 4, so this selects page 3.
                    binding.g.setCurrentItem(pagerAdapter.getCount() - 1);
                }
            } else {
                getViewModel()
                        .C(
                                requireActivity(),
                                new ReportSelectCallback(ReportBaseFragment.this, str));
            }
        }

        public ReportSelectionObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            onReportTypeSelected((String) obj);
            return Unit.INSTANCE;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final void onFilterClick(ReportBaseFragment this$0, View it) {
        // Shown on the activity's fragment manager, with this fragment passed as the second
        // argument.
        ReportFilterDialog.Companion.create(this$0.requireActivity().getSupportFragmentManager(), this$0);
    }

    public static final void onRefreshClick(ReportBaseFragment this$0, View it) {
        // Only attached report pages are in the map; on the order management tab, or at a position
        // not yet instantiated, get returns null and the instanceof check skips the call.
        Fragment fragment = this$0.fragments.get(this$0.binding.g.getCurrentItem());

        if (fragment instanceof vb6) {
            ((vb6) fragment).u0();
        }
    }

    public static final void dispatchFirst(Function1 function, Object obj) {
        function.invoke(obj);
    }

    public static final void dispatchSecond(Function1 function, Object obj) {
        function.invoke(obj);
    }
}
