/*
 * Robolectric tests of the sale editor, EditSaleActivity. The first two tests reach it by a path:
 * home, the transactions tab, a long press on the sale, ReceiptActivity, then the edit button. The
 * third opens it directly with a sale_id extra. Each test seeds a restarted Firestore with a
 * business and one receipt or sale, works the editor's controls, saves, and reads the stored
 * documents back. It then checks the customer name, totals, the stock activity record or the
 * remaining stock. Robolectric records intents instead of launching them, so each screen is built
 * by hand from the intent the screen before it started.
 */
package com.eldevio.pos.salescounter.activity;

import static com.elnevia.pos.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.Sale;
import com.eldevio.pos.common.model.SaleItem;
import com.eldevio.pos.main.activity.HomeBaseActivity;
import com.eldevio.pos.receipt.activity.ReceiptActivity;
import com.elnevia.cjbem.pos.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.Timestamp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** A stored sale opened from its receipt, given a customer's name in the sale editor and saved, keeps that name. */
@RunWith(RobolectricTestRunner.class)
public class EditSaleActivityTest {

    @Test
    public void editedCustomerNameIsSavedOnTheReceipt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        List<Map<String, Object>> items = new ArrayList<>();
        // One line of 2 at 15, which matches the stored total of 30.
        items.add(map("id", "i1", "name", "Tea", "q", 2, "price", 15.0, "ff", false));
        Date now = new Date();
        Reff.getBusinessReceipt("b1").S("r1").w(map("oId", "r1", "total", 30.0, "subtotal", 30.0,
                "mode", "Cash", "by", "u1", "cAt", new Timestamp(now), "ts", new Timestamp(now), "items", items,
                "bill", "B-r1"));
        LocalSave.saveSelectedBusinessId(context, "b1");

        // Home, the transactions tab, a long press on the sale: its receipt, then "edit".
        HomeBaseActivity home = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((BottomNavigationView) home.findViewById(R.id.home_bottom_nav)).setSelectedItemId(R.id.home_tab_transactions);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView sales = home.findViewById(R.id.recipe_rv_list);
        // The list has no rows until it is measured and laid out, so
        // findViewHolderForAdapterPosition would return null without this.
        sales.measure(0, 0);
        sales.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        // A long press on the sale opens its receipt.
        sales.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        Intent openReceipt = shadowOf(home).getNextStartedActivity();
        ReceiptActivity receipt = Robolectric.buildActivity(ReceiptActivity.class, openReceipt).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        receipt.findViewById(R.id.receipt_edit_button).performClick();
        Intent openEditor = shadowOf(receipt).getNextStartedActivity();
        // The edit button must start the sale editor.
        assertEquals(EditSaleActivity.class.getName(), openEditor.getComponent().getClassName());

        EditSaleActivity editor = Robolectric.buildActivity(EditSaleActivity.class, openEditor).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The editor shows the receipt's single line.
        assertEquals(1, editor.binding.Z.getAdapter().getItemCount());
        editor.binding.N.setText("Asha");
        editor.binding.d0.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Saving finishes the editor.
        assertTrue(editor.isFinishing());

        // Read back after the looper has idled, so the write has landed and getResult holds the
        // stored receipt.
        Map<String, Object> stored = FirebaseFirestore.getInstance().document("business/b1/receipts/r1")
                .get().getResult().getData();
        assertEquals("Asha", stored.get("userName"));
        // Only the name was changed, so the total stays at 30.
        assertEquals(30.0, ((Number) stored.get("total")).doubleValue(), 0.001);
    }

    /** Raising a tracked line from 2 to 3 cups in the editor records one more cup taken from the 10 in stock, and the new total. */
    @Test
    public void raisedQuantityIsRecordedAsStockTaken() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        List<Map<String, Object>> items = new ArrayList<>();
        // Quantity 2 at 15 gives the stored total of 30. The line is tracked with 10 in stock.
        items.add(map("id", "v7", "oid", "i7", "name", "Mint Tea", "q", 2, "s", 10, "u", true, "price", 15.0, "ff", false));
        Date now = new Date();
        Reff.getBusinessReceipt("b1").S("r7").w(map("oId", "r7", "total", 30.0, "subtotal", 30.0,
                "mode", "Cash", "by", "u1", "cAt", new Timestamp(now), "ts", new Timestamp(now), "items", items,
                "bill", "B-r7"));
        LocalSave.saveSelectedBusinessId(context, "b1");

        // Home, the transactions tab, the sale's receipt, then "edit".
        home = Robolectric.buildActivity(HomeBaseActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ((BottomNavigationView) home.get().findViewById(R.id.home_bottom_nav)).setSelectedItemId(R.id.home_tab_transactions);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView sales = home.get().findViewById(R.id.recipe_rv_list);
        sales.measure(0, 0);
        sales.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        sales.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        ReceiptActivity receipt = Robolectric.buildActivity(ReceiptActivity.class,
                shadowOf(home.get()).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        receipt.findViewById(R.id.receipt_edit_button).performClick();
        EditSaleActivity editor = Robolectric.buildActivity(EditSaleActivity.class,
                shadowOf(receipt).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The line's edit sheet: + once, save; then save the sale.
        RecyclerView lines = editor.binding.Z;
        lines.measure(0, 0);
        lines.layout(0, 0, 1080, 1920);
        // Tapping a line's container opens that line's edit sheet as a dialog.
        lines.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cart_item_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // One step up, from 2 cups to 3.
        sheet.findViewById(R.id.cart_edit_increase).performClick();
        sheet.findViewById(R.id.cart_edit_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        editor.binding.d0.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.isFinishing());

        QuerySnapshot history = Reff.getBusinessItems("b1").S("i7").collection("activity").get().getResult();
        // Exactly one stock activity record is written for the item.
        assertEquals(1, history.size());
        DocumentSnapshot taken = history.getDocuments().get(0);
        // The record holds 10, -1 and 9: the 10 in stock, one more cup taken, and 9 left.
        assertEquals(10, ((Number) taken.get("ou")).intValue());
        assertEquals(-1, ((Number) taken.get("cu")).intValue());
        assertEquals(9, ((Number) taken.get("nu")).intValue());
        assertEquals(Boolean.TRUE, taken.getBoolean("rm"));
        Map<String, Object> stored = FirebaseFirestore.getInstance().document("business/b1/receipts/r7")
                .get().getResult().getData();
        // 3 cups at 15 give 45.
        assertEquals(45.0, ((Number) stored.get("total")).doubleValue(), 0.001);
    }

    /** Two lines of the same tracked cup, each raised from 2 to 3, leave 8 of the 10 in stock. */
    @Test
    public void twoRaisedLinesOfOneItemBothTakeStock() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        // A sale built in code with two separate lines of the same item and variant, each 2 at 15
        // with 10 in stock.
        Sale sale = new Sale();
        sale.setId("s7");
        sale.setInvoiceId("r7");
        for (String line : new String[] {"l1", "l2"}) {
            SaleItem cup = new SaleItem();
            cup.setId(line);
            cup.setItemId("i7");
            cup.setVariantId("v7");
            cup.setItemName("Mint Tea");
            cup.setQuantity(2.0);
            cup.setSellingPrice(15.0);
            cup.setTrackStock(true);
            cup.setRemainingStock(10.0);
            sale.state.getItems().add(cup);
        }
        // Stored as sale s7, which the editor opens directly through the sale_id extra.
        Reff.getBusinessSales("b1").S("s7").w(sale);
        LocalSave.saveSelectedBusinessId(context, "b1");

        EditSaleActivity editor = Robolectric.buildActivity(EditSaleActivity.class,
                new Intent(context, EditSaleActivity.class).putExtra("sale_id", "s7")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView lines = editor.binding.Z;
        // Lays the list out again before each tap, because saving the first line can rebind the
        // rows.
        for (int at = 0; at < 2; at++) {
            lines.measure(0, 0);
            lines.layout(0, 0, 1080, 1920);
            lines.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.cart_item_container).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog sheet = ShadowDialog.getLatestDialog();
            sheet.findViewById(R.id.cart_edit_increase).performClick();
            sheet.findViewById(R.id.cart_edit_save).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        editor.binding.d0.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Map<?, ?> stocks = (Map<?, ?>) FirebaseFirestore.getInstance().document("business/b1/items/i7")
                .get().getResult().get("stocks");
        // Each line rises by one cup, so stock goes 10 − 1 − 1 = 8.
        assertEquals(8, ((Number) stocks.get("v7")).intValue());
    }

    /**
     * Set only by the stock-activity test, so other tests leave it null.
     */
    private ActivityController<HomeBaseActivity> home;

    @After
    public void tearDown() {
        // The null check covers the tests that never set the field.
        if (home != null) home.pause().stop().destroy();
    }
}
