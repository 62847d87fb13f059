/*
 * Two Robolectric tests check what TableCounterActivity writes into the open table order o1. The
 * first test turns on table mode and reaches the counter the way a user would. It taps an item on
 * the home screen's counter tab, clears the sale, opens the order from the saved list, follows the
 * started intent, adds an item from the category tab and saves. The second test builds the counter
 * directly from an intent that names o1, then calls addToCart and saveOrder after setting the
 * customer fields in StateValue. Because the data arrives asynchronously, the waits poll in loops
 * that idle the main looper and sleep, each with a fixed number of rounds as its limit.
 */
package com.eldevio.resto.tm.activity;

import static com.elnevia.pos.TestSupport.map;
import static com.elnevia.pos.TestSupport.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.helper.Common;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.singleton.StateValue;
import com.eldevio.pos.main.activity.HomeBaseActivity;
import com.eldevio.resto.tm.fragment.MenuListItemsFragment;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

/**
 * In table mode an open table order listed in the cart opens in the table counter; an item added
 * there from its category tab is stored in the order when the order is saved.
 */
@RunWith(RobolectricTestRunner.class)
public class TableCounterActivityTest {

    @Test
    public void itemAddedToAnOpenTableOrderIsStored() throws Exception {
        // Table mode is a static setting, so it is reset in the finally block; otherwise later
        // tests would run in table mode even after a failed assertion.
        Common.setTable(true);
        try {
            Context context = RuntimeEnvironment.getApplication();
            FirebaseFirestore.restart();
            FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
            Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1", "table", true));
            Reff.getBusinessItems("b1").S("i1").w(map("oId", "i1", "name", "Masala Tea", "catId", "drinks",
                    "price_unit", Collections.singletonList(map("id", "v1", "price", 12.5, "u", true))));
            Reff.getBusinessCategory("b1").S("drinks").w(map("oId", "drinks", "name", "Drinks", "position", 1));
            // The same table map is used both for the table and for the order's table field.
            Map<String, Object> table = map("oId", "t1", "name", "4", "shape", "round", "size", 4);
            Reff.getBusinessTable("b1").S("t1").w(table);
            // The order starts with one event, e1, whose ts is 1; the final check looks for a
            // second event with a different ts.
            Reff.getTableOrdersV2("b1").S("o1").w(map("id", "o1", "status", "open",
                    "cAt", new com.google.firebase.Timestamp(new java.util.Date()), "table", table,
                    "posEvents", map("e1", map("id", "i1_v1", "name", "Masala Tea", "catId", "drinks",
                            "qtyMillis", 1000L, "ts", 1L))));
            LocalSave.saveSelectedBusinessId(context, "b1");

            // An item tapped into the cart and the sale cleared: the emptied cart lists the open
            // order; tapping it opens the table counter.
            HomeBaseActivity home = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
            ((BottomNavigationView) home.findViewById(R.id.home_bottom_nav)).setSelectedItemId(R.id.home_tab_counter);
            RecyclerView grid = null;
            // The loop polls at most 100 times, about 50 ms apart, until the item grid exists and
            // has children; if it never does, grid stays null or empty and the click below fails.
            for (int i = 0; i < 100 && (grid == null || grid.getChildCount() == 0); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                grid = home.findViewById(R.id.counter_items_recycler);
                if (grid != null) {
                    layout(grid);
                }
                Thread.sleep(50);
            }
            // Tapping an item puts it in the cart, and clearing the sale and confirming empties
            // the cart, so the saved orders list is shown.
            grid.getChildAt(0).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            home.findViewById(R.id.c_clearSale).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
            RecyclerView orders = home.findViewById(R.id.billing_saved_list);
            // The loop polls until the saved list has a row, laying it out each time so that rows
            // are created.
            for (int i = 0; i < 100 && orders.getChildCount() == 0; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                layout(orders);
                Thread.sleep(20);
            }
            orders.getChildAt(0).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The intent the home screen started is reused to build the counter, so the counter
            // receives the same extras.
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(TableCounterActivity.class.getName(), started.getComponent().getClassName());
            TableCounterActivity counter = Robolectric.buildActivity(TableCounterActivity.class, started).setup().get();

            // The order's category tab lists the item; a tap adds one to the order.
            TabLayout tabs = counter.findViewById(R.id.tables_tab_layout);
            // The loop waits for two tabs: tab 0 is the orders tab, and tab 1 is the Drinks
            // category, the only category given.
            for (int i = 0; i < 100 && tabs.getTabCount() < 2; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertEquals(2, tabs.getTabCount());
            // Saved before anything is added: nothing to send.
            counter.findViewById(R.id.tables_title_button).performClick();
            // Nothing has been added yet, so the save only shows this toast and does not finish
            // the screen.
            assertEquals("No changes to send", ShadowToast.getTextOfLatestToast());
            tabs.getTabAt(1).select();
            shadowOf(Looper.getMainLooper()).idle();
            ViewGroup rows = null;
            // If several MenuListItemsFragment pages are present, the last one found is used; the
            // first child of its root view holds the item rows.
            for (Fragment page : counter.getSupportFragmentManager().getFragments()) {
                if (page instanceof MenuListItemsFragment) {
                    rows = (ViewGroup) ((ViewGroup) page.requireView()).getChildAt(0);
                }
            }
            assertNotNull("the category page is shown", rows);
            rows.getChildAt(0).performClick();

            // Back on the orders tab its title saves the order.
            tabs.getTabAt(0).select();
            counter.findViewById(R.id.tables_title_button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // A finishing activity shows that the save completed and closed the counter.
            assertTrue(counter.isFinishing());

            Task<com.google.firebase.firestore.DocumentSnapshot> read = Reff.getTableOrdersV2("b1").S("o1").get();
            shadowOf(Looper.getMainLooper()).idle();
            Map<?, ?> events = (Map<?, ?>) read.getResult().get("posEvents");
            // Two events are expected: e1 and the one added by the tap.
            assertEquals(2, events.size());
            boolean added = false;
            for (Object event : events.values()) {
                Map<?, ?> e = (Map<?, ?>) event;
                // The new event has the same id and qtyMillis as e1, so a ts other than 1 is what
                // tells it apart; e1 itself (i1_v1, 1000, 1) does not match.
                added |= "i1_v1".equals(e.get("id")) && "1000".equals(String.valueOf(e.get("qtyMillis")))
                        && !"1".equals(String.valueOf(e.get("ts")));
            }
            // On failure, the message shows all the stored events.
            assertTrue(String.valueOf(events), added);
        } finally {
            Common.setTable(false);
        }
    }

    /** The customer's email and phone are stored in their own fields when the order is saved. */
    @Test
    public void customerEmailAndPhoneAreStored() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1", "table", true));
        Reff.getBusinessItems("b1").S("i1").w(map("oId", "i1", "name", "Masala Tea", "catId", "drinks",
                "price_unit", Collections.singletonList(map("id", "v1", "price", 12.5, "u", true))));
        Map<String, Object> table = map("oId", "t1", "name", "4", "shape", "round", "size", 4);
        Reff.getBusinessTable("b1").S("t1").w(table);
        Reff.getTableOrdersV2("b1").S("o1").w(map("id", "o1", "status", "open", "table", table));
        LocalSave.saveSelectedBusinessId(context, "b1");
        // The home activity is built only so that the items load, and the loop waits up to 100
        // rounds of 50 ms until StateValue.allItemsList is no longer empty.
        Robolectric.buildActivity(HomeBaseActivity.class).setup();
        for (int i = 0; i < 100 && StateValue.allItemsList.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The intent extra "id" names the order o1 that the counter opens.
        TableCounterActivity counter = Robolectric.buildActivity(TableCounterActivity.class,
                new Intent(context, TableCounterActivity.class).putExtra("id", "o1")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The id joins item i1 and its price_unit variant v1, with the same qtyMillis value used
        // in the first test.
        counter.addToCart("i1_v1", 1000L);
        // These StateValue fields are static and are not reset afterwards, and saveOrder is called
        // only after all four are set.
        StateValue.customerName = "Asha";
        StateValue.customerEmail = "asha@example.com";
        StateValue.customerPhoneCode = "+91";
        StateValue.customerNumber = "9800000000";
        counter.saveOrder();
        shadowOf(Looper.getMainLooper()).idle();

        Map<String, Object> saved = Reff.getTableOrdersV2("b1").S("o1").get().getResult().getData();
        assertEquals("asha@example.com", saved.get("customerEmail"));
        assertEquals("+91", saved.get("customerPhoneCode"));
        assertEquals("9800000000", saved.get("customerNumber"));
    }
}
