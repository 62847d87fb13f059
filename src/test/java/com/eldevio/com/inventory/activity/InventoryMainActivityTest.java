/*
 * Drives the app under Robolectric from the home screen's More grid into the inventory and checks
 * that the items tab shows a stored item and then picks up one added while the list is open. The
 * test clears the shared StateValue item collections, signs in as u1, prepares business b1 with
 * one item and saves b1 as the selected business, all before the home screen is built. The home
 * screen records the inventory intent instead of starting it, so the test builds
 * InventoryMainActivity from that intent. Rows appear only after main-looper work and an explicit
 * layout pass, so both list checks poll with sleeps, idles and layouts.
 */
package com.eldevio.com.inventory.activity;

import static com.elnevia.pos.TestSupport.pressMoreTile;
import static com.elnevia.pos.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;
import com.eldevio.com.inventory.fragment.ItemsListFragment;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.singleton.StateValue;
import com.eldevio.pos.main.activity.HomeBaseActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;

/** The More grid's items tile opens the inventory, whose items tab lists the business's items, and follows their changes. */
@RunWith(RobolectricTestRunner.class)
public class InventoryMainActivityTest {

    @Test
    public void itemsTileOpensTheItemList() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        // StateValue's collections are static and survive between tests in the same process;
        // clearing all four keeps an earlier test's items from showing as extra rows and breaking
        // the count of two at the end.
        StateValue.allItemsList.clear();
        StateValue.allItemsListTitle.clear();
        StateValue.allItemsMap.clear();
        StateValue.allItems.clear();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        Reff.getBusinessItems("b1").S("i1").w(map("oId", "i1", "name", "Masala Tea", "catId", "drinks",
                "price_unit", Collections.singletonList(map("id", "v1", "price", 12.5, "cost", 0.0))));
        LocalSave.saveSelectedBusinessId(context, "b1");

        HomeBaseActivity home = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
        // Runs the main-thread work posted during setup so the More grid exists before its tile is
        // pressed.
        shadowOf(Looper.getMainLooper()).idle();
        pressMoreTile(home, "items");
        // Robolectric only records started activities, so the intent is taken from the shadow and
        // used to build the inventory, keeping whatever extras the home screen put in it.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(InventoryMainActivity.class.getName(), started.getComponent().getClassName());

        InventoryMainActivity inventory = Robolectric.buildActivity(InventoryMainActivity.class, started).setup().get();
        RecyclerView list = null;
        // Up to 100 rounds about 50 ms apart, roughly five seconds, until the items fragment has a
        // view and its list has a child. The fragment is searched again each round because it may
        // only get its view after a later idle.
        for (int i = 0; i < 100 && (list == null || list.getChildCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment fragment : inventory.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof ItemsListFragment && fragment.getView() != null) {
                    list = fragment.getView().findViewById(R.id.inv_rv_items);
                }
            }
            // Robolectric runs no layout pass on its own, so without this measure and layout at
            // 1080 by 1920 the RecyclerView creates no child views and getChildCount stays 0.
            if (list != null) {
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
            }
            // The sleep gives work running off the main thread time to post its results, which the
            // next idle then runs.
            Thread.sleep(50);
        }
        assertNotNull(list);
        View row = list.getChildAt(0);
        assertNotNull("the items tab lists the item", row);
        assertEquals("Masala Tea", ((TextView) row.findViewById(R.id.title)).getText().toString().trim());

        // An item added while the list is open (the home screen's item listener) shows in it.
        Reff.getBusinessItems("b1").S("i2").w(map("oId", "i2", "name", "Ginger Tea", "catId", "drinks",
                "price_unit", Collections.singletonList(map("id", "v2", "price", 15.0, "cost", 0.0))));
        // Same wait for the second item; the layout is repeated each round because a new adapter
        // item becomes a child view only after another layout pass.
        for (int i = 0; i < 100 && list.getChildCount() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
        }
        // Exactly two rows, the first item plus the added one; a leftover item from the shared
        // collections would make it three.
        assertEquals(2, list.getChildCount());
    }
}
