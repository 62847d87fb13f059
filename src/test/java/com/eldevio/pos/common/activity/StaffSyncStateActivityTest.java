/*
 * Walks from the home screen through the staff list to StaffSyncStateActivity, then checks that
 * its list shows two devices. One is the device record given under staffSyncStatus before the run;
 * the other is this device, which home is expected to report while it runs. The home controller is
 * kept in a field so close() can destroy it after the test. The list is polled with real sleeps
 * plus looper idles because its rows are not all present right after setup.
 */
package com.eldevio.pos.common.activity;

import static com.elnevia.pos.TestSupport.pressMoreTile;
import static com.elnevia.pos.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.main.activity.HomeBaseActivity;
import com.eldevio.pos.staff.activity.StaffManagerActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.Timestamp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The home screen follows the business's sync and reports this device's state; the staff list's sync entry opens the
 * sync-state screen, which lists each staff device.
 */
@RunWith(RobolectricTestRunner.class)
public class StaffSyncStateActivityTest {

    /**
     * Held as a controller rather than an activity so close() can run its destroy step.
     */
    private ActivityController<HomeBaseActivity> home;

    /**
     * The null check covers a test that fails before home is built.
     */
    @After
    public void close() {
        if (home != null) {
            home.destroy();
        }
    }

    @Test
    public void staffListOpensTheDevicesSyncState() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        LocalSave.saveSelectedBusinessId(context, "b1");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        // One timestamp is reused for the business's lastSyncTs and for the device's syncTimestamp
        // and businessSyncTs, so all three hold equal values.
        Timestamp synced = new Timestamp(new Date());
        Reff.business.S("b1").i("businessSyncStatus").S("default").w(map("lastSyncTs", synced));
        Reff.business.S("b1").i("staffSyncStatus").S("d1").w(map("id", "d1", "userName", "Asha",
                "deviceManufacturer", "Acme", "deviceModel", "P1", "versionName", "2.1",
                "syncTimestamp", synced, "businessSyncTs", synced));

        home = Robolectric.buildActivity(HomeBaseActivity.class).setup();
        idle();
        // Pressing the staff tile is expected to start the staff manager; that started intent then
        // builds it.
        pressMoreTile(home.get(), "staff");
        Intent staff = shadowOf(home.get()).getNextStartedActivity();
        StaffManagerActivity manager = Robolectric.buildActivity(StaffManagerActivity.class, staff).setup().get();
        idle();
        manager.findViewById(R.id.staff_view_E).performClick();
        Intent started = shadowOf(manager).getNextStartedActivity();
        assertEquals(StaffSyncStateActivity.class.getName(), started.getComponent().getClassName());

        StaffSyncStateActivity activity = Robolectric.buildActivity(StaffSyncStateActivity.class, started).setup().get();
        RecyclerView list = activity.findViewById(R.id.staff_sync_list);
        // Each round sleeps 20 ms and idles. It stops as soon as the adapter holds two rows, or
        // after 100 rounds, about 2 seconds, without failing by itself.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(20);
            idle();
        }
        // Measuring and laying out at 480 by 800 makes the recycler create row views, which the
        // loop below reads. The count check needs no layout.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // Asha's device, and this one, which the home screen reported as it followed the sync.
        assertEquals(2, list.getAdapter().getItemCount());
        List<String> users = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            users.add(((TextView) list.getChildAt(i).findViewById(R.id.staff_sync_user)).getText().toString());
        }
        // Only the pre-given device's user name is asserted; the other row's name is left
        // unchecked. The collected names become the failure message.
        assertTrue(users.toString(), users.contains("Asha"));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
