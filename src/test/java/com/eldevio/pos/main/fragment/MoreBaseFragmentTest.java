/*
 * Opens HomeBaseActivity for a seeded business, switches the bottom navigation to the More tab and
 * inspects MoreBaseFragment's menuItems keys and its RecyclerView grid. One test lays the grid out
 * by hand and clicks the staff tile, then checks the recorded activity start. The other signs in a
 * staff member whose link grants only a few permissions and checks which keys are left out.
 */
package com.eldevio.pos.main.fragment;

import static com.elnevia.pos.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.main.activity.HomeBaseActivity;
import com.eldevio.pos.staff.activity.StaffManagerActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** The home screen's More tab shows its grid of tiles, and the staff tile opens the staff screen. */
@RunWith(RobolectricTestRunner.class)
public class MoreBaseFragmentTest {

    @Test
    public void gridOpensTheStaffScreen() {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        // The owner field u1 matches the signed-in uid; in the staff test below, the owner is u0.
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1", "staffCount", 2));
        LocalSave.saveSelectedBusinessId(context, "b1");

        HomeBaseActivity home = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((BottomNavigationView) home.findViewById(R.id.home_bottom_nav)).setSelectedItemId(R.id.home_tab_more);
        shadowOf(Looper.getMainLooper()).idle();

        MoreBaseFragment more = (MoreBaseFragment) home.getSupportFragmentManager()
                .findFragmentById(R.id.home_fragment_container);
        assertNotNull(more);
        // The test treats a key's index in menuItems as its adapter position in the grid.
        assertTrue(more.menuItems.contains("customers"));
        int staff = more.menuItems.indexOf("staff");
        assertTrue(staff >= 0);

        RecyclerView grid = more.recyclerView;
        // Measuring the grid and laying it out at 1080 by 4000 pixels binds enough rows for the
        // staff tile to have a view holder. A tile outside the laid-out area would leave
        // findViewHolderForAdapterPosition returning null.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder tile = grid.findViewHolderForAdapterPosition(staff);
        assertNotNull(tile);
        tile.itemView.performClick();

        // No idle() comes before reading the recorded intent, so the tile click must start the
        // activity straight away.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(StaffManagerActivity.class.getName(), started.getComponent().getClassName());
    }

    /**
     * A staff member sees only the tiles their permissions allow: here customers and items, not staff, expense or
     * values; outside India there is no SMS tile.
     */
    @Test
    public void staffSeesOnlyPermittedTiles() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        // The signed-in uid u1 differs from the owner u0. The link grants role staff with admin
        // false, and only customerView and itemView set to true.
        FirebaseAuth.getInstance().signIn("u1", "clerk@example.com", "Clerk");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u0"));
        FirebaseFirestore.getInstance().document("users/u1").set(map("name", "Clerk"));
        FirebaseFirestore.getInstance().document("users/u1/business/b1").set(map("oId", "b1", "role", "staff",
                "admin", false, "customerView", true, "itemView", true));
        LocalSave.saveSelectedBusinessId(context, "b1");
        // The saved country is the United States, so the SMS tile, which the test expects only for
        // India, must be absent.
        LocalSave.saveCountrySettings(context, "United States", "+1", "US", "$", "USD");

        HomeBaseActivity home = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
        // Waits up to 100 rounds of 20 ms for the saved staff permission to turn false. If it
        // already reads false, the loop does not wait at all.
        for (int i = 0; i < 100 && LocalSave.getBusinessPermissionV2(context, LocalSave._STAFF); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ((BottomNavigationView) home.findViewById(R.id.home_bottom_nav)).setSelectedItemId(R.id.home_tab_more);
        shadowOf(Looper.getMainLooper()).idle();

        MoreBaseFragment more = (MoreBaseFragment) home.getSupportFragmentManager()
                .findFragmentById(R.id.home_fragment_container);
        assertTrue(more.menuItems.toString(), more.menuItems.contains("customers") && more.menuItems.contains("items"));
        // Each of these keys must be missing. On failure, the assertion message is the key itself.
        for (String hidden : new String[] {"staff", "expense", "due", "lowStocks", "costPrice", "sellingPrice", "sms"}) {
            assertFalse(hidden, more.menuItems.contains(hidden));
        }
    }
}
