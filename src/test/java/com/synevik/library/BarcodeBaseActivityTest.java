/*
 * Checks how the home screen handles keys from a scanner: key events dispatched to the activity
 * add up to a barcode, and on Enter the barcode is looked up among the selected business's items
 * and the item is added to the counter's sale. homeWithItem seeds the store with one business and
 * one item whose single variant carries the given barcode, selects that business and starts the
 * home activity. waitForItems then polls the sale model until it holds an item.
 */
package com.synevik.library;

import static com.elnevia.pos.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;

import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.Sale;
import com.eldevio.pos.common.model.SaleItem;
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

/** A barcode typed by a keyboard-wedge scanner on the home screen puts the item into the counter's sale. */
@RunWith(RobolectricTestRunner.class)
public class BarcodeBaseActivityTest {

    @Test
    public void scannedBarcodeAddsTheItemToTheSale() throws Exception {
        HomeBaseActivity home = homeWithItem("8901");

        // The digits 8, 9, 0 and 1 followed by Enter, spelling the seeded barcode "8901".
        for (int keyCode : new int[] {KeyEvent.KEYCODE_8, KeyEvent.KEYCODE_9, KeyEvent.KEYCODE_0,
                KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_ENTER}) {
            home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        }

        // The lookup runs on a background dispatcher and hands the result back to the main thread.
        Sale sale = waitForItems(home);
        // The sale holds one line, for the seeded variant "v1", with quantity 1.
        assertEquals(1, sale.state.getItems().size());
        SaleItem item = sale.state.getItems().get(0);
        assertEquals("v1", item.getVariantId());
        assertEquals(1.0, item.getQuantity(), 0.0);
    }

    @Test
    public void shiftedLettersOfAScanFindTheItem() throws Exception {
        HomeBaseActivity home = homeWithItem("AB1");
        // A scanner types upper-case letters with Shift, a key that has no character.
        for (KeyEvent key : new KeyEvent[] {new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SHIFT_LEFT),
                shifted(KeyEvent.KEYCODE_A), new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SHIFT_LEFT),
                shifted(KeyEvent.KEYCODE_B), new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_1),
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)}) {
            // The Shift presses add no character, and A and B carry META_SHIFT_ON, so the code
            // read is "AB1", the seeded barcode.
            home.dispatchKeyEvent(key);
        }
        assertEquals(1, waitForItems(home).state.getItems().size());
    }

    private static KeyEvent shifted(int keyCode) {
        // Uses the constructor that takes meta state, so the key carries the Shift modifier; the
        // event times are left at 0.
        return new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, keyCode, 0, KeyEvent.META_SHIFT_ON);
    }

    private static HomeBaseActivity homeWithItem(String barcode) {
        Context context = RuntimeEnvironment.getApplication();
        // The store is restarted and filled, and the business selected, before the activity is
        // built, so the data exists when the home screen starts.
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("oId", "b1", "name", "Corner Shop", "owner", "u1"));
        // The variant is nested in the item's price_unit list, and the barcode is set on both the
        // item and the variant.
        Map<String, Object> variant = map("id", "v1", "uId", "v1", "itemId", "i1", "itemName", "Tea",
                "price", 10.0, "barcode", barcode);
        Reff.getBusinessItems("b1").S("i1").w(map("oId", "i1", "name", "Tea", "catId", "drinks", "barcode", barcode,
                "price_unit", Collections.singletonList(variant)));
        LocalSave.saveSelectedBusinessId(context, "b1");
        HomeBaseActivity home = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static Sale waitForItems(HomeBaseActivity home) throws InterruptedException {
        Sale sale = null;
        // Polls up to 100 times, 50 ms apart, until a sale exists and has items; if it never gets
        // items the loop simply ends, and the caller's size assertion fails while assertNotNull
        // only catches a missing sale.
        for (int i = 0; i < 100 && (sale == null || sale.state.getItems().isEmpty()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            sale = home.getSaleViewModel().i().getValue();
        }
        assertNotNull(sale);
        return sale;
    }
}
