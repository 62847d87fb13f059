/*
 * Drives BulkEditActivity in price mode over items that HomeBaseActivity has first loaded into
 * StateValue. Each test edits the price inputs in the list's rows, then either saves through the
 * confirmation sheet or dismisses it. Results are read back from Firestore as raw maps and, in one
 * test, from StateValue.allItemsMap. Setup restarts Firestore, clears the four StateValue
 * collections, seeds the data and polls until the home screen has loaded it. Every test waits for
 * that load before opening the editor.
 */
package com.eldevio.com.inventory.activity;

import static com.elnevia.pos.TestSupport.layout;
import static com.elnevia.pos.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.singleton.StateValue;
import com.eldevio.pos.main.activity.HomeBaseActivity;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The inventory's add menu opens the bulk price editor, which saves a new variant price. */
@RunWith(RobolectricTestRunner.class)
public class BulkEditActivityTest {

    @Test
    public void bulkPriceEditSavesTheNewPrice() throws Exception {
        homeLoadedWithMasalaTea();
        // Fails early if the home screen never loaded i1, rather than later on an empty list.
        assertNotNull(StateValue.allItemsMap.get("i1"));

        InventoryMainActivity inventory = Robolectric.buildActivity(InventoryMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The path to the editor runs through the add menu, then the bulk-edit entry in the dialog
        // it shows, then the price button in the next dialog. Each lookup uses the newest dialog.
        inventory.findViewById(R.id.inventory_show_add_menu_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.inventory_bulk_edit_menu_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.inventory_bulk_price_button).performClick();
        // Robolectric records the started Intent without launching it. The test therefore checks
        // its target and its "type" extra, then builds BulkEditActivity from that same Intent.
        Intent started = shadowOf(inventory).getNextStartedActivity();
        assertEquals(BulkEditActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("price", started.getStringExtra("type"));

        BulkEditActivity bulk = Robolectric.buildActivity(BulkEditActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = bulk.findViewById(R.id.inventory_recycler_view);
        // Lays the list out so its rows exist before the first row's price input is looked up.
        layout(list);
        ((EditText) list.getChildAt(0).findViewById(R.id.price_input)).setText("20");
        // This click shows the confirmation sheet, and its save button commits; the editor
        // finishing afterwards is part of what is checked.
        bulk.findViewById(R.id.inv_bulk_apply_first).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.inventory_save_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bulk.isFinishing());

        Task<? extends DocumentSnapshot> read = Reff.getBusinessItems("b1").S("i1").get();
        shadowOf(Looper.getMainLooper()).idle();
        // The variant is read as a raw map from price_unit and its price through Number, so the
        // check does not depend on which boxed number type comes back.
        List<?> variants = (List<?>) read.getResult().get("price_unit");
        assertEquals(20.0, ((Number) ((Map<?, ?>) variants.get(0)).get("price")).doubleValue(), 0.001);
    }

    /** Prices edited on two variants of one item are both saved with it; an item left alone keeps its price. */
    @Test
    public void editsOfOneItemAreSavedTogether() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        StateValue.allItemsList.clear();
        StateValue.allItemsListTitle.clear();
        StateValue.allItemsMap.clear();
        StateValue.allItems.clear();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        // Coffee has two variants, v1 at 10.0 and v2 at 20.0, and Cake has one variant, v3 at
        // 30.0. Only the Coffee variants are edited.
        Reff.getBusinessItems("b1").S("i1").w(map("oId", "i1", "name", "Coffee", "catId", "drinks", "price_unit",
                Arrays.asList(map("id", "v1", "unitString", "Small", "price", 10.0, "cost", 0.0),
                        map("id", "v2", "unitString", "Large", "price", 20.0, "cost", 0.0))));
        Reff.getBusinessItems("b1").S("i2").w(map("oId", "i2", "name", "Cake", "catId", "food",
                "price_unit", Collections.singletonList(map("id", "v3", "price", 30.0, "cost", 0.0))));
        LocalSave.saveSelectedBusinessId(context, "b1");
        Robolectric.buildActivity(HomeBaseActivity.class).setup();
        // Waits up to 100 rounds of 50 ms until both i1 and i2 are in allItemsMap.
        for (int i = 0; i < 100 && (StateValue.allItemsMap.get("i1") == null || StateValue.allItemsMap.get("i2") == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        Intent open = new Intent(context, BulkEditActivity.class).putExtra("type", "price");
        BulkEditActivity bulk = Robolectric.buildActivity(BulkEditActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = bulk.findViewById(R.id.inventory_recycler_view);
        layout(list);
        // Rows are matched by variant id rather than by position, because this test does not fix
        // the order of bulk.variants. v1 gets 11, v2 gets 22 and v3 is left alone.
        for (int i = 0; i < bulk.variants.size(); i++) {
            String id = bulk.variants.get(i).getId();
            if (id.equals("v1") || id.equals("v2")) {
                ((EditText) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.price_input))
                        .setText(id.equals("v1") ? "11" : "22");
            }
        }
        bulk.findViewById(R.id.inv_bulk_apply_first).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.inventory_save_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Both Coffee prices are saved, in variant order 11.0 then 22.0, and Cake still reads
        // 30.0.
        assertEquals(Arrays.asList(11.0, 22.0), prices("i1"));
        assertEquals(Collections.singletonList(30.0), prices("i2"));
    }

    /** A price edited and shown in the confirmation sheet, which is then dismissed, leaves the loaded item's price as it was. */
    @Test
    public void dismissedSheetLeavesTheLoadedPrice() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        homeLoadedWithMasalaTea();

        Intent open = new Intent(context, BulkEditActivity.class).putExtra("type", "price");
        BulkEditActivity bulk = Robolectric.buildActivity(BulkEditActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = bulk.findViewById(R.id.inventory_recycler_view);
        layout(list);
        ((EditText) list.getChildAt(0).findViewById(R.id.price_input)).setText("20");
        bulk.findViewById(R.id.inv_bulk_apply_first).performClick();
        // The sheet is dismissed instead of saved.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        // 12.5 is the seeded price, so the 20 typed into the row must reach neither the loaded
        // item in allItemsMap nor the stored item.
        assertEquals(12.5, StateValue.allItemsMap.get("i1").getPrice_unit().get(0).getPrice(), 0.001);
        assertEquals(Collections.singletonList(12.5), prices("i1"));
    }

    /** Corner Shop with one item, Masala Tea at 12.5, once the home screen has loaded it into StateValue. */
    private static void homeLoadedWithMasalaTea() throws InterruptedException {
        // These four static collections are cleared so that allItemsMap, the poll condition below,
        // starts empty and no items are left over from earlier tests.
        FirebaseFirestore.restart();
        StateValue.allItemsList.clear();
        StateValue.allItemsListTitle.clear();
        StateValue.allItemsMap.clear();
        StateValue.allItems.clear();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        Reff.getBusinessItems("b1").S("i1").w(map("oId", "i1", "name", "Masala Tea", "catId", "drinks",
                "price_unit", Collections.singletonList(map("id", "v1", "price", 12.5, "cost", 0.0))));
        LocalSave.saveSelectedBusinessId(RuntimeEnvironment.getApplication(), "b1");
        // The home screen loads the business's items into StateValue.
        Robolectric.buildActivity(HomeBaseActivity.class).setup();
        // Polls up to 100 times, idling and sleeping 50 ms each time, until i1 is in allItemsMap.
        // The first test asserts this afterwards.
        for (int i = 0; i < 100 && StateValue.allItemsMap.get("i1") == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /**
     * Reads the item with the given id from b1 and returns the price of every variant in
     * price_unit, in stored order. Each price is read through Number, as in the first test.
     */
    private static List<Double> prices(String id) {
        Task<? extends DocumentSnapshot> read = Reff.getBusinessItems("b1").S(id).get();
        shadowOf(Looper.getMainLooper()).idle();
        List<Double> prices = new java.util.ArrayList<>();
        for (Object variant : (List<?>) read.getResult().get("price_unit")) {
            prices.add(((Number) ((Map<?, ?>) variant).get("price")).doubleValue());
        }
        return prices;
    }
}
