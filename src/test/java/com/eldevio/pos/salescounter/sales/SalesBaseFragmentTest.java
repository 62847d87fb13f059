package com.eldevio.pos.salescounter.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.singleton.StateValue;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.Sale;
import com.eldevio.pos.main.activity.HomeBaseActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The counter tab shows the business's items from the store, and tapping one puts it in the cart. */
@RunWith(RobolectricTestRunner.class)
public class SalesBaseFragmentTest {

    @Test
    public void showsItemsAndTapAddsToCart() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        // a fresh process: no items of an earlier test's business in memory
        StateValue.allItemsList.clear();
        StateValue.allItemsListTitle.clear();
        StateValue.allItemsMap.clear();
        StateValue.allItems.clear();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        Reff.getBusinessItems("b1").S("i1").w(map("oId", "i1", "name", "Masala Tea", "catId", "drinks",
                "price_unit", Collections.singletonList(map("id", "v1", "price", 12.5))));
        LocalSave.saveSelectedBusinessId(context, "b1");

        HomeBaseActivity home = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.home_bottom_nav)).setSelectedItemId(R.id.home_tab_counter);
        SalesBaseFragment counter = null;
        RecyclerView grid = null;
        for (int i = 0; i < 100 && (grid == null || grid.getChildCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            counter = (SalesBaseFragment) home.getSupportFragmentManager()
                    .findFragmentById(R.id.home_fragment_container);
            grid = counter == null || counter.getView() == null ? null
                    : counter.getView().findViewById(R.id.counter_items_recycler);
            if (grid != null) {
                grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                grid.layout(0, 0, 1080, 1920);
            }
            Thread.sleep(50);
        }
        assertNotNull(grid);
        View tile = grid.getChildAt(0);
        assertNotNull("the counter shows the item", tile);
        assertEquals("Masala Tea", ((TextView) tile.findViewById(R.id.counter_tile_title)).getText().toString());

        tile.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Sale sale = counter.counterSaleViewModel.getSaleLiveData().getValue();
        assertNotNull(sale);
        assertTrue(sale.state.getItem("i1|v1") != null);
        assertEquals(1.0, sale.state.getItem("i1|v1").getQuantity(), 0.0);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
