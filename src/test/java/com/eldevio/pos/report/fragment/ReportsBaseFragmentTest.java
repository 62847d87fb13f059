/*
 * Exercises the reports tab of HomeBaseActivity against the in-process Firestore. Each test
 * restarts it, signs in u1, seeds the business b1 and the sales, expense or storefront records it
 * needs, and selects the reports tab. Several tests then wait on asynchronous loads by idling the
 * main looper in bounded polling loops. Others open report screens directly through
 * ReportsBaseFragment's openRevenueChart and openTopTables. Those later tests check that each
 * opened RevenueFragment, its pages and each TopTableFragment keep the data they were opened with,
 * even after a second report, a back press, a page swipe or a recreate.
 */
package com.eldevio.pos.report.fragment;

import static com.elnevia.pos.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.model.A1;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.main.activity.HomeBaseActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.Timestamp;
import com.synevik.library.dt5;
import com.synevik.library.ts5;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The reports tab of the home screen sums the sales of the stand-in store: today's, and those of a
 * picked range, for the counter and for the storefront.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportsBaseFragmentTest {

    @Test
    public void reportsTabShowsTodaysTotals() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        // Today as an eight-digit year-month-day number, matching the document id and date of the
        // seeded bills.
        long today = Long.parseLong(new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()));
        Timestamp now = new Timestamp(new Date());
        // Two bills today: tl 120.0 + 80.0 = 200 revenue, and a count of 2.
        Reff.getBusinessA1("b1").S(String.valueOf(today)).w(map("date", today,
                "bill1", map("tl", 120.0, "t", 10.0, "d", 5.0, "p", 30.0, "m", "Cash", "b", "u1", "r", "1", "h", now),
                "bill2", map("tl", 80.0, "t", 6.0, "d", 0.0, "p", 20.0, "m", "Card", "b", "u1", "r", "2", "h", now)));
        LocalSave.saveSelectedBusinessId(context, "b1");

        HomeBaseActivity home = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        BottomNavigationView tabs = home.findViewById(R.id.home_bottom_nav);
        tabs.setSelectedItemId(R.id.home_tab_reports);
        shadowOf(Looper.getMainLooper()).idle();

        ReportsBaseFragment reports = (ReportsBaseFragment) home.getSupportFragmentManager()
                .findFragmentById(R.id.home_fragment_container);
        View root = reports.getView();
        assertEquals(View.VISIBLE, root.findViewById(dt5.f0).getVisibility());
        assertEquals("2", ((TextView) root.findViewById(dt5.g1)).getText().toString());
        String revenue = ((TextView) root.findViewById(dt5.d1)).getText().toString();
        // Grouping commas are stripped, so a formatted "200" matches however the number is
        // grouped.
        assertTrue(revenue, revenue.replace(",", "").contains("200"));
        // One entry per seeded bill.
        assertEquals(2, reports.billsById.size());
        // Today's header, and the cashier card with its only cashier.
        String header = ((TextView) root.findViewById(dt5.o)).getText().toString();
        assertTrue(header, header.startsWith("Today : "));
        assertEquals("No other cashiers", ((TextView) root.findViewById(dt5.r)).getText().toString());

        // The revenue card opens the revenue report, whose hourly page charts the same bills.
        root.findViewById(dt5.X0).performClick();
        // The page holding the chart may not exist yet, so each pass looks up the RevenueFragment
        // and its child pages again. The loop stops once the first data set has entries, or after
        // 50 passes of 100 ms.
        RevenueViewPagerFragment page = null;
        // The page loads its bills on an AsyncTask thread and charts them back on the main thread.
        for (int i = 0; i < 50 && (page == null || page.chart.getData() == null
                || page.chart.getData().getDataSets().get(0).getEntries().isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Fragment report = home.getSupportFragmentManager().findFragmentByTag("RevenueFragment");
            for (Fragment f : report.getChildFragmentManager().getFragments()) {
                if (f instanceof RevenueViewPagerFragment) {
                    page = (RevenueViewPagerFragment) f;
                }
            }
            Thread.sleep(100);
        }
        assertNotNull(page);
        // Both bills share the same timestamp, so the hourly chart has a single entry summing
        // them: 120 + 80 = 200.
        assertEquals(1, page.chart.getData().getDataSets().get(0).getEntries().size());
        assertEquals(200f, page.chart.getData().getDataSets().get(0).getEntries().get(0).getY(), 0.001f);
    }

    @Test
    public void lastYearRangeTotalsItsPosSalesAndTheStorefrontTabItsOrders() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        // Last year as a number, used to build eight-digit day numbers as year × 10000 + month ×
        // 100 + day.
        long lastYear = Long.parseLong(new SimpleDateFormat("yyyy", Locale.US).format(new Date())) - 1;
        Timestamp now = new Timestamp(new Date());
        // Two days of last year count; the first day of this year and the last of the year before do not.
        for (long[] day : new long[][]{{lastYear * 10000 + 315, 40}, {lastYear * 10000 + 1231, 60},
                {(lastYear + 1) * 10000 + 101, 500}, {(lastYear - 1) * 10000 + 1231, 700}}) {
            // Each record sits under "pos" + its day number and holds one bill whose tl is the
            // second value of its pair. Only 40 and 60 fall inside last year, giving 2 bills and
            // 100.
            Reff.getBusinessA1("b1").S("pos" + day[0]).w(map("date", day[0],
                    "bill" + day[0], map("tl", (double) day[1], "t", 0.0, "d", 0.0, "p", 0.0, "m", "Cash",
                            "b", "u1", "r", "1", "h", now)));
        }
        // A storefront order of 25.0 on a day in last year, in the storefront's own report
        // collection.
        Reff.getBusinessSfReports("b1").S("sf1").w(map("date", lastYear * 10000 + 610,
                "order1", map("tl", 25.0, "t", 0.0, "d", 0.0, "p", 0.0, "m", "Online", "b", "u1", "r", "9", "h", now)));
        LocalSave.saveSelectedBusinessId(context, "b1");
        // A plan whose reports reach a year back: the free plan of the store's config covers a week.
        FirebaseFirestore.getInstance().document("config/basic").update("freePlan.reports", -1);

        // The plan's report reach is set to -1 before the activity starts, so a range a year back
        // can be picked.
        HomeBaseActivity home = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.home_bottom_nav)).setSelectedItemId(R.id.home_tab_reports);
        shadowOf(Looper.getMainLooper()).idle();
        View root = home.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container).getView();
        // Opens the DateSelectorFragment; the click on ts5.W is expected to pick last year's
        // range.
        root.findViewById(dt5.n).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.getSupportFragmentManager().findFragmentByTag("DateSelectorFragment").getView()
                .findViewById(ts5.W).performClick();

        // Loads are asynchronous, so this waits for the bill count to become "2"; the assert then
        // reports the final text.
        waitForText(root, dt5.g1, "2");
        assertEquals("2", ((TextView) root.findViewById(dt5.g1)).getText().toString());
        String revenue = ((TextView) root.findViewById(dt5.d1)).getText().toString();
        // 100 = 40 + 60; the 500 and 700 days lie outside the range.
        assertTrue(revenue, revenue.replace(",", "").contains("100"));

        // The storefront tab reads the storefront's orders of the same range.
        root.findViewById(dt5.p0).performClick();
        // After switching to the storefront tab, the same range holds only the one order.
        waitForText(root, dt5.g1, "1");
        assertEquals("1", ((TextView) root.findViewById(dt5.g1)).getText().toString());
        revenue = ((TextView) root.findViewById(dt5.d1)).getText().toString();
        // The storefront revenue shows the order's 25 and none of the counter's 100.
        assertTrue(revenue, revenue.contains("25") && !revenue.contains("100"));
    }

    /** An expense whose whole-number amount is stored as a long is taken from the day's revenue. */
    @Test
    public void wholeNumberExpenseIsTakenFromTheRevenue() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        long today = Long.parseLong(new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()));
        // One bill of 120.0 today, with no tax, discount or profit set.
        Reff.getBusinessA1("b1").S(String.valueOf(today)).w(map("date", today, "bill1", map("tl", 120.0,
                "t", 0.0, "d", 0.0, "p", 0.0, "m", "Cash", "b", "u1", "r", "1", "h", new Timestamp(new Date()))));
        // The expense amount is -50 written as a long, not a double. The net revenue should then
        // read 120 - 50 = 70.
        Reff.getBusinessExpense("b1").S(String.valueOf(today)).w(map("date", today, "e1", map("a", -50L, "n", "Rent")));
        LocalSave.saveSelectedBusinessId(context, "b1");

        HomeBaseActivity home = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.home_bottom_nav)).setSelectedItemId(R.id.home_tab_reports);
        shadowOf(Looper.getMainLooper()).idle();
        View root = home.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container).getView();
        String net = ((TextView) root.findViewById(dt5.H0)).getText().toString();
        // Grouping commas are stripped before looking for 70.
        assertTrue(net, net.replace(",", "").contains("70"));
    }

    /** A second report opened over the first leaves the first one's bills with it. */
    @Test
    public void earlierRevenueReportKeepsItsOwnBills() throws Exception {
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        LocalSave.saveSelectedBusinessId(RuntimeEnvironment.getApplication(), "b1");
        HomeBaseActivity home = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.home_bottom_nav)).setSelectedItemId(R.id.home_tab_reports);
        shadowOf(Looper.getMainLooper()).idle();
        ReportsBaseFragment reports = (ReportsBaseFragment) home.getSupportFragmentManager()
                .findFragmentById(R.id.home_fragment_container);

        // first has one bill; second copies it and adds bill2, so it has two.
        Map<String, A1> first = new HashMap<>();
        first.put("bill1", new A1());
        Map<String, A1> second = new HashMap<>(first);
        second.put("bill2", new A1());
        reports.openRevenueChart(first, "Today", "profit");
        shadowOf(Looper.getMainLooper()).idle();
        // The reference is taken before the second report opens; findFragmentByTag would return
        // the newer fragment afterwards.
        RevenueFragment profit = (RevenueFragment) home.getSupportFragmentManager().findFragmentByTag("RevenueFragment");
        reports.openRevenueChart(second, "Today", "revenue");
        shadowOf(Looper.getMainLooper()).idle();
        // Pops the second report, bringing the first back into view.
        home.getSupportFragmentManager().popBackStackImmediate();

        profit.profitMinusToggle.performClick();
        // After the toggle, the first report's adapter should still hold one entry from its own
        // map, not the two of the second.
        assertEquals(1, profit.adapter.data.size());
    }

    /** Export on a revenue report of several pages goes to the page in view, also after a swipe back to it. */
    @Test
    public void revenueExportGoesToThePageInView() throws Exception {
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        LocalSave.saveSelectedBusinessId(RuntimeEnvironment.getApplication(), "b1");
        // Lets reports reach a year back, so last year's range can be selected.
        FirebaseFirestore.getInstance().document("config/basic").update("freePlan.reports", -1);
        HomeBaseActivity home = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.home_bottom_nav)).setSelectedItemId(R.id.home_tab_reports);
        shadowOf(Looper.getMainLooper()).idle();
        ReportsBaseFragment reports = (ReportsBaseFragment) home.getSupportFragmentManager()
                .findFragmentById(R.id.home_fragment_container);
        // Last year's range spans months, so the revenue report has its hourly, weekly and monthly pages.
        reports.getView().findViewById(dt5.n).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.getSupportFragmentManager().findFragmentByTag("DateSelectorFragment").getView()
                .findViewById(ts5.W).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Map<String, A1> bills = new HashMap<>();
        bills.put("bill1", new A1());
        // A single bill is enough; the pages come from the selected range.
        reports.openRevenueChart(bills, "Last year", "revenue");
        shadowOf(Looper.getMainLooper()).idle();
        RevenueFragment revenue = (RevenueFragment) home.getSupportFragmentManager().findFragmentByTag("RevenueFragment");
        // Moves to the second page and back without smooth scrolling, idling after each move so
        // page changes are handled.
        revenue.viewPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        revenue.viewPager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();

        RevenueViewPagerFragment hourly = null;
        // Finds the page whose periodType is "hourly", the page in view at index 0.
        for (Fragment f : revenue.getChildFragmentManager().getFragments()) {
            if (f instanceof RevenueViewPagerFragment && "hourly".equals(((RevenueViewPagerFragment) f).periodType)) {
                hourly = (RevenueViewPagerFragment) f;
            }
        }
        assertNotNull(hourly);
        // The export listener must be that same page object, not the page swiped to before.
        assertSame(hourly, revenue.exportListener);
    }

    /** A second top-tables list opened over the first leaves the first its own tables, also after a rotation. */
    @Test
    public void earlierTopTablesKeepTheirOwnTables() throws Exception {
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        LocalSave.saveSelectedBusinessId(RuntimeEnvironment.getApplication(), "b1");
        // The controller is kept so that recreate() can be called on it later.
        ActivityController<HomeBaseActivity> home = Robolectric.buildActivity(HomeBaseActivity.class).setup();
        ((BottomNavigationView) home.get().findViewById(R.id.home_bottom_nav)).setSelectedItemId(R.id.home_tab_reports);
        shadowOf(Looper.getMainLooper()).idle();
        ReportsBaseFragment reports = (ReportsBaseFragment) home.get().getSupportFragmentManager()
                .findFragmentById(R.id.home_fragment_container);

        // One order for table T1 before the first list opens.
        reports.tableOrders.put("T1", Collections.singletonList(new A1()));
        reports.openTopTables();
        shadowOf(Looper.getMainLooper()).idle();
        // T2 is added to the same map after the first list is open, so the second list sees two
        // tables.
        reports.tableOrders.put("T2", Collections.singletonList(new A1()));
        reports.openTopTables();
        shadowOf(Looper.getMainLooper()).idle();
        // Recreates the activity, so the fragments are restored from saved state.
        home.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        TopTableFragment first = (TopTableFragment) home.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TopTableFragment).findFirst().orElse(null);
        // The first list must still show only T1, its one table, as the map held it when that list
        // opened.
        assertEquals(1, first.recyclerView.getAdapter().getItemCount());
    }

    /**
     * Polls up to 100 times at 50 ms until the view shows text. It returns quietly on a timeout,
     * leaving the caller's assertEquals to report the mismatch.
     */
    private static void waitForText(View root, int id, String text) throws InterruptedException {
        for (int i = 0; i < 100 && !text.equals(((TextView) root.findViewById(id)).getText().toString()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
