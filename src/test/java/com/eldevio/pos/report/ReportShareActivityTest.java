/*
 * Checks that the reports tab's share action carries the dashboard's figures over to
 * ReportShareActivity. The test seeds one bill and one item entry for today, opens the home screen
 * on the reports tab and waits until the dashboard shows the item. It then invokes the share menu
 * item, takes the intent Robolectric recorded, and builds the share activity from it. Last, it
 * compares the share screen's texts with the dashboard's texts for the same view ids.
 */
package com.eldevio.pos.report;

import static com.elnevia.pos.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.main.activity.HomeBaseActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.Timestamp;
import com.synevik.library.dt5;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * The reports tab's "Share report" action opens the share screen with the dashboard's figures and
 * each card's own caption. (Saving it as a PDF is not run here: android.graphics.pdf.PdfDocument
 * has no Robolectric shadow.)
 */
@RunWith(RobolectricTestRunner.class)
public class ReportShareActivityTest {

    @Test
    public void shareActionShowsTheDashboardSummary() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        // Today as an eight-digit year-month-day number, used both as the document id and as its
        // date.
        long today = Long.parseLong(new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()));
        // The single bill's tl of 75.0 is the figure the share screen must contain, and the bill
        // count is expected to be "1".
        Reff.getBusinessA1("b1").S(String.valueOf(today)).w(map("date", today,
                "bill1", map("tl", 75.0, "t", 5.0, "d", 4.0, "p", 25.0, "m", "Cash", "b", "u1", "r", "1",
                        "h", new Timestamp(new Date()))));
        // The wait below polls until a dashboard text starts with "Gift wrap", the last part of
        // this entry's key.
        Reff.getBusinessA2("b1").S(String.valueOf(today)).w(map("date", today,
                "bill1", map("f", Collections.emptyList(),
                        "u", Collections.singletonList(map("x__y__Gift wrap", 2)))));
        LocalSave.saveSelectedBusinessId(app, "b1");

        HomeBaseActivity home = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.home_bottom_nav)).setSelectedItemId(R.id.home_tab_reports);
        // Polls up to 100 times at 50 ms. The dashboard's view is fetched again on each pass
        // because it may not exist yet when the tab is first selected.
        View dashboard = null;
        for (int i = 0; i < 100 && (dashboard == null
                || !text(dashboard, dt5.Z1).startsWith("Gift wrap")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            dashboard = home.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container).getView();
            Thread.sleep(50);
        }
        assertFalse(text(dashboard, dt5.H).isEmpty());

        MenuItem shareAction = ((Toolbar) home.findViewById(R.id.home_toolbar)).getMenu().findItem(R.id.menu_share_report);
        assertTrue(shareAction.isVisible());
        // Calls the handler directly instead of clicking the toolbar. The started intent is
        // recorded by Robolectric and taken back with getNextStartedActivity.
        home.onOptionsItemSelected(shareAction);
        Intent shareIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(ReportShareActivity.class.getName(), shareIntent.getComponent().getClassName());

        // Built from that exact intent, so whatever the dashboard put into it reaches the share
        // screen.
        ReportShareActivity share = Robolectric.buildActivity(ReportShareActivity.class, shareIntent).setup().get();
        View shown = share.getWindow().getDecorView();
        assertTrue(text(shown, dt5.d1), text(shown, dt5.d1).contains("75"));
        // One seeded bill gives a count of "1", and the business name comes from the business
        // document.
        assertEquals("1", text(shown, dt5.g1));
        assertEquals("Corner Shop", text(shown, dt5.l2));
        // Each card keeps its own caption: the top stock's and the average sale's are the dashboard's.
        assertEquals(text(dashboard, dt5.Y1), text(shown, dt5.Y1));
        // Compares the two screens view by view, so a caption swapped between cards fails even if
        // both are non-empty.
        assertEquals(text(dashboard, dt5.h), text(shown, dt5.h));
        assertEquals(text(dashboard, dt5.H), text(shown, dt5.H));
    }

    /**
     * Casts the view found under id to TextView and returns its text; it throws if the id is
     * absent from root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
