package com.eldevio.pos.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.main.activity.HomeBaseActivity;
import com.eldevio.pos.report.fragment.ReportsBaseFragment;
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
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The dashboard's summary opens in the share screen with its figures. (Saving it as a PDF is not
 * run here: android.graphics.pdf.PdfDocument has no Robolectric shadow.)
 */
@RunWith(RobolectricTestRunner.class)
public class ReportShareActivityTest {

    @Test
    public void showsTheDashboardSummaryToShare() {
        Application app = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        long today = Long.parseLong(new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()));
        Reff.getBusinessA1("b1").S(String.valueOf(today)).w(map("date", today,
                "bill1", map("tl", 75.0, "t", 5.0, "d", 0.0, "p", 25.0, "m", "Cash", "b", "u1", "r", "1",
                        "h", new Timestamp(new Date()))));
        LocalSave.saveSelectedBusinessId(app, "b1");

        HomeBaseActivity home = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((BottomNavigationView) home.findViewById(R.id.home_bottom_nav)).setSelectedItemId(R.id.home_tab_reports);
        shadowOf(Looper.getMainLooper()).idle();
        ReportsBaseFragment reports = (ReportsBaseFragment) home.getSupportFragmentManager()
                .findFragmentById(R.id.home_fragment_container);
        reports.shareReport();
        Intent shareIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(ReportShareActivity.class.getName(), shareIntent.getComponent().getClassName());

        ActivityController<ReportShareActivity> controller = Robolectric.buildActivity(ReportShareActivity.class, shareIntent);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        ReportShareActivity share = controller.setup().get();
        String revenue = ((TextView) share.findViewById(dt5.d1)).getText().toString();
        assertTrue(revenue, revenue.contains("75"));
        assertEquals("1", ((TextView) share.findViewById(dt5.g1)).getText().toString());
        assertEquals("Corner Shop", ((TextView) share.findViewById(dt5.l2)).getText().toString());
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
