/*
 * Seeds two items for business b1, starts HomeBaseActivity and waits for StateValue.lowStock to
 * fill. It then presses the More grid's lowStocks tile and checks the ReportListFragment that
 * appears. Tea's variant has 2 under "s" against 5.0 under "sa", and Cake's has 40 against 5.0, so
 * only Tea is expected in the list.
 */
package com.eldevio.com.inventory;

import static com.elnevia.pos.TestSupport.pressMoreTile;
import static com.elnevia.pos.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;


import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.singleton.StateValue;
import com.eldevio.pos.main.activity.HomeBaseActivity;
import com.eldevio.pos.report.fragment.ReportListFragment;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;

/** The More grid's low-stock tile lists the items whose tracked stock is at or below its alert level. */
@RunWith(RobolectricTestRunner.class)
public class LowStockTest {

    @Test
    public void moreTileListsTheLowItems() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        // lowStock is static and is the poll condition below. It is cleared first, otherwise
        // entries left by an earlier test would end the wait at once.
        StateValue.lowStock.clear();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        Reff.getBusinessItems("b1").S("i1").w(map("oId", "i1", "name", "Tea", "catId", "drinks",
                "price_unit", Collections.singletonList(map("id", "v1", "s", 2, "sa", 5.0, "u", true))));
        Reff.getBusinessItems("b1").S("i2").w(map("oId", "i2", "name", "Cake", "catId", "food",
                "price_unit", Collections.singletonList(map("id", "v1", "s", 40, "sa", 5.0, "u", true))));
        LocalSave.saveSelectedBusinessId(context, "b1");

        HomeBaseActivity home = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
        // Polls up to 50 times, idling and sleeping 100 ms each time, until the home screen has
        // put something into lowStock.
        for (int i = 0; i < 50 && StateValue.lowStock.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        pressMoreTile(home, "lowStocks");
        shadowOf(Looper.getMainLooper()).idle();

        ReportListFragment list = (ReportListFragment) home.getSupportFragmentManager().findFragmentByTag("ReportListFragment");
        assertNotNull(list);
        assertEquals(1, list.recyclerView.getAdapter().getItemCount());
        // Both items use the variant id v1, so the expected key carries the item id as well,
        // joined with a double underscore: i1__v1.
        assertEquals("i1__v1", list.displayKeys.get(0));
    }
}
