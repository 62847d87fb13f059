package com.eldevio.pos.report.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.main.activity.HomeBaseActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.synevik.library.Timestamp;
import com.synevik.library.dt5;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** The reports tab of the home screen sums today's sales of the stand-in store. */
@RunWith(RobolectricTestRunner.class)
public class ReportsBaseFragmentTest {

    @Test
    public void reportsTabShowsTodaysTotals() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        long today = Long.parseLong(new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()));
        Timestamp now = new Timestamp(new Date());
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
        assertTrue(revenue, revenue.replace(",", "").contains("200"));
        assertEquals(2, reports.billsById.size());

        // The revenue card opens the revenue report, whose hourly page charts the same bills.
        root.findViewById(dt5.X0).performClick();
        RevenueViewPagerFragment page = null;
        // The page loads its bills on an AsyncTask thread and charts them back on the main thread.
        for (int i = 0; i < 50 && (page == null || page.chart.getData() == null
                || page.chart.getData().g().get(0).getEntries().isEmpty()); i++) {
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
        assertEquals(1, page.chart.getData().g().get(0).getEntries().size());
        assertEquals(200f, page.chart.getData().g().get(0).getEntries().get(0).c(), 0.001f);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
