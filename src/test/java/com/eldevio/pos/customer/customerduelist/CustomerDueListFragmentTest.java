/*
 * Checks the path from the home screen's More tab to the customer manager's due page. It seeds two
 * customers under business b1, Asha with due -40.0 and a visit timestamp and Ravi with due 0.0. It
 * then presses the due tile and builds the started CustomerManagerActivity from the captured
 * intent. The due page must list only Asha.
 */
package com.eldevio.pos.customer.customerduelist;

import static com.elnevia.pos.TestSupport.pressMoreTile;
import static com.elnevia.pos.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.customer.customermanager.CustomerManagerActivity;
import com.eldevio.pos.main.activity.HomeBaseActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.Timestamp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.Map;

/** The More tab's "due" tile opens the customer manager on its due page, which lists only the customers who owe money, with their last visit. */
@RunWith(RobolectricTestRunner.class)
public class CustomerDueListFragmentTest {

    @Test
    public void dueTileListsCustomersWhoOwe() {
        Context context = RuntimeEnvironment.getApplication();
        // Seeding happens before any activity is built, so the screens find b1 selected and both
        // customers already stored when they first load.
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        LocalSave.saveSelectedBusinessId(context, "b1");
        // Asha's due of -40.0 is the owing case, and her visit timestamp gives the row its
        // last-visit value; Ravi, at 0.0 with no visit, is the case that must be left out.
        Reff.getBusinessCustomers("b1").S("+15550101").w(map("name", "Asha", "number", "5550101", "phoneCode", "+1", "due", -40.0,
                "visit", new Timestamp(new Date())));
        Reff.getBusinessCustomers("b1").S("+15550102").w(map("name", "Ravi", "number", "5550102", "phoneCode", "+1", "due", 0.0));

        HomeBaseActivity home = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
        idle();
        pressMoreTile(home, "due");
        // Under Robolectric the tile press only records an intent, so the next activity is built
        // by hand from it.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(CustomerManagerActivity.class.getName(), started.getComponent().getClassName());

        CustomerManagerActivity activity = Robolectric.buildActivity(CustomerManagerActivity.class, started).setup().get();
        idle();
        // The manager must open on page 1, the due page, not on page 0.
        assertEquals(1, activity.binding.y.getCurrentItem());
        // instantiateItem hands back the page fragment for position 1 so the test can reach its
        // list directly; idling afterwards lets its load finish.
        CustomerDueListFragment page = (CustomerDueListFragment) activity.pagerAdapter.instantiateItem(activity.binding.y, 1);
        idle();
        RecyclerView list = page.binding.z;
        assertEquals(1, list.getAdapter().getItemCount());
        // The list is measured and laid out at 1080 by 2000 so its first row gets a view holder;
        // without a layout, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.customer_name);
        assertEquals("Asha", name.getText().toString());
    }

    /**
     * Runs every task queued on the main looper, letting loads and callbacks posted there complete
     * before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
