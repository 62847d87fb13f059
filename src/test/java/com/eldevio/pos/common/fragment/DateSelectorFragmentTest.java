/*
 * Opens the reports tab of the home screen, then opens the date picker from a view inside the
 * reports fragment. It taps the yesterday button and checks the report's end date and that the
 * picker is gone. The picker is a fragment found in home's fragment manager by the tag
 * DateSelectorFragment. The same tag lookup shows both that it opened and, returning null, that it
 * closed. The main looper is idled after each step so fragment transactions and clicks take effect
 * before the next lookup.
 */
package com.eldevio.pos.common.fragment;

import static com.elnevia.pos.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.main.activity.HomeBaseActivity;
import com.eldevio.pos.report.fragment.ReportsBaseFragment;
import com.elnevia.cjbem.pos.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.synevik.library.dt5;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Map;

/** The reports tab's date picker: "yesterday" sets the report to the day before and closes the picker. */
@RunWith(RobolectricTestRunner.class)
public class DateSelectorFragmentTest {

    @Test
    public void yesterdayPresetMovesTheReportOneDayBack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        LocalSave.saveSelectedBusinessId(context, "b1");

        HomeBaseActivity home = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
        // Idling lets home finish its load before the tab is switched.
        shadowOf(Looper.getMainLooper()).idle();
        ((BottomNavigationView) home.findViewById(R.id.home_bottom_nav)).setSelectedItemId(R.id.home_tab_reports);
        shadowOf(Looper.getMainLooper()).idle();
        // The reports fragment is expected in home_fragment_container once the tab is selected;
        // the cast throws if another fragment sits there.
        ReportsBaseFragment reports = (ReportsBaseFragment) home.getSupportFragmentManager()
                .findFragmentById(R.id.home_fragment_container);

        reports.getView().findViewById(dt5.n).performClick();
        // Fragment commits run on the main looper, so idling is needed before the tag lookup can
        // find the picker.
        shadowOf(Looper.getMainLooper()).idle();
        DateSelectorFragment picker = (DateSelectorFragment) home.getSupportFragmentManager()
                .findFragmentByTag("DateSelectorFragment");
        assertNotNull(picker);
        picker.getView().findViewById(R.id.common_yesterday_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // Only endCalendar's day of year is compared, not its year or time. For example, if today
        // is day 69, the report must end on day 68.
        assertEquals(yesterday.get(Calendar.DAY_OF_YEAR), reports.endCalendar.get(Calendar.DAY_OF_YEAR));
        // A null lookup by the same tag shows the picker removed itself after the tap.
        assertNull(home.getSupportFragmentManager().findFragmentByTag("DateSelectorFragment"));
    }
}
