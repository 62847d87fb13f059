/*
 * Drives the reports screen to its last tab, the order page, and waits until that page has loaded
 * its hidden list. It then taps the row for the first visible report and reads the stored user
 * record back to check that the report's key moved from visibleReports to hiddenReports. Finally
 * it opens a new reports screen and checks that it has one page fewer, 14, and that no page title
 * matches the hidden report's label.
 */
package com.eldevio.pos.report.versiontwo.fragment;

import static com.elnevia.pos.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.main.activity.HomeBaseActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.synevik.library.SalesListPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/**
 * The last reports v2 tab orders the reports: tapping one hides it, the user's record keeps it among
 * the hidden reports, and the reports opened again leave it out.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportsOrderManagementFragmentTest {

    @Test
    public void tappingAReportHidesIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The store is restarted before the owner, the user record and business b1 are seeded, and
        // b1 is saved locally as the selected business.
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.users.S("u1").w(map("name", "Owner", "email", "owner@example.com"));
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        LocalSave.saveSelectedBusinessId(context, "b1");

        HomeBaseActivity home = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
        ReportBaseFragment reports = new ReportBaseFragment();
        home.getSupportFragmentManager().beginTransaction()
                .replace(R.id.home_fragment_container, reports).commitNow();
        idleUntil(() -> reports.pagerAdapter != null);
        // The order page is the pager's last index, count - 1.
        reports.binding.g.setCurrentItem(reports.pagerAdapter.getCount() - 1);
        // Both checks are needed: orderPage returns null until the page has a view, and the hidden
        // list fills in later.
        idleUntil(() -> orderPage(reports) != null && orderPage(reports).hiddenReports != null);
        ReportsOrderManagementFragment order = orderPage(reports);
        assertNotNull(order);

        RecyclerView list = order.binding.b;
        // The list is measured and laid out at 1080 by 4000 so that rows get view holders; without
        // a layout, findViewHolderForAdapterPosition finds none.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        String key = order.visibleReports.get(0);
        // The scan covers every row and keeps the last one whose key matches the first visible
        // report.
        int row = -1;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (((ReportsOrderManagementFragment.ReportAdapter) list.getAdapter()).u0(i).b().equals(key)) {
                row = i;
            }
        }
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        // This condition never holds, so all 20 rounds run, about one second of 50 ms sleeps,
        // which gives the tap's write time to land.
        idleUntil(() -> false);

        Map<String, Object> user = Reff.users.S("u1").l().getResult().getData();
        // On failure, the whole record is printed as the message.
        assertTrue(String.valueOf(user), ((List<?>) user.get("hiddenReports")).contains(key));
        assertFalse(((List<?>) user.get("visibleReports")).contains(key));

        // Opened again, the reports leave the hidden one out.
        ReportBaseFragment again = new ReportBaseFragment();
        home.getSupportFragmentManager().beginTransaction()
                .replace(R.id.home_fragment_container, again).commitNow();
        idleUntil(() -> again.pagerAdapter != null);
        assertEquals(14, again.pagerAdapter.getCount());
        String hiddenLabel = null;
        // The hidden key is matched against each page title, and its label is the string resource
        // that the matching page's getIconResId returns.
        for (SalesListPage page : SalesListPage.Companion.createItems()) {
            if (page.getTitle().equals(key)) {
                hiddenLabel = context.getString(page.getIconResId());
            }
        }
        assertNotNull(hiddenLabel);
        for (int i = 0; i < again.pagerAdapter.getCount(); i++) {
            assertNotEquals(hiddenLabel, String.valueOf(again.pagerAdapter.getPageTitle(i)));
        }
    }

    /**
     * Returns the first child fragment of this type that has a view, or null if there is none yet.
     */
    private static ReportsOrderManagementFragment orderPage(ReportBaseFragment reports) {
        for (Fragment page : reports.getChildFragmentManager().getFragments()) {
            if (page instanceof ReportsOrderManagementFragment && page.getView() != null) {
                return (ReportsOrderManagementFragment) page;
            }
        }
        return null;
    }

    private interface Condition {
        boolean holds();
    }

    /**
     * Runs at most 20 rounds of idling plus a 50 ms sleep, then idles once more either way. It
     * never fails on its own when the condition stays false; the assertions that follow catch
     * that.
     */
    private static void idleUntil(Condition condition) throws InterruptedException {
        for (int i = 0; i < 20 && !condition.holds(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
