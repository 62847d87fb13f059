package com.eldevio.pos.report.versiontwo.fragment;

import static com.elnevia.pos.TestSupport.layout;
import static com.elnevia.pos.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.Sale;
import com.eldevio.pos.common.model.SaleState;
import com.eldevio.pos.main.activity.HomeBaseActivity;
import com.eldevio.pos.report.versiontwo.ReportSortDialog;
import com.eldevio.pos.report.versiontwo.dialog.ReportFilterDialog;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.synevik.library.TaxReportTab;
import com.synevik.library.cc6;
import com.synevik.library.dt5;
import com.synevik.library.xw;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Map;
import java.util.TimeZone;

/**
 * The tabbed reports v2 on the home screen: the user's report list loads from the store, and the
 * overview page totals the report range's sales once the filter widens the range to 7 days.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportBaseFragmentTest {

    @Test
    public void overviewTotalsTheSalesOfTheFilteredRange() throws Exception {
        seedOwnerWithBusiness();

        HomeBaseActivity home = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
        ReportBaseFragment reports = new ReportBaseFragment();
        home.getSupportFragmentManager().beginTransaction()
                .replace(R.id.home_fragment_container, reports).commitNow();
        idleUntil(() -> reports.pagerAdapter != null);
        // Every report of createItems, plus the order page.
        assertEquals(15, reports.pagerAdapter.getCount());
        assertEquals(15, reports.binding.f.getTabCount());

        // Filter: the last 7 days, which hold every sample sale (12 to 36 hours old).
        reports.binding.b.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ReportFilterDialog filter = (ReportFilterDialog) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ReportFilterDialog).findFirst().orElse(null);
        assertNotNull(filter);
        filter.getBinding().c.selectTab(filter.getBinding().c.getTabAt(1));
        filter.getBinding().b.performClick();

        idleUntil(() -> "$68048.0".equals(overviewTotal(reports)));
        // 80 sample sales of 850.6 each.
        assertEquals("$68048.0", overviewTotal(reports));
    }

    @Test
    public void reportsOpenedOnOrderManagementLandOnItsPage() throws Exception {
        seedOwnerWithBusiness();

        // The activity's report view model already holds "manager" (as after a tap on a hidden report).
        HomeBaseActivity home = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
        new ViewModelProvider(home).get(cc6.class).I().setValue("manager");
        ReportBaseFragment reports = new ReportBaseFragment();
        home.getSupportFragmentManager().beginTransaction()
                .replace(R.id.home_fragment_container, reports).commitNow();
        idleUntil(() -> reports.pagerAdapter != null);
        assertEquals(reports.pagerAdapter.getCount() - 1, reports.binding.g.getCurrentItem());
    }

    /** A sort picked on the sales page before its first load arrives waits for the rows. */
    @Test
    public void salesSortPickedBeforeTheFirstLoadIsKept() throws Exception {
        seedOwnerWithBusiness();

        // The user's report list is loaded, the sales report itself not yet.
        HomeBaseActivity home = homeWithReportsListed().get();
        SalesReportFragment sales = SalesReportFragment.Companion.newInstance();
        home.getSupportFragmentManager().beginTransaction()
                .replace(R.id.home_fragment_container, sales).commitNow();
        sales.requireView().findViewById(R.id.fragment_sales_report_f).performClick();
        home.getSupportFragmentManager().executePendingTransactions();
        ReportSortDialog sort = (ReportSortDialog) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ReportSortDialog).findFirst().orElse(null);
        sort.getDialog().findViewById(R.id.report_sort_apply).performClick();

        RecyclerView rows = sales.requireView().findViewById(R.id.fragment_sales_report_recycler);
        idleUntil(() -> rows.getAdapter() != null);
        assertNotNull(rows.getAdapter());
    }

    @Test
    public void weeklyTaxReportWestOfUtcKeepsADaytimeSaleOnItsDay() {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            // Wednesday 15 May 2024, 11:00 in New York (15:00 UTC).
            Sale sale = new Sale();
            sale.state = new SaleState();
            sale.state.setCreatedClientTs(1715785200000L);
            TaxReportTab.TaxSeries weekly = new TaxReportTab().buildBuckets(Collections.singletonList(sale), TaxReportTab.MODE_WEEKLY);
            assertEquals(Calendar.WEDNESDAY, weekly.getBuckets().get(0).getKey());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** The overview left before its summary arrives drops it rather than filling a view that is gone. */
    @Test
    public void overviewLeftBeforeItsSummaryArrivesDropsIt() throws Exception {
        seedOwnerWithBusiness();

        HomeBaseActivity home = homeWithReportsListed().get();
        cc6 model = new ViewModelProvider(home).get(cc6.class);
        OverViewReportFragment overview = OverViewReportFragment.factory.create();
        home.getSupportFragmentManager().beginTransaction()
                .replace(R.id.home_fragment_container, overview).commitNow();
        // The user leaves the overview before its summary is computed.
        home.getSupportFragmentManager().beginTransaction()
                .replace(R.id.home_fragment_container, new Fragment()).commitNow();
        boolean[] arrived = {false};
        model.M().j(data -> arrived[0] = true);
        idleUntil(() -> arrived[0]);
        assertEquals(View.VISIBLE, overview.binding.h.getVisibility());
    }

    /** The sales page left before its report arrives drops it rather than drawing its chart with no context. */
    @Test
    public void salesLeftBeforeItsReportArrivesDropsIt() throws Exception {
        seedOwnerWithBusiness();

        HomeBaseActivity home = homeWithReportsListed().get();
        cc6 model = new ViewModelProvider(home).get(cc6.class);
        SalesReportFragment sales = SalesReportFragment.Companion.newInstance();
        home.getSupportFragmentManager().beginTransaction()
                .replace(R.id.home_fragment_container, sales).commitNow();
        View loading = sales.requireView().findViewById(R.id.fragment_sales_report_d);
        // The user leaves the page before its report is computed.
        home.getSupportFragmentManager().beginTransaction()
                .replace(R.id.home_fragment_container, new Fragment()).commitNow();
        boolean[] arrived = {false};
        model.R().p(data -> arrived[0] = true);
        idleUntil(() -> arrived[0]);
        assertEquals(View.VISIBLE, loading.getVisibility());
    }

    /** The home screen recreated (a rotation) while the report filter is open comes back without it, its report being gone. */
    @Test
    public void reportFilterOpenWhenTheHomeScreenIsRecreated() throws Exception {
        seedOwnerWithBusiness();

        ActivityController<HomeBaseActivity> home = Robolectric.buildActivity(HomeBaseActivity.class).setup();
        ReportBaseFragment reports = new ReportBaseFragment();
        home.get().getSupportFragmentManager().beginTransaction()
                .replace(R.id.home_fragment_container, reports).commitNow();
        idleUntil(() -> reports.pagerAdapter != null);
        reports.binding.b.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        home.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.get().getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof ReportFilterDialog));
    }

    /** The home screen recreated (a rotation) while the sales sort is open comes back without it, its sort state being gone. */
    @Test
    public void salesSortOpenWhenTheHomeScreenIsRecreated() throws Exception {
        seedOwnerWithBusiness();

        ActivityController<HomeBaseActivity> home = homeWithReportsListed();
        SalesReportFragment sales = SalesReportFragment.Companion.newInstance();
        home.get().getSupportFragmentManager().beginTransaction()
                .replace(R.id.home_fragment_container, sales).commitNow();
        sales.requireView().findViewById(R.id.fragment_sales_report_f).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        home.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.get().getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof ReportSortDialog));
    }

    /** Each row of the top category report shows how many items its category holds, as its chart slice does. */
    @Test
    public void topCategoryRowShowsItsItemCount() throws Exception {
        seedOwnerWithBusiness();

        HomeBaseActivity home = homeWithReportsListed().get();
        TopCategoryReportFragment top = TopCategoryReportFragment.Companion.newInstance();
        home.getSupportFragmentManager().beginTransaction()
                .replace(R.id.home_fragment_container, top).commitNow();
        RecyclerView rows = top.ui.e;
        idleUntil(() -> rows.getAdapter() != null);

        TopCategoryAdapter adapter = (TopCategoryAdapter) rows.getAdapter();
        layout(rows);
        assertEquals(String.valueOf(adapter.getItem(0).b().size()), ((TextView) rows.getChildAt(0).findViewById(dt5.z)).getText().toString());
    }

    /** Signs the owner in with a selected business of theirs in the store. */
    private static void seedOwnerWithBusiness() {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.users.S("u1").w(map("name", "Owner", "email", "owner@example.com"));
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        LocalSave.saveSelectedBusinessId(context, "b1");
    }

    /** The home screen once the user's report list has loaded, its reports not yet. */
    private static ActivityController<HomeBaseActivity> homeWithReportsListed() throws InterruptedException {
        ActivityController<HomeBaseActivity> home = Robolectric.buildActivity(HomeBaseActivity.class).setup();
        boolean[] listed = {false};
        new ViewModelProvider(home.get()).get(cc6.class).C(home.get(), new cc6.b() {
            @Override
            public void a(ArrayList<xw> reports) {
                listed[0] = true;
            }

            @Override
            public void b() {
            }
        });
        idleUntil(() -> listed[0]);
        return home;
    }

    /** The total sales text of the overview page shown in the pager (null before it shows one). */
    private static String overviewTotal(ReportBaseFragment reports) {
        for (Fragment page : reports.getChildFragmentManager().getFragments()) {
            if (page instanceof OverViewReportFragment && page.getView() != null
                    && ((OverViewReportFragment) page).binding != null) {
                return ((OverViewReportFragment) page).binding.H.getText().toString();
            }
        }
        return null;
    }

    private interface Condition {
        boolean holds();
    }

    /** Runs the main looper until the condition holds; the store and the reports answer off it. */
    private static void idleUntil(Condition condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.holds(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
